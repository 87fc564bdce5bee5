/*
 * Pushes the signed-in user's favorite strains and followed stores into Firebase App Indexing as
 * simple name-and-link entries. Work arrives through enqueueWork, and onCreate injects the three
 * dependencies from the application scope before onHandleWork runs. onHandleWork checks
 * authorization and then starts two independent fetches. Each fetch turns network errors into an
 * empty stream, delivers its page on the main thread, and maps the items to Indexables before
 * updating the index.
 */
package melvetix.android.theseus.services

import android.content.Context
import android.content.Intent
import android.support.v4.app.JobIntentService

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import com.melvetix.android.trashwheel.util.UnknownErrorHandler

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.model.ext.contentLink
import melvetix.android.core.model.profile.ProfileFollowingStoresPage
import melvetix.android.core.model.profile.ProfileStrainFavoritePage
import melvetix.android.core.network.ProfileApiClient

import toothpick.Toothpick

class MelvetixIndexingService : JobIntentService() {

  lateinit var authStateManager: AuthStateManager
  lateinit var melvetixUserManager: MelvetixUserManager
  lateinit var profileApiClient: ProfileApiClient

  override fun onCreate() {
    super.onCreate()
    // Must run before onHandleWork, since the lateinit fields would otherwise throw when first
    // read.
    Toothpick.inject(this, Toothpick.openScope(application))
  }

  override fun onHandleWork(intent: Intent) {
    // For an unauthorized user, nothing is fetched and the existing index is left untouched.
    if (authStateManager.isAuthorized()) {
      observeFavoriteStrains()
      observeFollowingDispensaries()
    }
  }

  private fun observeFavoriteStrains() {
    // Because onErrorResumeNext swallows any request failure into an empty completion, the error
    // handler only sees failures raised after that point, such as inside the success callback.
    profileApiClient.getProfileStrainFavorites(melvetixUserManager.user.username, 0, Int.MAX_VALUE)
        .onErrorResumeNext(Observable.empty())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onStrainFavoritesSuccess, UnknownErrorHandler::throwUnknown)
  }

  private fun observeFollowingDispensaries() {
    profileApiClient.getProfileFollowingStores(0, Int.MAX_VALUE)
        .onErrorResumeNext(Observable.empty())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onFollowingDispensarySuccess, UnknownErrorHandler::throwUnknown)
  }

  /**
   * The list is spread into update as varargs, so an empty favorites list still calls update, with
   * zero entries.
   */
  private fun onStrainFavoritesSuccess(favoritesPage: ProfileStrainFavoritePage) {
    favoritesPage.favorites
        .map { Indexables.newSimple(it.name, it.contentLink()) }
        .let { FirebaseAppIndex.getInstance().update(*it.toTypedArray()) }
  }

  private fun onFollowingDispensarySuccess(storesPage: ProfileFollowingStoresPage) {
    storesPage.following
        .map { Indexables.newSimple(it.name, it.contentLink()) }
        .let { FirebaseAppIndex.getInstance().update(*it.toTypedArray()) }
  }

  companion object {
    /**
     * A fixed ID is shared by every enqueue, which JobIntentService requires for work of the same
     * service.
     */
    private const val UNIQUE_JOB_ID = 894321

    fun enqueueWork(context: Context) {
      enqueueWork(
          context,
          MelvetixIndexingService::class.java,
          UNIQUE_JOB_ID,
          Intent()
      )
    }
  }
}
