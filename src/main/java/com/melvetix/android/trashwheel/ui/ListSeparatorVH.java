/*
 * Separator row for a MappingAdapter list: the factory maps ListSeparatorVM models to this holder
 * and the separator layout, and bind copies the model's four margins onto the row's layout
 * parameters.
 */
package com.melvetix.android.trashwheel.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ListSeparatorVH extends MappingAdapter.MappingViewHolder<ListSeparatorVH.ListSeparatorVM> {
    public static MappingAdapter.Factory<ListSeparatorVM, ListSeparatorVH> FACTORY = new MappingAdapter.SimpleFactory<>(
        ListSeparatorVM.class,
        ListSeparatorVH::new,
        R.layout.separator_item);


    @Override
    public void bind(ListSeparatorVM model, PublishSubject clicks) {
        // The cast relies on the row being a RecyclerView child, which carries
        // RecyclerView.LayoutParams; the clicks subject is not used.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
        layoutParams.setMargins(model.leftMargin, model.topMargin, model.rightMargin, model.bottomMargin);
    }

    private ListSeparatorVH(View itemView) {
        super(itemView);
    }

    public static class ListSeparatorVM extends MappingAdapter.BaseMappingModel<ListSeparatorVM> {
        private final int topMargin;
        private final int bottomMargin;
        private final int rightMargin;
        private final int leftMargin;

        public ListSeparatorVM() {
            this(0, 0, 0, 0);
        }

        /**
         * Equal left and right margins, zero top and bottom.
         */
        public ListSeparatorVM(int margin) {
            this(margin, margin, 0, 0);
        }

        /**
         * The horizontal value goes to left and right, the vertical one to top and bottom: (8, 4)
         * gives 8, 8, 4, 4.
         */
        public ListSeparatorVM(int horizontalMargin, int verticalMargin) {
            this(horizontalMargin, horizontalMargin, verticalMargin, verticalMargin);
        }

        /**
         * Argument order is left, right, top, bottom, unlike setMargins, which takes left, top,
         * right, bottom.
         */
        public ListSeparatorVM(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
