/*
 * Presenter contract for the register-update-info screen, exposing one request that sends the
 * user's profile fields to the server.
 */
package app.deli.com.snapble.ui.main.fr_register_info.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView

interface IRegisterUpdateInfoPresenter<V : IRegisterUpdateInfoView, I : IRegisterUpdateInfoContract> : ICorePresenter<V, I> {

    /**
     * Only phone is non-null. about is nullable but has no default, so callers must pass both
     * explicitly, while every other field may be omitted.
     */
    fun requestServerUpdateProfile(address: String? = null, full_name: String? = null, birth_day: String? = null,
                                   gender: Int? = null, join_date: String? = null, facebook: String? = null, email: String? = null,
                                   phone: String, about: String?)
}
