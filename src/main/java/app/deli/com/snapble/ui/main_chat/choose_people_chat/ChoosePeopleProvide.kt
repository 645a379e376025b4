/*
 * Generates an Android injector subcomponent for ChoosePeopleFragment with ChoosePeopleModule
 * installed, so the fragment receives those bindings.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat

import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChoosePeopleProvide {
    @ContributesAndroidInjector(modules = [(ChoosePeopleModule::class)])
    abstract fun provideChoosePeopleFragment() : ChoosePeopleFragment
}
