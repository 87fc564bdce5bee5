package melvetix.android.core.ui.rv
