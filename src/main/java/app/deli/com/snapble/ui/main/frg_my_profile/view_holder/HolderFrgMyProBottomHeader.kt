/*
 * Binds one header item whose look depends on data.isSelect. A selected header gets the active
 * text style, elevation 1.8, a height of 45sdp and no top margin. An unselected header gets the
 * inactive style, a height of 35sdp and a top margin of default_padding. Its elevation drops the
 * further its position lies past select. The title line is rewritten on every bind in both cases.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProBotHeaderData

class HolderFrgMyProBottomHeader(v: View) : CoreAdapter.CoreViewHolder(v) {

    //region =================================================== FUNCTION

    fun onBindData(data: MyProBotHeaderData, position: Int, select: Int) {
        with(itemView) {
            if (data.isSelect) {
                elevation = 1.8f

                findViewById<AppCompatTextView>(R.id.tvMyProBottomHeaderTitle).setTextAppearance(R.style.Active_Text)

                // Both branches set topMargin and height because a recycled holder keeps whatever
                // the last bind left. Assigning layoutParams back makes the view lay out again
                // with the new values. The cast requires the current params to be
                // MarginLayoutParams.
                findViewById<ConstraintLayout>(R.id.ctMyProBottomHeader).layoutParams = (findViewById<ConstraintLayout>(R.id.ctMyProBottomHeader).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                    height = context.resources.getDimension(R.dimen._45sdp).toInt()
                }
            } else {

                findViewById<AppCompatTextView>(R.id.tvMyProBottomHeaderTitle).setTextAppearance(R.style.DeActive_Text)

                findViewById<ConstraintLayout>(R.id.ctMyProBottomHeader).layoutParams = (findViewById<ConstraintLayout>(R.id.ctMyProBottomHeader).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.resources.getDimension(R.dimen.default_padding).toInt()
                    height = context.resources.getDimension(R.dimen._35sdp).toInt()
                }

                // Headers further right of the selected one sit progressively lower
                elevation =
                    if (position > select) {
                        (1.8f - (position - select).toFloat() / 10 * 2)
                    } else {
                        // Worked example: with select 1 and position 3, the value is 1.8 - 2 / 10
                        // * 2 = 1.4. Any position at or before select keeps 1.8.
                        1.8f
                    }
            }

            // The title is set outside the if, so it follows data.title and data.number whatever
            // the selection state.
            findViewById<AppCompatTextView>(R.id.tvMyProBottomHeaderTitle).text = "${data.title} (${data.number}) "
        }
    }

    //endregion

}
