/*
 * Has Dagger generate a subcomponent that injects ProfileNotificationFragment, installing
 * ProfileNotificationModule so the fragment receives the contract and presenter bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_notification

import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileNotificationProvide {
    @ContributesAndroidInjector(modules = [ProfileNotificationModule::class])
    abstract fun provideProfileNotificationFragment(): ProfileNotificationFragment
}
