/*
 * Pairs each kind of child item in a post detail list with the Android layout resource id that
 * renders it, so one enum value carries both the item kind and the layout to inflate for it.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.R

/**
 * layoutId is an R.layout resource id, fixed at build time for each entry.
 */
enum class TypeChildMediaPost(val layoutId : Int) {
    /**
     * Uses the same empty layout as ITEM_EMPTY in TypeListGeneralViewDetailPersonal and
     * TypeReactionPost.
     */
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_CHILD_IMAGE_POST(R.layout.layout_item_child_image_post),
    ITEM_CHILD_VIDEO_POST(R.layout.layout_item_child_video_post),
    ITEM_CHILD_AUDIO_POST(R.layout.layout_item_child_audio_post),
    ITEM_CHILD_TEXT_POST(R.layout.layout_item_child_text_post),
    ITEM_CHILD_MEDIA_POST(R.layout.layout_child_share_personal),
    ITEM_CHILD_PARTNER_POST(R.layout.layout_item_child_merchant_post),
    ITEM_CHILD_CHALLENGER_POST(R.layout.layout_item_child_challenger_post),
    ITEM_CHILD_PROMOTION_POST(R.layout.layout_item_child_promotion_post),
    ITEM_CHILD_EVENT_POST(R.layout.layout_item_child_event_post),
    ITEM_CHILD_NO_CONTENT(R.layout.layout_item_child_no_content_post),
    ITEM_CHILD_WARNING(R.layout.layout_item_child_warning_post),
    ITEM_CHILD_NO_PERMISSION(R.layout.layout_item_child_no_permission_post)
}
