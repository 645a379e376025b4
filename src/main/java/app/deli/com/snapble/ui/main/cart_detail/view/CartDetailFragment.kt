/*
 * Shows the detail screen for one e-commerce product and lets the user add it to the cart, like
 * it, follow its shop and manage the cart panel. The product id comes from the arguments, and the
 * product detail request fills a fixed three-row list (header, detail, shop). Presenter results
 * come back through the two vRefreshApiResponse overloads, keyed by endpoint name strings.
 * Depending on the endpoint, they update the cart badge count, the love icon or the shop row, or
 * they forward cart changes to the hosting main activity's bottom cart panel. Clicks from list
 * rows, the property sheet and the bottom cart all go through doingActionClick, which turns them
 * into presenter calls. The badge count lives in numNoti and is mirrored in shared preferences
 * under "KEY_CACHED_NUM_NOTI_CART", and onHiddenChanged rereads that stored value.
 */
package app.deli.com.snapble.ui.main.cart_detail.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartDetailAdapter
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubTotalParam
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract
import app.deli.com.snapble.ui.main.cart_detail.custom.BottomCartDetailProperty
import app.deli.com.snapble.ui.main.cart_detail.data.ItemListCartDetailData
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomExploreDetailHeader
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

class CartDetailFragment : CoreFragment(), ICartDetailView {

    /**
     * Filled by injection, and it is lateinit, so initPresenter throws
     * UninitializedPropertyAccessException if it runs before injection.
     */
    @Inject
    lateinit var presenter: CartDetailPresenter<ICartDetailView, ICartDetailContract>

    /**
     * Assigned in initAdapter; the follow and product-detail result handlers call notify methods
     * on it, so they need initAdapter to have run first.
     */
    private lateinit var adapterCart: CartDetailAdapter

    companion object {
        /**
         * Used as the fragment tag, as the log tag, and as the tag passed to the login screen from
         * the love icon.
         */
        val TAG = CartDetailFragment::class.java.simpleName

        /**
         * Creates the fragment with no arguments bundle; getPassData reads the product id only
         * from arguments set on the instance.
         */
        fun newInstance(): CartDetailFragment {
            return CartDetailFragment()
        }
    }

    override fun getTagFragment(): String = TAG

    /**
     * Cart item count shown in the badge; 0 hides the badge and makes the cart icon not clickable.
     * It starts at 0, is loaded from preferences in initData when logged in, replaced by
     * add-product results and reduced by delete results.
     */
    private var numNoti: Int = 0

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun getInflateView(): Int = R.layout.layout_cart_detail_fragment

    /**
     * Copies the product id from the arguments into the fragment's current-data store, with an
     * empty string when the key is absent, so getProductId reads it from there later.
     */
    override fun getPassData() {
        val bundle: Bundle? = arguments
        bundle?.let {
            updateCurrentData(
                AppConstants.KeyPassData.KEY_PRODUCT_ID.name,
                it.getString(AppConstants.KeyPassData.KEY_PRODUCT_ID.name, "")
            )
        }
    }

    /**
     * Returns the detail cached by the INIT response under the endpoint name; the safe cast gives
     * null until that response arrives, which makes the add-to-cart and property-confirm paths
     * return early.
     */
    private fun getProductData(): EcomProductDetailData? {
        val data = getCurrentLocalData("ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL")
        return data as? EcomProductDetailData
    }

    /**
     * The cast is unchecked, so it expects getPassData to have stored a String under this key.
     */
    private fun getProductId(): String {
        val data = getCurrentLocalData(AppConstants.KeyPassData.KEY_PRODUCT_ID.name)
        return data as String
    }

    /**
     * Only a non-blank id triggers the request; the empty default skips it and leaves the three
     * rows holding empty placeholder data. The INIT option lets the three-argument result handler
     * know this response should fill this screen.
     */
    override suspend fun initApi() {
        if (getProductId().isNotBlank()) {
            presenter.pPerformServerGetEcomProductDetail(
                EcomRequest.EcomParam(productId = getProductId(), option = TypeCartDetail.INIT.type)
            )
        }
    }

    /**
     * validRequestApi takes a logged-in block and a logged-out block; logged-in users start from
     * the cached cart count, logged-out users from 0.
     */
    override fun initData() {
        presenter.validRequestApi(
            {
                // has logged
                numNoti =
                    EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
            },
            {
                // not logged
                numNoti = 0
            }
        )
    }

