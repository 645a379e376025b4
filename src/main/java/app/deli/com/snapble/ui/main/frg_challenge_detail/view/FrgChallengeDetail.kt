/*
 * Shows one challenge: a collapsing header with media, partner, stats, reward progress and an
 * accept button, above four tab pages (discussion, rules, ranking, steps) held as items of a
 * RecyclerView that the user cannot scroll. initApi asks the presenter for the challenge detail,
 * and responses come back into vRefreshApiResponse keyed by endpoint name. refreshAllUi first
 * caches the ChallengeData under a key built from the challenge id, then redraws the header,
 * reward, pages and button, and re-runs handleSwitchTab for the saved tab. Challenge id, current
 * tab, rank type and rank list type live in the local data store, so the id stored by getPassData
 * must be in place before any key is built. initBottomContent must have set the adapter before any
 * refresh runs.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Html
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest.CreateNewCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.ListCommentParam
import app.deli.com.snapble.data.network.param.comment.CommentRequest.ListReplyViaCommentParam
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.challenges.RankingData
import app.deli.com.snapble.data.network.response.challenges.RankingListData
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader.TabHeaderData
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.TypeHeader
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetail
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailReward
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.StatusChallengeButton
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemDiscussionsClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemRankingClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemRulesClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailData.ItemStepClass
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderDiscussionContainer
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderTabRankingContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.custom.CusDividerItemDecoration
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.setScreenHeightWithoutBar
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.layout_frg_challenge_detail.*
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Tab index constants double as header positions and adapter positions, so the header list, the
 * page list and every updateItem or findViewHolderForAdapterPosition call rely on the same order.
 */
class FrgChallengeDetail : CoreFragment(), IFrgChallengeDetailView {

    override fun getInflateView(): Int = R.layout.layout_frg_challenge_detail
    override fun getTagFragment(): String = TAG
    /**
     * Attached in initPresenter and detached in removePresenter; every network request on this
     * screen goes through it.
     */
    @Inject lateinit var presenter: FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>
    val handler = Handler()
    /**
     * Switches refreshHasRanking and refreshHasWinner from rebuilding the ranking page to feeding
     * the existing holder. It becomes true only after a response with a non-empty other list has
     * triggered a follow-up request.
     */
    private var isHasRaking = false

    companion object {
        const val TAG = "FrgChallengeDetail"
        /**
         * Local store key under which getPassData writes the challenge id and getChallengeId reads
         * it.
         */
        const val KEY_CHALLENGE_ID = "KEY_CHALLENGE_ID"
        /**
         * Prefixes that getChallengeRankListTypeKey and getChallengeRankTypeKey combine with
         * getUniqueId, so rank settings are kept per challenge and per user.
         */
        const val KEY_CHALLENGE_RANK_LIST_TYPE = "KEY_CHALLENGE_RANK_LIST_TYPE"
        const val KEY_CHALLENGE_RANK_TYPE = "KEY_CHALLENGE_RANKING_TYPE"
        fun newInstance(): FrgChallengeDetail = FrgChallengeDetail()

        /*UserChalData*/
        var login = false
        var isJoinChallenge = false

        /*Keep Id*/
        var RANKING_LIST_TYPE = ""


        /*Key current tab*/
        private val KEY_CURRENT_TAB = "${TAG}_KEY_CURRENT_TAB"

        /**
         * Header tabs and content pages are both built in this order, so position 2 is always the
         * ranking page.
         */
        const val TAB_DISCUSSION = 0
        const val TAB_RULES = 1
        const val TAB_RANKING = 2
        const val TAB_STEP = 3

        //Get data
        internal fun getChallengeId(): String {
            // Yields an empty string when nothing is stored or the stored value is not a String,
            // so every key built from it still has a valid form.
            return LocalConstant.getCurrentLocalData(KEY_CHALLENGE_ID) as? String ?: ""
        }

        fun getChallengeDataKey(): String {
            // For a stored id of "42" this gives
            // "ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES_42", the key refreshAllUi writes
            // and getChallengeData reads.
            return "ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES_" + getChallengeId()
        }

        fun getChallengeData(): ChallengeData? {
            // Null until refreshAllUi has cached a detail response for the current id. Several
            // handlers return or do nothing in that case.
            return LocalConstant.getCurrentLocalData(getChallengeDataKey()) as? ChallengeData
        }

        /** Property form of getChallengeData(), which the list and holder code reads. */
        @get:JvmName("currentChallengeData")
        val challengeData: ChallengeData? get() = getChallengeData()

        /**
         * The getters need their own JVM names: their default names would clash with the
         * getChallengeData and getChallengeId functions above, which have the same JVM signatures.
         */
        @get:JvmName("currentChallengeId")
        val challengeId: String get() = getChallengeId()

        /**
         * Enabled uses status_button and disabled uses bg_round_corner_bg5. A null button makes
         * the call do nothing.
         */
        fun statusButtonAcceptChallenge(button: Button?, isEnable: Boolean) {
            when (isEnable) {
                true -> {
                    button?.setBackgroundResource(R.drawable.status_button)
                    button?.isEnabled = true
                }
                false -> {
                    button?.setBackgroundResource(R.drawable.bg_round_corner_bg5)
                    button?.isEnabled = false
                }

            }
        }

    }

