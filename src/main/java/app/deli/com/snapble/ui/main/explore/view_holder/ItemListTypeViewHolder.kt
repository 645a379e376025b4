/*
 * Fills one explore section from an ExploreData. The section type picks the title and objectId.
 * Two horizontal lists are built: a by-type list of items plus a see-all entry (or a single empty
 * entry) and a rotate list. A Handler loop then steps the rotate list one item per period. The
 * loop is stopped at the start of every bind and on detach, and restarted on attach through the
 * stored rotateOnAttach lambda. The two mapping helpers read the first non-null category field in
 * a fixed order, not data.type.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.os.Handler
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.RotateData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.adapter.ListByTypeExploreAdapter
import app.deli.com.snapble.ui.main.explore.adapter.ListRotateAdapter
import app.deli.com.snapble.ui.main.explore.data.ExploreData
import app.deli.com.snapble.ui.main.explore.data.ItemListByTypeExploreData
import app.deli.com.snapble.ui.main.explore.data.ItemListRotateData
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

/**
 * One explore section: a titled horizontal list of one category plus an auto-rotating list. The
 * scroll position and rotation handler belong to the holder and persist across rebinds. The
 * rotation runs only while the row is on the screen.
 */
class ItemListTypeViewHolder(
        view: View
) : BaseListTypeViewHolder(view) {

    /**
     * Replaced by a new adapter on every bind.
     */
    private lateinit var adapterListByType: ListByTypeExploreAdapter
    private lateinit var adapterListRotate: ListRotateAdapter
    /**
     * The same list object is passed to each new ListByTypeExploreAdapter and is cleared and
     * refilled on every bind.
     */
    private val tempListType = mutableListOf<ItemListByTypeExploreData>()
    /**
     * Every step is posted to this one handler, so removeCallbacksAndMessages(null) drops
     * whichever step is pending.
     */
    private var handlerRotate = Handler()
    /**
     * Index of the rotate item last scrolled to; it is not reset on bind. If a new list is
     * shorter, for example pos 4 with 3 items, the next step sends it to 0.
     */
    private var pos = 0
    /**
     * A single snap helper serves the holder across binds, snapping items to the start edge of
     * rvTypeExplore.
     */
    private val gravitySnapHelper = GravitySnapHelper(Gravity.START)
    /**
     * The rotation the last bind asked for, started again when the row comes back on the screen.
     */
    private var rotateOnAttach: (() -> Unit)? = null

    init {
        // A row scrolled away, or on a closed screen, drops its pending step, so the loop no
        // longer keeps the holder and its views alive.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Restarts the rotation of the last bind; this is null when that bind had no rotate
            // list.
            override fun onViewAttachedToWindow(v: View) {
                rotateOnAttach?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The null token removes every callback and message on this handler, not just the
                // last one posted.
                handlerRotate.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * The five explicit type branches differ only in the objectId and title string they pass. Any
     * other type falls to the shopping branch. canRotate is forwarded unchanged to autoRotate.
     */
    override fun bindListTypeData(
            data: ExploreData,
            canRotate: Boolean,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Stops the rotation loop of the previously bound data.
        handlerRotate.removeCallbacksAndMessages(null)
        // Cleared so that a bind without a rotate list cannot restart the previous data's loop
        // when the row reattaches.
        rotateOnAttach = null
        itemView.apply {

            // Types are matched by comparing data.type with each objectId in turn.
            if (data.type == ObjectTypeExploreData.EVENT.objectId) {
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.EVENT.objectId,
                        this.resources.getString(R.string.lb_title_chat_attachment_event),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.EVENT.objectId,
                        onClickItemWithCallback
                )
                // A null category or null listRotate skips autoRotate, so this row never rotates
                // and rotateOnAttach stays null.
                data.eventData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            } else if (data.type == ObjectTypeExploreData.CHALLENGE.objectId) {
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.CHALLENGE.objectId,
                        this.resources.getString(R.string.lb_title_chat_attachment_challenge),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.CHALLENGE.objectId,
                        onClickItemWithCallback
                )
                data.challengeData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            } else if (data.type == ObjectTypeExploreData.PROMOTION.objectId) {
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.PROMOTION.objectId,
                        this.resources.getString(R.string.lb_title_chat_attachment_promotion),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.PROMOTION.objectId,
                        onClickItemWithCallback
                )
                data.promotionData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            } else if (data.type == ObjectTypeExploreData.NEARBY.objectId) {
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.NEARBY.objectId,
                        this.resources.getString(R.string.lb_text_nearby),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.NEARBY.objectId,
                        onClickItemWithCallback
                )
                data.nearbyData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            } else if (data.type == ObjectTypeExploreData.MERCHANT.objectId) {
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.MERCHANT.objectId,
                        this.resources.getString(R.string.lb_title_chat_attachment_partner),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.MERCHANT.objectId,
                        onClickItemWithCallback
                )
                data.merchantData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            } else {
                // Any unrecognised type is shown with the shopping title and objectId.
                initListTypeAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.SHOPPING.objectId,
                        this.resources.getString(R.string.lb_title_chat_attachment_shopping),
                        onClickItemWithCallback
                )
                initListRotateAdapter(
                        this,
                        data,
                        ObjectTypeExploreData.SHOPPING.objectId,
                        onClickItemWithCallback
                )
                data.shoppingData?.listRotate?.let {
                    autoRotate(it, canRotate)
                }
            }
        }
    }

    /**
     * Sets the section title, then fills tempListType from convertDataToUI. Three events give
     * three event items plus one see-all item carrying objId and the title. No items give a single
     * empty entry carrying objId.
     */
    private fun initListTypeAdapter(
            item: View,
            data: ExploreData,
            objId: Int,
            objType: String,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        item.findViewById<AppCompatTextView>(R.id.tvListTypeName).text = objType

        tempListType.clear()
        tempListType.add(ItemListByTypeExploreData.ItemLoadingTypeExplore())

        // convertDataToUI builds a fresh list on each call and takes the first non-null category,
        // whatever objId says.
        if (data.convertDataToUI().isEmpty()) {
            tempListType.clear()
            tempListType += (ItemListByTypeExploreData.ItemEmptyTypeExplore(objId))
        } else {
            tempListType.clear()
            tempListType += (data.convertDataToUI())
            tempListType += (ItemListByTypeExploreData.ItemSeeAllExplore(objId, objType))
        }
        adapterListByType = ListByTypeExploreAdapter(tempListType, onClickItemWithCallback)
        item.findViewById<RecyclerView>(R.id.rvTypeExplore)?.apply {
            setRecycledViewPool(recycledViewPool)
            // The layout manager is created anew on every bind.
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = adapterListByType
            // With no item animator, adapter updates appear without change animations.
            itemAnimator = null
            // SnapHelper throws if the RecyclerView already has an OnFlingListener from another
            // helper. This check only attaches when none is set, so rebinding the same view does
            // not attach twice.
            if (onFlingListener == null) {
                gravitySnapHelper.attachToRecyclerView(this)
            }
            // Keeps the horizontal list from dispatching nested scroll events to its scrolling
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Builds the rotate list for the section; unlike the by-type list, it has no title, snap
     * helper or see-all entry.
     */
    private fun initListRotateAdapter(
            item: View,
            data: ExploreData,
            objId: Int,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        adapterListRotate = ListRotateAdapter(mapDataToUI(objId, data), onClickItemWithCallback)

        item.findViewById<RecyclerView>(R.id.rvRotate)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = adapterListRotate
            itemAnimator = null
        }
    }

    // Scrolls the rotate list one step and reschedules itself
    private fun autoRotate(listRotate: List<RotateData>, canRotate: Boolean) {
        // This is stored before the checks below, so a bind that runs while the row is off the
        // screen still starts rotating once the row attaches.
        rotateOnAttach = { autoRotate(listRotate, canRotate) }
        // An empty list, canRotate false or a row off the screen posts nothing, so the loop
        // stopped on bind or on detach stays stopped.
        if (listRotate.isNotEmpty() && canRotate && itemView.isAttachedToWindow) {
            // Removing first keeps at most one step pending, even when an attach and a bind both
            // call in.
            handlerRotate.removeCallbacksAndMessages(null)
            // The posted step scrolls, then calls autoRotate again, which rechecks the list,
            // canRotate and attachment before posting the next step.
            handlerRotate.postDelayed({
                startAutoScrolling(listRotate)
                autoRotate(listRotate, canRotate)
            }, (listRotate.size * 3000).toLong())
        }
    }

    /**
     * Advances pos by one and wraps to 0 after the last index. With three items, pos goes 0, 1, 2,
     * 0. autoRotate only posts for a non-empty list, so a size of zero never reaches here.
     */
    private fun startAutoScrolling(listRotate: List<RotateData>) {
        if (pos < (listRotate.size - 1)) {
            pos++
            itemView.findViewById<RecyclerView>(R.id.rvRotate)?.smoothScrollToPosition(pos)
        } else {
            pos = 0
            itemView.findViewById<RecyclerView>(R.id.rvRotate)?.smoothScrollToPosition(pos)
        }
    }

    /**
     * Wraps each RotateData of the first non-null category, checked in the order event, challenge,
     * promotion, nearby, merchant, shopping, into an ItemRotate tagged with objId. If all six are
     * null, it returns an empty list.
     */
    private fun mapDataToUI(objId: Int, data: ExploreData): MutableList<ItemListRotateData> {
        return when {
            data.eventData != null -> {
                data.eventData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            data.challengeData != null -> {
                data.challengeData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            data.promotionData != null -> {
                data.promotionData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            data.nearbyData != null -> {
                data.nearbyData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            data.merchantData != null -> {
                data.merchantData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            data.shoppingData != null -> {
                data.shoppingData!!.listRotate.map {
                    ItemListRotateData.ItemRotate(objId, it)
                }.toMutableList()
            }
            else -> mutableListOf()
        }
    }

    /**
     * Uses the same category order as mapDataToUI and maps each category's list to its own item
     * type; the merchant category reads listPartner. If all six are null, it returns an empty
     * list, which makes the section show its empty entry.
     */
    private fun ExploreData.convertDataToUI(): MutableList<ItemListByTypeExploreData> {
        return when {
            this.eventData != null -> {
                eventData!!.listEvent.map {
                    ItemListByTypeExploreData.ItemEventTypeExplore(it)
                }.toMutableList()
            }
            this.challengeData != null -> {
                challengeData!!.listChallenge.map {
                    ItemListByTypeExploreData.ItemChallengeTypeExplore(it)
                }.toMutableList()
            }
            this.promotionData != null -> {
                promotionData!!.listPromotion.map {
                    ItemListByTypeExploreData.ItemPromotionTypeExplore(it)
                }.toMutableList()
            }
            this.nearbyData != null -> {
                nearbyData!!.listNearby.map {
                    ItemListByTypeExploreData.ItemNearbyTypeExplore(it)
                }.toMutableList()
            }
            this.merchantData != null -> {
                merchantData!!.listPartner.map {
                    ItemListByTypeExploreData.ItemMerchantTypeExplore(it)
                }.toMutableList()
            }
            this.shoppingData != null -> {
                shoppingData!!.listShopping.map {
                    ItemListByTypeExploreData.ItemShoppingTypeExplore(it)
                }.toMutableList()
            }
            else -> mutableListOf()
        }
    }
}
