package com.melvetix.android.components;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melvetix.android.vnext.support.font.Fonts;
import com.melvetix.android.vnext.views.font.Fontable;

import timber.log.Timber;

/**
 * Text view in the app font whose touch handling survives the framework's errors on linked text
 * (a span that points past the text's end): the touch is dropped and logged instead.
 */
public class UncrashableTextView extends AppCompatTextView implements Fontable {

    public UncrashableTextView(Context context) {
        super(context);
        Fonts.applyFont(this, null);
    }

    public UncrashableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.applyFont(this, attrs);
    }

    public UncrashableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.applyFont(this, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IndexOutOfBoundsException e) {
            Timber.w(e, "Touch on text dropped");
            return false;
        }
    }
}
