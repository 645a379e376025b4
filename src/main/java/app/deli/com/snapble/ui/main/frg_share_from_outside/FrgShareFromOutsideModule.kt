/*
 * Dagger module that binds the concrete FrgShareFromOutsideContract and
 * FrgShareFromOutsidePresenter to their interfaces. Any class injected with an interface type gets
 * the instance Dagger builds for the concrete class.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside

import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.FrgShareFromOutsideContract
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.FrgShareFromOutsidePresenter
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.IFrgShareFromOutsidePresenter
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView
import dagger.Module
import dagger.Provides

@Module
class FrgShareFromOutsideModule {

    @Provides
    internal fun provideFrgShareFromOutsideContract(contract: FrgShareFromOutsideContract): IFrgShareFromOutsideContract = contract

    /**
     * Both type arguments are fixed to the view and contract interfaces. A request for the
     * presenter interface with other type arguments does not match this provider.
     */
    @Provides
    internal fun provideFrgShareFromOutsidePresenter(presenter: FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>): IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> = presenter
}
