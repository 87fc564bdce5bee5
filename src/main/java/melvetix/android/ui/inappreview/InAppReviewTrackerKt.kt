package melvetix.android.ui.inappreview

/**
 * We will attempt to prompt user with the in-app review dialog the first time they scroll 50% down
 * the feed at least 8 days after first opening the app.
 */
