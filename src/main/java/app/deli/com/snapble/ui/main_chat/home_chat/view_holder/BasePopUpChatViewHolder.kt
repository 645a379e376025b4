/*
 * Base view holder for pop-up chat rows, with one bind hook per row kind: empty, location, user,
 * sticker, event, deal and challenge. Every hook has an empty default body, so subclasses override
 * the one matching their layout and the rest do nothing.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData

abstract class BasePopUpChatViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Gets neither data nor a listener, so an override can only work with the holder's own view.
     */
    open fun bindEmptyData() {}
    open fun bindLocationData(data: ChildSearchPlaceLocationData, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
    /**
     * Gets only the click listener and no model object.
     */
    open fun bindUserData(listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
    /**
     * The sticker here and the event, deal and challenge below are nullable, so overrides must
     * handle a missing item; the deal hook takes EventData like the event hook.
     */
    open fun bindStickerData(sticker: StickerData?, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
    open fun bindExploreEventData(event: EventData?, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
    open fun bindExploreDealData(deal: EventData?, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
    open fun bindExploreChallengeData(challenge: ChallengeData?, listener: (view: View, data: CallBackData, click: ActionClick) -> Unit) {}
}
