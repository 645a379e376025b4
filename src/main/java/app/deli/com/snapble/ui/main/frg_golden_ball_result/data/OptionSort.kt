/*
 * Two sort choices for the result list: ByName and ByVote.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.data

enum class OptionSort {
    ByName, ByVote
}
