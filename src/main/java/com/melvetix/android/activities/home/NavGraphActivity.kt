/*
 * Hosts one navigation graph and starts it at the destination id given in the launch intent,
 * optionally with a bundle of start arguments. If no usable id is found, it logs the intent
 * details and finishes without building a graph. navController is set only in setupView, so the
 * NavControllerProvider must not be queried before onCreate has run.
 */
package com.melvetix.android.activities.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melvetix.android.R
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.navigation.NavControllerProvider
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.mobile.logging.Logger
import toothpick.Scope

class NavGraphActivity : TheseusBaseActivity() {
  private lateinit var navController: NavController

  // Accepts the destination ID either as an Int extra or as a numeric String extra.
  private val fragmentId: Int? by lazy {
    // Example: an Int extra 5 or a String extra "5" both give 5, while "abc" gives null and the
    // activity finishes.
    if (intent.hasExtra(Companion.DESTINATION_ID)) {
      intent.extras?.let { extras ->
        extras.get(Companion.DESTINATION_ID) as? Int
          ?: extras.getString(Companion.DESTINATION_ID)?.toIntOrNull()
      }
    } else null
  }

  private val logger = Logger.withContext("NavGraphActivity")

  /**
   * The lambda reads navController when it is called, so calling it before setupView throws
   * UninitializedPropertyAccessException.
   */
  override fun getNavControllerProvider(): NavControllerProvider =
    NavControllerProvider { navController }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.nav_graph_activity)

    setupView()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)

    // Installed after the base modules so this activity's scope also gets the authenticated
    // bindings.
    scope.installModules(AuthenticatedActivityModule())
  }

  private fun setupView() {
    // Copied into a local because a lazy delegated property cannot be smart-cast from Int? to Int.
    val fragmentId = fragmentId
    if (fragmentId == null) {
      logMissingDestinationId()
      // Returning here leaves navController uninitialized, so nothing after this may use it.
      finish()
      return
    }

    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_graph_fragment_container) as NavHostFragment
    navController = navHostFragment.navController

    val navInflater = navController.navInflater
    val graph = navInflater.inflate(R.navigation.main_graph)
    // The start destination must be changed before setGraph, otherwise the graph would open at its
    // default start.
    graph.setStartDestination(fragmentId)

    // Null when no arguments were passed, in which case the start destination gets no arguments.
    val startDestinationArguments = intent.getBundleExtra(Companion.DESTINATION_ARGS)
    navController.setGraph(graph, startDestinationArguments)
  }

  /**
   * Records how the activity was launched and the raw destination value with its type, so a wrong
   * type such as a Long or a non-numeric String can be seen.
   */
  private fun logMissingDestinationId() {
    val action = intent.action
      val callingActivity = callingActivity?.flattenToShortString()
      val referrer = referrer?.toString()
      val bundleKeys = intent.extras?.keySet()?.toList()
      val rawDestinationIdValue = intent.extras?.get(DESTINATION_ID)
    logger.error(buildString {
      append("Missing DESTINATION_ID in launch intent; finishing activity. ")
      append("action=")
      append(action)
      append(", callingActivity=")
      append(callingActivity)
      append(", referrer=")
      append(referrer)
      append(", extras=")
      append(bundleKeys)
      append(", rawDestinationIdValue=")
      append(rawDestinationIdValue)
      append(" (")
      append(rawDestinationIdValue?.javaClass?.simpleName)
      append(")")
    })
  }

  companion object {
    /** The argument key for the [Int] nav control destination ID the activity should launch to. */
    const val DESTINATION_ID = "destination_id"
    /**
     * The argument key for the [Bundle] of extra arguments that should be passed to the nav control
     * graph for the launching destination ID.
     */
    const val DESTINATION_ARGS = "destination_args"
  }
}
