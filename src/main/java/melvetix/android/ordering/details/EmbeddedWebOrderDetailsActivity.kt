package melvetix.android.ordering.details

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import melvetix.android.core.ui.TheseusBaseActivity

class EmbeddedWebOrderDetailsActivity : TheseusBaseActivity() {

  lateinit var viewModel: EmbeddedWebOrderDetailsViewModel

  private var containerId = View.NO_ID

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The container is built in code, so it needs a generated id for the fragment transaction to
    // target, kept across recreation so a restored fragment finds its container.
    val fragmentContainer = FrameLayout(this).apply {
      id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
        ?: View.generateViewId()
    }
    containerId = fragmentContainer.id

    setContentView(fragmentContainer)

    // Intent extras become the fragment's arguments, which carry "reservationId".
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(fragmentContainer.id, EmbeddedWebOrderDetailsFragment().apply { arguments = intent.extras })
        .commit()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_CONTAINER_ID, containerId)
  }

  private companion object {
    const val KEY_CONTAINER_ID = "fragmentContainerId"
  }
}
