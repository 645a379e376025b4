/*
 * Names each kind of child item shown in general option lists and pairs it with a layout resource
 * id, so code holding a kind can read the layout from its layoutId.
 */
package app.deli.com.snapble.ui.main.data

import app.deli.com.snapble.R

/**
 * layoutId is fixed per constant from the generated R class, and two constants share the same
 * value.
 */
enum class TypeListGeneralOptionChild(val layoutId : Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_post),
    ITEM_CHOOSE_EVENT_CREATING_POST(R.layout.layout_item_custom_choose_event_creating_post),
    ITEM_CHOOSE_VALID_PARTNER (R.layout.layout_item_option_main_partner),
    ITEM_CHOOSE_VALID_PROMOTION(R.layout.layout_item_option_main_sharing_promotion),
    ITEM_CHOOSE_VALID_MEMBER(R.layout.layout_item_option_main_sharing_member),
    ITEM_CHOOSE_VALID_CONTACT(R.layout.layout_item_option_main_sharing_contact),
    ITEM_CHOOSE_LOCAL_PHOTOS (R.layout.layout_item_option_main_sharing_photo),
    ITEM_CHOOSE_LOCAL_PHOTOS_ATTACHMENT(R.layout.layout_item_option_main_sharing_photo_attachment),
    ITEM_CHOOSE_OWNED_POST(R.layout.layout_item_option_main_sharing_owned_post),
    ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_SNAPBLE(R.layout.layout_item_option_main_background_photo),
    ITEM_CHOOSE_BACKGROUND_PHOTOS_FROM_LIBRARY(R.layout.layout_item_option_main_background_photo_from_library),
    ITEM_DETAIL_PRIVACY(R.layout.layout_item_option_main_content_detail_privacy),
    /**
     * Reuses the item_member layout rather than an option-specific one.
     */
    ITEM_LIST_USER_VOTED(R.layout.item_member),
    ITEM_LIST_LOCATION_CHILD(R.layout.layout_item_list_location_child_map),
    ITEM_LIST_LOADING_STATE(R.layout.layout_item_list_slide_up_loading),
    ITEM_LIST_SHARE_CONNECTS_ALL(R.layout.item_child_choose_connect_share_item),
    /**
     * Differs from ITEM_LIST_SHARE_CONNECTS_ALL only by pointing at the partner variant of the
     * same layout.
     */
    ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY(R.layout.item_child_choose_connect_share_item_partner),
    ITEM_DETAIL_INFO_CHALLENGE(R.layout.layout_item_option_main_content_detail_challenge),
    ITEM_CHOOSE_ATTACHEMENT_LOCATION(R.layout.layout_item_option_main_content_detail_attachement_location),
    ITEM_CHOOSE_ATTACHMENT_CHALLENGE(R.layout.layout_item_custom_choose_challenge_share),
    ITEM_CHOOSE_ATTACHMENT_FILE(R.layout.layout_item_option_main_sharing_file),
    ITEM_CHOOSE_LOCAL_VIDEO(R.layout.layout_item_option_main_sharing_video),
    /**
     * Uses the same layout as ITEM_CHOOSE_LOCAL_VIDEO, so layoutId alone cannot tell these two
     * apart; compare the constants themselves.
     */
    ITEM_CHOOSE_LOCAL_VIDEO_IMAGE(R.layout.layout_item_option_main_sharing_video)
}
