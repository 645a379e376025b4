/*
 * Binds one profile-grid row for a video post, following the same steps as the shared-video row.
 * It sets the sensitive label, a thumbnail from attachmentData.video, the formatted date, an
 * optional caption and a new-activity badge, and it handles row and menu taps. Row taps send
 * REQUEST_ITEM_PERSONAL_POST_DETAIL with the TransformationLayout, and menu taps send
 * ACTION_MY_PROFILE_POST_MENU with only the post. A stored display-mode preference, checked after
 * binding, hides the caption, menu and date in compact mode.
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

class HolderFrgMyProPostVideo(v: View): HolderFrgMyProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit
    ) {
       itemView.apply {
           // With null data nothing here is rebound, so a recycled row keeps its old content; only
           // the mode check below runs.
           data?.let {
               val tvSensitive = findViewById<AppCompatTextView>(R.id.tvSensitive)
               // Only a flag of exactly 1 shows the label; any other value or a missing post hides
               // it.
               if (it.attachmentData?.post?.is_warning == 1) {
                   tvSensitive?.toVisible()
               } else {
                   tvSensitive?.toGone()
               }
               findViewById<ImageView>(R.id.imgFrgMyProPostVideo)?.apply {
                   // The thumbnail is read straight from attachmentData.video rather than from a
                   // nested shared post.
                   loadImage(
                       data.attachmentData?.video?.videoThumbnail
                   ) {}
               }

               findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoDate)?.apply {
                   text = StringExt.formatDateProPost(it.time)
               }
               // A null or empty caption collapses the text view; otherwise the view is made
               // visible and given the text.
               if(it.content.isNullOrEmpty()){
                   findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoContent)?.apply {
                       toGone()
                   }
               }else{
                   findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoContent)?.apply {
                       toVisible()
                   }
                   findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoContent)?.apply {
                       text = it.content
                   }
               }


               // The row itself is the clicked view, while CallBackData carries the
               // TransformationLayout inside the row plus the post.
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


               // A result of -1 hides the badge; any other value is set as the image resource,
               // after a second call with the same post.
               if(getImageForNewReactComment(it) != -1){
                   findViewById<ImageView>(R.id.imgFrgMyProPostVideoNew)?.apply {
                       setImageResource(getImageForNewReactComment(it))
                   }
                   findViewById<ImageView>(R.id.imgFrgMyProPostVideoNew)?.apply {
                       toVisible()
                   }
               } else {
                   findViewById<ImageView>(R.id.imgFrgMyProPostVideoNew)?.apply {
                       toGone()
                   }
               }

               // Inside the listener, this is the menu view (the receiver of apply), so the
               // callback gets that view and the post without a TransformationLayout.
               findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu)?.apply {
                   setOnClickListener {
                       onClickItemWithCallback.invoke(
                           this,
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
               // Runs only when the stored mode is false, and after the binding above, so it
               // overrides the caption visibility; a missing key defaults to true, which is full
               // mode.
               hideSummaryContent()
           } else {
               // Full mode restores only the date and menu; the caption keeps whatever visibility
               // its content set.
               findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoDate)?.toVisible()
               findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu)?.toVisible()
           }
       }
    }

    /**
     * Each findViewById result is used without a null check, so all three ids have to exist in the
     * row layout.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoContent).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareVideoMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostVideoDate).toGone()
    }

}
