/*
 * Base view holder that the adapter binds with a model, its shared event subject and any diff
 * payloads. The internal bind connects the holder's own eventsV2 subject to the adapter's subject,
 * stamping each analytics event with the bound position. It then sends the call to a full or
 * partial bind. Subclasses implement the two-argument bind and can override partialBind,
 * fulfillDependencies and the window hooks.
 */
package melvetix.android.core.ui.rv

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ContextScopeFinder
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.reporting.analytics.LegacyBaseEvent
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.ext.HasContext
import melvetix.android.core.ui.ext.bindView
import melvetix.android.core.ui.ext.inflate
import melvetix.android.core.ui.ext.nullableBindView
import toothpick.Scope

abstract class MappingViewHolder<T>(view: View) : RecyclerView.ViewHolder(view), HasContext {

    constructor(parent: ViewGroup, @LayoutRes layout: Int) : this(parent.inflate(layout))

    override val ctx: Context by lazy { itemView.context }

    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    val resourceProvider: ResourceProvider by lazy {
        // Looked up through the context's scope on first use, not from the scope passed to
        // fulfillDependencies.
        ContextScopeFinder.findScope(ctx).getInstance(ResourceProvider::class.java)
    }

    val localeProvider: LocaleProvider by lazy {
        ContextScopeFinder.findScope(ctx).getInstance(LocaleProvider::class.java)
    }

    val resources: Resources = itemView.resources
    val eventsV2 = PublishSubject.create<Any>()

    open fun bind(viewModel: T, events: PublishSubject<Any>, payloads: List<Any>) {
        // Each payload is treated as the previous model, so with several payloads partialBind runs
        // once for each.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                @Suppress("UNCHECKED_CAST")
                partialBind(viewModel, payload as T, events)
            }
        } else {
            bind(viewModel, events)
        }
    }

    internal fun bind(
        viewModel: T,
        events: PublishSubject<Any>,
        payloads: List<Any>,
        position: Int
    ) {
        // Clearing first drops the forwarding set up by an earlier bind, so events carry only the
        // latest position.
        disposables.clear()
        disposables += eventsV2.subscribeWithOnNext { event ->
            if (event is BaseEvent) {
                // The position is added only when absent, so an event object reused across binds
                // keeps its first position.
                if (!event.analyticsPayload.data.containsKey("position")) {
                    event.analyticsPayload.data["position"] = position
                }
            }

            if (event is LegacyBaseEvent) {
                if (!event.analyticsPayload.data.containsKey("position")) {
                    event.analyticsPayload.putData("position", position)
                }
            }

            events.onNext(event)
        }
        // Subclasses receive eventsV2, not the adapter's subject, so their events pass through the
        // position stamping above.
        bind(viewModel, eventsV2, payloads)
    }

    open fun partialBind(
        viewModel: T,
        oldViewModel: T,
        events: PublishSubject<Any>
    ) {
        // By default a partial bind is a full bind that ignores oldViewModel.
        bind(viewModel, events)
    }

    abstract fun bind(
        viewModel: T,
        events: PublishSubject<Any>
    )

    fun <V : View> bind(@IdRes idRes: Int): Lazy<V> = bindView(idRes)

    fun <V : View> nullableBind(@IdRes idRes: Int): Lazy<V?> = nullableBindView(idRes)

    open fun fulfillDependencies(scope: Scope) {}

    open fun onAttachedToWindow(viewModel: T, position: Int) {}

    open fun onDetachedFromWindow() {}
}
