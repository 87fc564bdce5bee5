/*
 * A table row that holds a name label and a colored progress bar for one strain effect. Its child
 * views are inflated in onFinishInflate, and the setters write straight to them.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.SimpleProgressDrawable;

public class StrainEffectView extends TableRow {

    private TextView nameView;
    private ProgressBar progressBarView;

    public StrainEffectView(Context context) {
        super(context);
        // The framework calls onFinishInflate only after inflating from XML, so this constructor
        // for code-built rows calls it itself to create the children before any setter runs.
        onFinishInflate();
    }

    public StrainEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this row as the root attaches the layout's views to the row.
        final View v = inflate(getContext(), R.layout.tw_product_detail_strain_effect, this);
        nameView = (TextView) v.findViewById(R.id.name);
        progressBarView = (ProgressBar) v.findViewById(R.id.progress_bar);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setEffectValue(int value) {
        progressBarView.setProgress(value);
    }

    public void setProgressColor(int color) {
        progressBarView.setProgressDrawable(new SimpleProgressDrawable(color));
    }

    public void setMaxValue(int totalCount) {
        progressBarView.setMax(totalCount);
    }
}
