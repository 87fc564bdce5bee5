/*
 * Describes a section model for mapped lists that has a title and optional call-to-action text.
 * The default property values can be overridden by implementers. The call-to-action label comes
 * either from an override string or from a string resource.
 */
package melvetix.android.core.ui.botanic

import androidx.annotation.StringRes
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.R
import melvetix.android.core.ui.rv.MappingModel

interface BotanicSectionVM<VM : BotanicSectionVM<VM>> : MappingModel<VM> {

    val title: String
    val callToActionTextOverride: String
        get() = ""

    val showTitle: Boolean
        get() = true

    val description: String
        get() = ""

    val showCallToActionText: Boolean
        get() = false

    @get:StringRes
    val callToActionTextResId: Int
        get() = R.string.label_show_all

    /**
     * A non-empty override wins. The default empty override falls back to the resource, which is
     * label_show_all unless callToActionTextResId is overridden.
     */
    fun getCallToActionText(resProvider: ResourceProvider): String {
        return callToActionTextOverride.takeIf { it.isNotEmpty() }
            ?: resProvider.getString(callToActionTextResId)
    }
}
