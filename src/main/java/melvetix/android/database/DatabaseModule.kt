/*
 * Binds the Room database and its recent-location DAO in a Toothpick module.
 */
package melvetix.android.database

import android.app.Application
import androidx.room.Room
import melvetix.android.database.recentLocation.RecentLocationDao
import toothpick.config.Module

class DatabaseModule(app: Application) : Module() {
  init {
    // Because of lazy, the database is built on the first provider call. Both bindings read this
    // same instance.
    val database by lazy { Room.databaseBuilder(app, MelvetixDatabase::class.java, "melvetix").build() }
    bind(MelvetixDatabase::class.java)
        .toProviderInstance { database }
        .providesSingletonInScope()
    // This binding isn't scoped as a singleton, so each request calls recentLocationDao() again on
    // the shared database.
    bind(RecentLocationDao::class.java).toProviderInstance { database.recentLocationDao() }
  }
}
