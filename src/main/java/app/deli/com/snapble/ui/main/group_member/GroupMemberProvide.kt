/*
 * Generates a Dagger subcomponent that injects GroupMemberFragment with GroupMemberModule
 * installed, so those bindings apply when that fragment is injected.
 */
package app.deli.com.snapble.ui.main.group_member

import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GroupMemberProvide {
    @ContributesAndroidInjector(modules = [GroupMemberModule::class])
    abstract fun provideGroupMemberFragment(): GroupMemberFragment
}
