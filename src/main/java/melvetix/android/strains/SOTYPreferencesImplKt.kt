package melvetix.android.strains
