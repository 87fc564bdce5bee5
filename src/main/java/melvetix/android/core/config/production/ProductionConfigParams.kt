/*
 * Maps each environment-specific setting to its production string resource, mirroring the
 * integration object member for member. It is the default set: the provider returns it when the
 * mode is absent, null, "Production" or any unrecognised value, and it inherits the interface's
 * client ID and deeplink.
 */
package melvetix.android.core.config.production

import melvetix.android.core.config.CoreConfigParams
import melvetix.android.core.config.R

object ProductionConfigParams : CoreConfigParams {

    override val apiMelvetixApi2: Int get() = R.string.production_api_melvetix_api2
    override val apiMelvetixVnext: Int get() = R.string.production_api_melvetix_vnext
    override val apiMelvetixReservations: Int get() = R.string.production_api_melvetix_reservations
    override val apiMelvetixWeb: Int get() = R.string.production_api_melvetix_web
    override val valueMelvetixTokenUrl: Int get() = R.string.production_value_melvetix_token_url
    override val valueMelvetixAuthUrl: Int get() = R.string.production_value_melvetix_auth_url

    override val apiThumborBase: Int get() = R.string.production_api_thumbor_base
    override val keyThumborKey: Int get() = R.string.production_key_thumbor_key

    override val apiMelvetix: Int get() = R.string.production_api_melvetix
}
