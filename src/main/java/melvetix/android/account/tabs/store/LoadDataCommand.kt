package melvetix.android.account.tabs.store
