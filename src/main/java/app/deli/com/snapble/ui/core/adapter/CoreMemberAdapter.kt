/*
 * Inflates item_member rows and fills them from one of three data kinds: group members, user posts
 * or contact entries. Binding a ContactData sets the chosen marker, the "more" label and the
 * header visibility first, then branches on its type to fill the header text, main text, subtitle
 * and thumbnail for a phone contact, a followed user or a last-chatted user. The send button is
 * only touched while the shared AppConstants.currentTypeUpload equals SHARE_USER_ATTACHMENT_CHAT,
 * so that mode has to be set before rows are bound.
 */
package app.deli.com.snapble.ui.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChildGroupMemberData
import app.deli.com.snapble.data.network.response.ContactData
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.TYPE_MEMBER_DATA
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.LightTextView
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log

open class CoreMemberAdapter : CoreAdapter() {
    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches holder views
     * itself.
     */
    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMember {
        val layout_inflater = LayoutInflater.from(parent.context)
        return ViewHolderMember(
            layout_inflater.inflate(
                R.layout.item_member,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
    }


    /**
     * The caller picks a bindItems overload by the static type of its data. Views are looked up by
     * id on every bind, and the nullable lookups let a missing view skip its step instead of
     * throwing.
     */
    class ViewHolderMember(itemView: View) : CoreViewHolder(itemView) {

        fun bindItems(data: ChildGroupMemberData) {
            Log.d("TEST", "CoreMemberAdapter bindItems ChildGroupMemberData")
            // Only the name is set, so every other view keeps whatever an earlier bind of this
            // recycled holder left there.
            itemView.findViewById<RegularTextView>(R.id.lb_main).text = data.name;
        }

        fun bindItems(data: UserPost) {
            Log.d("TEST", "CoreMemberAdapter bindItems UserPost")
            // The avatar is loaded only when it is non-null, otherwise the thumbnail keeps its
            // previous image. The 240 size is used both to build the image string and as the load
            // size.
            data.avatar?.let {
                itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.loadImage(
                    data.getRawStringImage(it, TypeImageSize.Value240), TypeImageSize.Value240.size
                )
            }
            itemView.findViewById<RegularTextView>(R.id.lb_main).text = data.name

            refreshButtonRight(data)
        }

        /**
         * In any other upload mode the button's visibility and text are left untouched. In share
         * mode a selected user shows the "sent" label and an unselected one shows "send".
         */
        private fun refreshButtonRight(data: UserPost) {
            when (AppConstants.currentTypeUpload) {
                AppConstants.TypeUploadApi.SHARE_USER_ATTACHMENT_CHAT -> {
                    itemView.findViewById<AppCompatTextView?>(R.id.btn_send)?.visibility =
                        View.VISIBLE;
                    if (data.is_selected) {
                        itemView.findViewById<AppCompatTextView?>(R.id.btn_send)
                            ?.text = itemView.resources.getString(R.string.lb_sent)
                    } else {
                        itemView.findViewById<AppCompatTextView?>(R.id.btn_send)
                            ?.text = itemView.resources.getString(R.string.lb_send)
                    }
                }
                else -> {
                }
            }
        }

        /**
         * The chosen marker becomes INVISIBLE, so it keeps its space and the row does not shift,
         * while the "more" label and the header become GONE and collapse. For example,
         * isHeaderList true with isEndList false shows the header and hides the "more" label.
         */
        fun bindItems(data: ContactData) {
            Log.d("TEST", "CoreMemberAdapter bindItems ContactData")
            if (data.isChosen) {
                itemView.findViewById<ImageView?>(R.id.lb_is_chosen)?.visibility =
                    View.VISIBLE;
            } else {
                itemView.findViewById<ImageView?>(R.id.lb_is_chosen)?.visibility =
                    View.INVISIBLE;
            }

            if (data.isEndList) {
                itemView.findViewById<LightTextView?>(R.id.lb_more)?.visibility =
                    View.VISIBLE;
            } else {
                itemView.findViewById<LightTextView?>(R.id.lb_more)?.visibility =
                    View.GONE;
            }

            if (data.isHeaderList) {
                itemView.findViewById<RegularTextView?>(R.id.lb_header)?.visibility =
                    View.VISIBLE;
            } else {
                itemView.findViewById<RegularTextView?>(R.id.lb_header)?.visibility =
                    View.GONE;
            }

            refreshDataChild(data)
        }

        /**
         * For any other type, or when the matching payload is null, the content views keep their
         * earlier values.
         */
        private fun refreshDataChild(data: ContactData) {
            when (data.type) {
                TYPE_MEMBER_DATA.CONTACT -> {
                    refreshContactUI(data.contactInfo)
                }
                TYPE_MEMBER_DATA.FOLLOWING_USER -> {
                    refreshFollowingUsersUI(data.followingUser)
                }
                TYPE_MEMBER_DATA.LAST_CHAT -> {
                    refreshLastChattedUsersUI(data.lastUserChatted)
                }
                else -> {
                }
            }
        }

        /**
         * The header is set to the last-chatting label, the subtitle is hidden and the thumbnail
         * is shown. The main text becomes null when target is null.
         */
        private fun refreshLastChattedUsersUI(data: LastMessageData?) {
            data?.let {
                itemView.findViewById<RegularTextView?>(R.id.lb_header)?.text =
                    itemView.resources.getString(R.string.lb_group_last_chatting)
                itemView.findViewById<LightTextView?>(R.id.lb_sub_text)?.visibility = View.GONE
                itemView.findViewById<RegularTextView?>(R.id.lb_main)?.text =
                    data.target?.name

                itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.toVisible()
                itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.loadImage(
                    data.getRawStringImage(data.target?.avatar ?: ""), TypeImageSize.Value240.size
                )
            }
        }

        /**
         * This is the only contact branch that also refreshes the send button, through
         * refreshButtonRight with the followed user.
         */
        private fun refreshFollowingUsersUI(data: UserPost?) {
            data?.let {
                itemView.findViewById<RegularTextView?>(R.id.lb_header)?.text =
                    itemView.resources.getString(R.string.lb_people)
                itemView.findViewById<LightTextView?>(R.id.lb_sub_text)?.visibility = View.GONE
                itemView.findViewById<RegularTextView?>(R.id.lb_main)?.text = it.name
                itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.toVisible()
                it.avatar?.let { avatar ->
                    itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.loadImage(
                        data.getRawStringImage(avatar, TypeImageSize.Value240),
                        TypeImageSize.Value240.size
                    )
                }
                refreshButtonRight(it)
            }
        }

        /**
         * A contact shows the phone number as subtitle and hides the thumbnail, which is the
         * reverse of the other two branches. Each branch sets both views so that a recycled row
         * does not keep the previous type's layout.
         */
        private fun refreshContactUI(data: ContactInfo?) {
            data?.let {
                itemView.findViewById<RegularTextView?>(R.id.lb_header)?.text =
                    itemView.resources.getString(R.string.lb_contact)
                itemView.findViewById<RegularTextView?>(R.id.lb_main)?.text =
                    data.name
                itemView.findViewById<LightTextView?>(R.id.lb_sub_text)?.text =
                    data.phone

                itemView.findViewById<LightTextView?>(R.id.lb_sub_text)?.toVisible()

                itemView.findViewById<CustomShimmerImage?>(R.id.im_thumb_member)?.toGone()
            }
        }
    }
}
