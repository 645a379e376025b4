/*
 * Renders one tab of the other-profile bottom header in one of two styles: a raised, taller
 * selected style or a flat, shorter unselected one. Each call of onBindData looks up the title and
 * container by id. It then rewrites their elevation, text style, top margin and height in both
 * branches, so a recycled holder keeps nothing from its last bind.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.data.OtherProfileBottomHeaderData

class HolderFrgOthProBottomHeader constructor(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * bind oherProfileHeaderData to view
     */
    fun onBindData(data : OtherProfileBottomHeaderData){
        // check condition to change view
        if (data.isSelect){
            itemView.elevation = 1.8F
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProBottomHeaderTitle).setTextAppearance(R.style.Active_Text)
            // The cast assumes the container's parent gives it margin-aware layout params. The
            // edited params are assigned back so that the new height and margin take effect.
            val params = itemView.findViewById<ConstraintLayout>(R.id.ctOthProBottomHeader).layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            params.height = (itemView.context.resources.getDimension(R.dimen._45sdp)).toInt()
            itemView.findViewById<ConstraintLayout>(R.id.ctOthProBottomHeader).layoutParams = params
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProBottomHeaderTitle).setTextAppearance(R.style.DeActive_Text)
            val params = itemView.findViewById<ConstraintLayout>(R.id.ctOthProBottomHeader).layoutParams as ViewGroup.MarginLayoutParams
            // Unselected tabs are pushed down by default_padding and shortened to 35sdp. The
            // selected tab, at 45sdp with no top margin, stands above them.
            params.topMargin = (itemView.context.resources.getDimension(R.dimen.default_padding)).toInt()
            params.height = (itemView.context.resources.getDimension(R.dimen._35sdp)).toInt()
            itemView.findViewById<ConstraintLayout>(R.id.ctOthProBottomHeader).layoutParams = params
            itemView.elevation = 0F
        }
        // Shows the title with its count in parentheses, so title "A" and number 12 give "A (12)
        // ", trailing space included.
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProBottomHeaderTitle).text = "${data.title} (${data.number}) "

    }
}
