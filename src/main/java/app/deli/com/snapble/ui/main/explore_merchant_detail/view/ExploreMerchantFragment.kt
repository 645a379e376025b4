/*
 * Runs the detail screen for one merchant, called a partner in the code. The screen has a header,
 * a banner, a list of contact and info rows, and five tabs (ratings, news, deals, challenges,
 * events) that all share one RecyclerView backed by listMerchant. The presenter fetches data, and
 * the results come back through the view callbacks. Each result is cached under a key that ends
 * with the partner id, and a renderer then rebuilds listMerchant and notifies adapterMerchant. The
 * selected tab is stored under KEY_CURRENT_TAB and most callbacks check it before drawing, so
 * initPresenter must store it before any response arrives. totalStar, totalRating and myRating
 * carry the ratings header and the rating bar between those callbacks.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomItemBotEvent
import app.deli.com.snapble.ui.main.explore_event_detail.custom.KeyEventDetail
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListFilterEventData
import app.deli.com.snapble.ui.main.explore_merchant_detail.adapter.ListMerchantTopAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.adapter.MerchantContainerAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomBlogDetail
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomItemMerchantTop
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomMyRatingBar
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomRatingBar
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.TypeHeader
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantContainerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantTopData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.MerchantTopData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.TypeMerchantTop
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ListPartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ListPartnerRatingData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.WorkingHourData
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantVideoViewHolder
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomExpandSearch
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.androidnetworking.AndroidNetworking
import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import im.ene.toro.widget.Container
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Acts as the view half of ExploreMerchantPresenter. Every vXxx override is a presenter callback,
 * and every getXxxKey helper names a slot in the data store that CoreFragment's update and get
 * helpers share.
 */
