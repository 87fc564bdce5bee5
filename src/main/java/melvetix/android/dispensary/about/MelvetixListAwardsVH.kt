/*
 * Renders each bound awards model as a list item by drawing the awards stack inside the Botanic
 * theme, passing it only the model's award strings.
 */
package melvetix.android.dispensary.about

import android.view.ViewGroup

import androidx.compose.runtime.Composable

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.compose.ComposeMappingViewHolder
import melvetix.android.ui.botanic.compose.BotanicTheme

/**
 * VH displaying the stack of Melvetix List awards.
 */
class MelvetixListAwardsVH(parent: ViewGroup) : ComposeMappingViewHolder<MelvetixListAwardsVM>(parent) {
    @Composable
    override fun Content(vm: MelvetixListAwardsVM, subject: PublishSubject<Any>) {
        BotanicTheme {
            MelvetixListAwardsStack(awards = vm.awards)
        }
    }
}
