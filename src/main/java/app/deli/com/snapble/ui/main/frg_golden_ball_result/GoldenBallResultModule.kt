/*
 * Dagger bindings for the golden ball result screen. Each provider takes an injected concrete
 * class and returns it under its interface type, so a request for the interface gets that
 * instance.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result

import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.GoldenBallContact
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.IGoldenBallPresenter
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult
import dagger.Module
import dagger.Provides

@Module
class GoldenBallResultModule {
    @Provides
    internal fun providerFrgGoldenBallResultContact(contact: GoldenBallContact): IGoldenBallContact = contact

    /**
     * The type arguments here must match the injected type exactly, because Dagger keys generic
     * bindings by their full type.
     */
    @Provides
    internal fun providerFrgGoldenBallPresenter(presenter: GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact>): IGoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> = presenter
}
