/*
 * Runs the share screen for one shared item: a QR preview, a short list of recent conversations,
 * friend suggestions with paging, and a search box that reloads both lists. Share data arrives
 * from outside through updateFirebaseData, and until it does the share and QR actions do nothing.
 * Requests go out through the presenter, which reports back through vRefreshGeneralData and
 * vRefreshPagination, keyed by endpoint name. The recent list shows four rows at a time and keeps
 * the rest of each server page in a local store, which "see more" draws from before it asks for
 * the next page. A tap on a row goes through doingActionClick and actionShare to
 * createShareMessage, and then vRefreshApiResponse updates that row.
 */
package app.deli.com.snapble.ui.main.frg_share.view

import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.frg_share.adapter.AdapterFrgShareRecentNormal
import app.deli.com.snapble.ui.main.frg_share.adapter.AdapterFrgShareSuggestion
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract
import app.deli.com.snapble.ui.main.frg_share.custome_view.ViewSharePreview
import app.deli.com.snapble.ui.main.frg_share.presenter.IFrgSharePresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.setScreenHeight
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.google.gson.Gson
import javax.inject.Inject

class FrgShare : CoreFragment(), IFrgShareView {

    companion object {
        const val TAG: String = "FrgShare"
        fun newInstance(): FrgShare = FrgShare()

        /**
         * Key for the local store of recent conversations that came back from the server but are
         * not shown yet; refreshRecentList and handleLoadMoreRecent write it, and getRecentList
         * reads it.
         */
        val KEY_RECENT_LIST_DATA: String = "${TAG}_KEY_RECENT_LIST_DATA"
    }

    @Inject
    lateinit var presenter: IFrgSharePresenter<IFrgShareView, IFrgShareContract>

    /**
     * Number of recent rows added per step: each server page and each "see more" tap is cut to
     * this count, and the "see more" label is shown only when the server total is above it.
     */
    private val MAX_SHOW_RECENT: Int = 4

    /**
     * Share target set by updateFirebaseData; while it is null, refreshLayout skips the QR and
     * create-post rules, and the share, share-other and share-screen actions return without doing
     * anything.
     */
    private var firebaseData: SharingConnectModel? = null

    /**
     * One-shot flag for suggestion paging: vRefreshPagination sets it when find-friend has more
     * than one page, and the scroll listener clears it before it asks for the next page, so one
     * page change sends at most one request per pagination update.
     */
    private var isLoadMore: Boolean = false

    /**
     * Counts "see more" steps: at 1, refreshRecentList replaces the adapter contents, and above 1
     * it appends to them. A new search sets it back to 1.
     */
    private var recentLocalPage: Int = 1

    override fun getTagFragment(): String = TAG

    override fun getInflateView(): Int = R.layout.layout_frg_share

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    /**
     * Fits the container above the keyboard. For example, a 2000 px screen with an 800 px keyboard
     * gives a height of 1200; when the keyboard hides, setScreenHeight restores the full height.
     * The layoutParams are changed in place, so requestLayout is needed before the new height is
     * applied.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        if (isDisplay) {
            requireView().findViewById<ConstraintLayout>(R.id.containerFrgShare)
                ?.layoutParams
                ?.apply {
                    height = ViewExt.getScreenHeight(requireContext()) - heightKeyboard
                }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.containerFrgShare)
                ?.let {
                    setScreenHeight(it)
                }
        }
        requireView().findViewById<ConstraintLayout>(R.id.containerFrgShare).requestLayout()
        Log.d(
            TAG,
            "vIsDisplayKeyboard containerFrgShare.height =  ${
                requireView().findViewById<ConstraintLayout>(R.id.containerFrgShare)?.layoutParams?.height
            } "
        )
    }

    /**
     * Both first-page loads go inside the first block of validRequestApi, so nothing loads when
     * the second, empty block runs. The find-friend call is sent with an empty search term.
     */
    override suspend fun initApi() {
        presenter.validRequestApi({
            presenter.pPerformServerGetXmppConversationsNormal(
                XmppRoomRequest(page = 1, include_hidden = ConstantsValue.BooleanValue.FALSE.value)
            )

            presenter.pPerformServerGetChatFindingFriend(
                ContactRequest.GetChatFindingFriend("", 1)
            )
        }, {

        })
    }

