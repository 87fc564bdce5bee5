/*
 * Sentinel id of -1; Strain analytics omits any id equal to it.
 */
package melvetix.android.core.model

const val INVALID_ID = -1L
