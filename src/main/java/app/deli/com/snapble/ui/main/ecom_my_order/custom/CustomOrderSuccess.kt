/*
 * An order-success panel that shows the order code and two buttons. Back uses the selected round
 * style with cl42 text, and view-order uses the plain round style with cl45 text. Each button
 * reports a click through the shared listener with its own ActionClick and an empty CallBackData.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore

class CustomOrderSuccess: FrameLayout {
    /**
     * This is the only constructor and it takes just a Context, so the panel is built in code
     * rather than from XML.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_bottom_order_success, this)
    }

    /**
     * Calling initData again overwrites the code text and replaces both click handlers.
     */
    fun initData(code: String, listener: (View, CallBackData, ActionClick) -> Unit) {
        this.findViewById<AppCompatTextView>(R.id.tvOrderCodeDetail)?.text = code
        this.findViewById<CustomButtonExplore>(R.id.btnBack)?.let {
            it.changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE_SELECTED.stateId)
            it.setText(it.resources.getString(R.string.lb_back))
            it.setTextColor(ContextCompat.getColor(it.context,R.color.cl42))
            // Inside the handler, it refers to the clicked view, which is the view passed to the
            // listener.
            it.setOnClickListener {
                listener(it, CallBackData(), ActionClick.ACTION_ORDER_SUCCESS_BACK)
            }
        }
        this.findViewById<CustomButtonExplore>(R.id.btnNext)?.let {
            it.changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId)
            it.setText(it.resources.getString(R.string.lb_view_order))
            it.setTextColor(ContextCompat.getColor(it.context,R.color.cl45))
            it.setOnClickListener {
                listener(it, CallBackData(), ActionClick.ACTION_ORDER_SUCCESS_NEXT)
            }
        }

    }

}
