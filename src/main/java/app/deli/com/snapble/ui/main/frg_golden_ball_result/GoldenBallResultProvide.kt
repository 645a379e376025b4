/*
 * Declares a Dagger-Android injector for FrgGoldenBallResult whose subcomponent installs
 * GoldenBallResultModule, so the fragment gets its presenter and contact bindings.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result

import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GoldenBallResultProvide {
    @ContributesAndroidInjector(modules = [GoldenBallResultModule::class])
    internal abstract fun provideFrgGoldenBallResult(): FrgGoldenBallResult
}
