/*
 * Disposable-effect result that clears the given CompositeDisposable on disposal, leaving the
 * container reusable.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.disposables.CompositeDisposable

internal class ClearOnDispose(
  private val disposables: CompositeDisposable,
) : DisposableEffectResult {
  override fun dispose() = disposables.clear()
}
