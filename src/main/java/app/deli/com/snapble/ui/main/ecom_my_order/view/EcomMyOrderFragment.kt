/*
 * Shows the user's e-commerce orders in a fragment, together with a category menu, a sub-category
 * grid, a cart badge and an animated search bar that overlays the screen. CoreFragment lifecycle
 * hooks attach the presenter, request page 1 of orders and set up three RecyclerViews. Their
 * scroll listeners lead to handleLoadMore. Server replies come back through the vRefresh*
 * callbacks, keyed by endpoint name strings. Page 1 replaces an adapter's contents and later pages
 * append to it. The cart count numNoti is mirrored in shared preferences under
 * KEY_CACHED_NUM_NOTI_CART. Search overlays are created on demand, added to clMyOrder and found
 * again by their view tag.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.home.ChildTypeSearchingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.ecom_my_order.adapter.EcomGroupOrderAdapter
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailData
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.CategoryEcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.MenuEcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.ItemListEcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchSuggestionView
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import kotlinx.android.synthetic.main.layout_ecom_my_order_fragment.*
import javax.inject.Inject

/**
 * Implements IEcomMyOrderView so the presenter can push results back through the vRefresh*
 * methods. The presenter is attached in initPresenter and detached in removePresenter.
 */
class EcomMyOrderFragment : CoreFragment(), IEcomMyOrderView {

    companion object {
        /**
         * Serves as the fragment tag and as the prefix of KEY_CATEGORY_NAME.
         */
        val TAG: String = EcomMyOrderFragment::class.java.simpleName

        fun newInstance(): EcomMyOrderFragment {
            return EcomMyOrderFragment()
        }

        /**
         * The next two values are view tags, not data keys. getSearchSuggestionView and
         * getSearchResultView use them with findViewWithTag inside clMyOrder.
         */
        private const val KEY_SEARCH_SUGGESTION_VIEW = "KEY_SEARCH_SUGGESTION_VIEW"
        private const val KEY_SEARCH_RESULT_VIEW = "KEY_SEARCH_RESULT_VIEW"
        /**
         * The next two values are keys into CoreFragment's local data and pagination store.
         */
        private const val KEY_LASTEST_SEARCH_KEYWORD = "KEY_LASTEST_SEARCH_KEYWORD"
        /**
         * One shared key for every search endpoint, so results of whichever search type was
         * requested pile into a single list and a single page counter.
         */
        private const val KEY_GET_SEARCHING_RESULT_BY_TYPE = "KEY_GET_SEARCHING_RESULT_BY_TYPE"

        internal val KEY_CATEGORY_NAME = TAG + "_KEY_CATEGORY_NAME"

    }

    /**
     * Starts with the two fixed entries from initMenuData. Categories from the server are added
     * after them in vRefreshGeneralData.
     */
    internal lateinit var adapterMenu: MenuEcommerceAdapter
    private lateinit var adapterCategory: CategoryEcommerceAdapter
    private lateinit var adapterOrderGroup: EcomGroupOrderAdapter

    /**
     * Holds the last currentType passed to requestSearchingByOnType, using the same codes as that
     * method's when: -1 shopping, 0 posts, up to 5 people.
     */
    private var lastSearchType = 0
    /**
     * Cart item count behind the badge. Zero hides the badge and makes the cart icon unclickable.
     */
    private var numNoti: Int = 0

    /**
     * Injected by the framework; it must be set before initPresenter calls onAttach.
     */
    @Inject
    lateinit var presenter: EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initMenuTop() {

    }

