/*
 * The presenter contract for the edit-info screen, which adds one profile-update call to the
 * generic operations inherited from ICorePresenter.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.presenter

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView

interface IEditInfoPresenter<V : IEditInfoView, I : IEditInfoContract> : ICorePresenter<V, I> {
    fun pPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam)
}
