/*
 * Shows the current user's incoming follow requests, lets the user accept or reject each one, and
 * keeps a count of them in the header title. On refresh the screen binds its RecyclerView and
 * reads the pending count from locally stored login data. The presenter's list call then fills the
 * item list that the adapter displays. A click stores the chosen user id in local data before
 * calling the presenter, and the matching response handler reads that id back to remove the row
 * and lower the count. When the last row is removed, a no-data placeholder takes its place, so the
 * list is never left empty.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.GeneralData
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_event_detail.custom.KeyEventDetail
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.adapter.RequestFollowingAdapter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.data.ItemListRequestFollowingData
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import kotlinx.android.synthetic.main.layout_request_following_fragment.*

import javax.inject.Inject

class RequestFollowingFragment : CoreFragment(), IRequestFollowingView {
    override fun getTagFragment(): String {
        return TAG
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override suspend fun initApi() {
        // Asks the presenter for the list with the fixed arguments 10 and 1; the result is handled
        // in vRefreshApiResponse under the list endpoint name.
        presenter.pServerGetListRequestFollowing(10, 1)
    }

    override fun refreshLayout() {
        initView()
        // The pending count comes from cached login data; if nothing of that type is stored, numb
        // keeps its current value and the title is not rewritten.
        val data = getCurrentLocalData(FrgMyProfile.KEY_GET_CURRENT_DATA) as? LoginData
        if (data != null) {
            numb = data.num_request_follow
            setNumber()
        }
    }

    /**
     * Builds the header title from numb: with numb = 3 it appends " (3)" to the label, while zero
     * or a negative value appends only a space and no count.
     */
    private fun setNumber() {
        var num = ""
        if (numb > 0) {
            num = "($numb)"
        }
        headerReqFollFrg.setTitle(resources.getString(R.string.lb_text_request_following) + " $num")
    }

    override fun initListener() {
        headerReqFollFrg.onBackPress {
            vOnClickedBack()
        }
    }

    /**
     * Result types are checked with safe casts, so a null or unexpected result is skipped rather
     * than thrown.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING" -> {
                val data = result as? GeneralData
                if (data != null) {
                    val list = data.user_list
                    // An empty or missing user_list leaves the current rows, including the
                    // placeholder, untouched; a non-empty one replaces everything, which also
                    // drops the placeholder.
                    if (list != null && !list.isNullOrEmpty()) {
                        listFollowing.clear()
                        listFollowing.addAll(
                            list.map { user ->
                                ItemListRequestFollowingData.ItemRequestFollowing(user)
                            }
                        )
                        adapterFollowing.notifyDataSetChanged()
                    }
                }
            }

            "ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW" -> {
                val response = result as? CoreResponse
                if (response?.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    // The id saved by doingActionClick before the request identifies which row
                    // this response belongs to.
                    val uID = getModifiedUserId()
                    if (uID != null) {
                        val itemUser = listFollowing
                            .filterIsInstance<ItemListRequestFollowingData.ItemRequestFollowing>()
                            .find { it.data.uuid == uID }

                        if (itemUser != null) {
                            // The index is taken in the filtered list but used on listFollowing;
                            // the two agree because the list holds either only request rows or
                            // only the single placeholder. Example: accepting the second of three
                            // rows removes index 1 and leaves two rows.
                            val idx = listFollowing.filterIsInstance<ItemListRequestFollowingData.ItemRequestFollowing>()
                                .indexOf(itemUser)
                            listFollowing.removeAt(idx)
                            adapterFollowing.notifyItemRemoved(idx)
                            // Removing the last row would leave the adapter empty, so the
                            // placeholder is inserted at position 0.
                            if (listFollowing.isEmpty()) {
                                listFollowing.add(ItemListRequestFollowingData.ItemNoData())
                                adapterFollowing.notifyItemInserted(0)
                            }
                            // Lowers the header count by one per handled request; if numb is
                            // already 0 it goes negative, and setNumber then shows no count.
                            numb--
                            setNumber()
                        }
                    }
                }
            }

            "ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW" -> {
                // Follows the same removal path as the accept response, keyed by the same stored
                // id.
                val response = result as? CoreResponse
                if (response?.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    val uID = getModifiedUserId()
                    if (uID != null) {
                        val itemUser = listFollowing
                            .filterIsInstance<ItemListRequestFollowingData.ItemRequestFollowing>()
                            .find { it.data.uuid == uID }

                        if (itemUser != null) {
                            val idx = listFollowing.filterIsInstance<ItemListRequestFollowingData.ItemRequestFollowing>()
                                .indexOf(itemUser)
                            listFollowing.removeAt(idx)
                            adapterFollowing.notifyItemRemoved(idx)
                            if (listFollowing.isEmpty()) {
                                listFollowing.add(ItemListRequestFollowingData.ItemNoData())
                                adapterFollowing.notifyItemInserted(0)
                            }
                            numb--
                            setNumber()
                        }
                    }
                }
            }
        }
        // Runs after every branch, so the loading state is hidden even when the result was empty,
        // failed or unrecognized.
        requireView().findViewById<View>(R.id.layoutStateLoading)?.toGone()
    }

    //Adapter
    private lateinit var adapterFollowing: RequestFollowingAdapter

    /**
     * Passed to the adapter as its data, and each change here is followed by a matching notify
     * call on adapterFollowing.
     */
    private val listFollowing: MutableList<ItemListRequestFollowingData> = mutableListOf()

    /**
     * Pending request count shown in the header; set from login data on refresh and decremented
     * after each successful accept or reject.
     */
    private var numb: Int = 0

    /**
     * Reads back the id stored under USER_DATA. Only the latest clicked id is kept, and a missing
     * or non-String value gives null, so the response is skipped.
     */
    private fun getModifiedUserId(): String? {
        return getCurrentLocalData(KeyEventDetail.USER_DATA.key) as? String
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            // A null callback carries no user id, so the click does nothing.
            if (callback == null) return@defaultDelayAction

            when (action) {
                ActionClick.ACTION_MY_PROFILE_ACCEPT_USER -> {
                    val userId = callback.value1
                    if (userId != null) {
                        // Stored before the request so the response handler can find the row to
                        // remove.
                        updateCurrentData(KeyEventDetail.USER_DATA.key, userId)
                        presenter.pServerAcceptRequest(
                            UserRequest.RequestFollowParam(
                                user_id = userId
                            )
                        )
                    }
                }

                ActionClick.ACTION_MY_PROFILE_REJECT_USER -> {
                    val userId = callback.value1
                    if (userId != null) {
                        updateCurrentData(KeyEventDetail.USER_DATA.key, userId)
                        presenter.pServerRejectRequest(
                            UserRequest.RequestFollowParam(
                                user_id = userId
                            )
                        )
                    }
                }

                // Opening a profile needs only the id and sends no request from this screen.
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                    val uId = callback.value1
                    if (uId != null)
                        vOpenProfileOtherScreen(TAG, uId)
                }

                else -> {

                }
            }
        }
    }

    private fun initView() {
        // The adapter is created only on the first call: the placeholder keeps the list
        // non-empty afterwards, so later refreshLayout calls skip that. The RecyclerView is bound
        // on every call, since the view may be recreated. It must run before any response
        // handler, since adapterFollowing is lateinit.
        if (listFollowing.isEmpty()) {
            listFollowing.add(ItemListRequestFollowingData.ItemNoData())

            adapterFollowing = RequestFollowingAdapter(
                data = listFollowing,
                listener = { _, itemCLick, actionClick ->
                    doingActionClick(itemCLick, actionClick)
                }
            )
        }

            rvFollowers?.let {
                it.setRecycledViewPool(it.recycledViewPool)
                // With no item animator, removals and insertions show at once without animation.
                it.itemAnimator = null
                it.layoutManager = LinearLayoutManager(
                    it.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                it.adapter = adapterFollowing
            }
    }

    companion object {
        /**
         * Returned by getTagFragment and passed along when opening another user's profile.
         */
        val TAG = RequestFollowingFragment::class.java.simpleName
        fun newInstance(): RequestFollowingFragment {
            return RequestFollowingFragment()
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_request_following_fragment
    }

    override fun initData() {
    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    /**
     * Injected; it is attached to this view in initPresenter and detached in removePresenter, so
     * API calls go through it only between those two.
     */
    @Inject
    lateinit var presenter: RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>
}
