package com.melvetix.android.activities.home.state
