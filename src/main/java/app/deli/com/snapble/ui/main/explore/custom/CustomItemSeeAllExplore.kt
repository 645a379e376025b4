/*
 * A compound row view inflates custom_item_see_all_explore and configures itself from two integer
 * styled attributes: the first picks the row kind and the second is kept as the icon code for the
 * bottom kind. changeTypeExplore sends the kind to one of three setups: a top spacer with clicks
 * off, an explore row with a localized title, or a bottom row with a coded icon. Callers can later
 * replace the title with setText and attach a callback with setOnClickListener. Each method looks
 * its children up by id on every call, so the layout must define all six ids used here.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomItemSeeAllExplore(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

    /**
     * Must be assigned before changeTypeExplore runs in init, because the BOTTOM branch reads it
     * instead of taking an argument.
     */
    private var typeIcBottom = 0

    init {
        // The layout has to be inflated first, since every findViewById below, including those
        // reached through changeTypeExplore, needs these children attached.
        inflate(context, R.layout.custom_item_see_all_explore, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomItemSeeAllExplore,
            0,
            0
        )

        // Values are read by index in the CustomItemSeeAllExplore styleable's declared order, and
        // an attribute left unset reads as 0.
        val typeIc = typedArray.getInteger(0, 0)
        typeIcBottom = typedArray.getInteger(1, 0)

        changeTypeExplore(typeIc)
        // Recycled only after both reads, because a TypedArray must not be read once recycled.
        typedArray.recycle()
    }

    /**
     * An id that matches none of the TypeItemSeeAllExplore ids leaves every view as it was. This
     * can also be called after construction to switch the row kind.
     */
    fun changeTypeExplore(type: Int) {
        when (type) {
            TypeItemSeeAllExplore.TOP.id -> {
                setItemTop()
            }
            TypeItemSeeAllExplore.TRENDING.id -> {
                setItemExplore(
                    TypeIconExplore.IcTrending.type,
                    TypeItemSeeAllExplore.TRENDING.title?.let { context?.getString(it) }
                )
            }
            TypeItemSeeAllExplore.THIS_WEEK.id -> {
                setItemExplore(
                    TypeIconExplore.IcCalendar.type,
                    TypeItemSeeAllExplore.THIS_WEEK.title?.let { context.getString(it) }
                )
            }
            TypeItemSeeAllExplore.NEARBY.id -> {
                setItemExplore(
                    TypeIconExplore.IcNearbyOn.type,
                    TypeItemSeeAllExplore.NEARBY.title?.let { context.getString(it) }
                )
            }
            TypeItemSeeAllExplore.FOLLOWING.id -> {
                setItemExplore(
                    TypeIconExplore.IcMerchantOn.type,
                    TypeItemSeeAllExplore.FOLLOWING.title?.let { context.getString(it) }
                )
            }
            TypeItemSeeAllExplore.BOTTOM.id -> {
                setItemBottom(typeIcBottom)
            }
        }
    }

    /**
     * Builds the label from lb_list_event_all plus the capitalized title. For example, "nearby"
     * becomes "<label> Nearby", since capitalize uppercases only the first character. It also
     * forces the text color to cl50.
     */
    fun setText(title: String) {
        findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cl50
            )
        )

        findViewById<AppCompatTextView>(R.id.tvTitle).text =
            if(title == ObjectTypeExploreData.NEARBY.objectType) {
                context.resources.getString(R.string.lb_list_event_all) + " ${title.capitalize()}"
            }else{
                context.resources.getString(R.string.lb_list_event_all) + " ${title.capitalize()}" + ""
            }
    }

    /**
     * Only vSupporter2 stays visible here. Clicks on clContainer are turned off, although a later
     * setOnClickListener call turns them back on.
     */
    private fun setItemTop() {
        disableClick()
        findViewById<CustomIconExplore>(R.id.cieChild).toGone()
        findViewById<AppCompatTextView>(R.id.tvTitle).toGone()
        findViewById<CustomIconExplore>(R.id.cieArrow).toGone()
        findViewById<View>(R.id.vSupporter1).toGone()
        findViewById<View>(R.id.vSupporter2).toVisible()
    }

    private fun disableClick() {
        findViewById<ConstraintLayout>(R.id.clContainer).isClickable = false
    }

    private fun enableClick() {
        findViewById<ConstraintLayout>(R.id.clContainer).isClickable = true

    }

    /**
     * The listener goes on the inner clContainer, not on this view. Android's
     * View.setOnClickListener also makes that container clickable again, which undoes disableClick
     * from the top setup.
     */
    fun setOnClickListener(callback: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clContainer).setOnClickListener {
            callback()
        }
    }

    /**
     * Codes 0 to 5 map to the event, challenge, promo, location, merchant and ecom cart blue
     * icons, so 3 gives IcLocationBlue. Any other code keeps the current icon but still tints it
     * and shows the views.
     */
    fun setItemBottom(typeIc: Int) {
        when (typeIc) {
            0 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcEventBlue.type)
            }
            1 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcChallengeBlue.type)
            }
            2 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcPromoBlue.type)
            }
            3 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcLocationBlue.type)
            }
            4 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcMerchantBlue.type)
            }
            5 -> {
                findViewById<CustomIconExplore>(R.id.cieChild)
                    .changeTypeIcon(TypeIconExplore.IcEcomCartBlue.type)
            }
        }

        // Both icons are tinted cl50 after the icon change, whereas setItemExplore tints only
        // cieChild, with cl42, and does so before changing the icon.
        findViewById<CustomIconExplore>(R.id.cieChild)
            .setColorIcon(
                R.color.cl50
            )

        findViewById<CustomIconExplore>(R.id.cieArrow)
            .setColorIcon(
                R.color.cl50
            )

        // vSupporter1 is not touched here or in setItemExplore, so only setItemTop and
        // hideAllViews change it.
        findViewById<CustomIconExplore>(R.id.cieChild).toVisible()
        findViewById<AppCompatTextView>(R.id.tvTitle).toVisible()
        findViewById<CustomIconExplore>(R.id.cieArrow).toVisible()
        findViewById<View>(R.id.vSupporter2).toGone()
    }

    /**
     * A null title, which comes from an enum entry whose title is null, clears the text.
     */
    private fun setItemExplore(typeIc: Int, title: String?) {
        findViewById<CustomIconExplore>(R.id.cieChild)
            .setColorIcon(
                R.color.cl42
            )

        findViewById<CustomIconExplore>(R.id.cieChild)
            .changeTypeIcon(typeIc)

        findViewById<AppCompatTextView>(R.id.tvTitle).text = title

        findViewById<CustomIconExplore>(R.id.cieChild).toVisible()
        findViewById<AppCompatTextView>(R.id.tvTitle).toVisible()
        findViewById<CustomIconExplore>(R.id.cieArrow).toVisible()
        findViewById<View>(R.id.vSupporter2).toVisible()
    }

    /**
     * This hides all five children but leaves clContainer's clickability and listener unchanged.
     */
    override fun hideAllViews() {
        findViewById<CustomIconExplore>(R.id.cieChild).toGone()
        findViewById<AppCompatTextView>(R.id.tvTitle).toGone()
        findViewById<CustomIconExplore>(R.id.cieArrow).toGone()
        findViewById<View>(R.id.vSupporter1).toGone()
        findViewById<View>(R.id.vSupporter2).toGone()
    }
}
