package melvetix.android.nav.arguments
