/*
 * A compound view that draws a row of six explore-filter tabs and highlights one of them. Each tab
 * pairs a background view (vEvent, vChallenge and so on) with an icon view (ctvEvent and so on).
 * At construction the view inflates its layout and reads a starting type from its XML attributes.
 * It then calls onDisableCLick on every icon view and applies the starting type through
 * changeTypeFilter. Callers wire taps per tab with onFilterClick, which never calls
 * changeTypeFilter, so moving the highlight after a tap is the caller's job.
 */
package app.deli.com.snapble.ui.main.explore.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.custom_filter_item_explore_by_type.view.*

class CustomFilterExplore(context: Context, attrs: AttributeSet) : CustomView(context, attrs)  {

    // These integer codes are what the XML attribute, changeTypeFilter and onFilterClick all
    // compare against, so renumbering an entry changes which tab a given XML value or caller
    // position refers to.
    enum class TypeFilterExplore(val type: Int) {
        EVENT(0),
        CHALLENGE(1),
        PROMOTION(2),
        NEARBY(3),
        MERCHANT(4),
        SHOPPING(5)
    }

    init {
        // Inflation has to come first, because every synthetic vX and ctvX reference below looks
        // up a child of this view. Passing this as the parent attaches the inflated layout under
        // it.
        FrameLayout.inflate(context, R.layout.custom_filter_item_explore_by_type, this)

        // With defStyleAttr and defStyleRes both 0, only attributes from the XML tag and the theme
        // feed the array.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomFilterExplore, 0, 0)

        // When the attribute is absent this yields 0, which is EVENT, so an undeclared type starts
        // with the Event tab highlighted.
        val typeIconExplore = array.getInteger(0, 0)

        // All six icon views get onDisableCLick before the initial state is applied and before any
        // background view is wired to them.
        ctvEvent.onDisableCLick()
        ctvChallenge.onDisableCLick()
        ctvPromotion.onDisableCLick()
        ctvNearby.onDisableCLick()
        ctvMerchant.onDisableCLick()
        ctvEcommerce.onDisableCLick()

        // vEcommerce is switched to visible only inside the testingMode block; otherwise it keeps
        // the layout's visibility, though changeTypeFilter and onFilterClick still act on it
        // either way.
        AppConstants.testingMode {
            vEcommerce.toVisible()
        }

        // The value was already copied out of the array, so applying it here and recycling
        // afterwards keeps the array unused once recycled.
        changeTypeFilter(typeIconExplore)
        array.recycle()
    }

    // Every branch writes all six backgrounds and all six icons: the matching tab gets the
    // selected drawable and its On icon, and the other five get unselected and Off. Because each
    // call overwrites every tab, no earlier state lingers. For example, changeTypeFilter(3) marks
    // vNearby selected and gives ctvNearby IcNearbyOn, leaving the rest off. The safe calls skip
    // any child view that is not found.
    fun changeTypeFilter(type: Int) {
        when {
            type == TypeFilterExplore.CHALLENGE.type -> {
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_selected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOff.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOn.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOff.type)
            }
            type == TypeFilterExplore.PROMOTION.type -> {
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_selected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOff.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOff.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOn.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOff.type)
            }
            type == TypeFilterExplore.NEARBY.type -> {
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_selected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOff.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOff.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOn.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOff.type)
            }
            type == TypeFilterExplore.MERCHANT.type -> {
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_selected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOff.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOff.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOn.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOff.type)
            }
            type == TypeFilterExplore.SHOPPING.type -> {
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_selected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOff.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOff.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOn.type)
            }
            else -> {
                // This else branch is EVENT's case and also the fallback. Any value other than 1
                // to 5, including 0, negatives and out-of-range numbers, highlights the Event tab.
                vEvent?.setBackgroundResource(R.drawable.ic_menu_explore_selected)
                vChallenge?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vPromotion?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vNearby?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vMerchant?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)
                vEcommerce?.setBackgroundResource(R.drawable.ic_menu_explore_unselected)

                ctvEvent?.changeTypeIcon(TypeIconExplore.IcEventOn.type)
                ctvChallenge?.changeTypeIcon(TypeIconExplore.IcChallengeOff.type)
                ctvPromotion?.changeTypeIcon(TypeIconExplore.IcPromotionOff.type)
                ctvNearby?.changeTypeIcon(TypeIconExplore.IcNearbyOff.type)
                ctvMerchant?.changeTypeIcon(TypeIconExplore.IcMerchantOff.type)
                ctvEcommerce?.changeTypeIcon(TypeIconExplore.IcEcomOff.type)
            }
        }
    }

    // This sets the click listener of the single background view chosen by position, so wiring all
    // six tabs takes six calls. A position outside 0 to 5 matches no branch and does nothing.
    // Calling it again for the same position replaces the previous listener and its callback,
    // since a view holds one click listener.
    fun onFilterClick(position: Int, callback: () -> Unit) {
        when (position) {
            TypeFilterExplore.EVENT.type -> {
                vEvent?.setOnClickListener {
                    // performClick runs ctvEvent's own click listener, if one is set, before the
                    // caller's callback fires. The highlight is left as it is.
                    ctvEvent?.performClick()
                    callback.invoke()
                }
            }
            TypeFilterExplore.CHALLENGE.type -> {
                // This works the same way as the Event branch, forwarding the tap on vChallenge to
                // ctvChallenge and then running the callback.
                vChallenge?.setOnClickListener {
                    ctvChallenge?.performClick()
                    callback.invoke()
                }
            }
            TypeFilterExplore.PROMOTION.type -> {
                vPromotion?.setOnClickListener {
                    ctvPromotion.performClick()
                    callback.invoke()
                }
            }
            TypeFilterExplore.NEARBY.type -> {
                // The Nearby tab follows the same forward-then-callback order as the others.
                vNearby?.setOnClickListener {
                    ctvNearby?.performClick()
                    callback.invoke()
                }
            }
            TypeFilterExplore.MERCHANT.type -> {
                vMerchant?.setOnClickListener {
                    ctvMerchant.performClick()
                    callback.invoke()
                }
            }
            TypeFilterExplore.SHOPPING.type -> {
                // This listener is attached whether or not testing mode made vEcommerce visible.
                vEcommerce?.setOnClickListener {
                    ctvEcommerce.performClick()
                    callback.invoke()
                }
            }
        }
    }

    // The body is empty, so a hideAllViews call through CustomView changes nothing in this view.
    override fun hideAllViews() {
    }
}
