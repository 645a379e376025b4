/*
 * Shows the products of one category next to a filter panel, with a cart badge and a bottom cart
 * sheet. getPassData stores the category id and name from the arguments, and the categoryId and
 * categoryName getters read them back. initApi asks the presenter for the first product page and
 * the filter properties. Results come back through the vRefresh* callbacks, keyed by endpoint-name
 * strings. Clicks from both adapters and from the cart sheet go to doingActionClick, which either
 * edits filterParam or calls the presenter. numNoti is shared by the badge, the cart click guard
 * and the delete result, and is mirrored in a cached shared-preference int.
 */
package app.deli.com.snapble.ui.main.shopping_category.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubTotalParam
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest.EcomParam
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest.EcomProductParam
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.shopping_category.adapter.ShoppingCategoryAdapter
import app.deli.com.snapble.ui.main.shopping_category.adapter.ShoppingFilterAdapter
import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract
import app.deli.com.snapble.ui.main.shopping_category.data.ItemShoppingFilterData
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest.FilterData
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest.FilterParam
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductData
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter
import app.deli.com.snapble.ui.main.shopping_category.view_holder.ItemShoppingFilterCategoryViewHolder
import app.deli.com.snapble.util.constants.AppConstants.CodeActionActivityResult
import app.deli.com.snapble.util.constants.AppConstants.KeyPassData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import kotlinx.android.synthetic.main.layout_shopping_category_fragment.*
import javax.inject.Inject

class ShoppingCategoryFragment : CoreFragment(), IShoppingCategoryView {

    companion object {
        val TAG = ShoppingCategoryFragment::class.java.simpleName

        fun newInstance(): ShoppingCategoryFragment {
            return ShoppingCategoryFragment()
        }
    }

    /**
     * Must be injected before initPresenter runs, because initPresenter attaches this view to it.
     */
    @Inject
    lateinit var presenter: ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>

    private lateinit var adapterFilter: ShoppingFilterAdapter
    private lateinit var adapterShopping: ShoppingCategoryAdapter

    /**
     * Number of cart items shown on the badge. validateNoti hides the badge and makes the cart
     * icon unclickable when this is zero, and the cart click listener also checks for zero before
     * requesting the cart.
     */
    private var numNoti = 0

    /**
     * Recomputed on every read from local data. The cast to non-null String fails if no String is
     * stored under the key.
     */
    private val categoryId : String
    get() = this.getCurrentLocalData(KeyPassData.KEY_CATEGORY_ID.name) as String

    private val categoryName : String
    get() = this.getCurrentLocalData(KeyPassData.KEY_CATEGORY_NAME.name) as String


    /**
     * Filter values picked in the panel, sent as-is by the Apply button. The select, price and
     * reset paths below keep at most one entry per filter id, because each removes the old entry
     * for that id before adding a new one.
     */
    val filterParam = mutableListOf<FilterData>()

    override fun getInflateView(): Int {
        return R.layout.layout_shopping_category_fragment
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
     * When arguments exist, both keys are stored and a missing key becomes "". Without arguments
     * nothing is stored, and the getters depend on these entries.
     */
    override fun getPassData() {
        this.arguments?.let { bundle ->
            this.updateCurrentData(KeyPassData.KEY_CATEGORY_ID.name, bundle.getString(KeyPassData.KEY_CATEGORY_ID.name,""))
            this.updateCurrentData(KeyPassData.KEY_CATEGORY_NAME.name, bundle.getString(KeyPassData.KEY_CATEGORY_NAME.name,""))
        }
    }

    override fun initMenuTop() {

    }

    /**
     * Products are requested only for a non-blank category id, always starting at page 1. Filter
     * properties are requested in every case and are handled in vRefreshGeneralData.
     */
    override suspend fun initApi() {
        if (!this.categoryId.isBlank()) {
            this.presenter.pPerformServerGetEcomListProducts(EcomParam(1, this.categoryId))
        }
        this.presenter.pPerformServerGetFilterProperty()
    }

    /**
     * validRequestApi gets two lambdas: the first loads the cached cart count and the second sets
     * it to zero. Either way, refreshLayout later draws the badge from numNoti.
     */
    override fun initData() {
        this.presenter.validRequestApi({
            this.numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
        }, {
            this.numNoti = 0
        })
    }

    /**
     * context!! throws if the fragment is not attached when this runs.
     */
    override fun refreshLayout() {
        this.validateNoti(this.numNoti)
        // Filter button
        this.btnSetup?.customButton(StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.stateId,
            resources.getString(R.string.lb_reset),ContextCompat.getColor(context!!, R.color.cl42))
        this.btnApply?.customButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId,
            resources.getString(R.string.lb_title_apply),ContextCompat.getColor(context!!, R.color.cl45))
    }

