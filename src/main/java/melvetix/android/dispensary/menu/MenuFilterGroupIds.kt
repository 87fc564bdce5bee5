/*
 * Group ids that pick out specific menu filter groups by key.
 */
package melvetix.android.dispensary.menu

object MenuFilterGroupIds {
  const val thcLevel = "thc"
  const val cbdLevel = "cbd"
  const val effectToAvoid = "top_strain_negatives_excluded"
}
