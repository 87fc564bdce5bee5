/*
 * A badge that shows the bag item count. It inflates its own child layout, binds the count label
 * and two font sizes, then shows, hides and resizes the label based on the count it is given.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;

public class BagMenuIcon extends FrameLayout {

    @BindView(R.id.bag_count) TextView bagCount;
    @BindDimen(R.dimen.single_badge_font) int singleSize;
    @BindDimen(R.dimen.double_badge_font) int doubleSize;

    public BagMenuIcon(@NonNull Context context) {
        super(context);
        // The framework calls onFinishInflate only when inflating from XML, so this code-only
        // constructor calls it itself. The two XML constructors rely on the framework call.
        onFinishInflate();
    }

    public BagMenuIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BagMenuIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds bag_icon as a child of this view, which must happen before bind can find bag_count.
        inflate(getContext(), R.layout.bag_icon, this);
        ButterKnife.bind(this);
    }

    public void setBagCount(int itemCount) {
        // A count of zero or less hides the badge, though its text is still updated.
        bagCount.setVisibility(itemCount > 0 ? VISIBLE : GONE);
        bagCount.setText(Integer.toString(itemCount));
        // Counts above 9 use the double-digit font: 12 gets doubleSize and 7 gets singleSize. The
        // unit is px because the bound sizes are pixel values.
        bagCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemCount > 9 ? doubleSize : singleSize);
    }
}
