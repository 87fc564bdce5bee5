package melvetix.android.strains.review.compose.grox
