/*
 * Presenter type for the loved list. It restricts the view to ILovedListView and the interactor to
 * ILovedListContract, and declares no members of its own.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView

interface ILovedListPresenter<V:ILovedListView, I:ILovedListContract> : ICorePresenter<V, I>{

}
