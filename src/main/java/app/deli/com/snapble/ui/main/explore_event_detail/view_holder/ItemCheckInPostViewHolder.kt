/*
 * Binds one check-in post card: a ranking ribbon, the owner's avatar and name, the post image, and
 * a vote button. The vote handler changes the PostData object it was given, so a later bind of the
 * same object shows the new vote state. Every click (vote, image, profile, share) goes through the
 * one listener, tagged with its own ActionClick value, and the screen's code decides what to do
 * with it.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore_event_detail.PostData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.setTextAsync
import com.skydoves.androidribbon.RibbonView
import de.hdodenhof.circleimageview.CircleImageView

class ItemCheckInPostViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindCheckInPostData(
        data: PostData,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(this.itemView) {

            // While the testingMode block runs, it overwrites the owner's name in the data object
            // itself with a string resource, so the change outlasts this bind.
            AppConstants.testingMode {
                data.owner?.name = resources.getString(R.string.lb_guide_des5)
            }

            // Rankings above 10 show the bare number, so 12 shows as "12" on cl45; rankings 10 and
            // below use the top-post string with "xxx" replaced by the number, so 3 fills that
            // string with "3" on cl50.
            if (data.ranking > 10) {
                findViewById<RibbonView>(R.id.tvRibbonTop)?.setBackgroundColor(ContextCompat.getColor(context, R.color.cl45))
                findViewById<RibbonView>(R.id.tvRibbonTop)?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                findViewById<RibbonView>(R.id.tvRibbonTop)?.let { setTextAsync(it, data.ranking.toString()) }
            } else {
                findViewById<RibbonView>(R.id.tvRibbonTop)?.setBackgroundColor(ContextCompat.getColor(context, R.color.cl50))
                findViewById<RibbonView>(R.id.tvRibbonTop)?.setTextColor(ContextCompat.getColor(context, R.color.cl45))
                findViewById<RibbonView>(R.id.tvRibbonTop)?.let {
                    setTextAsync(it, resources.getString(R.string.lb_text_top_post).replace(
                        "xxx",
                        data.ranking.toString()
                    ))
                }
            }

            // The owner name may be null when there is no owner; it is passed to setTextAsync as
            // it is.
            findViewById<AppCompatTextView>(R.id.tvAvatar)?.let { setTextAsync(it, data.owner?.name) }
            // A missing avatar is passed as an empty string to getRawStringImage and loaded at the
            // Value96 size.
            findViewById<CircleImageView>(R.id.csiAvatar)?.loadAvatarThumb(
                data.owner?.getRawStringImage(data.owner?.avatar ?: ""),
                TypeImageSize.Value96.size
            )
            findViewById<CustomShimmerImage>(R.id.imgPost)?.changeTypeImage(
                data.attachment?.mediaPath,
                TypeCustomShimmerImage.TypeDefaultImageShape.shape,
                null
            )

            // The button first shows the stored vote state, so a recycled view never keeps another
            // post's state.
            findViewById<CustomButtonChild>(R.id.btnVote)?.run {
                updateVoteStatus(data.isVoted)
                setOnClickListener {
                    // Only a logged-in user flips isVoted between 0 and 1; any other value counts
                    // as not voted and becomes 1.
                    if(MainActivity.isValidLoginUser()){
                        data.isVoted = if(data.isVoted == 0) 1 else 0
                        updateVoteStatus(data.isVoted)
                    }
                    // The listener is called whether or not the user is logged in; when not logged
                    // in it gets the unchanged isVoted value.
                    listener.invoke(
                        this,
                        CallBackData(value1 = data.uuid, type = data.isVoted),
                        ActionClick.DETAIL_HANDLE_VOTING_POST
                    )
                }
            }

            findViewById<CustomShimmerImage>(R.id.imgPost)?.setOnClickListener {
                // Sends the image path along with a fixed key string in value2 for the slide show
                // request.
                val cb = CallBackData(value1 = data.attachment?.mediaPath, value2 = "ENDPOINT_SERVER_GET_LIST_EVENT_POSTS")
                listener.invoke(this, cb, ActionClick.REQUEST_FULL_SLIDE_SHOW)
            }


            findViewById<ConstraintLayout>(R.id.clProfile)?.setOnClickListener {
                // The owner's uuid may be null here when the post has no owner.
                listener.invoke(
                    this,
                    CallBackData(value1 = data.owner?.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }

            // The whole PostData object is passed so the share handler has every field.
            findViewById<ImageButton>(R.id.icShare)?.setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(data = data),
                    ActionClick.REQUEST_SHARE_POST_DETAIL
                )
            }
        }
    }
}
