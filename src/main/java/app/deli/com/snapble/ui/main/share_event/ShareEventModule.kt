/*
 * Dagger bindings for the share-event screen: each provider returns its injected concrete class
 * under its interface type, so code that asks for IShareEventInteractor or IShareEventPresenter
 * gets ShareEventInteractor or ShareEventPresenter.
 */
package app.deli.com.snapble.ui.main.share_event

import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor
import app.deli.com.snapble.ui.main.share_event.interactor.ShareEventInteractor
import app.deli.com.snapble.ui.main.share_event.presenter.IShareEventPresenter
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView

import dagger.Module
import dagger.Provides

@Module
class ShareEventModule {

    @Provides
    internal fun provideShareEventInteractor(interactor: ShareEventInteractor): IShareEventInteractor {
        return interactor
    }

    /**
     * The presenter's constructor needs an I, which resolves to IShareEventInteractor through the
     * binding above.
     */
    @Provides
    internal fun provideShareEventPresenter(presenter: ShareEventPresenter<IShareEventView, IShareEventInteractor>): IShareEventPresenter<IShareEventView, IShareEventInteractor> {
        return presenter
    }
}
