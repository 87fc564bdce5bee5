/*
 * Wraps UserDao with Rx types and converts between stored entities and UserDeliveryAddress models.
 */
package melvetix.android.database

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.database.user.UserDao
import melvetix.android.database.user.UserDeliveryAddressEntity

class UserDeliveryAddressDataSource @Inject constructor(
  database: MelvetixDatabase
) {
  private val dao: UserDao = database.userDao()

  /**
   * Emits a converted address each time the DAO stream emits; the subscription runs on the io
   * scheduler.
   */
  fun observeLatestDeliveryAddress(): Observable<UserDeliveryAddress> {
    return dao
        .observeLastEnteredAddresses()
        .map { entity: UserDeliveryAddressEntity -> entity.toUserDeliveryAddress() }
        .subscribeOn(Schedulers.io())
  }

  fun getLatestDeliveryAddress(): Maybe<UserDeliveryAddress> {
    return dao
        .getLastEnteredAddresses()
        .map { entity: UserDeliveryAddressEntity -> entity.toUserDeliveryAddress() }
        .subscribeOn(Schedulers.io())
  }

  /**
   * Looks up any stored row with the same placeId, saves the entity, and returns the model with
   * the id the DAO returned. rxSingle runs this block on Dispatchers.Default, since no context is
   * given.
   */
  fun saveDeliveryAddress(address: UserDeliveryAddress): Single<UserDeliveryAddress> {
    return rxSingle {
      val savedAddress = dao.getAddressByPlaceId(address.placeId)
      var addressDto = address.toDTO()

      // Reuse the stored row's id so the same place is updated instead of duplicated
      if (savedAddress != null) {
        addressDto = addressDto.copy(id = savedAddress.id)
      }

      val id = dao.saveDeliveryAddress(addressDto)
      // The returned id replaces the DTO's id, so a newly inserted address comes back with its
      // generated id.
      addressDto.toUserDeliveryAddress().copy(id = id)
    }
  }
}
