package melvetix.android.dispensary.deal.state
