package melvetix.android.core.ui.botanic
