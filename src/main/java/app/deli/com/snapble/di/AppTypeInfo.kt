/*
 * Runtime-retained qualifier used to pick one binding among several of the same type.
 */
package app.deli.com.snapble.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppTypeInfo
