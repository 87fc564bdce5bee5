package melvetix.android.dispensary.menu.store
