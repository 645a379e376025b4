/*
 * Models the rows of the detail post list as a sealed hierarchy. Each subclass fixes its own
 * TypeChildMediaPost tag, so code can branch on type alone. Every subclass except the empty item
 * also exposes the wrapped PersonalHomeData.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

sealed class ListChildMediaPost(val type: TypeChildMediaPost) {
    /**
     * The only subclass that holds no post data, so code that reads data must first exclude this
     * case.
     */
    class ItemDetailEmptyPost() : ListChildMediaPost(TypeChildMediaPost.ITEM_EMPTY)
    class ItemDetailImagePost(val data :PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_IMAGE_POST)
    class ItemDetailVideoPost(val data :PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_VIDEO_POST)
    class ItemDetailAudioPost(val data :PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_AUDIO_POST)
    class ItemDetailTextPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_TEXT_POST)
    /**
     * Each subclass maps to its own distinct type value, so the tag alone tells which class a row
     * is.
     */
    class ItemChildMediaPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_MEDIA_POST)
    class ItemChildPartnerPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_PARTNER_POST)
    class ItemChildChallengerPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_CHALLENGER_POST)
    class ItemChildPromotionPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_PROMOTION_POST)
    class ItemChildEventPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_EVENT_POST)
    class ItemChildNoContentPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_NO_CONTENT)
    class ItemChildWarningPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_WARNING)
    class ItemChildNoPermissionPost(val data: PersonalHomeData) : ListChildMediaPost(TypeChildMediaPost.ITEM_CHILD_NO_PERMISSION)
}
