/*
 * Declares a Dagger-Android injector for FrgChallengeDetail that installs
 * FrgChallengeDetailModule, so the fragment's contract and presenter bindings can be injected.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail

import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgChallengeDetailProvide {

    @ContributesAndroidInjector(modules = [(FrgChallengeDetailModule::class)])
    internal abstract fun provideFrgChallengeDetail(): FrgChallengeDetail

}
