/*
 * Dagger module binding the client-partner interfaces to concrete classes: each provider receives
 * the @Inject-built implementation and returns it unchanged, so the interfaces resolve to
 * ClientPartnerInteractor and ClientPartnerPresenter.
 */
package app.deli.com.snapble.ui.client_partner

import app.deli.com.snapble.ui.client_partner.interactor.ClientPartnerInteractor
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter
import app.deli.com.snapble.ui.client_partner.presenter.IClientPartnerPresenter
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView

import dagger.Module
import dagger.Provides

@Module
class ClientPartnerModule {


    @Provides
    internal fun provideViewVideoInteractor(interactor: ClientPartnerInteractor): IClientPartnerInteractor {
        return interactor
    }

    /**
     * This binding covers only the IClientPartnerView and IClientPartnerInteractor type arguments;
     * other arguments need another provider.
     */
    @Provides
    internal fun provideViewVideoPresenter(presenter: ClientPartnerPresenter<IClientPartnerView,
            IClientPartnerInteractor>): IClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor> {
        return presenter
    }
}
