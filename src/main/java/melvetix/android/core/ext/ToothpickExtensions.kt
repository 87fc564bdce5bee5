package melvetix.android.core.ext

import android.view.View
import kotlin.reflect.KClass
import melvetix.android.core.ContextScopeFinder
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Binding
import toothpick.config.Module
import javax.inject.Provider

/**
 * Returns a [Scope] associated with this [View].
 */
fun View.openScope(): Scope = ContextScopeFinder.findScope(context)

/**
 * Injects this [View] dependencies.
 */
fun View.inject() = Toothpick.inject(this, openScope())

// Binds the Java class of the given [KClass]
fun <T : Any> Module.bind(cls: KClass<T>) = bind(cls.java)

/**
 * Use in place of "object : Module()" for constructing toothpick [Module]s.
 */
inline fun newModule(crossinline block: Module.() -> Unit): Module {
    return object : Module() {
        init {
            // The block runs in the module's initializer, so its bindings exist as soon as the
            // module is constructed.
            block()
        }
    }
}

// Functions for pulling Scoped instances using reified generics, making it so the type
// does not have to be passed in, e.g. .getInstance(type) becomes .getInstance<type>()
inline fun <reified T : Any> Scope.getInstance() = getInstance(T::class.java)

/**
 * Looks up the binding registered under this name for T.
 */
inline fun <reified T : Any> Scope.getInstance(name: String) = getInstance(T::class.java, name)

inline fun <reified T : Any> Scope.getOptionalInstance() =
    try {
        // Any Throwable gives null here, including a missing binding and failures while creating
        // the instance.
        getInstance(T::class.java)
    } catch (e: Throwable) {
        null
    }

fun <T : Any> Binding<T>.with(instance: T) {
    // Binds to this exact object, so every injection receives the same instance.
    toInstance(instance)
}

/**
 * Same as [newModule]; inside the block the module being built is also reachable as `module`.
 */
inline fun module(crossinline block: Module.() -> Unit): Module = newModule(block)

val Module.module: Module get() = this

/** Binds to the given provider, asked again for each injection. */
fun <T> Binding<T>.providedBy(provider: Provider<out T>) {
    toProviderInstance(provider)
}

/** Binds to the given implementation class, created by its factory for each injection. */
infix fun <T : Any> Binding<T>.providedAs(cls: KClass<out T>) {
    to(cls.java)
}
