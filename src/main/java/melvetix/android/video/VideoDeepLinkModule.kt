/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package melvetix.android.video

class VideoDeepLinkModule