    /**
     * Reloads the cached count on every visibility change, whether the fragment is being shown or
     * hidden, so the badge reflects whatever count was last cached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        this.numNoti = EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
        this.validateNoti(this.numNoti)
    }

    override fun initShrinkClick() {

    }

    /**
     * Both adapters start empty and send clicks to the same doingActionClick. The product list is
     * filled from API responses and the filter list from vRefreshGeneralData.
     */
    override fun initAdapter() {
        this.adapterShopping = ShoppingCategoryAdapter(mutableListOf()) { _, data, action ->
            this.doingActionClick(data, action)
        }
        this.rvCart?.let { rv ->
            with(rv) {
                this.setRecycledViewPool(this.recycledViewPool)
                this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                this.adapter = this@ShoppingCategoryFragment.adapterShopping
            }
        }

        this.adapterFilter = ShoppingFilterAdapter(mutableListOf()) { _, data, action ->
            this.doingActionClick(data, action)
        }
        this.rvFilter?.let { rv ->
            with(rv) {
                this.setRecycledViewPool(this.recycledViewPool)
                this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                this.adapter = this@ShoppingCategoryFragment.adapterFilter
            }
        }
    }

    override fun initListener() {
        this.shoppingHeader?.onBackPress {
            this.vOnClickedBack()
        }
        this.icEcomCart?.setOnClickListener {
            // The cart response arrives under ENDPOINT_SERVER_GET_ECOM_MY_CART and opens the
            // bottom cart sheet.
            if (this.numNoti != 0) {
                this.presenter.pPerformSeverGetEcomMyCart(1)
            }
        }

        this.icEcomFilter?.setOnClickListener {
            // Toggles between the product list and the filter panel, and resizes the filter icon
            // to match through changeFilter.
            if (this.clFilter.visibility == View.GONE) {
                this.rvCart?.toGone()
                this.clFilter?.toVisible()
                this.changeFilter(true)
            } else {
                this.rvCart?.toVisible()
                this.clFilter?.toGone()
                this.changeFilter(false)
            }
        }

        this.btnApply?.setOnClickListener {
            // The filtered result is handled in the ENDPOINT_SERVER_POST_FILTER_PROPERTY branch,
            // which also closes the panel.
            this.presenter.pPerformServerPostFilterProperty(FilterParam(this.filterParam))
        }

        this.btnSetup?.setOnClickListener {
            // Only the options of category items are deselected. The price item is not reset here,
            // and its entry stays in filterParam.
            val listData = this.adapterFilter.getList().filterIsInstance<ItemShoppingFilterData.ItemCategory>()
            for (item in listData) {
                this.filterParam.removeAll { param -> param.id == item.data.id }
                for (data in item.data.list) {
                    data.selected = false
                }
            }
            // A full refresh is needed because the selected flags were changed in place on the
            // adapter's own items.
            this.adapterFilter.notifyDataSetChanged()
        }

    }

    /**
     * The selected state uses the 40sdp icon and the unselected state uses the 60sdp icon; both
     * sizes are written straight into the existing layout params.
     */
    private fun changeFilter(selected: Boolean) {
        if (selected) {
            this.icEcomFilter?.setImageResource(R.drawable.bg_ecom_filter_selected)
            this.icEcomFilter?.layoutParams?.width = resources.getDimension(R.dimen._40sdp).toInt()
            this.icEcomFilter?.layoutParams?.height = resources.getDimension(R.dimen._40sdp).toInt()

        } else {
            this.icEcomFilter?.setImageResource(R.drawable.bg_ecom_filter_unselect)
            this.icEcomFilter?.layoutParams?.width = resources.getDimension(R.dimen._60sdp).toInt()
            this.icEcomFilter?.layoutParams?.height = resources.getDimension(R.dimen._60sdp).toInt()
        }
    }


    override fun vRefreshPagination(method: String, pagination: Pagination) {
        this.updateLocalPagination(method, pagination)
    }

