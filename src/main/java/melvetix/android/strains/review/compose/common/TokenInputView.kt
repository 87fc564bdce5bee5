/*
 * A wrapping container of checkbox tokens that tracks which labels are checked. setTokens rebuilds
 * every token from scratch. After that, each tap updates checkedTokenSet before
 * tokenCheckedChangeListener is called, so the listener already sees the new checkedTokens.
 */
package melvetix.android.strains.review.compose.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import melvetix.android.core.ext.replaceWith
import melvetix.android.core.ui.ext.bind
import melvetix.android.strains.R
import java.util.LinkedHashSet
import java.util.Locale

class TokenInputView : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
        : super(context, attrs) {
        inflate(context, R.layout.token_input_view, this)
    }

    private fun createTokenView(label: String, isChecked: Boolean): CheckBox {
        val tokenView = CheckBox(
            context,
            null,
            0,
            R.style.StrainComposeReview_CheckBox
        ).apply {
            // Only the shown text is lowercased. Sets and callbacks keep the original label, so
            // "Sweet" shows as "sweet" while checkedTokens holds "Sweet".
            text = label.lowercase(Locale.US)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The initial state is set before any listener is attached, so it fires no callback.
            // This is why addToken records checked tokens in the set itself.
            this.isChecked = isChecked
        }
        return tokenView
    }

    fun setTokens(tokens: Set<String>, selectedTokens: Set<String>) {
        // checkedTokenSet is cleared here and refilled with the labels found in selectedTokens.
        tokenLayout.removeAllViews()
        checkedTokenSet.clear()
        tokens.forEach { addToken(it, selectedTokens.contains(it)) }
        // builtInTokens is refreshed from the tokens passed here.
        builtInTokens.replaceWith(tokens)
    }

    /**
     * A copy in insertion order. Example: with tokens {a,b,c} and selected {c}, a later check of a
     * gives [c, a]. Unchecking and rechecking a token moves it to the end.
     */
    val checkedTokens: List<String> get() = checkedTokenSet.toList()

    private fun addToken(label: String, isChecked: Boolean): CheckBox {
        val tokenView = createTokenView(label, isChecked)
        tokenView.setOnCheckedChangeListener { chip, newState: Boolean ->
            chip.requestLayout()
            onTokenCheckedChange(label, newState)
        }
        tokenLayout.addView(tokenView)
        if (isChecked) {
            checkedTokenSet.add(label)
        }
        return tokenView
    }

    private fun onTokenCheckedChange(token: String, isChecked: Boolean) {
        if (isChecked) {
            checkedTokenSet.add(token)
        }
        else {
            checkedTokenSet.remove(token)
        }
        tokenCheckedChangeListener?.invoke(token, isChecked)
    }

    var tokenAddedListener: ((option: String, isChecked: Boolean) -> Unit)? = null
    var tokenCheckedChangeListener: ((option: String, isChecked: Boolean) -> Unit)? = null

    private val tokenLayout: ViewGroup by bind(R.id.token_layout)
    /**
     * The checked labels, in the order they were checked. It is cleared on every setTokens and
     * changed only through token taps.
     */
    private val checkedTokenSet = LinkedHashSet<String>()
    private val builtInTokens = LinkedHashSet<String>()
}
