/*
 * Carries one flag that tells the delivery list screen whether to open the address form at once.
 * The flag can be read from an Intent or a Bundle, and writing to an Intent goes through the
 * Bundle path; a missing extra reads as false.
 */
package melvetix.android.nav.arguments

import android.content.Intent
import android.os.Bundle

private const val EXTRA_AUTO_SHOW_ADDRESS_FORM = "auto_show_address_form"

data class DeliveryListArguments(
  val autoShowAddressForm: Boolean = false
) : NavigationArguments {

  constructor(
    intent: Intent
  ) : this(
    autoShowAddressForm = intent.getBooleanExtra(
      EXTRA_AUTO_SHOW_ADDRESS_FORM,
      false
    )
  )

  constructor(
    bundle: Bundle
  ) : this(
    autoShowAddressForm = bundle.getBoolean(
      EXTRA_AUTO_SHOW_ADDRESS_FORM,
      false
    )
  )

  override fun writeTo(
    intent: Intent,
  ) {
    val bundle = Bundle()
    writeTo(bundle)
    intent.putExtras(bundle)
  }

  override fun writeTo(
    bundle: Bundle
  ) {
    bundle.putBoolean(
      EXTRA_AUTO_SHOW_ADDRESS_FORM,
      autoShowAddressForm
    )
  }
}
