/*
 * Declares the Room database that holds delivery address, strain confetti count and recent
 * location tables, and exposes one DAO for each.
 */
package melvetix.android.database

import androidx.room.Database
import androidx.room.RoomDatabase
import melvetix.android.database.recentLocation.RecentLocationDao
import melvetix.android.database.recentLocation.RecentLocationEntity
import melvetix.android.database.strain.StrainConfettiCountDao
import melvetix.android.database.strain.StrainConfettiCountEntity
import melvetix.android.database.user.UserDao
import melvetix.android.database.user.UserDeliveryAddressEntity

/**
 * Any schema change to these entities requires raising this version, and Room needs a migration
 * for databases already on devices.
 */
@Database(
    entities = [
      UserDeliveryAddressEntity::class,
      StrainConfettiCountEntity::class,
      RecentLocationEntity::class,
    ],
    version = 7
)
abstract class MelvetixDatabase : RoomDatabase() {
  abstract fun userDao(): UserDao

  abstract fun strainConfettiCountDao(): StrainConfettiCountDao

  abstract fun recentLocationDao(): RecentLocationDao
}
