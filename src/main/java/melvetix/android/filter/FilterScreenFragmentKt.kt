package melvetix.android.filter
