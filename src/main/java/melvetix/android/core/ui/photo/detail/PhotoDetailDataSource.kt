/*
 * Supplies a photo by its id, and that photo's share message.
 */
package melvetix.android.core.ui.photo.detail

import io.reactivex.Single
import melvetix.mobile.models.dispensary.Photo

interface PhotoDetailDataSource {

    fun getPhotoDetails(id: Long): Single<Photo>

    fun getPhotoShareMsg(id: Long): String
}
