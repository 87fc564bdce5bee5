/*
 * Aggregate ratings: review count, average rating, and averages for the same aspects each
 * DispensaryReviewNao rates.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

public class Ratings {
	public long reviewCount;
	public double averageRating;
	public double qualityRating;
	public double serviceRating;
	public double packagingQualityRating;
	public double atmosphereRating;
	public double easeOfRegistrationRating;
}
