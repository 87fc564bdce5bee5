/*
 * Fetches the compliance rules for one region and subregion from the consumer API. The JSON
 * ruleset reply is decoded and mapped to domain rules.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.models.dispensary.ComplianceRulesetDTO
import melvetix.mobile.networking.models.dispensary.toComplianceRules

class LegalEndpoint(
    private val consumerApiClient: ConsumerApiClient,
) {
    suspend fun getComplianceRules(
        regionCode: String,
        subregionCode: String,
    ) = consumerApiClient.get("/compliance/rulesets") {
        // Both codes are sent exactly as given, without any checks.
        url.parameters.append("region_code", regionCode)
        url.parameters.append("subregion_code", subregionCode)
    }.body<ComplianceRulesetDTO>().toComplianceRules()
}
