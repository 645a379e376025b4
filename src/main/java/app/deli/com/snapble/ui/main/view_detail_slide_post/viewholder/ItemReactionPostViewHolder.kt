/*
 * Shows one reaction choice as an image. On tap it works out whether the post's own reaction is
 * being added or removed and updates myReact on the shared PersonalHomeData. It then reports
 * through the listener with REQUEST_CHOICE_REACTION, carrying the adapter position given at
 * binding.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

class ItemReactionPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    override fun bindingReactionPost(
        data: PersonalHomeData?,
        react: ChildReactionData,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
        itemView.apply {
            findViewById<CustomShimmerImage>(R.id.csiReaction)?.apply {
                // The icon is loaded from react.path at the Value96 image size.
                this.loadImage(react.path, TypeImageSize.Value96.size)
            }

            this.setOnClickListener {
                // With no post data the tap does nothing and no callback is sent.
                data?.let {
                    var isAdd = false
                    // When MainActivity.isValidLoginUser() is false, myReact is not touched and
                    // isAdd stays false, so the callback still goes out with type 0.
                    if (MainActivity.isValidLoginUser()){
                        if (it.myReact == null) {
                            isAdd = true
                            it.myReact = react.uuid
                        }else {
                            // Tapping the reaction already held clears it and sends type 0;
                            // tapping another replaces it, e.g. myReact A and a tap on B gives
                            // myReact B and type 1.
                            if (it.myReact == react.uuid){
                                it.myReact = null
                                isAdd = false
                            }else{
                                isAdd = true
                                it.myReact = react.uuid
                            }
                        }
                    }
                    // myReact is already updated before the listener runs, so the local state
                    // changes ahead of any request result.
                    // Read as the detail screens read REQUEST_CHOICE_REACTION: value1 the post,
                    // value2 the reaction, type 1 for an add and 0 for a removal.
                    val callBack = CallBackData(
                        value1 = it.uuid,
                        type = if (isAdd) 1 else 0,
                        value2 = react.uuid,
                        position = pos
                    )
                    listener(itemView, callBack, ActionClick.REQUEST_CHOICE_REACTION)
                }
            }
        }
    }
}
