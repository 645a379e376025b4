/*
 * Feeds a RecyclerView with the profile's content sections, one row per MyProfileData entry in the
 * caller's list. Each row's view type is its dataType value. onCreateViewHolder turns that value
 * into a holder with its own layout, and onBindViewHolder then tells the holder apart by its class
 * and hands it the matching item data together with the shared onClick callback. Rows for a
 * section that has content receive a data payload, while empty-state rows receive only the
 * callback. getItem and refreshItem let the screen read or swap a single row after the list is
 * shown.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.data.DataType
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProfileData
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProChallengesContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProDealsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProEventsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProPartnersContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProAlbumEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProChallengesEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProDealsEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProEventsEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProPartnersEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProPostsEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostsContainer

/**
 * listContent is kept by reference, so the caller's list and this adapter see the same entries.
 * onClick is passed unchanged to every holder, which reports clicks with a CallBackData and an
 * ActionClick.
 */
class AdapterMyProBottomContents constructor(private val listContent: MutableList<MyProfileData>,
                                             val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    override fun getItemCount(): Int {return listContent.size}

    /**
     * RecyclerView hands this int back as viewType to onCreateViewHolder, so each DataType value
     * used by the items must have its own branch there.
     */
    override fun getItemViewType(position: Int): Int {
        return listContent[position].dataType.value
    }

    /**
     * The holder for this position was built from this position's view type, so its class tells
     * which MyProfileData subtype to expect. The cast in each branch throws ClassCastException if
     * an item's dataType disagrees with its subclass, for example a TabAlbums entry whose dataType
     * is Posts. A holder of none of these classes is left unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

        val itemData = listContent[position]

        if (holder is HolderFrgMyProPostsContainer){
            holder.onBindPosts((itemData as MyProfileData.TabPosts).data, onClick)

        }else if (holder is HolderFrgMyProAlbumsContainer){
            holder.onBindAlbum((itemData as MyProfileData.TabAlbums).data, onClick)

        }else if (holder is HolderFrgMyProEventsContainer){
            holder.onBindEvents((itemData as MyProfileData.TabEvents).data, onClick)

        }else if (holder is HolderFrgMyProChallengesContainer){
            holder.onBindChallenges((itemData as MyProfileData.TabChallenges).data, onClick)

        }else if (holder is HolderFrgMyProPartnersContainer){
            holder.onBindPartners((itemData as MyProfileData.TabPartners).data, onClick)

        }else if (holder is HolderFrgMyProDealsContainer){
            holder.onBindDeals((itemData as MyProfileData.TabDeals).data, onClick)


        }else if (holder is HolderFrgMyProPostsEmpty){

            // Empty-state holders take only the callback, so the payload of the item at this
            // position is not used for these rows.
            holder.onBindPostsEmpty(onClick)

        }else if (holder is HolderFrgMyProAlbumEmpty){
            holder.onBindAlbumEmpty(onClick)

        }else if (holder is HolderFrgMyProEventsEmpty){
            holder.onBindEventsEmpty(onClick)

        }else if (holder is HolderFrgMyProChallengesEmpty){
            holder.onBindChallengesEmpty(onClick)

        }else if (holder is HolderFrgMyProDealsEmpty){
            holder.onBindDealsEmpty(onClick)

        }else if (holder is HolderFrgMyProPartnersEmpty){
            holder.onBindPartnersEmpty(onClick)
        }
    }

    /**
     * Compares viewType against eleven DataType values in turn. Any other value, including
     * PartnersEmpty, falls to the last branch and gets the partners-empty layout. Every layout is
     * inflated with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {


        return if (viewType == DataType.Posts.value){

            HolderFrgMyProPostsContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_posts, parent, false))

        }else if (viewType == DataType.Albums.value){

            HolderFrgMyProAlbumsContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_albums, parent, false))

        }else if (viewType == DataType.Events.value){

            HolderFrgMyProEventsContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_events, parent, false))

        }else if (viewType == DataType.Challenges.value){

            HolderFrgMyProChallengesContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_challenges, parent, false))

        }else if (viewType == DataType.Partners.value){

            HolderFrgMyProPartnersContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_partner, parent, false))

        }else if (viewType == DataType.Deals.value){

            HolderFrgMyProDealsContainer(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_deal, parent, false))


        }else if (viewType == DataType.PostsEmpty.value){

            HolderFrgMyProPostsEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_post_empty, parent, false))

        }else if (viewType == DataType.AlbumsEmpty.value){

            HolderFrgMyProAlbumEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_album_empty, parent, false))

        }else if (viewType == DataType.EventsEmpty.value){

            HolderFrgMyProEventsEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_event_empty, parent, false))

        }else if (viewType == DataType.ChallengesEmpty.value){

            HolderFrgMyProChallengesEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_challenge_empty, parent, false))

        }else if (viewType == DataType.DealsEmpty.value){

            HolderFrgMyProDealsEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_deal_empty, parent, false))

        }else{

            HolderFrgMyProPartnersEmpty(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_holder_frg_my_profile_content_partner_empty, parent, false))
        }
    }

    /**
     * Reads straight from the backing list, so an index outside it throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): MyProfileData{return listContent[position]}
    /**
     * Replaces one entry in the shared list and notifies only that position, so only that row is
     * rebound. pos must already exist in the list, because set replaces an entry and does not
     * append.
     */
    fun refreshItem(pos: Int, item: MyProfileData){listContent[pos] = item; notifyItemChanged(pos)}

}
