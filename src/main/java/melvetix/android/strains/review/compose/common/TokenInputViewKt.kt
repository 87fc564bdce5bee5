package melvetix.android.strains.review.compose.common