    override fun initListener() {
        requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareCreatePost)
            ?.setOnClickListener {
                vOpenShareOther()
            }
        requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareMore)
            ?.setOnClickListener {
                vOpenShareScreen()
            }
        requireView().findViewById<CustomIconChat>(R.id.imgFrgClearSearch)
            ?.setOnClickListener {
                requireView().findViewById<EditText>(R.id.edFrgShareSearch)
                    ?.setText("")
            }
        requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareViewCode)
            ?.setOnClickListener {
                vOpenViewQrCode()
            }
        // Only afterTextChanged does any work, so every edit reaches onTextChange, including the
        // empty text set by the clear icon.
        requireView().findViewById<EditText>(R.id.edFrgShareSearch)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    // no thing
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // no thing
                }

                override fun afterTextChanged(text: Editable?) {
                    onTextChange(text)
                }

            })

        requireView().findViewById<CustomExploreDetailHeader>(R.id.headerShare)
            ?.onBackPress {
                vOnClickedBack()
            }
        requireView().findViewById<Button>(R.id.btnLogin)?.setOnClickListener {
            vOpenLoginScreen(isFinish = false, tag = TAG)
        }
        requireView().findViewById<Button>(R.id.btnRegister)?.setOnClickListener {
            vOpenRegister(isFinish = false, tag = TAG)
        }
        // Each tap shows up to four more recent rows from the local store, or fetches the next
        // server page once the store runs low.
        requireView().findViewById<AppCompatTextView>(R.id.tvFrgShareRecentSeeMore)
            ?.setOnClickListener {
                handleLoadMoreRecent()
            }
    }

    override fun initAdapter() {
        initRecent()
        initSuggestion()
    }

    override fun initData() {
        hideBottom()
    }

    /**
     * Stores the share model and runs refreshLayout again, so the QR image and create-post
     * visibility match the new data, then hides the loading spinner.
     */
    fun updateFirebaseData(data: SharingConnectModel) {
        this.firebaseData = data
        refreshLayout()
        requireView().findViewById<ProgressBar>(R.id.loadingFirebase)
            ?.let {
                it.toGone()
            }
    }

    /**
     * Works in two passes. The first shows either the not-logged-in group or the recent group with
     * create-post. The second runs only when firebaseData is set: it hides create-post for the
     * USER share type and shows it for the other types, within the first block only, and redraws
     * both QR views.
     */
    override fun refreshLayout() {
        presenter.validRequestApi({
            requireView().findViewById<Group>(R.id.groupNotLogin)
                ?.toGone()

            requireView().findViewById<Group>(R.id.groupRecent)
                ?.toVisible()

            requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareCreatePost)
                ?.toVisible()
        }, {
            requireView().findViewById<Group>(R.id.groupNotLogin)
                ?.toVisible()

            requireView().findViewById<Group>(R.id.groupRecent)
                ?.toGone()

            requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareCreatePost)
                ?.toGone()
        })
        firebaseData?.let { data ->

            presenter.validRequestApi({
                if (data.type == ConstantsValue.ShareType.USER.value) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareCreatePost)
                        ?.toGone()
                } else {
                    requireView().findViewById<LinearLayoutCompat>(R.id.lnFrgShareCreatePost)
                        ?.toVisible()
                }
            }, {

            })

            // The QR bitmap is built from fireBaseLink with the launcher icon as its logo, again
            // on each call, and is shown only in the full-size view; the preview view gets the
            // model itself.
            val barCodeImage = UtilK.generateQrCodeFromUrlWithLogo(
                data.fireBaseLink, BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher_round
                ))
            requireView().findViewById<ViewSharePreview>(R.id.imgFrgShareBarCode)
                ?.refreshView(data)
            requireView().findViewById<AppCompatImageView>(R.id.imgFrgShareBarCodeFull)
                ?.setImageBitmap(
                    barCodeImage
                )

        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Sends list results to the matching list by endpoint name. The unchecked casts depend on
     * conversations arriving as Conversation and find-friend results as UserPost. Any other method
     * name is ignored.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                @Suppress("UNCHECKED_CAST")
                refreshRecentList(list as MutableList<Conversation>)
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                @Suppress("UNCHECKED_CAST")
                refreshSuggestionList(list as MutableList<UserPost>)
            }
        }
    }

    /**
     * Reacts only to the share-message endpoint. localId holds the ordinal of the ActionClick that
     * started the send, and it picks which adapter is told. For example, an
     * ACTION_SHARE_SEND_MESSAGE ordinal calls the recent adapter with the target id, and with
     * SINGLE mode when no target type is given.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        if (method == "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING") {
            val param = (options as ChatRequest.CreateNewMessageParam)
            val localId = (param.localId)?.toInt()

            if (localId == ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION.ordinal) {
                val adapter =
                    requireView().findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion).adapter
                val suggestionAdapter = if (adapter is AdapterFrgShareSuggestion) adapter else null
                suggestionAdapter?.refreshItem(param.target_id ?: "")
            } else if (localId == ActionClick.ACTION_SHARE_SEND_MESSAGE.ordinal) {
                val adapter =
                    requireView().findViewById<RecyclerView>(R.id.rcvFrgShareRecent).adapter
                val recentAdapter = if (adapter is AdapterFrgShareRecentNormal) adapter else null
                recentAdapter?.refreshItem(
                    param.target_id ?: "",
                    param.target_type ?: ConstantsValue.ChatMode.SINGLE.mode
                )
            }
        }
    }

    /**
     * The page number comes from getCurrentPage for the find-friend endpoint, not from the result.
     * Page 1 replaces the adapter list and later pages append to it. An empty first page becomes
     * one blank UserPost, the same single placeholder that initSuggestion seeds.
     */
    private fun refreshSuggestionList(list: MutableList<UserPost>) {
        if (getCurrentPage("ENDPOINT_SERVER_GET_FIND_FRIEND") == 1 && list.isEmpty()) {
            list.add(UserPost())
        }
        if (getCurrentPage("ENDPOINT_SERVER_GET_FIND_FRIEND") == 1) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion).adapter
            val suggestionAdapter = if (adapter is AdapterFrgShareSuggestion) adapter else null
            suggestionAdapter?.refreshList(list)
        } else {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion).adapter
            val suggestionAdapter = if (adapter is AdapterFrgShareSuggestion) adapter else null
            suggestionAdapter?.updateList(list)
        }
    }

    /**
     * Pagination is stored first, so getCurrentPage and validRequestLoadmore use these values. A
     * conversation total of 9 (more than 4) shows "see more", but this method never hides it;
     * refreshRecentList does that. Find-friend sets the load-more flag only when there are at
     * least 2 pages.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
        if (method == "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") {
            if (pagination.total > MAX_SHOW_RECENT) {
                requireView().findViewById<AppCompatTextView>(R.id.tvFrgShareRecentSeeMore)
                    .toVisible()
            }
        } else if (method == "ENDPOINT_SERVER_GET_FIND_FRIEND") {
            if (pagination.total_page > 1) {
                isLoadMore = true
            }
        }
    }

    /**
     * Worked example: a first load of 10 conversations shows rows 1–4 through refreshList and
     * stores rows 5–10 (6 items) under the key. A page of 4 or fewer hides "see more" and leaves
     * the store unchanged. Whether rows replace or append depends on recentLocalPage, not on the
     * server page.
     */
    private fun refreshRecentList(list: MutableList<Conversation>) {
        if (getCurrentPage("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") == 1 && list.isEmpty()) {
            list.add(Conversation())
        }
        if (recentLocalPage == 1) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rcvFrgShareRecent).adapter
            val recentAdapterNormal = if (adapter is AdapterFrgShareRecentNormal) adapter else null
            recentAdapterNormal?.refreshList(list.take(MAX_SHOW_RECENT).toMutableList())
        } else {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rcvFrgShareRecent).adapter
            val recentAdapterNormal = if (adapter is AdapterFrgShareRecentNormal) adapter else null
            recentAdapterNormal?.updateList(list.take(MAX_SHOW_RECENT).toMutableList())
        }
        if (list.size <= MAX_SHOW_RECENT) {
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgShareRecentSeeMore)
                .toGone()
        } else {
            updateCurrentLocal(
                KEY_RECENT_LIST_DATA,
                list.subList(MAX_SHOW_RECENT, list.size).toMutableList()
            )
        }

    }

    /**
     * Seeds the adapter with one blank Conversation, so it has a row before the first result
     * arrives. Row taps go to doingActionClick.
     */
    private fun initRecent() {
        val recentList = ArrayList<Conversation>()
        recentList.add(Conversation())

        requireView().findViewById<RecyclerView>(R.id.rcvFrgShareRecent)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AdapterFrgShareRecentNormal(recentList) { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    /**
     * Seeds one blank UserPost and adds a page-change listener. The listener requests the next
     * suggestion page through the load-more action only while isLoadMore is set.
     */
    private fun initSuggestion() {
        val suggestionList = ArrayList<UserPost>()
        suggestionList.add(UserPost())

        requireView().findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion)?.let { rv ->
            rv.setRecycledViewPool(rv.recycledViewPool)
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            rv.adapter = AdapterFrgShareSuggestion(suggestionList) { _, data, action ->
                doingActionClick(data, action)
            }
            rv.addOnPageChangedListener { _ ->
                if (isLoadMore) {
                    Log.d(TAG, "initSuggestion :: Load more")
                    isLoadMore = false
                    doingActionClick(CallBackData(), ActionClick.ACTION_SHARE_SUGGESTION_LOAD_MORE)
                }
            }
        }
    }

    /**
     * Runs inside defaultDelayAction and stops at once when callback or action is null. Both send
     * actions need entries 0 (target id) and 1 (numeric chat mode) to be non-empty, or else an
     * error toast is shown. Load-more takes its page number from validRequestLoadmore and the
     * trimmed search text from the box.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            val data = callback ?: return@defaultDelayAction
            val acc = action ?: return@defaultDelayAction
            when (acc) {
                ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION -> {
                    val value = data.list
                    if (value.isNullOrEmpty() || value[0].isEmpty() || value[1].isEmpty()) {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.lb_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        actionShare(value, acc)
                    }
                }
                ActionClick.ACTION_SHARE_SEND_MESSAGE -> {
                    val value = data.list
                    if (value.isNullOrEmpty() || value[0].isEmpty() || value[1].isEmpty()) {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.lb_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        actionShare(value, acc)
                    }
                }
                ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> {
                    vOpenProfileOtherScreen(TAG, data.value1)
                }
                ActionClick.ACTION_SHARE_SUGGESTION_LOAD_MORE -> {
                    validRequestLoadmore("ENDPOINT_SERVER_GET_FIND_FRIEND") {
                        presenter.pPerformServerGetChatFindingFriend(
                            ContactRequest.GetChatFindingFriend(
                                requireView().findViewById<EditText>(R.id.edFrgShareSearch).text.toString().trim(),
                                it
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Worked example with 6 stored items: the first tap appends 4 and keeps the last 2 in the
     * store, because 6 is more than 4. The next tap appends those 2, empties the store and
     * requests the next server page with the current search. That page is appended, because
     * recentLocalPage is now above 1. The sublist is taken from the store as it was before it gets
     * overwritten.
     */
    private fun handleLoadMoreRecent() {
        recentLocalPage += 1
        val adapter = requireView().findViewById<RecyclerView>(R.id.rcvFrgShareRecent).adapter
        val recentAdapterNormal = if (adapter is AdapterFrgShareRecentNormal) adapter else null
        recentAdapterNormal?.updateList(getRecentList().take(MAX_SHOW_RECENT).toMutableList())
        if (getRecentList().size <= MAX_SHOW_RECENT) {
            updateCurrentLocal(KEY_RECENT_LIST_DATA, ArrayList<Conversation>())
            validRequestLoadmore("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") {
                presenter.pPerformServerGetXmppConversationsNormal(
                    XmppRoomRequest(
                        include_hidden = ConstantsValue.BooleanValue.FALSE.value,
                        search = requireView().findViewById<EditText>(R.id.edFrgShareSearch).text.toString().trim(),
                        page = it
                    )
                )
            }
        } else {
            updateCurrentLocal(
                KEY_RECENT_LIST_DATA,
                getRecentList().subList(MAX_SHOW_RECENT, getRecentList().size).toMutableList()
            )
        }
    }

    /**
     * Unchecked cast; it holds only while Conversation lists are the only thing stored under
     * KEY_RECENT_LIST_DATA.
     */
    private fun getRecentList(): MutableList<Conversation> {
        return getCurrentLocalList(KEY_RECENT_LIST_DATA) as MutableList<Conversation>
    }

    /**
     * The clear icon is made invisible rather than gone, so the layout keeps its space. After a
     * 300 ms delay, page 1 of both lists is requested with the text trimmed at the time of the
     * edit, and recentLocalPage is reset so the new results replace the old rows.
     */
    private fun onTextChange(text: Editable?) {
        val inpuText = text.toString().trim()
        if (inpuText.isNotEmpty()) {
            requireView().findViewById<CustomIconChat>(R.id.imgFrgClearSearch)
                ?.toVisible()
        } else {
            requireView().findViewById<CustomIconChat>(R.id.imgFrgClearSearch)
                ?.toInvisible()
        }
        defaultDelayActionWithDelay(
            300
        ) {
            recentLocalPage = 1
            presenter.pPerformServerGetXmppConversationsNormal(
                XmppRoomRequest(
                    include_hidden = ConstantsValue.BooleanValue.FALSE.value,
                    search = inpuText,
                    page = 1
                )
            )
            presenter.pPerformServerGetChatFindingFriend(
                ContactRequest.GetChatFindingFriend(
                    inpuText,
                    1
                )
            )
        }
    }

    /**
     * Maps the share type to an attachment code; an unknown type keeps the EVENT code that the
     * variable starts with. The send goes through the main activity with chatData serialized by
     * Gson, the target id, the model id (or an empty string), and the target type parsed to Int,
     * with SINGLE used when it is null.
     */
    private fun createShareMessage(
            target_id: String,
            target_type: String? = ConstantsValue.ChatMode.SINGLE.mode.toString(),
            grName: String? = null,
            grAva: String? = null,
            action: ActionClick,
            isNormal: Boolean
    ) {
        firebaseData?.let { model ->
            var code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal
            when (model.type) {
                ConstantsValue.ShareType.EVENT.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal
                }
                ConstantsValue.ShareType.PARTNER.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal
                }
                ConstantsValue.ShareType.POST.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal
                }
                ConstantsValue.ShareType.USER.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal
                }
                ConstantsValue.ShareType.PROMOTION.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal
                }
                ConstantsValue.ShareType.CHALLENGE.value -> {
                    code = ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal
                }

                else -> {}
            }

            validMainActivity {
                val sendAvtivity = action.ordinal
                // chatData is changed in place, so these flags stay on firebaseData after the
                // call, and the next share overwrites them.
                model.chatData?.isNormalChat = isNormal
                model.chatData?.groupName = grName
                model.chatData?.groupAvatar = grAva
                model.chatData?.isShare = true
                it.createShareMessage(
                    CoreNavigationActivity.InputMainParam(
                        sendAvtivity,
                        tmpMessage = Gson().toJson(
                            model.chatData
                        ),
                        code = code,
                        _id = target_id,
                        target_type = target_type?.toInt() ?: ConstantsValue.ChatMode.SINGLE.mode,
                        dataArrayString = arrayOf(model.id.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Hands the share link to the share picker; nothing happens without firebaseData or an
     * attached context.
     */
    private fun vOpenShareScreen() {
        firebaseData?.let {
            context?.let { cl ->
                UtilK.vOpenShareSelect(it.fireBaseLink, cl)
            }
        }
    }

    /**
     * Blocks a share when the shared item's userId equals the current user. The isNotBlank check
     * keeps an empty current-user id from ever matching. Each share type opens its own share
     * screen with the item id, or an empty string when the id is null.
     */
    private fun vOpenShareOther() {
        firebaseData?.let {
            if (AppConstants.currentUserUUID.isNotBlank() && it.userId == AppConstants.currentUserUUID) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.lb_share_your_post_err),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                if (it.type == ConstantsValue.ShareType.EVENT.value) {
                    vOpenShareEventScreen(
                        TAG,
                        it.id ?: "",
                        "",
                        false,
                        null
                    )
                } else if (it.type == ConstantsValue.ShareType.PARTNER.value) {
                    vOpenSharePartnerScreen(it.id ?: "", false, postId = null)
                } else if (it.type == ConstantsValue.ShareType.POST.value) {
                    vOpenSharePostScreen(TAG, it.id ?: "", false)
                } else if (it.type == ConstantsValue.ShareType.USER.value) {
                    // a shared user has no share screen to open
                } else if (it.type == ConstantsValue.ShareType.PROMOTION.value) {
                    vOpenSharePromotionScreen(it.id ?: "", false, postId = null)
                } else if (it.type == ConstantsValue.ShareType.CHALLENGE.value) {
                    vOpenShareChallengeScreen(it.id ?: "", false, postId = null)
                }
            }
        }
    }

    /**
     * Slides the full-size QR overlay up over the container, and sets a tap listener on the
     * overlay that slides it away again; each call replaces that listener.
     */
    private fun vOpenViewQrCode() {
        requireView().findViewById<ConstraintLayout>(R.id.lnFrgShareFullQR)?.let {
            slideUpVisible(
                it,
                requireView().findViewById(R.id.containerFrgShare),
                ActionClick.OPEN_FULL_INFO_PROFILE_PHOTOS,
                null
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.lnFrgShareFullQR)?.setOnClickListener {
            it?.let { v ->
                slideUpInVisible(v, requireView().findViewById(R.id.containerFrgShare))
            }
        }
    }

    /**
     * value[1] is read as the chat mode; the group name and avatar are taken only for GROUP mode
     * when exactly four entries are present. The mode is parsed before the null check on
     * firebaseData.
     */
    fun actionShare(value: List<String>, action: ActionClick) {
        var grName: String? = null
        var grAva: String? = null
        if (value[1].toInt() == ConstantsValue.ChatMode.GROUP.mode && value.size == 4) {
            grName = value[2]
            grAva = value[3]
        }
        if (firebaseData == null) return
        createShareMessage(value[0], value[1], grName, grAva, action, true)

        // Called directly, with no response from the send, so the tapped row updates at once.
        // localId carries the action ordinal, which vRefreshApiResponse uses to pick the adapter.
        vRefreshApiResponse(
            "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING",
            "",
            ChatRequest.CreateNewMessageParam(
                value[0],
                "",
                value[1].toInt(),
                "",
                localId = action.ordinal.toString()
            )
        )

    }
}
