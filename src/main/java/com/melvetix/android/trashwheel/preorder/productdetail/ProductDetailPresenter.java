/*
 * Runs a product detail screen by connecting two stores to the view. init confirms the dispensary
 * store has loaded, starts a product detail load whose actions go into the dispensary store, then
 * subscribes to store state streams and to view event streams. States become a list of view models
 * or dialogs for the view, and each user event becomes a command whose actions are dispatched to
 * the dispensary store (unit and quantity changes) or to the bag store (add to bag). Add-to-bag
 * results come back through the bag store's add-to-bag state, which is reset to INIT after each
 * SUCCESS or ERROR.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.network.StrainApiClient;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.productdetail.description.ProductDetailDescriptionVM;
import com.melvetix.android.trashwheel.preorder.productdetail.header.ProductDetailHeaderVM;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVM;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.SetProductQuantityCommand;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailAboutStrainVM;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainAttributesVM;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainDescriptionVM;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainFlavorsVM;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVM;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.SetSelectedProductUnitCommand;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainType;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * init must run first, with the view attached, because every other method reads view and the two
 * store fields set there.
 */
class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    private ProductDetailLogger logger = new ProductDetailLogger();
    private DispensaryStore dispensaryStore;
    private MyBagStore myBagStore;

    /**
     * If the dispensary state has not loaded, the view is closed and the method returns before any
     * subscription is made. Otherwise the detail load is started before the store and view
     * observers subscribe.
     */
    public void init(ProductDetailInstanceState instanceState) {
        this.dispensaryStore = DispensaryStore.getStore(instanceState.storeId);
        this.myBagStore = MelvetixApplication.getInstance().getMyBagStore();

        DispensaryState storeState = dispensaryStore.getState();
        // Any load state other than SUCCESS, including INIT or a load still in progress, counts as
        // no data.
        boolean noData = storeState.getLoadState() != LoadState.SUCCESS;
        if (noData) {
            view.close();
            return;
        }

        Product product = instanceState.product;
        loadProductDetails(product, new StrainApiClient(MelvetixApplication.getInstance().getMelvetixApi()));
        observeStore();
        observeView();
        view.setTitle(product.getName());
        logger.logPageView(dispensaryStore.getState());
    }

    private void loadProductDetails(Product product, StrainApiClient client) {
        Command loadProductDetails = new LoadProductDetailsCommand(product, client);
        // Unlike the streams below, this subscription is not passed through addToSubscription.
        // Each action it emits is dispatched to the dispensary store, and errors go to
        // throwUnknown.
        loadProductDetails.actions().subscribe(
                action -> dispensaryStore.dispatch((Action) action),
                (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
    }

    private void observeStore() {
        renderProductDetailsOnStateChange();
        renderErrorOnStateError();
        renderAddToBagStateOnStateChange();
        renderDispensaryClosedWarningOnDispensaryClosed();
    }

    private void renderDispensaryClosedWarningOnDispensaryClosed() {
        // Only dispensaries with reservations enabled are considered. A new value comes out only
        // when the week schedule differs from the previous one, so isOpenNow is re-read only then.
        // True means the current day is closed, which shows the warning. This chain has no
        // observeOn to the main thread, unlike the other render streams.
        Observable<Boolean> obs = dispensaryStore.states()
                .filter(state -> state.getDispensary() != null
                        && state.getDispensary().isReservationsEnabled())
                .distinctUntilChanged(state -> state.getDispensary().getWeekSchedule())
                .map(state -> !state.getDispensary().getWeekSchedule().getCurrentDay().isOpenNow())
                .lift(addToSubscription());
        obs.subscribe(view::showDispensaryClosedWarning, UnknownErrorHandler::throwUnknown);
    }

    private void observeView() {
        updateSelectedUnitOnUnitClick();
        updateQuantityOnQuantityChange();
        addProductToBagOnAddToBagClick();
        respondToMismatchDialogOnUserSelection();
    }

    private void renderErrorOnStateError() {
        // There is no distinctUntilChanged here, so each emitted state whose model has an error
        // calls renderError again.
        Observable<ProductDetailModel> obs = dispensaryStore.states()
                .map(DispensaryState::getProductDetailModel)
                .filter(ProductDetailModel::hasError)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription());
        obs.subscribe(model -> view.renderError(),
                UnknownErrorHandler::throwUnknown);
    }

    private void renderProductDetailsOnStateChange() {
        // distinctUntilChanged compares successive ProductDetailModel values by equality, so view
        // models are rebuilt only when the model changes. createVMs runs before observeOn, on
        // whatever thread emits the state.
        Observable<List<MappingModel>> obs = dispensaryStore.states()
                .map(DispensaryState::getProductDetailModel)
                .distinctUntilChanged()
                .map(this::createVMs)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription());
        obs.subscribe(view::render,
                UnknownErrorHandler::throwUnknown);
    }

    private void renderAddToBagStateOnStateChange() {
        // Emits only when the add-to-bag state differs from the last one. Because of that, the
        // INIT reset dispatched after SUCCESS or ERROR produces a fresh emission, and that
        // emission hides the progress indicator.
        Observable<MyBagState> obs = myBagStore.states()
                .distinctUntilChanged(MyBagState::getAddToBagState)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription());
        obs.subscribe(this::renderAddToBagState, UnknownErrorHandler::throwUnknown);
    }

    private void addProductToBagOnAddToBagClick() {
        // The click is logged first. The command is then built from the clicked view model's
        // product, unit and quantity. Whether to create a new bag is decided from the bag store's
        // total quantity at click time.
        Observable obs = view.observeAddToBagClick()
                .doOnNext(vm -> logger.logAddToBag(dispensaryStore.getState()))
                .map(vm -> createAddToBagCommand(vm.getProduct(), vm.getSelectedUnit(), vm.getQuantity()))
                .flatMap(Command::actions)
                .lift(addToSubscription());
        obs.subscribe(action -> myBagStore.dispatch((Action) action),
                (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
    }

    private void updateQuantityOnQuantityChange() {
        // Example: a view model with quantity 3 logs 4 and dispatches a command setting quantity
        // 4. No upper limit is applied here.
        Observable increaseQuantityObs = view.observeIncreaseQuantityClick()
                .doOnNext(vm -> logger.logAddQuantity(dispensaryStore.getState(), (vm.getQuantity() + 1)))
                .map(vm -> new SetProductQuantityCommand(vm.getQuantity() + 1))
                .flatMap(SingleActionCommand::actions)
                .lift(addToSubscription());
        increaseQuantityObs.subscribe(action -> dispensaryStore.dispatch((Action) action),
                (Action1<Throwable>) UnknownErrorHandler::throwUnknown);

        // The new quantity is clamped to at least 1. With quantity 1, the log receives 0 while the
        // dispatched command still sets 1.
        Observable decreaseQuantityObs = view.observeDecreaseQuantityClick()
                .doOnNext(vm -> logger.logRemoveQuantity(dispensaryStore.getState(), (vm.getQuantity() - 1)))
                .map(vm -> new SetProductQuantityCommand(Math.max(1, vm.getQuantity() - 1)))
                .flatMap(SingleActionCommand::actions)
                .lift(addToSubscription());
        decreaseQuantityObs.subscribe(action -> dispensaryStore.dispatch((Action) action),
                (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
    }

    private void updateSelectedUnitOnUnitClick() {
        // Taps on the unit that is already selected are dropped, so they are neither logged nor
        // dispatched.
        Observable obs = view.observeUnitClick()
                .filter(productUnitVM -> !productUnitVM.getSelected())
                .doOnNext(vm -> logger.logPackageTap(dispensaryStore.getState(), vm.getUnit()))
                .map(vm -> new SetSelectedProductUnitCommand(vm.getUnit()))
                .flatMap(SingleActionCommand::actions)
                .lift(addToSubscription());
        obs.subscribe(action -> dispensaryStore.dispatch((Action) action),
                (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
    }

    private void respondToMismatchDialogOnUserSelection() {
        // Every dialog choice is forwarded, including CANCEL, which respondToMismatchAction
        // ignores.
        Observable<MismatchAction> obs = view.observeMismatchDialog()
                .lift(addToSubscription());
        obs.subscribe(this::respondToMismatchAction, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Product entries (header, units, order controls, description) come before strain entries, and
     * the list keeps that order when passed to view.render.
     */
    private List<MappingModel> createVMs(ProductDetailModel model) {
        List<MappingModel> viewModels = new ArrayList<>();
        addProductInfoToList(model, viewModels);
        addStrainInfoList(model, viewModels);
        return viewModels;
    }

    private void addProductInfoToList(ProductDetailModel model, List<MappingModel> viewModels) {
        Product product = model.getProduct();
        boolean preorderEnabled = product.isPreorderEnabled();

        // When preorder is disabled, selectedUnit stays null. unit.equals(null) is then false for
        // every unit, so no unit view model is marked selected and no order controls are added.
        Unit selectedUnit = null;
        if (preorderEnabled) {
            selectedUnit = model.getSelectedUnit();
        }

        int itemQuantity = model.getItemQuantity();
        List<Unit> units = product.getUnits();
        String description = product.getDescription();

        viewModels.add(new ProductDetailHeaderVM(new ProductListItemVM(product)));
        // Unit rows need a valid unit; order controls need both a valid unit and preorder enabled.
        if (product.hasValidUnit()) {
            addProductUnitsToList(product, units, selectedUnit, viewModels);
        }

        if (preorderEnabled && product.hasValidUnit()) {
            viewModels.add(new ProductDetailOrderControlsVM(product, selectedUnit, itemQuantity));
        }

        if (StringUtils.isNotBlank(description)) {
            viewModels.add(new ProductDetailDescriptionVM(description));
        }
    }

    private void addStrainInfoList(ProductDetailModel model, List<MappingModel> viewModels) {
        // StrainDetails.NONE is compared by reference, and when it matches no strain entries are
        // added at all.
        if (model.getStrainDetails() != StrainDetails.NONE) {
            StrainDetails details = model.getStrainDetails();
            // sortDesc sorts its argument in place, so these lists must be mutable.
            List<StrainAttribute> flavors = details.getFlavors().toMutableList();
            List<StrainAttribute> effects = details.getEffects().toMutableList();
            List<StrainAttribute> medicals = details.getMedicalAttributes().toMutableList();
            List<StrainAttribute> negatives = details.getNegativeAttributes().toMutableList();
            StrainType strainType = details.getStrainType();
            String strainDescription = details.getDescription();

            viewModels.add(new ProductDetailAboutStrainVM(details));
            if (!flavors.isEmpty()) {
                viewModels.add(new ProductDetailStrainFlavorsVM(sortDesc(flavors)));
            }
            // The attributes section appears if any one of the three lists is non-empty. Empty
            // lists are still passed through alongside the others.
            if (!effects.isEmpty() || !medicals.isEmpty() || !negatives.isEmpty()) {
                viewModels.add(new ProductDetailStrainAttributesVM(sortDesc(effects), sortDesc(medicals), sortDesc(negatives), strainType));
            }
            // The strain description entry is added whenever strain details exist. Unlike the
            // product description, it gets no blank check.
            viewModels.add(new ProductDetailStrainDescriptionVM(strainDescription));
        }
    }

    private void addProductUnitsToList(Product product, List<Unit> units, Unit selectedUnit, List<MappingModel> unitsList) {
        // Each row gets its index and the total count. For three units, the rows get positions 0,
        // 1 and 2, each with count 3.
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            boolean selected = unit.equals(selectedUnit);
            unitsList.add(new ProductDetailUnitVM(product.getCategory(), product.isPreorderEnabled(), unit, selected, i, units.size()));
        }
    }

    private List<StrainAttribute> sortDesc(List<StrainAttribute> attributes) {
        // StrainAttribute::compareScoreDescending puts the highest score first. The same list
        // object is sorted and returned.
        Collections.sort(attributes, StrainAttribute::compareScoreDescending);
        return attributes;
    }

    private AddToBagCommand createAddToBagCommand(Product product, Unit selectedUnit, int settingItemQuantity) {
        // A new bag is requested only when the bag currently holds zero items.
        boolean isCreateBag = myBagStore.getState().getTotalQuantity() == 0;
        return createAddToBagCommand(product, selectedUnit, settingItemQuantity, isCreateBag);
    }

    private AddToBagCommand createAddToBagCommand(Product product, Unit selectedUnit, int settingItemQuantity, boolean createNewBag) {
        ProductVariant productVariant = ProductVariant.builder()
                .setProduct(product)
                .setUnit(selectedUnit)
                .setQuantity(settingItemQuantity)
                .build();
        // The dispensary comes from the current dispensary state. The view supplies the HTTP retry
        // transformer used by the command.
        return new AddToBagCommand(dispensaryStore.getState().getDispensary(), productVariant, createNewBag, view.getHttpRetryTransformer());
    }

    private void renderAddToBagState(MyBagState state) {
        // IN_PROGRESS and SUCCESS each break out of the switch. ERROR has no break and falls into
        // INIT, so progress is hidden both after an error and on reset.
        switch (state.getAddToBagState()) {
            case IN_PROGRESS:
                view.showAddToBagProgress();
                break;
            case SUCCESS:
                Command resetAddToBagState = new SetAddToBagStateActionCommand(LoadState.INIT);
                // The reset goes to the bag store with errors ignored by doNothing. The state
                // change it causes comes back through renderAddToBagStateOnStateChange as INIT.
                resetAddToBagState.actions().subscribe(action -> myBagStore.dispatch((Action) action), (Action1<Throwable>) UnknownErrorHandler::doNothing);
                view.showAddToBagMessage();
                // A total quantity of exactly 1 combined with a dispensary that requires the
                // medical ID notice shows the alert instead of closing the screen. Any other case
                // closes the view.
                if (state.getTotalQuantity() == 1 && state.getDispensary().requiresMedicalIDNotice()) {
                    view.showMedicalIDAlert(state.getDispensary().getState());
                } else {
                    view.close();
                }
                break;
            case ERROR:
                // Errors that are not ApiException show no dialog; they only reset the state and
                // hide progress.
                if (state.getBagError() instanceof ApiException) {
                    ApiException exception = (ApiException) state.getBagError();
                    if (exception.isBagMismatchError()) {
                        view.showMismatchDispensaryError();
                    } else {
                        view.showErrorDialog(exception.getTitles(), exception.getMessages());
                    }
                }
                Command resetAddToBagStateAfterError = new SetAddToBagStateActionCommand(LoadState.INIT);
                resetAddToBagStateAfterError.actions().subscribe(action -> myBagStore.dispatch((Action) action), (Action1<Throwable>) UnknownErrorHandler::doNothing);
                // after an error the progress is hidden as well
            case INIT:
                view.hideAddToBagProgress();
        }
    }

    private void respondToMismatchAction(MismatchAction action) {
        switch (action) {
            case MAKE_NEW:
                // The new bag is built from the current product detail model rather than from a
                // clicked view model. createNewBag is forced to true, and that subscription is
                // tracked through addToSubscription.
                ProductDetailModel model = dispensaryStore.getState().getProductDetailModel();
                AddToBagCommand addToBag = createAddToBagCommand(model.getProduct(), model.getSelectedUnit(), model.getItemQuantity(), true);
                Observable addToBagObs = addToBag.actions().lift(addToSubscription());
                addToBagObs.subscribe(action1 -> myBagStore.dispatch((Action) action1), (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
                break;
            case GO_TO_DISPENSARY:
                // Navigation happens only when a bag exists, and it goes to the menu of the
                // dispensary that owns that bag, identified by its slug.
                if (myBagStore.getState().hasBag()) {
                    view.gotoDispensaryMenu(myBagStore.getState().getDispensary().getSlug());
                }
                break;
        }
    }

    /**
     * Choices from the mismatch dialog. CANCEL has no case in respondToMismatchAction and so does
     * nothing.
     */
    public enum MismatchAction {
        MAKE_NEW,
        CANCEL,
        GO_TO_DISPENSARY
    }
}
