/*
 * Forwards adapter click callbacks to the fragment: the clicked View is ignored and only the data
 * and action reach doingActionClick.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class BottomCartActionCallback(private val fragment: EcomMyOrderFragment):(View,CallBackData?,ActionClick)->Unit {
   override fun invoke(v: View, data: CallBackData?, action: ActionClick) {
      fragment.doingActionClick(data, action)
   }
}
