/*
 * Builds the adapter for a horizontally scrolling block. On construction it injects its fields
 * from the scope found for the given context, then registers how card view models become views.
 * The flag is read right after injection, so the order in init matters. The small card layout is
 * picked once, so a changed flag only affects adapters created afterwards.
 */
package melvetix.android.home.block

import android.content.Context

import javax.inject.Inject

import melvetix.android.core.ContextScopeFinder
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.home.CardType
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.home.HomeRemoteConfig
import melvetix.android.home.R
import melvetix.android.home.block.card.CardVH
import melvetix.android.home.block.card.CardVM

import toothpick.Toothpick

class SideScrollBlockAdapter(context: Context, cardType: CardType) : MappingAdapter() {
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var homeRemoteConfig: HomeRemoteConfig
    init {
        Toothpick.inject(this, ContextScopeFinder.findScope(context))

        val smallCardLayout = if (homeRemoteConfig.getCardLayoutsEnabled())
            R.layout.home_small_card_wrapped
        else
            R.layout.home_small_card

        // Only SMALL, SPOTLIGHT and LARGE_SPOTLIGHT register a CardVM factory here, each with the
        // small layout. Any other card type registers nothing.
        when (cardType) {
            CardType.SMALL -> registerFactory(
                    MappingAdapter.SimpleFactoryResource(::CardVH, smallCardLayout),
                    CardVM::class.java)
            CardType.SPOTLIGHT -> registerFactory(
                    MappingAdapter.SimpleFactoryResource(::CardVH, smallCardLayout),
                    CardVM::class.java)
            CardType.LARGE_SPOTLIGHT -> registerFactory(
                    MappingAdapter.SimpleFactoryResource(::CardVH, smallCardLayout),
                    CardVM::class.java)
            else -> {
            }
        }
    }
}
