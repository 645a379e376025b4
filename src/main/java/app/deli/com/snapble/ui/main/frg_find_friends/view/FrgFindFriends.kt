/*
 * Builds a screen with a vertical list of five find-friend menu rows and a search field whose
 * click calls vOpenSearchUserFragment. The isHeader flag, read from the arguments, picks either a
 * header or a standalone back icon, and both call vOnClickedBack. Row taps come back from the
 * adapter as an action plus callback data. doingActionClick casts that data to a menu object and
 * hands it to handleActionMenu, which switches on its type code. The injected presenter is
 * attached to this view in initPresenter and detached in removePresenter.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.frg_find_friends.adapter.AdapterFrgFindFriendMenu
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract
import app.deli.com.snapble.ui.main.frg_find_friends.data.ObjFrgFinFriendMenu
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import javax.inject.Inject

class FrgFindFriends : CoreFragment(), IFrgFindFriendsView {

    companion object {
        const val TAG = "FrgFindFriends"

        fun newInstance(): FrgFindFriends {
            return FrgFindFriends()
        }
    }

    @Inject
    lateinit var presenter: FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>

    /**
     * Defaults to false, so with no arguments or no KEY_IS_HEADER entry the screen shows the back
     * icon instead of the header.
     */
    var isHeader: Boolean = false

    override fun getInflateView(): Int = R.layout.layout_find_friend

    override fun getTagFragment(): String = TAG

    /**
     * Looks the flag up under the enum constant's name. A null bundle skips the block and leaves
     * isHeader unchanged.
     */
    override fun getPassData() {
        arguments?.apply {
            isHeader = getBoolean(AppConstants.KeyPassData.KEY_IS_HEADER.name, false)

        }
    }

    override fun initData() {

    }

    override fun initMenuTop() {

    }

    /**
     * Shows exactly one of the two back controls and points it at vOnClickedBack. On every call it
     * also installs a new adapter holding a freshly built menu.
     */
    override fun refreshLayout() {
        if (isHeader) {
            requireView().findViewById<CustomExploreDetailHeader>(R.id.headerFrgFindFriendSetting)?.toVisible()
            requireView().findViewById<CustomIconChat>(R.id.icFrgFinFriendBack).toGone()
            requireView().findViewById<CustomExploreDetailHeader>(R.id.headerFrgFindFriendSetting)?.apply {
                onBackPress { vOnClickedBack() }
            }
        } else {
            requireView().findViewById<CustomExploreDetailHeader>(R.id.headerFrgFindFriendSetting)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icFrgFinFriendBack)?.toVisible()
            requireView().findViewById<CustomIconChat>(R.id.icFrgFinFriendBack)?.setOnClickListener {
                vOnClickedBack()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcvFrgFinFriendMenu)?.apply {
            this.layoutManager = LinearLayoutManager(context)
            // The adapter callback's view argument is ignored. Only the callback data and the
            // action are forwarded.
            this.adapter = AdapterFrgFindFriendMenu(createMenu()) { view, callBack, action ->
                doingActionClick(callBack,action)
            }
            // With no item animator, row updates are drawn without change animations.
            itemAnimator = null
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initListener() {
        // The field is put into its disabled state and given a click handler for that state, so
        // tapping it calls vOpenSearchUserFragment instead of letting the user type.
        requireView().findViewById<CustomItemSearch>(R.id.csFrgFinFriendSearch)?.apply {
            disableSearch()
            defineDisabledSearchClicked { vOpenSearchUserFragment() }
        }
    }

    override fun initShrinkClick() {

    }

    /**
     * Only ACTION_FIND_FRIEND_SELECT_MENU is acted on, and any other or null action does nothing.
     * The safe cast turns data that is not an ObjFrgFinFriendMenu into null.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        when (action) {
            ActionClick.ACTION_FIND_FRIEND_SELECT_MENU -> handleActionMenu(callback?.data as? ObjFrgFinFriendMenu)
            else -> {}
        }
    }

    /**
     * A null menu gives a null type, which matches no branch, so nothing runs.
     */
    private fun handleActionMenu(menu:ObjFrgFinFriendMenu?){
        when(menu?.type){
            0 ->{

            }
            1->{}
            2->{}
            4->{}
        }
    }

    /**
     * Returns five entries with type codes 0 through 4 in display order, each with a title and a
     * bgId drawable. The type code is the value handleActionMenu switches on, so a row tapped with
     * type 2 reaches the branch for 2.
     */
    private fun createMenu(): MutableList<ObjFrgFinFriendMenu> {
        val listMenu = mutableListOf<ObjFrgFinFriendMenu>()
        listMenu.add(
            ObjFrgFinFriendMenu(
                0,
                "Tìm bạn bè từ Danh bạ",
                bgId = R.drawable.ic_find_contact
            )
        )
        listMenu.add(
            ObjFrgFinFriendMenu(
                1,
                "Tìm bạn bè từ Facebook",
                bgId = R.drawable.ic_find_facebook
            )
        )
        listMenu.add(
            ObjFrgFinFriendMenu(
                2,
                "Tìm bạn bè từ Instagram",
                bgId = R.drawable.ic_find_instagram
            )
        )
        listMenu.add(
            ObjFrgFinFriendMenu(
                3,
                "Tìm bạn bè từ Twitter",
                bgId = R.drawable.ic_find_twitter
            )
        )
        listMenu.add(
            ObjFrgFinFriendMenu(
                4,
                "Tìm bạn bè từ Google",
                bgId = R.drawable.ic_find_google
            )
        )
        return listMenu
    }


}
