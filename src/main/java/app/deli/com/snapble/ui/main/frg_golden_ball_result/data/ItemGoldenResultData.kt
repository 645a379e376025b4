/*
 * Sealed list-item model for the result adapter; each subclass fixes its type, which the adapter
 * reads to pick layout and holder.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.data

import app.deli.com.snapble.data.network.response.explore_event_detail.GoldenBall

sealed class ItemGoldenResultData(var type: TypeItemGoldenResultData) {
    class ItemGoldenBallResult(val data: GoldenBall) : ItemGoldenResultData(
            TypeItemGoldenResultData.ITEM_GOLDEN_BALL_RESULT
    )
}