    /**
     * Source-only annotation whose constants are matched against StepChallengeData.type in
     * handleChallengeAction. NUM_VOTE has no branch there, so tapping such a step does nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TypeMission {
        companion object {
            const val COMPLETE_PROFILE = "complete_profile"
            const val INVITE_USER = "invite_user"
            const val NUM_VOTE = "num_vote"
            const val NUM_JOIN_EVENT = "num_join_event"
            const val NUM_SHARE_EVENT = "num_share_event"
            const val SHARE_EVENT = "share_event"
            const val JOIN_EVENT = "join_event"
            const val LIKE_PARTNER = "like_partner"
            const val SHARE_PARTNER = "share_partner"
            const val NUM_FOLLOWER = "num_follower"
        }
    }

    /**
     * Copies the id from the fragment arguments into the local store under KEY_CHALLENGE_ID. A
     * missing argument stores an empty string; with no arguments at all, nothing is written.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(KEY_CHALLENGE_ID, it.getString(AppConstants.KeyPassData.KEY_CHALLENGE_ID.name, ""))
        }
    }

    private fun getCurrentTab(): Int {
        // Falls back to the steps tab when no tab is saved. removePresenter clears the saved tab,
        // so the next time the screen opens it starts on steps again.
        return getCurrentLocalData(KEY_CURRENT_TAB) as? Int ?: TAB_STEP
    }

    /*Param pass*/
    private fun getUniqueId(): String {
        // For challenge "42" and user uuid "u1" this is "42_u1". All rank keys and cached rank
        // responses are scoped by it.
        return getChallengeId() + "_" + AppConstants.currentUserUUID
    }

    internal fun getChallengeRankType(): Int {
        // Defaults to 1, which the rank code treats as the ranking list; 2 selects winners.
        return getCurrentLocalData(getChallengeRankTypeKey()) as? Int ?: 1
    }

    internal fun getChallengeRankListType(): String {
        // Empty until refreshRanking or refreshWinner stores the first list type. handleSwitchTab
        // uses the empty case to decide whether to fetch the list type first.
        return getCurrentLocalData(getChallengeRankListTypeKey()) as? String ?: ""
    }


    /*Key local & data Ranking*/
    private fun getChallengeRankListTypeKey(): String {
        return getKeyLocalSpecialId(KEY_CHALLENGE_RANK_LIST_TYPE, getUniqueId())
    }

    private fun getChallengeRankTypeKey(): String {
        return getKeyLocalSpecialId(KEY_CHALLENGE_RANK_TYPE, getUniqueId())
    }

    private fun getChallengeRankingInTabDataKey(param: String): String {
        // With unique id "42_u1" and params "p" the key is
        // "ENDPOINT_SERVER_GET_RANK_CHALLENGES_42_u1_p". The params come from the option of the
        // rank response in vRefreshApiResponse.
        return "ENDPOINT_SERVER_GET_RANK_CHALLENGES_" + getUniqueId() + "_${param}"
    }

    private fun getChallengeWinnersInTabDataKey(param: String): String {
        // Same form as the ranking key but with the WINNER prefix, so ranking and winner responses
        // for the same params never overwrite each other.
        return "ENDPOINT_SERVER_GET_WINNER_CHALLENGES_" + getUniqueId() + "_${param}"
    }

    private fun getChallengeRankingInTabData(param: String): RankingData? {
        return getCurrentLocalData(getChallengeRankingInTabDataKey(param)) as? RankingData
    }

    private fun getChallengeWinnerInTabData(param: String): RankingData? {
        return getCurrentLocalData(getChallengeWinnersInTabDataKey(param)) as? RankingData
    }

    /*--------------------------------------Init data------------------------------------------*/
    override fun initData() {
        hideBottom()
    }

    /**
     * The detail request is sent first and without any condition; its response drives
     * refreshAllUi. The second call is given InitApiLogin and InitApiLogout.
     */
    override suspend fun initApi() {
        presenter.pPerformServerGetDetailChallenges(ChallengeRequest.ActionChallenges(getChallengeId()))
        presenter.validRequestApi(InitApiLogin, InitApiLogout)
    }

    private fun getBottomContentAdapter(): AdapterChallengeDetail {
        // Unchecked cast: throws if called before initBottomContent has set an
        // AdapterChallengeDetail on the container.
        return rvFrgChalDetContainer.adapter as AdapterChallengeDetail
    }

    /*--------------------------------------Refresh data------------------------------------------*/
    override fun refreshCachedData() {
        /*Load cache data if have*/
        getChallengeData()?.let {
            Log.d(TAG, "initApi from cached")
            refreshAllUi(it)
        }
    }

    override fun refreshLayout() {
    }

