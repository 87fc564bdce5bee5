/*
 * Binds one ViewModelCoroutineScope instance on Dispatchers.Default, created when the module is
 * built, for every scope that installs the module.
 */
package melvetix.android.core.ui

import kotlinx.coroutines.Dispatchers

import melvetix.android.core.coroutines.ViewModelCoroutineScope

import toothpick.config.Module

/**
 * Common module for fragments.
 */
internal class FragmentModule: Module() {

	init {
		bind(ViewModelCoroutineScope::class.java)
			.toInstance(ViewModelCoroutineScope(Dispatchers.Default))
	}
}
