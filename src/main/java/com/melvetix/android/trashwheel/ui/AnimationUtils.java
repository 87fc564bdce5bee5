/*
 * Shows and hides views with a circular reveal on Lollipop and later, falling back to an alpha
 * fade on older versions. animateReveal and animateHide pick the branch by SDK level; the circle
 * variants centre the circle on an optional anchor view, and both hide paths set the view GONE
 * once their animation ends.
 */
package com.melvetix.android.trashwheel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.ViewAnimationUtils;

public class AnimationUtils {
	/**
	 * Durations in milliseconds: the long one for circular reveals, the short one for fades.
	 */
	public static final int ANIMATION_DURATION_LONG = 400;
	public static final int ANIMATION_DURATION_SHORT = 250;

	public static void animateReveal(View v, View anchor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			circleRevealView(v, anchor);
		} else {
			fadeInView(v);
		}
	}

	public static void animateHide(View v, View anchor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			circleHideView(v, anchor);
		} else {
			fadeOutView(v);
		}
	}

	//#### VERSION_CODES.LOLLIPOP alternatives ####
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void circleRevealView(View view, @Nullable View anchor) {
		int cX;
		int cY;

		// With an anchor, the circle starts at the anchor's horizontal centre and top edge, taken
		// relative to the view. Without one, it starts at the view's right edge, half way down.
		if (anchor != null) {
			int[] position = new int[2];
			anchor.getLocationOnScreen(position);
			int[] viewPosition = new int[2];
			view.getLocationOnScreen(viewPosition);
			// Example: an anchor at screen x 500 with width 100 and a view at x 200 give cX 350,
			// the anchor's centre in the view's own coordinates.
			cX = position[0] - viewPosition[0] + anchor.getWidth() / 2;
			cY = position[1] - viewPosition[1];
		} else {
			cX = view.getWidth();
			cY = view.getHeight() / 2;
		}

		// The diagonal is the farthest any point inside the view can be from the centre, so the
		// circle ends up covering all of it; 300 by 400 gives 500.
		float finalRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
		Animator animator = ViewAnimationUtils.createCircularReveal(view, cX, cY, 0f, finalRadius);
		animator.setDuration(ANIMATION_DURATION_LONG);
		// Made visible before starting, otherwise the reveal would run on a view that is not
		// shown.
		view.setVisibility(View.VISIBLE);
		animator.start();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void circleHideView(View view, @Nullable View anchor) {
		int cX;
		int cY;

		// Same centre rule as circleRevealView.
		if (anchor != null) {
			int[] position = new int[2];
			anchor.getLocationOnScreen(position);
			int[] viewPosition = new int[2];
			view.getLocationOnScreen(viewPosition);
			cX = position[0] - viewPosition[0] + anchor.getWidth() / 2;
			cY = position[1] - viewPosition[1];
		} else {
			cX = view.getWidth();
			cY = view.getHeight() / 2;
		}

		float initialRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
		Animator animator = ViewAnimationUtils.createCircularReveal(view, cX, cY, initialRadius, 0f);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The clip shrinks to radius 0; without GONE the view would show again at full
				// size once the animation's clip is removed.
				view.setVisibility(View.GONE);
			}
		});
		animator.setDuration(ANIMATION_DURATION_LONG);
		animator.start();
	}

	//#### LEGACY METHODS (< API 21) ####
	public static void fadeInView(View v) {
		v.setVisibility(View.VISIBLE);
		// Alpha is set to 0 right after VISIBLE so the view does not flash at full opacity before
		// the fade starts.
		v.setAlpha(0f);
		// Clearing the listener drops one left by fadeOutView on this view's animator, whose end
		// callback would otherwise hide the view again.
		ViewCompat.animate(v).alpha(1f).setDuration(ANIMATION_DURATION_SHORT).setListener(null);
	}

	public static void fadeOutView(final View v) {
		ViewCompat.animate(v).alpha(0f).setDuration(ANIMATION_DURATION_SHORT).setListener(new ViewPropertyAnimatorListener() {
			@Override
			public void onAnimationStart(View view) {
				view.setDrawingCacheEnabled(true);
			}

			@Override
			public void onAnimationEnd(View view) {
				view.setVisibility(View.GONE);
				// Alpha goes back to 1 so that a later plain setVisibility(VISIBLE) shows the view
				// fully.
				view.setAlpha(1f);
				view.setDrawingCacheEnabled(false);
			}

			@Override
			public void onAnimationCancel(View view) {
			}
		});
	}
}
