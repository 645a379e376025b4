/*
 * Shows a searchable, paginated list of a group's members and, after a confirmation dialog, sends
 * a leave-group request that carries the chosen member. getPassData puts the group id from the
 * arguments into the core fragment's local store, and getGroupId reads it back for every request.
 * Search and scroll events ask the presenter for member pages. Results come back through
 * vRefreshGeneralData, vRefreshPagination and vRefreshApiResponse, which update the local store
 * and the adapter. latestKeyword keeps the current query so that later pages use the same search
 * text.
 */
package app.deli.com.snapble.ui.main.select_admin.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main.select_admin.adapter.SelectAdminAdapter
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import javax.inject.Inject

//can select new admin when exit from a group
class SelectAdminFragment : CoreFragment(), ISelectAdminView{

    companion object {
        val TAG: String = SelectAdminFragment::class.java.simpleName
        fun newInstance() = SelectAdminFragment()
    }

    /**
     * =======================
     * Injector In Fragment
     *=======================
     * */
    @Inject
    lateinit var presenter: SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>

    /**
     * =======================
     * variable
     *=======================
     * */
    private lateinit var adapterAdmin : SelectAdminAdapter
    /**
     * Set only by requestDefaultMember, and requestLoadmoreListMember reads it, so a query must be
     * started before any page request.
     */
    private lateinit var latestKeyword : String


    /**
     * With no arguments nothing is stored, so getGroupId returns null and every request that needs
     * the group id is skipped.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(AppConstants.KeyPassData.KEY_GROUP_ID.name,it.getString(AppConstants.KeyPassData.KEY_GROUP_ID.name))
        }
    }

    override fun clearData() {
       // Drops the stored member list, which getListMemberInGroup and the adapter read from.
       removeCurrentLocalData("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS")
    }

    private fun getListMemberInGroup() : MutableList<UserPost>{
        // The unchecked cast assumes the entry under this key is a list of UserPost, as written by
        // vRefreshGeneralData.
        return getCurrentLocalList("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS") as MutableList<UserPost>
    }

    private fun  getGroupId() : String?{
        // The safe cast gives null when nothing, or something other than a String, is stored under
        // the key.
        return getCurrentLocalData(AppConstants.KeyPassData.KEY_GROUP_ID.name) as? String
    }


    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        hideBottom()
    }

    override suspend fun initApi() {
       requestDefaultMember("")
    }

    /**
     * A new query always restarts at page 1 and records the keyword that later pages reuse.
     */
    private fun requestDefaultMember(query : String){
        latestKeyword = query
        requestLoadmoreListMember(1)
    }

    /**
     * Called with 1 for a new query, or with the page that validRequestLoadmore picks while
     * scrolling; does nothing without a group id.
     */
    internal fun requestLoadmoreListMember(page : Int){
        val groupId = getGroupId()
        groupId?.let {
            presenter.pPerformServerGetListMemberInGroup(GroupSettingRequest.GetListMemberInGroup(latestKeyword, it,page))
        }
    }

    override fun refreshLayout() {
       // Each refresh builds a new adapter and refills it from the stored member list, not from
       // the network.
       initView()
    }

    override fun initMenuTop() {
        requireView().findViewById<CustomItemSearch>(R.id.csSearch)?.apply {
            // Focusing the search with text requests page 1 for that text, and clearing it goes
            // back to the empty query.
            this.onFocusSearch {
                requestDefaultMember(it)
            }
            this.onClearSearch {
                requestDefaultMember("")
            }
            this.defaultOpenSearch {
                vShowKeyboard()
            }
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            vOnClickedBack()
        }
    }


    override fun initShrinkClick() {

    }

    /**
     * Work runs inside defaultDelayAction; for profiles value1 is used as the uuid, and the second
     * lambda given to validRequestApi opens the login screen instead.
     */
    override fun doingActionClick(callback: CallBackData?,action : ActionClick?) {
        defaultDelayAction {
            callback?.apply {
                when (action) {
                    ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> {
                      value1?.let { uuid ->
                          presenter.validRequestApi({
                              vOpenProfileOtherScreen(AddMemberFragment.TAG, uuid)
                          }) {
                              vOpenLoginScreen(false, AddMemberFragment.TAG)
                          }
                      }
                    }
                    ActionClick.ACTION_SELECT_ADMIN -> {
                        // Clicks whose data is not a UserPost are ignored.
                        val user = data as? UserPost
                        user?.let {
                            showCustomDialog(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    private fun initView(){
            // The first callback argument is ignored; data and action go to doingActionClick.
            adapterAdmin = SelectAdminAdapter { _, data, action ->
                doingActionClick(data,action)
            }

            adapterAdmin.submitList(getListMemberInGroup())

            requireView().findViewById<RecyclerView>(R.id.rvSelectAdmin)?.apply {
            this.setRecycledViewPool(recycledViewPool)
            // With no item animator, resubmitting the list redraws rows without change animations.
            this.itemAnimator = null
            this.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            this.adapter = adapterAdmin
            this.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls (dy > 0) try to load more; validRequestLoadmore uses
                    // the pagination stored under the same key to decide whether to call back and
                    // with which page.
                    if(dy > 0){
                       defaultDelayAction {
                           validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS"){
                               requestLoadmoreListMember(it)
                           }
                       }
                    }
                }
            })
        }
    }


    internal fun showCustomDialog(data : UserPost){
        val title = resources.getString(R.string.lb_text_admin)
        // Every "xxx" in the template is replaced by the member's name; for a member named Sam,
        // "Make xxx admin" becomes "Make Sam admin".
        val des = resources.getString(R.string.lb_text_select_new_admin).replace("xxx",data.name)
        CustomDialogChat.showCustomDialog(context,title,des){
            val gId = getGroupId()
            // The request carries the group id, the chosen uuid and the whole UserPost, which
            // comes back as options in vRefreshApiResponse.
            gId?.let {
               presenter.pPerformServerPostLeaveGroup(GroupSettingRequest.ModifiedGroupSetting(gId,data.uuid,data))
            }

        }
    }



    /**
     * Only the member-list key is handled; the received list overwrites the stored one, and the
     * adapter is refilled from the store, so the store stays the single source.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when(method){
            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" -> {
               (list as? MutableList<T>)?.let {
                   updateCurrentLocal(method,it)
                   adapterAdmin.submitList(getListMemberInGroup())
               }
            }
        }
    }

    override fun vRefreshApiResponse(method: String, data: Any?,options : Any?) {
       when(method){
           "ENDPOINT_SERVER_POST_LEAVE_GROUP" -> {
               // After leaving, bottom tab 2 is refreshed and a self-hiding notice shows the
               // chosen member's avatar and name; if options is not a UserPost, both are null.
               validMainActivity {
                   it.refreshRootBottomTab(2)
                   val userTarget = options as? UserPost
                   val urlImage = userTarget?.getRawStringImage(userTarget.avatar ?: "")
                   it.showNotificationViewWithAutoHide(
                       TypeNotificationView.TypeActionApi,
                       urlImage,
                       userTarget?.name,
                       getString(R.string.lb_description_changed_admin_conversation)
                   ){

                   }
               }
           }
       }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
      // Saved under the method key that the scroll listener passes to validRequestLoadmore.
      updateLocalPagination(method, pagination)
    }



    override fun getInflateView(): Int {
        return R.layout.layout_select_admin_fragment
    }

}
