package melvetix.android.nav.destinations
