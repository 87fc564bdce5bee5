/*
 * Shows an error message with a retry button and reports each retry tap two ways: through the
 * optional callback and through the stream from observeRetry. The callback runs before the stream
 * emits. Hiding the button through showRetryButton also removes it from layout.
 */
package melvetix.android.core.ui.botanic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.bind

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var retryClickListener: (() -> Unit)? = null

    private val errorMessageTextView: TextView by bind(R.id.error_message)
    private val retryButton: Button by bind(R.id.retry_button)

    /**
     * Nothing here ever completes this subject, so observeRetry subscribers stay subscribed until
     * they dispose.
     */
    private val retryClickSubject: Subject<Unit> = PublishSubject.create()

    /**
     * The setter reapplies visibility on every assignment, even when the value is unchanged. False
     * uses GONE rather than INVISIBLE, so the hidden button takes no space.
     */
    var showRetryButton: Boolean = true
        set(value) {
            field = value
            onShowRetryButtonChanged()
        }

    init {
        // Inflation comes first so the retry button exists in the hierarchy before its listener is
        // attached.
        inflate(context, R.layout.botanic_error_view, this)
        retryButton.setOnClickListener {
            retryClickListener?.invoke()
            retryClickSubject.onNext(Unit)
        }
    }

    fun setErrorMessage(@StringRes resId: Int) = errorMessageTextView.setText(resId)

    fun setErrorMessage(message: String) = errorMessageTextView.setText(message)

    fun observeRetry(): Observable<Unit> = retryClickSubject

    private fun onShowRetryButtonChanged() {
        retryButton.visibility = if (showRetryButton) View.VISIBLE else View.GONE
    }
}
