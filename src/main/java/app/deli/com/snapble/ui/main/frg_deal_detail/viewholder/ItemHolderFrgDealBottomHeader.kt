/*
 * Binds one tab-like header in the deal detail bottom section. It shows its title, and it marks
 * the selected header with the branding color and a visible indicator view. Unselected headers get
 * the secondary text color and a hidden indicator.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealHeaderBottomData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemHolderFrgDealBottomHeader(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Both branches set the color and the indicator, so a recycled header never keeps the look of
     * its previous selection state.
     */
    fun bindView(data: Any?) {
        itemView.run {
            (data as? DealHeaderBottomData)?.let {
                findViewById<AppCompatTextView>(R.id.tvFrgDealDBottomHeaderTitle)?.text = it.dealHeaderTitle
                if (it.isSelect) {
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDBottomHeaderTitle)?.setTextColor(ContextCompat.getColor(context, R.color.branding_2_color))
                    findViewById<View>(R.id.vFrgDealDBottomHeaderFilter)?.toVisible()
                } else {
                    // Gone rather than invisible, so the indicator takes no layout space when the
                    // header is not selected.
                    findViewById<AppCompatTextView>(R.id.tvFrgDealDBottomHeaderTitle)?.setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
                    findViewById<View>(R.id.vFrgDealDBottomHeaderFilter)?.toGone()
                }
            }
        }
    }

}
