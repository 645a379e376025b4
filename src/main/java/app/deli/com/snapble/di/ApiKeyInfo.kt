/*
 * Runtime-retained javax.inject qualifier that separates injected bindings of the same type.
 */
package app.deli.com.snapble.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiKeyInfo
