/*
 * Recycler row that shows a "menu last updated" label. MappingAdapter uses FACTORY to inflate
 * last_menu_updated_item and to send LastUpdatedVM models to this holder. bind copies the
 * already-formatted string into the label and ignores the events subject.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class LastUpdatedVH extends MappingAdapter.MappingViewHolder<LastUpdatedVM> {

    public static final Factory FACTORY = new Factory();

    /**
     * Package-private so that LastUpdatedVH_ViewBinding can assign it; this class never sets it
     * itself.
     */
    @BindView(R.id.last_updated_at_item)
    TextView lastUpdated;

    public LastUpdatedVH(final View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final LastUpdatedVM viewModel, final PublishSubject<Object> events) {
        lastUpdated.setText(viewModel.getLastUpdatedAt());
    }

    public static class Factory extends MappingAdapter.Factory<LastUpdatedVM, LastUpdatedVH> {

        /**
         * The private constructor makes FACTORY the only instance.
         */
        private Factory() {
        }

        @Override
        public LastUpdatedVH createViewHolder(final ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.last_menu_updated_item, parent, false);
            return new LastUpdatedVH(view);
        }

        @Override
        public Class<LastUpdatedVM> getMappedClass() {
            return LastUpdatedVM.class;
        }
    }
}
