/*
 * Hosts a MenuItemFragment under a toolbar, giving it this activity's intent extras as its
 * arguments. onCreateScope adds AuthenticatedActivityModule to the scope built by the base class.
 * onCreate then inflates the binding, sets up the toolbar and its title-visibility threshold,
 * clears the title and puts the fragment in the container.
 */
package melvetix.android.dispensary.menu.itemdetail

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.ToolbarTitleVisibilityBehavior
import melvetix.android.core.ui.ext.dpToPx
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemActivityBinding
import toothpick.Scope

class MenuItemActivity : TheseusBaseActivity() {

    private lateinit var viewBinding: MenuItemActivityBinding

    override fun onCreateScope(savedInstanceState: Bundle?): Scope {
        val scope = super.onCreateScope(savedInstanceState)
        // The module is installed on the scope returned by super, so its bindings sit alongside
        // the base bindings in the same scope.
        scope.installModules(AuthenticatedActivityModule())
        return scope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = MenuItemActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        setupBehavior()
        title = null
        val fragment = MenuItemFragment().apply {
            // The extras are handed over as they are; if the intent has none, the fragment's
            // arguments stay null.
            arguments = intent.extras
        }
        // This runs on every onCreate, including recreation, so each time a new fragment replaces
        // whatever the container held.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.menu_item_container, fragment)
            .commit()
    }

    @SuppressWarnings("MagicNumber")
    private fun setupBehavior() {
        (viewBinding.menuItemContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
            if (it is ToolbarTitleVisibilityBehavior) {
                // The threshold is only set when the container's layout params are
                // CoordinatorLayout params whose behavior is a ToolbarTitleVisibilityBehavior;
                // otherwise nothing changes.
                it.visibilityThreshold = dpToPx(72f).toInt()
            }
        }
    }
}
