/*
 * Qualifier, kept at runtime, that separates same-typed dependencies when injecting them.
 */
package app.deli.com.snapble.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppVersionInfo
