package melvetix.android.menu.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import melvetix.android.core.ext.toCurrencyString

class PriceTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) :
  AppCompatTextView(context, attrs) {

  /**
   * Returns Spannable of price value with smaller size superscript text for the leading
   * currency symbol and the price cents
   */
  private fun decoratePriceText(priceString: String): Spannable {
    // The currency symbol and the cents are drawn at half the current text size.
    val absoluteSize = (textSize / 2).toInt()
    // the decimal point is dropped; the cents are set apart by the spans instead
    val strippedPriceDollaredString = priceString.replace(".", "")
    val spannableString = SpannableString(strippedPriceDollaredString)
    // Assumes the currency symbol is a single character at index 0.
    spannableString.setSpan(
      AbsoluteSizeSpan(absoluteSize),
      0,
      1,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Assumes exactly two cent digits at the end. For example, "$12.50" becomes "$1250", with "$"
    // and "50" shrunk and raised.
    spannableString.setSpan(
      AbsoluteSizeSpan(absoluteSize),
      strippedPriceDollaredString.length - 2,
      strippedPriceDollaredString.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      SuperscriptSpan(),
      strippedPriceDollaredString.length - 2,
      strippedPriceDollaredString.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
  }

  fun setPrice(price: Double?) {
    // A null price clears the text.
    text = price?.toCurrencyString()?.let { decoratePriceText(it) }
  }
}
