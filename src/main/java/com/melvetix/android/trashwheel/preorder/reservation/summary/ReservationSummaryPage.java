/*
 * Shows the summary step of the reservation flow: a list of rows and a continue button, with all
 * logic handed to a presenter. onCreateView inflates and binds the layout, sets up the list, then
 * attaches and starts the presenter. The presenter pushes full row lists into render, and button
 * taps go back out through observeContinueButtonClick. onDestroyView detaches the presenter, and
 * the open and close logging calls are passed straight through to it.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowPage;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.List;

import rx.Observable;

public class ReservationSummaryPage implements ReservationFlowPage, ReservationSummaryView {

    @BindView(R.id.tw_reservation_summary_list)
    RecyclerView recyclerView;
    @BindView(R.id.tw_reservation_continue)
    Button continueReservationButton;

    /**
     * Read from the application instance when the page is built, so the application must already
     * be set up before any page is created.
     */
    private final MyBagStore myBagStore = MelvetixApplication.getInstance().getMyBagStore();
    private final ReservationSummaryPresenter presenter = new ReservationSummaryPresenter();
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    /**
     * Created once per page, so the same adapter and its last items survive any repeated
     * onCreateView calls.
     */
    private final ReservationSummaryAdapter adapter = new ReservationSummaryAdapter();

    private final ReservationFlowStore reservationFlowStore;

    public ReservationSummaryPage(@NonNull ReservationFlowStore reservationFlowStore) {
        this.reservationFlowStore = reservationFlowStore;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.tw_reservation_summary, parent, false);
        // Must run before configureView, which dereferences recyclerView, and before the presenter
        // subscribes to the button's clicks.
        ButterKnife.bind(this, view);

        configureView();
        // Attach comes before init because init at once subscribes to view::render and
        // view.observeContinueButtonClick, and both need the attached view.
        presenter.attachView(this);
        presenter.init(reservationFlowStore, myBagStore);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with attachView in onCreateView; the bound views themselves are left in place.
        presenter.detachView();
    }

    @NonNull
    @Override
    public String getTitle() {
        return resourceProvider.getString(R.string.tw_reservation_summary_title);
    }

    @Override
    public void logOpen() {
        presenter.logOpen();
    }

    @Override
    public void logClose() {
        presenter.logClose();
    }

    @Override
    public void render(@NonNull final List<MappingAdapter.MappingModel> vms) {
        // Each call carries the complete row list, so the adapter replaces its items instead of
        // appending to them.
        adapter.replaceItemsWithDiff(vms);
    }

    @NonNull
    @Override
    public Observable<Void> observeContinueButtonClick() {
        // Emits once per tap. The presenter owns the subscription, so this page never subscribes
        // itself.
        return RxView.clicks(continueReservationButton);
    }

    private void configureView() {
        // Gives a plain vertical list, with one row per view model in the order the presenter
        // built them.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
