/*
 * A collapsible picker for one of three fixed audiences, shown as a header row with a toggle
 * button and a text, and a vertical list below it. Tapping the button or the text flips the button
 * by 180 degrees and either slides the list in from the top or hides it at once. Tapping a row
 * copies its value and icon into the header text and stores its index in selPos. It then rebinds
 * the list so that row is drawn in the second text color, and collapses the list. The outer view
 * and the inner adapter share selPos. Callers can set and read the choice through
 * setSelectPosition and selectPosition, and can lock or unlock the control with disableView and
 * enableView.
 */
package app.deli.com.snapble.ui.custom.post_share

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.adapter.CoreAdapter.CoreViewHolder
import app.deli.com.snapble.ui.main.fr_create_post.data.AudienceData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.item_layout_simple.view.*
import kotlinx.android.synthetic.main.view_create_post_audience.view.*

class ViewCreatePostAudience(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    // Index into audiences of the current choice. Nothing checks its range, so a value outside
    // 0..2 makes selectPosition and setSelectPosition throw IndexOutOfBoundsException.
    var selPos:Int = 0
    // Each entry's first argument equals its list index, so selPos, the adapter position and that
    // argument stay aligned.
    private val audiences = mutableListOf<AudienceData>().apply {
        add(AudienceData(0, resources.getString(R.string.lb_title_create_post_audience_universe_title_prefix), resources.getString(R.string.lb_title_create_post_audience_universe_prefix), R.drawable.ic_planet))
        add(AudienceData(1, resources.getString(R.string.lb_title_create_post_audience_ufo_title_prefix), resources.getString(R.string.lb_title_create_post_audience_ufo_prefix), R.drawable.ic_ufos))
        add(AudienceData(2, resources.getString(R.string.lb_title_create_post_audience_alien_title_prefix), resources.getString(R.string.lb_title_create_post_audience_alien_prefix), R.drawable.ic_alien))
    }

    init {
        // Inflation must come before initView, because initView reaches the child views that only
        // exist once the layout is inflated.
        inflate(context, R.layout.view_create_post_audience, this)
        initView()
    }

    private fun initView(){
        btnShowHideAudience?.setOnClickListener { animateListAudienceView(it) }
        tvCrePosAudContent?.setOnClickListener { animateListAudienceView(btnShowHideAudience) }
        rcvAudContent?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter gets this same list, so the rows and the header index identical entries.
            adapter = AudienceAdapter(audiences)
        }
    }

    // rotationBy is relative, so the arrow stays in step with the list only if every open and
    // close passes through here or disableView. Only opening is animated. Closing hides the list
    // immediately.
    private fun animateListAudienceView(view: View){
        view.animate().rotationBy(180f).start()
        if(rcvAudContent.visibility == View.GONE){
            val slide = Slide(Gravity.TOP).apply {
                duration = 600
                addTarget(rcvAudContent)
                interpolator = DecelerateInterpolator()
            }
            // The transition has to start before the visibility change so that it captures the
            // change from GONE to VISIBLE and animates it.
            TransitionManager.beginDelayedTransition(this, slide)
            rcvAudContent.toVisible()
        }
        else rcvAudContent.toGone()
    }

    fun disableView(){
        // The button is rotated back only when the list is open, so the arrow returns to its
        // collapsed direction as the list is hidden.
        if(rcvAudContent?.visibility == View.VISIBLE) btnShowHideAudience?.animate()?.rotationBy(180f)?.start()
        rcvAudContent?.toGone()
        btnShowHideAudience?.toInvisible()
        btnShowHideAudience?.isClickable = false
        tvCrePosAudContent?.isClickable = false
        tvCrePosAudTitle?.setTextColor(context.getColor(R.color.second_text_color))
        tvCrePosAudContent?.setTextColor(context.getColor(R.color.second_text_color))
    }

    fun enableView(){
        btnShowHideAudience?.toVisible()
        tvCrePosAudTitle?.setTextColor(context.getColor(R.color.branding_2_color))
        tvCrePosAudContent?.setTextColor(context.getColor(R.color.branding_2_color))
        btnShowHideAudience.isClickable = true
        tvCrePosAudContent?.isClickable = true
    }

    private fun updateView(data: AudienceData){
        tvCrePosAudContent?.text = data.value
        tvCrePosAudContent?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, data.icon), null, null, null)
    }

    // Unlike a row click, this does not collapse the list. pos must be in 0..2.
    fun setSelectPosition(pos: Int){ selPos = pos
        updateView(audiences[pos]) ; rcvAudContent?.adapter?.notifyDataSetChanged()
    }

    val selectPosition: AudienceData get() = audiences[selPos]

    // Rows show the title field, while the header shows the value field of the same entry.
    inner class AudienceHolder(view: View) : CoreViewHolder(view){
        fun bindData(data: AudienceData){
            itemView.tvSimpleText?.text = data.tilte
            itemView.tvSimpleText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(itemView.context, data.icon), null, null, null)
        }
    }

    inner class AudienceAdapter(private val audiences: List<AudienceData>) : CoreAdapter(){
        override fun getItemCount(): Int = audiences.size
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): CoreViewHolder =
            AudienceHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_layout_simple, parent, false))

        /**
         * Both branches set a color because recycled row views keep whatever color they were last
         * given.
         */
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as AudienceHolder).bindData(audiences[position])
            if(position == selPos){
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setTextColor(
                    ContextCompat.getColor(context, R.color.second_text_color)
                )

            }else{
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setTextColor(
                    ContextCompat.getColor(context, R.color.branding_2_color)
                )
            }
            // The listener captures the bound position. This is valid because the list never
            // changes size or order.
            holder.itemView.setOnClickListener {
                updateView(audiences[position])
                selPos = position
                // This rebinds all three rows so that both the old and the new choice are
                // recolored.
                notifyDataSetChanged()
                // A row can only be clicked while the list is visible, so this call takes the else
                // branch: it hides the list and flips the arrow back.
                animateListAudienceView(btnShowHideAudience)
            }
        }

    }
}
