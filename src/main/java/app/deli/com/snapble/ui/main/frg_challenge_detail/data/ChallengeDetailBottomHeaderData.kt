/*
 * Holds a header label and whether it is currently selected.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.data

data class ChallengeDetailBottomHeaderData(var title: String, var isSelect: Boolean = false)
