/*
 * Binds one profile-grid row for a shared video post. It shows a sensitive-content label, the
 * shared post's video thumbnail, a formatted date, an optional caption and a new-activity badge,
 * and it wires row and menu taps to the adapter callback. A row tap reports
 * REQUEST_ITEM_PERSONAL_POST_DETAIL along with the TransformationLayout, and a menu tap reports
 * ACTION_MY_PROFILE_POST_MENU with only the post. After this binding, a stored display-mode
 * preference decides whether the caption, menu and date stay visible.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostShareVideo(v: View) : HolderFrgMyProPostsItem(v) {

    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit
    ) {
        itemView.apply {
            // When data is null none of these views is rebound, so a recycled row keeps what it
            // showed before; only the mode check further down still runs.
            data?.let {
                val tvSensitive = findViewById<AppCompatTextView>(R.id.tvSensitive)
                // Only a flag of exactly 1 shows the label; 0, any other number or a missing post
                // hides it.
                if (it.attachmentData?.post?.is_warning == 1) {
                    tvSensitive?.toVisible()
                } else {
                    tvSensitive?.toGone()
                }
                findViewById<ImageView>(R.id.imgFrgMyProPostShareVideo)?.apply {
                    // The thumbnail comes from the shared post's own attachment
                    // (attachmentData.post.attachment.video), not from attachmentData.video as in
                    // a plain video row; the trailing lambda does nothing.
                    loadImage(
                        data.attachmentData?.post?.attachment?.video?.videoThumbnail
                    ) {}
                }

                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoDate)?.apply {
                    text = StringExt.formatDateProPost(it.time)
                }
                // A null or empty caption collapses the text view so it takes no space; otherwise
                // the view is shown and filled.
                if(it.content.isNullOrEmpty()){
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoContent)?.apply {
                        toGone()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoContent)?.apply {
                        toVisible()
                    }
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoContent)?.apply {
                        text = it.content
                    }
                }


                // The callback gets the whole row as the clicked view, but the CallBackData
                // carries the TransformationLayout found inside the row, together with the post.
                setOnClickListener {
                    onClickItemWithCallback.invoke(
                        this,
                        CallBackData(
                            view = findViewById<TransformationLayout>(
                                R.id.itemImageTransformationLayout
                            )
                            , data = data
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }

                // A result of -1 means no badge, so the view is hidden; any other value is used as
                // a drawable resource id. The function is called twice for the same post.
                if(getImageForNewReactComment(it) != -1){
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareVideoNew)?.apply {
                        setImageResource(getImageForNewReactComment(it))
                    }
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareVideoNew)?.apply {
                        toVisible()
                    }
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareVideoNew)?.apply {
                        toGone()
                    }
                }
                // A menu tap passes the menu view itself and the post, with no
                // TransformationLayout.
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu)?.apply {
                    setOnClickListener {
                        onClickItemWithCallback.invoke(
                            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu),
                            CallBackData(
                                data = data
                            ),
                            ActionClick.ACTION_MY_PROFILE_POST_MENU
                        )
                    }
                }
            }
            // Compact mode hides content, menu and date
            if(!EasySharedPreference.getBoolean("snapble.last.my.post.mode",true)){
                // Reached when the preference is false. It runs after the data binding, so it
                // overrides the caption visibility chosen above; a missing key reads as true,
                // which is full mode.
                hideSummaryContent()
            } else {
                // Full mode only restores the date and menu; the caption keeps the visibility its
                // content gave it.
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu)?.toVisible()
            }

        }
    }

    /**
     * Hides the same three views as compact mode; each findViewById result is used without a null
     * check, so the layout has to contain all three ids.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoContent).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareVideoDate).toGone()
    }

}
