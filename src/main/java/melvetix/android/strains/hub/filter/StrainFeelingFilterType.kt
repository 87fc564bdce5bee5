/*
 * The two roles a StrainFeelingFilter can take: ADD or AVOID.
 */
package melvetix.android.strains.hub.filter

enum class StrainFeelingFilterType {
    ADD, AVOID,
}
