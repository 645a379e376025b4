/*
 * Wraps challenge-detail list entries in a closed set of classes. Each subclass fixes its
 * ChallengeDetailDataType tag in its constructor, so callers can branch on challengeDetailType or
 * on the subclass itself.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.data

import app.deli.com.snapble.data.network.response.challenges.ChallengeData

sealed class ChallengeDetailData(val challengeDetailType: ChallengeDetailDataType) {
    class ItemStepClass(
        val stepData: Any?,
        val challenge: ChallengeData?
    ) :
        ChallengeDetailData(ChallengeDetailDataType.ITEM_STEP)

    class ItemRulesClass(val rulesData: Any?) :
        ChallengeDetailData(ChallengeDetailDataType.ITEM_RULES)

    class ItemDiscussionsClass(val discussionsData: Any?) :
        ChallengeDetailData(ChallengeDetailDataType.ITEM_DISCUSSIONS)

    /**
     * rankingType is nullable and falls back to 1 when the caller omits it.
     */
    class ItemRankingClass(val rankingData: Any?, val challengeData: Any?, val rankingType : Int ? = 1) :
        ChallengeDetailData(ChallengeDetailDataType.ITEM_RANKING)

    class ItemEmptyClass(
        val data: Any?
    ) :
        ChallengeDetailData(
            ChallengeDetailDataType.ITEM_EMPTY
        )
}
