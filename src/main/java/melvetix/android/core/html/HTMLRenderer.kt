/*
 * Converts the HTML string into a Spanned, then swaps each URLSpan it contains for a
 * MelvetixURLSpan with the same URL, keeping the span's range and flags.
 */
package melvetix.android.core.html

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.URLSpan

/**
 * Renders HTML text, replacing every [URLSpan] with a [MelvetixURLSpan] for the same URL.
 */
class HTMLRenderer(
    val text: String
) {

    fun renderHTML(): Spanned {
        val rendered = Html.fromHtml(text)
        val spannableString = SpannableString.valueOf(rendered)
        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        // Start, end and flags are read before removeSpan, because a detached span no longer
        // reports its position; the replacement then covers the same characters.
        spans.forEach { span ->
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            val spanFlags = spannableString.getSpanFlags(span)
            spannableString.removeSpan(span)
            val patchedSpan = MelvetixURLSpan(span.url)
            spannableString.setSpan(patchedSpan, start, end, spanFlags)
        }
        return SpannedString.valueOf(spannableString)
    }
}
