/*
 * Defines the fixed set of filter tabs, each a singleton holding a numeric id and a display label.
 * Because the class is sealed, a when over these objects can cover every case without an else
 * branch.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

sealed class TypeFilterEvent(
    val typeId: Int,
    val type: String
) {

    object About : TypeFilterEvent(0, "About")

    object Detail : TypeFilterEvent(1, "Detail")

    object Ranking : TypeFilterEvent(2, "Ranking")

    object CheckInPost : TypeFilterEvent(3, "Check in posts")

    object Blog : TypeFilterEvent(4, "News")

    object Discussions : TypeFilterEvent(5, "Discussions")

    object Events : TypeFilterEvent(6, "Events")

    object Challenges : TypeFilterEvent(7, "Challenges")

    object Deals : TypeFilterEvent(8, "Deals")

    object Ratings : TypeFilterEvent(9, "Ratings")

    object Unread : TypeFilterEvent(10, "Unread(xxx)")

    object LastestChat : TypeFilterEvent(11, "Lastest chat")

    object Merchant : TypeFilterEvent(12, "Merchant(xxx)")

    object Voting : TypeFilterEvent(13, "Voting")

    object VotingResult : TypeFilterEvent(14, "Voting Result")

    object VotingSearchResult : TypeFilterEvent(15, "No Data")


}
