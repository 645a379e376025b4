/*
 * Shows a collapsible picker for how local media is grouped: no grouping, albums, day, month or
 * year. The layout is inflated in init, and then initView wires the arrow button and the label so
 * that both toggle the option list, and attaches the inner adapter over audiences. Tapping a row
 * updates the label and selPos, calls listener with REQUEST_LOCAL_MEDIA_CHANGE_FILTER, repaints
 * the highlight and collapses the list. initCallbackChangedFilter must run before any row tap,
 * because listener is lateinit.
 */
package app.deli.com.snapble.ui.custom.local_media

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
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.fr_create_post.data.AudienceData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ViewOptionFilterGroup(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * The current filter. Its type is compared with each row position to choose the highlight
     * colour, so the order of audiences must follow the type numbers.
     */
    private var selPos: TypeFilterLocalMedia = TypeFilterLocalMedia.FilterNone

    /**
     * Reading this before initCallbackChangedFilter sets it throws
     * UninitializedPropertyAccessException, and that would happen on the first row tap.
     */
    lateinit var listener: ((View, CallBackData, ActionClick) -> Unit)

    /**
     * One row per filter. Index 0 is the default that reset shows, rows display tilte, and the
     * label displays value.
     */
    private val audiences: MutableList<AudienceData> = mutableListOf(
        AudienceData(
            TypeFilterLocalMedia.FilterNone.type,
            resources.getString(R.string.lb_galleries),
            resources.getString(R.string.lb_galleries),
            R.drawable.ic_planet
        ),
        AudienceData(
            TypeFilterLocalMedia.FilterViaGroup.type,
            resources.getString(R.string.lb_albums),
            resources.getString(R.string.lb_albums),
            R.drawable.ic_planet
        ),
        AudienceData(
            TypeFilterLocalMedia.FilterViaDay.type,
            resources.getString(R.string.lb_title_group_media_day),
            resources.getString(R.string.lb_title_group_media_day),
            R.drawable.ic_planet
        ),
        AudienceData(
            TypeFilterLocalMedia.FilterViaMonth.type,
            resources.getString(R.string.lb_title_group_media_month),
            resources.getString(R.string.lb_title_group_media_month),
            R.drawable.ic_ufos
        ),
        AudienceData(
            TypeFilterLocalMedia.FilterViaYear.type,
            resources.getString(R.string.lb_title_group_media_year),
            resources.getString(R.string.lb_title_group_media_year),
            R.drawable.ic_alien
        ),
    )

    init {
        // The layout must be attached to this view before initView, or every findViewById there
        // would return null.
        inflate(context, R.layout.view_filter_group_media, this)
        initView()
    }


    private fun initView() {
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.setOnClickListener {
            animateListViewMode(it)
        }

        // Tapping the label also toggles the list, and it rotates the arrow button rather than the
        // label itself.
        findViewById<AppCompatTextView>(R.id.tvFilterContent)?.setOnClickListener {
            animateListViewMode(findViewById<AppCompatImageView>(R.id.btnShowHideViewMode))
        }
        findViewById<RecyclerView>(R.id.rcvViewModeContent)?.let {
            with(it) {
                setRecycledViewPool(it.recycledViewPool)

                layoutManager = LinearLayoutManager(
                    it.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // The adapter holds the same audiences list instance.
                adapter = AudienceAdapter(audiences)
            }
        }
    }

    /**
     * Each call turns the arrow by another 180 degrees, so it flips between two orientations. Only
     * expanding is animated, and collapsing happens at once. Any visibility other than GONE,
     * including INVISIBLE, takes the collapse branch.
     */
    private fun animateListViewMode(view: View) {
        view.animate()
            .rotationBy(180f)
            .start()
        val isShow = findViewById<RecyclerView>(R.id.rcvViewModeContent).visibility == View.GONE

        if (isShow) {
            val transition: Transition = Slide(Gravity.TOP).apply {
                setDuration(300)
                addTarget(findViewById<RecyclerView>(R.id.rcvViewModeContent))

                setInterpolator(DecelerateInterpolator())
            }

            // This must come before the visibility change so that the slide transition captures it
            // and animates it.
            TransitionManager.beginDelayedTransition(this, transition)

            findViewById<RecyclerView>(R.id.rcvViewModeContent).toVisible()
        } else {
            findViewById<RecyclerView>(R.id.rcvViewModeContent).toGone()
        }
    }

    fun initCallbackChangedFilter(mListener: (View, CallBackData, ActionClick) -> Unit) {
        listener = mListener
    }


    /**
     * Returns the selection to the first entry and runs initView again, which sets a new adapter
     * so the row highlight is drawn afresh.
     */
    fun reset() {
        selPos = TypeFilterLocalMedia.FilterNone
        updateView(audiences[0])
        initView()
    }

    private fun updateView(data: AudienceData) {
        // This lookup is not null-safe, so the layout must contain tvFilterContent.
        findViewById<AppCompatTextView>(R.id.tvFilterContent).text = data.value
    }

    /**
     * An inner class, so it reads and writes the outer selPos, listener and context directly.
     */
    inner class AudienceAdapter(private val audiences: MutableList<AudienceData>) :
        CoreAdapter() {
        override fun getItemCount(): Int = audiences.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return AudienceHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_simple, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            // The cast cannot fail, because onCreateViewHolder only ever creates AudienceHolder.
            val audienceHolder = holder as AudienceHolder

            audienceHolder.bindData(audiences[position])

            // For example, if selPos.type is 2, row 2 gets second_text_color and every other row
            // gets cl50.
            if (position == selPos.type) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.cl50))
            }

            // The click handler captures position at bind time. Steps run in order: label,
            // selection, listener, repaint, then collapse, which also rotates the arrow back.
            holder.itemView.setOnClickListener {
                updateView(audiences[position])
                selPos = TypeFilterLocalMedia.getCurrentTypeFilter(position)
                listener(
                    it, CallBackData(
                        sharingData = selPos
                    ), ActionClick.REQUEST_LOCAL_MEDIA_CHANGE_FILTER
                )

                notifyDataSetChanged()
                animateListViewMode(findViewById<AppCompatImageView>(R.id.btnShowHideViewMode))
            }
        }
    }

    inner class AudienceHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
        /**
         * Sets the row text from tilte and clears all four compound drawables on the text view.
         */
        fun bindData(data: AudienceData) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.let {
                it.text = data.tilte
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

}
