/*
 * A closed set of tab kinds for a dynamic event menu, each a singleton object that carries a fixed
 * lowercase string key in type.
 */
package app.deli.com.snapble.ui.custom.tab_header

/**
 * Because the class is sealed, a when over these objects can be exhaustive without an else branch.
 */
sealed class DynamicEventMenuTab(val type: String) {
    object TypeRankingTab :DynamicEventMenuTab(type = "ranking")
    object TypePostTab :DynamicEventMenuTab(type = "post")
    object TypeAboutTab :DynamicEventMenuTab(type = "about")
    object TypeDetailTab :DynamicEventMenuTab(type = "detail")
    object TypeNewsTab :DynamicEventMenuTab(type = "news")
    object TypeCommentTab :DynamicEventMenuTab(type = "comment")
    object TypeVotingTab :DynamicEventMenuTab(type = "voting")
    object TypeResultTab :DynamicEventMenuTab(type = "result")
}
