/*
 * Rewrites text to follow a region's compliance rules by replacing the words "recreational" and
 * "rec" with the rules' alternative term, keeping the case of each match's first letter. filter
 * returns the text unchanged when no alternative is set; otherwise it applies each keyword to the
 * text in turn, and each step works on the previous step's result.
 */
package melvetix.mobile.compliance

import java.util.Locale

import melvetix.mobile.models.ComplianceRules

class ComplianceTextFilter(private val complianceRules: ComplianceRules) {
  fun filter(text: String): String {
    return complianceRules.run {
      when {
        recreationalTerminologyAlternative == null || recreationalTerminologyAlternative.isBlank() -> text
        else -> processAlternativeRecreationalTerm(
          text,
          recreationalTerminologyAlternative
        )
      }
    }
  }

  private fun processAlternativeRecreationalTerm(text: String, alternative: String): String {
    // Only the first case-insensitive whole-word match of each keyword is replaced, so "rec" never
    // matches inside "recreational" or another word.
    return KEYWORDS_RECREATIONAL.fold(text) { acc, keyword ->
      // Decide whether to replace with a short or long form of the term.
      val replacement = when {
        keyword == "rec" && alternative == "Non-Medical" -> "Non-Med"
        else -> alternative
      }

      acc.replaceMatchingCasing(keyword, replacement)
    }
  }

  private fun String.replaceMatchingCasing(keyword: String, replacement: String): String {
    val index = Regex("\\b$keyword\\b", RegexOption.IGNORE_CASE).find(this)?.range?.first ?: -1

    return when {
      index == -1 -> this
      else -> {
        // For "Rec use" with "Non-Med", 'R' is uppercase and 'N' already is, so the result is
        // "Non-Med use".
        val matchedCasing = matchCasing(replacement, this[index])

        return replaceRange(index, index + keyword.length, matchedCasing)
      }
    }
  }

  /**
   * When the match starts uppercase, only the replacement's first letter is titlecased; otherwise
   * the whole replacement is lowercased, so "rec" with "Non-Med" gives "non-med".
   */
  private fun matchCasing(replacement: String, char: Char) = when {
        char.isUpperCase() -> when {
          replacement.first().isUpperCase() -> replacement
          replacement.isNotEmpty() -> replacement[0].titlecase() + replacement.substring(1)
          else -> replacement
        }
        else -> replacement.lowercase(Locale.ROOT)
      }
}

private val KEYWORDS_RECREATIONAL = arrayOf("recreational", "rec")
