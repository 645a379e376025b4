/*
 * Shows an e-commerce order screen as a three-row list: a delivery-address header, a shop row
 * holding the cart's products_by_shop, and a bottom row with the total price. initAdapter seeds
 * those rows in a fixed order, and initApi asks the presenter for the cart. vRefreshApiResponse
 * then fills the rows from the cart reply and redraws them. Clicks from the adapter and from the
 * order-success view both go through doingActionClick, which can post a checkout using the cached
 * cart. The checkout reply resets the cached cart count and shows the order-success view.
 */
package app.deli.com.snapble.ui.main.ecom_order.view

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.ecom_order.adapter.EcomOrderAdapter
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract
import app.deli.com.snapble.ui.main.ecom_order.data.ItemListEcomOrderData
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutData
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData

import com.brilemex.easysharedpreferences.EasySharedPreference

import kotlinx.android.synthetic.main.layout_ecom_order_fragment.*

import javax.inject.Inject

class EcomOrderFragment : CoreFragment(), IEcomOrderView {

    @Inject
    lateinit var presenter: EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>
    private lateinit var adapterOrder: EcomOrderAdapter
    /**
     * Backs the adapter rows; vRefreshApiResponse casts indexes 0, 1 and 2 to header, shop and
     * bottom, so the order set in initEcomOrderData must be kept.
     */
    private val listOrder: MutableList<ItemListEcomOrderData> = mutableListOf()

    companion object {
        val TAG: String = EcomOrderFragment::class.java.simpleName
        fun newInstance(): EcomOrderFragment {
            return EcomOrderFragment()
        }
    }

    /**
     * Reads back the cart that the cart reply handler caches under this same key; it is null until
     * then, or if the cached value has another type.
     */
    private val cartData: EcomMyCartData?
        get() = getCurrentLocalData("ENDPOINT_SERVER_GET_ECOM_MY_CART") as? EcomMyCartData

    override fun getInflateView(): Int {
        return R.layout.layout_ecom_order_fragment
    }

    override fun initData() {
    }

    override fun initMenuTop() {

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

    override suspend fun initApi() {
        presenter.pPerformSeverGetEcomMyCart(2)
    }

    override fun initShrinkClick() {
    }

    override fun refreshLayout() {
        ecomHeader?.setTitle(resources.getString(R.string.lb_order))
    }

    override fun initAdapter() {
        // The adapter receives listOrder itself, since initEcomOrderData returns it, so later
        // edits to the row objects appear after notifyDataSetChanged.
        adapterOrder = EcomOrderAdapter(initEcomOrderData()) { _, data, action ->
            doingActionClick(data, action)
        }
        rvContainer?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterOrder
        }
    }

    override fun initListener() {
        ecomHeader?.onBackPress {
            vOnClickedBack()
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                (result as? EcomMyCartData)?.let {
                    // Caches the cart so that cartData can find its id and address when checkout
                    // is clicked.
                    updateCurrentData("ENDPOINT_SERVER_GET_ECOM_MY_CART", it)
                    // toList copies only the list, not the rows, so changes made to these row
                    // objects still reach the adapter.
                    val tmpList = listOrder.toList()
                    (tmpList[0] as ItemListEcomOrderData.ItemHeader).apply {
                        data = it.deliveryAddress
                    }
                    (tmpList[1] as ItemListEcomOrderData.ItemShop).apply {
                        val originalList = data
                        // Products are added only while the shop row's list is empty, so a second
                        // cart reply neither duplicates nor replaces them; a null list is left
                        // untouched.
                        if (originalList.isNullOrEmpty() && it.products_by_shop.isNullOrEmpty().not()) {
                            originalList?.addAll(it.products_by_shop)
                        }
                    }
                    (tmpList[2] as ItemListEcomOrderData.ItemBottom).apply {
                        totalPrice = it.totalPrice
                    }
                    adapterOrder.apply {
                        // Redraws everything, because all three rows may have changed.
                        notifyDataSetChanged()
                    }
                }
            }

            "ENDPOINT_SERVER_POST_ECOM_CHECK_OUT" -> {
                (result as? EcomCheckOutData)?.let {
                    // reset the cached cart notification count
                    EasySharedPreference.putInt("KEY_CACHED_NUM_NOTI_CART", 0)
                    // A reply without a code shows no success view, but the cached count above is
                    // still reset.
                    it.code?.let { orderCode ->
                        validMainActivity {
                            // The success view reports its buttons back through doingActionClick,
                            // which handles them as the ORDER_SUCCESS_BACK and ORDER_SUCCESS_NEXT
                            // cases.
                            it.showOrderSuccess(orderCode) { _, data, action ->
                                doingActionClick(data, action)
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            // A null callback makes every action a no-op, including the ones that never read it.
            callback?.also {
                when (action) {
                    ActionClick.REQUEST_OPEN_ECOM_INFO -> {
                        vOpenEcomInfoFragment()
                    }

                    ActionClick.ACTION_OPEN_ECOM_MY_ORDER -> {
                        // Checkout runs only with a note in value1, a cached cart that has a
                        // delivery address, and a cart id; if any of these is missing, the click
                        // does nothing.
                        it.value1?.also { note ->
                            Log.d(TAG, "ecom_note - $note")
                            cartData?.also { data ->
                                if (data.deliveryAddress != null) {
                                    data.cartId?.let { id ->
                                        presenter.pPerformServerPostCheckOut(id, note)
                                    }
                                }
                            }

                        }
                    }

                    ActionClick.ACTION_ORDER_SUCCESS_BACK -> {
                        validMainActivity {
                            it.hideOrderSuccess()
                            // Back returns to the e-commerce screen, while the next case opens the
                            // my-order screen instead.
                            it.vGoBackEcomFragment()
                        }
                    }

                    ActionClick.ACTION_ORDER_SUCCESS_NEXT -> {
                        validMainActivity {
                            it.hideOrderSuccess()
                        }
                        vOpenEcomMyOrderFragment()
                    }

                    else -> {

                    }
                }
            }
        }

    }

    private fun initEcomOrderData(): List<ItemListEcomOrderData> {
        // Clearing first keeps a repeated init from appending a second set of rows after the first
        // three.
        listOrder.clear()
        listOrder.add(ItemListEcomOrderData.ItemHeader())
        listOrder.add(ItemListEcomOrderData.ItemShop(mutableListOf()))
        listOrder.add(ItemListEcomOrderData.ItemBottom())
        return listOrder
    }

}
