/*
 * Dagger bindings that let injection sites ask for IFrgTabsContract and IFrgTabsPresenter and
 * receive the concrete classes built by their @Inject constructors.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.FrgTabsContract
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.FrgTabsPresenter
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.IFrgTabsPresenter
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView

import dagger.Module
import dagger.Provides

@Module
class FrgTabsModule {

    @Provides
    internal fun provideFrgTabsContract(contract: FrgTabsContract): IFrgTabsContract {
        return contract
    }

    /**
     * Only this exact generic pairing is bound, so a request with other type arguments finds no
     * binding.
     */
    @Provides
    internal fun provideFrgTabsPresenter(presenter: FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>): IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract> {
        return presenter
    }
}
