/*
 * Fetches a T from the scope that ContextScopeFinder locates for ctx.
 */
package melvetix.android.core.ui.ext

import melvetix.android.core.ContextScopeFinder

inline fun <reified T> HasContext.injectInstance() : T
{
	val scope = ContextScopeFinder.findScope(ctx)
	return scope.getInstance(T::class.java)
}
