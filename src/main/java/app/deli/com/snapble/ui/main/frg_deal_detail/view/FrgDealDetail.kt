/*
 * Shows one deal: a collapsing header with media, partner, validity, counters and a points-redeem
 * button, above a four-page bottom area (about, detail, locations, discussions) that is one
 * RecyclerView paired with a tab header. Data flows one way: initApi and the click handlers ask
 * the presenter for data, and results come back through vRefreshApiResponse, vRefreshGeneralData
 * and vRefreshPagination. These dispatch on method-name strings, store the result in
 * fragment-local data under keys built from the deal id, and then redraw the matching part of the
 * screen. getPassData must store the deal id before any key is built, because every cache key and
 * request embeds it. The selected tab is shared state kept under KEY_CURRENT_TAB; it is read when
 * the tabs are built and changed by handleActionChangeTab, and child-view clicks all funnel
 * through doingActionClick.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.MyPromotionData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.StatusEvent
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.deal.DealData
import app.deli.com.snapble.data.network.response.deal.DealLocation
import app.deli.com.snapble.data.network.response.deal.DealSuggestion
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.TypeHeader
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.TypeButtonChallenge
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealBottomContent
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_deal_detail.data.FrgDealData
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealAbout
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealDiscussions
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealLocations
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomQRCodeView
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.hideKeyboard
import app.deli.com.snapble.util.setScreenHeightWithoutBar
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.layout_frg_deal_detail.*
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt

class FrgDealDetail : CoreFragment(), IFrgDealDetailView {
    companion object {
        /**
         * Local-data key under which getPassData stores the deal id and getDealId reads it back.
         */
        const val KEY_DEAL_ID = "KEY_DEAL_ID"
        /**
         * Lives in the companion, so it is one value shared by every instance of this fragment
         * rather than a per-screen flag.
         */
        var isLogin = false
        val TAG: String = FrgDealDetail::class.java.simpleName
        /**
         * Prefixed with the class name; cleared in removePresenter, so a reopened screen falls
         * back to the default tab.
         */
        private val KEY_CURRENT_TAB = "${TAG}_KEY_CURRENT_TAB"
        /**
         * Used as a view tag so showQrCode can find an existing QR overlay in containerDeal and
         * replace it.
         */
        private val KEY_QR_VIEW_TAG = "${TAG}_KEY_QR_VIEW_TAG"
        fun newInstance() = FrgDealDetail()
    }

    @Inject
    lateinit var presenter: FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract>
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment.
     */
    internal val handler = Handler()

    /**
     * Each pos is both the adapter index in the bottom RecyclerView and the index in the tab
     * header. Both lists are built by inserting at pos, so the values must stay a gap-free 0..3.
     */
    enum class FrgDealBottomPosition(val pos: Int) {
        TAB_ABOUT(3), TAB_DETAIL(2), TAB_LOCATION(1), TAB_DISCUSSIONS(0)
    }

    /**
     * Falls back to TAB_ABOUT (3) when nothing is stored yet or the stored value is not an Int,
     * e.g. on first open.
     */
    private fun getCurrentTab(): Int = (getCurrentLocalData(KEY_CURRENT_TAB) as? Int) ?: FrgDealBottomPosition.TAB_ABOUT.pos

    /**
     * The id comes from the promotion-id argument, defaulting to "" when that argument is absent;
     * with no arguments bundle at all, nothing is stored.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(
                KEY_DEAL_ID, it.getString(
                    AppConstants.KeyPassData.KEY_PROMOTION_ID.name, ""
                )
            )
        }
    }

    /**
     * Returns "" until getPassData has stored an id, so keys and requests built before then carry
     * an empty id.
     */
    fun getDealId(): String {
        return (getCurrentLocalData(KEY_DEAL_ID) as? String) ?: ""
    }

    /**
     * Null until a detail response has been stored by vRefreshApiResponse or by the cached replay.
     */
    fun getDealDetail(): DealData? {
        return (getCurrentLocalData(getDealDetailKey()) as? DealData)
    }

    /** Property forms of getDealId()/getDealDetail(), which the screen's action classes read. */
    @get:JvmName("currentDealId")
    internal val dealId: String get() = getDealId()

    /**
     * The JvmName overrides are required: the default getter names getDealId and getDealDetail
     * would clash on the JVM with the functions of the same signature.
     */
    @get:JvmName("currentDealDetail")
    internal val dealDetail: DealData? get() = getDealDetail()

    /**
     * The deal id is appended so each deal keeps its own cached detail; for id "42" the key is the
     * prefix followed by "_42".
     */
    private fun getDealDetailKey(): String {
        return "ENDPOINT_SERVER_GET_DEAL_DETAIL_${getDealId()}"
    }

    private fun getDealSuggestionDetailKey(): String {
        return "ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION_${getDealId()}"
    }

    private fun getDealLocationDetailKey(): String {
        return "ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION_${getDealId()}"
    }

    /**
     * Only the list type is checked at runtime; the DealSuggestion element type is erased, so the
     * cast relies on what was stored under this key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getDealSuggestionDetailData(): MutableList<DealSuggestion>? {
        return (getCurrentLocalList(getDealSuggestionDetailKey()) as? MutableList<DealSuggestion>)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getDealLocationDetailData(): MutableList<DealLocation>? {
        return (getCurrentLocalList(getDealLocationDetailKey()) as? MutableList<DealLocation>)
    }

    override fun initData() {
        hideBottom()
    }

    /**
     * The header video is paused before the base class handles the pause.
     */
    override fun onPause() {
        containerDeal?.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal)?.pauseVideo()
        super.onPause()
    }

    /**
     * Only pauses, and only when the fragment becomes hidden while the header holds a video;
     * showing the fragment again does not resume it here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden && containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).isVideo()) {
            containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).pauseVideo()
        }
    }

    /**
     * The tab header is set up before the content list.
     */
    override fun initAdapter() {
        initBottomHeader()
        initBottomContent()
    }

    /**
     * Dropping the stored tab means the next screen instance starts on TAB_ABOUT again.
     */
    override fun removePresenter() {
        presenter.onDetach()
        removeCurrentData(KEY_CURRENT_TAB)
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * Replays stored results through the same handlers a network response uses, so the screen is
     * redrawn without a request. An empty stored location list is skipped so it cannot blank the
     * tab.
     */
    override fun refreshCachedData() {
        getDealDetail()?.apply {
            vRefreshApiResponse("ENDPOINT_SERVER_GET_DEAL_DETAIL", this, null)
        }
        getDealLocationDetailData()?.apply {
            if (this.isNotEmpty()) vRefreshGeneralData("ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION", this)
        }
    }

    /**
     * Runs the login check with the two login actions first. It then requests the deal detail and
     * its locations for the default coordinates, starting at page 1.
     */
    override suspend fun initApi() {
        presenter.validRequestApi(LoginSetTrueAction, LoginSetFalseAction)
        presenter.pServerGetDealDetail(
            DealRequest(
                getDealId(), AppConstants.DEFAULT_LOCATION.latitude, AppConstants.DEFAULT_LOCATION.longitude, 1
            )
        )
        presenter.pServerGetDealDetailLocation(
            DealRequest(
                getDealId(), AppConstants.DEFAULT_LOCATION.latitude, AppConstants.DEFAULT_LOCATION.longitude, 1
            )
        )
    }

    override fun getInflateView(): Int = R.layout.layout_frg_deal_detail

    /**
     * The super<CoreFragment> qualifier picks CoreFragment's implementation explicitly, which
     * Kotlin requires when more than one supertype supplies this member.
     */
    override fun shareInternalPost() = super<CoreFragment>.shareInternalPost()
    override fun shareExternalPost() = super<CoreFragment>.shareExternalPost()

    override fun getTagFragment(): String = TAG

    override fun initMenuTop() {
        initToolBar()
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
    }

    /**
     * Each click goes through defaultDelayAction or a handler that uses it. The partner avatar and
     * partner name both open the same partner-merchant action.
     */
    override fun initListener() {
        containerDeal?.findViewById<CustomIconExplore>(R.id.ctvFrgDealDLove)?.setOnclickListener {
            handleLoveClick()
        }
        containerDeal?.findViewById<CustomIconExplore>(R.id.ctvFrgDealDShare)?.setOnclickListener {
            handleShareClick()
        }
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDUse)?.setOnClickListener {
            handleOpenMyPromotion()
        }
        containerDeal?.findViewById<Toolbar>(R.id.toolbarFrgDealD)?.findViewById<ImageView>(R.id.imFrgDealDBack)?.setOnClickListener {
            vOnClickedBack()
        }
        containerDeal?.findViewById<CustomShimmerImage>(R.id.csiFrgDealDPartnerAvatar)?.setOnClickListener {
            defaultDelayAction {
                OpenPartnerMerchantAction(this@FrgDealDetail).invoke()
            }
        }
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDPartnerName)?.setOnClickListener {
            defaultDelayAction({
                OpenPartnerMerchantAction(this@FrgDealDetail).invoke()
            })
        }
    }

    /**
     * While the keyboard is up, the discussions page shrinks to the bar-less screen height minus
     * the keyboard height, so its input sits above the keyboard; e.g. 2000 − 800 gives 1200. On
     * hide, the full height is restored. If that page is not currently bound, the holder lookup
     * returns null and nothing changes.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        // This holder is read only for the log line below; the resize repeats the lookup.
        val containerChat = (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            .findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions)
        Log.d(
            TAG, "vIsDisplayKeyboard containerChat?.layoutParams?.height= ${containerChat?.itemView?.layoutParams?.height}"
        )
        (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            .findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions).apply {
            if (isDisplay) {
                this?.itemView?.layoutParams?.apply {
                    height = ViewExt.getScreenHeightWithoutBar(requireContext()) - heightKeyboard
                }
            } else {
                this?.itemView?.setScreenHeightWithoutBar()
            }
            this?.itemView?.requestLayout()
        }
    }


    /**
     * Fills the upper half of the screen from one DealData. It ends by re-selecting the stored tab
     * and hiding the loading state, so the loader stays until detail has arrived once.
     */
    private fun refreshUiTop(data: DealData) {
        AppConstants.testingMode { Log.d(getTagFragment(), "refreshUiTop ${data.name}") }

        containerDeal?.findViewById<CustomExploreDetailHeader>(R.id.csPromotionHeader)?.setTitle(
            TypeHeader.TypePromotion.type, data.name.orEmpty()
        )

        // update bookmark
        if (data.bookmark == ConstantsValue.BooleanValue.TRUE.value) {
            // Only the TRUE constant counts as bookmarked and shows the bookmark icon; any other
            // value shows the plain love icon.
            containerDeal.findViewById<CustomIconExplore>(R.id.ctvFrgDealDLove).changeTypeIcon(TypeIconExplore.IcEventBookmark.type)
        } else {
            containerDeal.findViewById<CustomIconExplore>(R.id.ctvFrgDealDLove).changeTypeIcon(TypeIconExplore.IcLove.type)
        }

        // header media: video when present, image otherwise
        if (!data.video.isNullOrEmpty()) {
            // The !! cannot fail here because the branch was entered only after isNullOrEmpty was
            // false. Only the video form forwards header clicks to doingActionClick; the image
            // form passes no callback.
            containerDeal?.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal)?.bindView(
                data.video!!, CustomHeaderMediaV2.HeaderMediaType.VIDEO
            ) { _, type, dt ->
                doingActionClick(type, dt)
            }
        } else {
            data.image?.let {
                containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).bindView(
                    it, CustomHeaderMediaV2.HeaderMediaType.IMAGE, null
                )
            }
        }

        data.partner?.apply {
            // avatar + name
            containerDeal?.findViewById<CustomShimmerImage>(R.id.csiFrgDealDPartnerAvatar)
                ?.loadAvatarThumb(this.image)
            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDPartnerName)?.text =
                this.name
        }

        // title
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDName)?.text = data.name
        // time (status)
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDStatus)?.apply {
            // The status text is derived from both validity bounds together.
            text = CustomNumberFormat.getValidTimeStatusStrDeal(requireContext(), data.validFrom, data.validTo)
        }
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDDateTime)?.apply {
            // validTo is in seconds and Date wants milliseconds, hence the ×1000; e.g. 1_000
            // becomes 1_000_000 ms. The hh … a pattern gives 12-hour time in the device locale.
            text = getString(R.string.lb_text_expiry_date) + ": " + SimpleDateFormat(
                "EEE, dd MMM yyyy - hh:mm a", Locale.getDefault()
            ).format(
                Date(data.validTo * 1000)
            )
        }

        // location
        data.location?.let {
            // Reveals the location rows only when the deal carries a location.
            containerDeal?.findViewById<Group>(R.id.groupLocation)?.toVisible()
            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDLocationName)?.text = it.name

            // A missing distance is formatted as 0.0 before the bullet separator.
            val preStringAddress = "${
                CommonUtils.getDistanceStr(
                    resources.getString(R.string.lb_nearby), it.distance ?: 0.0
                )
            } \u2022 "
            // A blank or missing address is replaced by the online-promotion label, giving e.g.
            // "<distance> • <online label>".
            val suffStringAddress = if (it.address.isNullOrBlank())
                resources.getString(R.string.lb_online_promotion)
            else it.address

            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDLocationAddress)?.text =
                "$preStringAddress$suffStringAddress"
        }

        // The expiry row is shown for open, always-open and upcoming deals only when validTo is
        // non-zero, and is hidden for closed deals. Any other status leaves its visibility
        // unchanged.
        when (data.statusExplore) {
            is StatusExplore.Opening, is StatusExplore.AlwaysOpening,
            is StatusExplore.Upcoming -> {
                if (data.validTo != 0L) containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDDateTime)?.toVisible()
                else containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDDateTime)?.toGone()
            }
            is StatusExplore.Closed -> {
                containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDDateTime)?.toGone()
            }
            else -> {}
        }

        // num exch, loved, share
        var str: String =
            CustomNumberFormat.formatLongNumber(data.numExchanged) + " " + getString(R.string.lb_exchange)
        // The exchanged count always appears, even at zero; the loved and shared counts are
        // appended only when positive. For example, exchanged 1200, loved 0 and shared 5 give
        // "<1200> exchange • <5> share".
        if (data.numLoved > 0) str += (" \u2022 ${
            CustomNumberFormat.formatLongNumber(
                data.numLoved
            )
        } ${getString(R.string.lb_loved)}")
        if (data.numShared > 0) str += (" \u2022 ${
            CustomNumberFormat.formatLongNumber(
                data.numShared
            )
        } ${getString(R.string.lb_share)}")
        containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDNumExch)?.text = str

        // Tab re-selection comes after the button update and may fire comment or location requests
        // for the stored tab.
        refreshButtonChangeDeal(data)
        handleActionChangeTab(getCurrentTab())
        containerDeal?.findViewById<View>(R.id.loadingStateDetailDeal)?.toGone()
    }

    /**
     * Sets the redeem button's label, style and listener, and shows or hides the owned-count and
     * use-deal views.
     */
    private fun refreshButtonChangeDeal(data: DealData) {
        // The price is formatted with the locale's grouping, e.g. 1500 becomes "1,500" in a US
        // locale, then followed by the points label.
        var buttonStr = "${
            NumberFormat.getNumberInstance(Locale.getDefault()).format(data.point)
        } ${resources.getString(R.string.lb_points)}"
        // A closed event replaces the price label with the closed label and skips attaching the
        // buy listener.
        if (CustomNumberFormat.getStatusEvent(data.validFrom, data.validTo) == StatusEvent.ClosedEvent) {
            buttonStr = getString(R.string.lb_closed_mission)
        } else {
            containerDeal?.findViewById<CustomButtonChallenge>(R.id.btnFrgDealDAccept)?.setOnClickListener {
                handleChangeGift()
            }
        }

        // set change button
        if (AppConstants.currentUserPoint < data.point) {
            containerDeal?.findViewById<CustomButtonChallenge>(R.id.btnFrgDealDAccept)
                ?.changeStateButton(TypeButtonChallenge.TypeExpired, buttonStr)
        } else {
            containerDeal?.findViewById<CustomButtonChallenge>(R.id.btnFrgDealDAccept)
                ?.changeStateButton(TypeButtonChallenge.TypeUnselected, buttonStr)
        }

        // The use-deal button and the owned-count line appear only when the user owns at least one
        // copy.
        if (data.numOwn > 0) {
            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDMyDeal)?.toVisible()
            containerDeal.findViewById<AppCompatTextView>(R.id.tvFrgDealDUse).toVisible()
            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDMyDeal)?.apply {
                // The owned count is formatted into the string resource, which is then parsed as
                // HTML. This Html.fromHtml overload exists from API 24.
                text = Html.fromHtml(String.format(getString(R.string.lb_deal_own), data.numOwn), Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            containerDeal.findViewById<AppCompatTextView>(R.id.tvFrgDealDUse).toGone()
            containerDeal?.findViewById<AppCompatTextView>(R.id.tvFrgDealDMyDeal)?.toGone()
        }

    }

    /**
     * Replaces the whole About item through the adapter, attaching whatever suggestions are
     * already stored, which may be null.
     */
    private fun refreshUiBottomTabAbout(data: DealData) {
        (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.adapter as? AdapterFrgDealBottomContent)
            ?.updateItem(
                FrgDealBottomPosition.TAB_ABOUT.pos, FrgDealData.ItemFrgDealAbout(data, getDealSuggestionDetailData())
            )
    }

    /**
     * Suggestions go straight to the bound About holder; when that page is not bound, the lookup
     * is null and only the stored copy remains for the next About rebuild.
     */
    private fun refreshUiBottomTabAboutSuggestion(data: MutableList<DealSuggestion>) {
        if (data.size > 0) {
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                ?.findViewHolderForAdapterPosition(
                    FrgDealBottomPosition.TAB_ABOUT.pos
                ) as? ItemHolderFrgDealAbout).apply {
                this?.updateSuggestion(data) { _, type, dt ->
                    doingActionClick(type, dt)
                }
            }
        }
    }

    /**
     * The detail tab receives only the description text.
     */
    private fun refreshUiBottomTabDetail(data: DealData) {
        (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.adapter as? AdapterFrgDealBottomContent)
            ?.updateItem(
                FrgDealBottomPosition.TAB_DETAIL.pos, FrgDealData.ItemFrgDealDetail(
                    data.description
                )
            )
    }

    /**
     * An empty page returns early so it cannot wipe what is shown.
     */
    private fun refreshUiBottomTabLocation(data: MutableList<DealLocation>) {
        if (data.size <= 0) return
        Log.d(TAG, "refreshUiBottomTabLocation")
        // The page number comes from pagination stored by vRefreshPagination for the same method
        // name. Page 1 replaces the whole item; later pages are appended to the bound holder, and
        // load-more is re-enabled.
        val currentPage = getCurrentPage("ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION")
        if (currentPage == 1) {
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.adapter as? AdapterFrgDealBottomContent)
                ?.updateItem(
                    FrgDealBottomPosition.TAB_LOCATION.pos, FrgDealData.ItemFrgDealLocation(data)
                )
        } else {
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                ?.findViewHolderForAdapterPosition(
                    FrgDealBottomPosition.TAB_LOCATION.pos
                ) as? ItemHolderFrgDealLocations).apply {
                this?.updateList(data)
                this?.isLoadMore = true
            }
        }
    }

    /**
     * Every comment is marked replyable only when the user is logged in and the page is non-empty;
     * otherwise all are marked non-replyable.
     */
    private fun refreshUiBottomTabDiscussions(data: MutableList<CommentData>) {
        if (presenter.prCheckUserLogined() && data.size > 0) data.onEach { it.isReply = true }
        else data.onEach { it.isReply = false }
        (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            ?.findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions).apply {
            // Resets the discussions page to full bar-less height before content changes, undoing
            // any keyboard shrink.
            this?.itemView?.setScreenHeightWithoutBar()
            this?.itemView?.requestLayout()
        }

        // Page 1 replaces the item and forces a full rebind with notifyDataSetChanged; later pages
        // go to the bound holder's loadMoreComment.
        val currentPage = getCurrentPage("ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT")
        if (currentPage == 1) {
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.adapter as? AdapterFrgDealBottomContent)
                ?.updateItem(
                    FrgDealBottomPosition.TAB_DISCUSSIONS.pos, FrgDealData.ItemFrgDealDiscussion(data)
                )
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.adapter as? AdapterFrgDealBottomContent)?.notifyDataSetChanged()
        } else {
            (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                ?.findViewHolderForAdapterPosition(
                    FrgDealBottomPosition.TAB_DISCUSSIONS.pos
                ) as? ItemHolderFrgDealDiscussions).apply {
                this?.loadMoreComment(data)
            }
        }
    }

    /**
     * Reply pages are tracked per parent comment: the key has the comment id appended, e.g. id "7"
     * gives "..._REPLY7", so each thread paginates on its own.
     */
    private fun refreshUiBottomTabDiscussionsReply(
        list: MutableList<CommentData>, opt: CommentRequest.ListReplyViaCommentParam
    ) {
        if (list.size <= 0) return
        val currentPage = getCurrentPage("ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY" + opt.commentId)
        // Page 1 sets the reply list under that comment; later pages append to it.
        if (currentPage == 1) {
            (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                .findViewHolderForAdapterPosition(
                    FrgDealBottomPosition.TAB_DISCUSSIONS.pos
                ) as ItemHolderFrgDealDiscussions).updateSubListComment(list, opt)
        } else {
            (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                .findViewHolderForAdapterPosition(
                    FrgDealBottomPosition.TAB_DISCUSSIONS.pos
                ) as ItemHolderFrgDealDiscussions).addMoreSubListComment(list, opt)
        }
    }

    /**
     * startTime records when the request is sent so showQrCode can subtract the round-trip time
     * from the code's validity. Nothing happens on the failure branch of the validity check.
     */
    private fun handleOpenMyPromotion() {
        defaultDelayAction {
            presenter.validRequestApi({
                presenter.pServerGetUseMyPromotion(DealRequest(getDealId(), startTime = System.currentTimeMillis()))
            }, {})
        }
    }

    /**
     * The video pause is scheduled inside the share action, so it runs one delay after the share
     * screen is opened.
     */
    private fun handleShareClick() {
        defaultDelayAction {
            vOpenFragmentShare()
            defaultDelayAction {
                pauseAllVideo()
            }
        }
    }

    /**
     * The presenter's validity check chooses between the love-click action and the register
     * action.
     */
    private fun handleLoveClick() {
        defaultDelayAction {
            presenter.validRequestApi(FrgDealDetailLoveClick(this), FrgDealDetailLoveRegister(this))
        }
    }

    /**
     * Asks for confirmation with the price substituted for the "xxx" placeholder; only the first
     * dialog button (0) posts the purchase. The result returns under the buy-promotion method.
     */
    fun handleChangeGift() {
        coreActivity?.showCustomDialog(
            resources.getString(R.string.lb_notification), resources.getString(R.string.lb_confirm_change_gift).replace("xxx", getDealDetail()?.point.toString())
        ) { pos ->
            when (pos) {
                0 -> {
                    presenter.pPostBuyPromotion(getDealId())
                }
                else -> {}
            }
        }
    }

    /**
     * Pause and resume act only when the header holds a video, so image headers are left alone.
     */
    override fun pauseAllVideo() {
        if (containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).isVideo())
            containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).pauseVideo()
    }

    override fun resumeAllVideos() {
        if (containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).isVideo())
            containerDeal.findViewById<CustomHeaderMediaV2>(R.id.cthMediaDeal).resumeVideo()
    }

    private fun initToolBar() {
        containerDeal?.findViewById<CustomExploreDetailHeader>(R.id.csPromotionHeader)?.onBackPress {
            vOnClickedBack()
        }
        // The listener fires on every offset change, so the video also resumes when scrolled back
        // below the threshold. With a scroll range of 600, integer division gives a threshold of
        // 200, so an offset of −200 pauses and −199 resumes.
        containerDeal.findViewById<AppBarLayout>(R.id.appBarFrgDealD).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // pause the header video once a third of the app bar is scrolled away
                if (abs(verticalOffset) >= (appBarLayout?.totalScrollRange ?: 0) / 3) {
                    pauseAllVideo()
                } else resumeAllVideos()
            })
    }

    /**
     * Inserts go in ascending pos order (0, 1, 2, 3), so each insertion index equals the current
     * size. A different order would throw on add(index).
     */
    private fun initBottomHeader() {
        val list = ArrayList<CustomTabHeader.TabHeaderData>()
        list.add(
            FrgDealBottomPosition.TAB_DISCUSSIONS.pos,
            CustomTabHeader.TabHeaderData(
                getString(R.string.lb_discussions), -1, (getCurrentTab() == FrgDealBottomPosition.TAB_DISCUSSIONS.pos)
            )
        )
        // Only the location tab starts with a number, 0; vRefreshPagination later sets it to the
        // total count. The other tabs pass -1.
        list.add(
            FrgDealBottomPosition.TAB_LOCATION.pos, CustomTabHeader.TabHeaderData(
                getString(R.string.lb_title_chat_attachment_location), 0,
                (getCurrentTab() == FrgDealBottomPosition.TAB_LOCATION.pos)
            )
        )
        list.add(
            FrgDealBottomPosition.TAB_DETAIL.pos, CustomTabHeader.TabHeaderData(
                getString(R.string.lb_detail), -1, (getCurrentTab() == FrgDealBottomPosition.TAB_DETAIL.pos)
            )
        )
        list.add(
            FrgDealBottomPosition.TAB_ABOUT.pos, CustomTabHeader.TabHeaderData(
                getString(R.string.lb_detail_partner_about), -1, (getCurrentTab() == FrgDealBottomPosition.TAB_ABOUT.pos)
            )
        )

        // The stored tab is passed both as each item's selected flag and as the initial selection.
        containerDeal?.findViewById<CustomTabHeader>(R.id.rvFrgDealDBottomHeader)?.refreshView(
            list, getCurrentTab(), true
        ) { _, type, dt ->
            doingActionClick(type, dt)
        }
    }

    /**
     * Four placeholders with null data are inserted at their pos in ascending order; real data
     * replaces them later via updateItem.
     */
    private fun initBottomContent() {
        val list = ArrayList<FrgDealData>()
        list.add(FrgDealBottomPosition.TAB_DISCUSSIONS.pos, FrgDealData.ItemFrgDealDiscussion(null))
        list.add(FrgDealBottomPosition.TAB_LOCATION.pos, FrgDealData.ItemFrgDealLocation(null))
        list.add(FrgDealBottomPosition.TAB_DETAIL.pos, FrgDealData.ItemFrgDealDetail(null))
        list.add(FrgDealBottomPosition.TAB_ABOUT.pos, FrgDealData.ItemFrgDealAbout(null, null))

        containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            .layoutParams.apply {
                // The list is sized to the screen height minus one dimension, rounded; e.g. 2000 −
                // 96.5 = 1903.5 becomes 1904.
                val offsetHeight =
                    ViewExt.getScreenHeight(requireContext()) - resources.getDimension(
                        R.dimen.w_item_name_marker
                    )
                height = offsetHeight.roundToInt()
            }
        containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)?.apply {
            val layout = object : LinearLayoutManager(context) {}
            // stackFromEnd makes the list fill from its bottom edge.
            layout.stackFromEnd = true
            layoutManager = layout
            adapter = AdapterFrgDealBottomContent(list) { _, type, dt ->
                doingActionClick(type, dt)
            }
        }
    }


    /**
     * The keyboard is hidden on the previous tab's page, because getCurrentTab still returns the
     * old value before the new one is stored. The list then scrolls to the chosen page.
     */
    fun handleActionChangeTab(pos: Int) {
        (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            .findViewHolderForAdapterPosition(getCurrentTab())).apply {
            this?.itemView?.hideKeyboard()
            this?.itemView?.clearFocus()
        }
        updateCurrentData(KEY_CURRENT_TAB, pos)
        containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
            .scrollToPosition(pos)
        // Discussions and locations refetch page 1 on every switch; About and Detail show data
        // that is already loaded.
        when (pos) {
            FrgDealBottomPosition.TAB_DISCUSSIONS.pos -> {
                presenter.pPerformServerGetListDealComment(CommentRequest.ListCommentParam(getDealId(), 1))
            }
            FrgDealBottomPosition.TAB_LOCATION.pos -> {
                presenter.pServerGetDealDetailLocation(
                    DealRequest(
                        getDealId(), AppConstants.DEFAULT_LOCATION.latitude,
                        AppConstants.DEFAULT_LOCATION.longitude, 1
                    )
                )
            }
        }
    }

    /**
     * Every click coming from adapters, tabs and header media funnels into the one
     * FrgDealDetailDoingAction, run through defaultDelayAction.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction(FrgDealDetailDoingAction(action, callback, this))
    }

    /**
     * Locations and suggestions are stored before rendering, so refreshCachedData and the About
     * rebuild can reuse them; comment pages are rendered without being stored. The reply branch
     * expects options[0] to be the reply request parameter.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION" -> {
                (list as? MutableList<DealLocation>)?.apply {
                    updateCurrentLocal(getDealLocationDetailKey(), this)
                    refreshUiBottomTabLocation(this)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT" -> {
                refreshUiBottomTabDiscussions(list.toMutableList() as MutableList<CommentData>)
            }
            "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY" -> {
                val param = options[0] as CommentRequest.ListReplyViaCommentParam
                refreshUiBottomTabDiscussionsReply(list = list.toMutableList() as MutableList<CommentData>, opt = param)
            }
            "ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION" -> {
                (list as? MutableList<DealSuggestion>)?.apply {
                    updateCurrentLocal(getDealSuggestionDetailKey(), this)
                    refreshUiBottomTabAboutSuggestion(this)
                }
            }
        }
    }

    /**
     * The detail branch stores the result first, because the refresh calls read it back through
     * getDealDetail. Suggestions are fetched only when none are stored; otherwise the stored list
     * is replayed.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, option: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DEAL_DETAIL" -> {
                updateCurrentData(this.getDealDetailKey(), result)
                getDealDetail()?.let { data ->
                    refreshUiTop(data)
                    refreshUiBottomTabDetail(data)
                    refreshUiBottomTabAbout(data)
                }

                getDealSuggestionDetailData().apply {
                    if (this.isNullOrEmpty()) presenter.pServerGetDealDetailSuggestion(
                        DealRequest(
                            getDealId(),
                            AppConstants.DEFAULT_LOCATION.latitude,
                            AppConstants.DEFAULT_LOCATION.longitude,
                            1
                        )
                    )
                    else vRefreshGeneralData(
                        "ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION", this
                    )
                }
            }
            "ENDPOINT_SERVER_BUY_PROMOTION" -> {
                // After a purchase, the detail is refetched so owned count and counters update,
                // and the new balance is taken from the result converted from Long to Int.
                presenter.pServerGetDealDetail(DealRequest(getDealId(), AppConstants.DEFAULT_LOCATION.latitude, AppConstants.DEFAULT_LOCATION.longitude, 1))
                AppConstants.updateCurrentUserPoint((result as Long).toInt())
            }
            "ENDPOINT_SERVER_POST_DEAL_NEW_COMMENT" -> {
                // The cast statement smart-casts option for the lines below. commentPos −1 marks a
                // new top-level comment; any other value is the position of the parent that
                // receives the reply.
                option as CommentRequest.CreateNewCommentParam
                if (option.commentPos == -1) {
                    (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                        .findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions)
                        ?.addNewComment(result as CommentData)
                } else {
                    val commentData = result as CommentData
                    (containerDeal.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                        .findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions)
                        ?.updateSubComment(commentData, option.commentPos)
                }
            }
            "ENDPOINT_SERVER_POST_DEAL_DELETE_COMMENT" -> {
            }

            "ENDPOINT_SERVER_GET_USE_MY_PROMOTION" -> {
                // option is the original request, whose startTime showQrCode needs.
                showQrCode(result as MyPromotionData, option as DealRequest)
            }

            "ENDPOINT_SERVER_POST_BOOKMARK_PROMOTION" -> {
                // A bookmark change refetches the whole detail, which redraws the icon in
                // refreshUiTop.
                presenter.pServerGetDealDetail(DealRequest(getDealId(), AppConstants.DEFAULT_LOCATION.latitude, AppConstants.DEFAULT_LOCATION.longitude, 1))
            }

            "ENDPOINT_SERVER_PUT_DEAL_EDIT_COMMENT" -> {
            }
        }
    }

    /**
     * Pagination is stored before dispatch so the getCurrentPage lookups in the refresh methods
     * can see it.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)

        when (method) {
            "ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION" -> {
                containerDeal?.findViewById<CustomTabHeader>(R.id.rvFrgDealDBottomHeader)?.getItem(
                    FrgDealBottomPosition.TAB_LOCATION.pos
                )?.apply {
                    // The location tab badge shows the server's total count.
                    number = pagination.total
                    containerDeal?.findViewById<CustomTabHeader>(R.id.rvFrgDealDBottomHeader)
                        ?.refreshItem(FrgDealBottomPosition.TAB_LOCATION.pos, this)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT" -> {
                (containerDeal?.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                    ?.findViewHolderForAdapterPosition(FrgDealBottomPosition.TAB_DISCUSSIONS.pos) as? ItemHolderFrgDealDiscussions).apply {
                    // The load-more control is shown only when there is more than one page.
                    if (pagination.total_page > 1) this?.showLoadMore(true)
                    else this?.showLoadMore(false)
                }
            }
        }
    }

    /**
     * The success notification uses the cached current-user avatar and name.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                validMainActivity {
                    it.showNotificationViewWithAutoHide(
                        TypeNotificationView.TypeNoti, AppConstants.currentUserAvatar, AppConstants.currentUserName,
                        getString(R.string.lb_send_notify_success)
                    ) {}
                }
            }
        }
    }

    /**
     * Any existing overlay found by its tag is removed first, so at most one QR overlay is added
     * here.
     */
    private fun showQrCode(promotion: MyPromotionData, dealRequest: DealRequest) {
        var customView = containerDeal?.findViewWithTag<CustomQRCodeView>(KEY_QR_VIEW_TAG)
        customView?.apply { containerDeal?.removeView(this) }
        customView = CustomQRCodeView(requireContext()).apply {
            tag = KEY_QR_VIEW_TAG
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // remaining validity in seconds, minus the time since the request was sent
            initView(
                promotion, promotion.expire_time - (System.currentTimeMillis() - dealRequest.startTime) / 1000
            )
        }
        containerDeal?.addView(customView)

        // Refreshing the code sends a new request with a fresh startTime; its response comes back
        // through the use-promotion branch, which rebuilds the overlay.
        customView.updateCode {
            presenter.pServerGetUseMyPromotion(DealRequest(getDealId(), startTime = System.currentTimeMillis()))
        }
        // Closing the overlay removes it from the container and clears the local reference.
        customView.hideView {
            containerDeal?.removeView(customView)
            customView = null
        }
    }

}
