/*
 * Lets the user share one media file that arrived from outside the app. It resolves the incoming
 * URI to a local file, uploads it at once, and lists recent conversations so the uploaded media
 * can be sent to them or turned into a new post. getPassData stores the resolved path and File in
 * companion fields, and initAdapter reads that path to seed the photo strip and start the upload.
 * vOnCallApiSuccess saves the returned server path under KEY_GET_URL_PHOTO, and row taps send it
 * through MainActivity. Selected target ids live in the companion listShared, which newInstance
 * clears; list reloads use it to restore each row's mark.
 */
package app.deli.com.snapble.ui.main.share_outside.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.UploadData
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomSearch
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.search_member.ListSharedPhotoAdapter
import app.deli.com.snapble.ui.main.share_outside.adapter.ListGeneralShareOutsideAdapter
import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract
import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside
import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside.ItemChooseConnect
import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside.ItemEmpty
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.core_chat.view.CoreGroupFragment
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListConversation

import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink

import java.io.File

import javax.inject.Inject

class ShareOutsideFragment : CoreGroupFragment(), IShareOutsideView {

    companion object {
        val TAG = ShareOutsideFragment::class.java.simpleName

        private const val KEY_GET_GROUP_ID = "KEY_GET_GROUP_ID"
        private const val KEY_GET_URL_PHOTO = "KEY_GET_URL_PHOTO"
        const val KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD"

        /**
         * Target ids the user has picked in this share session. It sits in the companion, so it
         * outlives a fragment instance until newInstance clears it.
         */
        val listShared = mutableListOf<String>()
        /**
         * Absolute path of the resolved incoming file, or "" when no file could be resolved.
         */
        private var urlPhotoOutside: String = ""
        /**
         * Resolved incoming file, or null. Every row action passes it to validLimitUploadMedia
         * before doing anything.
         */
        internal var file: File? = null

        /**
         * Clears only listShared; urlPhotoOutside and file are reset later, in getPassData, when a
         * new URI arrives.
         */
        fun newInstance(): ShareOutsideFragment {
            listShared.clear()
            return ShareOutsideFragment()
        }
    }

    @Inject
    lateinit var presenter: ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>

    internal var adapterConnects: ListGeneralShareOutsideAdapter? = null
    private var adapterPhotos: ListSharedPhotoAdapter? = null

    /**
     * Backing list for adapterConnects: either a single ItemEmpty or one ItemChooseConnect per
     * conversation.
     */
    internal val listGeneral = mutableListOf<ListGeneralDataShareOutside>()
    /**
     * Backing list for the photo strip, holding at most one path: first the local path, then the
     * server path once the upload succeeds.
     */
    private val photos = mutableListOf<String>()