    override fun getInflateView(): Int {
        return R.layout.layout_ecom_my_order_fragment
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initShrinkClick() {

    }

    /**
     * Asks for page 1 of the user's orders. The list arrives in vRefreshGeneralData under
     * ENDPOINT_SERVER_GET_ECOM_MY_ORDER.
     */
    override suspend fun initApi() {
        presenter.pPerformServerGetMyOrder(1)
    }

    /**
     * Either restores the cart count from the cached preference or zeroes it, depending on which
     * of the two lambdas validRequestApi runs.
     */
    override fun initData() {
        presenter.validRequestApi({
            numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
        }, {
            numNoti = 0
        })
    }

    /**
     * Rewires the search bar listeners, sets the header title and redraws the badge from the
     * current numNoti.
     */
    override fun refreshLayout() {
        initAnimatedMenuTop()
        ecommerceHeader?.setTitle(resources.getString(R.string.lb_my_order))
        validateNoti(numNoti)
    }

    /**
     * Runs on both hiding and showing, and rereads the cache each time. A count written elsewhere,
     * for example by the delete branch below, is therefore picked up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
        validateNoti(numNoti)
    }

    /**
     * With numNoti = 3 the badge shows "3" and the cart is clickable. With 0 the badge is gone and
     * the click is disabled, though its text is still set to "0".
     */
    private fun validateNoti(numNoti: Int) {
        if (numNoti == 0) {
            tvNotification?.toGone()
            icEcomCart?.setClickable(false)
        } else {
            tvNotification?.toVisible()
            icEcomCart?.setClickable(true)
        }
        tvNotification?.text = numNoti.toString()
    }

    /**
     * Builds the orders list, the menu list and the sub-category grid. Item clicks from all three
     * go through doingActionClick.
     */
    override fun initAdapter() {
        adapterOrderGroup = EcomGroupOrderAdapter(mutableListOf()) { _, data, action ->
            doingActionClick(data, action)
        }
        rvEcommerce?.apply {
            setRecycledViewPool(getRecycledViewPool())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterOrderGroup
            addOnScrollListener(MyOrderScrollListener(this, this@EcomMyOrderFragment))
        }

        adapterMenu = MenuEcommerceAdapter(initMenuData()) { _, data, action ->
            doingActionClick(data, action)
        }
        rvMenu?.apply {
            setRecycledViewPool(getRecycledViewPool())
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterMenu
            addOnScrollListener(CategoriesScrollListener(this, this@EcomMyOrderFragment))
        }


        adapterCategory = CategoryEcommerceAdapter(mutableListOf()) { _, data, action ->
            doingActionClick(data, action)
        }
        rvContainer?.apply {
            setRecycledViewPool(getRecycledViewPool())
            // Three columns by default. The sub-category handler switches to a vertical list when
            // its first page comes back empty.
            layoutManager = GridLayoutManager(context, 3)
            adapter = adapterCategory
            addOnScrollListener(SubCategoriesScrollListener(this, this@EcomMyOrderFragment))
        }

        // Requests page 1 of categories when the menu adapter reports two entries, the count
        // initMenuData seeds.
        if (adapterMenu.getListMenu().size == 2) {
            presenter.pPerformServerGetListCategories(EcomRequest.EcomParam(1))
        }
    }

    override fun initListener() {

        ecommerceHeader?.onBackPress {
            validMainActivity(ReturnToEcomFragment)
        }

        icEcomMenu?.setOnClickListener {

            // Toggles between the shopping container and the menu container. The icon and its
            // background are swapped to match the state being entered.
            if (clMenuContainer.visibility == View.GONE) {
                clShoppingContainer?.toGone()
                clMenuContainer?.toVisible()
                icEcomMenu?.changeIcon(TypeIconChat.IcEcomMenuWhite.typeId, TypeBackgroundChat.TypeDeepBlue.typeId, 8)
            } else {
                clShoppingContainer?.toVisible()
                clMenuContainer?.toGone()
                icEcomMenu?.changeIcon(TypeIconChat.IcEcomMenu.typeId, TypeBackgroundChat.TypeShadow.typeId, 13)
            }
        }

        // The cart is fetched only when the count is nonzero. The reply is handled in the
        // two-argument vRefreshApiResponse under ENDPOINT_SERVER_GET_ECOM_MY_CART.
        icEcomCart?.setOnClickListener {
            if (numNoti != 0) presenter.pPerformSeverGetEcomMyCart(1)
        }
    }

    /**
     * For the ecom keyword search and the seven home searching endpoints, pagination is also
     * stored under KEY_GET_SEARCHING_RESULT_BY_TYPE. The result view's page can then be read from
     * one key, whatever type was searched.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> {
                updateLocalPagination(KEY_GET_SEARCHING_RESULT_BY_TYPE, pagination)
            }
        }
        // Runs for every method, search ones included, so each endpoint's own page stays readable
        // by name through getCurrentPage.
        updateLocalPagination(method, pagination)
    }

    /**
     * For a cart reply, opens the cart bottom sheet. For an order-detail reply, fills btmMyOrder
     * with the order's products grouped by shop and slides it in over 300 ms.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        if (method == "ENDPOINT_SERVER_GET_ECOM_MY_CART") {
            val myCart = result as? EcomMyCartData
            myCart?.apply {
                showBottomCartDetail(this)
            }
        } else if (method == "ENDPOINT_SERVER_GET_ORDER_DETAIL") {
            val orderDetail = result as? EcomOrderDetailData
            orderDetail?.apply {
                this.id?.let { id ->
                    btmMyOrder?.initData(id, products_by_shop) { _, data, action ->
                        doingActionClick(data, action)
                    }
                }
                // Runs even when the order id is null. In that case the sheet slides in without
                // initData being called.
                toggleInfoBottom(btmMyOrder, clMyOrder, true, 300)
            }
        }
    }

    /**
     * Quantity and delete replies carry an Int in result and the touched cart row as a
     * CartSubPosition in options.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {
                (result as? Int)?.apply {
                    // Only the API_SUCCESS code updates the cart sheet. Any other code leaves it
                    // unchanged.
                    if (this == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        val subPos = options as? CartSubPosition
                        subPos?.apply {
                            updateBottomCartDetail(this)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                (result as? Int)?.apply {
                    val subPos = options as? CartSubPosition
                    numNoti -= this
                    validateNoti(numNoti)
                    Log.d(TAG, "DELETE_ECOM - $numNoti")
                    // Writing the new count back keeps the cache in step, so the next
                    // onHiddenChanged reads 3 rather than the old 5.
                    EasySharedPreference.putInt("KEY_CACHED_NUM_NOTI_CART", numNoti)
                    subPos?.apply {
                        // hideBottomCartDetail is handed to RemoveBottomCartDetailAction as its
                        // callback.
                        removeBottomCartDetail(this) {
                            hideBottomCartDetail()
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                (result as? Int)?.apply {
                    if (this == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        val subPos = options as? CartSubPosition
                        subPos?.apply {
                            updateBottomCartDetail(this)
                        }
                    }
                }
            }

        }
    }

    /**
     * Whether a page replaces or appends is decided by getCurrentPage for the same endpoint name,
     * the key that vRefreshPagination stores under.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_MY_ORDER" -> {
                // The list is cast to the checkout data type from the ecom_order package, the
                // element type EcomGroupOrderAdapter receives.
                list as MutableList<app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutData>
                if (getCurrentPage("ENDPOINT_SERVER_GET_ECOM_MY_ORDER") == 1) {
                    adapterOrderGroup.updateNewList(list)
                } else {
                    adapterOrderGroup.loadMoreData(list)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {
                list as MutableList<EcomCategoryData>
                if (getCurrentPage("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES") == 1) {
                    // The callback receives a chosen category id. It stores the id in categoryId
                    // and requests page 1 of that category's sub-categories. handleLoadMore reuses
                    // categoryId for later pages.
                    adapterMenu.addNewData(list) { id ->
                        categoryId = id
                        presenter.pPerformServerGetListSubCategories(EcomRequest.EcomParam(1, categoryId))
                    }
                } else {
                    adapterMenu.loadMoreData(list)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {
                list as MutableList<EcomCategoryData>
                if (getCurrentPage("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES") == 1) {
                    val listCategories = mutableListOf<ItemListEcomCategoryData>()
                    // An empty first page becomes a single ItemEmpty placeholder in a vertical
                    // list. The placeholder is then laid out as one full-width row instead of one
                    // grid cell.
                    if (list.isEmpty()) {
                        listCategories.add(ItemListEcomCategoryData.ItemEmpty())
                        adapterCategory.addNewData(listCategories)
                        rvContainer?.apply {
                            layoutManager = LinearLayoutManager(this@EcomMyOrderFragment.context, LinearLayoutManager.VERTICAL, false)
                        }
                    } else {
                        listCategories.addAll(list.map { category -> ItemListEcomCategoryData.ItemCategory(category) })
                        adapterCategory.addNewData(listCategories)
                        rvContainer?.apply {
                            // The grid is restored on every non-empty first page, because an
                            // earlier empty category may have left the list vertical.
                            layoutManager = GridLayoutManager(this@EcomMyOrderFragment.context, 3)
                        }
                    }
                } else {
                    // The grid is set again on later pages only when a list was left vertical by
                    // an empty first page, so it goes back to 3 columns.
                    adapterCategory.loadMoreData(list.map { category -> ItemListEcomCategoryData.ItemCategory(category) }.toMutableList())
                    rvContainer?.apply {
                        if (layoutManager !is GridLayoutManager) {
                            layoutManager = GridLayoutManager(this@EcomMyOrderFragment.context, 3)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> {
                (list as? MutableList<String>)?.let {
                    // Suggestions go to the suggestion overlay only if it exists; with no overlay
                    // they are dropped.
                    getSearchSuggestionView()?.updateListSuggestionFromApi(it)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                (list as? MutableList<EcomSearchData>)?.let {
                    // Creating the result view through displayResultSuggestion also removes any
                    // suggestion overlay and hides the keyboard.
                    if (getSearchResultView() == null) displayResultSuggestion()
                    val listResult = mutableListOf<ListItemCategoryData>()
                    listResult.addAll(it.map { item ->
                        ListItemCategoryData.ItemShoppingCategory(item)
                    }.toMutableList())
                    // The page is merged into the shared local list, and the whole list is read
                    // back and sent to the view. The flag is true on any page after 1, marking a
                    // load-more.
                    updateCurrentLocal(KEY_GET_SEARCHING_RESULT_BY_TYPE, listResult)
                    getSearchResultView()?.updateListResult(getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>, getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1)
                }
            }
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION" -> {
                (list as? MutableList<ChildTypeSearchingData>)?.let {
                    if (getSearchResultView() == null) displayResultSuggestion()
                    // Same flow as the keyword search above, with convertTypeCategoryData turning
                    // each ChildTypeSearchingData into list items.
                    updateCurrentLocal(KEY_GET_SEARCHING_RESULT_BY_TYPE, convertTypeCategoryData(it).toMutableList())
                    getSearchResultView()?.updateListResult(getCurrentLocalList(KEY_GET_SEARCHING_RESULT_BY_TYPE) as List<ListItemCategoryData>, getCurrentPage(KEY_GET_SEARCHING_RESULT_BY_TYPE) != 1)
                }
            }
        }
    }

    /**
     * Every item click, from the lists, the order sheet and the search overlays, is handed to
     * DoingActionClickHandler through defaultDelayAction.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction(DoingActionClickHandler(callback, action, this))
    }

    /**
     * The four cart-sheet helpers below do no UI work themselves. Each passes an action object to
     * validMainActivity.
     */
    internal fun hideBottomCartDetail() {
        validMainActivity(HideBottomCartDetailAction)
    }

    private fun showBottomCartDetail(infoCart: EcomMyCartData) {
        validMainActivity(ShowBottomCartDetailLambda(infoCart, this))
    }

    private fun updateBottomCartDetail(subPos: CartSubPosition) {
        validMainActivity(UpdateBottomCartDetailLambda(subPos))
    }

    private fun removeBottomCartDetail(subPos: CartSubPosition, callback: () -> Unit) {
        validMainActivity(RemoveBottomCartDetailAction(subPos, callback))
    }


    /**
     * Seeds the two fixed menu entries, with no id or parent and with their own icons. initAdapter
     * compares the menu size against this count of two.
     */
    private fun initMenuData(): MutableList<EcomCategoryData> {
        val listMenu = mutableListOf<EcomCategoryData>()
        listMenu.add(EcomCategoryData(null, "Đơn hàng của tôi", null, false, R.drawable.ic_ecom_my_order))
        listMenu.add(EcomCategoryData(null, "Shopping mall", null, false, R.drawable.ic_ecom_shopping_mall))

        return listMenu
    }

    /**
     * Empty until a category is picked in the menu. Sub-category load-more sends whatever value it
     * currently holds.
     */
    internal var categoryId: String = ""

    /**
     * Category load-more is wrapped in defaultDelayAction and uses LoadMoreCategoriesCallback.
     * Sub-category load-more calls validRequestLoadmore directly, with a lambda that takes the
     * next page. Any other method name is ignored.
     */
    internal fun handleLoadMore(method: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {
                defaultDelayAction {
                    validRequestLoadmore(method, LoadMoreCategoriesCallback(this))
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {
                validRequestLoadmore(method) { page ->
                    presenter.pPerformServerGetListSubCategories(EcomRequest.EcomParam(page, categoryId))
                }
            }
        }
    }

    /**
     * beginDelayedTransition must run before the visibility change so that Slide animates that
     * change. Only target is animated; other changes under parent in the same frame are not.
     */
    internal fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {

        val slide: Transition = Slide(Gravity.BOTTOM)
        slide.duration = duration
        slide.addTarget(target)

        slide.interpolator = DecelerateInterpolator()
        TransitionManager.beginDelayedTransition(parent, slide)
        target.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getCategoryName(): String? {
        return (getCurrentLocalData(KEY_CATEGORY_NAME) as? String)
    }


    /**
     * Returns null when no suggestion overlay is attached or clMyOrder is unavailable.
     */
    internal fun getSearchSuggestionView(): CustomSearchSuggestionView? {
        return clMyOrder?.findViewWithTag(KEY_SEARCH_SUGGESTION_VIEW)
    }

    /**
     * Returns null under the same conditions for the result overlay, which is why the search
     * handlers create the view when it is missing.
     */
    internal fun getSearchResultView(): CustomSearchResultView? {
        return clMyOrder?.findViewWithTag(KEY_SEARCH_RESULT_VIEW)
    }

    private fun getLastestSearchKeyword(): String {
        return (getCurrentLocalData(KEY_LASTEST_SEARCH_KEYWORD) as? String) ?: ""
    }

    /**
     * Rebuilds a fresh suggestion overlay, then plays scale_out_from_top on it.
     */
    internal fun openSearchBar() {
        displaySuggestionKeyword()
        val animSlideUp = AnimationUtils.loadAnimation(context, R.anim.scale_out_from_top)
        val searchView = getSearchSuggestionView()
        searchView?.startAnimation(animSlideUp)
        animSlideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Sau khi animation kết thúc thì bỏ animation khỏi search box
                getSearchSuggestionView()?.clearAnimation()
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
    }

    /**
     * The overlays are removed only when the animation ends, so the slide-down stays visible. With
     * no suggestion view the animation never starts and the cleanup never runs, which is why the
     * close listener checks for the view first.
     */
    fun closeSearchBar() {
        val animSlideDown = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_bottom)
        animSlideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                hideAllSuggestionKeyword()
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        val searchView = getSearchSuggestionView()
        searchView?.startAnimation(animSlideDown)
    }

    /**
     * Nothing is added when the fragment has no context. The view fills clMyOrder and is tagged so
     * it can be found and removed later.
     */
    private fun addSearchSuggestionView() {
        context?.let {
            CustomSearchSuggestionView(it).apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                tag = KEY_SEARCH_SUGGESTION_VIEW
                initData { _, data, action ->
                    doingActionClick(data, action)
                }
                clMyOrder?.addView(this)
            }
        }
    }

    /**
     * Clears both overlays and the keyboard, then adds a fresh, empty result view. Any previous
     * results shown on screen are discarded.
     */
    private fun displayResultSuggestion() {
        hideAllSuggestionKeyword()
        addSearchResultView()
    }

    /**
     * Same construction as the suggestion overlay, under the result tag.
     */
    private fun addSearchResultView() {
        context?.let {
            CustomSearchResultView(it).apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                tag = KEY_SEARCH_RESULT_VIEW
                initData { _, data, action ->
                    doingActionClick(data, action)
                }
                clMyOrder?.addView(this)
            }
        }
    }

