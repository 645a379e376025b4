/*
 * Binds a partner-type post in the user's own profile list into a recycled item view, filling the
 * partner avatar, name, banner, post date and optional caption from PersonalHomeData. Both the
 * whole-item click and the menu click go to the single onClick callback, tagged with different
 * ActionClick values so the receiver can tell a detail request from a menu request. After binding,
 * a stored boolean preference decides whether the date, caption and menu are hidden, so that step
 * runs last and overrides the visibility set during binding.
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
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Views are looked up from itemView on every bind rather than cached in fields, so the ids used
 * here must exist in the layout this holder is created with.
 */
class HolderFrgMyProPostPartner(v: View) : HolderFrgMyProPostsItem(v) {

    /**
     * A null item skips all binding, but the compact-mode step at the end still runs.
     */
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            if (data != null) {
                // Only the exact flag value 1 shows the sensitive label; a missing attachment or
                // post compares as null and hides it. Both branches are needed because a recycled
                // view may still show the previous item's state.
                if (data.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                findViewById<CircleImageView>(R.id.imgFrgMyProPostPartnerAvatar)
                    ?.loadAvatarThumb(data.attachmentData?.partner?.image)
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerDate)?.text =
                    StringExt.formatDateProPost(data.time)
                findViewById<AppCompatTextView>(R.id.imgFrgMyProPostPartnerName)?.text =
                    data.attachmentData?.partner?.name

                findViewById<ImageView>(R.id.imgFrgMyProPostPartner)
                    ?.loadImage(data.attachmentData?.partner?.banner) {}
                // A null or empty caption collapses the text view instead of leaving a blank gap.
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerContent)?.text = data.content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerContent)?.toGone()
                }

                // Listeners are reassigned on each bind, so a recycled view reports the current
                // item and not the one bound before it.
                setOnClickListener {
                    onClick.invoke(
                        this,
                        CallBackData(
                            dataPersonalHome = data,
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }
                // A result of -1 means no badge; any other value is used as a drawable resource
                // id.
                if (getImageForNewReactComment(data) != -1) {
                    findViewById<ImageView>(R.id.imgFrgMyProPostPartnerNew)
                        ?.setImageResource(getImageForNewReactComment(data))
                    findViewById<ImageView>(R.id.imgFrgMyProPostPartnerNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostPartnerNew)?.toGone()
                }
                // The menu click carries the item in the data field rather than dataPersonalHome,
                // and sends the tapped menu view instead of the whole item.
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostPartnerMenu)?.setOnClickListener { v ->
                    onClick.invoke(
                        v,
                        CallBackData(
                            data = data
                        ), ActionClick.ACTION_MY_PROFILE_POST_MENU
                    )
                }
            }
        }
        // Compact mode: only the post image stays visible
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
            hideSummaryContent()
        } else {
            // Date and menu are shown again here because an earlier compact bind of this recycled
            // view may have hidden them; caption visibility was already decided from data.content.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostPartnerMenu)?.toVisible()
        }
    }

    /**
     * Hides caption, menu and date only, leaving the banner, avatar, name and badge as bound.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerContent).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostPartnerMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostPartnerDate).toGone()
    }
}
