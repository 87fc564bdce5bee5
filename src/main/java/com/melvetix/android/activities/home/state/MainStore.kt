/*
 * Store for MainState, starting with empty countries, zero versions and no navigation selection.
 */
package com.melvetix.android.activities.home.state

import melvetix.android.state.SapphireStore

class MainStore : SapphireStore<MainState>(MainState())