    override fun initMenuTop() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottom()
    }

    /**
     * Returns the companion path as is. It is never null, so callers' null checks pass even when
     * the path is "".
     */
    private fun getMediaFileObject(): String? {
        return urlPhotoOutside
    }

    /**
     * Reads the URI string from the arguments. It clears file and urlPhotoOutside before
     * resolving, so a file from an earlier share is not reused when resolution fails.
     */
    override fun getPassData() {
        super.getPassData()
        arguments?.let { bundle ->
            val uriSrc = bundle.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name)
            if (uriSrc != null) {
                Log.v("TEST", "ShareOutsideFragment uriSrc=$uriSrc")
                val uri = uriSrc.toUri()
                file = null
                urlPhotoOutside = ""
                if (CommonStringUtils.isNewGooglePhotosUri(uri)) {
                    // Google Photos URIs are read through an input stream into a local path; if
                    // that yields no path, the file stays unset.
                    CommonUtils.getPathFromInputStreamUri(context!!, uri)?.let { path ->
                        file = File(path)
                    }
                } else {
                    // Non-Google-Photos URIs go through FileUtils.getPath, and a File is built
                    // from whatever path it returns.
                    val path = FileUtils.getPath(context, uri)
                    file = File(path)
                }
                // The path is only set when a file was resolved; otherwise the stored path stays
                // empty.
                file?.let { f ->
                    Log.v("TEST", "ShareOutsideFragment f=${f.absolutePath}")
                    urlPhotoOutside = f.absolutePath
                }
            }
        }
    }

    /**
     * Rebuilds both lists from scratch. The stored path is shown in the strip and uploaded
     * immediately; the server path comes back later through vOnCallApiSuccess. Clicks on
     * conversation rows are routed to doingActionClick.
     */
    override fun initAdapter() {
        photos.clear()
        listGeneral.clear()
        // Photos
        val uri = getMediaFileObject()
        uri?.let {
            photos.add(it)
            uploadMediaFile(uri)
            Log.v("TEST", "ShareOutsideFragment EXTRA_STREAM=$uri")
        }
        adapterPhotos = ListSharedPhotoAdapter(photos) { _, _, _ ->
        }

        //Connects
        adapterConnects = ListGeneralShareOutsideAdapter(listGeneral) { _, callback, action ->
            doingActionClick(callback, action)
        }
    }

    /**
     * Group id stored when REQUEST_GET_LIST_THREADS fires; null if it was never stored or is not a
     * String.
     */
    private fun getGroupId(): String? {
        return (getCurrentLocalData(KEY_GET_GROUP_ID) as? String)
    }

    /**
     * Server path of the uploaded media. It is stored only after an upload succeeds, so before
     * that point callers get null and return without sending.
     */
    private fun getUrlPhoto(): String? {
        return (getCurrentLocalData(KEY_GET_URL_PHOTO) as? String)
    }

    /**
     * Runs inside defaultDelayAction and ignores a null action or callback. Both handled actions
     * do nothing unless validLimitUploadMedia(file) returns null.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            action ?: return@defaultDelayAction
            callback ?: return@defaultDelayAction
            when (action) {
                // Remembers the clicked group id under KEY_GET_GROUP_ID and asks the presenter for
                // that group's threads.
                ActionClick.REQUEST_GET_LIST_THREADS -> {
                    if (validLimitUploadMedia(file) == null) {
                        val id = callback.value1 ?: return@defaultDelayAction
                        updateCurrentData(KEY_GET_GROUP_ID, id)
                        presenter.pPerformServerGetListThread(ThreadRequest.GetListThreadParam(id))
                    }
                }

                // Toggles a conversation row, and the row at callback.position must be an
                // ItemChooseConnect. Example: for an unmarked row, clickShareOutside sends the
                // media, the flag becomes true and the target id is appended to listShared. For a
                // marked row, nothing is sent, the flag becomes false and every copy of that id is
                // removed.
                ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS -> {
                    if (validLimitUploadMedia(file) == null) {
                        val itemData = (callback.sharingData as? LastMessageData) ?: return@defaultDelayAction
                        // Update shared name
                        AppConstants.updateShareName(itemData.target?.name)
                        // The flag is read before the toggle below flips it, because it decides
                        // both whether to send and whether to add or remove the id.
                        val wasSelected =
                            (listGeneral[callback.position] as ItemChooseConnect).connect?.isHeaderThread == true
                        if (!wasSelected) clickShareOutside(itemData)
                        // Toggle the selection mark of the clicked row
                        (listGeneral[callback.position] as ItemChooseConnect).connect?.isHeaderThread =
                            (listGeneral[callback.position] as ItemChooseConnect).connect?.isHeaderThread?.not()
                                ?: false
                        // Only the one changed row is redrawn.
                        adapterConnects?.notifyItemChanged(callback.position)
                        if (wasSelected) {
                            listShared.removeAll { it == itemData.target_id }
                            return@defaultDelayAction
                        }
                        // A row with a null target_id is toggled but never recorded in listShared.
                        listShared.add(itemData.target_id ?: return@defaultDelayAction)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Last search text stored under KEY_SEARCH_KEYWORD, or "" when none is stored.
     */
    private fun getCurrentSearchKeyword(): String {
        return (getCurrentLocalData(KEY_SEARCH_KEYWORD) as? String).orEmpty()
    }

    /**
     * Without a current user UUID, the register screen opens and no rooms are loaded. Otherwise
     * the room list is requested with the stored keyword.
     */
    override fun initData() {
        presenter.prCheckUserLogined()
        val userId = AppConstants.currentUserUUID
        if (userId.isNullOrEmpty()) {
            vOpenRegister(false, "")
        } else {
            callApiGetListRoom(getCurrentPage("ENDPOINT_SERVER_GET_LIST_ROOM"), getCurrentSearchKeyword())
        }
    }

    override fun callApiGetListRoom(page: Int, key: String) {
        presenter.pServerGetListRoom(1, key)
    }

    /**
     * Binds the horizontal photo strip and the vertical conversation list, and wires the search
     * box. On each text change the search stores the keyword, reloads the rooms with it and hides
     * the keyboard.
     */
    override fun refreshLayout() {
        val rvPhotos = requireView().findViewById<RecyclerView?>(R.id.rvPhotos)
        rvPhotos?.let { rv ->
            rv.setRecycledViewPool(rv.recycledViewPool)
            rv.layoutManager = LinearLayoutManagerWithSmoothScroller(
                rv.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rv.adapter = adapterPhotos
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(30)
            adapterPhotos?.notifyDataSetChanged()
        }
        val rvData = requireView().findViewById<RecyclerView?>(R.id.rvData)
        rvData?.let { rv ->
            rv.setRecycledViewPool(rv.recycledViewPool)
            rv.layoutManager = LinearLayoutManagerWithSmoothScroller(
                rv.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            rv.adapter = adapterConnects
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(30)
        }

        val search = requireView().findViewById<CustomSearch?>(R.id.csSearchData)
        search?.let { s ->
            s.defineTextChanged { keyword ->
                updateCurrentData(KEY_SEARCH_KEYWORD, keyword)
                callApiGetListRoom(getCurrentPage("ENDPOINT_SERVER_GET_LIST_ROOM"), keyword)
                vHideKeyboard()
            }
        }
    }

    /**
     * Page 1 clears the list and also refreshes the shared default conversation list. Rows are
     * deduplicated by target_id, keeping the first; for example A, B, A becomes A, B.
     */
    override fun vRefreshListLastMessages(list: MutableList<LastMessageData>) {
        val page = getCurrentPage("ENDPOINT_SERVER_GET_LIST_ROOM")
        if (page == 1) {
            listGeneral.clear()
            AppVariables.updateDefaultListConversation(list)
        }

        val newData = mutableListOf<LastMessageData>()
        newData.addAll(list)
        // Keep only the first entry for each target
        val itemsWithoutDupes: List<LastMessageData> = newData.distinctBy { it.target_id }
        newData.clear()
        newData.addAll(itemsWithoutDupes)
        // With no keyword, rows are appended and each mark is restored from listShared. On a later
        // page an empty result adds nothing, and only page 1 shows ItemEmpty.
        if (getCurrentSearchKeyword().isBlank()) {
            if (page == 1 && newData.isEmpty()) {
                listGeneral.add(ItemEmpty)
            } else {
                newData.forEach {
                    it.isHeaderThread = listShared.any { item -> item == it.target_id }
                    listGeneral.add(ItemChooseConnect(it))
                }
            }
        } else {
            // With a keyword, the list is always rebuilt from only this result, whatever the page.
            // An empty result shows ItemEmpty.
            listGeneral.clear()
            if (newData.isEmpty()) {
                listGeneral.add(ItemEmpty)
            } else {
                newData.forEach {
                    listGeneral.add(ItemChooseConnect(it))
                }
            }
        }
        adapterConnects?.notifyDataSetChanged()
    }

    /**
     * Adds the shrink-on-press effect to the create-post and upload-media buttons.
     */
    override fun initShrinkClick() {
        val btn1 = requireView().findViewById<AppCompatTextView?>(R.id.lbCreatePost)
        btn1?.applyClickShrink()

        val btn2 = requireView().findViewById<AppCompatTextView?>(R.id.lbUploadMedia)
        btn2?.applyClickShrink()
    }

    /**
     * Done goes back, create-post starts a post from the shared file, and upload-media uploads it
     * as media.
     */
    override fun initListener() {
        val btn = requireView().findViewById<AppCompatTextView?>(R.id.btnDone)
        btn?.setOnClickListener {
            vOnClickedBack()
        }

        val btn1 = requireView().findViewById<AppCompatTextView?>(R.id.lbCreatePost)
        btn1?.setOnClickListener {
            processCreatePost()
        }

        val btn2 = requireView().findViewById<AppCompatTextView?>(R.id.lbUploadMedia)
        btn2?.setOnClickListener {
            processUploadMedias()
        }
    }

    /**
     * Wraps the stored path in a File for callApiUploadMediaFile. Its success arrives as
     * ENDPOINT_SERVER_UPLOAD_MEDIA, which then chains into callApiAddMediaFile.
     */
    private fun processUploadMedias() {
        val uri = getMediaFileObject()
        uri?.let {
            val f = File(uri)
            callApiUploadMediaFile(presenter, f)
        }
    }

    /**
     * Clears the selected event and picks the video or photo upload type from the path's extension
     * check. It stores the local path in the matching upload response object, then opens the
     * create-post screen.
     */
    private fun processCreatePost() {
        Log.v(TAG, "processCreatePost 0")
        getMediaFileObject()?.let { uriFile ->
            Log.v(TAG, "processCreatePost $uriFile")
            AppConstants.updateSelectedEvent(null)
            // Check Photo or Video
            if (uriFile.isVideoPath()) {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO)
                AppConstants.updateFileVideoUpload(
                    UploadResponse(
                        UploadData(
                            path = uriFile
                        )
                    )
                )
            } else {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
                AppConstants.updateFilePhotoUpload(
                    UploadImageResponse(
                        UploadImageChild(
                            UploadImageData(path = uriFile)
                        )
                    )
                )
            }
            vOpenCreatePostScreen(TAG)
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Photo and video uploads return a compressed payload. It is decompressed to the server path,
     * saved for later sends, and replaces the photo strip's entry. Adding media ends by clearing
     * the back stack and switching the main tab.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO",
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST" -> {
                val str = CommonStringUtils.decompress(message)
                Log.v(TAG, "vOnCallApiSuccess $str")
                updateCurrentData(KEY_GET_URL_PHOTO, str)
                photos.clear()
                photos.add(str)
                adapterPhotos?.notifyDataSetChanged()
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" ->
                callApiAddMediaFile(presenter, message)

            "ENDPOINT_SERVER_POST_ADD_MEDIA" ->
                validMainActivity {
                    it.clearAllStack()
                    it.switchTabMain(3)
                }

            else -> {}
        }
    }

    override fun getInflateView(): Int {
        return R.layout.view_share_outside
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * A content URI is resolved to a path through FileUtils, and any other string is used directly
     * as a file path. Nothing is uploaded when there is no context or when validLimitUploadMedia
     * rejects the file. Video or photo is chosen from the URL string, not from the resolved file.
     */
    private fun uploadMediaFile(uriFile: String?) {
        uriFile?.let { url ->
            val file = if (url.startsWith("content")) {
                File(FileUtils.getPath(context, url.toUri()))
            } else {
                File(url)
            }
            context?.let { c ->
                if (validLimitUploadMedia(file) == null) {
                    if (url.isVideoPath()) {
                        presenter.pServerUploadFileVideoShareOutside(file, c)
                    } else {
                        presenter.pServerUploadFilePhotoShareOutside(file, c)
                    }
                }
            }

        }
    }

    /**
     * Only turns off the search box's searching indicator.
     */
    override fun hideProgress() {
        val search = requireView().findViewById<CustomSearch?>(R.id.csSearchData)
        search?.statusSearchingText(false)
    }

    /**
     * MainActivity hands on the result of a create-message-for-sharing call: the row of that
     * target shows as sent.
     */
    fun vHandleCreateChatSharing(method: String, result: Any?, options: Any?) {
        // Only options matter here. Every unmarked row whose target_id matches the sent message's
        // target is marked and redrawn. For example, if targets X, Y and X are listed and X was
        // sent, both X rows turn marked.
        val targetId = (options as? ChatRequest.CreateNewMessageParam)?.target_id ?: return
        listGeneral.forEachIndexed { index, item ->
            val connect = (item as? ItemChooseConnect)?.connect
            if (connect?.target_id == targetId && !connect.isHeaderThread) {
                connect.isHeaderThread = true
                adapterConnects?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Needs a logged-in user, otherwise the register screen opens. It returns silently if the
     * upload has not yet stored a server path. Otherwise it sends a photo-attachment message with
     * empty text to the row's target through MainActivity.
     */
    internal fun clickShareOutside(data: LastMessageData) {
        if (presenter.prCheckUserLogined()) {
            val photoUrl =
                getUrlPhoto() ?: return
            // create the newChat message
            val newChat = ChatRequest.CreateNewMessageParam(
                target_id = data.target_id,
                target_type = data.target_type,
                content = "",
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
                attachment = ChatRequest.AttachmentParam(
                    image = ChatRequest.PhotoMessageParam(
                        path = photoUrl,
                        ratio = "720:720"
                    ),
                )
            )
            (activity as? MainActivity)?.callApiCreateNewMessage(newChat)
        } else {
            vOpenRegister(false, "")
        }
    }

    private fun processSubmitNewMessageForThread(threadId: String) {
        val urlMain = getUrlPhoto() ?: return
        val target = getGroupId() ?: return
        // create the newChat message
        val newChat = ChatRequest.CreateNewMessageParam(
            target_id = target,
            target_type = 1,
            content = "",
            content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
            attachment = ChatRequest.AttachmentParam(
                image = ChatRequest.PhotoMessageParam(
                    path = urlMain,
                    ratio = "720:720"
                ),
            )
        )
        (activity as? MainActivity)?.callApiCreateNewMessage(newChat)
    }

    private fun processSubmitNewMessage(id: String? = null) {
        getUrlPhoto()?.let { urlMain ->
            Log.d(TAG, "processSubmitNewMessage $urlMain")
            val connectItems = listGeneral.filterIsInstance<ItemChooseConnect>()
            val headerThreadItems = connectItems.filter { it.connect?.isHeaderThread == true }
            if (headerThreadItems.isNotEmpty()) {
                headerThreadItems.forEach {
                    val item = it.connect
                    // create the newChat message
                    val newChat = ChatRequest.CreateNewMessageParam(
                        target_id = item?.target_id,
                        target_type = item?.target_type,
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
                        content = "",
                        attachment = ChatRequest.AttachmentParam(
                            image = ChatRequest.PhotoMessageParam(
                                path = urlMain,
                                ratio = "720:720"
                            ),
                        )
                    )
                    (activity as? MainActivity)?.callApiCreateNewMessage(newChat)
                }
            }
        }
    }
}
