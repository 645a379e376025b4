package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing

sealed class ListPostShareDetail (val type: TypeListPostShare) {
    class ItemPostShare(var data: DetailPostDataSharing)
        : ListPostShareDetail(TypeListPostShare.ITEM_POST_SHARE)

    class ItemEmpty : ListPostShareDetail(TypeListPostShare.ITEM_EMPTY)

    /**
     * An ItemEmpty yields the fixed string "empty"; a share yields its uuid, null when missing.
     */
    fun getPostIdViaType() : String? {
        if (this is ItemPostShare) {
            return data.uuid
        }
        return "empty"
    }
}
