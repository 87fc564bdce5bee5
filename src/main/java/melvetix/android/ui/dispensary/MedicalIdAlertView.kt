/*
 * A FrameLayout that inflates its medical ID alert layout into itself when constructed, and can be
 * built from code or from XML.
 */
package melvetix.android.ui.dispensary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import melvetix.android.core.ext.layoutInflater
import melvetix.android.ui.dispensary.databinding.MedicalIdAlertViewBinding

class MedicalIdAlertView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  init {
    // With attachToRoot set to true, the inflated views become children of this view; the binding
    // itself is not kept.
    MedicalIdAlertViewBinding.inflate(context.layoutInflater, this, true)
  }
}
