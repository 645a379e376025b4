/*
 * Binds an audio post in the personal home feed. It hands the item and the listener to the custom
 * audio view, shows or hides the share marker, and sends taps to the post detail action. Listeners
 * are set again on every bind, so a recycled row reports its current data and pos rather than the
 * old ones.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildAudio
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class ItemAudioPersonalHomeViewHolder(view: View) :
    BasePersonalHomeViewHolder(view) {

    override fun bindAudioData(
        data: PersonalHomeData,
        onClick: ((target: View, data: CallBackData, action: ActionClick) -> Unit),
        pos: Int
    ) {
        itemView.apply {
            // If the layout has no such view, ?. skips the call instead of throwing.
            findViewById<CustomItemChildAudio>(R.id.customAudioPersonalHome)?.setAudioData(data, onClick)

            // The first lambda shows imgPostShare and the second hides it. Setting one state or
            // the other on every bind stops a recycled row from keeping the marker of a previous
            // post.
            checkPostShareAnotherPost(data = data,
                isSharedPost = {
                    findViewById<AppCompatImageView>(R.id.imgPostShare)?.toVisible()
                },
                notSharedPost = {
                    findViewById<AppCompatImageView>(R.id.imgPostShare)?.toGone()
                })


            // findViewById for the transformation layout runs when the tap happens, not at bind
            // time.
            setOnClickListener {
                onClick(
                    this, CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        position = pos, dataPersonalHome = data
                    ), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }

            // Inside apply, this is itemView, so the target is the row even when the audio image
            // is tapped. Both taps send identical data and the same action.
            findViewById<ImageView>(R.id.imvChildAudio)?.setOnClickListener {
                onClick(
                    this,
                    CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        position = pos,
                        dataPersonalHome = data
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }
}
