/*
 * Maps each result item type to the layout resource the adapter inflates and uses as view type.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result.data

import app.deli.com.snapble.R

enum class TypeItemGoldenResultData(val layoutId: Int) {
    ITEM_GOLDEN_BALL_RESULT(R.layout.item_golden_ball_result)
}
