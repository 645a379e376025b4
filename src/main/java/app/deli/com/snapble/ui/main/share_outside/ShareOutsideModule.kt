/*
 * Dagger bindings for the share-outside screen that expose the concrete contract and presenter
 * under their interface types. Code asking for IShareOutsideContract or IShareOutsidePresenter
 * therefore receives the injected ShareOutsideContract and ShareOutsidePresenter.
 */
package app.deli.com.snapble.ui.main.share_outside

import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract
import app.deli.com.snapble.ui.main.share_outside.contract.ShareOutsideContract
import app.deli.com.snapble.ui.main.share_outside.presenter.IShareOutsidePresenter
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView
import dagger.Module
import dagger.Provides

@Module
class ShareOutsideModule {
    @Provides
    internal fun provideShareOutsideContract(contract: ShareOutsideContract): IShareOutsideContract =
            contract

    /**
     * The presenter's own constructor needs an I, which the binding above satisfies with
     * ShareOutsideContract.
     */
    @Provides
    internal fun provideShareOutsidePresenter(
            presenter: ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>
    ): IShareOutsidePresenter<IShareOutsideView, IShareOutsideContract> = presenter
}
