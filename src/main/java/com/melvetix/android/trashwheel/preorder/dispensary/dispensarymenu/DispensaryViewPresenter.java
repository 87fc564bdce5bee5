/*
 * Base presenter for dispensary screens. init binds it to the DispensaryStore for the instance's
 * store id, starts a load unless one has already succeeded or failed, and then lets subclasses add
 * their store and view subscriptions. Each newly loaded dispensary is rendered as info and
 * recorded as a view action with an app-indexing link. View actions become follow toggles or
 * review, directions and dialer navigation, and follow changes also add or remove the dispensary
 * in the Firebase app index. Logging happens only when a subclass supplies a logger.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import android.support.annotation.Nullable;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.builders.Indexables;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.preorder.shared.store.FollowDispensaryCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.LoadDispensaryCommand;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.FormatUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DispensaryViewPresenter<VIEW extends DispensaryView> extends BasePresenter<VIEW> {
    /** Store to which this presenter is attached. */
    protected DispensaryStore dispensaryStore;
    /**
     * Holds the slug and store id; set in init and read by subclasses for navigation and logging.
     */
    protected PreorderInstanceState instanceState;

    /**
     * Must run before any store access, because it sets instanceState and dispensaryStore, which
     * every subscription reads; the store is returned so the caller can use the same instance.
     */
    public DispensaryStore init(PreorderInstanceState instanceState) {
        this.instanceState = instanceState;

        dispensaryStore = DispensaryStore.getStore(instanceState.storeId);
        // A load is dispatched for INIT and also for IN_PROGRESS states, while SUCCESS and ERROR
        // states are reused as they are.
        if (dispensaryStore.getState().getLoadState() == LoadState.INIT ||
            dispensaryStore.getState().getLoadState() == LoadState.IN_PROGRESS) {
            disptachLoadDispensaryActions(instanceState);
         }

        // Subclasses extend both hooks; store streams are subscribed before view streams.
        observeStore();
        observeView();

        return dispensaryStore;
    }

    protected void observeStore() {
        renderDispensaryInfoOnChange();
    }

    protected void observeView() {
        view.observeDispensaryActions()
                .subscribeOn(Schedulers.computation())
                .lift(addToSubscription())
                .subscribe(this::respondToDispensaryActions, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Actions that arrive before a dispensary is in the state are ignored.
     */
    private void respondToDispensaryActions(DispensaryView.DispensaryAction action) {
        Dispensary dispensary = dispensaryStore.getState().getDispensary();
        if (dispensary == null) { return; }

        switch(action) {
            case FOLLOW:
                if (getLogger() != null) {
                    getLogger().logToggleFollow(dispensary.getId(), !dispensary.isFollowed());
                }
                // Requests the opposite of the current follow flag; errors from this command are
                // swallowed rather than rethrown.
                FollowDispensaryCommand followCommand = new FollowDispensaryCommand(dispensary.getId(), !dispensary.isFollowed());
                followCommand.actions()
                        .subscribe(dispensaryStore::dispatch, UnknownErrorHandler::doNothing);
                // Reads the flag from before the toggle: a dispensary not yet followed is added to
                // the index, and a followed one is removed.
                if (!dispensary.isFollowed()) {
                    FirebaseAppIndex.getInstance().update(
                           Indexables.newSimple(dispensary.getName(), contentLinkFromDispensary(dispensary)));
                } else {
                    FirebaseAppIndex.getInstance().remove(contentLinkFromDispensary(dispensary));
                }
                break;

            case REVIEW:
                if (getLogger() != null) {
                    getLogger().logReviewTap(dispensary.getId());
                }
                view.gotoDispensaryReview(dispensary.getSlug());
                break;

            case DIRECTIONS:
                if (getLogger() != null) {
                    getLogger().logMapTap(dispensary.getId());
                }
                view.gotoDirections(FormatUtils.formatAddress(dispensary));
                break;

            case CALL:
                if (getLogger() != null) {
                    getLogger().logPhoneTap(dispensary.getId());
                }
                view.gotoDialer(dispensary.getPhone());
        }
    }

    private void renderDispensaryInfoOnChange() {
        // distinctUntilChanged on the dispensary avoids re-rendering, and re-recording the view
        // action, when unrelated parts of the state change.
        dispensaryStore.states()
            .filter(DispensaryState::isSuccess)
            .map(DispensaryState::getDispensary)
            .distinctUntilChanged()
            .map(this::createDispensaryInfoVM)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(view::renderDispensaryInfo,
                        UnknownErrorHandler::throwUnknown);
    }

    /**
     * Records a view action with the dispensary name and content link on every call, so each
     * distinct dispensary rendered counts as one view.
     */
    protected DispensaryInfoVM createDispensaryInfoVM(Dispensary dispensary) {
        view.logUserAction(new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(dispensary.getName(), contentLinkFromDispensary(dispensary))
                .build());

        return new DispensaryInfoVM(dispensary);
    }

    private void disptachLoadDispensaryActions(PreorderInstanceState instanceState) {
        // The command gets the view's retry transformer, and every action it emits is dispatched
        // to the store.
        LoadDispensaryCommand loadDispensaryCommand =
                new LoadDispensaryCommand(instanceState.slug, view.getRetryTransformer());
        loadDispensaryCommand.actions().subscribe(
                dispensaryStore::dispatch,
                UnknownErrorHandler::throwUnknown);
    }

    /**
     * Builds the app-indexing link from a fixed site prefix plus the slug; the same string is used
     * to add, remove and record views.
     */
    private String contentLinkFromDispensary(Dispensary dispensary) {
        return "https://dispensary-site.example/dispensary-info/" + dispensary.getSlug();
    }

    /**
     * Defaults to null, which is why every logger call above is null-checked; subclasses override
     * this to enable logging.
     */
    @Nullable
    protected DispensaryViewLogger getLogger() {
        return null;
    }
}
