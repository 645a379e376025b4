/*
 * Row models for pop-up lists, with each subclass passing its own TypePopUpData constant to the
 * sealed parent. Four rows wrap the same UserPost type and differ only in that constant, so the
 * type, not the payload, tells vote, following, follower and react rows apart.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.LocationData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

sealed class ItemListPopUpData(val type: TypePopUpData){

    class ItemEmpty: ItemListPopUpData(TypePopUpData.ITEM_EMPTY)
    class ItemLocation(val data: LocationData): ItemListPopUpData(TypePopUpData.ITEM_LOCATION)
    class ItemJoin(val data: TargetData): ItemListPopUpData(TypePopUpData.ITEM_JOIN)
    class ItemGallery(val data: EventGalleryData): ItemListPopUpData(TypePopUpData.ITEM_GALLERY)
    class ItemVote(val data: UserPost): ItemListPopUpData(TypePopUpData.ITEM_VOTE)
    class ItemFollowing(val data: UserPost): ItemListPopUpData(TypePopUpData.ITEM_FOLLOWING)
    /**
     * isShow starts false and is the only var in these pop-up rows, so a follower row is the only
     * one whose state can change after it is created.
     */
    class ItemFollower(val data: UserPost, var isShow:Boolean = false): ItemListPopUpData(TypePopUpData.ITEM_FOLLOWER)
    class ItemReact(val data: UserPost): ItemListPopUpData(TypePopUpData.ITEM_REACT)

    /**
     * Unlike the other rows, the cart row carries a cartId string beside its product data.
     */
    class ItemCartDetail(val cartId: String, val data: ShopProductData): ItemListPopUpData(TypePopUpData.ITEM_CART_DETAIL)

}
