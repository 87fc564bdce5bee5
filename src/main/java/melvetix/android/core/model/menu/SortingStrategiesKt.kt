package melvetix.android.core.model.menu