class ExploreMerchantFragment : CoreFragment(),
    IExploreMerchantView {

    /**
     * Nullable because it is only built inside the initEventContainerAdapter callback. Every
     * renderer calls it with ?., so a response that arrives before that callback only changes
     * listMerchant and is drawn once the adapter exists.
     */
    private var adapterMerchant: MerchantContainerAdapter? = null
    /**
     * Assigned again, with a new adapter over the same listPartner object, each time partner
     * detail is rendered in vGetPartnerDetailSuccess.
     */
    private lateinit var adapterTop: ListMerchantTopAdapter

    /**
     * Typed on both the view and the contract. onAttach runs in initPresenter and onDetach in
     * removePresenter, so calls made outside that window reach a detached presenter.
     */
    @Inject
    lateinit var presenter: ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>
    /**
     * Set to true just before the news search panel's clear action reloads page 1.
     * vGetPartnerListBlogSuccess skips writing that reload to the blog cache and then sets the
     * flag back to false.
     */
    var isSearch = false

    /**
     * Partner average rounded to one decimal in vGetPartnerDetailSuccess, for example 4.26 becomes
     * 42.6, then 43, then 4.3. It is copied into the ItemRatingBar header on page 1 of ratings.
     */
    private var totalStar: Double = 0.0
    /**
     * Taken from the rating pagination total. It is then adjusted by plus or minus one when the
     * user's own rating is posted or deleted, without a refetch.
     */
    private var totalRating: Int = 0
    /**
     * Rows for the top info list. covertPartnerDetailDataToUI clears and refills this same
     * instance and returns it, so adapterTop always reads this object.
     */
    private val listPartner = mutableListOf<ItemListMerchantTopData>()
    /**
     * initCallbackChildTab searches this list for the active ItemFilter entry.
     */
    private val listFilter = mutableListOf<ItemListFilterEventData>()
    /**
     * The one backing list of adapterMerchant, shared by every tab. Each renderer either clears
     * and refills it or appends to it, then notifies, so the adapter never holds its own copy.
     */
    private val listMerchant = mutableListOf<ItemListMerchantContainerData>()


    /**
     * The current user's own rating. It is set from page 1 of the ratings list or from a
     * successful post and cleared on delete. Whether it is null decides which mode
     * initMyRatingDialog puts csMyRatingBar in.
     */
    private var myRating: PartnerRatingData? = null

    companion object {
        val TAG: String = ExploreMerchantFragment::class.java.simpleName

        /**
         * These indexes are used both as insertion positions in initTabMenu and as branch keys in
         * filterTypeEventByPosition and handleLoadMoreByTab. listMenu.add(index, item) needs index
         * <= size, so the values must stay 0 to 4 and be inserted in ascending order.
         */
        private const val TAB_RATINGS : Int= 0
        private const val TAB_NEWS : Int= 1
        private const val TAB_DEALS : Int= 2
        private const val TAB_CHALLENGES : Int= 3
        private const val TAB_EVENTS : Int= 4


        /**
         * Key that getChallengeData reads. No write under this key appears in this class.
         */
        private const val KEY_CHALLENGE_DATA = "KEY_CHALLENGE_DATA"
        /**
         * Prefixed with TAG, so the key reads ExploreMerchantFragment_KEY_CURRENT_TAB in the
         * shared data store.
         */
        private val KEY_CURRENT_TAB = "${TAG}_KEY_CURRENT_TAB"

        /**
         * Sets no arguments. getPassData reads the partner id from arguments, so the caller must
         * attach a KEY_PARTNER_ID bundle, or getPartnerId returns "" and every cache key ends in
         * "_".
         */
        fun newInstance(): ExploreMerchantFragment {
            return ExploreMerchantFragment()
        }
    }

    /**
     * Fits the bottom panel, and the search panel when it is open, above the keyboard. For
     * example, a screen height of 2000 px with an 800 px keyboard gives heightScreen 1200, and
     * csMerchantBot becomes 1200 minus the 50sdp dimension in pixels. When the keyboard hides, the
     * panel returns to the full height minus 50sdp and the search panel goes back to MATCH_PARENT.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        val displayMetrics = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        if (isDisplay) {
            val heightScreen = height - heightKeyboard
            Log.d(TAG, "heightScreen - $heightScreen")
            requireView().findViewById<CustomItemBotEvent>(R.id.csMerchantBot)?.layoutParams?.height =
                heightScreen - resources.getDimension(R.dimen._50sdp).toInt()
            // The search panel is resized only while it is visible; a hidden panel keeps whatever
            // height it last had.
            if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == VISIBLE)
                requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.layoutParams?.height =
                    heightScreen
        } else {
            requireView().findViewById<CustomItemBotEvent>(R.id.csMerchantBot)?.layoutParams?.height =
                height - resources.getDimension(R.dimen._50sdp).toInt()
            if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == VISIBLE)
                requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.layoutParams?.height =
                    ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Only csMerchantBot is asked for a new layout after its height changes.
        requireView().findViewById<CustomItemBotEvent>(R.id.csMerchantBot)?.requestLayout()
    }

    /**
     * Copies the partner id from the fragment arguments into the data store. getPartnerId reads it
     * back, and every cache key built below ends with it, so this must run before any fetch or
     * cache read.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(
                AppConstants.KeyPassData.KEY_PARTNER_ID.name,
                it.getString(AppConstants.KeyPassData.KEY_PARTNER_ID.name)
            )
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_explore_merchant_detail_fragment
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initShrinkClick() {
    }


    override fun initPresenter() {
        // Attaches the view to the presenter first, so presenter callbacks have a target.
        presenter.onAttach(this)
        // Stored before onResume starts initApi, so events that answer before initAdapter are drawn.
        updateCurrentData(KEY_CURRENT_TAB, TAB_EVENTS)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    /**
     * Handles results pushed back for two methods. A rating list is cached under the
     * partner-specific ratings key and drawn only while the ratings tab is selected. Partner
     * detail is stored under the plain method name, then stored again under getDetailPartnerKey by
     * vGetPartnerDetailSuccess. It then refreshes the header with the raw data.rating, not the
     * rounded totalStar.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_PARTNER_LIST_RATING" -> {
                // A null result or one of another type fails the safe cast and is ignored, leaving
                // the cache as it was.
                val data: ListPartnerRatingData? = result as? ListPartnerRatingData
                if (data != null) {
                    updateCurrentData(getRelatedRatingPartnerKey(), data)
                    if (getCurrentTab() == TAB_RATINGS)
                        vGetPartnerListRatingSuccess(data)
                }
            }
            "ENDPOINT_SERVER_GET_PARTNER_DETAIL" -> {
                val data: PartnerDetailData? = result as? PartnerDetailData
                if (data != null) {
                    updateCurrentData(method, data)
                    vGetPartnerDetailSuccess(data)
                    updateRatingBar(totalRating, data.rating)
                }
            }
        }
    }

    /**
     * Wires share and message buttons to their flows. A tap on the merchant container collapses
     * the expanded search panel back to its icon.
     */
    override fun initListener() {
        requireView().findViewById<CustomIconChat>(R.id.btnShare)?.setOnClickListener {
            processSharePartnerToConnect()
        }
        requireView().findViewById<CustomIconChat>(R.id.btnMess)?.setOnClickListener {
            actionChatUser()
        }

        requireView().findViewById<RelativeLayout>(R.id.merchantContainer)?.apply {
            setOnClickListener {
                // Both checks must hold. That state only arises after the search icon was tapped
                // in showSearch, which hides the icon and shows the panel.
                if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == VISIBLE
                    && requireView().findViewById<CustomIconChat>(R.id.icSearch).visibility == GONE
                ) {
                    requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
                    requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
                }
            }
        }
    }

    /**
     * Runs after defaultDelayAction and does nothing if partner detail is not cached yet. For an
     * unconnected partner (isConnected == 0) it only asks the presenter to create a conversation;
     * the chat then opens from vOnCallApiSuccess when
     * ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION succeeds. A connected partner opens the chat
     * straight away.
     */
    private fun actionChatUser() {
        defaultDelayAction {
            val detailPartnerData = getDetailPartnerData() ?: return@defaultDelayAction
            if (detailPartnerData.isConnected == 0) {
                presenter.pPerformServerPostCreateSingleConversation(
                    ChatConversationRequest.CreateSingleConversation(
                        targetId = detailPartnerData.uuid,
                        targetType = 2
                    )
                )
                return@defaultDelayAction
            }
            initChatManager(false)
        }
    }

    /**
     * The message bytes are not read. Only the method name picks the reaction, and any other
     * method is ignored.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                // The success banner shows the current user's own avatar and name from
                // AppConstants with a localized message. It runs only if validMainActivity
                // supplies the activity.
                validMainActivity { activity ->
                    activity.showNotificationViewWithAutoHide(
                        type = TypeNotificationView.TypeNoti,
                        url = AppConstants.currentUserAvatar,
                        title = AppConstants.currentUserName,
                        description = getString(R.string.lb_send_notify_success),
                        callback = EmptyApiSuccessCallback
                    )
                }
            }
            "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION" -> {
                initChatManager(false)
            }
        }
    }

    /**
     * The room gets the partner's chat account (its uuid at the chat domain); isNormal only marks
     * the chat as a normal one, and both callers here pass false. isCanChat mirrors the partner's
     * isConnected flag.
     */
    private fun initChatManager(isNormal: Boolean) {
        // Nothing happens when the partner detail is not cached, so both callers depend on the
        // detail request having finished.
        getDetailPartnerData()?.run {
            val uuidProfile = this.uuid
            val chatManagerAction = ChatUtils.initChat(
                user = UserPost(
                    uuid = "$uuidProfile@chat.example",
                    name = this.title.orEmpty(),
                    avatar = this.image,
                    target_type = ConstantsValue.ChatMode.MERCHANT.mode,
                    isNormalChat = isNormal,
                    isConnect = this.isConnected == ConstantsValue.BooleanValue.TRUE.value
                )
            )
            // ChatUtils.initChat can return null, and then no chat is opened.
            chatManagerAction?.let { validMainActivity(RefreshChatConversation(it)) }
        }
    }

    /**
     * Returns the challenge stored under KEY_CHALLENGE_DATA only when the stored value has that
     * type, otherwise null. The condition sheet depends on this and skips its checks on null.
     */
    fun getChallengeData(): PartnerChallengeData? {
        if (getCurrentLocalData(KEY_CHALLENGE_DATA) is PartnerChallengeData)
            return getCurrentLocalData(KEY_CHALLENGE_DATA) as PartnerChallengeData
        return null
    }

    /**
     * Falls back to "" when no String is stored, so keys built from it then end with a bare
     * underscore.
     */
    fun getPartnerId(): String {
        if (getCurrentLocalData(AppConstants.KeyPassData.KEY_PARTNER_ID.name) is String)
            return getCurrentLocalData(AppConstants.KeyPassData.KEY_PARTNER_ID.name) as String
        return ""
    }

    /**
     * Each key joins the endpoint name and the partner id, for example partner id p1 gives
     * ENDPOINT_SERVER_GET_PARTNER_DETAIL_p1. Caches for two partners therefore never overwrite
     * each other.
     */
    private fun getDetailPartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_DETAIL" + "_${getPartnerId()}"
    }


    private fun getRelatedEventPartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_LIST_EVENT" + "_${getPartnerId()}"
    }

    private fun getRelatedChallengePartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE" + "_${getPartnerId()}"
    }

    private fun getRelatedPromotionPartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION" + "_${getPartnerId()}"
    }

    private fun getRelatedBlogPartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG" + "_${getPartnerId()}"
    }

    private fun getRelatedRatingPartnerKey(): String {
        return "ENDPOINT_SERVER_GET_PARTNER_LIST_RATING" + "_${getPartnerId()}"
    }

    /**
     * The user's uuid is appended as well, so post and delete entries are kept per partner and per
     * signed-in user.
     */
    fun getPostRatingPartnerKey(): String {
        return KeyEventDetail.POST_RATING.key  + "_${getPartnerId()}" + "_${AppConstants.currentUserUUID}"
    }

    fun getDeleteRatingPartnerKey(): String {
        return KeyEventDetail.DELETE_RATING.key  + "_${getPartnerId()}" + "_${AppConstants.currentUserUUID}"
    }


    /**
     * Checks the stored value's type before casting, so a missing or foreign entry returns null
     * instead of throwing.
     */
    private fun getDetailPartnerData(): PartnerDetailData? {
        if (getCurrentLocalData(getDetailPartnerKey()) is PartnerDetailData)
            return getCurrentLocalData(getDetailPartnerKey()) as PartnerDetailData
        return null
    }

    /**
     * Lists are read through getCurrentLocalList and accepted when they are a MutableList. The
     * element type is not checked, so the list under each key is assumed to hold the type that was
     * stored there by updateCurrentLocal.
     */
    private fun getRelatedEventPartnerData(): List<PartnerEventData>? {
        if (getCurrentLocalList(getRelatedEventPartnerKey()) is MutableList<*>)
            return getCurrentLocalList(getRelatedEventPartnerKey()) as List<PartnerEventData>
        return null
    }

    private fun getRelatedChallengePartnerData(): List<PartnerChallengeData>? {
        if (getCurrentLocalList(getRelatedChallengePartnerKey()) is MutableList<*>)
            return getCurrentLocalList(getRelatedChallengePartnerKey()) as List<PartnerChallengeData>
        return null
    }

    private fun getRelatedPromotionPartnerData(): List<PartnerPromotionData>? {
        if (getCurrentLocalList(getRelatedPromotionPartnerKey()) is MutableList<*>)
            return getCurrentLocalList(getRelatedPromotionPartnerKey()) as List<PartnerPromotionData>
        return null
    }

    private fun getRelatedBlogPartnerData(): List<PartnerBlogData>? {
        if (getCurrentLocalList(getRelatedBlogPartnerKey()) is MutableList<*>)
            return getCurrentLocalList(getRelatedBlogPartnerKey()) as List<PartnerBlogData>
        return null
    }

    /**
     * The safe cast returns null both when nothing is stored and when the stored value has another
     * type.
     */
    private fun getRelatedRatingPartnerData(): ListPartnerRatingData? {
        return getCurrentLocalData(getRelatedRatingPartnerKey()) as? ListPartnerRatingData
    }

    /**
     * Both readers return the stored value only if it is a Double, otherwise null.
     */
    private fun getPostRatingPartnerData(): Double? {
        return getCurrentLocalData(getPostRatingPartnerKey()) as? Double
    }

    private fun getDeleteRatingPartnerData(): Double? {
        return getCurrentLocalData(getDeleteRatingPartnerKey()) as? Double
    }

    /**
     * The non-null cast throws if KEY_CURRENT_TAB was never stored. initPresenter stores TAB_EVENTS
     * when the view is created, so anything that reads the tab (API callbacks, load-more,
     * updateRatingBar) must run after that.
     */
    fun getCurrentTab() = getCurrentLocalData(KEY_CURRENT_TAB) as Int

    /**
     * Vertical grid layout. Span 1 gives a single column for empty rows, challenges, news and
     * ratings; span 2 gives two columns for non-empty events and deals.
     */
    private fun getLayoutManger(spanCount: Int): GridLayoutManager {
        return GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
    }

    /**
     * Every renderer installs a fresh manager here, because the span count changes with the tab
     * and with whether the list is empty.
     */
    private fun updateLayoutManager(lm: RecyclerView.LayoutManager) {
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.layoutManager = lm
    }

    /**
     * Hooks the header's back control to vOnClickedBack, the same exit that closeAll falls through
     * to.
     */
    override fun refreshLayout() {
        requireView().findViewById<CustomExploreDetailHeader>(R.id.csMerchantHeader)
            ?.apply {
                this.onBackPress {
                    vOnClickedBack()
                }
            }
    }

    /**
     * Builds the five tab entries in TAB_ constant order. Only the events entry is created
     * selected, which matches the TAB_EVENTS value stored in initPresenter and initAdapter. A tab
     * tap goes through doingActionClick rather than straight to filterTypeEventByPosition.
     */
    private fun initTabMenu() {
        val listMenu = mutableListOf<CustomTabHeader.TabHeaderData>()
        listMenu.add(
            TAB_RATINGS,
            CustomTabHeader.TabHeaderData(getString(R.string.lb_ratings), 0, false)
        )
        listMenu.add(
            TAB_NEWS,
            CustomTabHeader.TabHeaderData(
                getString(R.string.lb_news),
                0,
                false
            )
        )
        listMenu.add(
            TAB_DEALS,
            CustomTabHeader.TabHeaderData(
                getString(R.string.lb_distinction),
                0,
                false
            )
        )
        listMenu.add(
            TAB_CHALLENGES,
            CustomTabHeader.TabHeaderData(
                getString(R.string.lb_challenges),
                0,
                false
            )
        )
        listMenu.add(
            TAB_EVENTS,
            CustomTabHeader.TabHeaderData(getString(R.string.lb_event), 0, true)
        )

        // Passes the menu to the custom tab header; the clicked entry's position is dropped and
        // only the data and action are forwarded.
        requireView().findViewById<CustomTabHeader>(R.id.rvFilter)
            .refreshView(listMenu, 4, false) { _, data, action ->
                doingActionClick(data, action)
            }

    }

    /**
     * Builds the tab bar and the shared list adapter through csMerchantBot's callbacks. The
     * RecyclerView starts as a two-column grid, which suits the events tab that is selected first.
     */
    override fun initAdapter() {


        // Stored again here, so the saved tab agrees with initTabMenu, whose events entry is the
        // one shown as selected.
        updateCurrentData(KEY_CURRENT_TAB, TAB_EVENTS)

        requireView().findViewById<CustomItemBotEvent>(R.id.csMerchantBot)?.initFilterAdapter {
            //chi hien thi tab filter
            initTabMenu()
        }

        requireView().findViewById<CustomItemBotEvent>(R.id.csMerchantBot)
            ?.initEventContainerAdapter {
                //         //update adapter
                adapterMerchant = MerchantContainerAdapter(listMerchant, AdapterActionClickHandler(this))
                requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = getLayoutManger(2)
                    adapter = adapterMerchant
                    // With no item animator, the frequent notifyDataSetChanged calls swap rows
                    // without animating them.
                    itemAnimator = null
                    // The listener gets the fragment; handleLoadMoreByTab is the per-tab load-more
                    // entry on it.
                    addOnScrollListener(HorizontalLoadMoreScrollListener(this, this@ExploreMerchantFragment))
                }
            }
    }

    /**
     * Finds the first active ItemFilter and dispatches on its position among ItemFilter entries
     * only, so other entry types in listFilter do not shift the count. Position 3 runs
     * fnChallenge, and position 0 or any value outside 1 to 4 runs fnRating. With no active
     * filter, no callback runs.
     */
    private fun initCallbackChildTab(
        fnEvent: () -> Unit,
        fnChallenge: () -> Unit,
        fnDeal: () -> Unit,
        fnNews: () -> Unit,
        fnRating: () -> Unit
    ) {
        listFilter.filterIsInstance<ItemListFilterEventData.ItemFilter>()
            .firstOrNull { it.data.isActive }?.apply {
                when (listFilter.filterIsInstance<ItemListFilterEventData.ItemFilter>()
                    .indexOf(this)) {
                    1 -> {
                        fnNews.invoke()
                    }
                    2 -> {
                        fnDeal.invoke()
                    }
                    3 -> {
                        fnChallenge.invoke()
                    }
                    4 -> {
                        fnEvent.invoke()
                    }
                    else -> fnRating.invoke()
                }
            }
    }

    /**
     * The default text is the plain confirmation. A challenge with a positive duration instead
     * uses the warning text, with xxx replaced by CommonUtils' minute string for that many
     * seconds. Accept is handled by ConfirmAcceptChallengeAction, and cancel only closes the
     * sheet.
     */
    fun displayDialogConfirmAcceptChallenge(data: PartnerChallengeData) {
        context?.let { context ->
            var content = context.resources.getString(R.string.lb_confirm_accept_challenge)
            if (data.duration > 0) {
                content = context.resources.getString(R.string.lb_warning_finish_challenge)
                    .replace("xxx", CommonUtils.getMinutesFromSecondStr(data.duration.toDouble(), context))
            }
            val bottomSheetDialog = BottomSheetDialog(context)
            // Inflated with no parent; the sheet's setContentView gives it its container.
            val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_accept_challenge, null)
            sheetView?.apply {
                bottomSheetDialog.setContentView(this)
                bottomSheetDialog.show()
                bottomSheetDialog.dismissWithAnimation = true
                val title = findViewById<AppCompatTextView>(R.id.lbTitle1)
                val accept = findViewById<CustomItemMenuProfile>(R.id.cipAction1)
                val cancel = findViewById<CustomItemMenuProfile>(R.id.cipCancel)
                // The two-argument Html.fromHtml exists from API 24, so the content may carry HTML
                // markup.
                title?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                accept?.defineActionClickItemMenuProfile(
                    ConfirmAcceptChallengeAction(bottomSheetDialog, this@ExploreMerchantFragment)
                )
                cancel?.defineActionClickItemMenuProfile {
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * Shows three challenge conditions and gates the accept button on them.
     * checkConditionAcceptChallenge reports each condition to its own callback: a passed condition
     * selects its title and hides its action, and a failed one shows it. The fourth callback
     * enables or disables accept. Only the third action also starts phone verification. Accept
     * closes this sheet and opens the confirmation sheet for the same stored challenge.
     */
    fun displayConditionAcceptChallenge() {
        context?.let { context ->
            val bottomSheetDialog = BottomSheetDialog(context)
            val sheetView =
                layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_condition_accept_challenge, null)
            sheetView?.apply {
                // accept button is only usable once every condition is met
                fun statusButtonAcceptChallenge(button: Button?, isEnable: Boolean) {
                    if (!isEnable) {
                        button?.setBackgroundResource(R.drawable.bg_round_corner_bg5)
                        button?.isEnabled = false
                    } else {
                        button?.setBackgroundResource(R.drawable.status_button)
                        button?.isEnabled = true
                    }
                }

                bottomSheetDialog.setContentView(this)
                bottomSheetDialog.show()
                bottomSheetDialog.dismissWithAnimation = true
                val title1 = findViewById<AppCompatTextView>(R.id.lbTitle1)
                val title2 = findViewById<AppCompatTextView>(R.id.lbTitle2)
                val title3 = findViewById<AppCompatTextView>(R.id.lbTitle3)
                val accept = findViewById<Button>(R.id.cipAction1)
                val action1 = findViewById<AppCompatTextView>(R.id.btnAction1)
                val action2 = findViewById<AppCompatTextView>(R.id.btnAction2)
                val action3 = findViewById<AppCompatTextView>(R.id.btnAction3)
                val cancel = findViewById<CustomTouchableView>(R.id.cipCancel)
                // When no challenge is stored, none of the callbacks run, so titles, actions and
                // the button keep their inflated state.
                getChallengeData()?.checkConditionAcceptChallenge(
                    { isPassed ->
                        title1?.isSelected = isPassed
                        action1?.visibility = if (isPassed) GONE else VISIBLE
                    },
                    { isPassed ->
                        title2?.isSelected = isPassed
                        action2?.visibility = if (isPassed) GONE else VISIBLE
                    },
                    { isPassed ->
                        title3?.isSelected = isPassed
                        action3?.visibility = if (isPassed) GONE else VISIBLE
                    },
                    { isPassed ->
                        statusButtonAcceptChallenge(accept, isPassed)
                    }
                )
                accept?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    getChallengeData()?.let { challenge ->
                        displayDialogConfirmAcceptChallenge(challenge)
                    }
                }
                action1?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                action2?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                action3?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    vRequestVerifyPhone()
                }
                cancel?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * Only partner detail and the event list are requested when the screen starts. The other tabs
     * are fetched the first time they are selected, in filterTypeEventByPosition.
     */
    override suspend fun initApi() {
        presenter.pPerformServerGetPartnerDetail(
            PartnerRequest.PartnerParam(
                partnerId = getPartnerId()
            )
        )
        presenter.pPerformServerGetPartnerListEvent(
            PartnerRequest.PartnerParam(
                partnerId = getPartnerId()
            )
        )
    }

    /**
     * Redraws the header and info rows from the cached detail without a request; with no cache it
     * does nothing.
     */
    private fun processFetchDetailPartner() {
        getDetailPartnerData()?.run {
            vGetPartnerDetailSuccess(this)
        }
    }

    /**
     * An empty cached list returns without rendering while nothing is shown (the events have not
     * answered yet); once the answer has drawn its rows or its empty row, they are drawn again.
     */
    private fun processFetchListRelatedEventPartner() {
        getRelatedEventPartnerData()?.run {
            if (this.isEmpty() && listMerchant.isEmpty()){
                return@run
            }
            vGetPartnerListEventSuccess(this)
        }
    }

    /**
     * Draws cached deals without a request. A missing or empty cache becomes one empty row in a
     * one-column grid, and real deals use two columns.
     */
    private fun processFetchRelatedPromotionPartner() {
        val deals = getRelatedPromotionPartnerData()
        listMerchant.clear()
        if (deals.isNullOrEmpty()) {
            listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Deals.typeId))
            updateLayoutManager(getLayoutManger(1))
        } else {
            listMerchant.addAll(convertDealsDataToUI(deals))
            updateLayoutManager(getLayoutManger(2))
        }
        adapterMerchant?.notifyDataSetChanged()
    }

    /**
     * Draws cached challenges in one column, with an empty row when the cache is missing or empty.
     */
    private fun processFetchRelatedChallengePartner() {
        val challenges = getRelatedChallengePartnerData()
        listMerchant.clear()
        if (challenges.isNullOrEmpty())
            listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Challenges.typeId))
        else
            listMerchant.addAll(convertChallengesDataToUI(challenges))
        adapterMerchant?.notifyDataSetChanged()
        updateLayoutManager(getLayoutManger(1))
    }

    /**
     * Same as the challenge version, with each blog wrapped as an ItemNews row.
     */
    private fun processFetchRelatedBlogPartner() {
        val blogs = getRelatedBlogPartnerData()
        listMerchant.clear()
        if (blogs.isNullOrEmpty())
            listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Blog.typeId))
        else
            listMerchant.addAll(blogs.map { ItemListMerchantContainerData.ItemNews(it) })
        adapterMerchant?.notifyDataSetChanged()
        updateLayoutManager(getLayoutManger(1))
    }

    /**
     * With no cached rating data it shows only the ratings empty row. Otherwise it goes through
     * vGetPartnerListRatingSuccess, whose output depends on the stored rating page.
     */
    private fun fetchRatingData() {
        getRelatedRatingPartnerData().run {
            listMerchant.clear()
            if (this == null) {
                listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Ratings.typeId))
                adapterMerchant?.notifyDataSetChanged()
            } else {
                vGetPartnerListRatingSuccess(this)
            }
        }
    }

    /**
     * Only the detail and the events list are redrawn from cache; the other tabs redraw when they
     * are selected.
     */
    override fun refreshCachedData() {
        processFetchDetailPartner()
        processFetchListRelatedEventPartner()
    }


    /**
     * Routes list results by method name. Events are always cached and drawn only on the events
     * tab. Challenge, promotion and blog lists are forwarded only when their tab is selected, and
     * those renderers do their own caching, so a list that arrives after the user has left its tab
     * is neither cached nor drawn.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_PARTNER_LIST_EVENT" -> {
                // A result that is not a MutableList is dropped, which the cache getters also
                // require.
                if (list !is MutableList<*>)
                    return
                updateCurrentLocal(getRelatedEventPartnerKey(), list)

                if (getCurrentTab() == TAB_EVENTS)
                    vGetPartnerListEventSuccess(list as List<PartnerEventData>)
            }
            "ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE" -> {
                if (list !is MutableList<*> || getCurrentTab() != TAB_CHALLENGES)
                    return
                vGetPartnerListChallengeSuccess(list as List<PartnerChallengeData>)
            }
            "ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION" -> {
                if (list !is MutableList<*> || getCurrentTab() != TAB_DEALS)
                    return
                vGetPartnerListPromotionSuccess(list as List<PartnerPromotionData>)
            }
            "ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG" -> {
                if (list !is MutableList<*> || getCurrentTab() != TAB_NEWS)
                    return
                vGetPartnerListBlogSuccess(list as List<PartnerBlogData>)
            }
        }
    }

    /**
     * Pauses the banner video once the app bar has collapsed by half its scroll range or more, and
     * resumes it below that. For example, a range of 600 gives a limit of 300, so offset -300
     * pauses and -299 resumes. Integer division makes a range of 601 give the same limit of 300.
     */
    private fun initToolBar(){
        requireView().findViewById<AppBarLayout>(R.id.appBar)?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) >= ((appBarLayout?.totalScrollRange ?: 0) / 2)) {
                    pauseVideo()
                } else {
                    resumeVideo()
                }
            })
    }

    /**
     * Looks only at adapter position 0 of the banner. When that row is not laid out or is not a
     * video holder, nothing happens, and an already paused video is left alone.
     */
    fun pauseVideo(){
        val container= requireView().findViewById<Container>(R.id.rvMerchantBanner)
        val holder = container.findViewHolderForAdapterPosition(0)
        if (holder is ItemMerchantVideoViewHolder){
            if (holder.isPlaying){
                holder.pause()
            }
        }
    }

    /**
     * Mirror of pauseVideo. It starts the first banner item only when it is a video holder that is
     * not already playing.
     */
    private fun resumeVideo(){
        val container= requireView().findViewById<Container>(R.id.rvMerchantBanner)
        val holder = container.findViewHolderForAdapterPosition(0)
        if (holder is ItemMerchantVideoViewHolder){
            if (!holder.isPlaying){
                holder.play()
            }
        }
    }

    /**
     * Releases the first banner video whether or not it is playing; onPause calls this instead of
     * pausing.
     */
    private fun releaseVideo(){
        val container= requireView().findViewById<Container>(R.id.rvMerchantBanner)
        val holder = container.findViewHolderForAdapterPosition(0)
        if (holder is ItemMerchantVideoViewHolder) {
            holder.release()
        }
    }

    /**
     * Only installs the app bar listener that drives banner video playback.
     */
    override fun initData() {
        initToolBar()

    }

    /**
     * Called when the news tab is selected. It collapses any open search panel, shows the search
     * icon and makes the icon toggle the panel. The panel is filled with the cached blog list only
     * when one exists, but it is shown and the icon hidden even without one. The clear action sets
     * isSearch and reloads page 1, so that reload is drawn without replacing the blog cache; other
     * actions go to doingActionClick.
     */
    private fun showSearch() {
        if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == VISIBLE){
            requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
        }
        requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
        requireView().findViewById<CustomIconChat>(R.id.icSearch)?.setOnClickListener {
            if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == GONE) {
                getRelatedBlogPartnerData()?.run {
                    requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.initPartnerNewsData(
                            blogs = this,
                            hint = getString(R.string.lb_text_search_news),  enableClear =  false
                        ) { _, callback, action ->
                            if (action == ActionClick.ACTION_PARTNER_NEWS_CLEAR) {
                                isSearch = true
                                presenter.pPerformServerGetPartnerListBlog(
                                    PartnerRequest.PartnerParam(
                                        partnerId = getPartnerId(),
                                        page = 1
                                    )
                                )
                            } else doingActionClick(callback, action)
                        }
                    requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)
                        ?.onSearchUser(SearchQueryHandler(this@ExploreMerchantFragment))
                }
                requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
                requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toVisible()
            }else{
                requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
            }
        }
    }

    /**
     * beginDelayedTransition must run before the visibility change, because the transition
     * animates changes made after it within parent. Here that gives a decelerating slide from the
     * bottom over the given duration.
     */
    fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = duration
        transition.addTarget(target)
        transition.interpolator = DecelerateInterpolator()
        TransitionManager.beginDelayedTransition(parent, transition)
        target.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Tags each event with the explore object type id for events. The converters below do the same
     * for their own types, and news rows carry no type.
     */
    private fun convertEventsDataToUI(events: List<PartnerEventData>): MutableList<ItemListMerchantContainerData> {
        return events.map { ItemListMerchantContainerData.ItemEvents(it, ObjectTypeExploreData.EVENT.objectId) }
            .toMutableList()
    }


    private fun convertChallengesDataToUI(challenges: List<PartnerChallengeData>): MutableList<ItemListMerchantContainerData> {
        return challenges.map {
            ItemListMerchantContainerData.ItemChallenges(
                it,
                ObjectTypeExploreData.CHALLENGE.objectId
            )
        }.toMutableList()
    }

    private fun convertDealsDataToUI(deals: List<PartnerPromotionData>): MutableList<ItemListMerchantContainerData> {
        return deals.map {
            ItemListMerchantContainerData.ItemDeals(
                it,
                ObjectTypeExploreData.PROMOTION.objectId
            )
        }.toMutableList()
    }

    private fun convertNewsDataToUI(news: List<PartnerBlogData>): MutableList<ItemListMerchantContainerData> {
        return news.map { ItemListMerchantContainerData.ItemNews(it) }.toMutableList()
    }

    private fun convertRatingDataToUI(ratings: List<PartnerRatingData>):
            MutableList<ItemListMerchantContainerData> {
        return ratings.map { ItemListMerchantContainerData.ItemRatingUser(it) }
            .toMutableList()
    }

    /**
     * Stores the rounded average in totalStar, caches the detail under the partner key, and fills
     * the header, banner and info list. It then sets the follow state and hides the loading
     * overlay. Because a new top adapter and a new follow listener are installed on every call,
     * repeated detail responses replace the earlier bindings.
     */
    override fun vGetPartnerDetailSuccess(data: PartnerDetailData) {
        // One decimal place. For example, a rating of 3.75 gives 37.5, which rounds to 38, so
        // totalStar becomes 3.8.
        totalStar = (data.rating * 10.0).roundToLong() / 10.0
        updateCurrentData(getDetailPartnerKey(), data)
        requireView().findViewById<CustomExploreDetailHeader>(R.id.csMerchantHeader)
            ?.setTitle(TypeHeader.TypePartner.type, data.title.orEmpty())
        requireView().findViewById<CustomItemMerchantTop>(R.id.csMerchantTop)
            ?.bindBannerData(
                data = data
            ) { _, callback, action ->
                doingActionClick(callback, action)
            }
        requireView().findViewById<CustomItemMerchantTop>(R.id.csMerchantTop)?.initItemTop {
            //         //update adapter
            adapterTop = ListMerchantTopAdapter(covertPartnerDetailDataToUI(data),
                PartnerDetailActionClickHandler(this))
            requireView().findViewById<RecyclerView>(R.id.rvTop)?.apply {
                setRecycledViewPool(recycledViewPool)
                layoutManager =
                    LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                adapter = adapterTop
                itemAnimator = null
            }
        }
        requireView().findViewById<CustomButtonExplore>(R.id.btnFollow)?.checkFollow(data.isFollow)
        // The handler captures this detail object, so a follow tap acts on the data from the last
        // render.
        requireView().findViewById<CustomButtonExplore>(R.id.btnFollow)?.setOnClickListener {
            ToggleFollowHandler(data, this).invoke()
        }
        requireView().findViewById<View>(R.id.layoutStateMerchantLoading)?.toGone()
    }

    /**
     * Sets is_followed on the first ExploreFragment banner entry with this uuid, so that screen
     * shows the new follow state. When no entry matches, nothing changes.
     */
    fun updateFollowBannerOutside(uuid: String, follow: Int) {
        ExploreFragment.getExploreBannerIndex().find {
            it.uuid == uuid
        }?.is_followed = follow
    }

    /**
     * Opens the share fragment at once, then after defaultDelayAction builds the sharing model
     * from the cached detail. The thumbnail is the first banner or null. The attached PartnerData
     * image falls back to the partner image when there are no banners. Nothing more happens unless
     * the activity is a MainActivity and the detail is cached.
     */
    fun processSharePartnerToConnect() {
        vOpenFragmentShare()
        defaultDelayAction {
            (activity as? MainActivity)?.let { mainActivity ->
                getDetailPartnerData()?.run {
                    val desc = this.title
                    val thumbInput =
                        if (this.listBanner.isNotEmpty())
                            this.listBanner[0]
                        else
                            null
                    val descInput = this.description
                    val content: String =
                        ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type
                    val contentInput: String = this.uuid.orEmpty()
                    val attachmentRequestParam =
                        ChatRequest.AttachmentParam(partner = contentInput)

                    val partnerData = PartnerData(
                        uuid = this.uuid, title = this.title ?: "",
                        avatarImage = this.image ?: "",
                        image = if (this.listBanner.isNotEmpty())
                            this.listBanner[0]
                        else
                            this.image
                    )
                    val attachments =
                        ChatAttachmentData(partner = partnerData)

                    mainActivity.processDisplayNewSharingConnect(
                        param = SharingConnectModel(
                            background = thumbInput,
                            title = desc,
                            content = descInput,
                            type = content,
                            attachment = attachmentRequestParam,
                            userImage = this.image,
                            userName = this.title,
                            chatData = ChatData(
                                attachment = attachments,
                                content_type = content
                            )
                        ),
                        typeOption = TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_ALL
                    )
                }

            }
        }
    }

    /**
     * Every click forwarded from adapters, the tab bar and the search panel goes through
     * defaultDelayAction and DoingActionClickLambda.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction(DoingActionClickLambda(action, callback,this))
    }

    /**
     * Maps indexes 0 to 5 to their day strings. Every other index, including any past 6 or below
     * 0, gets the index-6 string.
     */
    private fun getDayStrViaIndex(index: Int): String {
        return resources.getString(
            when (index) {
                0 -> {
                    R.string.lb_title_day_in_week_index0
                }
                1 -> {
                    R.string.lb_title_day_in_week_index1
                }
                2 -> {
                    R.string.lb_title_day_in_week_index2
                }
                3 -> {
                    R.string.lb_title_day_in_week_index3
                }
                4 -> {
                    R.string.lb_title_day_in_week_index4
                }
                5 -> {
                    R.string.lb_title_day_in_week_index5
                }
                else -> {
                    R.string.lb_title_day_in_week_index6
                }
            }
        )
    }

    /**
     * Builds one line per distinct from-to pair, with the days of that pair labelled by
     * getDayStrViaIndex from their list position. Days with the same hours share a line even when
     * they are not consecutive. groupBy keeps first-seen order, so lines follow the first day of
     * each pair. An empty list returns "".
     */
    private fun getWorkingHoursStr(data: List<WorkingHourData>): String {
        var workingStr = ""
        val workingHours = mutableListOf<WorkingHourData>()
        data.forEachIndexed { index, workingHourData ->
            workingHours.add(
                WorkingHourData(
                    from = workingHourData.from,
                    to = workingHourData.to,
                    index = getDayStrViaIndex(index)
                )
            )
        }
        // days sharing the same opening hours are listed on one line
        workingHours.groupBy { "${it.from}-${it.to}" }.forEach {
            // A day with both times null is skipped. A day with only one null, such as null-17:00,
            // still gets a line.
            if (it.key == "null-null")
                return@forEach
            val listDay = workingHours.filter { workingHour ->
                "${workingHour.from}-${workingHour.to}" == it.key
            }
            // Several days are joined with "-" through WorkingHoursStrLambda. For example, seven
            // entries with five of 08:00-17:00, one of 09:00-12:00 and one null-null give two
            // lines, each with a leading space and a trailing newline.
            if (listDay.size > 1)
                workingStr += " ${listDay.joinToString(
                    separator = "-",
                    transform = WorkingHoursStrLambda
                )}: ${it.key}\n"
            else if (listDay.size == 1)
                workingStr += " ${listDay[0].index}: ${it.key}\n"
        }
        return workingStr
    }

    /**
     * Rows in this order: working hours first, then phone, email and website when not blank,
     * location when present, and category last. The smallest result therefore has two rows. The
     * location line is the distance text, with a missing distance read as 0.0, then a bullet and
     * the address; its see-more label has xxx replaced by numLocation.
     */
    private fun covertPartnerDetailDataToUI(data: PartnerDetailData): MutableList<ItemListMerchantTopData> {
        listPartner.clear()
        listPartner.add(
            ItemListMerchantTopData.ItemTop(
                MerchantTopData(
                    type = TypeMerchantTop.Working.type,
                    icType = TypeIconExplore.IcClock.type,
                    title = resources.getString(R.string.lb_working_hours_merchant),
                    content = getWorkingHoursStr(data.working_hour)
                )
            )
        )
        if (!data.phone.isNullOrBlank())
            listPartner.add(
                ItemListMerchantTopData.ItemTop(
                    MerchantTopData(
                        type = TypeMerchantTop.Phone.type,
                        icType = TypeIconExplore.IcPhone.type,
                        title = resources.getString(R.string.lb_phone_merchant),
                        content = data.phone
                    )
                )
            )
        if (!data.email.isNullOrBlank())
            listPartner.add(
                ItemListMerchantTopData.ItemTop(
                    MerchantTopData(
                        type = TypeMerchantTop.Email.type,
                        icType = TypeIconExplore.IcMail.type,
                        title = resources.getString(R.string.lb_email_merchant),
                        content = data.email
                    )
                )
            )
        if (!data.web.isNullOrBlank())
            listPartner.add(
                ItemListMerchantTopData.ItemTop(
                    MerchantTopData(
                        type = TypeMerchantTop.Website.type,
                        icType = TypeIconExplore.IcWeb.type,
                        title = resources.getString(R.string.lb_website_merchant),
                        content = data.web
                    )
                )
            )
        if (data.location != null)
            listPartner.add(
                ItemListMerchantTopData.ItemTop(
                    MerchantTopData(
                        type = TypeMerchantTop.Location.type,
                        icType = TypeIconExplore.IcLocation.type,
                        title = data.location.name,
                        content = "${
                            CommonUtils.getDistanceStr(
                                resources.getString(R.string.lb_nearby),
                                data.location.distance ?: 0.0
                            )
                        } • ${data.location.address}",
                        seeMore = resources.getString(R.string.lb_see_more_merchant)
                            .replace("xxx", data.numLocation.toString())
                    )
                )
            )
        listPartner.add(
            ItemListMerchantTopData.ItemCategory(
                category = data.category,
                objId = ObjectTypeExploreData.MERCHANT.objectId
            )
        )
        return listPartner
    }

    /**
     * Draws nothing when pagination is missing; otherwise the total count and the locations go to
     * the bottom info view.
     */
    override fun vGetPartnerListLocationSuccess(data: PartnerLocationData) {
        data.pagination?.run {
            val totalElement = this.total
            requireView().findViewById<BottomInfoView>(R.id.btmInfoView)
                ?.initLocationData(totalElement, data.locations) { _, callback, action ->
                    doingActionClick(callback, action)
                }
        }
    }

    /**
     * Events have no paging here, so each call replaces the whole list. An empty list leaves one
     * empty row in a single column, and a non-empty list uses two columns.
     */
    override fun vGetPartnerListEventSuccess(list: List<PartnerEventData>) {
        listMerchant.clear()
        listMerchant.addAll(convertEventsDataToUI(list))
        if (listMerchant.isEmpty()) {
            listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Events.typeId))
            updateLayoutManager(getLayoutManger(1))
        } else
            updateLayoutManager(getLayoutManger(2))
        adapterMerchant?.notifyDataSetChanged()
    }

    /**
     * Saves pagination under the method name; the renderers below pass these same method names to
     * getCurrentPage to choose between replacing and appending.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        updateLocalPagination(method, pagination)
    }

    /**
     * Caches the page's list first. Page 1 replaces listMerchant and switches to one column. A
     * later page appends the cached list, which is the page just stored, and keeps the current
     * layout manager.
     */
    override fun vGetPartnerListChallengeSuccess(list: List<PartnerChallengeData>) {
        updateCurrentLocal(getRelatedChallengePartnerKey(), list)
        if (getCurrentPage("ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE") == 1){
            listMerchant.clear()
            updateLayoutManager(getLayoutManger(1))
            if (list.isEmpty())
                listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Challenges.typeId))
            else
                listMerchant.addAll(convertChallengesDataToUI(list))
        }else {
            getRelatedChallengePartnerData()?.run {
                listMerchant.addAll(convertChallengesDataToUI(this))
            }
        }
        adapterMerchant?.notifyDataSetChanged()
    }

    /**
     * Same paging rule as challenges. Page 1 uses two columns, or one for the empty row, and a
     * later page appends and stays at two columns. An empty later page appends nothing.
     */
    override fun vGetPartnerListPromotionSuccess(list: List<PartnerPromotionData>) {
        updateCurrentLocal(getRelatedPromotionPartnerKey(), list)
        if (getCurrentPage("ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION") == 1){
            listMerchant.clear()
            if (list.isEmpty()){
                listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Deals.typeId))
                updateLayoutManager(getLayoutManger(1))
            }
            else{
                listMerchant.addAll(convertDealsDataToUI(list))
                updateLayoutManager(getLayoutManger(2))
            }

        }else {
            getRelatedPromotionPartnerData()?.run {
                listMerchant.addAll(convertDealsDataToUI(this))
                updateLayoutManager(getLayoutManger(2))
            }
        }
        adapterMerchant?.notifyDataSetChanged()
    }

    /**
     * Caches the list unless it comes from the search clear reload. Page 1 replaces rows or shows
     * the empty row, and a later page appends the cached list. While the search panel is open, it
     * gets the same list and page. isSearch is reset on every call, and news always uses one
     * column.
     */
    override fun vGetPartnerListBlogSuccess(list: List<PartnerBlogData>) {
        if(!isSearch) {
            updateCurrentLocal(getRelatedBlogPartnerKey(), list)
        }
        val page = getCurrentPage("ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG")
        if (page == 1){
            listMerchant.clear()
            if (list.isEmpty())
                listMerchant.add(ItemListMerchantContainerData.ItemEmpty(TypeFilterEvent.Blog.typeId))
            else
                listMerchant.addAll(convertNewsDataToUI(list))
        }else {
            getRelatedBlogPartnerData()?.run {
                listMerchant.addAll(this.map { partnerBlogData -> ItemListMerchantContainerData.ItemNews(
                    partnerBlogData
                ) })
            }
        }

        if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch).visibility == View.VISIBLE){
            requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.updateLocalData("ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG",list)
            requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.updatePartnerNewsData("ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG",page,list)
        }
        isSearch = false
        adapterMerchant?.notifyDataSetChanged()
        updateLayoutManager(getLayoutManger(1))
    }

    override fun vGetPartnerBlogDetailSuccess(data: PartnerBlogDetailData) {
        data.news?.let {
            val newsData = it
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.hideLoading()
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.getPartnerBlogDetailData(newsData)
        }
    }

    override fun vGetPartnerListBlogSuggestionsSuccess(data: ListPartnerBlogData) {
        if (data.list.isNotEmpty()) {
            val list = data.list
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.getPartnerListBlogSuggestionData(list)
        }
    }

    /**
     * Updates totalRating from pagination when present. Page 1 records myRating and rebuilds the
     * list as the ItemRatingBar header followed by the ratings; later pages append. Keeping the
     * header at index 0 is what updateRatingBar and the insert at index 1 in
     * vPostPartnerRatingSuccess rely on. The rating bar is then reset for the current myRating.
     */
    override fun vGetPartnerListRatingSuccess(data: ListPartnerRatingData) {
        data.pagination?.run {
            totalRating = this.total
        }


        val page = getCurrentPage("ENDPOINT_SERVER_GET_PARTNER_LIST_RATING")
        if (page == 1){
            myRating = data.myRating
            listMerchant.clear()
            listMerchant.add(ItemListMerchantContainerData.ItemRatingBar(totalStar, totalRating))
            if (!data.list.isNullOrEmpty()){
                listMerchant.addAll(convertRatingDataToUI(data.list))
            }
        }else {
            listMerchant.addAll(convertRatingDataToUI(data.list))
        }



        initMyRatingDialog(myRating)
        adapterMerchant?.notifyDataSetChanged()
        updateLayoutManager(getLayoutManger(1))
        // Scrolls to the last row; on a page 1 with only the header that is position 0.
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.smoothScrollToPosition(listMerchant.size - 1)
    }

    /**
     * With no own rating, the bar is put in empty mode, and choosing stars opens the post dialog
     * preset to that value. With a rating, it shows the stars and creation date, and its delete
     * action opens the delete dialog for that rating.
     */
    private fun initMyRatingDialog(data: PartnerRatingData?) {
        if (data == null) {
            requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.validateRating(false, 0L)
            requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)
                ?.setRating { rating ->
                    showPostRatingDialog(rating, MyRatingSubmitHandler(this, rating))
                }
        } else {
            requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)
                ?.validateRating(true, data.dateCreated)
            requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)
                ?.getRating(data.rating)
            requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.deleteRating {
                showDeleteRatingDialog(
                    data = data,
                    MyRatingDeleteHandler(this,data)
                )
            }
        }
    }

    /**
     * Acts only on code 200. The new rating gets the current user as owner and a creation time in
     * seconds, so it can be drawn without a refetch. It is inserted at index 1 under the header,
     * and the count rises by one. Partner detail is then requested again so the average can be
     * refreshed.
     */
    override fun vPostPartnerRatingSuccess(response: PostRatingResponse) {
        if (response.code == 200) {
            myRating = response.data
            myRating?.owner = TargetData(
                uuid = AppConstants.currentUserUUID,
                name = AppConstants.currentUserName,
                avatar = NewImageData(path = AppConstants.currentUserAvatar)
            )
            // Dividing epoch milliseconds by 1000 gives whole seconds, the unit that
            // validateRating and CustomNumberFormat.getDate receive for dateCreated.
            myRating?.dateCreated = System.currentTimeMillis() / 1000
            initMyRatingDialog(myRating)
            totalRating += 1

            myRating?.let {
                listMerchant.add(1, ItemListMerchantContainerData.ItemRatingUser(it))
            }
            adapterMerchant?.notifyItemInserted(1)


            presenter.pPerformServerGetPartnerDetail(
                PartnerRequest.PartnerParam(
                    partnerId = getPartnerId()
                )
            )
        }
    }

    /**
     * Finds the user's rating row by uuid. If no row matches, it returns without clearing myRating
     * or changing the count. Otherwise it removes the row, clears myRating, puts the bar back in
     * empty mode, lowers the count and requests detail again.
     */
    override fun vDeletePartnerRatingSuccess(response: CoreResponse) {
        if (response.code == 200) {
            val index = listMerchant.indexOfFirst {
                if (it is ItemListMerchantContainerData.ItemRatingUser)
                    it.data?.uuid == myRating?.uuid
                else
                    false
            }
            if (index == -1)
                return
            listMerchant.removeAt(index)
            adapterMerchant?.notifyItemRemoved(index)
            myRating = null
            initMyRatingDialog(myRating)
            totalRating -= 1

            presenter.pPerformServerGetPartnerDetail(
                PartnerRequest.PartnerParam(
                    partnerId = getPartnerId()
                )
            )
        }
    }

    /**
     * This runs only on the ratings tab. If listMerchant holds no ItemRatingBar yet, no header is
     * updated, and notifyItemChanged(0) assumes the header is the first row.
     */
    private fun updateRatingBar(numRating: Int, numStar: Double) {
        if (getCurrentTab() == TAB_RATINGS) {
            // Changes the header object in place. When called from vRefreshApiResponse, numStar is
            // the raw detail rating, not the one-decimal totalStar.
            listMerchant.filterIsInstance<ItemListMerchantContainerData.ItemRatingBar>().firstOrNull()?.let {
                it.numRating = numRating
                it.numStar = numStar

            }
            adapterMerchant?.notifyItemChanged(0)
        }
    }

    /**
     * Resets the container padding, stores the chosen tab, and toggles the search icon, blog
     * detail and own-rating bar for it. Ratings are requested again on every selection. News,
     * deals and challenges are fetched only when their cache is missing or empty, and otherwise
     * drawn from cache. A position with no branch changes only the padding.
     */
    fun filterTypeEventByPosition(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.small_padding),
            resources.getDimensionPixelOffset(R.dimen.default_padding),
            resources.getDimensionPixelOffset(R.dimen.small_padding), resources.getDimensionPixelOffset(R.dimen.small_padding)
        )
        when (position) {
            TAB_RATINGS -> {
                updateCurrentData(KEY_CURRENT_TAB, TAB_RATINGS)
                requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
                requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.toVisible()
                // Only the ratings tab uses a larger 70sdp bottom padding, leaving room below the
                // last row while csMyRatingBar is shown.
                requireView().findViewById<RecyclerView>(R.id.rvContainer)?.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.small_padding),
                    resources.getDimensionPixelOffset(R.dimen.default_padding),
                    resources.getDimensionPixelOffset(R.dimen.small_padding),
                    resources.getDimensionPixelOffset(R.dimen._70sdp)
                )

                initRatingData()
            }
            TAB_NEWS -> {
                updateCurrentData(KEY_CURRENT_TAB, TAB_NEWS)
                showSearch()
                requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.toGone()
                // run is called on a nullable receiver, so isNullOrEmpty covers both no cache and
                // an empty cached list, and either one triggers a page-1 request.
                getRelatedBlogPartnerData().run {
                    if (this.isNullOrEmpty())
                        presenter.pPerformServerGetPartnerListBlog(
                            PartnerRequest.PartnerParam(
                                partnerId = getPartnerId(),
                                page = 1
                            )
                        )
                    else
                        processFetchRelatedBlogPartner()
                }
            }
            TAB_DEALS -> {
                updateCurrentData(KEY_CURRENT_TAB, TAB_DEALS)
                requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
                requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.toGone()
                getRelatedPromotionPartnerData().run {
                    if (this.isNullOrEmpty())
                        presenter.pPerformServerGetPartnerListPromotion(
                            PartnerRequest.PartnerParam(
                                partnerId = getPartnerId(),
                                page = 1
                            )
                        )
                    else
                        processFetchRelatedPromotionPartner()
                }
            }
            TAB_CHALLENGES -> {
                updateCurrentData(KEY_CURRENT_TAB, TAB_CHALLENGES)
                requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
                requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.toGone()
                getRelatedChallengePartnerData().run {
                    if (this.isNullOrEmpty())
                        presenter.pPerformServerGetPartnerListChallenge(
                            PartnerRequest.PartnerParam(
                                partnerId = getPartnerId(),
                                page = 1
                            )
                        )
                    else
                        processFetchRelatedChallengePartner()
                }
            }
            TAB_EVENTS -> {
                updateCurrentData(KEY_CURRENT_TAB, TAB_EVENTS)
                requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toGone()
                requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
                requireView().findViewById<CustomMyRatingBar>(R.id.csMyRatingBar)?.toGone()
                // Events are never fetched here. They come from initApi; none held shows the empty row.
                vGetPartnerListEventSuccess(getRelatedEventPartnerData().orEmpty())
            }
        }

    }

    /**
     * Always asks for page 1, so the ratings list is rebuilt with its header rather than appended.
     */
    private fun initRatingData() {
        presenter.pPerformServerGetPartnerListRating(
            PartnerRequest.PartnerParam(
                partnerId = getPartnerId(),
                page = 1
            )
        )
    }

    /**
     * Dismisses and clears any dialog the fragment already holds, so only one rating dialog exists
     * at a time. Without a context the builder is null, and both the returned dialog and the
     * fragment's dialog are null. requestWindowFeature runs before show, which Android requires,
     * and the transparent window background leaves only the inflated layout visible.
     */
    private fun generateRatingDialog(layoutId: Int): AlertDialog? {
        val dialogBuilder = this@ExploreMerchantFragment.context?.let {
            AlertDialog.Builder(
                it,
                R.style.MyAlertDialogTheme
            )
        }
        /* inflate the layout */
        val inflater = layoutInflater
        val dialogView = inflater.inflate(layoutId, null)

        /* pass resource layout to setView([layout-resource]) method */
        dialogBuilder?.setView(dialogView)

        /* Destroy current dialog */
        val dialogExisting = this@ExploreMerchantFragment.dialog
        if (dialogExisting != null) {
            dialogExisting.dismiss()
            this@ExploreMerchantFragment.dialog = null
        }
        this@ExploreMerchantFragment.dialog = dialogBuilder?.create()
        val alertDialog: AlertDialog? = this@ExploreMerchantFragment.dialog
        if (alertDialog != null) {
            alertDialog.setCancelable(true)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return alertDialog
    }

    /**
     * show() runs before the lookups because an AlertDialog installs its view while it is created,
     * so findViewById would return null earlier. setCancelable(false) overrides the true set in
     * generateRatingDialog, so only the buttons close it. Cancel reports 0 and an empty comment.
     * Rate reports 1 and the comment, but only for a non-blank comment; a blank one leaves the
     * dialog open.
     */
    private fun showPostRatingDialog(numRating: Double, callback: (Int, String) -> Unit) {
        this@ExploreMerchantFragment.dialog =
            generateRatingDialog(R.layout.custom_item_post_rating_dialog)

        this@ExploreMerchantFragment.dialog?.apply {
            show()
            setCancelable(false)

            /* get all element by id */
            val title = findViewById<AppCompatTextView>(R.id.tvRatingTitle)
            val desc = findViewById<AppCompatTextView>(R.id.tvRatingDesc)
            val edtComment = findViewById<EditText>(R.id.edtComment)

            val ok = findViewById<AppCompatTextView>(R.id.tvRate)
            val cancel = findViewById<AppCompatTextView>(R.id.tvCancel)

            val constItem = findViewById<CustomRatingBar>(R.id.ratingBar)
            title?.text = resources.getString(R.string.text_rating_title)
            desc?.text = resources.getString(R.string.text_rating_description)
            ok?.text = resources.getString(R.string.text_rating_ok)
            cancel?.text = resources.getString(R.string.text_rating_cancel)

            edtComment?.movementMethod = ScrollingMovementMethod()
            edtComment?.addTextChangedListener(RateColorTextWatcher(ok, this))
            // Presets the dialog's stars to the value the user tapped on the rating bar.
            constItem?.getCurrentRating(numRating)

            cancel?.setOnClickListener {
                callback.invoke(
                    0,
                    ""
                )
                this@ExploreMerchantFragment.dialog?.dismiss()
            }
            ok?.setOnClickListener {
                if (edtComment?.text.toString().isNotBlank()) {
                    callback.invoke(
                        1,
                        edtComment?.text.toString()
                    )
                    this@ExploreMerchantFragment.dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Built like the post dialog. It shows the existing rating's stars, its scrollable text and
     * its formatted creation date, and reports 0 for cancel or 1 for delete before closing.
     */
    private fun showDeleteRatingDialog(
        data: PartnerRatingData,
        callback: (Int) -> Unit
    ) {
        this@ExploreMerchantFragment.dialog =
            generateRatingDialog(R.layout.custom_item_delete_rating_dialog)

        this@ExploreMerchantFragment.dialog?.apply {
            show()
            setCancelable(false)

            /* get all element by id */
            val title = findViewById<AppCompatTextView>(R.id.tvRatingContent)
            val dateCreated = findViewById<AppCompatTextView>(R.id.tvDateCreated)

            val ok = findViewById<AppCompatTextView>(R.id.tvDelete)
            val cancel = findViewById<AppCompatTextView>(R.id.tvCancel)

            val constItem = findViewById<CustomRatingBar>(R.id.ratingBar)
            constItem?.getCurrentRating(data.rating)
            title?.text = data.content
            title?.movementMethod = ScrollingMovementMethod()
            dateCreated?.text = CustomNumberFormat.getDate(data.dateCreated)

            ok?.text = resources.getString(R.string.text_delete_ok)
            cancel?.text = resources.getString(R.string.text_rating_cancel)

            cancel?.setOnClickListener {
                callback.invoke(
                    0
                )
                this@ExploreMerchantFragment.dialog?.dismiss()
            }
            ok?.setOnClickListener {
                callback.invoke(
                    1
                )
                this@ExploreMerchantFragment.dialog?.dismiss()
            }
        }
    }

    override fun initMenuTop() {
    }

    private fun callApiLoadmoreChallenge() {

    }

    /**
     * Back handling in priority order. After pausing videos, an open search panel is closed first,
     * then an open blog detail, each restoring the search icon and ending the call; only when
     * neither is open does the screen go back.
     */
    fun closeAll(){
        pauseAllVideo()
        if (requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.visibility == VISIBLE){
            requireView().findViewById<CustomExpandSearch>(R.id.csExpandSearch)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
            return
        }
        if (requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.visibility == VISIBLE){
            requireView().findViewById<CustomBlogDetail>(R.id.csBlogDetail)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icSearch)?.toVisible()
            return
        }
        vOnClickedBack()
    }

    /**
     * Passes the row text to UtilK's phone, email or web opener by row type; working-hours,
     * location and category rows are ignored.
     */
    fun requestOpenItemByType(type: Int, des: String) {
        if (type == TypeMerchantTop.Phone.type)
            UtilK.openPhone(context, des)
        else if (type == TypeMerchantTop.Email.type)
            UtilK.openSendEmail(context, des)
        else if (type == TypeMerchantTop.Website.type)
            UtilK.openWeb(context, des)
    }

    /**
     * Resumes only the first banner item, through resumeVideo.
     */
    override fun resumeAllVideos() {
        resumeVideo()
    }

    /**
     * Requests the next page for the selected tab after defaultDelayAction, by passing its method
     * name and a per-tab handler to validRequestLoadmore. The events tab has no branch, so
     * scrolling it loads nothing more.
     */
    fun handleLoadMoreByTab(){
        when(getCurrentTab()){
            TAB_RATINGS -> {
                defaultDelayAction {
                    validRequestLoadmore("ENDPOINT_SERVER_GET_PARTNER_LIST_RATING",LoadMoreRatingTab(this))
                }
            }
            TAB_NEWS -> {
                defaultDelayAction {
                    validRequestLoadmore("ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG",LoadMoreBlogTab(this))
                }
            }
            TAB_DEALS -> {
                defaultDelayAction {
                    validRequestLoadmore("ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION",LoadMorePromotionTab(this))
                }
            }
            TAB_CHALLENGES -> {
                defaultDelayAction {
                    validRequestLoadmore("ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE",LoadMoreChallengeTab(this))
                }
            }
        }
    }

    /**
     * Hiding the fragment pauses the first banner video without checking isPlaying; showing it
     * again does not resume playback here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            val container = requireView().findViewById<Container>(R.id.rvMerchantBanner)
            val holder = container.findViewHolderForAdapterPosition(0)
            if (holder is ItemMerchantVideoViewHolder) {
                holder.pause()
            }
        }

    }

    /**
     * Pausing the fragment releases the banner video instead of pausing it.
     */
    override fun onPause() {
        super.onPause()
        releaseVideo()
    }

    /**
     * Pauses all videos and opens a single slide in full screen. The callback's value2 holds the
     * media type name and value1 the source, and the slide carries the cached partner title and
     * description. An unknown type still opens the viewer at index 0 with an empty list.
     */
    fun showFullMedia(callback : CallBackData?){
        pauseAllVideo()
        callback?.let {
            val listSlide= mutableListOf<SlideData>()
            when(it.value2){
                CustomHeaderMediaV2.HeaderMediaType.VIDEO.name->{
                    listSlide.add(SlideData(getPartnerId(),
                        CustomSlideShowView.SlideType.VIDEO, it.value1 ?: "",getDetailPartnerData()?.title ?: "",getDetailPartnerData()?.description ?: ""))
                }
                CustomHeaderMediaV2.HeaderMediaType.IMAGE.name->{
                    listSlide.add(SlideData(getPartnerId(),
                        CustomSlideShowView.SlideType.IMAGE, it.value1 ?: "",getDetailPartnerData()?.title ?: "",getDetailPartnerData()?.description ?: ""))
                }
            }
            vOpenSlideRotatedFullMedia(0, listSlide)
        }
    }

}
