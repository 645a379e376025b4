/*
 * Dagger bindings that let injection sites ask for the challenge-detail interfaces and receive the
 * concrete contract and presenter. Each provider returns the instance Dagger passes in, so Dagger
 * must be able to build FrgChallengeDetailContract and FrgChallengeDetailPresenter itself.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail

import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.FrgChallengeDetailContract
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.IFrgChallengeDetailPresenter
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView

import dagger.Module
import dagger.Provides

@Module
class FrgChallengeDetailModule {

    @Provides
    internal fun provideFrgChallengeDetailContract(contract: FrgChallengeDetailContract): IFrgChallengeDetailContract {
        return contract
    }

    /**
     * The generic arguments here must match the requested presenter type exactly, because Dagger
     * treats each distinct parameterization as a separate binding.
     */
    @Provides
    internal fun provideFrgChallengeDetailPresenter(presenter: FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>):
            IFrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> {
        return presenter
    }

}
