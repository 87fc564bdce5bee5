/*
 * Strain feelings with the lowercase string for each; unlike the sibling enums, this one has no
 * parse function.
 */
package melvetix.mobile.models.strain

enum class StrainFeeling(val value: String) {
  AROUSED("aroused"),
  ANXIOUS("anxious"),
  CREATIVE("creative"),
  DIZZY("dizzy"),
  DRY_EYES("dry_eyes"),
  DRY_MOUTH("dry_mouth"),
  ENERGETIC("energetic"),
  EUPHORIC("euphoric"),
  FOCUSED("focused"),
  GIGGLY("giggly"),
  HAPPY("happy"),
  HEADACHE("headache"),
  HUNGRY("hungry"),
  PARANOID("paranoid"),
  RELAXED("relaxed"),
  SLEEPY("sleepy"),
  TALKATIVE("talkative"),
  TINGLY("tingly"),
  UPLIFTED("uplifted");

  companion object {
    /**
     * Thirteen of the nineteen feelings; ANXIOUS, DIZZY, DRY_EYES, DRY_MOUTH, HEADACHE and
     * PARANOID are left out.
     */
    private val feelingsToAdd = listOf(
      AROUSED,
      CREATIVE,
      ENERGETIC,
      EUPHORIC,
      FOCUSED,
      GIGGLY,
      HAPPY,
      HUNGRY,
      RELAXED,
      SLEEPY,
      TALKATIVE,
      TINGLY,
      UPLIFTED,
    )

    /**
     * Holds every constant, including all of those in feelingsToAdd.
     */
    private val feelingsToAvoid: List<StrainFeeling> = entries
  }
}
