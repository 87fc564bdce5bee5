/*
 * Model for a spacing row holding only a dimension resource; both comparison methods defer
 * unchanged to the MappingModel defaults.
 */
package melvetix.android.core.ui.rv

import androidx.annotation.DimenRes

data class ListItemSpacingVM(@DimenRes val spacingRes: Int) : MappingModel<ListItemSpacingVM> {

    override fun areContentsTheSame(vm: ListItemSpacingVM): Boolean {
        return super.areContentsTheSame(vm)
    }

    override fun areItemsTheSame(vm: ListItemSpacingVM): Boolean {
        return super.areItemsTheSame(vm)
    }
}
