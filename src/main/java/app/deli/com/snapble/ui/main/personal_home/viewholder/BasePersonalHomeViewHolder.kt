/*
 * Declares one base type for personal home feed rows, so a single holder type can receive text,
 * image, promo, video, audio, challenge, event, link, partner, friend request, warning, ad and
 * no-content data. Each bind hook is empty. A concrete holder overrides the hook that matches its
 * layout and inherits silent no-ops for the rest, as the audio holder does with bindAudioData.
 * Most hooks take the item, the click listener that the holder forwards taps to, and pos. Pos is
 * the position a subclass can send back in CallBackData.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

abstract class BasePersonalHomeViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Empty-state overload with a title and an image id. Unlike the search base, this one has no
     * DrawableRes annotation and no listener.
     */
    open fun bindData(title: String, imageId: Int) {
        //implement subclass
    }

    open fun bindTextData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindImageData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindPromoData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindVideoData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindAudioData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindChallengeData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindEventData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindLinkData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }

    open fun bindPartnerData(
        data: PersonalHomeData, onItemClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        //implement subclass
    }


    /**
     * Takes the whole list of suggested friends at once, so one row can show them all. It gets no
     * position.
     */
    open fun bindListFriendRequestData(
        friends: List<SuggestionFriendChildData>,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        //implement subclass
    }

    /**
     * This overload has no pos, so any CallBackData that an override builds gets no position from
     * this call.
     */
    open fun bindData(
        data: PersonalHomeData,
        listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        //implement subclass
    }

    open fun bindWarningData(
        data: PersonalHomeData, pos: Int,
        listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        //implement subclass
    }

    /**
     * Takes a list of PersonalHomeData rather than a single item, plus pos, so one row can bind
     * several items under one position.
     */
    open fun bindMediaAds(
        data: List<PersonalHomeData>,
        pos: Int,
        listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        //implement subclass
    }

    open fun bindNoContentData(
        data: PersonalHomeData, pos: Int,
        listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ){

    }

}
