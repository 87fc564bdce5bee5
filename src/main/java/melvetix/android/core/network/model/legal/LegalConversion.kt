/*
 * Converts terms DTOs to domain Terms, replacing a null version with 0 and a null country with
 * empty text.
 */
package melvetix.android.core.network.model.legal

import melvetix.android.core.model.legal.Terms

fun TermsDTO.toTerms(): Terms {
  return Terms(version = version ?: 0, country = country.orEmpty())
}
