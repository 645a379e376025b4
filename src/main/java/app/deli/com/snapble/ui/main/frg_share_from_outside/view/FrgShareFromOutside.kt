/*
 * Receives content shared into the app from outside (a piece of text or a file URI in the fragment
 * arguments) and lets the user send it as a chat message, add it to an album or start a new post
 * with it. getPassData turns the arguments into one LocalMediaData, stored with updateCurrentData
 * under KEY_GET_CURRENT_FILE_DATA, which getFile reads back through getCurrentLocalData. initData
 * chooses the view for that item and starts its upload through the presenter. The upload answer
 * arrives in vRefreshApiResponse and records serverPath, which sending and album adding both
 * require for anything that is not text. Recent conversations and suggested people are loaded
 * through the presenter, arrive in vRefreshGeneralData and vRefreshPagination, and reload when the
 * search text changes; recent rows are shown MAXSHOWRECENT at a time, with the overflow kept under
 * KEY_RECENT_LIST_DATA.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.DocsData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.NewVideoData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadData
import app.deli.com.snapble.data.network.response.UploadImageChild
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddMediaRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_share_from_outside.adapter.AdapterFrgShareFromOutSideRecentNormal
import app.deli.com.snapble.ui.main.frg_share_from_outside.adapter.AdapterFrgShareFromOutSideSuggestion
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.IFrgShareFromOutsidePresenter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.CodeChatDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.FileUtils
import app.deli.com.snapble.util.VideoUtil
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.setScreenHeight
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue.BooleanValue
import app.deli.com.snapble.util.constants.ConstantsValue.ChatMode
import app.deli.com.snapble.util.constants.ConstantsValue.FileType
import app.deli.com.snapble.util.constants.ConstantsValue.UploadStatus
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_frg_share_from_outside.*
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrgShareFromOutside : CoreFragment(), IFrgShareFromOutsideView {

    /**
     * Attached in initPresenter and detached in removePresenter; every server request in this
     * fragment goes through it.
     */
    @Inject
    lateinit var presenter: IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>

    override fun getInflateView(): Int {
        return R.layout.layout_frg_share_from_outside
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Builds the single shared item from the arguments. Text takes precedence: if both a text and
     * an image URI are passed, only the text is used. If neither is usable, the screen closes and
     * the bottom bar is shown again.
     */
    override fun getPassData() {
        arguments?.let {
            val pathImage = it.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name)
            val shareText = it.getString(AppConstants.KeyPassData.KEY_TEXT_SHARE.name)

            Log.d(getTagFragment(), "getPassData $pathImage")
            // A text share becomes an item whose name holds the whole text, whose type is
            // TEXT_SHARE and whose _id is the current time in milliseconds; it has no path, so it
            // is never uploaded.
            if (!shareText.isNullOrEmpty()) {
                updateCurrentData(
                    KEY_GET_CURRENT_FILE_DATA, LocalMediaData(
                        _id = System.currentTimeMillis(),
                        name = shareText,
                        type = FileType.TEXT_SHARE.value,
                    )
                )
                return
            } else if (pathImage.isNullOrEmpty()) {
                vOnClickedBack()
                showBottom()
                return
            }
            // The content URI is resolved to a file-system path, because File, the size checks and
            // the uploads below all work on a path.
            val path = FileUtils.getPath(context, Uri.parse(pathImage))
            if (path.isNullOrEmpty()) {
                Toast.makeText(context, getString(R.string.lb_error_select_file), Toast.LENGTH_SHORT)
                    .show()
                vOnClickedBack()
                showBottom()
                return
            }
            val imgFile = File(path)
            // The status is decided here, before any upload starts: LIMIT_SIZE when isLimitSize
            // reports the file too large, otherwise UPLOADING.
            updateCurrentData(
                KEY_GET_CURRENT_FILE_DATA,
                LocalMediaData(
                    _id = System.currentTimeMillis(),
                    name = imgFile.name,
                    path = imgFile.absolutePath,
                    type = FileKUtils.getFileType(imgFile.name),
                    size = imgFile.length().toString(),
                    fileExt = FileKUtils.getFileExtFromFileName(imgFile.name),
                    uploadStatus = if (FileKUtils.isLimitSize(imgFile)) UploadStatus.LIMIT_SIZE.value else UploadStatus.UPLOADING.value
                )
            )
        }
    }

    /**
     * Picks the view for the stored item. Text hides the file status panel. A file ends in one of
     * three states: not supported (by extension), over the size limit, or uploading, and only the
     * last one calls uploadFile. Nothing happens when no item was stored.
     */
    override fun initData() {
        val fileData = getFile()
        fileData?.let {
            if (it.type == FileType.TEXT_SHARE.value) { // text
                cstFrgShareOutSideFileStatus?.toGone()
                initViewText()
            } else { // file
                cstFrgShareOutSideFileStatus?.toVisible()
                // ko ho tro, type file or type khac
                if (!FileKUtils.isSupportFile(fileData.fileExt)) {
                    cstFrgShareOutSideFileStatus?.statusNotSupport()
                } else if (FileKUtils.isLimitSize(File(fileData.path))) {
                    cstFrgShareOutSideFileStatus?.statusLimitSize(File(fileData.path))
                } else {
                    cstFrgShareOutSideFileStatus?.statusUploading()

                    // A plain FILE hides the media container; every other uploadable type shows
                    // it.
                    if (fileData.type == FileType.FILE.value) {
                        initViewFile()
                    } else {
                        initViewMedia()
                    }
                    uploadFile(fileData)
                }
            }
        }
    }

    /**
     * Sends the local file to the server. FILE types go to the common-files upload and all other
     * types to the media upload; both answers come back to the same branch of vRefreshApiResponse,
     * with this same LocalMediaData as anyData.
     */
    private fun uploadFile(fileData: LocalMediaData) {
        Log.d(getTagFragment(), Gson().toJson(fileData))
        // For a video, the same item is stored again under the file key inside a coroutine on the
        // main-dispatcher scope, so it runs after this call has returned.
        if (fileData.type == FileType.VIDEO.value) {
            scope.launch {
                createLocalParamForVideo(fileData)
            }
        }
        // file -> ko video
        if (fileData.type == FileType.FILE.value) {
            presenter.pServerUploadCommonFiles(
                requireContext(),
                File(fileData.path),
                fileData
            )
        } else { // media
            presenter.pServerUploadFileMedia(
                requireContext(),
                File(fileData.path),
                fileData
            )
        }
    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    override fun initAdapter() {
        initRecent()
        initSuggestion()
    }

    /**
     * validRequestApi is given two blocks: the first shows the signed-in group and the create-post
     * button, the second shows the signed-out group and hides create post.
     */
    override fun refreshLayout() {
        presenter.validRequestApi({
            groupFrgShareOutSideNotLogin?.toGone()
            groupFrgShareFromOutsideHasLogin?.toVisible()
            lnFrgShareFromOutsideCreatePost?.toVisible()
        }, {
            groupFrgShareOutSideNotLogin?.toVisible()
            groupFrgShareFromOutsideHasLogin?.toGone()
            lnFrgShareFromOutsideCreatePost?.toGone()
        })
    }

    /**
     * First load: page 1 of recent conversations without hidden ones, and page 1 of suggested
     * people with an empty search. The second block passed to validRequestApi does nothing.
     */
    override suspend fun initApi() {
        presenter.validRequestApi({
            presenter.pPerformServerGetXmppConversationsNormal(
                XmppRoomRequest(
                    page = 1,
                    include_hidden = BooleanValue.FALSE.value
                ))

            // find friend
            presenter.pPerformServerGetChatFindingFriend(
                ContactRequest.GetChatFindingFriend(
                    search = "",
                    page = 1
                )
            )
        }, {
        })
    }

    override fun initListener() {
        // Clearing the text fires the watcher below, which in turn reloads both lists with an
        // empty search.
        imgFrgShareFromOutSideClearSearch?.setOnClickListener {
            edFrgShareFromOutsideSearch.setText("")
        }

        edFrgShareFromOutsideSearch?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChange(s)
            }
        })

        // Going back from the header restores the bottom bar first, the same order as the
        // error-remove icon below.
        headerShareFromOutside.onBackPress {
            showBottom()
            vOnClickedBack()
        }
        btnFrgShareFromOutsideLogin?.setOnClickListener {
            vOpenLoginScreen(false, TAG)
        }
        btnFrgShareFromOutsideRegister?.setOnClickListener {
            vOpenRegister(false, TAG)
        }

        // Shows the next chunk of recent conversations from the stored overflow, or fetches
        // another server page; see handleLoadMoreRecent.
        tvFrgShareFromOutsideRecentSeeMore.setOnClickListener {
            handleLoadMoreRecent()
        }

        // album
        lnFrgShareFromOutsideAddAlbum.setOnClickListener {
            openSelectAlbum()
        }

        // new post
        lnFrgShareFromOutsideCreatePost.setOnClickListener {
            vOpenCreatePostOther()
        }

        // The remove icon on the status panel drops the share and leaves the screen.
        cstFrgShareOutSideFileStatus?.findViewById<ViewIconTouch>(R.id.imgTopShareOutErrorRemove)?.setOnClickListener {
            showBottom()
            vOnClickedBack()
        }

        // Retry runs uploadFile again with the stored item; the previous serverPath stays until
        // the new answer overwrites it.
        cstFrgShareOutSideFileStatus?.findViewById<ViewIconTouch>(R.id.imgShareOutRetry)?.setOnClickListener {
            getFile()?.let {
                uploadFile(it)
            }
        }
    }

    /**
     * Routes list results by the endpoint name. Album pages are applied only while an album picker
     * with ALBUM_GROUP_TAG is in the container: page 1 replaces its content and wires its clicks
     * to handleSelectAlbum, while later pages are appended. The casts trust that each endpoint
     * delivers the matching element type.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {
                ctFrgShareOutSideContainer.findViewWithTag<CustomAlbumSelect>(ALBUM_GROUP_TAG)
                    ?.let { customAlbumSelect ->
                        if (getCurrentPage("ENDPOINT_SERVER_GET_MY_ALBUM") == 1) {
                            customAlbumSelect.refreshView(list as MutableList<AlbumData>) { _, callBackData, action ->
                                handleSelectAlbum(callBackData, action)
                            }
                        } else {
                            customAlbumSelect.loadMoreAlbum(list as MutableList<AlbumData>)
                        }
                    }
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                refreshSuggestionList(list as MutableList<UserPost>)
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                refreshRecentList(list as MutableList<Conversation>)
            }
        }
    }

    /**
     * Set by vRefreshPagination when the suggestion search has more than one page, and cleared by
     * the scroll listener in initSuggestion, so each pagination answer allows at most one
     * load-more request.
     */
    private var isLoadMore: Boolean = false

    /**
     * anyResponse is the server path as a String and anyData is the LocalMediaData that was
     * uploaded.
     */
    override fun vRefreshApiResponse(method: String, anyResponse: Any?, anyData: Any?) {
        when (method) {
            "ENDPOINT_SERVER_UPLOAD_COMMON_FILES",
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                (anyResponse as? String)?.let { serverPath ->
                    getFile()?.let { fileCurrent ->
                        if (anyData is LocalMediaData) {
                            // The status changes only when the answer belongs to the current
                            // item's path; answers for another path leave the status alone.
                            if (fileCurrent.path == anyData.path) {
                                // A blank server path counts as a failure, yet it is still stored
                                // in serverPath, and createShareMessage treats a blank value as
                                // not uploaded.
                                if (serverPath.isBlank()) {
                                    fileCurrent.uploadStatus = UploadStatus.FAIL.value
                                    cstFrgShareOutSideFileStatus?.statusUploadFail()
                                } else {
                                    cstFrgShareOutSideFileStatus?.toGone()
                                    fileCurrent.uploadStatus = UploadStatus.SUCCESS.value
                                }
                                fileCurrent.serverPath = serverPath
                            }
                            // When the localThumbImage values match, the same server path also
                            // becomes uploadThumbImage. For example, an answer "p" for the current
                            // item itself (both thumbnails equal) sets serverPath and
                            // uploadThumbImage to "p".
                            if (fileCurrent.localThumbImage == anyData.localThumbImage) {
                                fileCurrent.uploadThumbImage = serverPath
                            }
                            updateCurrentData(KEY_GET_CURRENT_FILE_DATA, fileCurrent)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                Toast.makeText(context, getString(R.string.lb_add_album_success), Toast.LENGTH_SHORT)
                    .show()
                vOnClickedBack()
            }
            "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING" -> {
                (anyData as ChatRequest.CreateNewMessageParam).localId?.toInt()?.also {
                    // localId carries the ordinal of the action that sent the message, which tells
                    // whether the suggestion row or the recent row for target_id must be
                    // refreshed; a missing target_type falls back to the single-chat mode.
                    if (it == ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION.ordinal) {
                        (rcvFrgShareFromOutsideSuggestion.adapter as? AdapterFrgShareFromOutSideSuggestion)?.refreshItem(
                            anyData.target_id ?: ""
                        )
                    } else if (it == ActionClick.ACTION_SHARE_SEND_MESSAGE.ordinal) {
                        (rcvFrgShareFromOutsideRecent.adapter as? AdapterFrgShareFromOutSideRecentNormal)?.refreshItem(
                            anyData.target_id ?: "",
                            anyData.target_type ?: ChatMode.SINGLE.mode
                        )
                    }
                }
            }
        }
    }

    /**
     * While 1, the next recent-list answer replaces the adapter content; when higher, it is
     * appended. Reset to 1 on each search change and raised by each See more.
     */
    private var recentLocalPage: Int = 1

    /**
     * Stores the pagination first. See more is shown when the recent total exceeds MAXSHOWRECENT,
     * e.g. a total of 10 against 4; it is only hidden in refreshRecentList.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)

        if (method == "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") {
            if (pagination.total > MAXSHOWRECENT) {
                tvFrgShareFromOutsideRecentSeeMore.toVisible()
            }
        } else if (method == "ENDPOINT_SERVER_GET_FIND_FRIEND") {
            if (pagination.total_page > 1) {
                isLoadMore = true
            }
        }
    }

    /**
     * Runs inside defaultDelayAction. For the two share actions, callback.data must be a list of
     * strings in the order actionShare reads: target id, target type and, for groups, name and
     * avatar.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            when (action) {
                ActionClick.ACTION_SHARE_SEND_MESSAGE -> {
                    (callback?.data as? MutableList<String>)?.let {
                        actionShare(it, ActionClick.ACTION_SHARE_SEND_MESSAGE)
                    }
                }
                ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION -> {
                    (callback?.data as? MutableList<String>)?.let {
                        actionShare(it, ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION)
                    }
                }
                ActionClick.ACTION_SHARE_SUGGESTION_LOAD_MORE -> {
                    // validRequestLoadmore supplies the next page number as it; the current search
                    // text is reused so the appended page matches the shown results.
                    validRequestLoadmore("ENDPOINT_SERVER_GET_FIND_FRIEND") {
                        presenter.pPerformServerGetChatFindingFriend(
                            ContactRequest.GetChatFindingFriend(
                                search = edFrgShareFromOutsideSearch?.text.toString().trim(),
                                page = it
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles the album picker's callbacks: cancel, end of the slide-in, choosing an album, and
     * paging.
     */
    private fun handleSelectAlbum(callback: CallBackData?, action: ActionClick) {
        Log.d(getTagFragment(), "handleSelectAlbum :: $action")
        when (action) {
            ActionClick.ACTION_CHOOSE_ALBUM_CANCEL -> {
                closeSelectAlbumGroup()
            }
            // openSelectAlbum hands this action to slideUpVisible; on it, page 1 of the albums is
            // requested, and vRefreshGeneralData fills the picker with the answer.
            ActionClick.ACTION_END_TRANSITION_ALBUM -> {
                presenter.pPerformServerGetAlbumMini(
                    MyProfileRequestParam(
                        page = 1
                    )
                )
            }
            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> {
                // The chosen uuid is stored before the request so that getAlbumID reads it when
                // the AddMediaRequest is built; callback.data must be an AlbumData here.
                updateCurrentData(KEY_GET_CURRENT_SELECT_ALBUM, (callback?.data as AlbumData).uuid)
                getFile()?.let {
                    // An empty serverPath means the upload has not finished, so the user is asked
                    // to wait and nothing is sent.
                    if (it.serverPath.isNotEmpty()) {
                        presenter.pServerAddMediaToAlbum(
                            AddMediaRequest(
                                album_id = getAlbumID(),
                                path = it.serverPath,
                                type = it.type.toString(),
                                thumbnail = it.uploadThumbImage
                            ), it)
                    } else {
                        Toast.makeText(context, getString(R.string.lb_wait_for_upload), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_LOAD_MORE -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_MY_ALBUM") {
                    presenter.pPerformServerGetAlbumMini(
                        MyProfileRequestParam(
                            page = it
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * KEY_RECENT_LIST_DATA holds conversations already fetched but not yet shown. For example,
     * with 10 fetched: 4 shown and 6 stored; a first See more appends 4 and stores the last 2; a
     * second appends those 2, and because 2 ≤ 4 it clears the store and asks the server for the
     * next page with the current search text.
     */
    private fun handleLoadMoreRecent() {
        recentLocalPage += 1
        (rcvFrgShareFromOutsideRecent.adapter as? AdapterFrgShareFromOutSideRecentNormal)?.updateList(
            getRecentList().take(MAXSHOWRECENT).toMutableList()
        )

        if (getRecentList().size <= MAXSHOWRECENT) {
            updateCurrentLocal(KEY_RECENT_LIST_DATA, arrayListOf<Conversation>())
            validRequestLoadmore("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") {
                presenter.pPerformServerGetXmppConversationsNormal(
                    XmppRoomRequest(
                        include_hidden = BooleanValue.FALSE.value,
                        search = view?.findViewById<EditText>(R.id.edFrgShareFromOutsideSearch)?.text.toString().trim(),
                        page = it
                    ))
            }
        } else {
            updateCurrentLocal(
                KEY_RECENT_LIST_DATA,
                getRecentList().subList(MAXSHOWRECENT, getRecentList().size).toMutableList()
            )
        }
    }

    /**
     * Builds the chat payload for the stored item and hands it to the main activity as a
     * CreateShareMessage. optionData lists the same values as the attachment in a flat array, and
     * type is the ordinal of the matching send code.
     */
    private fun createShareMessage(
        target_id: String,
        target_type: String = ChatMode.SINGLE.mode.toString(),
        grName: String? = null,
        grAva: String? = null,
        action: ActionClick,
        isNormal: Boolean,
    ) {
        if (getFile() == null) {
            Toast.makeText(context, getString(R.string.lb_error_select_file), Toast.LENGTH_SHORT).show()
            return
        }
        Log.d(getTagFragment(), Gson().toJson(getFile()))
        // Every type except text must be uploaded first. Otherwise the upload is restarted for a
        // supported file within the size limit, and nothing is sent.
        if (getFile()?.type != FileType.TEXT_SHARE.value && getFile()?.serverPath.isNullOrBlank()) {
            Toast.makeText(context, getString(R.string.lb_wait_for_upload), Toast.LENGTH_SHORT).show()
            getFile()?.let {
                if (FileKUtils.isSupportFile(it.fileExt) && !FileKUtils.isLimitSize(File(it.path))) {
                    uploadFile(it)
                }
            }
            return
        }
        var optionData: Array<String?>?
        val bundleForView = Bundle()
        val type: Int
        val data = when (getFile()?.type) {
            FileType.IMAGE.value -> {
                // An image sends the server path both as image and as thumbnail, with the ratio
                // measured from the local file.
                type = CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal
                val image = getFile()?.serverPath
                val thumb = getFile()?.serverPath
                val imageRatio = FileKUtils.getImageRatio(File(getFile()?.path ?: ""))
                optionData = arrayOf(
                    image,
                    thumb,
                    imageRatio
                )
                ChatData(
                    content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
                    attachment = ChatAttachmentData(
                        image = NewImageData(image, thumb, imageRatio)
                    )
                )
            }
            // A video takes its thumbnail, duration and ratio from the stored item; the third
            // option entry is an empty string.
            FileType.VIDEO.value -> {
                type = CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal
                optionData = arrayOf(
                    getFile()?.serverPath,
                    getFile()?.uploadThumbImage,
                    "",
                    getFile()?.duration?.toString(),
                    getFile()?.ratido
                )
                ChatData(
                    content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type,
                    attachment = ChatAttachmentData(
                        video = NewVideoData(
                            video = getFile()?.serverPath,
                            videoThumbnail = getFile()?.uploadThumbImage,
                            duration = getFile()?.duration ?: 0,
                            ratio = getFile()?.ratido
                        )
                    )
                )
            }
            FileType.AUDIO.value -> {
                type = CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal
                // The audio length is read from the local file in milliseconds and cut to whole
                // seconds, e.g. 95,400 ms gives 95.
                val dur: Long = VideoUtil.getVideoDuration(getFile()?.path ?: "") / 1000
                optionData = arrayOf(
                    getFile()?.serverPath,
                    dur.toString()
                )
                ChatData(
                    content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type,
                    attachment = ChatAttachmentData(
                        audio = AudioData(
                            audio = getFile()?.serverPath,
                            duration = dur
                        )
                    )
                )
            }
            // The shared text was kept in name, so it becomes the message text; text has no option
            // array.
            FileType.TEXT_SHARE.value -> {
                type = CodeChatDefinition.CODE_SEND_TEXT.ordinal
                optionData = null
                ChatData(
                    text = getFile()?.name,
                    content_type = TypeChatRequestMessageDefinition.STR_SEND_TEXT.type
                )
            }
            else -> {
                // Plain files and any type not matched above are sent as a document; size, stored
                // as a string, is converted to a number for DocsData.
                type = CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal
                optionData = arrayOf(
                    getFile()?.fileExt,
                    getFile()?.serverPath,
                    getFile()?.name,
                    getFile()?.size
                )
                ChatData(
                    content_type = TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type,
                    attachment = ChatAttachmentData(
                        docs = DocsData(
                            type = getFile()?.fileExt,
                            path = getFile()?.serverPath,
                            name = getFile()?.name,
                            size = getFile()?.size?.toDouble()
                        )
                    )
                )
            }
        }
        // optionData is null only for text.
        validMainActivity(CreateShareMessage(target_type, optionData as Array<String>?, action, data, bundleForView, target_id, type, isNormal, grName, grAva))
    }

    /**
     * value[0] is the target id and value[1] the chat mode as a number string. Group name and
     * avatar are taken only for group mode with exactly four entries, e.g. [id, group mode,
     * "Team", avatarUrl]; a three-entry group list sends both as null.
     */
    internal fun actionShare(value: List<String>, action: ActionClick) {
        createShareMessage(
            target_id = value[0],
            target_type = value[1],
            isNormal = true,
            grName = if (value[1].toInt() == ChatMode.GROUP.mode && value.size == 4) { value[2] } else { null },
            grAva = if (value[1].toInt() == ChatMode.GROUP.mode && value.size == 4) { value[3] } else { null },
            action = action
        )
        // The sending row is refreshed at once through the same path as a server answer, with
        // localId set to the action ordinal. This runs only when createShareMessage had something
        // to send.
        if (getFile()?.let { it.type == FileType.TEXT_SHARE.value || it.serverPath.isNotBlank() } == true) {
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

    /**
     * While the keyboard is up, the container is shrunk to the screen height minus the keyboard,
     * e.g. 2000 − 800 = 1200 px, so the lists stay above it; otherwise it returns to full screen
     * height.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        if (isDisplay) {
            ctFrgShareOutSideContainer?.layoutParams?.height = ViewExt.getScreenHeight(requireContext()) - heightKeyboard
        } else {
            ctFrgShareOutSideContainer?.setScreenHeight()
        }
        // Changing layoutParams height has no effect until a new layout pass is requested.
        ctFrgShareOutSideContainer.requestLayout()
        Log.d(getTagFragment(), "vIsDisplayKeyboard ctFrgShareOutSideContainer.height = ${ctFrgShareOutSideContainer?.layoutParams?.height}")
    }

    /**
     * Invisible rather than gone keeps the clear icon's space, so the field does not shift as text
     * appears.
     */
    private fun onTextChange(text: Editable?) {
        val textInput = text.toString().trim()
        if (textInput.isNotEmpty()) {
            imgFrgShareFromOutSideClearSearch?.toVisible()
        } else {
            imgFrgShareFromOutSideClearSearch?.toInvisible()
        }

        // Both lists are reloaded from page 1 inside defaultDelayActionWithDelay with 300 ms;
        // resetting recentLocalPage makes the answer replace the recent list instead of appending
        // to it.
        defaultDelayActionWithDelay(300L) {
            recentLocalPage = 1

            presenter.pPerformServerGetXmppConversationsNormal(
                XmppRoomRequest(
                    include_hidden = BooleanValue.FALSE.value,
                    search = textInput,
                    page = 1
                ))

            // find friend
            presenter.pPerformServerGetChatFindingFriend(
                ContactRequest.GetChatFindingFriend(
                    search = textInput,
                    page = 1
                )
            )
        }
    }

    /**
     * Runs on the main dispatcher; only the video branch of uploadFile uses it, through
     * createLocalParamForVideo.
     */
    private var job: CompletableJob = Job()
    private var scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)

    private suspend fun createLocalParamForVideo(file: LocalMediaData) {
        withContext(scope.coroutineContext) {
            updateCurrentData(KEY_GET_CURRENT_FILE_DATA, file)
        }
    }

    /**
     * Empty string when no album has been chosen yet.
     */
    private fun getAlbumID(): String {
        return (getCurrentLocalData(KEY_GET_CURRENT_SELECT_ALBUM) as? String) ?: ""
    }

    private fun getFile(): LocalMediaData? {
        return (getCurrentLocalData(KEY_GET_CURRENT_FILE_DATA) as? LocalMediaData)
    }

    /**
     * Cast without a check: whatever is stored under this key must be a list of Conversation.
     */
    private fun getRecentList(): MutableList<Conversation> {
        return getCurrentLocalList(KEY_RECENT_LIST_DATA) as MutableList<Conversation>
    }

    /**
     * Text can go into a post but not into an album, so add-album is hidden and create-post shown.
     */
    private fun initViewText() {
        containerFrgShareFromOutSide.toVisible()
        lnFrgShareFromOutsideCreatePost.toVisible()
        lnFrgShareFromOutsideAddAlbum.toGone()

        getFile()?.let {
            cstFrgShareOutSideFileType.initView(it)
        }
    }

    private fun initViewFile() {
        containerFrgShareFromOutSide.toGone()
        getFile()?.let {
            cstFrgShareOutSideFileType.initView(it)
        }
    }

    private fun initViewMedia() {
        containerFrgShareFromOutSide.toVisible()
        getFile()?.let {
            cstFrgShareOutSideFileType.initView(it)
        }
    }

    /**
     * The adapter starts with one empty Conversation as a placeholder row, the same placeholder
     * refreshRecentList adds when page 1 comes back empty.
     */
    private fun initRecent() {
        val recentList = arrayListOf<Conversation>().apply {
            add(Conversation())
        }
        rcvFrgShareFromOutsideRecent?.let {
            it.setRecycledViewPool(it.recycledViewPool)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = AdapterFrgShareFromOutSideRecentNormal(
                recents = recentList,
                onClick = { _, data, action ->
                    doingActionClick(data, action)
                }
            )
        }
    }

    /**
     * Starts with one empty UserPost placeholder, matching refreshSuggestionList for an empty page
     * 1.
     */
    private fun initSuggestion() {
        val groupSuggestionList = arrayListOf<UserPost>().apply {
            add(UserPost())
        }
        rcvFrgShareFromOutsideSuggestion?.let {
            it.setRecycledViewPool(it.recycledViewPool)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = AdapterFrgShareFromOutSideSuggestion(
                suggestions = groupSuggestionList,
                onClick = { _, data, action ->
                    doingActionClick(data, action)
                }
            )

            // load more
            it.addOnPageChangedListener {
                if (isLoadMore) {
                    isLoadMore = false
                    Log.d(getTagFragment(), "initSuggestion :: Load more")
                    doingActionClick(CallBackData(), ActionClick.ACTION_SHARE_SUGGESTION_LOAD_MORE)
                }
            }
        }
    }

    // handle refresh data
    private fun refreshSuggestionList(data: MutableList<UserPost>) {
        // An empty first page becomes one empty UserPost, so the adapter always keeps one row.
        if (getCurrentPage("ENDPOINT_SERVER_GET_FIND_FRIEND") == 1 && data.isEmpty()) {
            data.add(UserPost())
        }
        if (getCurrentPage("ENDPOINT_SERVER_GET_FIND_FRIEND") == 1) { // refresh
            (rcvFrgShareFromOutsideSuggestion.adapter as? AdapterFrgShareFromOutSideSuggestion)?.refreshList(
                data
            )
        } else { // load more
            (rcvFrgShareFromOutsideSuggestion.adapter as? AdapterFrgShareFromOutSideSuggestion)?.updateList(
                data
            )
        }
    }

    /**
     * Replace versus append is chosen by recentLocalPage, not by the server page. At most
     * MAXSHOWRECENT rows are added; e.g. 7 items show 4 and store 3 for See more. With 4 or fewer,
     * See more is hidden and the stored overflow is left as it was.
     */
    private fun refreshRecentList(data: MutableList<Conversation>) {
        if (getCurrentPage("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") == 1 && data.isEmpty()) {
            data.add(Conversation())
        }
        if (recentLocalPage == 1) { // refresh
            (rcvFrgShareFromOutsideRecent.adapter as? AdapterFrgShareFromOutSideRecentNormal)?.refreshList(
                data.take(MAXSHOWRECENT).toMutableList()
            )
        } else { // load more
            (rcvFrgShareFromOutsideRecent.adapter as? AdapterFrgShareFromOutSideRecentNormal)?.updateList(
                data.take(MAXSHOWRECENT).toMutableList()
            )
        }

        if (data.size <= MAXSHOWRECENT) {
            tvFrgShareFromOutsideRecentSeeMore.toGone()
            return
        }

        updateCurrentLocal(
            KEY_RECENT_LIST_DATA,
            data.subList(MAXSHOWRECENT, data.size).toMutableList()
        )
    }

    // album group
    private fun openSelectAlbum() {
        // Any earlier picker is removed first, so only one view carries ALBUM_GROUP_TAG;
        // vRefreshGeneralData and closeSelectAlbumGroup look it up by that tag.
        ctFrgShareOutSideContainer.findViewWithTag<CustomAlbumSelect>(ALBUM_GROUP_TAG)
            ?.let {
                ctFrgShareOutSideContainer.removeView(it)
            }
        val customGroupSelect = CustomAlbumSelect(requireContext()).apply {
            tag = ALBUM_GROUP_TAG
            layoutParams = ViewExt.fullScreenConstraintParam(ctFrgShareOutSideContainer)
        }
        ctFrgShareOutSideContainer.addView(customGroupSelect)
        customGroupSelect.slideUpVisible(ctFrgShareOutSideContainer, ActionClick.ACTION_END_TRANSITION_ALBUM
        ) { _, callBackData, action ->
            handleSelectAlbum(callBackData, action)
        }
    }

    private fun closeSelectAlbumGroup() {
        ctFrgShareOutSideContainer.findViewWithTag<CustomAlbumSelect>(ALBUM_GROUP_TAG)
            ?.let {
                it.slideUpInVisible(ctFrgShareOutSideContainer)
                ctFrgShareOutSideContainer.removeView(it)
            }
    }

    /**
     * Puts the shared content into AppConstants for the create-post screen: a local path for image
     * or video, the text for text shares. For other types nothing is set before the screen opens.
     */
    private fun vOpenCreatePostOther() {
        getFile()?.let {
            if (it.type == FileType.IMAGE.value) {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
                AppConstants.updateFilePhotoUpload(
                    UploadImageResponse(
                        UploadImageChild(
                            UploadImageData(local = it.path)
                        )
                    )
                )
            }
            if (it.type == FileType.VIDEO.value) {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO)
                AppConstants.updateFileVideoUpload(
                    UploadResponse(
                        UploadData(local = it.path)
                    )
                )
            }
            if (it.type == FileType.TEXT_SHARE.value) {
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_NONE_MEDIA)
                AppConstants.updateCurrentContentPost(
                    (getCurrentLocalData(KEY_GET_CURRENT_FILE_DATA) as LocalMediaData).name
                )
            }
        }
        validMainActivity {
        }
        vOpenCreatePostScreen(TAG)
    }

    companion object {
        const val TAG = "FrgShareFromOutside"
        /**
         * A StringBuilder compares by identity, so this one instance must be used both to set the
         * tag and to search for it; findViewWithTag matches with equals.
         */
        private val ALBUM_GROUP_TAG = StringBuilder().append(TAG).append("_").append("ALBUM_GROUP_TAG")
        private val KEY_GET_CURRENT_SELECT_ALBUM = "${TAG}_KEY_GET_CURRENT_SELECT_ALBUM"
        /**
         * Internal, unlike the other keys, so it can be used outside this class within the module.
         */
        internal val KEY_GET_CURRENT_FILE_DATA = "${TAG}_KEY_GET_CURRENT_FILE_URL"
        private val KEY_RECENT_LIST_DATA = "${TAG}_KEY_RECENT_LIST_DATA"

        fun newInstance(): FrgShareFromOutside {
            return FrgShareFromOutside()
        }
    }

    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Number of recent conversations added per chunk, both on load and on each See more.
     */
    private val MAXSHOWRECENT = 4
}
