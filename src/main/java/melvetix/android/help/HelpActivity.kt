/*
 * Supplies a new HelpFragment as the fragment this container activity shows.
 */
package melvetix.android.help

import androidx.fragment.app.Fragment
import melvetix.android.core.ui.activity.FragmentContainerActivity

class HelpActivity : FragmentContainerActivity() {

    override fun onCreateFragment(): Fragment {
        return HelpFragment()
    }
}
