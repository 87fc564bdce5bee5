/*
 * Holds the saved-state key for the strain screen's scope id.
 */
@file:JvmName("StrainDetailActivityKt")

package melvetix.android.strains.detail

const val STRAIN_SCOPE_ID = "strain_scope_id"
