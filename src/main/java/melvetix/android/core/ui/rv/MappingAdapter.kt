/*
 * Drives a RecyclerView from a flat list of MappingModel items, choosing a view holder factory by
 * each item's exact runtime class. Factories are registered first, and each one gets the next
 * integer view type. getItemViewType looks up the item's class to get that type, and
 * onCreateViewHolder uses it as an index into the factory list. Every holder forwards its events
 * into one shared PublishSubject, which also drives tap logging while an AnalyticsContext exists
 * and the adapter is attached. Impressions are logged as holders attach to the window, either at
 * once or held in a queue until dequeueAnalyticsImpressions runs.
 */
package melvetix.android.core.ui.rv

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.replaceWith
import melvetix.android.core.reporting.analytics.AnalyticsPayload
import melvetix.android.core.reporting.analytics.LegacyAnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.logging.Logger
import toothpick.Lazy
import toothpick.Scope

open class MappingAdapter(
    private val scope: Scope,
    val mappingLogger: Lazy<MappingViewHolderLogger> =
        scope.getLazy(MappingViewHolderLogger::class.java),
    val resourceProvider: ResourceProvider = scope.getInstance(ResourceProvider::class.java)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logger = Logger.withContext("MappingAdapter")
    /**
     * Resolved once. If the scope cannot supply it, the failure leaves this null, and that turns
     * off every v2 tap and impression path below.
     */
    private val analyticsContext: AnalyticsContext? =
        kotlin.runCatching { scope.getInstance(AnalyticsContext::class.java) }.getOrNull()
    /**
     * This is a var so setEventsSubject can swap it. Holders bound earlier keep forwarding into
     * the subject they were last bound with.
     */
    private var events: PublishSubject<Any> = PublishSubject.create()
    private val items = mutableListOf<MappingModel<Any>>()
    private val factories = mutableListOf<Factory<*>>()
    /**
     * Keyed by exact class, not by supertype. A subclass of a registered class throws in
     * getItemViewType unless it is registered itself.
     */
    private val classToViewType: MutableMap<Class<*>, Int> = linkedMapOf()
    private val logEventQueue = mutableListOf<AnalyticsPayloadV2>()
    /**
     * init replaces this with the tap subscription when analyticsContext exists. Disposing it on
     * detach is how onAttachedToRecyclerView knows it must subscribe again.
     */
    private var analyticsDisposable: Disposable = Disposables.empty()
    private var shouldQueueAnalyticsEvents = false
    /**
     * Turn this off if you would like to manually log impressions.
     */
    var enableAutomaticImpressions = true

    init {
        if (analyticsContext != null) {
            logTapEvents()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Resubscribes only after a detach has disposed the subscription, so the first attach
        // after init does not create a second tap subscription.
        if (analyticsContext != null && analyticsDisposable.isDisposed) {
            logTapEvents()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This pauses tap logging; onAttachedToRecyclerView subscribes it again.
        analyticsDisposable.dispose()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both casts assume the holder came from onCreateViewHolder here; any other holder type
        // throws ClassCastException.
        onBindViewHolder(holder as MappingViewHolder<*>, position, payloads as List<Any>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as MappingViewHolder<*>, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as MappingViewHolder<*>)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetachedFromWindow(holder as MappingViewHolder<*>)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val itemClass = item::class.java
        // Example: registering A and then B maps A to 0 and B to 1; an item of unregistered class
        // C throws here.
        return classToViewType[itemClass]
            ?: throw RuntimeException("Unable to get Factory for ${itemClass.canonicalName}!")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        // viewType is the index that registerFactory assigned, so the factory list must keep its
        // order and size.
        val factory = factories[viewType]
        val viewHolder = factory.createViewHolder(parent)
        // The holder receives the adapter's scope before it is bound for the first time.
        viewHolder.fulfillDependencies(scope)
        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    open fun onBindViewHolder(
        holder: MappingViewHolder<*>,
        position: Int,
        payloads: List<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as MappingViewHolder<Any>
        val boundItem = items[position]
        // Goes through the internal bind overload, which stamps this position onto events before
        // forwarding them to the shared subject.
        viewHolder.bind(boundItem, events, payloads, position)
    }

    open fun onViewAttachedToWindow(holder: MappingViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        @Suppress("UNCHECKED_CAST")
        holder as MappingViewHolder<Any>

        // NO_POSITION means the holder has no current item, so neither the impression nor the
        // holder's attach hook runs.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // getItem is open, so a subclass can change which model is reported for this position.
        val item = getItem(position)

        // This runs on every attach, so an item scrolled out and back into view logs another
        // impression.
        if (enableAutomaticImpressions) {
            @Suppress("UNCHECKED_CAST")
            logImpression(item as MappingModel<Any>, position)
        }

        holder.onAttachedToWindow(item, position)
    }

    open fun onViewDetachedFromWindow(holder: MappingViewHolder<*>) {
        // The holder hook runs before the superclass call, the reverse of the attach path, where
        // the superclass runs first.
        holder.onDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    fun observeEvents(): Observable<Any> = events

    fun registerFactory(
        factory: Factory<*>,
        mappedClass: Class<*>
    ) {
        // The current factory count becomes the view type. Registering the same class again points
        // it at the new factory, and the old factory stays in the list unreached.
        val viewType = factories.size
        classToViewType[mappedClass] = viewType
        factories += factory
    }

    /**
     * V is reified from the type argument, so the model class is named only once at the call site.
     */
    inline fun <reified V, T : MappingViewHolder<V>> registerFactory(
        noinline creator: (ViewGroup) -> T
    ) = registerFactory(SimpleFactory(creator), V::class.java)

    fun <T : MappingViewHolder<*>> registerFactory(
        creator: (ViewGroup) -> T,
        mappedClass: Class<*>
    ) = registerFactory(SimpleFactory(creator), mappedClass)

    fun getItems(): List<MappingModel<Any>> {
        @Suppress("UNCHECKED_CAST")
        return items.toList() as List<MappingModel<Any>>
    }

    /**
     * Replace all items in adapter with [newItems] list.
     *
     * Important: use [useDiffUpdate] only for small lists (fewer than 250 items);
     * larger lists fall back to a full rebind.
     */
    fun replaceItems(
        newItems: List<MappingModel<*>>,
        useDiffUpdate: Boolean = true
    ) {
        @Suppress("UNCHECKED_CAST")
        val correctModel = newItems as? List<MappingModel<Any>>
        if (correctModel != null) {
            if (!useDiffUpdate) {
                items.replaceWith(correctModel)
                notifyDataSetChanged()
                return
            }

            // diff operations are expensive, limit them to small lists
            if (items.size < 250 && correctModel.size < 250) {
                // The callback holds the live items list, so calculateDiff runs before replaceWith
                // is called on it.
                val callback = MappingDiffCallback(items, correctModel)
                val result = DiffUtil.calculateDiff(callback)
                items.replaceWith(correctModel)
                // Issues the fine-grained notify calls. Through getChangePayload, changed rows can
                // receive the old model as a payload.
                result.dispatchUpdatesTo(this)
            } else {
                items.replaceWith(correctModel)
                notifyDataSetChanged()
            }
        } else {
            logger.error(
                "newItems cannot be casted to List<MappingModel<Any>>, aborting replace items!"
            )
        }
    }

    fun updateItems(newItems: List<MappingModel<*>>) {
        newItems.forEach { newItem -> updateItem(newItem) }
    }

    fun updateItem(newItem: MappingModel<*>) {
        // Matches the first item of the same exact class that areItemsTheSame accepts. Because
        // that method defaults to true, a class without an override matches its first instance in
        // the list.
        val existingModelPosition = items.indexOfFirst { it::class.java == newItem::class.java && it.areItemsTheSame(newItem) }
        // When nothing matches, the update is dropped; nothing is inserted.
        if (existingModelPosition != -1) {
            val existing = items[existingModelPosition]
            @Suppress("UNCHECKED_CAST")
            items[existingModelPosition] = newItem as MappingModel<Any>
            // The old model is passed as the payload. It reaches MappingViewHolder.bind, which
            // hands it to partialBind as oldViewModel.
            notifyItemChanged(existingModelPosition, existing)
        }
    }

    fun appendItems(newItems: List<MappingModel<*>>) {
        if (newItems.isEmpty()) return

        // lastIndex is -1 on an empty list, so the insert then starts at 0. Example: 3 existing
        // items plus 2 new ones notify a range starting at 3 with a count of 2.
        val initialRange = items.lastIndex
        @Suppress("UNCHECKED_CAST")
        items.addAll(newItems as List<MappingModel<Any>>)

        notifyItemRangeInserted(initialRange + 1, newItems.size)
    }

    fun removeAllItems() {
        val count = items.size
        notifyItemRangeRemoved(0, count)
        items.clear()
    }

    /**
     * Hook for legacy analytics. The default reads the payload only from LegacyAnalyticalVM models
     * and ignores position.
     */
    open fun getAnalyticsPayload(viewModel: Any, position: Int): AnalyticsPayload? {
        return if (viewModel is LegacyAnalyticalVM) {
            viewModel.analyticsPayload
        } else {
            null
        }
    }

    /**
     * Compares exact classes, so a subclass instance does not match its parent class.
     */
    fun isItemAtPosition(clazz: Class<*>, position: Int): Boolean =
        items[position]::class.java == clazz

    /**
     * Sends queued impressions in the order they were added and clears the queue. It then turns
     * queueing off, so later impressions go out at once.
     */
    fun dequeueAnalyticsImpressions() {
        if (analyticsContext != null) {
            logEventQueue.forEach { event ->
                analyticsContext.logImpression(event)
            }
            logEventQueue.clear()
        }
        shouldQueueAnalyticsEvents = false
    }

    /**
     * Only v2 impressions are held back. Legacy impressions through mappingLogger are still logged
     * immediately.
     */
    fun startQueueingAnalyticsImpressions() {
        shouldQueueAnalyticsEvents = true
    }

    fun setEventsSubject(subject: PublishSubject<Any>) {
        events = subject
        // Moves tap logging to the new subject only while a subscription is live. If the adapter
        // is detached, onAttachedToRecyclerView subscribes to the new subject later.
        if (analyticsContext != null && !analyticsDisposable.isDisposed) {
            analyticsDisposable.dispose()
            logTapEvents()
        }
    }

    /**
     * Logs every item in the list, visible or not, using its index as the position.
     */
    fun logImpressions() {
        items.forEachIndexed { index, item -> logImpression(item, index) }
    }

    open fun getItem(position: Int): MappingModel<*> = items[position]

    private fun logTapEvents() {
        // Only BaseEvent emissions count as taps; other event types reach observers but are not
        // logged.
        analyticsDisposable = observeEvents()
            .ofType(BaseEvent::class.java)
            .subscribe {
                analyticsContext?.logTap(it.analyticsPayload)
            }
    }

    /**
     * Logs an impression.
     */
    private fun logImpression(viewModel: MappingModel<Any>, position: Int) {
        // Legacy and v2 logging are independent, so a model that provides both payload kinds is
        // logged twice.
        val analyticsPayload = getAnalyticsPayload(viewModel, position)
        if (analyticsPayload != null) {
            mappingLogger.get().logImpression(analyticsPayload, position)
        }

        if (analyticsContext != null && viewModel is AnalyticalVM) {
            // A position key that is already set is kept, so a model object logged at several
            // positions keeps the first one.
            if (!viewModel.analyticsPayload.data.containsKey("position")) {
                viewModel.analyticsPayload.data["position"] = position
            }

            if (shouldQueueAnalyticsEvents) {
                // Queues the payload object itself, so changes made to it before dequeue are the
                // ones that get sent.
                logEventQueue.add(viewModel.analyticsPayload)
            } else {
                analyticsContext.logImpression(viewModel.analyticsPayload)
            }
        }
    }

    /**
     * Wraps a lambda as a Factory. The lambda runs on each onCreateViewHolder call for its view
     * type.
     */
    class SimpleFactory<T : MappingViewHolder<*>>(private val creator: (ViewGroup) -> T) : Factory<T> {

        override fun createViewHolder(parent: ViewGroup): T = creator(parent)
    }
}
