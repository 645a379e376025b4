/*
 * Registers RequestFollowingFragment for dagger-android injection, and its generated subcomponent
 * installs RequestFollowingModule, so the fragment's injected contract and presenter come from
 * that module's bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RequestFollowingProvide {

    @ContributesAndroidInjector(modules = [(RequestFollowingModule::class)])
    abstract fun provideRequestFollowingFragment(): RequestFollowingFragment
}
