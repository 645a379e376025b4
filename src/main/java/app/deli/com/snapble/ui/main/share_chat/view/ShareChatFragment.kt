/*
 * Shows a three-column grid of media posts, fetched page by page, from which the user picks one to
 * attach to a chat. On load, a logged-in user's page 1 is requested. Scrolling near the end
 * requests the next page while the page counter is below the server's last page. Results come back
 * through vRefreshPagination and vRefreshListData: page 1 replaces the grid and later pages append
 * to it. Tapping a tile turns the post into JSON, opens the chat manager with it, and leaves this
 * screen.
 */
package app.deli.com.snapble.ui.main.share_chat.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.share_chat.adapter.GridMediaAdapter
import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.Gson
import kotlinx.android.synthetic.main.view_share_media_chat.*
import javax.inject.Inject

class ShareChatFragment : CoreFragment(), IShareChatView {

    companion object {
        const val THREAD_CALL_API_GET_LIST_MEDIA = "THREAD_CALL_API_GET_LIST_MEDIA"

        val TAG = "ShareChatFragment"
        fun newInstance() = ShareChatFragment()
    }

    @Inject
    lateinit var presenter: ShareChatPresenter<IShareChatView, IShareChatContract>

    private var adapter: GridMediaAdapter? = null

    /**
     * Set when a scroll fetch starts and cleared when a list result reaches the view, so scrolling
     * sends one request at a time.
     */
    private var isStartingFetchListMedia = false
    /**
     * Current page. It starts at 1 and is sent to the server as an Int.
     */
    private var piFetchListMedia: Byte = 1
    /**
     * Highest page allowed. It starts equal to the current page, so scrolling fetches nothing
     * until a pagination response raises it to the last page.
     */
    private var pimFetchListMedia = piFetchListMedia

    /**
     * Handed to the adapter when it is created. Each change here is followed by an adapter
     * refresh.
     */
    private val dataSet: MutableList<EventData> = mutableListOf()

    override fun getInflateView(): Int = R.layout.view_share_media_chat

    override fun getTagFragment(): String = TAG

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initMenuTop() {
        // Back and close both leave through the same handler.
        menuTop?.defineClickBack { vOnClickedBack() }
        menuTop?.defineClickClose { vOnClickedBack() }
    }

    override fun initListener() {
        container_data?.setOnScrollChangeListener { view, i, i2, i3, i4 ->
            val lastChild = container_data.getChildAt(container_data.childCount - 1) as View
            // Gap in pixels between the last child's bottom and the visible bottom. For example, a
            // bottom of 2000, a height of 1500 and a scrollY of 420 give 80, which is under 100.
            val diff = (lastChild.bottom - (container_data.height + container_data.scrollY))

            // A fetch needs all three: the view is near the end, a later page exists, and no
            // request is in flight.
            if (diff < 100 && piFetchListMedia < pimFetchListMedia && !isStartingFetchListMedia) {
                isStartingFetchListMedia = true
                // The page is advanced before the call so the request asks for the new page. For
                // example, page 1 of 3 becomes 2.
                piFetchListMedia = piFetchListMedia.plus(1).toByte()

                callApiGetListMedia()
            }
        }
    }

    override suspend fun initApi() {
        // A user who is not logged in gets no fetch, and the grid stays empty.
        if (presenter.prCheckUserLogined()) {
            callApiGetListMedia()
        }
    }

    private fun refreshInitializedAdapter() {
        adapter?.notifyDataSetChanged()
    }

    private fun callApiGetListMedia() {
        // An unknown current user is sent as an empty identifier.
        presenter.pServerGetListMedia(piFetchListMedia.toInt(), AppConstants.currentUserUUID ?: "")
    }

    override fun vRefreshListData(method: String, ls: List<EventData>?) {
        // This is cleared before the null check, so a null result still lets the next scroll fetch
        // run.
        isStartingFetchListMedia = false
        ls ?: return

        if (method == "ENDPOINT_SERVER_GET_LIST_MEDIA") {
            // An empty page changes nothing shown.
            if (ls.isEmpty().not()) {
                // Page 1 replaces what is shown, and later pages append after it.
                if (piFetchListMedia == 1.toByte()) {
                    dataSet.clear()
                }

                dataSet.addAll(ls)

                refreshInitializedAdapter()
            }
        }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Sets the scroll limit to the server's page count. For example, a total_page of 4 lets
        // scrolling fetch pages 2 to 4.
        if (method == "ENDPOINT_SERVER_GET_LIST_MEDIA") pimFetchListMedia = pagination.total_page.toByte()
    }

    override fun initData() {
        // The adapter exists before the grid takes it and before the first request fills it.
        initGridMediaAdapter()
        applyGridMedia()
    }

    override fun refreshLayout() {
        refreshInitializedAdapter()
    }

    override fun initShrinkClick() {
        //ignore
    }

    private fun applyGridMedia() {
        container_data?.run {
            val viewPool = recycledViewPool
            setRecycledViewPool(viewPool)
            // Three tiles per row.
            layoutManager = GridLayoutManager(activity, 3)
            // The qualifier picks the fragment's adapter field rather than the RecyclerView's own
            // adapter property inside run.
            adapter = this@ShareChatFragment.adapter
            // Item change animations are turned off.
            itemAnimator = null
        }
    }

    private fun initGridMediaAdapter() {
        // Only the tapped post is used; its view and position are ignored.
        adapter = GridMediaAdapter(dataSet, { view, data, position ->
            val dataBundle = Bundle()

            // The chosen post itself (its words, media and id), as the room sends it.
            dataBundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_ATTACHMENT_POST.name, Gson().toJson(data))

            validMainActivity { mainActivity ->
                mainActivity.openChatManager(TAG, dataBundle)
            }

            // Leaves this screen after handing off the post, by the same path as the back and
            // close buttons.
            vOnClickedBack() //detach it
        })
    }
}
