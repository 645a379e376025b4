/*
 * Dagger module that binds the share-post interfaces to their concrete types. Each provider
 * receives the implementation Dagger builds through its injectable constructor and returns it
 * unchanged under the interface type, so requesters depend only on ISharePostInteractor and
 * ISharePostPresenter.
 */
package app.deli.com.snapble.ui.main.share_post

import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor
import app.deli.com.snapble.ui.main.share_post.interactor.SharePostInteractor
import app.deli.com.snapble.ui.main.share_post.presenter.ISharePostPresenter
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView

import dagger.Module
import dagger.Provides

@Module
class SharePostModule{

    @Provides
    internal fun provideSharePostInteractor(interactor : SharePostInteractor) : ISharePostInteractor{
        return interactor
    }

    /**
     * The generic arguments here must match the requested type exactly, or Dagger treats it as a
     * different binding.
     */
    @Provides
    internal fun provideSharePostPresenter(
        presenter: SharePostPresenter<ISharePostView, ISharePostInteractor>)
            : ISharePostPresenter<ISharePostView, ISharePostInteractor>{
        return presenter
    }
}
