/*
 * Lists the row kinds of the player detail screen and binds each to one layout resource. The kinds
 * are an empty state, a header, career path, national team, achievements and highlights.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeDetailPlayer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_empty_player_container),

    ITEM_HEADER(R.layout.item_header_player_container),

    ITEM_CAREER_PATH(R.layout.item_career_path_player_container),

    ITEM_NATIONAL_TEAM(R.layout.item_national_team_player_container),

    ITEM_ACHIEVEMENT(R.layout.item_achievements_player_container),

    ITEM_HIGHLIGHT(R.layout.item_highlight_player_container),

}
