/*
 * Generates a Dagger subcomponent that injects ShareChallengeFragment using ShareChallengeModule's
 * bindings, so the fragment gets its presenter through Android injection.
 */
package app.deli.com.snapble.ui.main.share_challenge

import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareChallengeProvide {

    @ContributesAndroidInjector(modules = [ShareChallengeModule::class])
    internal abstract fun provideShareChallengeFragment(): ShareChallengeFragment
}
