/*
 * Map key under which logSubpage records the viewed subpage name.
 */
package melvetix.android.dispensary

public const val SUBPAGE_VIEW: String = "view"
