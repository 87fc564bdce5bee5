/*
 * Declares a file-private Float constant equal to 0.15, visible only within this file.
 */
package melvetix.android.core.ui.botanic

private const val PEEK_AMOUNT = .15F
