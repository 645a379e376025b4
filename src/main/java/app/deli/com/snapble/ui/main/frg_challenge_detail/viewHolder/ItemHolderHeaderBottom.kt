/*
 * Binds one filter tab in the challenge detail header. It sets the title, and shows a selected tab
 * with branding_2_color text and the vFilter indicator visible. An unselected tab gets
 * second_text_color text with the indicator invisible. Both branches set the color and the
 * indicator, so a recycled holder never keeps the state of the tab it showed before.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailBottomHeaderData
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ItemHolderHeaderBottom(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(data: ChallengeDetailBottomHeaderData) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgChalDelFilterTitle)
                ?.text = data.title
            if (data.isSelect) {
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelFilterTitle)?.setTextColor(
                    ContextCompat.getColor(context, R.color.branding_2_color)
                )
                findViewById<View>(R.id.vFilter)?.toVisible()
            } else {
                findViewById<AppCompatTextView>(R.id.tvFrgChalDelFilterTitle)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.second_text_color
                        )
                    )
                // INVISIBLE keeps the indicator's space in the layout, so the tab keeps the same
                // size whether it is selected or not.
                findViewById<View>(R.id.vFilter)?.toInvisible()
            }
        }

    }
}
