/*
 * Dagger bindings for the admin selection screen: each provider returns its injected argument
 * unchanged, so a request for an interface resolves to the concrete contract or presenter that
 * Dagger builds.
 */
package app.deli.com.snapble.ui.main.select_admin

import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract
import app.deli.com.snapble.ui.main.select_admin.contract.SelectAdminContract
import app.deli.com.snapble.ui.main.select_admin.presenter.ISelectAdminPresenter
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView
import dagger.Module
import dagger.Provides

@Module
class SelectAdminModule {
    @Provides
    internal fun provideSelectAdminContract(contract: SelectAdminContract): ISelectAdminContract = contract

    /**
     * The type arguments here must match the ones requested exactly, because Dagger keys bindings
     * on the full generic type.
     */
    @Provides
    internal fun provideSelectAdminPresenter(presenter: SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>):
            ISelectAdminPresenter<ISelectAdminView, ISelectAdminContract> = presenter
}
