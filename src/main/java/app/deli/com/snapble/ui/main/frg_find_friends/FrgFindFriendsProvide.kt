/*
 * Registers FrgFindFriends for Dagger Android injection, with a subcomponent that includes
 * FrgFindFriendsModule's presenter and contract bindings.
 */
package app.deli.com.snapble.ui.main.frg_find_friends

import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgFindFriendsProvide {
    @ContributesAndroidInjector(modules = [FrgFindFriendsModule::class])
    internal abstract fun provideFrgFindFriends(): FrgFindFriends
}
