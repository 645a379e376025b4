/*
 * Dagger module binding the personal home interfaces to concrete types, so any injection site
 * requesting the contract or presenter interface receives the implementation Dagger supplies for
 * it.
 */
package app.deli.com.snapble.ui.main.personal_home

import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract
import app.deli.com.snapble.ui.main.personal_home.contract.PersonalHomeContract
import app.deli.com.snapble.ui.main.personal_home.presenter.IPersonalHomePresenter
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView
import dagger.Module
import dagger.Provides

@Module
class PersonalHomeModule {

    @Provides
    internal fun providePersonHomeContract(contract: PersonalHomeContract): IPersonalHomeContract {
        return contract
    }

    @Provides
    internal fun providePersonalHomePresenter(presenter: PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>):
            IPersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract> {
        return presenter
    }
}
