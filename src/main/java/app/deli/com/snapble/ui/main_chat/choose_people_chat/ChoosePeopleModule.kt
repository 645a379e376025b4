package app.deli.com.snapble.ui.main_chat.choose_people_chat

import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.ChoosePeopleContract
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.IChoosePeoplePresenter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView
import dagger.Module
import dagger.Provides

@Module
class ChoosePeopleModule {

    @Provides
    internal fun provideChoosePeopleContract(contract : ChoosePeopleContract)
            : IChoosePeopleContract = contract

    /**
     * The type arguments are fixed here, so the only presenter available by injection is the one
     * typed to IChoosePeopleView and IChoosePeopleContract.
     */
    @Provides
    internal fun provideChoosePeoplePresenter(presenter : ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract>)
            : IChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> = presenter
}
