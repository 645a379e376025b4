/*
 * Presenter type for the request-following screen: it restricts the view and interactor parameters
 * to this screen's interfaces and takes all operations from ICorePresenter.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView

interface IRequestFollowingPresenter<V : IRequestFollowingView, I : IRequestFollowingContract>
    : ICorePresenter<V, I>