    private fun removeSearchSuggestionView() {
        getSearchSuggestionView()?.let {
            clMyOrder?.removeView(it)
        }
    }

    private fun removeSearchResultView() {
        getSearchResultView()?.let {
            clMyOrder?.removeView(it)
        }
    }

    /**
     * Removes both overlays before adding a new suggestion view, so repeated calls do not stack
     * suggestion views.
     */
    private fun displaySuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()
        addSearchSuggestionView()
    }

    /**
     * Also hides the soft keyboard.
     */
    fun hideAllSuggestionKeyword() {
        removeSearchResultView()
        removeSearchSuggestionView()
        vHideKeyboard()
    }

    /**
     * On keyboard done, stores the keyword in the local suggestion list and writes it into the
     * search bar. It then clears focus and requests page 1 of the "all" search.
     */
    internal fun actionSearchResultFromKeywordApi(keyword: String) {
        getSearchSuggestionView()?.updateListSuggestionLocal(keyword)
        csAnimSearch?.requestSearchingText(keyword)
        csAnimSearch?.removeFocusSearchingText()
        requestSearchResultFromKeywordApi(keyword)
    }

    /**
     * The keyword is stored under KEY_LASTEST_SEARCH_KEYWORD before page 1 of suggestions is
     * requested.
     */
    internal fun requestGetSearchingTypeSuggestion(keyword: String) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, keyword)
        presenter.pPerformServerGetHomeSearchingSuggestion(SearchingHomeRequest.SearchingHomeParam(keyword, 1))
    }

    /**
     * Removes the suggestion overlay first. The result view is then created when the reply
     * arrives.
     */
    private fun requestSearchResultFromKeywordApi(keyword: String) {
        removeSearchSuggestionView()
        presenter.pPerformServerGetHomeSearchingSuggestionAll(SearchingHomeRequest.SearchingHomeParam(keyword, 1))
    }

    /**
     * Clearing the text rebuilds the suggestion overlay and refreshes its local list with an empty
     * keyword.
     */
    internal fun refreshLocalSuggestionKey() {
        displaySuggestionKeyword()
        getSearchSuggestionView()?.updateListSuggestionLocal("")
    }

    /**
     * Stores the bar's current text, then reads it back through getLastestSearchKeyword, so a null
     * text becomes "". For example, currentType 2 requests challenges for that keyword and page,
     * and any value outside -1..5 falls back to the "all" search.
     */
    internal fun requestSearchingByOnType(currentType: Int, page: Int) {
        updateCurrentData(KEY_LASTEST_SEARCH_KEYWORD, csAnimSearch?.getSearchText())
        val keyword = getLastestSearchKeyword()
        lastSearchType = currentType
        when (currentType) {
            -1 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionShopping(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            0 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPosts(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            1 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPartner(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            2 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionChallenge(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            3 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionEvent(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            4 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPromotion(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            5 -> {
                presenter.pPerformServerGetHomeSearchingSuggestionPeople(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
            else -> {
                presenter.pPerformServerGetHomeSearchingSuggestionAll(SearchingHomeRequest.SearchingHomeParam(keyword, page))
            }
        }

    }

    /**
     * Thiết lập sự kiện cho thanh tìm kiếm
     */
    private fun initAnimatedMenuTop() {

        // The open-search listener is registered inside the click handler, so it is registered
        // again on each tap of csSearch.
        csSearch?.setOnClickListener {
            csAnimSearch?.toVisible()
            csAnimSearch?.onSearchListener {
                openSearchBar()
            }
        }

        // Closing animates the suggestion overlay out only if it exists. Otherwise the overlays
        // are removed at once. In both cases the keyboard is hidden and the animated bar is gone
        // afterwards.
        csAnimSearch?.onCloseSearchFocusListener {
            if (getSearchSuggestionView() != null) {
                closeSearchBar()
            } else {
                hideAllSuggestionKeyword()
            }
            activity?.let { hideKeyboard(it) }
            csAnimSearch?.toGone()
        }

        csAnimSearch?.defineCallbackDoneText { text ->
            actionSearchResultFromKeywordApi(text)
        }

        // Each text change is passed through defaultDelayAction as a SearchSuggestionRequest
        // rather than hitting the presenter directly.
        csAnimSearch?.defineSearchingText { text ->
            defaultDelayAction(SearchSuggestionRequest(this, text))
        }

        // Gaining focus shows a fresh suggestion overlay; losing it switches to an empty result
        // overlay.
        csAnimSearch?.defineOnFocusSearchingText { haveFocus ->
            if (haveFocus) {
                displaySuggestionKeyword()
            } else {
                displayResultSuggestion()
            }
        }

        csAnimSearch?.defineClearText {
            refreshLocalSuggestionKey()
        }
    }
}
