/*
 * Shows three loved-item entries (event, challenge and deal) under a header with a back action.
 * Dagger injects the presenter, which is attached in initPresenter and detached in
 * removePresenter; both are CoreFragment hooks. Tapping an entry opens the explore list for that
 * object type, filtered to loved items.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat
import javax.inject.Inject

class LovedListFragment : CoreFragment(), ILovedListView{
    @Inject
    lateinit var presenter: LovedListPresenter<ILovedListView, ILovedListContract>

    companion object {
        // This is the class simple name. getTagFragment returns it, and it is passed as the source
        // tag when an explore list is opened.
        val TAG = LovedListFragment::class.java.simpleName
        fun newInstance(): LovedListFragment = LovedListFragment()
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun getInflateView(): Int {
        return R.layout.layout_loved_list_fragment
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initMenuTop() {

    }

    override fun initData() {
    }

    /**
     * Only the object type id differs between the three entries, and each passes FilterTypeLoved
     * and a trailing null. If an id is not found, the safe call leaves that entry without a
     * listener.
     */
    override fun refreshLayout() {
        view!!.findViewById<CustomGroupChat>(R.id.csEvent)?.onClickListener {
            vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.EVENT.objectId, TypeExploreClick.FilterTypeLoved,null)
        }

        view!!.findViewById<CustomGroupChat>(R.id.csChallenge)?.onClickListener {
            vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.CHALLENGE.objectId, TypeExploreClick.FilterTypeLoved,null)
        }

        view!!.findViewById<CustomGroupChat>(R.id.csDeal)?.onClickListener {
            vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.PROMOTION.objectId, TypeExploreClick.FilterTypeLoved, null)
        }
    }

    override fun initShrinkClick() {

    }

    /**
     * A back press on the header is handed to the inherited vOnClickedBack.
     */
    override fun initListener() {
        view!!.findViewById<CustomExploreDetailHeader>(R.id.headerLoveList)?.onBackPress {
            vOnClickedBack()
        }
    }
}
