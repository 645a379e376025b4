/*
 * Five payload-free singleton kinds, so a when over them can be exhaustive without an else branch.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

sealed class TypeBottomExploreData {
    object TypeEvent : TypeBottomExploreData()
    object TypeDeal : TypeBottomExploreData()
    object TypeSticker : TypeBottomExploreData()
    object TypeChallenge : TypeBottomExploreData()
    object TypeLocation : TypeBottomExploreData()

}
