/*
 * Drives a shopping screen with three lists and a search overlay: a product feed (rvEcommerce), a
 * category menu (rvMenu) that starts with two local entries, and a three-column sub-category grid
 * (rvContainer). Requests go out through the injected presenter, and each reply comes back through
 * one of the vRefresh* callbacks, keyed by an endpoint name string. Paging is stored under that
 * endpoint name, and the search endpoints also share one storage key. The search suggestion and
 * result panels are created on demand, added into clEcomContainer, and found again by view tag.
 * The cart badge count lives in numNoti, mirrored in the "KEY_CACHED_NUM_NOTI_CART" preference.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest.SearchingHomeParam
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.home.ChildTypeSearchingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomAnimSearch
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.CategoryEcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.EcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.MenuEcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract
import app.deli.com.snapble.ui.main.explore_ecommerce.data.ItemListEcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.ItemListEcomTypeData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductTypeData
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchSuggestionView
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

/**
 * Implements IEcommerceView, so the presenter calls back into this fragment with its data. All
 * item clicks from the adapters and search panels are sent through doingActionClick.
 */
class EcommerceFragment : CoreFragment(), IEcommerceView {

    /**
     * Attached in initPresenter and detached in removePresenter, so calls made outside that window
     * reach a presenter with no view.
     */
    @Inject
    lateinit var presenter: EcommercePresenter<IEcommerceView, IEcommerceContract>

    /**
     * Product feed adapter. It is null until initAdapter runs, so the safe calls on it skip any
     * response that arrives earlier.
     */
    private var adapterEcom: EcommerceAdapter? = null
    /**
     * Sub-category adapter for rvContainer. Its layout manager is switched between grid and linear
     * depending on whether the response was empty.
     */
    private var adapterCategory: CategoryEcommerceAdapter? = null
    /**
     * Category menu adapter. It is seeded with the two entries from initMenuData, and server
     * categories are added on page 1 of the categories response.
     */
    internal var adapterMenu: MenuEcommerceAdapter? = null
    /**
     * Cart badge count. It is loaded from the preference in initData and onHiddenChanged, lowered
     * on cart deletes, and written back to the preference after each delete.
     */
    private var numNoti: Int = 0
    /**
     * Set from the category menu callback (DoingActionClickCallback) and read for sub-category
     * paging.
     */
    internal var categoryId = ""

    override fun getInflateView(): Int {
        return R.layout.layout_explore_ecommerce_detail_fragment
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

    /**
     * Loads page 1 of the product feed. Later pages come from handleLoadMore.
     */
    override suspend fun initApi() {
        presenter.pPerformServerGetShoppingPage(EcomRequest.EcomParam(page = 1))
    }

    companion object {
        val TAG: String = EcommerceFragment::class.java.simpleName

        fun newInstance(): EcommerceFragment {
            return EcommerceFragment()
        }

        /**
         * Shared key for both the stored list and the pagination of every search-result type.
         * Switching search types therefore reuses one list and one page counter.
         */
        private const val KEY_GET_SEARCHING_RESULT_BY_TYPE = "KEY_GET_SEARCHING_RESULT_BY_TYPE"
        /**
         * Prefixed with TAG, unlike the other keys, so the name cannot collide with other screens'
         * local data. It is read by getCategoryName.
         */
        internal val KEY_CATEGORY_NAME = "${TAG}_KEY_CATEGORY_NAME"
        /**
         * The two view tags let the panels be found with findViewWithTag instead of being held in
         * fields, which is why every removal and update looks them up again.
         */
        private const val KEY_SEARCH_RESULT_VIEW = "KEY_SEARCH_RESULT_VIEW"
        private const val KEY_SEARCH_SUGGESTION_VIEW = "KEY_SEARCH_SUGGESTION_VIEW"
        private const val KEY_LASTEST_SEARCH_KEYWORD = "KEY_LASTEST_SEARCH_KEYWORD"
    }

    /**
     * Returns null when nothing is stored under the key or the stored value is not a String.
     */
    internal fun getCategoryName(): String? = getCurrentLocalData(KEY_CATEGORY_NAME) as? String

    /**
     * Looks the panel up by tag inside clEcomContainer and returns null when it has not been
     * added. requireView throws if the fragment currently has no view.
     */
    internal fun getSearchSuggestionView(): CustomSearchSuggestionView? {
        return (requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)?.findViewWithTag(
            KEY_SEARCH_SUGGESTION_VIEW
        ))
    }

