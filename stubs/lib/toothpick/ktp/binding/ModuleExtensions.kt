// Stand-in for Toothpick 3 KTP (toothpick.ktp.binding): the reified bind<T>() on a Toothpick 2 Module that the app builds with.
package toothpick.ktp.binding

import toothpick.config.Binding
import toothpick.config.Module

/** Starts a binding for T, the same as bind(T::class.java). */
inline fun <reified T : Any> Module.bind(): Binding<T> = bind(T::class.java)
