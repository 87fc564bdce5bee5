/*
 * Builds a Thumbor image URL from a given builder. It rounds the longer side to a multiple of 200
 * pixels, so nearby sizes map to the same URL, and it always adds no-upscale and WebP format
 * filters.
 */
package com.melvetix.android.models;

import android.support.annotation.NonNull;

import com.squareup.pollexor.ThumborUrlBuilder;

import static com.squareup.pollexor.ThumborUrlBuilder.format;
import static com.squareup.pollexor.ThumborUrlBuilder.noUpscale;

/**
 * Builder to set some default rounding values for Thumbor urls
 */

public class ThumborModel {
	private static final int BUCKET_SIZE = 200;

	private boolean noResize = false;
	private ThumborUrlBuilder thumborUrlBuilder;

	public ThumborModel(@NonNull ThumborUrlBuilder thumborUrlBuilder) {
		this.thumborUrlBuilder = thumborUrlBuilder;
	}

	public ThumborModel noResize() {
		noResize = true;
		return this;
	}

	public String resize(final int width, final int height) {
		if (!noResize) {
			applyResize(width, height);
		}

		return thumborUrlBuilder.filter(noUpscale(), format(ThumborUrlBuilder.ImageFormat.WEBP)).toUrl();
	}

	private void applyResize(final int width, final int height) {
		// The longer side is rounded to the nearest multiple of BUCKET_SIZE, with 200 as the
		// minimum, and the other side is passed as 0. For example, 750x400 gives 750/200 = 3.75,
		// which rounds to 4, so resize(800, 0); 90x50 rounds to 0 and is raised to 200. Square
		// images take the height branch.
		if (width > height) {
			int targetWidth = Math.max(BUCKET_SIZE,
									   (int) Math.round(width / (double) BUCKET_SIZE) * BUCKET_SIZE);
			thumborUrlBuilder = thumborUrlBuilder.resize(targetWidth, 0);
		} else {
			int targetHeight = Math.max(BUCKET_SIZE,
										(int) Math.round(height / (double) BUCKET_SIZE) * BUCKET_SIZE);
			thumborUrlBuilder = thumborUrlBuilder.resize(0, targetHeight);
		}
	}
}
