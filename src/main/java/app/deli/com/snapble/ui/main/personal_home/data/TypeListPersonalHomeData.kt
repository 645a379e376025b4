/*
 * Maps each row kind in the personal home list to its layout resource. The kinds are empty,
 * no-content and warning states, a nested list row, and post rows by media kind: image, video,
 * text, audio and link. They also cover event, challenge, promo and partner cards, a friend
 * request list and two media ad rows.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

enum class TypeListPersonalHomeData(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_list_empty_personal_home),
    ITEM_LIST_PERSONAL_HOME(R.layout.item_list_personal_home),
    ITEM_IMAGE_PERSONAL_HOME(R.layout.item_image_personal_home),
    ITEM_VIDEO_PERSONAL_HOME(R.layout.item_video_personal_home),
    ITEM_TEXT_PERSONAL_HOME(R.layout.item_text_personal_home),
    ITEM_AUDIO_PERSONAL_HOME(R.layout.item_audio_personal_home),
    ITEM_EVENT_PERSONAL_HOME(R.layout.item_event_personal_home),
    ITEM_CHALLENGE_PERSONAL_HOME(R.layout.item_challenge_personal_home),
    ITEM_PROMO_PERSONAL_HOME(R.layout.item_promo_personal_home),
    ITEM_PARTNER_PERSONAL_HOME(R.layout.item_partner_personal_home),
    ITEM_LINK_PERSONAL_HOME(R.layout.item_link_personal_home),
    ITEM_LIST_FRIEND_REQUEST(R.layout.item_friend_request_personal_home),
    ITEM_NO_CONTENT(R.layout.item_no_content_personal_home),
    ITEM_WARNING(R.layout.item_warning_personal_home),
    ITEM_LIST_MEDIA_ADS(R.layout.item_media_ads_personal_home),
    ITEM_LIST_MEDIA_ADS_LOADING(R.layout.item_media_ads_personal_home_none)
}
