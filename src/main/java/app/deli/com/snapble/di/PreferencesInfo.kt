/*
 * Runtime-retained qualifier marking the String injected into AppPreferenceHelper as prefFileName.
 */
package app.deli.com.snapble.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesInfo
