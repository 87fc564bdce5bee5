/*
 * Builds the About tab of a dispensary screen as a list of row models and turns the tab's click
 * events into navigation requests. observeStore combines the loaded dispensary state with the
 * fulfillment state. On each distinct change it rebuilds the whole row list through the private
 * two-argument createVMs and renders it on the main thread. observeView sets up two event
 * subscriptions, one for AboutTabEvents and one for educational image clicks. The small create
 * helpers each build one section, and createVMs fixes their order and places dividers between
 * them.
 */
package melvetix.android.dispensary.about

import android.graphics.Rect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.model.dispensary.shouldShowAbout
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.displaymodels.DeliveryServiceAreaViewModel
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryCardVM
import melvetix.android.dispensary.common.DispensaryTabPresenter
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentState
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStore
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.dispensary.DeliveryInfoViewModel
import melvetix.android.ui.dispensary.PickupInfoViewModel
import melvetix.android.ui.photogallery.PhotoGalleryItemVM
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.ui.recyclerview.HorizontalDividerRVM
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.EducationalMaterials
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.ui.dispensary.DispensaryFlagViewModel

/**
 * Maximum number of update cards shown; with more updates than this, a show-more row follows the
 * cards.
 */
private const val UPDATES_PREVIEW_SIZE = 3

/**
 * The dispensary store goes to the base class, while the fulfillment store is kept here only to
 * supply the delivery service area.
 */
