/*
 * Short names for a no-argument callback and for a callback that takes one nullable value.
 */
package app.deli.com.snapble.ui.core

typealias CoreCallback = () -> Unit

typealias CoreCallbackWithParam<T> = (param: T?) -> Unit