    /**
     * Redraws the badge from the in-memory numNoti without rereading preferences.
     */
    override fun refreshLayout() {
        validateNoti(numNoti)
        Log.d(TAG, "CartDetail - refresh - $numNoti")
    }

    /**
     * Runs on both hide and show; it takes the count from preferences instead of numNoti, so the
     * badge follows whatever value is stored at that moment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        numNoti =
            EasySharedPreference.getInt("KEY_CACHED_NUM_NOTI_CART", 0)
        validateNoti(numNoti)
        Log.d(TAG, "CartDetail - resume - $numNoti")
    }

    /**
     * Example: num 0 hides the badge and disables the cart icon click; num 3 shows the badge with
     * text "3". The text is written in both branches.
     */
    private fun validateNoti(num: Int) {
        if (num == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.toGone()
            requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.isClickable = false
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.toVisible()
            requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.isClickable = true
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvNotification)?.text =
            num.toString()
    }

    /**
     * The adapter wraps the same listCart instance that the result handlers later mutate; row
     * clicks are sent to doingActionClick, and the first callback argument is ignored.
     */
    override fun initAdapter() {
        adapterCart = CartDetailAdapter(initCartDetailData(), { _, data, action ->
            doingActionClick(data, action)
        })
        requireView().findViewById<RecyclerView>(R.id.rvContainer)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterCart
        }
    }

    /**
     * Two-argument presenter results; method names other than these two are ignored.
     */
    override fun vRefreshApiResponse(method: String, any: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_PRODUCT" -> {
                // An Int here is the new cart count: it replaces numNoti, is cached in preferences
                // and redraws the badge.
                if (any is Int) {
                    numNoti = any
                    EasySharedPreference.putInt(
                        "KEY_CACHED_NUM_NOTI_CART",
                        numNoti
                    )
                    validateNoti(numNoti)
                }
            }
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                // Opens the main activity's bottom cart panel with this data, and the panel's
                // clicks also go to doingActionClick.
                if (any is EcomMyCartData) {
                    showBottomCartDetail(any)
                }
            }
        }
    }

    /**
     * The lint suppression covers notifyDataSetChanged in the INIT product-detail branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun vRefreshApiResponse(method: String, any: Any?, any2: Any?) {
        when (method) {
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                // Quantity decrease updates the bottom cart row only when the code equals
                // API_SUCCESS and a CartSubPosition is present; numNoti is not touched.
                val result = any as? Int ?: return
                if (result != AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    return
                }
                val position = any2 as? CartSubPosition ?: return
                updateBottomCartDetail(position)
            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                // No success check here; the Int result is subtracted from numNoti. For example, 5
                // minus 2 gives 3, which is shown and cached before the position check, so the
                // badge changes even when any2 is missing.
                val result = any as? Int ?: return
                val position = any2 as? CartSubPosition
                numNoti -= result
                validateNoti(numNoti)
                Log.d(TAG, "DELETE_ECOM - $numNoti")
                EasySharedPreference.putInt(
                    "KEY_CACHED_NUM_NOTI_CART",
                    numNoti
                )
                position ?: return
                // With a position, the row is removed from the bottom panel; the callback handed
                // over hides the whole panel.
                removeBottomCartDetail(position) {
                    hideBottomCartDetail()
                }
            }
            "ENDPOINT_SERVER_POST_FOLLOW_SHOP" -> {
                val result = any as? Int ?: return
                if (result != AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    return
                }
                // Finds the shop row whose shop id matches the request and stores the requested
                // follow value.
                val param = any2 as? EcomFollowRequest.EcomFollowParam ?: return
                listCart.filterIsInstance<ItemListCartDetailData.ItemShop>()
                    .firstOrNull { it.data.shop?.id == param.shopId }?.let { shop ->
                        shop.data.followedShop = param.follow
                        // Index 2 is where initCartDetailData places the shop row.
                        adapterCart.notifyItemChanged(2)
                    }
            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {
                // Same success and position checks as the decrease branch, followed by the same
                // bottom-row update.
                val result = any as? Int ?: return
                if (result != AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    return
                }
                val data = any2 as? CartSubPosition ?: return
                updateBottomCartDetail(data)
            }
            "ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL" -> {
                val result = any as? EcomProductDetailData ?: return
                val options = any2 as? EcomRequest.EcomParam
                // A null options gives a null option here, so neither branch runs.
                when (options?.option) {
                    TypeCartDetail.INIT.type -> {
                        // Caching under the endpoint name is what makes getProductData return this
                        // result afterwards.
                        updateCurrentData(
                            "ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL",
                            result
                        )
                        requireView().findViewById<CustomExploreDetailHeader>(R.id.cartHeader)
                            ?.setTitle(result.name.orEmpty())
                        // liked 0 shows IcLove and any other value shows IcEventBookmark, matching
                        // the states handleLoveClick toggles between.
                        if (result.liked == 0) {
                            requireView().findViewById<CustomIconExplore>(R.id.ctvLove)
                                ?.changeTypeIcon(
                                    TypeIconExplore.IcLove.type
                                )
                        } else {
                            requireView().findViewById<CustomIconExplore>(R.id.ctvLove)
                                ?.changeTypeIcon(
                                    TypeIconExplore.IcEventBookmark.type
                                )
                        }
                        // toList copies only the list, not its elements, so setting data on these
                        // rows changes the same objects the adapter holds. The casts depend on the
                        // header, detail, shop order.
                        val temp = listCart.toList()
                        (temp[0] as ItemListCartDetailData.ItemHeader).data = result
                        (temp[1] as ItemListCartDetailData.ItemDetail).data = result
                        (temp[2] as ItemListCartDetailData.ItemShop).data = result
                        adapterCart.notifyDataSetChanged()
                    }
                    TypeCartDetail.RELOAD.type -> {
                        // RELOAD opens a new cart detail screen for the requested id instead of
                        // refreshing this one, and it returns when options is null.
                        vOpenCartDetailFragment(options?.productId ?: return)
                    }
                }
            }
        }
    }

    // CALLBACK FROM CHILD
    override fun doingActionClick(callBackData: CallBackData?, actionClick: ActionClick?) {
        // Every action runs inside defaultDelayAction; a null callBackData exits without doing
        // anything.
        defaultDelayAction {
            callBackData ?: return@defaultDelayAction
            when (actionClick) {
                // Another product was picked from a row; it is fetched with RELOAD so its result
                // opens a new screen.
                ActionClick.REQUEST_OPEN_CART_DETAIL -> {
                    val value1 = callBackData.value1 ?: return@defaultDelayAction
                    presenter.pPerformServerGetEcomProductDetail(
                        EcomRequest.EcomParam(
                            productId = value1,
                            option = TypeCartDetail.RELOAD.type
                        )
                    )
                }
                ActionClick.REQUEST_CLOSE_BOTTOM_CART_DETAIL -> {
                    hideBottomCartDetail()
                }
                ActionClick.REQUEST_OPEN_ECOM_ORDER -> {
                    // The bottom cart is hidden before the order screen opens.
                    hideBottomCartDetail()
                    vOpenEcomOrderFragment()
                }
                ActionClick.ACTION_SELECT_CHILD_PROPERTY -> {
                    // An equal value is removed and then added again, so each value appears once
                    // and moves to the end of the list. updateProperty still runs when value1 is
                    // null.
                    callBackData.value1?.let {
                        propertiesSelected.firstOrNull { item -> it == item }?.let { temp ->
                            propertiesSelected.remove(temp)
                        }
                        propertiesSelected.add(it)
                    }
                    requireView().findViewById<BottomCartDetailProperty>(R.id.btmProperty)
                        ?.updateProperty(
                            callBackData.type,
                            callBackData.position
                        )
                }
                ActionClick.ACTION_CLICK_BUTTON_BOTTOM_PROPERTY -> {
                    // Nothing happens until at least one property is chosen, or while the product
                    // detail is still missing.
                    if (propertiesSelected.isNotEmpty()) {
                        Log.d(TAG, "propertiesSelected = ${propertiesSelected.joinToString()}")
                        val data = getProductData() ?: return@defaultDelayAction
                        // products is cleared so each request carries exactly one entry: quantity
                        // 1, the selected properties and the shop id. The sheet slides out only
                        // after the request is made.
                        products.clear()
                        products.add(
                            EcomRequest.EcomProductParam(
                                data.id, 1, propertiesSelected,
                                data.shop?.id
                            )
                        )
                        presenter.pPerformServerPostEcomAddProduct(
                            EcomRequest.ListProductParam(
                                products
                            )
                        )
                        toggleInfoBottom(
                            requireView().findViewById<BottomCartDetailProperty>(R.id.btmProperty),
                            requireView().findViewById<ConstraintLayout>(R.id.clCartDetail), false, 300L
                        )
                    }
                }
                ActionClick.ACTION_CLOSE_BOTTOM_PROPERTY -> {
                    toggleInfoBottom(
                        requireView().findViewById<BottomCartDetailProperty>(R.id.btmProperty),
                        requireView().findViewById<ConstraintLayout>(R.id.clCartDetail), false, 300L
                    )
                }
                // The row supplies product id, quantity and cart id through sharingData and its
                // position through data. The position goes into option, and the result handler
                // reads it back from any2 to update that row.
                ActionClick.ACTION_SUB_QUANTITY_PRODUCT -> {
                    val data =
                        callBackData.sharingData as? CartSubTotalParam ?: return@defaultDelayAction
                    val position =
                        callBackData.data as? CartSubPosition ?: return@defaultDelayAction
                    presenter.pPerformServerPostSubQuantityProductInCart(
                        EcomRequest.EcomProductParam(
                            data.productId,
                            data.quantity,
                            cartId = data.cartId,
                            option = position
                        )
                    )
                }
                ActionClick.ACTION_ADD_QUANTITY_PRODUCT -> {
                    val data =
                        callBackData.sharingData as? CartSubTotalParam ?: return@defaultDelayAction
                    val position =
                        callBackData.data as? CartSubPosition ?: return@defaultDelayAction
                    presenter.pPerformServerPostQuantityProductInCart(
                        EcomRequest.EcomProductParam(
                            data.productId,
                            data.quantity,
                            cartId = data.cartId,
                            option = position
                        )
                    )
                }
                // Delete sends only the cart id, the product cart id and the row position.
                ActionClick.ACTION_DELETE_PRODUCT_IN_CART -> {
                    val data =
                        callBackData.sharingData as? CartSubTotalParam ?: return@defaultDelayAction
                    val position =
                        callBackData.data as? CartSubPosition ?: return@defaultDelayAction
                    presenter.pPerformServerDeleteProductInCart(
                        EcomRequest.EcomProductParam(
                            cartId = data.cartId,
                            productCartId = data.productCartId,
                            option = position
                        )
                    )
                }
                // Follow and unfollow build the same request: shop id from value1, follow value
                // from callBackData.type. The result handler writes that value back into the shop
                // row.
                ActionClick.ACTION_FOLLOW_USER -> {
                    presenter.pPerformServerPostFollowShop(
                        EcomFollowRequest.EcomFollowParam(
                            callBackData.value1 ?: return@defaultDelayAction,
                            callBackData.type
                        )
                    )
                }
                ActionClick.ACTION_UNFOLLOW_USER -> {
                    presenter.pPerformServerPostFollowShop(
                        EcomFollowRequest.EcomFollowParam(
                            callBackData.value1 ?: return@defaultDelayAction,
                            callBackData.type
                        )
                    )
                }
                // Builds a single image slide from value1 with the product id, name and
                // description (empty before the detail loads) and opens it at index 0.
                ActionClick.OPEN_FULL_SLIDESHOW_BANNER -> {
                    val value1 = callBackData.value1 ?: return@defaultDelayAction
                    val temp: MutableList<SlideData> = mutableListOf()
                    temp.add(
                        SlideData(
                            getProductId(), CustomSlideShowView.SlideType.IMAGE,
                            value1, getProductData()?.name ?: "",
                            getProductData()?.description ?: ""
                        )
                    )
                    vOpenSlideRotatedFullMedia(0, temp)
                }
                else -> {
                }
            }
        }
    }

    /**
     * This helper and the next three pass their work to the main activity given by
     * validMainActivity and add no logic of their own.
     */
    private fun hideBottomCartDetail() {
        validMainActivity {
            it.hideBottomCartDetail()
        }
    }

    private fun showBottomCartDetail(data: EcomMyCartData) {
        validMainActivity {
            it.showBottomCartDetail(data) { _, data, action ->
                doingActionClick(data, action)
            }
        }
    }

    private fun updateBottomCartDetail(pos: CartSubPosition) {
        validMainActivity {
            it.updateBottomCartDetail(pos)
        }
    }

    private fun removeBottomCartDetail(pos: CartSubPosition, callback: () -> Unit) {
        validMainActivity {
            it.removeBottomCartDetail(pos, callback)
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomExploreDetailHeader>(R.id.cartHeader)?.onBackPress {
            vOnClickedBack()
        }
        // Liking requires login; logged-out users get the login screen with TAG.
        requireView().findViewById<CustomIconExplore>(R.id.ctvLove)?.setOnclickListener {
            defaultDelayAction {
                presenter.validRequestApi(
                    {
                        // has logged
                        handleLoveClick()
                    },
                    {
                        // not logged
                        vOpenLoginScreen(false, TAG)
                    }
                )
            }
        }
        requireView().findViewById<CustomIconExplore>(R.id.ctvShare)?.setOnclickListener {
        }
        // Requests the cart only when the badge count is nonzero, matching the clickability set in
        // validateNoti.
        requireView().findViewById<CustomIconChat>(R.id.icEcomCart)?.setOnClickListener {
            if (numNoti != 0) {
                presenter.pPerformSeverGetEcomMyCart(1)
            }
        }
        // Products with properties open the property sheet first, after clearing the earlier
        // selection. Products without properties are added directly with quantity 1. A logged-out
        // user gets the login screen with an empty tag.
        requireView().findViewById<CustomButtonExplore>(R.id.btnAddToCart)?.setOnClickListener {
            val data = getProductData() ?: return@setOnClickListener
            presenter.validRequestApi(
                {
                    // has logged
                    if (data.properties.isNotEmpty()) {
                        propertiesSelected.clear()
                        requireView().findViewById<BottomCartDetailProperty>(R.id.btmProperty)
                            ?.initData(data.properties) { _, data, action ->
                                doingActionClick(data, action)
                            }
                        // Confirming or closing the sheet later slides it out again through the
                        // same helper.
                        toggleInfoBottom(
                            requireView().findViewById<BottomCartDetailProperty>(R.id.btmProperty),
                            requireView().findViewById<ConstraintLayout>(R.id.clCartDetail), true, 300L
                        )
                    } else {
                        products.clear()
                        // propertiesSelected is passed as the same list object, not a copy.
                        products.add(
                            EcomRequest.EcomProductParam(
                                data.id, 1, propertiesSelected,
                                data.shop?.id
                            )
                        )
                        presenter.pPerformServerPostEcomAddProduct(
                            EcomRequest.ListProductParam(
                                products
                            )
                        )
                    }
                },
                {
                    // not logged
                    vOpenLoginScreen(false, "")
                }
            )
        }
    }

    /**
     * The change is made locally before the request: liked 0 becomes 1 and the icon switches to
     * IcEventBookmark, or the reverse. If the id is null, the function returns after the local
     * change without sending anything.
     */
    private fun handleLoveClick() {
        getProductData()?.let {
            if (it.liked == 0) {
                requireView().findViewById<CustomIconExplore>(R.id.ctvLove)
                    ?.changeTypeIcon(
                        TypeIconExplore.IcEventBookmark.type
                    )
                it.liked = 1
            } else {
                requireView().findViewById<CustomIconExplore>(R.id.ctvLove)
                    ?.changeTypeIcon(
                        TypeIconExplore.IcLove.type
                    )
                it.liked = 0
            }
            presenter.pPerformServerPostLikeProduct(
                EcomRequest.LikeProductParam(
                    it.liked,
                    it.id ?: return
                )
            )
        }
    }

    /**
     * Exactly three rows, in the order header, detail, shop; other code indexes them 0 to 2 and
     * casts by position.
     */
    private val listCart: MutableList<ItemListCartDetailData> = mutableListOf()

    /**
     * Refills the list with empty placeholder details and returns the same instance the adapter
     * will hold.
     */
    private fun initCartDetailData(): MutableList<ItemListCartDetailData> {
        listCart.clear()
        listCart.add(ItemListCartDetailData.ItemHeader(EcomProductDetailData()))
        listCart.add(ItemListCartDetailData.ItemDetail(EcomProductDetailData()))
        listCart.add(ItemListCartDetailData.ItemShop(EcomProductDetailData()))
        return listCart
    }

    // Slides the target in or out from the bottom of the parent
    private fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.setDuration(duration)
        transition.addTarget(target)
        transition.setInterpolator(DecelerateInterpolator())
        // beginDelayedTransition must come before the visibility change so that the change is
        // animated; callers pass 300 ms.
        TransitionManager.beginDelayedTransition(parent, transition)
        target.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reset when the sheet opens and filled by ACTION_SELECT_CHILD_PROPERTY.
     */
    private var propertiesSelected: MutableList<String> = mutableListOf()
    /**
     * Holds the single product entry of the next add-to-cart request.
     */
    private var products: MutableList<EcomRequest.EcomProductParam> = mutableListOf()

    /**
     * Option codes sent with the product detail request: INIT fills this screen and RELOAD opens a
     * new one.
     */
    enum class TypeCartDetail(val type: Int) {
        INIT(1),
        RELOAD(2)
    }

    override fun initMenuTop() {

    }

    override fun initShrinkClick() {

    }
}
