/*
 * Dagger module for the push detail post screen that binds its interfaces to concrete classes.
 * IPushDetailPostContract resolves to the injected PushDetailPostContract.
 * IPushDetailPostPresenter resolves to PushDetailPostPresenter, whose constructor Dagger fills
 * with that contract, a SchedulerProvider and a CompositeDisposable.
 */
package app.deli.com.snapble.ui.main.push_detail_post

import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract
import app.deli.com.snapble.ui.main.push_detail_post.contract.PushDetailPostContract
import app.deli.com.snapble.ui.main.push_detail_post.presenter.IPushDetailPostPresenter
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView

import dagger.Module
import dagger.Provides

@Module
class PushDetailPostModule {

    @Provides
    internal fun providePushDetailPostContract(pushDetailPostContract: PushDetailPostContract): IPushDetailPostContract =
        pushDetailPostContract

    @Provides
    internal fun providePushDetailPostPresenter(presenter: PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>): IPushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> =
        presenter
}
