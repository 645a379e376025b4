/*
 * Binds the add-member interfaces to their concrete classes, which Dagger builds through their
 * @Inject constructors. Any injection point that asks for the contract or presenter interface gets
 * the concrete class, with the presenter's type arguments fixed to the view and contract
 * interfaces.
 */
package app.deli.com.snapble.ui.main.add_member

import app.deli.com.snapble.ui.main.add_member.contract.AddMemberContract
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter
import app.deli.com.snapble.ui.main.add_member.presenter.IAddMemberPresenter
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView
import dagger.Module
import dagger.Provides

@Module
class AddMemberModule {

    @Provides
    internal fun provideAddMemberContract(contract: AddMemberContract): IAddMemberContract {
        return contract
    }

    @Provides
    internal fun provideAddMemberPresenter(presenter: AddMemberPresenter<IAddMemberView, IAddMemberContract>): IAddMemberPresenter<IAddMemberView, IAddMemberContract> {
        return presenter
    }
}
