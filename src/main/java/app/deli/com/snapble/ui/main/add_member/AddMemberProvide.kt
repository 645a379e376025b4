/*
 * Generates an Android injector for AddMemberFragment whose subcomponent installs AddMemberModule,
 * so the fragment receives the bindings declared there.
 */
package app.deli.com.snapble.ui.main.add_member

import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddMemberProvide {

    @ContributesAndroidInjector(modules = [AddMemberModule::class])
    abstract fun provideAddMemberFragment(): AddMemberFragment
}
