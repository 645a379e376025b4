/*
 * Routes one click on the ecommerce screen to the fragment, its views or its presenter. The
 * ActionClick value picks the branch, and the CallBackData fields (type, value1, value2,
 * sharingData, data, position) supply the arguments. A null callback does nothing, and so does any
 * action not listed. Menu clicks open my orders, switch to the shopping panel or choose a
 * category. Cart clicks become presenter requests built from a CartSubTotalParam and a
 * CartSubPosition.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubTotalParam
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class DoingActionClickCallback(
    private val callback: CallBackData?,
    private val action: ActionClick?,
    private val fragment: EcommerceFragment
) : () -> Unit {
    override fun invoke() {
        callback?.let {
            when (action) {
                ActionClick.ACTION_CLICK_MENU_ECOMMERCE -> {
                    // Types 0 and 1 are fixed menu entries. Any other type counts as a category
                    // row, and CategoryFilterCallback then uses that type as an index into the
                    // menu items.
                    if (it.type == 0) {
                        fragment.vOpenEcomMyOrderFragment()
                    } else if (it.type == 1) {
                        // Shows the shopping container, hides the menu container and resets the
                        // menu icon. The safe calls skip any view not found, but requireView
                        // throws if the fragment has no view.
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.clShoppingContainer)
                            ?.toVisible()
                        fragment.requireView().findViewById<LinearLayout>(R.id.clMenuContainer)
                            ?.toGone()
                        fragment.requireView().findViewById<CustomIconChat>(R.id.icEcomMenu)
                            ?.changeIcon(
                                TypeIconChat.IcEcomMenu.typeId,
                                TypeBackgroundChat.TypeShadow.typeId,
                                13
                            )
                    } else {
                        // The category id is stored on the fragment before page 1 of its
                        // sub-categories is requested. A null value1 skips the request, but the
                        // selection below still updates.
                        it.value1?.let { categoryId ->
                            fragment.categoryId = categoryId
                            Log.d(EcommerceFragment.TAG, "categoryId - ${fragment.categoryId}")
                            fragment.presenter.pPerformServerGetListSubCategories(
                                EcomRequest.EcomParam(1, categoryId)
                            )
                        }
                        // update the selected category name
                        fragment.adapterMenu?.onFilterMenu(CategoryFilterCallback(it, fragment))
                        // Refreshes every row, because the filter may have changed the selected
                        // flag on more than one item.
                        fragment.adapterMenu?.notifyDataSetChanged()
                    }
                }
                ActionClick.REQUEST_OPEN_SHOPPING_CATEGORY -> {
                    // Nothing opens without an id in value1.
                    it.value1?.let { id ->
                        if (it.value2.isNullOrBlank()) {
                            // A null or blank value2 falls back to the fragment's current category
                            // name. If that is also null, nothing opens.
                            fragment.getCategoryName()?.let { name ->
                                fragment.vOpenShoppingCategoryFragment(id, name)
                            }
                        } else {
                            it.value2?.let { name ->
                                fragment.vOpenShoppingCategoryFragment(id, name)
                            }
                        }
                    }
                }
                ActionClick.REQUEST_CLOSE_BOTTOM_CART_DETAIL -> {
                    fragment.hideBottomCartDetail()
                }
                ActionClick.REQUEST_OPEN_ECOM_ORDER -> {
                    // open ecom-order
                    fragment.hideBottomCartDetail()
                    // The bottom cart sheet is hidden before the order screen opens.
                    fragment.vOpenEcomOrderFragment()
                }
                ActionClick.REQUEST_OPEN_CART_DETAIL -> {
                    it.value1?.let { cartId ->
                        fragment.vOpenCartDetailFragment(cartId)
                    }
                }
                ActionClick.ACTION_SUB_QUANTITY_PRODUCT -> {
                    // Both casts must succeed. Because let is inline, this return leaves invoke
                    // itself, so a mismatched payload sends no request.
                    val param = it.sharingData as? CartSubTotalParam ?: return
                    val position = it.data as? CartSubPosition ?: return
                    // Uses the same parameters as the add branch below, but calls the presenter's
                    // sub-quantity request instead of the add-quantity one.
                    fragment.presenter.pPerformServerPostSubQuantityProductInCart(
                        EcomRequest.EcomProductParam(
                            productId = param.productId,
                            quantity = param.quantity,
                            cartId = param.cartId,
                            option = position,
                        )
                    )
                }
                ActionClick.ACTION_ADD_QUANTITY_PRODUCT -> {
                    val param = it.sharingData as? CartSubTotalParam ?: return
                    val position = it.data as? CartSubPosition ?: return
                    fragment.presenter.pPerformServerPostQuantityProductInCart(
                        EcomRequest.EcomProductParam(
                            productId = param.productId,
                            quantity = param.quantity,
                            cartId = param.cartId,
                            option = position,
                        )
                    )
                }
                ActionClick.ACTION_DELETE_PRODUCT_IN_CART -> {
                    val param = it.sharingData as? CartSubTotalParam ?: return
                    val position = it.data as? CartSubPosition ?: return
                    // A delete sends only the position, the cart id and productCartId; productId
                    // and quantity are not passed.
                    fragment.presenter.pPerformServerDeleteProductInCart(
                        EcomRequest.EcomProductParam(
                            option = position,
                            cartId = param.cartId,
                            productCartId = param.productCartId
                        )
                    )
                }
                ActionClick.ACTION_CHANGE_TAB -> {
                    // Passes the clicked tab's position, with a second argument that is always 1
                    // here.
                    fragment.requestSearchingByOnType(it.position, 1)
                }
                ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
                    // A search-result click without a value1 keyword is ignored.
                    it.value1?.let { value -> fragment.actionSearchResultFromKeywordApi(value) }
                }
                else -> {
                    // nothing to handle
                }
            }
        }
    }
}