class AboutTabPresenter(
    dispensaryStore: DispensaryStore,
    private val fulfillmentStore: DispensaryFulfillmentStore,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider
) : DispensaryTabPresenter(dispensaryStore) {

    override fun observeView() {
        handleNavigationEvents()
    }

    override fun observeStore() {
        // combineLatest emits nothing until both streams have emitted once, then re-emits when
        // either changes. The dispensary stream passes only successful loads and drops emissions
        // with an equal dispensary. The fulfillment stream drops emissions with an equal
        // deliveryServiceArea, so unrelated state changes do not rebuild the list. Mapping runs on
        // the upstream thread, observeOn moves rendering to the main thread, and a null view skips
        // the render.
        disposables += Observables.combineLatest(
            dispensaryStore.observeState()
                .filter { it.loadState.isSuccess }
                .distinctUntilChanged { it.dispensary },
            fulfillmentStore.observeState()
                .distinctUntilChanged { it.deliveryServiceArea }
        ).map { (dispensary, fulfillment) ->
            createVMs(dispensary, fulfillment)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { vms ->
                view?.renderVMs(vms)
            }
    }

    /**
     * Two subscriptions are needed because the event types differ; ofType keeps only instances of
     * the given class from the shared event stream.
     */
    private fun handleNavigationEvents() {
        safeObserveView { view ->
            view.observeEvents()
                .ofType<AboutTabEvents>()
                .subscribe { event ->
                    val dispensary = dispensaryStore.state.dispensary
                    // The dispensary is read from the store's current state at click time, not
                    // from the rendered rows. A null phone, email or website is sent as an empty
                    // string, and ShowAllUpdatesClickEvent deliberately triggers nothing.
                    when (event) {
                        is AboutTabEvents.AddressClickEvent -> this.view?.navigateTo(
                            NavigationRequest.Map(dispensary.formattedAddress))
                        is AboutTabEvents.PhoneClickEvent -> this.view?.navigateTo(
                            NavigationRequest.Dialer(dispensary.phone ?: ""))
                        is AboutTabEvents.EmailClickEvent -> this.view?.navigateTo(
                            NavigationRequest.Email(dispensary.email ?: ""))
                        is AboutTabEvents.ShowAllUpdatesClickEvent -> {
                            // No navigation for this event
                        }
                        is AboutTabEvents.ViewAllPhotosClickEvent -> {
                            this.view?.navigateTo(NavigationRequest.DispensaryPhotoGallery(dispensary))
                        }
                        is AboutTabEvents.PhotoClickEvent -> {
                            this.view?.navigateTo(NavigationRequest.DispensaryPhotoDetail(event.photo))
                        }
                        is AboutTabEvents.WebsiteClickEvent -> {
                            this.view?.navigateTo(NavigationRequest.Webpage(dispensary.website ?: ""))
                        }
                        is AboutTabEvents.LicenseVerificationLinkClickEvent -> {
                            // A blank license URL is ignored rather than opening an empty web
                            // page.
                            if (event.url.isNotBlank()) {
                                this.view?.navigateTo(NavigationRequest.Webpage(event.url))
                            }
                        }
                    }
                }
        }
        safeObserveView { view ->
            view.observeEvents()
                .ofType<EducationalAdVH.EducationalImageClickEvent>()
                .subscribe { event ->
                    if (event.image.linkUrl.isNotBlank()) {
                        this.view?.navigateTo(NavigationRequest.Webpage(event.image.linkUrl))
                    }
                }
        }
    }

    /**
     * The base-class hook yields no rows because this tab needs fulfillment state too; the real
     * list comes from the private overload below.
     */
    override fun createVMs(dispensary: Dispensary) = emptyList<MappingModel<*>>()

    private fun createVMs(
        dispensaryState: DispensaryState,
        fulfillmentState: DispensaryFulfillmentState
    ): List<MappingModel<*>> {
        val dispensary = dispensaryState.dispensary
        // Section order is updates, about, info, educational materials, awards, then photos. Every
        // section except the last is followed by a divider.
        return mutableListOf<MappingModel<*>>().apply {
            val hasUpdatesToShow = !dispensary.updates.isEmpty()
            // shouldShowAbout alone decides whether the about section appears.
            val isExpansible = dispensary.shouldShowAbout()

            if (hasUpdatesToShow) {
                // Example: with 5 updates, the first 3 become cards, then the show-more row and a
                // divider follow. With 3 updates, only the cards and the divider appear.
                val updates = dispensary.updates.take(UPDATES_PREVIEW_SIZE)
                addAll(updates.map { update ->
                    DispensaryCardVM(
                        title = update.title,
                        description = update.content,
                        date = update.postedOn?.toMonthDayYearString() ?: "",
                        analyticsPayload = AnalyticsPayloadV2(
                            target = "updates",
                            subscreen = "about"
                        )
                    )
                })

                // The check uses the full list size, so exactly 3 updates shows no show-more row
                // but 4 does.
                if (dispensary.updates.size > UPDATES_PREVIEW_SIZE) {
                    add(ShowMoreUpdatesVM)
                }

                add(createSectionDivider())
            }

            if (isExpansible) {
                add(createAboutSectionVM(dispensary))
                add(createSectionDivider())
            }

            // The info section is always added, even when there are no updates or about text.
            add(createInfoSectionVM(dispensary, dispensaryState.complianceRules, fulfillmentState.deliveryServiceArea))
            add(createSectionDivider())

            // When the compliance rules carry no educational materials, this section and its
            // divider are skipped entirely.
            dispensaryState.complianceRules.educationalMaterials?.let { educationalMaterials ->
                add(createEducationalAd(educationalMaterials))
                add(createSectionDivider())
            }

            // Awards appear only when the list is non-empty, so an empty list leaves no stray
            // divider.
            if (dispensary.melvetixListAwards.isNotEmpty()) {
                add(createMelvetixListAwards(dispensary.melvetixListAwards))
                add(createSectionDivider())
            }

            // Photos come last and have no trailing divider.
            add(createPhotoSectionVM(dispensary))
        }
    }

    private fun createEducationalAd(educationalMaterials: EducationalMaterials): MappingModel<*> {
        return EducationalAdVM(educationalMaterials.images)
    }

    private fun createMelvetixListAwards(awards: List<String>): MappingModel<*> {
        return MelvetixListAwardsVM(awards)
    }

    private fun createSectionDivider(): HorizontalDividerRVM {
        // Rect takes left, top, right, bottom, so only vertical padding is set, each side twice
        // the dimension. For example, a 16 px dimension gives 32 px above and below. A new divider
        // instance is built per call.
        return HorizontalDividerRVM(padding = Rect(
            0,
            resourceProvider.getDimension(R.dimen.space_medium_3) * 2,
            0,
            resourceProvider.getDimension(R.dimen.space_medium_3) * 2
        ))
    }

    private fun createAboutSectionVM(dispensary: Dispensary): MappingModel<*> {
        return AboutSectionVM(
            title = resourceProvider.getString(R.string.label_about),
            dispensary = dispensary
        )
    }

    private fun createInfoSectionVM(
        dispensary: Dispensary,
        complianceRules: ComplianceRules,
        deliveryServiceArea: DeliveryServiceArea
    ): MappingModel<*> {
        // One display model is shared by the hours, pickup and delivery sections
        val displayModel = DispensaryDisplayModel(
            dispensary = dispensary,
            resourceProvider = resourceProvider,
            localeProvider = localeProvider
        )
        // Flags are each paired with the compliance rules. The pickup model exists only when
        // reservations are enabled, and the delivery model only when delivery is enabled. The
        // delivery model wraps the delivery area from fulfillment state, and either model is null
        // otherwise.
        return InfoSectionVM(
            title = resourceProvider.getString(R.string.label_hours_and_info),
            displayModel = displayModel,
            educationalMaterials = complianceRules.educationalMaterials,
            flags = dispensary.flags.map { DispensaryFlagViewModel(flag = it, rules = complianceRules) },
            pickupInfoViewModel = if (dispensary.hasReservationsEnabled)
                PickupInfoViewModel(
                    displayModel,
                    resourceProvider = resourceProvider) else null,
            deliveryInfoViewModel = if (dispensary.hasDeliveryEnabled)
                DeliveryInfoViewModel(
                    displayModel,
                    DeliveryServiceAreaViewModel(
                        serviceArea = deliveryServiceArea,
                        resourceProvider = resourceProvider
                    )
                ) else null
        )
    }

    private fun createPhotoSectionVM(dispensary: Dispensary): MappingModel<*> {
        // Up to four photos become gallery items; with no photos, a single EmptyVM with the
        // empty-gallery message takes their place. The view-all text shows only above four photos.
        // For example, 6 photos give 4 items plus view-all, while exactly 4 give 4 items without
        // it.
        return PhotosSectionVM(
            title = resourceProvider.getString(R.string.label_photos),
            callToActionTextResId = R.string.label_view_all,
            vms = dispensary.photos.take(4)
                .takeIf { it.isNotEmpty() }
                ?.map {
                    // Every photo item is built with false as its flag and an analytics payload
                    // tagged photo on the about subscreen.
                    PhotoGalleryItemVM(
                        it,
                        false,
                        AnalyticsPayloadV2(target = "photo", subscreen = "about")
                    )
                }
                ?: listOf(EmptyVM(message = resourceProvider.getString(R.string.photo_gallery_label_empty))),
            showCallToActionText = dispensary.photos.size > 4
        )
    }
}
