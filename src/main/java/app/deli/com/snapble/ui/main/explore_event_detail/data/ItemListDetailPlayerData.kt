/*
 * Defines the row kinds of a player detail list, with one subclass per TypeDetailPlayer tag.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

/**
 * Each subclass fixes type in its constructor and holds no other state, so matching on type or on
 * the subclass gives the same answer.
 */
sealed class ItemListDetailPlayerData(val type: TypeDetailPlayer) {

    class ItemEmpty : ItemListDetailPlayerData(TypeDetailPlayer.ITEM_EMPTY)
    class ItemHeader : ItemListDetailPlayerData(TypeDetailPlayer.ITEM_HEADER)
    class ItemCareerPath : ItemListDetailPlayerData(TypeDetailPlayer.ITEM_CAREER_PATH)
    class ItemNationalTeam : ItemListDetailPlayerData(TypeDetailPlayer.ITEM_NATIONAL_TEAM)
    class ItemAchievement : ItemListDetailPlayerData(TypeDetailPlayer.ITEM_ACHIEVEMENT)
    class ItemHighlight: ItemListDetailPlayerData(TypeDetailPlayer.ITEM_HIGHLIGHT)
}
