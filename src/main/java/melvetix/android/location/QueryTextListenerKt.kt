package melvetix.android.location
