/*
 * Binds one suggested user row in the share-from-outside list. It loads the avatar, sets the name,
 * and turns the trailing ViewIconTouch into either a selected check mark or a send button. Clicks
 * go to the caller's onClick lambda together with an ActionClick that names the action: opening
 * the user's profile from the avatar, or sending to this user from the icon. When data is null
 * nothing is bound, so a recycled row keeps whatever its previous bind left.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderFrgShareFromOutSideSuggestion(v: View) : CoreAdapter.CoreViewHolder(v) {

  /**
   * The selected state comes only from data.is_selected, so the caller must rebind the row after
   * changing that flag for the icon to switch between check mark and send button.
   */
  fun onBindRecent(data: UserPost?, onClick: (View, CallBackData, ActionClick) -> Unit) {
    if (data != null) {
      itemView.findViewById<CircleImageView>(R.id.imgItemFrgShareFromOutSideSuggestion)
          ?.loadImage(data.getRawStringImage(data.avatar ?: "")) { }
      itemView.findViewById<AppCompatTextView>(R.id.tvFrgShareFromOutSideSuggestionName)?.text =
          data.name
      itemView.findViewById<CircleImageView>(R.id.imgItemFrgShareFromOutSideSuggestion)
          ?.setOnClickListener {
            onClick(
                itemView,
                CallBackData(value1 = data.uuid),
                ActionClick.ACTION_MY_PROFILE_OPEN_OTHER
            )
          }
      // Each branch sets the icon's size, drawable and click listener, so a recycled holder is
      // fully switched to the new state for those three properties.
      if (data.is_selected) {
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .refreshInnerSize(itemView.resources.getDimension(R.dimen.large_padding))
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .refreshImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_circle_check
                )
            )
        // The empty listener replaces any send listener from an earlier unselected bind, so
        // tapping a selected row's icon does not send again.
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .setOnClickListener { }
      } else {
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .refreshInnerSize(itemView.resources.getDimension(R.dimen.default_height_button_haft_v2))
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .refreshImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_round_near_me
                )
            )
        // Only the unselected branch sets this background; the selected branch leaves whatever
        // background the view already had.
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            .refreshImageBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.img_ellipse
                )
            )
        itemView.findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSideS)
            ?.setOnClickListener {
              onClick(
                  itemView,
                  CallBackData(
                      data = arrayOf(data.uuid ?: "", ConstantsValue.ChatMode.SINGLE.mode.toString()).toMutableList()
                  ),
                  ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION
              )
            }
      }
    }
  }
}
