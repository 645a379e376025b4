/*
 * Gives every view holder of the post detail screens one common type with a do-nothing binding
 * method per item kind. A subclass overrides only the binding for its own layout, and a caller
 * holding this type can invoke any binding without a cast. Calling a binding the subclass did not
 * override has no effect. Most bindings take the row data plus a listener that receives the
 * clicked view, a CallBackData and an ActionClick, through which the holder can report clicks back
 * to its owner. The class extends CoreAdapter.CoreToroPlayerViewHolder.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View
import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

abstract class BaseViewPersonalPostViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {

    /**
     * Takes no arguments, for a holder that needs neither row data nor a listener.
     */
    open fun bindingData() {}

    /**
     * Only this binding and bindingBottomView also receive the row position and the isLoadingData
     * flag along with isExpand.
     */
    open fun bindingViewPersonal(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
        position : Int,isExpand: Boolean,
        isLoadingData:Boolean
    ) {
    }

    open fun bindingText(
        data: PersonalHomeData,
        isExpand : Boolean ,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }


    open fun bindingImage(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,

        ) {
    }

    open fun bindingVideo(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }

    /**
     * Of the content bindings, only the audio one also receives the row position, as pos.
     */
    open fun bindingAudio(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
        pos : Int
    ) {

    }

    /**
     * Unlike the text, image, video, audio, challenger, promotion and event bindings, this one
     * gets no isExpand flag.
     */
    open fun bindingPartner(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }
    open fun bindingChallenger(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }

    open fun bindingPromotion(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }
    open fun bindingEvent(
        data: PersonalHomeData,
        isExpand : Boolean,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }

    open fun bindingBottomView(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
        position:Int,isExpand: Boolean, isLoadingData:Boolean
    ) {
    }

    /**
     * The only binding whose PersonalHomeData is nullable, so an override must cope with a null
     * post; react carries the reaction row's own data.
     */
    open fun bindingReactionPost(
        data: PersonalHomeData?,
        react: ChildReactionData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
        pos : Int
    ) {

    }

    open fun bindingChildNoContent(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }

    open fun bindingChildWarning(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }
    open fun bindingChildNoPermission(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }
    /**
     * The only binding that takes DetailPostDataSharing instead of PersonalHomeData.
     */
    open fun bindingPostShare(
        data: DetailPostDataSharing,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }
    open fun bindingChildPostShare(
        data: PersonalHomeData,
        listener: (view: View, type: CallBackData, data: ActionClick) -> Unit,
    ) {

    }

}
