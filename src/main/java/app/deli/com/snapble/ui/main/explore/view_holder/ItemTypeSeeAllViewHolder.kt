/*
 * Binds the "see all" row of an explore list to one object kind and sets what its four slots (top,
 * first, second, bottom) show and report when tapped. bindSeeAllData branches on the object id.
 * EVENT, PROMOTION and MERCHANT hide the empty placeholder, label the slots through
 * changeTypeSeeAll and wire all four slots through handleOnClick. CHALLENGE, NEARBY and SHOPPING
 * show the placeholder with an icon and message instead, and call hideAllViews on the top and
 * first slots. Every branch sets a listener on all four slots, so none from a previous bind of a
 * recycled holder survives.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.CustomItemSeeAllExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeItemSeeAllExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * Row holder whose only override is the see-all binding; the placeholder helpers below act on its
 * itemView.
 */
class ItemTypeSeeAllViewHolder(
    view: View
) : BaseListByTypeViewHolder(view) {
    /**
     * objType is the caller's title text and goes on the bottom slot in every branch. The callback
     * receives the row view, a CallBackData holding objId and the slot's filter, and an
     * ActionClick naming the slot tapped.
     */
    override fun bindSeeAllData(
        objId: Int,
        objType: String,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Inside this block, findViewById and resources resolve against itemView, and each `this`
        // passed to the helpers or to the callback is itemView itself.
        with(itemView) {
            // There is no else branch, so an objId matching none of these leaves the row exactly
            // as the previous bind left it, listeners included.
            when (objId) {
                // Slots read trending, this week and nearby. Taps report Trending, Calendar,
                // Nearby and All, so the "this week" slot sends FilterTypeCalendar.
                ObjectTypeExploreData.EVENT.objectId -> {
                    hideEmptyView()
                    changeTypeSeeAll(
                        this,
                        TypeItemSeeAllExplore.TRENDING.id,
                        TypeItemSeeAllExplore.THIS_WEEK.id,
                        TypeItemSeeAllExplore.NEARBY.id,
                        ObjectTypeExploreData.EVENT.objectId, objType
                    )
                    handleOnClick(
                        this,
                        ObjectTypeExploreData.EVENT.objectId,
                        TypeExploreClick.FilterTypeTrending,
                        TypeExploreClick.FilterTypeCalendar,
                        TypeExploreClick.FilterTypeNearby,
                        TypeExploreClick.FilterTypeAll,
                        onClickItemWithCallback
                    )
                }
                // An empty state. The placeholder shows the large challenge icon and message, yet
                // handleOnClick still attaches the event-style filters to all four slots,
                // including the two on which hideAllViews was called.
                ObjectTypeExploreData.CHALLENGE.objectId -> {
                    showEmptyView(TypeIconExplore.IcChallengeLarge.type, resources.getString(R.string.lb_interested_challenge))
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).hideAllViews()
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).hideAllViews()
                    // The second slot stays in use and is switched to the TOP type.
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).changeTypeExplore(TypeItemSeeAllExplore.TOP.id)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setItemBottom(ObjectTypeExploreData.CHALLENGE.objectId)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setText(objType)
                    handleOnClick(
                        this,
                        ObjectTypeExploreData.CHALLENGE.objectId,
                        TypeExploreClick.FilterTypeTrending,
                        TypeExploreClick.FilterTypeCalendar,
                        TypeExploreClick.FilterTypeNearby,
                        TypeExploreClick.FilterTypeAll,
                        onClickItemWithCallback
                    )
                }
                // Same slot labels and click filters as EVENT. Only the object id passed on
                // differs.
                ObjectTypeExploreData.PROMOTION.objectId -> {
                    hideEmptyView()
                    changeTypeSeeAll(
                        this,
                        TypeItemSeeAllExplore.TRENDING.id,
                        TypeItemSeeAllExplore.THIS_WEEK.id,
                        TypeItemSeeAllExplore.NEARBY.id,
                        ObjectTypeExploreData.PROMOTION.objectId, objType
                    )
                    handleOnClick(
                        this,
                        ObjectTypeExploreData.PROMOTION.objectId,
                        TypeExploreClick.FilterTypeTrending,
                        TypeExploreClick.FilterTypeCalendar,
                        TypeExploreClick.FilterTypeNearby,
                        TypeExploreClick.FilterTypeAll,
                        onClickItemWithCallback
                    )
                }
                // The placeholder ends up visible with the nearby icon and message, since
                // showEmptyView runs right after hideEmptyView.
                ObjectTypeExploreData.NEARBY.objectId -> {
                    hideEmptyView()
                    showEmptyView(TypeIconExplore.IcNearbyLarge.type, resources.getString(R.string.lb_interested_nearby))
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).hideAllViews()
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).hideAllViews()
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).changeTypeExplore(TypeItemSeeAllExplore.TOP.id)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setItemBottom(ObjectTypeExploreData.NEARBY.objectId)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setText(objType)
                    // Only the bottom slot gets a listener here. The top, first and second slots
                    // have any listener from an earlier bind of this holder cleared.
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).setOnClickListener { }
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).setOnClickListener { }
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).setOnClickListener { }
                    // Tapping the bottom slot reports CallBackData(type = NEARBY id, data =
                    // FilterTypeAll) with REQUEST_ITEM_BOT_CLICK.
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setOnClickListener {
                        onClickItemWithCallback(
                            this,
                            CallBackData(type = objId, data = TypeExploreClick.FilterTypeAll),
                            ActionClick.REQUEST_ITEM_BOT_CLICK
                        )
                    }
                }
                // Merchant slots read top, following and nearby. Passing null for the top filter
                // means a top tap sends CallBackData(type = MERCHANT id, data = null) with
                // REQUEST_ITEM_TOP_CLICK.
                ObjectTypeExploreData.MERCHANT.objectId -> {
                    hideEmptyView()
                    changeTypeSeeAll(
                        this,
                        TypeItemSeeAllExplore.TOP.id,
                        TypeItemSeeAllExplore.FOLLOWING.id,
                        TypeItemSeeAllExplore.NEARBY.id,
                        ObjectTypeExploreData.MERCHANT.objectId, objType
                    )
                    handleOnClick(
                        this,
                        objId,
                        null,
                        TypeExploreClick.FilterTypeFollowing,
                        TypeExploreClick.FilterTypeNearby,
                        TypeExploreClick.FilterTypeAll,
                        onClickItemWithCallback
                    )
                }
                // Same layout as NEARBY but with the cart icon and empty-cart message. No
                // hideEmptyView call precedes it, because the placeholder is shown anyway.
                ObjectTypeExploreData.SHOPPING.objectId -> {
                    showEmptyView(TypeIconExplore.IcEcomCartLarge.type, resources.getString(R.string.lb_empty_cart))
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).hideAllViews()
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).hideAllViews()
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).changeTypeExplore(TypeItemSeeAllExplore.TOP.id)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setItemBottom(ObjectTypeExploreData.SHOPPING.objectId)
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setText(objType)
                    // As with NEARBY, only the bottom slot's listener is replaced. The other three
                    // have any listener from a previous bind cleared.
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).setOnClickListener { }
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).setOnClickListener { }
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).setOnClickListener { }
                    // The bottom tap reports CallBackData(type = SHOPPING id, data =
                    // FilterTypeAll) with REQUEST_ITEM_BOT_CLICK.
                    findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setOnClickListener {
                        onClickItemWithCallback(
                            this,
                            CallBackData(type = objId, data = TypeExploreClick.FilterTypeAll),
                            ActionClick.REQUEST_ITEM_BOT_CLICK
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the type of the top, first and second slots and configures the bottom slot. typeBot is
     * an object id passed to setItemBottom, not a TypeItemSeeAllExplore id like the other three.
     */
    private fun changeTypeSeeAll(
        view: View,
        typeTop: Int,
        typeSeeAll1: Int,
        typeSeeAll2: Int,
        typeBot: Int,
        title: String
    ) {
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).changeTypeExplore(typeTop)
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).changeTypeExplore(typeSeeAll1)
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).changeTypeExplore(typeSeeAll2)
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setItemBottom(typeBot)
        // The bottom slot carries the title text; the other three slots get no text here.
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setText(title)
    }

    /**
     * Replaces the click listener on each of the four slots. Each listener captures objId and its
     * own filter, and tags the event with the ActionClick for that slot, so the receiver can tell
     * which slot was tapped. A null filter is passed through unchanged as CallBackData.data.
     */
    private fun handleOnClick(
        view: View,
        objId: Int,
        typeTop: TypeExploreClick?,
        typeAll1: TypeExploreClick?,
        typeAll2: TypeExploreClick?,
        typeBot: TypeExploreClick?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // The lambdas capture the view parameter, so the callback receives the row view handed in
        // by bindSeeAllData rather than the tapped slot.
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllTop).setOnClickListener {
            onClickItemWithCallback(
                view,
                CallBackData(type = objId, data = typeTop),
                ActionClick.REQUEST_ITEM_TOP_CLICK
            )
        }
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll1).setOnClickListener {
            onClickItemWithCallback(
                view,
                CallBackData(type = objId, data = typeAll1),
                ActionClick.REQUEST_ITEM_ALL_1_CLICK
            )
        }
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAll2).setOnClickListener {
            onClickItemWithCallback(
                view,
                CallBackData(type = objId, data = typeAll2),
                ActionClick.REQUEST_ITEM_ALL_2_CLICK
            )
        }
        view.findViewById<CustomItemSeeAllExplore>(R.id.csSeeAllBot).setOnClickListener {
            onClickItemWithCallback(
                view,
                CallBackData(type = objId, data = typeBot),
                ActionClick.REQUEST_ITEM_BOT_CLICK
            )
        }
    }

    /**
     * Every lookup uses a safe call, so a layout lacking any of these ids skips that step without
     * failing. The icon and text are set before the container becomes visible.
     */
    private fun showEmptyView(icon: Int, title: String) {
        with(itemView) {
            findViewById<CustomIconExplore>(R.id.icEmpty)?.changeTypeIcon(icon)
            findViewById<TextView>(R.id.tvEmpty)?.text = title
            findViewById<ConstraintLayout>(R.id.clImageEmpty)?.toVisible()
        }
    }

    /**
     * Only the container is hidden. Its icon and text keep their last values until the next
     * showEmptyView call.
     */
    private fun hideEmptyView() {
        with(itemView) {
            findViewById<ConstraintLayout>(R.id.clImageEmpty)?.toGone()
        }
    }
}
