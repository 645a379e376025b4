/*
 * Shows the messages of the current chat that fall into one tab category, such as links, mentions
 * or a content type, either as a list or as an empty-state text. initData reads the TabData
 * argument, and refreshLayout builds the adapter and then starts a Realm query on the io scheduler
 * whose result is delivered on the main thread. Subscriptions are kept in queryDisposables and
 * cleared in onDestroyView. Item clicks from the adapter reach handleAction, which opens viewers
 * and detail screens, launches maps or the dialer, downloads files, or forwards link previews to
 * the host through outCallBackData.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.view

import android.Manifest
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.services.db.MsgRealmDb
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.data.TabData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.adapter.AdapterGroupMessage
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.IFrgTabsPresenter
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class FrgTabs : CoreFragment(), IFrgTabsView {
    @Inject
    lateinit var presenter: IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>

    companion object {
        // Argument key for the Parcelable TabData; newInstance sets no arguments, so the caller
        // must supply it, otherwise tabData stays null and getMessage starts no query.
        const val TAB_DATA_KEY = "FrgTabs.TAB_DATA_KEY"
        const val TAG: String = "FrgTabs"

        fun newInstance(): FrgTabs {
            return FrgTabs()
        }
    }

    private var tabData: TabData? = null
    /**
     * Holds the Realm query subscriptions; clearing them when the view is destroyed stops late
     * results from calling requireView on a fragment without a view.
     */
    private val queryDisposables = CompositeDisposable()
    /**
     * Set by the host; only CHAT_REQUEST_OPEN_LINK_PREVIEW clicks are passed to it, and when it is
     * null such clicks do nothing.
     */
    var outCallBackData: ((view: View?, data: CallBackData?, type: ActionClick?) -> Unit)? = null

    override fun getInflateView(): Int {
        return R.layout.layout_frg_group_message
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initData() {
        hideBottom()
        // Stays null when no arguments were given or the key is absent.
        tabData = arguments?.getParcelable(TAB_DATA_KEY)

    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }

    override fun refreshLayout() {
        // The adapter must exist before results arrive, because handleMessageTab calls
        // groupMsgAdapter.refreshView and the lateinit field would throw if it were unset.
        initRecyclerView()
        getMessage()
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun onDestroyView() {
        // Disposed before super so pending query callbacks are dropped while the view still
        // exists.
        queryDisposables.clear()
        super.onDestroyView()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    private lateinit var groupMsgAdapter: AdapterGroupMessage
    private fun initRecyclerView() {
        // Starts with an empty list; handleMessageTab fills it once a query returns rows.
        groupMsgAdapter = AdapterGroupMessage(arrayListOf(), fun(view: View, data: CallBackData?, type: ActionClick) {
            handleAction(view, data, type)
        })

        requireView().findViewById<RecyclerView>(R.id.rcvGroupMessage)?.run {
            adapter = groupMsgAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With no item animator, refreshView swaps rows without change animations.
            itemAnimator = null
        }
    }

    /**
     * Chooses one of three queries by tabType, each scoped to AppConstants.currentUUIDChat and the
     * current time; for example "snapble/media" matches neither special case and queries by
     * content type using tabValue.
     */
    private fun getMessage() {
        tabData?.run {
            val data = this
            // Links and mentions have dedicated queries; every other tab type filters by tabValue.
            if (this.tabType == "snapble/links") {
                queryDisposables.add(MsgRealmDb.getLinksMessage(AppConstants.currentUUIDChat, System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        handleMessageTab(it, data.tabType!!)
                    }, {
                        Log.d("DB_Error_5", it.toString())
                    }))
            } else if (this.tabType == "snapble/toyou") {
                queryDisposables.add(MsgRealmDb.getMentionMessage(AppConstants.currentUUIDChat, System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        handleMessageTab(it, data.tabType!!)
                    }, {
                        Log.d("DB_Error_6", it.toString())
                    }))
            } else {
                queryDisposables.add(MsgRealmDb.getMessageByContentType(AppConstants.currentUUIDChat, tabValue, System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        handleMessageTab(it, data.tabType!!)
                    }, {
                        Log.d("DB_Error_7", it.toString())
                    }))
            }
        }
    }

    private fun handleMessageTab(msgs: List<DataMessage>, tabType: String) {
        // An empty result hides the list and shows the title view as the empty-state message
        // instead.
        if (msgs.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rcvGroupMessage)?.toGone()
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgTabTitle).toVisible()

            // Picks the empty text per tab type; "snapble/snapble" and any unknown type both use
            // lb_text_no_data.
            when (tabType) {
                "snapble/toyou" -> getString(R.string.lb_no_to_you_message)
                "snapble/links" -> getString(R.string.lb_no_links_message)
                "snapble/media" -> getString(R.string.lb_no_media_message)
                "snapble/location" -> getString(R.string.lb_no_location_message)
                "snapble/contacts" -> getString(R.string.lb_no_contact_message)
                "snapble/files" -> getString(R.string.lb_no_files_message)
                "snapble/snapble" -> getString(R.string.lb_text_no_data)
                else -> getString(R.string.lb_text_no_data)
            }.run {
                requireView().findViewById<AppCompatTextView>(R.id.tvFrgTabTitle).text = this
            }
        } else {
            // A non-empty result reverses the visibility and replaces the adapter contents with
            // the new list.
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgTabTitle).toGone()
            requireView().findViewById<RecyclerView>(R.id.rcvGroupMessage)?.toVisible()
            groupMsgAdapter.refreshView(msgs)
        }
    }

    /**
     * Does nothing when callBackData is null or its data is not a DataMessage; actions without a
     * branch below are ignored.
     */
    private fun handleAction(view: View, callBackData: CallBackData?, action: ActionClick) {
        callBackData?.run {
            val dataMsg = this.data as? DataMessage
            dataMsg?.run {
                when (action) {
                    ActionClick.REQUEST_OPEN_PHOTO -> {
                        val listSlide = arrayListOf<SlideData>()
                        // Each photo becomes one slide, with a null imageUrl giving an empty path,
                        // and the viewer opens at index 0; with no photos an empty list is passed.
                        attachment?.photoRealm?.forEach {
                            listSlide.add(SlideData(it.imageUrl, path = it.imageUrl ?: ""))
                        }
                        vOpenSlideRotatedFullMedia(0, listSlide)
                    }

                    ActionClick.REQUEST_OPEN_VIDEO -> {
                        val listSlide = arrayListOf<SlideData>()
                        // A video yields at most one slide built from the attachment itself;
                        // without an attachment the list stays empty.
                        attachment?.let {
                            listSlide.add(
                                SlideData(it.id, CustomSlideShowView.SlideType.VIDEO, it.url ?: "")
                            )
                        }
                        vOpenSlideRotatedFullMedia(0, listSlide)
                    }

                    ActionClick.CHAT_REQUEST_OPEN_CHALLENGE -> {
                        // A missing attachment or id is passed on as an empty string, as in the
                        // other detail branches below.
                        vOpenChallengeFromExplore(attachment?.id ?: "")
                    }

                    ActionClick.REQUEST_OPEN_FILE -> {
                        // Files pass their path and audio passes its url, but permissionDownload
                        // treats either value as a URL for naming and downloading.
                        permissionDownload(attachment?.path)
                    }

                    ActionClick.REQUEST_OPEN_AUDIO -> {
                        permissionDownload(attachment?.url)
                    }

                    ActionClick.CHAT_REQUEST_OPEN_PROMOTION -> {
                        vOpenExploreDealDetail(attachment?.id ?: "")
                    }

                    ActionClick.CHAT_REQUEST_OPEN_DETAIL_POST -> {
                        vOpenDetailPostFragment(attachment?.id ?: "")
                    }

                    ActionClick.CHAT_MENTION_MEMBER_CLICK -> {
                        // Shows the message body in a dialog that has only an OK button, whose
                        // callback does nothing.
                        coreActivity?.showCustomDialogNoCancel(
                            getString(R.string.app_name),
                            body,
                            getString(R.string.lb_ok),
                            fun(_: Int) {

                            }
                        )
                    }

                    ActionClick.CHAT_REQUEST_OPEN_DETAIL_PARTNER -> {
                        vOpenExploreMerchantFragment(attachment?.id ?: "")
                    }

                    ActionClick.CHAT_REQUEST_OPEN_DETAIL_EVENT -> {
                        vOpenExploreEventFragment(attachment?.id ?: "")
                    }

                    ActionClick.ACTION_LOCATION_CLICK -> {
                        // Null latitude or longitude values are passed on to UtilK.openMaps as
                        // null.
                        UtilK.openMaps(context, attachment?.lat?.toDouble(), attachment?.lon?.toDouble())
                    }

                    ActionClick.CHAT_REQUEST_OPEN_CONTACT -> {
                        UtilK.openPhone(context, attachment?.phone)
                    }

                    ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW -> {
                        // The list view is passed along with the original callback data so the
                        // host receives the same click payload.
                        val rvChat = requireView().findViewById<RecyclerView>(R.id.rcvGroupMessage)
                        outCallBackData?.invoke(rvChat, callBackData, ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Null or blank input is ignored. The local target is the download folder joined with the file
     * name taken from the URL, and the same path is used whether the file already exists or is
     * downloaded now.
     */
    private fun permissionDownload(url: String?) {
        if (!url.isNullOrBlank()) {
            val filePath = AppConstants.fileFolderDownloaded + FileKUtils.getFileNameFromUrl(url)

            // Both storage permissions must be granted before the file is opened or downloaded.
            askPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                // Open the local copy if already downloaded, otherwise download it first
                if (FileKUtils.isDownLoadFile(url))
                    vOpenFileByDefaultApp(File(filePath))
                else {
                    // The loading overlay covers the download and is hidden in the completion
                    // callback whatever the result.
                    requireView().findViewById<View>(R.id.layoutLoading)?.toVisible()
                    FileKUtils.downloadFile(requireContext(), url) {
                        requireView().findViewById<View>(R.id.layoutLoading)?.toGone()
                        // The file is opened only when the callback reports true; false or null
                        // just hides the overlay.
                        if (it == true) {
                            vOpenFileByDefaultApp(File(filePath))
                        }
                    }
                }
            }.onDeclined {
                // A declined request is only logged.
                Log.v("FrgMyProfile", "Permission Deny")
            }.runtimePermission.onForeverDenied {
                // A permanent denial leads to the settings dialog so the user can grant the
                // permission there.
                vOnOpenSettingDialog(it)
            }
        }
    }
}
