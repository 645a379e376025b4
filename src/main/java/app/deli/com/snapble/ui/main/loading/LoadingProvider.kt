/*
 * Has Dagger generate an Android injector for LoadingFragment, with LoadingModule installed in
 * that fragment's subcomponent.
 */
package app.deli.com.snapble.ui.main.loading

import app.deli.com.snapble.ui.main.loading.view.LoadingFragment
import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class LoadingProvider {

    @ContributesAndroidInjector(modules = [LoadingModule::class])
    internal abstract fun provideLoadingFragment(): LoadingFragment
}
