/*
 * Connects the bag store to the bag screen. init opens three store streams: one renders the list,
 * one drives the progress spinner and error handling, and one enables the continue button. It also
 * subscribes to the view's tap streams. Each quantity, decrease or delete tap is turned into a
 * SetProductQuantityCommand, and the command's actions are dispatched back to the store. A
 * continue tap either opens login or moves the parent reservation flow on. attachView must run
 * before init, because observeView reads view straight away.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import com.groupon.grox.Action;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.preorder.reservation.SetCurrentPageIndexCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBagListPresenter extends BasePresenter<MyBagListView> {
  private final MyBagStore store;
  private ResourceProvider resourceProvider;
  /**
   * Guards logOpen so that only one page-view subscription is made between logClose calls.
   */
  private boolean loggedOpen;
  private MyBagLogger logger;
  /**
   * Null until init. It is only used to change the flow's page index on continue.
   */
  private ReservationFlowStore parentStore;

  public MyBagListPresenter() {
    store = MelvetixApplication.getInstance().getMyBagStore();
    resourceProvider = ResourceProvider.getInstance();
    logger = new MyBagLogger();
  }

  /**
   * Calling init twice would subscribe every stream again, so each tap and state change would then
   * be handled twice.
   */
  public void init(ReservationFlowStore parentStore) {
    this.parentStore = parentStore;
    observeStore();
    observeView();
  }

  private void observeStore() {
    renderListOnStateChange();
    renderLoadStateOnLoadStateChange();
    toggleContinueButtonOnDispensaryOpenStatusChange();
  }

  private void observeView() {
    view.observeContinueButtonClick()
        .lift(addToSubscription())
        .subscribe(ignored -> authenticateOrGotoConfirmationPage(), UnknownErrorHandler::throwUnknown);

    // The new quantity comes from the tapped row's model, not the store. A row showing 2 builds a
    // command for 3, while the dispensary is read from the store at tap time.
    view.observeIncreaseQuantityButtonClick()
        .observeOn(Schedulers.computation()) // read the bag state and build the command off the main thread
        .doOnNext(event -> {
          MyBagState currentState = store.getState();
          logger.logAddQuantityTap(currentState, event.getModel().getProductVariant(), event.getModel().getQuantity() + 1);
        })
        .map(event -> new SetProductQuantityCommand(
            store.getState().getDispensary(),
            event.getModel().getProductVariant(),
            event.getModel().getQuantity() + 1,
            view.getBagRetryTransformer()))
        .flatMap(command -> command.actions())
        .lift(addToSubscription())
        .subscribe(action -> store.dispatch(action), UnknownErrorHandler::throwUnknown);

    // A row at 1 yields quantity 0, which is the same command that the delete button builds. Only
    // the logged event differs.
    view.observeDecreaseQuantityButtonClick()
        .observeOn(Schedulers.computation()) // read the bag state and build the command off the main thread
        .doOnNext(event -> {
          MyBagState currentState = store.getState();
          logger.logRemoveQuantityTap(currentState, event.getModel().getProductVariant(), event.getModel().getQuantity() - 1);
        })
        .map(event -> new SetProductQuantityCommand(
            store.getState().getDispensary(),
            event.getModel().getProductVariant(),
            event.getModel().getQuantity() - 1,
            view.getBagRetryTransformer()))
        .flatMap(command -> command.actions())
        .lift(addToSubscription())
        .subscribe(action -> store.dispatch(action), UnknownErrorHandler::throwUnknown);

    // Always sets quantity 0. The logger still records the item's current quantity.
    view.observeDeleteItemButtonClick()
        .observeOn(Schedulers.computation()) // read the bag state and build the command off the main thread
        .doOnNext(event -> {
          MyBagState currentState = store.getState();
          logger.logDeleteTap(currentState, event.getModel().getProductVariant());
        })
        .map(event -> new SetProductQuantityCommand(
            store.getState().getDispensary(),
            event.getModel().getProductVariant(),
            0,
            view.getBagRetryTransformer()))
        .flatMap(command -> command.actions())
        .lift(addToSubscription())
        .subscribe(action -> store.dispatch(action));
  }

  private void renderListOnStateChange() {
    // Emits only when a bag exists and its items differ by equals from the previous emission. View
    // models are built on the emitting thread and rendered on the main thread.
    store.states()
        .filter(MyBagState::hasBag)
        .distinctUntilChanged(MyBagState::getItems)
        .map(this::createViewModels)
        .observeOn(AndroidSchedulers.mainThread())
        .lift(addToSubscription())
        .subscribe(view::render, UnknownErrorHandler::throwUnknown);
  }

  private void renderLoadStateOnLoadStateChange() {
    // Reacts only to changes of load state. Two ERROR states in a row with different errors show
    // only the first.
    store.states()
        .distinctUntilChanged(MyBagState::getBagState)
        .observeOn(AndroidSchedulers.mainThread())
        .lift(addToSubscription())
        .subscribe(this::handleStateChange, UnknownErrorHandler::throwUnknown);
  }

  private void handleStateChange(MyBagState myBagState) {
    // Load states other than these three cases do nothing.
    switch (myBagState.getBagState()) {
      case IN_PROGRESS:
        view.showProgress();
        break;
      case ERROR:
        view.hideProgress();

        Throwable bagError = myBagState.getBagError();

        // A null error only hides progress and shows nothing.
        if (bagError != null) {
          // HTTP failures end the screen without a dialog. ApiException supplies its own title and
          // message. Any other error gets the generic title plus its message.
          if (bagError instanceof HttpException) {
            view.close();
          } else if (bagError instanceof ApiException) {
            ApiException apiException = (ApiException) bagError;
            view.showError(apiException.getTitles(), apiException.getMessages());
          } else {
            view.showError(resourceProvider.getString(R.string.unknown_error), bagError.getMessage());
          }
        }
        break;
      case SUCCESS:
        view.hideProgress();
        break;
    }
  }

  private void toggleContinueButtonOnDispensaryOpenStatusChange() {
    // isOpenNow is evaluated only when the week schedule object changes. The button does not flip
    // on its own as time passes.
    store.states()
        .filter(MyBagState::hasBag)
        .distinctUntilChanged(myBagState -> myBagState.getDispensary().getWeekSchedule())
        .map(myBagState -> myBagState.getDispensary().getWeekSchedule().getCurrentDay().isOpenNow())
        .observeOn(AndroidSchedulers.mainThread())
        .lift(addToSubscription())
        .subscribe(view::setContinueButtonEnabled);
  }

  private void authenticateOrGotoConfirmationPage() {
    if (view.isUserAuthenticated()) {
      logger.logContinueTap(store.getState());

      // Page index 1 of the parent flow. The command's actions are dispatched to parentStore, not
      // to the bag store.
      Observable<? extends Action> action = new SetCurrentPageIndexCommand(1).actions();
      action.subscribe(a -> parentStore.dispatch(a), UnknownErrorHandler::throwUnknown);
    } else {
      logger.logContinueLoginTap(store.getState());

      view.navigateToLogin();
    }
  }

  /**
   * Builds the models in this order: dispensary header, optional medical-card notice, subtotal,
   * then one row per item. Two items with a notice give five models.
   */
  private List<MappingAdapter.MappingModel> createViewModels(MyBagState state) {
    List<MappingAdapter.MappingModel> viewModels = new ArrayList<>();

    viewModels.add(new MiniDispensaryInfoVM(state.getDispensary()));

    if (state.getDispensary().requiresMedicalIDNotice()) {
      viewModels.add(new MedicalCardNoticeVM(state.getDispensary().getState()));
    }

    viewModels.add(new MyBagSubtotalVM(state.getItems()));

    for (ProductVariant item : state.getItems()) {
      viewModels.add(new MyBagListItemVM(item));
    }

    return viewModels;
  }

  public void logOpen() {
    if (loggedOpen)
      return; // log only once until logClose

    loggedOpen = true;

    // log the page view once the bag has loaded successfully
    store.states()
        .subscribeOn(Schedulers.computation())
        .filter(state -> state.getBagState() == LoadState.SUCCESS)
        .take(1)
        .lift(addToSubscription())
        .subscribe(state -> logger.logPageView(state), UnknownErrorHandler::doNothing);
  }

  public void logClose() {
    // Logs with the current state and re-arms logOpen for the next open.
    logger.logClose(store.getState());
    loggedOpen = false;
  }

}
