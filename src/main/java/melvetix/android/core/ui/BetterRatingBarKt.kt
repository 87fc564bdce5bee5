package melvetix.android.core.ui
