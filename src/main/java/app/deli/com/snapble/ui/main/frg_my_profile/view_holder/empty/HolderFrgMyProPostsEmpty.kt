/*
 * Renders the empty state of the own-profile posts list and reports the user's choices through the
 * onClick callback. The saved mode flag picks between "my posts" and "following" wording, and the
 * following count read from cached login data decides whether the mode switch is shown at all.
 * Toggling the switch saves the new mode, rewrites the texts and sends the matching action. The
 * caller handles all navigation and data loading for the create-post, mode and find-friend
 * actions.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.StateButtonExplore
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.LocalConstant
import com.brilemex.easysharedpreferences.EasySharedPreference

class HolderFrgMyProPostsEmpty(v:View): CoreAdapter.CoreViewHolder(v){

    /**
     * Each call looks up every view again by id and replaces all listeners, so binding the same
     * holder twice leaves only the latest onClick in use.
     */
    fun onBindPostsEmpty(onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePostEmpty).setOnClickListener {
            onClick(itemView, CallBackData(), ActionClick.ACTION_MY_PROFILE_CREATE_POST)
        }

        if(EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)){
            itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).setText(itemView.context.getText(R.string.lb_my_post))
            itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).isChecked = true
            itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoData).text = itemView.context.getString(R.string.lb_text_no_data)
            itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend).toGone()
        }else{
            itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).setText(itemView.context.getText(R.string.lb_title_list_following))
            itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).isChecked = false
            itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoData).text = itemView.context.getString(R.string.lb_my_pro_post_no_data_following)
            itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend).toVisible()
        }

        // If the cached data is missing or is not LoginData, the count falls back to 0. The switch
        // is then hidden as if the user followed nobody.
        val numberFollowing = (LocalConstant.getCurrentLocalData(FrgMyProfile.KEY_GET_CURRENT_DATA) as? LoginData?)?.num_following ?: 0

        // Without followings there is nothing to switch to: hide the switch and put the create button in its place
        if(numberFollowing <= 0){
            itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).toGone()
            // These new params fully replace the button's XML params. Only the top and start
            // constraints to ctEmptyPost, the fixed height and the margins set below remain.
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topToTop = itemView.findViewById<ConstraintLayout>(R.id.ctEmptyPost).id
            lp.startToStart = itemView.findViewById<ConstraintLayout>(R.id.ctEmptyPost).id
            lp.height =
                itemView.context.resources.getDimensionPixelOffset(R.dimen._35sdp)
            lp.setMargins(
                itemView.context.resources.getDimensionPixelOffset(R.dimen.big_padding),
                itemView.context.resources.getDimensionPixelOffset(R.dimen.middle_padding),
                itemView.context.resources.getDimensionPixelOffset(R.dimen.big_padding),
                0
            )
            itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePostEmpty).layoutParams = lp
            itemView.findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePostEmpty).changeStateButton(
                StateButtonExplore.UN_FOLLOW.sateId)
        }

        // The listener is attached after isChecked was set above, so the checks made during this
        // bind do not run it or send an action.
        itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).setOnCheckedChangeListener { buttonView, isChecked ->
            defaultHandleClickItem{
                EasySharedPreference.putBoolean("snapble.last.my.post.mode", isChecked)
                if(isChecked){
                    itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).setText(itemView.context.getText(R.string.lb_my_post))
                    itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoData).text = itemView.context.getString(
                        R.string.lb_text_no_data)
                    itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend).toGone()
                    // The switch itself is passed as the source view, unlike the create button,
                    // which passes itemView.
                    onClick(itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_POST_MY)
                }else{
                    itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).setText(itemView.context.getText(R.string.lb_title_list_following))
                    itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoData).text = itemView.context.getString(
                        R.string.lb_my_pro_post_no_data_following)
                    itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend).toVisible()
                    onClick(itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty), CallBackData(), ActionClick.ACTION_MY_PROFILE_POST_FOLLOWING)
                }
            }
        }

        // The find-friend text is visible only in following mode, so this action can come only
        // from that state.
        itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend).setOnClickListener {
            onClick(itemView.findViewById<AppCompatTextView>(R.id.tvMyProPostNoDataFindFriend), CallBackData(),
                ActionClick.ACTION_MY_PROFILE_EMPTY_POST_FIND_FRIEND)
        }
    }

    fun updateNoFollowing(){
        itemView.findViewById<SwitchCompat>(R.id.switchMyProPostEmpty).toGone()
    }
}
