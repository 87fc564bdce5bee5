/*
 * Finds the Toothpick scope for a context by unwrapping theme wrappers down to their base context.
 */
package melvetix.android.core

import android.content.Context
import android.view.ContextThemeWrapper

import toothpick.Scope
import toothpick.Toothpick

@PublishedApi
internal object ContextScopeFinder {
    fun findScope(context: Context): Scope {
        // Matches the exact class, so subclasses of either wrapper fall to the else branch and
        // open a scope on themselves.
        return when (context::class.java) {
            ContextThemeWrapper::class.java -> (context as ContextThemeWrapper).baseContext.let(::findScope)
            androidx.appcompat.view.ContextThemeWrapper::class.java -> (context as androidx.appcompat.view.ContextThemeWrapper).baseContext.let(::findScope)
            else -> Toothpick.openScope(context)
        }
    }
}
