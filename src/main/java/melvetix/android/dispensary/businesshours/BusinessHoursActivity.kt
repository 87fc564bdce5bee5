package melvetix.android.dispensary.businesshours

import android.os.Bundle
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.dispensary.databinding.ActivityBusinessHoursBinding
import melvetix.android.dispensary.ext.handleMissingDispensaryScope
import melvetix.android.ui.botanic.compose.setBotanicContent
import toothpick.Scope
import toothpick.Toothpick

/** Shows business hours for a dispensary */
class BusinessHoursActivity : TheseusBaseActivity() {

  /**
   * Must be assigned before onCreate composes BusinessHours, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: BusinessHoursViewModel

  // Read lazily from the launching intent's extras; null when absent or not a String
  private val dispensaryScopeId: String? by lazy {
    intent.extras?.get("dispensary_scope_id") as? String
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityBusinessHoursBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)

    binding.composeView.setBotanicContent { BusinessHours(viewModel) }
  }

  /**
   * Opens the chain application, then the dispensary scope named by the extra, then this activity;
   * the missing-scope check runs only after the chain is opened.
   */
  override fun onCreateScope(savedInstanceState: Bundle?): Scope =
    Toothpick.openScopes(application, dispensaryScopeId, this).also {
      // Early exit if scope not found
      handleMissingDispensaryScope(dispensaryScopeId)
    }
}
