/*
 * A collapsible picker for choosing how local media is grouped: the header text and the arrow
 * button both open or close a vertical list of five filter options. Tapping an option writes its
 * label into the header, stores the matching filter in selPos, reports it through listener,
 * re-binds the rows so only the chosen one is tinted, and collapses the list again.
 * initCallbackChangedFilter must be called before any option is tapped, and reset returns the
 * picker to the first option.
 */
package app.deli.com.snapble.ui.custom.new_local_media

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
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.fr_create_post.data.AudienceData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ViewOptionFilterGroup(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Currently chosen filter; each row compares its position with this filter's type to decide
     * whether it is highlighted.
     */
    private var selPos: NewTypeFilterLocalMedia = NewTypeFilterLocalMedia.FilterNone
    /**
     * Option rows in display order; because highlighting matches a row's position against
     * selPos.type, this order has to line up with the type values of the filters listed here.
     */
    private val audiences =
        listOf(
            AudienceData(
                NewTypeFilterLocalMedia.FilterNone.type,
                resources.getString(R.string.lb_galleries),
                resources.getString(R.string.lb_galleries),
                R.drawable.ic_planet
            ),
            AudienceData(
                NewTypeFilterLocalMedia.FilterViaGroup.type,
                resources.getString(R.string.lb_albums),
                resources.getString(R.string.lb_albums),
                R.drawable.ic_planet
            ),
            AudienceData(
                NewTypeFilterLocalMedia.FilterViaDay.type,
                resources.getString(R.string.lb_title_group_media_day),
                resources.getString(R.string.lb_title_group_media_day),
                R.drawable.ic_planet
            ),
            AudienceData(
                NewTypeFilterLocalMedia.FilterViaMonth.type,
                resources.getString(R.string.lb_title_group_media_month),
                resources.getString(R.string.lb_title_group_media_month),
                R.drawable.ic_ufos
            ),
            AudienceData(
                NewTypeFilterLocalMedia.FilterViaYear.type,
                resources.getString(R.string.lb_title_group_media_year),
                resources.getString(R.string.lb_title_group_media_year),
                R.drawable.ic_alien
            )
        ).toMutableList()

    init {
        // Inflates into this FrameLayout itself, so the findViewById calls below search the
        // inflated layout.
        inflate(context, R.layout.view_filter_group_media, this)
        initView()
    }

    /**
     * The header text passes the arrow button to animateListViewMode, so the rotation always lands
     * on the arrow whichever view was tapped. Setting a new adapter re-binds every row, which
     * reset relies on to redraw the highlight.
     */
    private fun initView() {
        findViewById<AppCompatImageView>(R.id.btnShowHideViewMode)?.setOnClickListener {
            animateListViewMode(it)
        }
        findViewById<AppCompatTextView>(R.id.tvFilterContent)?.setOnClickListener {
            animateListViewMode(findViewById(R.id.btnShowHideViewMode))
        }
        findViewById<RecyclerView>(R.id.rcvViewModeContent)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AudienceAdapter(audiences = audiences)
        }
    }

    /**
     * Rotating by 180 degrees on every call flips the arrow between its open and closed look
     * without storing its angle. Opening slides the list down from the top over 300 ms with a
     * decelerating curve; closing hides it at once with no transition.
     */
    private fun animateListViewMode(view: View) {
        view.animate().rotationBy(180f).start()
        if (findViewById<RecyclerView>(R.id.rcvViewModeContent).visibility == View.GONE) {
            val transition = Slide(Gravity.TOP).apply {
                setDuration(300)
                addTarget(findViewById<RecyclerView>(R.id.rcvViewModeContent))
                setInterpolator(DecelerateInterpolator())
            }
            TransitionManager.beginDelayedTransition(this, transition)
            findViewById<RecyclerView>(R.id.rcvViewModeContent).toVisible()

        } else {
            findViewById<RecyclerView>(R.id.rcvViewModeContent).toGone()


        }
    }

    /**
     * Must be set through initCallbackChangedFilter before a row is tapped; as a lateinit
     * property, reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (item: View, data: CallBackData?, action: ActionClick) -> Unit
    fun initCallbackChangedFilter(mListener: (item: View, data: CallBackData?, action: ActionClick) -> Unit) {
        listener = mListener
    }

    /**
     * Puts the header back to the first option's label and rebuilds the adapter so rows re-bind
     * with FilterNone highlighted. The list's visibility and the arrow's rotation are left as they
     * are, and listener is not invoked.
     */
    fun reset() {
        selPos = NewTypeFilterLocalMedia.FilterNone
        updateView(audiences[0])
        initView()
    }

    private fun updateView(data: AudienceData) {
        findViewById<AppCompatTextView>(R.id.tvFilterContent).text = data.value
    }

    /**
     * Shows only the option title and clears any compound drawables, so a recycled row never keeps
     * an icon; the icon stored in each AudienceData is not drawn here.
     */
    inner class AudienceHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
        fun bindData(data: AudienceData) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.apply {
                text = data.tilte
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)


        }
    }

    inner class AudienceAdapter(
        val audiences: MutableList<AudienceData>
    ) :
        CoreAdapter() {
        override fun getItemCount(): Int = audiences.size
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as AudienceHolder).bindData(audiences[position])
            // Both branches set a colour so a recycled row never keeps an old tint. For example,
            // with selPos at FilterNone, the row whose position equals FilterNone.type gets
            // second_text_color and every other row gets cl50.
            if (position == selPos.type) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.apply {

                    setTextColor(
                        ContextCompat.getColor(
                            this@ViewOptionFilterGroup.context,
                            R.color.second_text_color
                        )
                    )
                }
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@ViewOptionFilterGroup.context,
                            R.color.cl50
                        )
                    )
                }
            }

            // Order matters: the header and selPos are updated before the callback, so the
            // listener receives the new filter. notifyDataSetChanged then re-tints all rows, and
            // animateListViewMode closes the list, because a row can only be tapped while the list
            // is open.
            holder.itemView.setOnClickListener {

                updateView(audiences[position])
                selPos = NewTypeFilterLocalMedia.getCurrentTypeFilter(position)
                listener.invoke(
                    it,
                    CallBackData(sharingData = selPos),
                    ActionClick.REQUEST_LOCAL_MEDIA_CHANGE_FILTER
                )
                notifyDataSetChanged()
                animateListViewMode(findViewById<AppCompatImageView>(R.id.btnShowHideViewMode))

            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return AudienceHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_simple, parent, false)
            )
        }
    }
}
