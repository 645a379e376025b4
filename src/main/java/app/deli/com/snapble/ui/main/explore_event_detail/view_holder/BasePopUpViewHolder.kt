/*
 * Declares the base type for the pop-up list rows. Every bind method is open with an empty body,
 * so each concrete holder overrides only the method for its own row kind, and any other bind call
 * does nothing. Rows report taps back through a listener that takes the tapped View, a
 * CallBackData and an ActionClick.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

/**
 * The itemView comes from CoreAdapter.CoreViewHolder. This class declares no fields, so a subclass
 * can rebind the same holder to new data any number of times.
 */
abstract class BasePopUpViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open
    fun bindGalleryData(data: EventGalleryData, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindReactData(data: UserPost, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindVoteData(data: UserPost, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    /**
     * isShow is an extra flag passed alongside the post. What it changes is decided only by the
     * overriding holder.
     */
    fun bindFollowerData(data: UserPost, isShow: Boolean, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindFollowingData(data: UserPost, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindEmptyData(){

    }

    open
    fun bindCartDetailData(cartId: String, data: ShopProductData, position: Int, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindJoinData(data: TargetData, listener: (View, CallBackData, ActionClick) -> Unit){

    }

    open
    fun bindLocationData(data: LocationData, listener: (View, CallBackData, ActionClick) -> Unit){

    }

}
