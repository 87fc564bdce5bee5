/*
 * Shows the finder screen by placing a finder fragment in the layout's container. newIntent writes
 * any FinderArguments into the launching intent, and those extras then seed a newly built
 * fragment.
 */
package melvetix.android.finder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.finder.databinding.FinderActivityBinding
import melvetix.android.nav.arguments.FinderArguments

class FinderActivity : TheseusBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(FinderActivityBinding.inflate(layoutInflater)) {
            setContentView(root)
            supportActionBar?.elevation = 0f
            supportFragmentManager.beginTransaction()
                .replace(finderFragmentContainer.id, getOrCreateFinderFragment(), "finder-fragment")
                .commit()
        }
    }

    private fun getOrCreateFinderFragment(): Fragment {
        // Reuses the fragment the manager already holds under this tag, such as one restored after
        // recreation, and only otherwise builds one from the intent extras.
        return supportFragmentManager.findFragmentByTag("finder-fragment") ?: FinderFragment.newInstance(intent.extras)
    }

    companion object {
        fun newIntent(context: Context, args: FinderArguments? = null): Intent {
            return Intent(context, FinderActivity::class.java).apply {
                args?.writeTo(this)
            }
        }
    }
}
