/*
 * Root Dagger graph for the app, built once from an Application and used to inject SnapbleApp.
 */
package app.deli.com.snapble.di.component

import android.app.Application

import app.deli.com.snapble.SnapbleApp
import app.deli.com.snapble.di.builder.ActivityBuilder
import app.deli.com.snapble.di.module.AppModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AndroidInjectionModule::class, AppModule::class, ActivityBuilder::class))
interface AppComponent {

    fun inject(app: SnapbleApp)

    @Component.Builder
    interface Builder {

        // Must be called before build(); the builder Dagger generates throws if the Application
        // was never supplied.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
