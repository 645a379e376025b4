/*
 * Binds the edit-info screen's interfaces for Dagger. IEditInfoContract resolves to an injected
 * EditInfoContract, and IEditInfoPresenter resolves to EditInfoPresenter, both parameterised with
 * IEditInfoView and IEditInfoContract.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info

import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.EditInfoContract
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.IEditInfoPresenter
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView
import dagger.Provides

@dagger.Module
class EditInfoModule {

    @Provides
    internal fun provideEditInfoContract(contract: EditInfoContract): IEditInfoContract = contract

    @Provides
    internal fun provideEditInfoPresenter(presenter: EditInfoPresenter<IEditInfoView, IEditInfoContract>)
            : IEditInfoPresenter<IEditInfoView, IEditInfoContract> = presenter
}