    /**
     * Same tag lookup as the suggestion panel. Result-response handlers use a null here to decide
     * whether to create the panel first.
     */
    internal fun getSearchResultView(): CustomSearchResultView? {
        return (requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)?.findViewWithTag(
            KEY_SEARCH_RESULT_VIEW
        ))
    }

    /**
     * Falls back to "" when the stored keyword is null or not a String, so the search requests
     * never receive a null from here.
     */
    private fun getLastestSearchKeyword() = getCurrentLocalData(KEY_LASTEST_SEARCH_KEYWORD) as? String ?: ""

    /**
     * Recreates the suggestion panel before animating it, so the animation always runs on a fresh
     * panel. The animation is cleared at its end so the panel keeps its final layout state.
     */
    internal fun openSearchBar() {
        displaySuggestionKeyword()
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_from_top)
        getSearchSuggestionView()?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                getSearchSuggestionView()?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * The listener is attached before starting, so both panels are removed and the keyboard hidden
     * only once the closing animation ends.
     */
    fun closeSearchBar() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideAllSuggestionKeyword()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        getSearchSuggestionView()?.startAnimation(animation)
    }

    /**
     * Does nothing when the fragment has no context. The panel fills the container and forwards
     * its clicks to doingActionClick.
     */
    private fun addSearchSuggestionView() {
        context?.let {
            val view = CustomSearchSuggestionView(it)
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            view.tag = KEY_SEARCH_SUGGESTION_VIEW
            view.initData { _, callBackData, actionClick ->
                doingActionClick(callBackData, actionClick)
            }
            requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)
                ?.addView(view)
        }
    }

    /**
     * Removes the suggestion panel and any old result panel, hides the keyboard, and then adds an
     * empty result panel.
     */
    private fun displayResultSuggestion() {
        hideAllSuggestionKeyword()
        addSearchResultView()
    }

    /**
     * Same construction as the suggestion panel, but tagged as the result panel. Callers must
     * remove any existing one first, or two panels with the same tag would sit in the container.
     */
    private fun addSearchResultView() {
        context?.let {
            val view = CustomSearchResultView(it)
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            view.tag = KEY_SEARCH_RESULT_VIEW
            view.initData { _, callBackData, actionClick ->
                doingActionClick(callBackData, actionClick)
            }
            requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)
                ?.addView(view)
        }
    }

    /**
     * No-op when the panel is absent, so it is safe to call repeatedly.
     */
    private fun removeSearchSuggestionView() {
        getSearchSuggestionView()?.let {
            requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)
                ?.removeView(it)
        }
    }

    private fun removeSearchResultView() {
        getSearchResultView()?.let {
            requireView().findViewById<ConstraintLayout>(R.id.clEcomContainer)
                ?.removeView(it)
        }
    }

    /**
     * Removing both panels before adding keeps at most one suggestion panel and no result panel on
     * screen.
     */
    private fun displaySuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()
        addSearchSuggestionView()
    }

    /**
     * Also hides the keyboard, so it is the full teardown used when search closes.
     */
    fun hideAllSuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()

        vHideKeyboard()
    }

    /**
     * Runs when the user confirms a keyword. It records the text in the local suggestion list
     * while that panel still exists, shows the text in the search bar, drops focus, and then
     * requests the "all" search.
     */
    internal fun actionSearchResultFromKeywordApi(text: String) {
        // This must happen before requestSearchResultFromKeywordApi, which removes the suggestion
        // panel; after that the call would have nothing to update.
        getSearchSuggestionView()?.updateListSuggestionLocal(text)

        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)?.requestSearchingText(text)
        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)?.removeFocusSearchingText()

        requestSearchResultFromKeywordApi(text)
    }

    /**
     * Stores the typed text as the latest keyword and asks for page 1 of suggestions. The reply
     * arrives as "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" in vRefreshGeneralData.
     */
    internal fun requestGetSearchingTypeSuggestion(text: String?) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, text)

        presenter.pPerformServerGetHomeSearchingSuggestion(
            SearchingHomeParam(
                text,
                page = 1
            )
        )
    }

    /**
     * Removes the suggestion panel before the request. The reply then creates a result panel,
     * because getSearchResultView returns null at that point.
     */
    private fun requestSearchResultFromKeywordApi(text: String?) {
        removeSearchSuggestionView()
        presenter.pPerformServerGetHomeSearchingSuggestionAll(
            SearchingHomeParam(
                text,
                page = 1
            )
        )
    }

    /**
     * Rebuilds the suggestion panel and refreshes its local list with an empty filter after the
     * search text is cleared.
     */
    internal fun refreshLocalSuggestionKey() {
        displaySuggestionKeyword()
        getSearchSuggestionView()?.updateListSuggestionLocal("")
    }

    /**
     * Reads the current search bar text, saves it, and reads it back through
     * getLastestSearchKeyword, so a missing search view yields "". The type code selects the
     * endpoint: 0 posts, 1 partner, 2 challenge, 3 event, 4 promotion, 5 people, -1 shopping, and
     * any other value the "all" search. For example, type 3 with page 2 requests event results
     * page 2.
     */
    internal fun requestSearchingByOnType(type: Int, page: Int) {
        val text = requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)?.getSearchText()
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, text)

        val textSearching = getLastestSearchKeyword()
        lastSearchType = type

        when (type) {
            0 -> presenter.pPerformServerGetHomeSearchingSuggestionPosts(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            2 -> presenter.pPerformServerGetHomeSearchingSuggestionChallenge(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            3 -> presenter.pPerformServerGetHomeSearchingSuggestionEvent(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            1 -> presenter.pPerformServerGetHomeSearchingSuggestionPartner(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            5 -> presenter.pPerformServerGetHomeSearchingSuggestionPeople(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            4 -> presenter.pPerformServerGetHomeSearchingSuggestionPromotion(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            -1 -> presenter.pPerformServerGetHomeSearchingSuggestionShopping(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
            else -> presenter.pPerformServerGetHomeSearchingSuggestionAll(
                SearchingHomeParam(
                    textSearching,
                    page = page
                )
            )
        }
    }

    /**
     * The presenter decides which lambda runs. The first restores the cached cart count, and the
     * second resets it to 0, which disables the cart icon once validateNoti runs.
     */
    override fun initData() {
        presenter.validRequestApi(
            {
                numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
            },
            {
                numNoti = 0
            })
    }

    /**
     * Wires the search bar. Tapping csSearch shows the animated search widget, and the callbacks
     * below map its events to panel changes.
     */
    private fun initAnimatedMenuTop() {
        requireView().findViewById<ConstraintLayout>(R.id.csSearch)?.setOnClickListener {
            (requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch))?.toVisible()
            (requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch))?.onSearchListener(
                OpenSearchBarAction(this)
            )
        }

        // When the search bar loses its close focus, an open suggestion panel is animated away,
        // otherwise both panels are removed at once. In either case the keyboard and the search
        // widget are hidden.
        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)?.onCloseSearchFocusListener {
            if (getSearchSuggestionView() != null) {
                closeSearchBar()
            } else hideAllSuggestionKeyword()

            activity?.let {
                hideKeyboard(it)
            }
            requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)?.toGone()
        }

        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)
            ?.defineCallbackDoneText { text ->
                actionSearchResultFromKeywordApi(text)
            }

        // Each typed change goes through defaultDelayAction rather than requesting immediately.
        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)
            ?.defineSearchingText { text ->
                defaultDelayAction(
                    SearchTextAction(
                        this,
                        text
                    )
                )
            }

        // Gaining focus shows a fresh suggestion panel. Losing it swaps in an empty result panel.
        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)
            ?.defineOnFocusSearchingText { focus ->
                if (focus) {
                    displaySuggestionKeyword()
                } else {
                    displayResultSuggestion()
                }
            }

        requireView().findViewById<CustomAnimSearch>(R.id.csAnimSearch)
            ?.defineClearText {
                refreshLocalSuggestionKey()
            }
    }

    /**
     * Rebinds the search listeners and redraws the badge from the current numNoti.
     */
    override fun refreshLayout() {
        Log.d(TAG, "${TAG} - refresh - ${numNoti}")

        initAnimatedMenuTop()

        validateNoti(numNoti)
    }

    override fun initMenuTop() {
    }

    override fun initShrinkClick() {}

    /**
     * Runs on both hide and show. It re-reads the cached count so that cart changes made while the
     * fragment was hidden appear on the badge.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)

        validateNoti(numNoti)

        Log.d(TAG, "${TAG} - resume - ${numNoti}")
    }


    /**
     * A count of 0 hides the badge and makes the cart icon unclickable. Any other value, including
     * a negative one, shows the badge and enables the icon. The text is set in every case; for
     * example, 3 shows "3".
     */
    private fun validateNoti(numNoti: Int) {
        if (numNoti == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.isClickable = false
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.toVisible()
            requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.isClickable = true
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.text =
            numNoti.toString()
    }

    /**
     * Creates all three adapters and attaches each one's scroll listener, which drives paging
     * through handleLoadMore.
     */
    override fun initAdapter() {
        adapterEcom = EcommerceAdapter(mutableListOf()) { _: View, callBackData: CallBackData, action: ActionClick? ->
            doingActionClick(callBackData, action)
        }
        requireView().findViewById<RecyclerView>(R.id.rvEcommerce)?.apply {
            // Passes the list's own pool back to itself, so the pool in use stays the same.
            setRecycledViewPool(this.recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = adapterEcom
            addOnScrollListener(ShoppingPageScrollListener(this, this@EcommerceFragment))
        }

        adapterMenu =
            MenuEcommerceAdapter(initMenuData()) { _: View, callBackData: CallBackData, action: ActionClick? ->
                doingActionClick(callBackData, action)
            }
        requireView().findViewById<RecyclerView>(R.id.rvMenu)?.apply {
            setRecycledViewPool(this.recycledViewPool)
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = adapterMenu
            addOnScrollListener(ListCategoriesScrollListener(this, this@EcommerceFragment))
        }

        adapterCategory =
            CategoryEcommerceAdapter(mutableListOf()) { _: View, callBackData: CallBackData, action: ActionClick? ->
                doingActionClick(callBackData, action)
            }
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
            setRecycledViewPool(this.recycledViewPool)
            // Three columns to start with. The sub-categories response may switch this to a linear
            // list to show the empty item.
            layoutManager = GridLayoutManager(this.context, 3)
            adapter = adapterCategory
            addOnScrollListener(ListSubCategoriesScrollListener(this, this@EcommerceFragment))
        }

        // Page 1 of the server categories is requested only when the menu adapter reports exactly
        // two items, the number initMenuData supplies.
        if (adapterMenu?.itemCount == 2) {
            presenter.pPerformServerGetListCategories(
                EcomRequest.EcomParam(
                    page = 1
                )
            )
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomExploreDetailHeader>(R.id.ecommerceHeader)
            ?.setTitle(ObjectTypeExploreData.SHOPPING.objectType)
        requireView().findViewById<CustomExploreDetailHeader>(R.id.ecommerceHeader)
            ?.onBackPress {
                vOnClickedBack()
            }
        // Toggles between the shopping container and the menu container based on the menu's
        // visibility. The icon style is switched with each toggle so it matches the panel that is
        // shown.
        requireView().findViewById<CustomIconChat>(R.id.icEcomMenu)?.setOnClickListener {
            if (requireView().findViewById<LinearLayout>(R.id.clMenuContainer).visibility == View.GONE) {
                requireView().findViewById<ConstraintLayout>(R.id.clShoppingContainer)
                    ?.toGone()
                requireView().findViewById<LinearLayout>(R.id.clMenuContainer)?.toVisible()

                requireView().findViewById<CustomIconChat>(R.id.icEcomMenu)
                    ?.changeIcon(TypeIconChat.IcEcomMenuWhite.typeId, TypeBackgroundChat.TypeDeepBlue.typeId, 8)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clShoppingContainer)
                    ?.toVisible()
                requireView().findViewById<LinearLayout>(R.id.clMenuContainer)?.toGone()

                requireView().findViewById<CustomIconChat>(R.id.icEcomMenu)
                    ?.changeIcon(TypeIconChat.IcEcomMenu.typeId, TypeBackgroundChat.TypeShadow.typeId, 13)
            }
        }

        // Fetches page 1 of the cart only when the badge count is not 0. The reply opens the
        // bottom cart sheet in vRefreshApiResponse.
        requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.setOnClickListener {
            if (numNoti != 0) {
                presenter.pPerformSeverGetEcomMyCart(1)
            }
        }
    }

    /**
     * Pagination for each search endpoint is also copied under the shared search key, so
     * getCurrentPage on that key tracks the latest search reply of any type. Every method, search
     * or not, is then stored under its own name as well.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> updateLocalPagination(
                KEY_GET_SEARCHING_RESULT_BY_TYPE,
                pagination
            )
            else -> {}
        }
        updateLocalPagination(method, pagination)
    }

    /**
     * For the cart reply, a result that is not EcomMyCartData becomes null, and the elvis return
     * leaves the function without showing the sheet.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                (result as? EcomMyCartData).let { data ->
                    showBottomCartDetail(data ?: return)
                }
            }
            else -> {}
        }
    }

    /**
     * Handles cart edits that come with a CartSubPosition in data. Quantity changes update the
     * sheet only when result equals the API success code.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, data: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                (result as? Int)?.let {
                    if (it == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        (data as? CartSubPosition)?.let { dataResult ->
                            updateBottomCartDetail(dataResult)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {
                (result as? Int)?.let {
                    if (it == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        (data as? CartSubPosition)?.let { dataResult ->
                            updateBottomCartDetail(dataResult)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                (result as? Int)?.let {
                    // The Int result is subtracted from the badge count, with no success-code
                    // check; for example, 5 minus 2 gives 3. The new count is redrawn and then
                    // saved to the preference so onHiddenChanged reads it back.
                    numNoti -= it
                    validateNoti(numNoti)
                    Log.d(TAG, "DELETE_ECOM - $numNoti")
                    EasySharedPreference.putInt("KEY_CACHED_NUM_NOTI_CART", numNoti)
                    (data as? CartSubPosition)?.let { dataResult ->
                        removeBottomCartDetail(dataResult) {
                            hideBottomCartDetail()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Wraps each product in an ItemEcom row. An empty input gives an empty list.
     */
    private fun convertDataToUI(listItems: List<ProductTypeData>): MutableList<ItemListEcomTypeData> {
        return listItems.map {
            ItemListEcomTypeData.ItemEcom(it)
        }.toMutableList()
    }

    /**
     * Routes list replies by endpoint name. The search-result branches below share one pattern:
     * ensure a result panel exists, store the converted rows under the shared search key, and hand
     * the whole stored list to the panel. The second argument is true for any page other than 1.
     */
    override fun <T> vRefreshGeneralData(method: String, listItems: List<T>, vararg others: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE" -> {
                // Non-mutable lists are ignored, which also guards the unchecked cast below.
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    convertTypeCategoryData(listItems as MutableList<ChildTypeSearchingData>).toMutableList()
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> {
                if (listItems !is MutableList<*>) return

                getSearchSuggestionView()?.updateListSuggestionFromApi(listItems as List<String>)
            }
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                if (listItems !is MutableList<*>) return

                if (getSearchResultView() == null) {
                    displayResultSuggestion()
                }
                // Shopping search rows come from EcomSearchData wrapped as ItemShoppingCategory,
                // not from convertTypeCategoryData.
                val list = mutableListOf<ListItemCategoryData>()
                list.addAll((listItems as MutableList<EcomSearchData>).map {
                    ListItemCategoryData.ItemShoppingCategory(it)
                }.toMutableList())
                updateCurrentLocal(
                    KEY_GET_SEARCHING_RESULT_BY_TYPE,
                    list
                )
                getSearchResultView()?.updateListResult(
                    getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as MutableList<ListItemCategoryData>,
                    getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1
                )
            }
            "ENDPOINT_SERVER_GET_SHOPPING_PAGE" -> {
                // Page 1 replaces the feed, with a single ItemEmpty row when the list is empty.
                // Later pages append converted items, and an empty later page appends nothing.
                if (getCurrentPage("ENDPOINT_SERVER_GET_SHOPPING_PAGE") == 1) {
                    val list = mutableListOf<ItemListEcomTypeData>()
                    if (listItems.isEmpty()) {
                        list.add(
                            ItemListEcomTypeData.ItemEmpty()
                        )
                    } else {
                        list.addAll(convertDataToUI((listItems as MutableList<ProductTypeData>)))
                    }
                    adapterEcom?.addNewData(list)
                } else {
                    adapterEcom?.loadMoreData(convertDataToUI((listItems as MutableList<ProductTypeData>)))
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {
                // On page 1, the menu adapter gets a callback that records the chosen category id
                // and requests page 1 of its sub-categories. Later pages only append.
                if (getCurrentPage("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES") == 1) {
                    adapterMenu?.addNewData(listItems as MutableList<EcomCategoryData>) {
                        categoryId = it

                        Log.d(TAG, "categoryId - $categoryId")

                        presenter.pPerformServerGetListSubCategories(
                            EcomRequest.EcomParam(
                                page = 1,
                                categoryId = it
                            )
                        )
                    }
                } else {
                    adapterMenu?.loadMoreData(listItems as MutableList<EcomCategoryData>)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {
                if (getCurrentPage("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES") == 1) {
                    val list = mutableListOf<ItemListEcomCategoryData>()
                    // An empty first page shows one empty row, and the layout switches to a
                    // vertical list so that row is not squeezed into one grid cell.
                    if (listItems.isEmpty()) {
                        list.add(
                            ItemListEcomCategoryData.ItemEmpty()
                        )
                        adapterCategory?.addNewData(list)

                        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                            layoutManager = LinearLayoutManager(this@EcommerceFragment.context, RecyclerView.VERTICAL, false)
                        }

                    } else {
                        list.addAll((listItems as MutableList<EcomCategoryData>).map {
                            ItemListEcomCategoryData.ItemCategory(it)
                        })
                        adapterCategory?.addNewData(list)

                        // The grid is restored each time data arrives, undoing any earlier switch
                        // to the linear list.
                        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                            layoutManager = GridLayoutManager(this@EcommerceFragment.context, 3)
                        }
                    }
                } else {
                    adapterCategory?.loadMoreData((listItems as MutableList<EcomCategoryData>).map {
                        ItemListEcomCategoryData.ItemCategory(it)
                    }.toMutableList())

                    requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                        layoutManager = GridLayoutManager(this@EcommerceFragment.context, 3)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Every click from adapters and search panels is funneled here and delayed through
     * defaultDelayAction before DoingActionClickCallback handles it.
     */
    override fun doingActionClick(callBackData: CallBackData?, action: ActionClick?) {
        defaultDelayAction(
            DoingActionClickCallback(
                callBackData,
                action,
                this
            )
        )
    }

    /**
     * The bottom cart sheet is owned by the main activity. These helpers pass it callbacks through
     * validMainActivity.
     */
    internal fun hideBottomCartDetail() {
        validMainActivity(HideBottomCartDetailCallback)
    }

    private fun showBottomCartDetail(data: EcomMyCartData) {
        validMainActivity(ShowBottomCartDetailCallback(data, this))
    }

    private fun updateBottomCartDetail(data: CartSubPosition) {
        validMainActivity(UpdateBottomCartDetailCallback(data))
    }

    private fun removeBottomCartDetail(data: CartSubPosition, remove: () -> Unit) {
        validMainActivity(RemoveBottomCartDetailCallback(data, remove))
    }

    /**
     * Called by the scroll listeners with the endpoint that needs its next page.
     * validRequestLoadmore supplies the page number. Category paging is also wrapped in
     * defaultDelayAction.
     */
    internal fun handleLoadMore(method: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {
                defaultDelayAction {
                    validRequestLoadmore(
                        method,
                        ListCategoriesPageCallback(this)
                    )
                }
            }
            "ENDPOINT_SERVER_GET_SHOPPING_PAGE" -> {
                validRequestLoadmore(method) { page ->
                    presenter.pPerformServerGetShoppingPage(
                        EcomRequest.EcomParam(
                            page = page
                        ))
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {
                // Uses the categoryId from the most recent menu selection. Before any selection it
                // sends the initial empty string.
                validRequestLoadmore(method) { page ->
                    presenter.pPerformServerGetListSubCategories(
                        EcomRequest.EcomParam(
                            page = page,
                            categoryId = categoryId
                        ))
                }
            }
            else -> {}
        }
    }

    /**
     * Holds the type code from the latest requestSearchingByOnType call, starting at 0.
     */
    private var lastSearchType = 0

    /**
     * Supplies the two fixed local menu entries with drawable icons. The check in initAdapter
     * relies on this count of two.
     */
    private fun initMenuData(): MutableList<EcomCategoryData> {
        val list = mutableListOf<EcomCategoryData>().apply {
            add(
                EcomCategoryData(
                    image = R.drawable.ic_ecom_my_order,
                    name = "Đơn hàng của tôi"
                )
            )
            add(
                EcomCategoryData(
                    image = R.drawable.ic_ecom_shopping_mall,
                    name = "Shopping mall"
                )
            )
        }
        return list
    }
}
