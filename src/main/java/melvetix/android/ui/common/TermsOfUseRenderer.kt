/*
 * Builds a clickable sentence that ends in a terms-of-use link and, optionally, a privacy-policy
 * link. The setters change this instance and return it for chaining, so they must run before
 * withPrefix. withPrefix reads the current settings once and freezes the text into a Renderer, and
 * renderInto then puts that text on a TextView.
 */
package melvetix.android.ui.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

class TermsOfUseRenderer(private val context: Context) {

    private val termsOfUseText: String = context.getString(R.string.text_terms_of_use)
    private val privacyPolicyText: String = context.getString(R.string.text_privacy_policy)
    private var termsOfUseURL = ""
    private var privacyPolicyURL = ""
    private var showPrivacyPolicy = true

    fun withTermsOfUseURL(url: String): TermsOfUseRenderer {
        termsOfUseURL = url
        return this
    }

    fun withPrivacyPolicyURL(url: String): TermsOfUseRenderer {
        privacyPolicyURL = url
        return this
    }

    fun showPrivacyPolicy(show: Boolean): TermsOfUseRenderer {
        showPrivacyPolicy = show
        return this
    }

    fun withPrefix(@StringRes textResId: Int): Renderer {
        return withPrefix(context.getString(textResId))
    }

    /**
     * For the prefix "By continuing you agree to", the result is that prefix, a space, the terms
     * text, and then " and " plus the privacy text when it is enabled.
     */
    private fun withPrefix(text: String): Renderer {
        val renderedText = SpannableStringBuilder()
            .append(text)
            .append(" ")
            .append(renderTermsOfUseAndPrivacyPolicyText())
        return Renderer(renderedText)
    }

    private fun renderTermsOfUseAndPrivacyPolicyText(): Spannable {
        val renderedText = SpannableStringBuilder()
            .append(termsOfUseText, URLSpan(termsOfUseURL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (showPrivacyPolicy) {
            renderedText.append(" and ")
                .append(privacyPolicyText, URLSpan(privacyPolicyURL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        applyLinkTextAppearance(renderedText, R.style.TextAppearance_Botanic_XSmall)
        return renderedText
    }

    private fun applyLinkTextAppearance(text: Spannable, @StyleRes textAppearanceResId: Int) {
        // The search runs on the link text before any prefix is joined to it. The privacy offset
        // is used only when that text was appended.
        val spanStartText1 = text.indexOf(termsOfUseText)
        val spanStartText2 = text.indexOf(privacyPolicyText)

        text.setSpan(
            TextAppearanceSpan(context, textAppearanceResId),
            spanStartText1,
            spanStartText1 + termsOfUseText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (showPrivacyPolicy) {
            text.setSpan(
                TextAppearanceSpan(context, textAppearanceResId),
                spanStartText2,
                spanStartText2 + privacyPolicyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    class Renderer(private val renderedText: Spannable) {

        fun renderInto(textView: TextView) {
            // Without LinkMovementMethod the URLSpans are still drawn, but taps on them are not
            // handled.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = renderedText
        }
    }
}
