package melvetix.android.core.ui.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import melvetix.android.core.ui.R
import melvetix.android.core.ui.TheseusBaseActivity

/**
 * A very simple activity that can be extended to host a single fragment. The fragment is inflated
 * using [onCreateFragment].
 */
abstract class FragmentContainerActivity : TheseusBaseActivity() {

    /**
     * Subclasses that override onCreate must call this so the layout and the fragment are set up.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout supplies R.id.fragment_container, which the transaction below needs as its
        // target.
        setContentView(R.layout.fragment_container_activity)
        // This runs only on first creation; on recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, onCreateFragment())
                .commit()
        }
    }

    abstract fun onCreateFragment(): Fragment
}
