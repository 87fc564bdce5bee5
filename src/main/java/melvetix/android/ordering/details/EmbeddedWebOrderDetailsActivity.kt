package melvetix.android.ordering.details

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import melvetix.android.core.ui.TheseusBaseActivity

class EmbeddedWebOrderDetailsActivity : TheseusBaseActivity() {

  lateinit var viewModel: EmbeddedWebOrderDetailsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The container is built in code, so it needs a generated id for the fragment transaction to
    // target.
    val fragmentContainer = FrameLayout(this).apply {
      id = View.generateViewId()
    }

    setContentView(fragmentContainer)

    // Intent extras become the fragment's arguments, which carry "reservationId".
    supportFragmentManager.beginTransaction()
      .add(fragmentContainer.id, EmbeddedWebOrderDetailsFragment().apply { arguments = intent.extras })
      .commit()
  }
}
