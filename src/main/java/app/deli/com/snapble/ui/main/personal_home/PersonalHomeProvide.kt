/*
 * Dagger-Android module generating an injector subcomponent for PersonalHomeFragment, installing
 * PersonalHomeModule so the fragment's injected members get its bindings.
 */
package app.deli.com.snapble.ui.main.personal_home

import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PersonalHomeProvide {

    @ContributesAndroidInjector(modules = [PersonalHomeModule::class])
    abstract fun providePersonHomeFragment(): PersonalHomeFragment
}
