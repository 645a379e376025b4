package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

sealed class ListGeneralViewDetail(val type: TypeListGeneralViewDetailPersonal) {

    class ItemViewPostDetailPersonal(var data: PersonalHomeData?, var postId: String?, var isLoading: Boolean, isInitHeader: Boolean = false)
        : ListGeneralViewDetail(TypeListGeneralViewDetailPersonal.ITEM_VIEW_PERSONAL_DETAIL) {
        /** The header (the opened post) shows expanded, with its text and vote bar; related posts start collapsed. */
        var isExpand: Boolean = isInitHeader
        fun setLoadingData(isLoading: Boolean) { this.isLoading = isLoading }
    }

    class ItemEmpty : ListGeneralViewDetail(TypeListGeneralViewDetailPersonal.ITEM_EMPTY)

    /**
     * An ItemEmpty yields the fixed string "empty"; a detail item yields null while its data is
     * null.
     */
    fun getPostIdViaType() : String? {
        if (this is ItemViewPostDetailPersonal) {
            return data?.uuid
        }
        return "empty"
    }

    val ownerPostId : String? get() {
        if (this is ItemViewPostDetailPersonal) {
            return data?.owner?.uuid
        }
        return null
    }

    /**
     * Changes only detail items whose owner uuid equals id; an ItemEmpty is left as is.
     */
    fun updateStateFollowViaOwnerId(id: String?, follow: Int, request: SentRequestFollowData?) {
        if (this is ItemViewPostDetailPersonal) {
            if (data?.owner?.uuid == id) {
                data?.social?.followed = follow
                data?.social?.sentRequest = request
            }
        }
    }

}
