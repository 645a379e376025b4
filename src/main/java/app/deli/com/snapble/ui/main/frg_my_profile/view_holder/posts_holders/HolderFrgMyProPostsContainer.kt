/*
 * Shows a profile section with a two-column grid of posts, a create-post button and a switch that
 * picks between the user's own posts and posts from followed accounts. Every user action leaves
 * through the onClick callback with an ActionClick value, and the host then calls updateList,
 * deletePost or updateNoFollowing to change what is shown. The switch mode is stored in a shared
 * preference, so it survives rebinds. The list-changing methods read the adapter that onBindPosts
 * installs, so they must only run after a bind.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomPosts
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.StateButtonExplore
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.addOnLoadMoreListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.LocalConstant
import com.brilemex.easysharedpreferences.EasySharedPreference
import java.util.Objects

class HolderFrgMyProPostsContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Gates the load-more callback: once it fires, it stays false until onBindPosts runs again, so
     * the host gets at most one page request per bind.
     */
    var isLoadMore:Boolean = true

    fun onBindPosts(posts: List<PersonalHomeData>, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            isLoadMore = true
            findViewById<RecyclerView>(R.id.rcvMyProBotPosts)?.apply {
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                // The adapter gets a new mutable copy of posts, so later deletes and refreshes
                // work on that copy and not on the caller's list.
                adapter = AdapterMyProBottomPosts(posts.toMutableList(), onClick)
                // Request the next page only once per bind when the list reaches its end
                addOnLoadMoreListener {
                    if (isLoadMore) {
                        isLoadMore = false
                        Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                        // The RecyclerView itself is passed as the source view, with an empty
                        // CallBackData.
                        onClick(this, CallBackData(), ActionClick.ACTION_MY_PROFILE_POST_LOAD_MORE)
                    }
                }
            }

            findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePost).setOnClickListener {
                onClick.invoke(itemView, CallBackData(), ActionClick.ACTION_MY_PROFILE_CREATE_POST)
            }

            val loginData = LocalConstant.getCurrentLocalData(FrgMyProfile.KEY_GET_CURRENT_DATA) as? LoginData
            // A missing login record counts as zero following; for example, null data gives 0, and
            // 0 <= 0 hides the switch.
            val cond = (loginData?.num_following ?: 0) <= 0;
            if (cond) {
                findViewById<SwitchCompat>(R.id.switchMyProPost).toGone()
                // These new params replace any constraints from the layout file. They pin the
                // button full width at the top start of ctPostContainer with a fixed height,
                // filling the space the hidden switch left.
                val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = findViewById<ConstraintLayout>(R.id.ctPostContainer).id
                    startToStart = findViewById<ConstraintLayout>(R.id.ctPostContainer).id
                    height = context.resources.getDimensionPixelOffset(R.dimen._35sdp)
                    setMargins(context.resources.getDimensionPixelOffset(R.dimen.big_padding), context.resources.getDimensionPixelOffset(R.dimen.middle_padding), context.resources.getDimensionPixelOffset(R.dimen.big_padding), 0)
                }
                findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePost).layoutParams = lp
                findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProCreatePost).changeStateButton(StateButtonExplore.UN_FOLLOW.sateId)
            } else {
                findViewById<SwitchCompat>(R.id.switchMyProPost).toVisible()
            }

            // Defaults to true, meaning own posts, when no mode has been stored yet.
            val isPostMine = EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)
            if(isPostMine){
                findViewById<SwitchCompat>(R.id.switchMyProPost).text = context.getText(R.string.lb_my_post)
                // The listener from an earlier bind may still be attached here, but the check
                // inside it sees no change, because this state matches the stored value.
                findViewById<SwitchCompat>(R.id.switchMyProPost).isChecked = true;
            }else{
                findViewById<SwitchCompat>(R.id.switchMyProPost).text = context.getText(R.string.lb_title_list_following)
                findViewById<SwitchCompat>(R.id.switchMyProPost).isChecked = false;
            }
            Log.d("HolderFrgMyProPostsContainer", "switchMyProPost.setOnCheckedChangeListener switchMyProPost.isChecked= " + findViewById<SwitchCompat>(R.id.switchMyProPost).isChecked)
            findViewById<SwitchCompat>(R.id.switchMyProPost).setOnCheckedChangeListener { compoundButton, isChecked ->
                defaultHandleClickItem {
                    Log.d("HolderFrgMyProPostsContainer", "switchMyProPost.setOnCheckedChangeListener isChecked= " + isChecked)
                    // Acts only when the new state differs from the stored mode. For example, if
                    // stored is true and the user turns the switch off, false != true, so false is
                    // saved, the label switches to following and ACTION_MY_PROFILE_POST_FOLLOWING
                    // is sent.
                    if(EasySharedPreference.getBoolean("snapble.last.my.post.mode", true) != isChecked){
                        EasySharedPreference.putBoolean("snapble.last.my.post.mode", isChecked)
                        if(isChecked){
                            findViewById<SwitchCompat>(R.id.switchMyProPost).text = context.getText(R.string.lb_my_post)
                            onClick.invoke(findViewById<SwitchCompat>(R.id.switchMyProPost), CallBackData(), ActionClick.ACTION_MY_PROFILE_POST_MY)
                        }else{
                            findViewById<SwitchCompat>(R.id.switchMyProPost).text = context.getText(R.string.lb_title_list_following)
                            onClick.invoke(findViewById<SwitchCompat>(R.id.switchMyProPost), CallBackData(), ActionClick.ACTION_MY_PROFILE_POST_FOLLOWING)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a prior onBindPosts: if no adapter is set, requireNonNull throws NullPointerException
     * before the delete.
     */
    fun deletePost(data: PersonalHomeData) {
        val ad = itemView.findViewById<RecyclerView>(R.id.rcvMyProBotPosts).adapter
        Objects.requireNonNull(ad, "null cannot be cast to non-null type app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomPosts")
        (ad as AdapterMyProBottomPosts?)?.deletePost(data)
    }
    /**
     * Same as above, but the adapter matches the post by id string instead of by data object.
     */
    fun deletePost(postId:String){
        val ad = itemView.findViewById<RecyclerView>(R.id.rcvMyProBotPosts).adapter
        Objects.requireNonNull(ad, "null cannot be cast to non-null type app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomPosts")
        (ad as AdapterMyProBottomPosts?)?.deletePost(postId)
    }

    /**
     * Hands the whole list to the adapter's refreshData; the same adapter precondition applies.
     */
    fun updateList(list: List<PersonalHomeData>){
        val ad = itemView.findViewById<RecyclerView>(R.id.rcvMyProBotPosts).adapter
        Objects.requireNonNull(ad, "null cannot be cast to non-null type app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomPosts")
        (ad as AdapterMyProBottomPosts?)?.refreshData(list)
    }

    /**
     * Only hides the switch; the create-post button keeps its current layout params.
     */
    fun updateNoFollowing(){
        itemView.findViewById<SwitchCompat>(R.id.switchMyProPost).toGone()
    }
}
