/*
 * Gives each challenge-detail item kind its own integer type code.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.data

enum class ChallengeDetailDataType(val type: Int) {
    ITEM_STEP(0x0100),
    ITEM_RULES(0x0102),
    ITEM_DISCUSSIONS(0x0103),
    ITEM_RANKING(0x0104),
    ITEM_EMPTY(0x0105)
}
