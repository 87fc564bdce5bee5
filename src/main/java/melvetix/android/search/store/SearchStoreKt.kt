package melvetix.android.search.store
