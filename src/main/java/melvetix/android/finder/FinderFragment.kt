package melvetix.android.finder

const val FINDER_TAB_OBS = "FINDER_TAB_OBS"

private const val KEY_CONSUMED_ARGS = "consumed_arguments"
