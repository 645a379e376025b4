/*
 * Tells Dagger which concrete classes stand behind the share-challenge presenter and contract
 * interfaces. Dagger builds both classes through their own injected constructors.
 */
package app.deli.com.snapble.ui.main.share_challenge

import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract
import app.deli.com.snapble.ui.main.share_challenge.contract.ShareChallengeContract
import app.deli.com.snapble.ui.main.share_challenge.presenter.IShareChallengePresenter
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView

import dagger.Module
import dagger.Provides

@Module
class ShareChallengeModule {
    /**
     * The type arguments here must match the requested interface exactly, IShareChallengeView and
     * IShareChallengeContract, or Dagger finds no binding for it.
     */
    @Provides
    internal fun provideShareChallengePresenter(presenter: ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>)
        : IShareChallengePresenter<IShareChallengeView, IShareChallengeContract> = presenter

    @Provides
    internal fun provideShareChallengeContract(contract: ShareChallengeContract)
        : IShareChallengeContract = contract
}