    override fun removePresenter() {
        presenter.onDetach()
        // Dropping the saved tab here is what makes getCurrentTab fall back to TAB_STEP on the
        // next open.
        removeCurrentData(KEY_CURRENT_TAB)
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initMenuTop() {
        initToolBar()
    }

    override fun initAdapter() {
        initBottomHeader()
        initBottomContent()
    }

    override fun initShrinkClick() {
    }

    /*--------------------------------------Private func------------------------------------------*/
    private fun initToolBar() {
        // The header's back action and the toolbar back icon set in initListener both end in
        // vOnClickedBack.
        csChallengeHeader?.onBackPress({
            vOnClickedBack()
        })

        // verticalOffset runs from 0 down to minus totalScrollRange as the bar collapses. With a
        // range of 600, offsets from -300 to -600 pause the video and offsets from 0 to -299
        // resume it. This check runs on every offset change.
        appBarFrgChalDe.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Pause the header video once the app bar is collapsed by half or more
            if (Math.abs(verticalOffset) >= (appBarLayout?.totalScrollRange ?: 0) / 2) {
                if (cthMediaChallenge.isVideo()) cthMediaChallenge.pauseVideo()
            } else {
                if (cthMediaChallenge.isVideo()) cthMediaChallenge.resumeVideo()
            }
        })
    }

    private fun initBottomHeader() {
        // One header entry per tab, in TAB_* order. Only the entry equal to the saved tab is
        // marked selected.
        val filterTabList = arrayListOf<TabHeaderData>()
        filterTabList.add(0, TabHeaderData(getString(R.string.lb_challenge_tab_discus_title), 0, TAB_DISCUSSION == getCurrentTab()))
        filterTabList.add(1, TabHeaderData(getString(R.string.lb_challenge_tab_rules_title), 0, TAB_RULES == getCurrentTab()))
        filterTabList.add(2, TabHeaderData(getString(R.string.lb_challenge_tab_ranking_title), 0, TAB_RANKING == getCurrentTab()))
        filterTabList.add(3, TabHeaderData(getString(R.string.lb_challenge_tab_step_title), 0, TAB_STEP == getCurrentTab()))
        rvFrgChalDetFilter?.let {
            // Taps on a header tab are routed into doingActionClick, the same entry point the
            // content pages use.
            rvFrgChalDetFilter.refreshView(filterTabList, getCurrentTab(), false, { _, data, action ->
                doingActionClick(data, action)
            })
        }
    }

    private fun initBottomContent() {
        // Each page starts as a placeholder with null data. Later refreshes replace it by position
        // through updateItem, so this order must match the TAB_* values.
        val list = arrayListOf<ChallengeDetailData>()
        list.add(0, ItemDiscussionsClass(null))
        list.add(1, ItemRulesClass(null))
        list.add(2, ItemRankingClass(null, null))
        list.add(3, ItemStepClass(null, null))

        // Every page is as tall as the screen. Because vertical scrolling is disabled,
        // handleSwitchTab's scrollToPosition is the only way to move between pages. context!!
        // throws if the fragment is detached.
        val params = rvFrgChalDetContainer.layoutParams
        params.height = ViewExt.getScreenHeight(context!!)
        rvFrgChalDetContainer?.let {
            it.setRecycledViewPool(it.recycledViewPool)
            val layout = object : LinearLayoutManager(it.context) {
                override fun canScrollVertically(): Boolean = false
            }
            layout.stackFromEnd = true
            it.layoutManager = layout
            // Without an item animator, no change animation plays when updateItem swaps the data
            // of a whole page.
            it.itemAnimator = null
            it.adapter = AdapterChallengeDetail(list) { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    /**
     * The data is cached before anything else because refreshReward, the button callback and
     * handleSwitchTab read getChallengeData rather than this argument.
     */
    private fun refreshAllUi(data: ChallengeData) {
        updateCurrentData(getChallengeDataKey(), data)
        refreshViewTop(data)
        refreshReward(data)
        refreshStep(data.step.orEmpty(), data)
        refreshRules(data.content_url ?: "")
        refreshRankTab(data.ranking_list, data.ranking_type)
        // For the accepted, claim-reward, claimed, closed and closer statuses, the reward subtitle
        // is overwritten with the completion percent. For example, 3 of 4 steps completed becomes
        // 75 in the lb_you_complete text, replacing what refreshReward wrote.
        btnFrgChalDetAccept?.let { button ->
            button.refreshAcceptButton(data, { status ->
                if (status is StatusChallengeButton.StatusAccepted || status is StatusChallengeButton.StatusClaimReward || status is StatusChallengeButton.StatusClaimed || status is StatusChallengeButton.StatusChallengeClosed || status is StatusChallengeButton.StatusCloser) {
                    getChallengeData()?.let {
                        AppConstants.testingMode({
                            Log.d(TAG, "refreshAllUi reward " + it.reward)
                        })

                        Log.d(TAG, "refreshAllUi result= " + calculateCompletedChallengePercent(it.complete_step, it.num_step))
                        tvFrgChalDetRewardSubName?.text = String.format(getString(R.string.lb_you_complete), calculateCompletedChallengePercent(it.complete_step, it.num_step))

                    }
                }
            }, {
            })
            // The listener is replaced on every refresh, so each click reads is_joined from the
            // latest data passed in.
            button.setOnClickListener {
                defaultDelayAction {
                    // 0 opens the join conditions and 1 claims the reward (the server refuses a
                    // second claim). Any other value does nothing on click.
                    when (data.is_joined) {
                        0 -> {
                            displayConditionAcceptChallenge()
                        }
                        1 -> {
                            /*Claim reward*/
                            presenter.pPerformServerGetClaimRewardChallenge(ChallengeRequest.PassChallenges(getChallengeId(), "0", "10"))
                        }
                    }
                }
            }
        }
        // Re-running the tab switch on each refresh scrolls to the saved page and refetches its
        // ranking or discussion data.
        handleSwitchTab(getCurrentTab())
        // Hidden after the first successful draw, whether it came from the cache or the network.
        loadingStateDetailChallenge?.toGone()


    }

    private fun calculateCompletedChallengePercent(completed: Int, totalStep: Int): Int {
        // 2 of 3 gives 66.67, which rounds to 67. totalStep 0 returns 0 up front; dividing would
        // give NaN for 0 of 0, and roundToInt throws on NaN.
        return if (totalStep == 0) 0 else (completed.toDouble() / totalStep * 100).roundToInt()
    }


    /**
     * A step tap only navigates when the cached challenge has is_joined 1 and joined_status 0. A
     * step with a null type, or an event or partner step whose id is null, returns without doing
     * anything.
     */
    internal fun handleChallengeAction(data: StepChallengeData) {
        val typeChallenge = data.type ?: return
        val isMissionCompleted = getChallengeData()?.is_joined == 1
        val missionStatus = getChallengeData()?.joined_status
        if (isMissionCompleted && missionStatus != null && missionStatus == 0) {
            when (typeChallenge) {
                TypeMission.JOIN_EVENT, TypeMission.SHARE_EVENT -> {
                    vOpenExploreEventFragment(data.event_id ?: return)
                }
                TypeMission.LIKE_PARTNER, TypeMission.SHARE_PARTNER -> {
                    vOpenExploreMerchantFragment(data.partner_id ?: return)
                }
                TypeMission.INVITE_USER,
                TypeMission.NUM_FOLLOWER -> {
                    validMainActivity({
                        it.vOpenExploreFragment()
                    })
                }

                TypeMission.COMPLETE_PROFILE -> {

                    vOpenEditInfoFragment(FrgMyProfile.currentUserData)

                }
                TypeMission.NUM_SHARE_EVENT, TypeMission.NUM_JOIN_EVENT -> {
                    // Opens the full explore list filtered to events, with this fragment's TAG
                    // passed as the source.
                    vOpenExploreAllListExploreFragment(FrgChallengeDetail.TAG, ObjectTypeExploreData.EVENT.objectId, TypeExploreClick.FilterTypeAll, null)
                }
            }
        }
    }

    private fun refreshViewTop(data: ChallengeData) {
        AppConstants.testingMode({
            Log.d(TAG, "refreshViewTop Reward " + data.reward)
            Log.d(TAG, "refreshViewTop Challenge status " + data.statusExplore)
            Log.d(TAG, "refreshViewTop Mission " + data.step.toString())
            Log.d(TAG, "clickedView Challenge_id ${getChallengeId()}")
        })
        // Top title
        csChallengeHeader?.let {
            it.setTitle(TypeHeader.TypeChallenge.type, data.name.orEmpty())
        }
        // The bookmark flag is compared with the TRUE constant's value; any other value, null
        // included, shows the plain love icon.
        if (data.bookmark == ConstantsValue.BooleanValue.TRUE.value) {
            ctvFrgChalDetLove.changeTypeIcon(TypeIconExplore.IcEventBookmark.type)
        } else {
            ctvFrgChalDetLove.changeTypeIcon(TypeIconExplore.IcLove.type)
        }
        cthMediaChallenge?.updateRightTopIcon(TypeCustomTouchableView.ShadowChallenge)

        // Video wins over image. When both are missing, the header is not rebound and keeps
        // whatever it showed before.
        if (!data.video.isNullOrEmpty()) {
            cthMediaChallenge?.bindView(data.video!!, CustomHeaderMediaV2.HeaderMediaType.VIDEO, { viewHolder, data, action ->
                doingActionClick(data, action)
            })
        } else {
            data.image?.let {
                cthMediaChallenge?.bindView(it, CustomHeaderMediaV2.HeaderMediaType.IMAGE, null)
            }
        }

        //update partner
        data.partner?.let { partner ->
            csiFrgChalDetPartnerAvatar?.loadAvatarThumb(partner.getRawStringImage(data.partner?.avatarImage ?: ""), TypeImageSize.Value96.size)
            tvFrgChalDetPartnerName?.text = data.partner?.name ?: ""
            // Avatar and name open the same merchant action, each behind defaultDelayAction. With
            // no partner, these views keep their earlier text and listeners.
            csiFrgChalDetPartnerAvatar?.setOnClickListener {
                defaultDelayAction {
                    ViewTopOpenMerchantAction(partner, this).invoke()
                }
            }
            tvFrgChalDetPartnerName?.setOnClickListener {
                defaultDelayAction {
                    ViewTopOpenMerchantAction(partner, this).invoke()
                }
            }
        }
        tvFrgChalDetName?.text = data.name
        tvFrgChalDetDesc?.text = data.desc
        // Challenge status
        tvFrgChalDetStatus?.text = StringExt.getChallengeStatus(context, data.start_time, data.end_time)
        // The expiry line shows for opening, always-opening and upcoming challenges only when
        // end_time is non-zero. Closed challenges hide it, and any other status leaves its
        // visibility as it was.
        tvFrgChalDetDateTime?.let {
            when (data.statusExplore) {
                is StatusExplore.Opening,
                is StatusExplore.AlwaysOpening,
                is StatusExplore.Upcoming -> {
                    if (data.end_time != 0L) {
                        it.toVisible()
                    } else {
                        it.toGone()
                    }
                }
                is StatusExplore.Closed -> {
                    it.toGone()
                }
                else -> {
                }
            }
        }
        // The text is set even while the line is hidden, so it is ready if a later refresh shows
        // it.
        tvFrgChalDetDateTime?.text = getString(R.string.lb_text_expiry_date) + ": " + DateKUtils.convertChallengeDate(data.end_time)

        // The joined count always appears; loves and shares are appended with " • " only when
        // above zero. With 0 loves and 5 shares, the line is the joined part followed by the
        // shares part.
        var numStartStr = "${CustomNumberFormat.formatLongNumber(data.total_joined)} ${getString(R.string.explore_accepted)}"
        if (data.num_loved > 0) {
            numStartStr += " • ${CustomNumberFormat.formatLongNumber(data.num_loved)} ${getString(R.string.lb_num_love)}"
        }
        if (data.num_shared > 0) {
            numStartStr += " • ${CustomNumberFormat.formatLongNumber(data.num_shared)} ${getString(R.string.lb_num_shares)}"
        }
        tvFrgChalDetNumCheckIn?.text = numStartStr
    }

    private fun refreshStep(steps: List<StepChallengeData>, data: ChallengeData) {
        // The steps page receives the whole challenge as well as the steps, replacing the page at
        // TAB_STEP.
        getBottomContentAdapter().updateItem(TAB_STEP, ChallengeDetailData.ItemStepClass(steps, data))
    }

    /**
     * The first response rebuilds the ranking page. If it lists other entries, a second request is
     * made for other[0].params and the flag is set, so the next response only updates the bound
     * holder. If other is empty, the flag stays false and each response rebuilds the page.
     */
    private fun refreshHasRanking(data: RankingData) {
        if (!isHasRaking) {
            val tab = rvFrgChalDetContainer.adapter as AdapterChallengeDetail
            tab.updateItem(TAB_RANKING, ChallengeDetailData.ItemRankingClass(data, getChallengeData(), getChallengeRankType()))

            data.other.let {
                if (!it.isNullOrEmpty()) {
                    presenter.pServerGetRankingByType(getChallengeId(), getChallengeRankListType(), it[0].params)
                    isHasRaking = true
                }
            }
            return
        }
        // Returns null when the ranking page is not laid out, and the update is then dropped.
        val itemContainer = rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_RANKING) as? ItemHolderTabRankingContainer
        itemContainer?.updateRankingData(data)
    }

    private fun refreshRanking(ranks: List<RankingListData>?) {
        // Resets the header label at the ranking position to the ranking title, selected while the
        // tab is open; refreshWinner uses the winner title instead.
        rvFrgChalDetFilter?.refreshItem(TAB_RANKING, TabHeaderData(getString(R.string.lb_challenge_tab_ranking_title), 0, TAB_RANKING == getCurrentTab()))
        // The first list type is both requested with empty params and saved under the per-user
        // key, so later visits to the tab in handleSwitchTab can request it directly. A null or
        // empty list shows the no-data state instead.
        if (!ranks.isNullOrEmpty()) {
            RANKING_LIST_TYPE = ranks[0].type
            presenter.pServerGetRankingByType(getChallengeId(), ranks[0].type, "")

            //init ranking
            updateCurrentData(getChallengeRankListTypeKey(), ranks[0].type)
        } else {
            (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_RANKING) as? ItemHolderTabRankingContainer)?.updateRankingNoData()
        }
    }

    /**
     * Same flow as refreshHasRanking but for winners. The holder update also receives the cached
     * challenge.
     */
    private fun refreshHasWinner(data: RankingData) {
        if (!isHasRaking) {
            val tab = rvFrgChalDetContainer.adapter as AdapterChallengeDetail
            tab.updateItem(TAB_RANKING, ChallengeDetailData.ItemRankingClass(data, getChallengeData(), getChallengeRankType()))
            data.other.let {
                if (!it.isNullOrEmpty()) {
                    presenter.pServerGetWinnerByType(getChallengeId(), getChallengeRankListType(), it[0].params)
                    isHasRaking = true
                }
            }
            return
        }
        val itemContainer = rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_RANKING) as? ItemHolderTabRankingContainer
        itemContainer?.updateWinnerData(data, getChallengeData())
    }

    /**
     * Mirror of refreshRanking for rank type 2: it sets the header label to the winner title and
     * requests winners for the first list type.
     */
    private fun refreshWinner(ranks: List<RankingListData>?) {
        rvFrgChalDetFilter?.refreshItem(TAB_RANKING, TabHeaderData(getString(R.string.lb_challenge_tab_winner_title), 0, TAB_RANKING == getCurrentTab()))
        if (!ranks.isNullOrEmpty()) {
            RANKING_LIST_TYPE = ranks[0].type
            presenter.pServerGetWinnerByType(getChallengeId(), ranks[0].type, "")

            //init ranking
            updateCurrentData(getChallengeRankListTypeKey(), ranks[0].type)
        } else {
            (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_RANKING) as? ItemHolderTabRankingContainer)?.updateWinnerNoData()
        }
    }

    /**
     * The rules page only receives the challenge's content_url, or an empty string when that is
     * null.
     */
    private fun refreshRules(rule: String) {
        getBottomContentAdapter().updateItem(TAB_RULES, ItemRulesClass(rule))
    }

    /**
     * Every comment's isReply is set in place: true only when the user is logged in and the list
     * is non-empty, otherwise false.
     */
    private fun refreshDiscussion(discuss: List<CommentData>) {
        if (presenter.prCheckUserLogined() && discuss.size > 0) {
            for (i in discuss.indices) {
                discuss[i].isReply = true
            }
        } else {
            for (i in discuss.indices) {
                discuss[i].isReply = false
            }
        }

        // Refresh view
        if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT") == 1) {
            // Page 1 replaces the whole discussion page and redraws the adapter. Later pages are
            // appended through the bound holder, using the page that vRefreshPagination stored
            // under the same endpoint name.
            getBottomContentAdapter().updateItem(TAB_DISCUSSION, ItemDiscussionsClass(discuss))
            getBottomContentAdapter().notifyDataSetChanged()
        } else {
            (rvFrgChalDetContainer?.findViewHolderForAdapterPosition(TAB_DISCUSSION) as? ItemHolderDiscussionContainer)?.loadMoreComment(discuss)
        }
    }

    private fun refreshDiscussionReply(list: List<CommentData>, opt: ListReplyViaCommentParam) {
        // An empty reply page changes nothing, so existing replies stay.
        if (list.size <= 0) {
            return
        }
        // Reply paging is tracked per comment: the endpoint name plus commentId. Page 1 replaces
        // that comment's replies and later pages append to them.
        if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT_OF_REPLY" + opt.commentId) == 1) {
            (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_DISCUSSION) as? ItemHolderDiscussionContainer)?.updateSubListComment(list, opt)
        } else {
            (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_DISCUSSION) as? ItemHolderDiscussionContainer)?.addMoreSubListComment(list, opt)
        }
    }

    /**
     * The type is stored before branching so getChallengeRankType already matches during the
     * nested calls. Values other than 1 or 2 are stored but update nothing. Called with null ranks
     * from handleSwitchTab, type 1 resets the header label and shows the no-data state.
     */
    private fun refreshRankTab(ranks: List<RankingListData>?, rankType: Int) {
        updateCurrentData(getChallengeRankTypeKey(), rankType)
        if (rankType == 2) refreshWinner(ranks)
        if (rankType == 1) refreshRanking(ranks)         // List ranking type

    }

    /**
     * Presence of rewards is read from the cached challenge, which refreshAllUi has just written.
     * With no rewards the block is hidden and nothing else runs.
     */
    private fun refreshReward(data: ChallengeData) {
        /*Refresh reward*/
        getChallengeData()?.let { challenge ->
            if (!challenge.reward.isNullOrEmpty()) {
                vChallengeReward?.toVisible()
            } else {
                vChallengeReward?.toGone()
                return
            }
            getChallengeData()?.let {
                AppConstants.testingMode({
                    Log.d(TAG, "refreshReward " + it.reward)
                    Log.d(TAG, "refreshReward Challenge status " + it.statusExplore)
                    Log.d(TAG, "refreshReward Mission " + it.step.toString())
                })

                // Ranking type 1 shows the joined count and type 2 the number of winners.
                // refreshAllUi's button callback may overwrite this text afterwards.
                if (data.ranking_type == 1) {
                    tvFrgChalDetRewardSubName?.text = it.total_joined.toString() + " " + getString(R.string.lb_people_joint)
                }

                if (data.ranking_type == 2) {
                    tvFrgChalDetRewardSubName?.text = it.num_winner.toString() + " " + getString(R.string.lb_people_claimed_reward)
                }
            }
            AppConstants.testingMode({
                Log.d(TAG, "refreshReward DATA.complete_step" + data.complete_step.toString())
                Log.d(TAG, "refreshReward DATA.num_step" + data.num_step.toString())
                Log.d(TAG, "refreshReward DATA.reward?.size" + data.reward?.size)
                Log.d(TAG, "refreshReward DATA.step" + data.step.toString())
            })
            // With 3 of 4 steps this shows "75 %", and the bar gets max 4 and progress 3.
            tvFrgChalDelRewarPer?.text = "${calculateCompletedChallengePercent(data.complete_step, data.num_step)} %"
            proBarFrgChalDelReward.max = data.num_step
            proBarFrgChalDelReward.progress = data.complete_step

            /*Init adapter reward*/
            val itemDecoration = CusDividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_line_divider)?.let {
                itemDecoration.setDrawable(it)
            }
            // Caps the grid at three columns: five rewards give 3 columns, two rewards give 2.
            var sizeRe = challenge.reward.size
            if (challenge.reward.size > 3) {
                sizeRe = 3
            }

            rcvChalDRewardList?.let {
                it.setRecycledViewPool(it.recycledViewPool)
                it.layoutManager = GridLayoutManager(it.context, sizeRe, GridLayoutManager.VERTICAL, false)
                // The divider is added only once, because this method runs on every refresh while
                // the same RecyclerView keeps its decorations.
                if (it.itemDecorationCount == 0) it.addItemDecoration(itemDecoration)
                it.itemAnimator = null
                it.adapter = AdapterChallengeDetailReward(data.reward ?: arrayListOf()) { holder, data, action ->
                    doingActionClick(data, action)
                }
            }
        }
    }

    private fun displayDialogGotReward() {
        // Got reward
        val builder = AlertDialog.Builder(activity)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_dialog_claimed_reward, null)
        val mGotRewardButton = dialogView.findViewById<Button>(R.id.btnGotReward)
        val mCancelButton = dialogView.findViewById<CustomTouchableView>(R.id.ctvBackGotReward)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCancelable(true)
        // The transparent window lets the inflated layout's own background show. Both buttons only
        // dismiss the dialog.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        mGotRewardButton?.setOnClickListener {
            dialog.dismiss()
        }
        mCancelButton?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The page index equals the tab index, so scrolling to pos shows that tab. The choice is saved
     * for getCurrentTab. Rules and steps fetch nothing here because their data arrives with the
     * detail response.
     */
    internal fun handleSwitchTab(pos: Int) {
        rvFrgChalDetContainer.scrollToPosition(pos)
        updateCurrentData(KEY_CURRENT_TAB, pos)
        when (pos) {
            TAB_RANKING -> {
                // A known list type is refetched with empty params according to rank type 1 or 2.
                // An unknown one goes through refreshRankTab, which finds no list in this call.
                if (getChallengeRankListType().isNotEmpty()) {
                    if (getChallengeRankType() == 1) {
                        presenter.pServerGetRankingByType(getChallengeId(), getChallengeRankListType(), "")
                    }
                    if (getChallengeRankType() == 2) {
                        presenter.pServerGetWinnerByType(getChallengeId(), getChallengeRankListType(), "")
                    }
                } else {
                    // Rank list type unknown yet => resolve it as Rank or Winner
                    refreshRankTab(null, getChallengeRankType())
                }
            }
            TAB_DISCUSSION -> {
                // Always asks for page 1, which makes refreshDiscussion replace the whole page
                // rather than append.
                val param = ListCommentParam(getChallengeId(), 1)
                presenter.pPerformServerGetListChallengeComment(param)
            }
        }
    }

    internal fun displayDialogConfirmAcceptChallenge(data: ChallengeData) {
        context?.let { context ->
            var textContent = context.resources.getString(R.string.lb_confirm_accept_challenge)
            // A positive duration swaps in the warning text, replacing its "xxx" placeholder with
            // the duration in seconds converted by getMinutesFromSecondStr.
            if (data.duration > 0) {
                val durationStr = context.resources.getString(R.string.lb_warning_finish_challenge)
                textContent = durationStr.replace("xxx", CommonUtils.getMinutesFromSecondStr(data.duration.toDouble(), context))
            }
            val dialog = BottomSheetDialog(context)
            val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_accept_challenge, null)
            view?.let {
                dialog.setContentView(it)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                val title1 = it.findViewById<AppCompatTextView>(R.id.lbTitle1)
                val buttonYES = it.findViewById<CustomItemMenuProfile>(R.id.cipAction1)
                val buttonNO = it.findViewById<CustomItemMenuProfile>(R.id.cipCancel)
                // The string resources may carry HTML markup, which is rendered here in legacy
                // mode.
                title1?.text = Html.fromHtml(textContent, Html.FROM_HTML_MODE_LEGACY)
                // Confirming does something only when the cached challenge has steps. Otherwise
                // the tap leaves the sheet open and does nothing.
                buttonYES?.defineActionClickItemMenuProfile {
                    getChallengeData()?.let {
                        if (!it.step.isNullOrEmpty()) {
                            ConfirmAcceptChallengeAction(dialog, this@FrgChallengeDetail).invoke()
                        }
                    }
                }
                buttonNO?.defineActionClickItemMenuProfile {
                    dialog.dismiss()
                }
            }
        }

    }

    internal fun displayConditionAcceptChallenge() {
        context?.let { context ->
            val dialog = BottomSheetDialog(context)
            val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_confirm_condition_accept_challenge, null)
            view?.let {
                dialog.setContentView(it)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                val title1 = it.findViewById<AppCompatTextView>(R.id.lbTitle1)
                val title2 = it.findViewById<AppCompatTextView>(R.id.lbTitle2)
                val title3 = it.findViewById<AppCompatTextView>(R.id.lbTitle3)
                val buttonYES = it.findViewById<Button>(R.id.cipAction1)
                val button1 = it.findViewById<AppCompatTextView>(R.id.btnAction1)
                val button2 = it.findViewById<AppCompatTextView>(R.id.btnAction2)
                val button3 = it.findViewById<AppCompatTextView>(R.id.btnAction3)
                val buttonNO = it.findViewById<CustomTouchableView>(R.id.cipCancel)
                // Each of the three callbacks marks its title selected when its condition holds
                // and shows that row's action button only when it does not. The fourth callback
                // enables or disables the accept button. With no cached challenge, none of these
                // run.
                getChallengeData()?.checkConditionAcceptChallenge({ isValid ->
                    title1?.isSelected = isValid
                    button1?.text = context.getText(R.string.lb_cancel)
                    if (isValid) button1?.toGone() else button1?.toVisible()
                }, { isValid ->
                    title2?.isSelected = isValid
                    if (isValid) button2?.toGone() else button2?.toVisible()
                }, { isValid ->
                    title3?.isSelected = isValid
                    if (isValid) button3?.toGone() else button3?.toVisible()
                }, { isEnable ->
                    statusButtonAcceptChallenge(buttonYES, isEnable)
                })
                // Accepting here closes this sheet and opens the confirmation sheet with the
                // cached challenge.
                buttonYES?.setOnClickListener {
                    dialog.dismiss()
                    getChallengeData()?.let {
                        displayDialogConfirmAcceptChallenge(it)
                    }
                }
                button1?.setOnClickListener {
                    dialog.dismiss()
                }
                button2?.setOnClickListener {
                    dialog.dismiss()
                }
                // Only the third row leads anywhere: it closes the sheet and starts phone
                // verification. The first two rows only dismiss.
                button3?.setOnClickListener {
                    dialog.dismiss()
                    vRequestVerifyPhone()
                }
                buttonNO?.setOnClickListener {
                    dialog.dismiss()
                }

            }
        }
    }


    /**
     * Only the empty-explore call to action is handled, by showing an auto-hiding notice with the
     * current user's avatar and name; other methods are ignored.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        /*Update ui*/
        when (method) {
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                validMainActivity {
                    it.showNotificationViewWithAutoHide(TypeNotificationView.TypeNoti,
                            AppConstants.currentUserAvatar,
                            AppConstants.currentUserName,
                            getString(R.string.lb_send_notify_success)) {
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the endpoint name. The direct casts throw if a response or option is not of
     * the expected type.
     */
    override fun vRefreshApiResponse(method: String, response: Any?, option: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES" -> {
                val data = response as ChallengeData
                refreshAllUi(data)
            }

            "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT_OF_REPLY" -> {
                refreshDiscussionReply((response as List<CommentData>).toMutableList(), option as ListReplyViaCommentParam)
            }
            "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT" -> {
                refreshDiscussion((response as List<CommentData>).toMutableList())
            }
            "ENDPOINT_SERVER_POST_BOOKMARK_CHALLENGE" -> {
                val actionChall = ChallengeRequest.ActionChallenges(getChallengeId())
                // After a bookmark change the detail is fetched again, so refreshViewTop redraws
                // the bookmark icon from server data.
                presenter.pPerformServerGetDetailChallenges(actionChall)
            }
            "ENDPOINT_SERVER_GET_RANK_CHALLENGES" -> {
                (response as? RankingData)?.let {
                    // Here option is the params string of the request. The response is cached
                    // under it before the ranking page is updated.
                    updateCurrentData(getChallengeRankingInTabDataKey(option as String), it)
                    refreshHasRanking(it)
                }
            }
            "ENDPOINT_SERVER_GET_WINNER_CHALLENGES" -> {
                (response as? RankingData)?.let {
                    updateCurrentData(getChallengeWinnersInTabDataKey(option as String), it)
                    refreshHasWinner(it)
                }
            }
            "ENDPOINT_SERVER_PUT_CHALLENGES_EDIT_COMMENT" -> {
            }

            "ENDPOINT_SERVER_POST_CHALLENGES_NEW_COMMENT" -> {
                (option as CreateNewCommentParam).let {
                    // A commentPos of -1 marks a new top-level comment. Any other value is the
                    // position of the parent comment that receives the reply.
                    if (it.commentPos == -1) {
                        (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_DISCUSSION) as? ItemHolderDiscussionContainer)?.addNewComment(response as CommentData)
                    } else {
                        val comment = response as CommentData
                        (rvFrgChalDetContainer.findViewHolderForAdapterPosition(TAB_DISCUSSION) as? ItemHolderDiscussionContainer)?.updateSubComment(comment, it.commentPos)
                    }

                }
            }
            "ENDPOINT_SERVER_GET_CLAIM_REWARD_CHALLENGES" -> {
                val challengeData = getChallengeData() ?: return
                // Claiming sets joined_status to 2 (claimed, as the button reads it) locally
                // without fetching again.
                challengeData.joined_status = 2
                refreshAllUi(challengeData)
            }
            "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES" -> {
                // After accepting, the detail is fetched again so the button and steps reflect the
                // joined state.
                presenter.pPerformServerGetDetailChallenges(ChallengeRequest.ActionChallenges(getChallengeId()))
            }
            "ENDPOINT_SERVER_POST_CHALLENGES_DELETE_COMMENT" -> {
            }
        }
    }

    override fun vRefreshPagination(method: String, pagination: Pagination) {
        // Pagination is stored before anything else so that getCurrentPage for the same method
        // name reads it.
        updateLocalPagination(method, pagination)
        when (method) {

            "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT" -> {

                // Position 0 is the discussion page. The method returns if that page is not laid
                // out, and the cast throws if another holder type is there.
                val holder = rvFrgChalDetContainer?.findViewHolderForAdapterPosition(0) ?: return
                val itemHolder = holder as ItemHolderDiscussionContainer
                // Load-more shows only when there is more than one page in total.
                if (pagination.total_page > 1) {
                    itemHolder.showLoadMore(true)
                } else {
                    itemHolder.showLoadMore(false)
                }
            }
        }
    }

    /**
     * While the keyboard is open, the discussion page shrinks to the screen height without bars
     * minus the keyboard height; for example, 1800 and 700 give 1100. It is restored when the
     * keyboard hides.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        Log.d(TAG, "vIsDisplayKeyboard containerChat?.layoutParams?.height= ")
        val holder = rvFrgChalDetContainer.findViewHolderForAdapterPosition(0) as? ItemHolderDiscussionContainer
        holder?.let {
            if (isDisplay) {
                it.itemView.layoutParams?.height = ViewExt.getScreenHeightWithoutBar(context!!) - heightKeyboard
            } else {
                it.itemView.setScreenHeightWithoutBar()
            }
            it.itemView.requestLayout()
        }
    }

    /**
     * Every click from the header tabs, the pages and the reward list is funnelled through
     * defaultDelayAction into DoingActionClickAction.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction(DoingActionClickAction(action, callback, this))
    }

    private fun handleLove() {
        defaultDelayAction {
            // Two actions are handed to validRequestApi: HandleLoveAction and
            // HandleLoveRegisterAction.
            presenter.validRequestApi(HandleLoveAction(this), HandleLoveRegisterAction(this))
        }
    }

    override fun initListener() {
        toolbarFrgChalDe?.findViewById<ImageView>(R.id.imChalDetBack)
                ?.setOnClickListener { vOnClickedBack() }

        ctvFrgChalDetShare?.setOnclickListener {
            ShareOpenAction(this).invoke()
        }

        ctvFrgChalDetLove?.setOnclickListener {
            handleLove()
        }

    }

    override fun onPause() {
        // The video is paused before the base class handles the pause.
        cthMediaChallenge?.pauseVideo()
        super.onPause()
    }

    /**
     * Hiding pauses a playing video. Showing again refetches the detail, whose response redraws
     * the screen through refreshAllUi.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        when {
            hidden -> {
                if (cthMediaChallenge.isVideo())
                    cthMediaChallenge?.pauseVideo()
            }
            !hidden -> {
                presenter.pPerformServerGetDetailChallenges(ChallengeRequest.ActionChallenges(getChallengeId()))
            }
        }
    }
}
