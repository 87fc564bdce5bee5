package melvetix.android.finder

/** Deeplinks for the finder module. */
internal class FinderDeeplinkModule
