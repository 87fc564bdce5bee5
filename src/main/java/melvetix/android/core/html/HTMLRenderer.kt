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
        val ss = SpannableString.valueOf(rendered)
        val spans = ss.getSpans(0, ss.length, URLSpan::class.java)
        spans.forEach { span ->
            val start = ss.getSpanStart(span)
            val end = ss.getSpanEnd(span)
            val spanFlags = ss.getSpanFlags(span)
            // Start, end and flags must be read before removal. Once the span is removed, its
            // position can no longer be looked up.
            ss.removeSpan(span)
            val patchedSpan = MelvetixURLSpan(span.url)
            ss.setSpan(patchedSpan, start, end, spanFlags)
        }
        // Copies the result into an immutable Spanned, so callers cannot change the patched spans.
        return SpannedString.valueOf(ss)
    }
}
