package melvetix.android.finder.store
