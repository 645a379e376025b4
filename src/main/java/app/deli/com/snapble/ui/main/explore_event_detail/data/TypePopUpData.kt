/*
 * Lists the row kinds of pop-up lists, covering locations, joins, gallery, votes, following,
 * followers, reactions and cart detail, along with a shared no-data row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypePopUpData(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_list_no_data),

    ITEM_LOCATION(R.layout.item_list_location),

    ITEM_JOIN(R.layout.item_list_join),

    ITEM_GALLERY(R.layout.item_list_gallery),

    ITEM_VOTE(R.layout.item_list_vote),

    ITEM_FOLLOWING(R.layout.item_list_following),

    ITEM_FOLLOWER(R.layout.item_list_follower),

    ITEM_REACT(R.layout.item_list_react),

    /**
     * Cart detail rows use the item_child_ecom_order_shop_container layout.
     */
    ITEM_CART_DETAIL(R.layout.item_child_ecom_order_shop_container),

}
