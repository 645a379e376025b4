/*
 * Enumerates the section kinds of the event detail screen, from description, gallery and ranking
 * through discussion and voting, and binds each kind to one layout resource through layoutId.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeEventContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_empty_event_container),

    /**
     * An empty player section has its own layout, kept apart from the generic ITEM_EMPTY layout.
     */
    ITEM_PLAYER_EMPTY(R.layout.item_empty_event_player),

    ITEM_DESCRIPTION(R.layout.item_description_container),

    ITEM_GALLERY(R.layout.item_gallery_container),

    ITEM_RECENTLY_JOIN(R.layout.item_recently_join_container),

    ITEM_CONTACT(R.layout.item_contact_container),

    ITEM_LOCATION(R.layout.item_location_container),

    ITEM_CATEGORY(R.layout.item_category_container),

    ITEM_SUGGESTIONS(R.layout.item_suggestions_container),

    ITEM_DETAIL(R.layout.item_detail_container),

    ITEM_RANKING(R.layout.item_ranking_container),

    ITEM_CHECK_IN_POST(R.layout.item_check_in_post_container),

    ITEM_BLOG(R.layout.item_blog_container),

    /**
     * Discussion sections use the comment list container layout.
     */
    ITEM_DISCUSSION(R.layout.item_list_comment_container),

    ITEM_VOTING_PLAYER(R.layout.item_voting_football_player_container),

    /**
     * Voting results are split into a header row and a bottom row, each with its own layout.
     */
    ITEM_RESULT_HEADER(R.layout.item_result_voting_header_container),

    ITEM_RESULT_BOTTOM(R.layout.item_result_voting_bottom_container),

    ITEM_VOTING_MISS_EVENT(R.layout.item_voting_miss_event),

    ITEM_VOTING_MISS_RESULT(R.layout.item_voting_miss_event_result_top),

    ITEM_VOTING_MISS_RESULT_TITLE(R.layout.item_miss_event_title),


}
