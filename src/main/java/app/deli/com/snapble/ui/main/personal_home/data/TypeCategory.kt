/*
 * Lists the search and filter category kinds, each pairing a string resource, used for titles,
 * with a plain label.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

/**
 * resourceId also serves as the lookup key in getListCategoryByType, so it identifies a category
 * there as well as supplying its title.
 */
enum class TypeCategory(val resourceId: Int, val type: String) {
    TYPE_PEOPLE(R.string.lb_people, "People"),
    TYPE_EVENT(R.string.lb_title_chat_attachment_event, "Event"),
    TYPE_PROMOTION(R.string.lb_title_chat_attachment_promotion, "Promotion"),
    TYPE_CHALLENGE(R.string.lb_title_chat_attachment_challenge, "Challenge"),
    TYPE_MERCHANT(R.string.lb_title_chat_attachment_partner, "Merchant"),
    TYPE_POST(R.string.lb_title_chat_attachment_post, "Post"),
    TYPE_ALL(R.string.lb_list_event_all, "All"),
    TYPE_YOUR_PLANET(R.string.lb_notification_your_planet, "Your planet"),
    TYPE_YOUR_UNIVERSE(R.string.lb_notification_universe, "Universe")
}
