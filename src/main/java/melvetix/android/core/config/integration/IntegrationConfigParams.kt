/*
 * Maps each environment-specific setting to its integration string resource. Every getter returns
 * a fixed resource ID, so the object holds no state; the client ID and redirect deeplink come from
 * the interface defaults, shared with production. The provider returns this object only when the
 * stored mode is "Integration".
 */
package melvetix.android.core.config.integration

import melvetix.android.core.config.CoreConfigParams
import melvetix.android.core.config.R

object IntegrationConfigParams : CoreConfigParams {

    override val apiMelvetixApi2: Int get() = R.string.integration_api_melvetix_api2
    override val apiMelvetixVnext: Int get() = R.string.integration_api_melvetix_vnext
    override val apiMelvetixReservations: Int get() = R.string.integration_api_melvetix_reservations
    override val apiMelvetixWeb: Int get() = R.string.integration_api_melvetix_web
    override val valueMelvetixTokenUrl: Int get() = R.string.integration_value_melvetix_token_url
    override val valueMelvetixAuthUrl: Int get() = R.string.integration_value_melvetix_auth_url

    override val apiThumborBase: Int get() = R.string.integration_api_thumbor_base
    override val keyThumborKey: Int get() = R.string.integration_key_thumbor_key

    override val apiMelvetix: Int get() = R.string.integration_api_melvetix
}
