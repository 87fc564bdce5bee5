package melvetix.android.home.state

import melvetix.android.state.SapphireStore

/*
  Home Store
  ********************************************************************************************************************/

class HomeStore: SapphireStore<HomeState>(HomeState())
