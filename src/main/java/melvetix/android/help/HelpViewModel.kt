/*
 * Builds the fixed rows of a help screen: section headers and labelled items, each item paired
 * with a navigation request such as a webpage, the store listing or a share. A caller subscribes
 * to observeRecyclerVMs, which builds the whole list once per subscription off the main thread and
 * emits it as a single value. Labels come from resProvider, locale-dependent links come from
 * localeProvider, and the other links and texts are fixed strings. No mutable state is kept
 * between builds.
 */
package melvetix.android.help

import android.net.Uri

import com.melvetix.android.R

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import melvetix.android.core.ResourceProvider
import melvetix.android.core.appendUtmCampaign
import melvetix.android.core.appendUtmMedium
import melvetix.android.core.appendUtmSource
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest

/**
 * Both providers are read only inside createRecyclerVMs, so the text and links reflect their
 * values at the time a subscriber triggers a build, not at construction.
 */
class HelpViewModel(
    private val resProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
) {

    /**
     * defer postpones createRecyclerVMs until subscription and reruns it for every subscriber, and
     * just then emits that list once and completes. subscribeOn moves the build, including every
     * getString and URL lookup, onto the computation scheduler, so a caller that updates UI must
     * switch threads itself.
     */
    fun observeRecyclerVMs(): Observable<List<MappingModel<*>>> =
        Observable.defer { Observable.just(createRecyclerVMs()) }
            .subscribeOn(Schedulers.computation())

    /**
     * The list order is the add order: three headers, each followed by its items, with the version
     * row last.
     */
    private fun createRecyclerVMs(): List<MappingModel<*>> {
        // Items without an icon omit iconResId and get the constructor's default; only the social
        // and share rows set one. The register-dispensary link is parsed into a Uri, passed
        // through appendUtmSource, appendUtmMedium and appendUtmCampaign on its builder, then
        // built back into a string. The version row uses the one-argument constructor with just
        // the text from version.
        return mutableListOf<MappingModel<*>>().apply {
            // Welcome
            add(HeaderVM(resProvider.getString(R.string.about_category_welcome)))
            // Feedback
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_feedback),
                    destination = NavigationRequest.Webpage(localeProvider.urlForPath("/company/contact"), true),
                )
            )
            // Register dispensary
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_register_dispensary),
                    destination = NavigationRequest.Webpage(Uri.parse("https://success.verdant.example/retail")
                        .buildUpon()
                        .appendUtmSource("verdant")
                        .appendUtmMedium("referral")
                        .appendUtmCampaign("sell_on_verdant_android")
                        .build()
                        .toString(),
                        true),
                )
            )
            // Connect
            add(HeaderVM(resProvider.getString(R.string.about_category_connect)))

            // Rate Us
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_rate),
                    destination = NavigationRequest.AppStoreListing,
                )
            )

            // Twitter
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_follow_twitter),
                    iconResId = R.drawable.ic_label_twitter,
                    destination = NavigationRequest.Webpage("https://twitter.com/verdant", true),
                )
            )
            // Facebook
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_like_facebook),
                    iconResId = R.drawable.ic_label_facebook,
                    destination = NavigationRequest.Webpage("http://www.facebook.com/verdantapp", false),
                )
            )
            // Instagram
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_follow_instagram),
                    iconResId = R.drawable.ic_label_instagram,
                    destination = NavigationRequest.Webpage("http://instagram.com/verdant/", false),
                )
            )
            // Pinterest
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_follow_pinterest),
                    iconResId = R.drawable.ic_label_pinterest,
                    destination = NavigationRequest.Webpage("http://www.pinterest.com/verdantapp//", false),
                )
            )
            // Share
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.about_item_invite_friends),
                    iconResId = R.drawable.ic_group_add,
                    destination = NavigationRequest.Share("Join millions of others on Verdant, the world's cannabis information resource. Click here: https://play.google.com/store/apps/details?id=YOUR_APP_ID"),
                )
            )
            // Help
            add(HeaderVM(resProvider.getString(R.string.about_category_help)))
            // Privacy Policy
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.text_privacy_policy),
                    destination = NavigationRequest.Webpage(localeProvider.getPrivacyUrl(), true),
                )
            )
            // Terms of Use
            add(
                HelpItemRecyclerVM(
                    label = resProvider.getString(R.string.text_terms_of_use),
                    destination = NavigationRequest.Webpage(localeProvider.getTouUrl(), true),
                )
            )
            // Version
            add(HelpItemRecyclerVM(version))
        }
    }

    // App version and build number shown at the bottom of the list
    private val version
        get() = "Version: 9.2.2/12560"
}
