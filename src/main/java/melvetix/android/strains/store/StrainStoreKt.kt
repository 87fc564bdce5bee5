package melvetix.android.strains.store
