/*
 * Vertical LinearLayout that inflates the pip_view layout into itself and exposes setters for its
 * text and for the PipView's fill level and visibility.
 */
package com.melvetix.android.trashwheel.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;

import melvetix.android.core.ui.PipView;

public class PipWidget extends LinearLayout {
    @BindView(R.id.pip_view) PipView pipView;
    @BindView(R.id.content_text) TextView contentText;

    public PipWidget(Context context) {
        super(context);
        // Built in code there is no inflation pass to trigger onFinishInflate, so it is called
        // here; the XML constructors rely on the framework calling it.
        onFinishInflate();
    }

    public PipWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PipWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        // Inflation must come before bind, since binding looks the child views up by id and fails
        // if they are absent.
        inflate(getContext(), R.layout.pip_view, this);
        ButterKnife.bind(this);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public void setPips(int value) {
        pipView.setFillTo(value);
    }

    public void setPipVisibility(int visibility) {
        pipView.setVisibility(visibility);
    }
}
