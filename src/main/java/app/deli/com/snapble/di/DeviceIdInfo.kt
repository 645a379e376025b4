package app.deli.com.snapble.di

import javax.inject.Qualifier

/**
 * This qualifier marks the String that is the device id. The provider and each injection site
 * must both carry it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceIdInfo
