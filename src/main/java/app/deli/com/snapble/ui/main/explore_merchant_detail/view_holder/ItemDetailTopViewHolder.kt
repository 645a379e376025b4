/*
 * Binds one merchant detail row: an icon, title and description shown only when the row has
 * content, an optional see-more link, and a row-wide click. Taps are reported through the passed
 * listener with an ActionClick code rather than handled here.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.MerchantTopData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemDetailTopViewHolder(view: View) : BaseMerchantTopViewHolder(view) {

    override fun bindDetailData(data: MerchantTopData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
        // Visibility is set in both branches because holders are recycled; a row that hid these
        // views for blank content must show them again when it is rebound with content.
        if (data.content.isNullOrBlank()) {
            showOrHideView(false)
        } else {
            showOrHideView(true)
        }

        if (data.seeMore.isNullOrBlank()) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSeeMore)?.toGone()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvSeeMore)?.text = data.seeMore
            itemView.findViewById<AppCompatTextView>(R.id.tvSeeMore)?.toVisible()
            // The see-more tap sends an empty CallBackData with REQUEST_OPEN_LIST_LOCATION,
            // carrying none of this row's data.
            itemView.findViewById<AppCompatTextView>(R.id.tvSeeMore)?.setOnClickListener {
                listener(itemView, CallBackData(), ActionClick.REQUEST_OPEN_LIST_LOCATION)
            }
        }

        // The colour is set before the icon type, and the title and text are written even when
        // their views were just hidden.
        itemView.findViewById<CustomIconExplore>(R.id.cieContainer)?.setColorIcon(R.color.cl42)
        itemView.findViewById<CustomIconExplore>(R.id.cieContainer)?.changeTypeIcon(data.icType)
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.title
        itemView.findViewById<AppCompatTextView>(R.id.tvDesc)?.text = data.content

        // The whole row reports content and type with ACTION_OPEN_MERCHANT_TOP; this listener is
        // set whether or not content is blank.
        itemView.setOnClickListener {
            listener(itemView, CallBackData(data.content, data.type), ActionClick.ACTION_OPEN_MERCHANT_TOP)
        }
    }

    private fun showOrHideView(isShow: Boolean) {
        if (isShow) {
            itemView.findViewById<CustomIconExplore>(R.id.cieContainer)?.toVisible()
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.toVisible()
            itemView.findViewById<AppCompatTextView>(R.id.tvDesc)?.toVisible()
        } else {
            itemView.findViewById<CustomIconExplore>(R.id.cieContainer)?.toGone()
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.toGone()
            itemView.findViewById<AppCompatTextView>(R.id.tvDesc)?.toGone()
        }
    }

}
