/*
 * Has Dagger generate an Android injector for EditInfoFragment whose subcomponent installs
 * EditInfoModule, making that module's bindings injectable there.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info

import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EditInfoProvide {

    @ContributesAndroidInjector(modules = [EditInfoModule::class])
    abstract fun provideEditInfoFragment(): EditInfoFragment
}
