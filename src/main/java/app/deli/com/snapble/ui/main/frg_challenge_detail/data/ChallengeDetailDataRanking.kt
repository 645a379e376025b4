/*
 * Carries ranking display state: the ranking type, the list kind, optional ranking data, a time
 * window and completion counts, with defaults of zero or null.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.data

import app.deli.com.snapble.data.network.response.challenges.RankingData

data class ChallengeDetailDataRanking(
    var rankingType: Int,
    val rankingListType: String,
    val rankingValue: RankingData? = null,
    var fromTime: Long = 0,
    var endTime: Long = 0,
    var numComplete: Int = 0,
    var numStep: Int = 0,
    var joinStatus: Int? = 0
)
