/*
 * Tax entry with nullable fields, read through a Moshi-generated JSON adapter.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxDTO(val category: String?, val amountCents: Long?)
