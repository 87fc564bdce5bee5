package com.melvetix.android.navigation

import melvetix.android.core.ext.newModule
import melvetix.android.nav.NavigationRouter
import toothpick.config.Module

/**
 * Binds the router interface to MelvetixAppRouter as one instance per scope.
 */
fun navigationModule(): Module = newModule {
    bind(NavigationRouter::class.java).to(MelvetixAppRouter::class.java).singletonInScope()
}
