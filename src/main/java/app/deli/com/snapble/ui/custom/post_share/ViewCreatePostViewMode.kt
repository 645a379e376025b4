/*
 * Presents a collapsible audience picker for post creation, which shows the chosen audience's text
 * and opens a list of the three choices below it. The init block inflates the layout and then
 * calls initView, which wires the toggle clicks and gives the list an AudienceAdapter. The outer
 * view and the inner adapter share selPos. The adapter reads it to colour the selected row, and a
 * row click writes it back, refreshes the rows and collapses the list. Callers can set or read the
 * selection with setSelectPosition and selectPosition, and can lock or unlock the control with
 * disableView and enableView.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.fr_create_post.data.AudienceData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ViewCreatePostViewMode(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    // prepare data
    private val audiences = mutableListOf(
        AudienceData(
            0,
            resources.getString(R.string.lb_title_create_post_viewmode_everybody_title_prefix),
            resources.getString(R.string.lb_title_create_post_viewmode_everybody_prefix),
            R.drawable.ic_planet
        ),
        AudienceData(
            1,
            resources.getString(R.string.lb_title_create_post_viewmode_follower_title_prefix),
            resources.getString(R.string.lb_title_create_post_viewmode_follower_prefix),
            R.drawable.ic_ufos
        ),
        AudienceData(
            2,
            resources.getString(R.string.lb_title_create_post_viewmode_offcomt_title_prefix),
            resources.getString(R.string.lb_title_create_post_viewmode_offcomt_prefix),
            R.drawable.ic_alien
        )
    )
    /**
     * Index into audiences shared with the adapter. It must stay in 0..2, or audiences[selPos]
     * throws IndexOutOfBoundsException.
     */
    var selPos = 0

    private fun initView() {
        // init click listener
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.setOnClickListener { view ->
            animateListViewMode(view)
        }
        // Tapping the content text toggles through the arrow button, so the arrow rotates instead
        // of the text.
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent)?.setOnClickListener { view ->
            animateListViewMode(findViewById(R.id.btnShowHideViewMode))
        }
        // init audience recycler view
        findViewById<RecyclerView>(R.id.rcvViewModeContent)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AudienceAdapter(audiences)
        }
    }

    /**
     * Each call rotates the arrow by a further 180 degrees, so the arrow's orientation tracks
     * whether the list is open only while every open and close goes through here or through
     * disableView.
     */
    private fun animateListViewMode(view: View) {
        view.animate().rotationBy(180f).start()
        // A GONE list means it is closed. Only opening is animated: a 600 ms slide from the top
        // that is scoped to the list. Closing hides it at once.
        if (findViewById<RecyclerView>(R.id.rcvViewModeContent).visibility == View.GONE) {
            val slideRight = Slide(Gravity.TOP)
            slideRight.apply {
                duration = 600
                addTarget(findViewById<RecyclerView>(R.id.rcvViewModeContent))
                interpolator = DecelerateInterpolator()
            }
            TransitionManager.beginDelayedTransition(
                this,
                slideRight
            )

            findViewById<RecyclerView>(R.id.rcvViewModeContent).toVisible()
        } else {
            findViewById<RecyclerView>(R.id.rcvViewModeContent).toGone()
        }
    }

    /**
     * Shows the audience's value string, not its title, which the list rows use.
     */
    private fun updateView(data: AudienceData) {
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent).text = data.value
    }

    /**
     * Repaints both the content text and every row, so the highlighted row follows the new index.
     */
    fun setSelectPosition(pos: Int) {
        this.selPos = pos
        updateView(audiences[selPos])
        findViewById<RecyclerView>(R.id.rcvViewModeContent)?.adapter?.notifyDataSetChanged()
    }

    val selectPosition: AudienceData get() = audiences[selPos]

    fun disableView() {
        // The arrow turns back only when the list is open, so that after collapsing it points the
        // closed way, matching what a later toggle expects.
        if (findViewById<RecyclerView>(R.id.rcvViewModeContent)?.visibility == View.VISIBLE)
            findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.animate()?.rotationBy(180f)?.start()
        findViewById<RecyclerView>(R.id.rcvViewModeContent)?.toGone()
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.toInvisible()
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.isClickable = false
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent)?.isClickable = false
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeTitle)?.setTextColor(
            context.getColor(
                R.color.second_text_color
            )
        )
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent)?.setTextColor(
            context.getColor(
                R.color.second_text_color
            )
        )
    }

    /**
     * Undoes disableView's colours and clickability, but leaves the list closed.
     */
    fun enableView() {
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeTitle)?.setTextColor(
            context.getColor(
                R.color.branding_2_color
            )
        )
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent)?.setTextColor(
            context.getColor(
                R.color.branding_2_color
            )
        )
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.isClickable = true
        findViewById<AppCompatTextView>(R.id.tvCrePosViewModeContent)?.isClickable = true
    }

    inner class AudienceAdapter(private val audiences: List<AudienceData>) :
        CoreAdapter() {
        override fun getItemCount(): Int {
            return audiences.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_layout_simple,
                parent, false
            )
            return AudienceHolder(view)
        }

        /**
         * Rows are recycled, so both branches must set a colour. The selected row gets
         * second_text_color and all others get branding_2_color.
         */
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            val audienceData = audiences[position]
            (holder as AudienceHolder).bindData(audienceData)
            // change color
            if(position == selPos) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setTextColor(ContextCompat.getColor(context, R.color.branding_2_color))
            }
            // set click listener
            holder.itemView.setOnClickListener {
                // show selected audience
                updateView(audiences[position])
                // The position is the one captured when the row was bound. Rebinding every row
                // then moves the highlight, and the toggle afterwards closes the list because it
                // is open.
                this@ViewCreatePostViewMode.selPos = position
                notifyDataSetChanged()
                // hide recycler view
                animateListViewMode(findViewById(R.id.btnShowHideViewMode))
            }
        }

    }

    // view for simple item layout
    inner class AudienceHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
        /**
         * Sets only the title and clears any compound drawable, so the AudienceData icon is not
         * shown in rows.
         */
        fun bindData(data: AudienceData) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.text = data.tilte
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * This init block comes after the property initializers, so audiences and selPos already exist
     * when initView builds the adapter. Moving it above them would leave audiences unset at that
     * point.
     */
    init {
        inflate(context, R.layout.view_create_post_view_mode, this)
        initView()
    }
}
