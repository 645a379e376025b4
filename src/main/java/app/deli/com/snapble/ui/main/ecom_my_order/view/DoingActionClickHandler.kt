/*
 * Applies one adapter action to the fragment: invoke switches on the ActionClick, reads fields of
 * the CallBackData, and turns them into view visibility changes, navigation through the main
 * activity or presenter requests. The handler keeps no state; every effect goes through the
 * fragment, its view and its presenter.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubTotalParam
import app.deli.com.snapble.ui.main.ecom_my_order.custom.BottomEcomMyOrder
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class DoingActionClickHandler(
   private val callback: CallBackData?, private val action: ActionClick?,private val fragment: EcomMyOrderFragment
):()->Unit {
   override fun invoke() {
      // A null callback skips every branch, including the close actions that read no callback
      // fields.
      callback?.apply {
         when (action) {
            ActionClick.ACTION_CHANGE_TAB -> {
               fragment.apply {
                  // The clicked tab's position goes to requestSearchingByOnType, always with 1 as
                  // the second argument.
                  requestSearchingByOnType(position,1)
               }
            }
            ActionClick.ACTION_CLICK_MENU_ECOMMERCE -> {
               // type selects the menu action: 0 and 1 are fixed commands, and any other value is
               // used as the index of a category in the menu list.
               when(type){
                  // show the shopping container and hide the menu
                  0->{
                     fragment.apply {
                        view!!.findViewById<ConstraintLayout>(R.id.clShoppingContainer)?.toVisible()
                        view!!.findViewById<LinearLayout>(R.id.clMenuContainer)?.toGone()
                        view!!.findViewById<CustomIconChat>(R.id.icEcomMenu)?.apply {
                           changeIcon(TypeIconChat.IcEcomMenu.typeId, TypeBackgroundChat.TypeShadow.typeId,13)
                        }
                     }
                  }
                  // leave this screen
                  1->{
                     fragment.apply {
                        // Goes back through the MainActivity that validMainActivity hands to the
                        // block.
                        validMainActivity {
                           it.vGoBackEcomFragment()
                        }
                     }
                  }
                  else->{
                     fragment.apply {
                        // When value1 is present it becomes the current categoryId and page 1 of
                        // its sub-categories is requested; without it, only the menu selection
                        // below changes.
                        value1?.run {
                           categoryId = this
                           presenter.pPerformServerGetListSubCategories(EcomRequest.EcomParam(1, this))
                        }
                        // In the lambda, list[type] supplies the category name stored under
                        // KEY_CATEGORY_NAME, and item i is marked selected only when i equals
                        // type; e.g. with type 2, a call with i 2 sets selected true and a call
                        // with i 0 sets it false.
                        adapterMenu.onFilterMenu { i: Int, list: List<EcomCategoryData> ->
                           val str = list[type].name
                           updateCurrentData(EcomMyOrderFragment.KEY_CATEGORY_NAME, str)
                           list[i].selected = type == i
                        }
                        adapterMenu.notifyDataSetChanged()
                     }
                  }
               }
            }
            ActionClick.REQUEST_ITEM_SEARCH_RESULT -> {
               fragment.apply {
                  // Skipped when value1 is null; otherwise value1 drives the keyword search result
                  // action.
                  value1?.run { actionSearchResultFromKeywordApi(this) }
               }
            }
            ActionClick.REQUEST_OPEN_CART_DETAIL->{
               fragment.apply {
                  value1?.run {
                     vOpenCartDetailFragment(this)
                  }
               }
            }
            ActionClick.ACTION_DELETE_PRODUCT_IN_CART->{
               fragment.apply {
                  (sharingData as? CartSubTotalParam)?.let {sharing->
                     val pos= data as? CartSubPosition
                     pos?.let {position->
                        presenter.pPerformServerDeleteProductInCart(
                           EcomRequest.EcomProductParam(option = position,
                              cartId = sharing.cartId,productCartId = sharing.productCartId)
                        )
                     }

                  }
               }
            }
            ActionClick.ACTION_MY_ORDER_SELECT_ORDER->{
               fragment.apply {
                  value1?.apply {
                     presenter.pPerformServerGetOrderDetail(this)
                  }
               }
            }
            ActionClick.ACTION_CLOSE_BOTTOM_ECOM_MY_ORDER->{
               fragment.apply {
                  toggleInfoBottom(view!!.findViewById<BottomEcomMyOrder>(R.id.btmMyOrder),
                     view!!.findViewById<ConstraintLayout>(R.id.clMyOrder),false,300L)
               }
            }
            ActionClick.REQUEST_CLOSE_BOTTOM_CART_DETAIL->{
               fragment.hideBottomCartDetail()
            }
            else -> {}
         }
      }
   }
}
