package melvetix.android.home.state