    /**
     * Dispatches on the endpoint-name string. A result of an unexpected type fails the safe cast
     * and is ignored.
     */
    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                (result as? EcomMyCartData)?.let { data ->
                    this.showBottomCartDetail(data)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_PRODUCTS" -> {
                (result as? EcomListProductData)?.let {

                    // Example: category "Shoes" with response name "Sneakers" gives the title
                    // "Shoes/Sneakers"; if the response name is also "Shoes", the title is just
                    // "Shoes".
                    if (this.categoryName ==  it.name) {
                        this.shoppingHeader?.setTitle(this.categoryName)
                    } else {
                        this.shoppingHeader?.setTitle("${this.categoryName}/${it.name}")
                    }

                    // The cast yields null, and nothing is added, if rvCart holds a different
                    // adapter or is absent.
                    val adapter = this.rvCart?.adapter
                    (adapter as? ShoppingCategoryAdapter)?.addNewData(it.list)
                }
            }
            "ENDPOINT_SERVER_POST_FILTER_PROPERTY" -> {
                (result as? EcomListProductData)?.let {
                    val adapter = this.rvCart?.adapter
                    (adapter as? ShoppingCategoryAdapter)?.addNewData(it.list)

                    // Returns to the product list in the same way as closing the panel with the
                    // filter icon.
                    this.rvCart?.toVisible()
                    this.clFilter?.toGone()
                    this.changeFilter(false)
                }
            }
        }
    }

    /**
     * options carries the CartSubPosition that the request passed as its option, so the bottom
     * sheet can update or remove that exact row.
     */
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {
                (result as? Int)?.let { code ->
                    if (code == CodeActionActivityResult.API_SUCCESS.code) {
                        (options as? CartSubPosition)?.let { pos ->
                            this.updateBottomCartDetail(pos)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                (result as? Int)?.let { value ->
                    val pos = (options as? CartSubPosition)
                    // The result is subtracted from the badge count (for example 5 - 2 = 3), and
                    // the new count is written back to the cached preference so that initData and
                    // onHiddenChanged read the same value.
                    this.numNoti -= value
                    this.validateNoti(this.numNoti)
                    Log.d(TAG, "DELETE_ECOM - ${this.numNoti}")
                    EasySharedPreference.putInt("KEY_CACHED_NUM_NOTI_CART", this.numNoti)
                    // hideBottomCartDetail is handed to the main activity as the callback of the
                    // removal; the row is removed only when a position was supplied.
                    pos?.let { cartPos -> this.removeBottomCartDetail(cartPos) { this.hideBottomCartDetail() } }
                }
            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                (result as? Int)?.let { code ->
                    if (code == CodeActionActivityResult.API_SUCCESS.code) {
                        (options as? CartSubPosition)?.let { pos ->
                            this.updateBottomCartDetail(pos)
                        }
                    }
                }
            }
        }
    }

    /**
     * All filter properties except the last become category items, and the last becomes the price
     * item. For example, four filters give three category rows and one price row. The list must be
     * non-empty, with the price filter last.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_FILTER_PROPERTY" -> {
                val data = list as MutableList<EcomFilterData>
                val main = mutableListOf<ItemShoppingFilterData>()
                val items = data.map {
                    return@map ItemShoppingFilterData.ItemCategory(it)
                }
                main.addAll(items.take(data.size - 1))
                main.add(ItemShoppingFilterData.ItemPrice(data[data.size - 1]))

                this.adapterFilter.updateNewList(main)
            }
        }
    }

    /**
     * Every action runs inside defaultDelayAction, and a null callback ends it without doing
     * anything. This one entry point serves the product adapter, the filter adapter and the bottom
     * cart sheet.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        this.defaultDelayAction {
            callback ?: return@defaultDelayAction
            when (action) {
                ActionClick.REQUEST_OPEN_CART_DETAIL -> {
                    callback.value1?.let { cartId ->
                        this.vOpenCartDetailFragment(cartId)
                    }
                }
                ActionClick.REQUEST_CLOSE_BOTTOM_CART_DETAIL -> {
                    // Same effect as hideBottomCartDetail below, called through the activity
                    // directly.
                    this.validMainActivity { it.hideBottomCartDetail() }
                }
                ActionClick.REQUEST_OPEN_ECOM_ORDER -> {
                    this.hideBottomCartDetail()
                    this.vOpenEcomOrderFragment()
                }
                // Needs sharingData as CartSubTotalParam and data as CartSubPosition; if either
                // cast fails, nothing is sent. The position goes along as option and comes back in
                // vRefreshApiResponse's options.
                ActionClick.ACTION_SUB_QUANTITY_PRODUCT -> {
                    (callback.sharingData as? CartSubTotalParam)?.let { sub ->
                        (callback.data as? CartSubPosition)?.let { data ->
                            this.presenter.pPerformServerPostSubQuantityProductInCart(EcomProductParam(
                                productId = sub.productId,
                                quantity = sub.quantity,
                                cartId = sub.cartId,
                                option = data
                            ))
                        }
                    }
                }
                ActionClick.ACTION_ADD_QUANTITY_PRODUCT -> {
                    (callback.sharingData as? CartSubTotalParam)?.let { sub ->
                        (callback.data as? CartSubPosition)?.let { data ->
                            this.presenter.pPerformServerPostQuantityProductInCart(EcomProductParam(
                                productId = sub.productId,
                                quantity = sub.quantity,
                                cartId = sub.cartId,
                                option = data
                            ))
                        }
                    }
                }
                // callback.type is used as the filter row position and callback.position as the
                // option inside that row, so the on-screen holder is updated before filterParam
                // is.
                ActionClick.ACTION_SELECT_FILTER_CATEGORY -> {
                    this.updateProperty(callback.type, callback.position)
                    (callback.sharingData as? EcomFilterData)?.let { filter ->
                        callback.value1?.let { value ->
                            // Find in filterParam
                            var data : FilterData? = null
                            for (item in this.filterParam) {
                                if (item.id == filter.id) {
                                    data = item
                                    break
                                }
                            }
                            // If no entry with this id exists, nothing is removed, and the new
                            // entry is simply added. An existing choice for the same filter is
                            // therefore replaced, not duplicated.
                            this.filterParam.remove(data)
                            this.filterParam.add(FilterData(filter.id, filter.type, filter.name, filter.field, value))
                        }
                    }

                    Log.d(TAG, "filterParam - ${this.filterParam.joinToString()}")
                }
                // The value is built from the first two entries of the filter list, for example
                // "100" and "500" give "100 - 500", so the list must have at least two entries.
                ActionClick.ACTION_SELECT_FILTER_PRICE -> {
                    (callback.sharingData as? EcomFilterData)?.let { filter ->
                        val value = filter.list[0].value + " - " + filter.list[1].value
                        // Both branches leave exactly one price entry. With an empty list there is
                        // simply nothing to remove.
                        if (this.filterParam.size == 0) {
                            this.filterParam.add(FilterData(filter.id, filter.type, filter.name, filter.field, value))
                        } else {
                            // Replace only the previous price entry
                            this.filterParam.removeAll { item -> item.id == filter.id }
                            this.filterParam.add(FilterData(filter.id, filter.type, filter.name, filter.field, value))
                        }
                    }
                    Log.d(TAG, "filterParam - ${this.filterParam.joinToString()}")
                }
                // Deletion uses productCartId instead of productId; the count returned by the
                // server is subtracted from the badge in vRefreshApiResponse.
                ActionClick.ACTION_DELETE_PRODUCT_IN_CART -> {
                    (callback.sharingData as? CartSubTotalParam)?.let { sub ->
                        (callback.data as? CartSubPosition)?.let { data ->
                            this.presenter.pPerformServerDeleteProductInCart(EcomProductParam(
                                cartId = sub.cartId,
                                productCartId = sub.productCartId,
                                option = data))
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The text is set even when the badge is hidden, so the badge stays in step with numNoti.
     */
    private fun validateNoti(numNoti: Int) {

        if (numNoti == 0) {
            this.tvNotification?.toGone()
            this.icEcomCart?.setClickable(false)
        } else {
            this.tvNotification?.toVisible()
            this.icEcomCart?.setClickable(true)
        }
        this.tvNotification?.text = numNoti.toString()
    }

    /**
     * Public so that code outside this fragment can close the sheet; it goes through the main
     * activity, as every bottom-sheet helper here does.
     */
    fun hideBottomCartDetail() {
        this.validMainActivity { it.hideBottomCartDetail() }
    }

    /**
     * Actions from the sheet are routed back into this fragment's doingActionClick.
     */
    private fun showBottomCartDetail(data: EcomMyCartData) {
        this.validMainActivity { it.showBottomCartDetail(data) { _, callback, action ->
            this.doingActionClick(callback, action)
        }}
    }

    private fun updateBottomCartDetail(pos: CartSubPosition) {
        this.validMainActivity { it.updateBottomCartDetail(pos) }
    }

    private fun removeBottomCartDetail(pos: CartSubPosition, callback: () -> Unit) {
        this.validMainActivity { it.removeBottomCartDetail(pos, callback) }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not currently laid out, so
     * an off-screen row is not updated here. Rows whose holder is not a category holder are
     * skipped too.
     */
    fun updateProperty(parentPos: Int, childPos: Int) {
        val viewHolder = this.rvFilter?.findViewHolderForAdapterPosition(parentPos)
        (viewHolder as? ItemShoppingFilterCategoryViewHolder)?.updateProperty(childPos)
    }
}
