package melvetix.android.ui.strain.effects

import melvetix.android.ui.strain.common.EffectIcons

/**
 * MVVM view model for displaying StrainEffect instances as text with effect icon drawables.
 */
class StrainEffectViewModel(
  val effect: String,
  val iconResId: Int? = EffectIcons.getIconResId(effect)
)
