/*
 * Toggles the deal's bookmark: flips the current flag and sends the new value to the presenter 500
 * ms later, and does nothing while the deal detail is not loaded.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.data.network.param.BookmarkRequest
import app.deli.com.snapble.util.constants.ConstantsValue

class FrgDealDetailLoveClick(private val frg: FrgDealDetail) : () -> Unit {
    override fun invoke() {
        frg.dealDetail?.let {
            // Only FALSE becomes TRUE; any other bookmark value becomes FALSE.
            val isLove =
                if (it.bookmark == ConstantsValue.BooleanValue.FALSE.value) ConstantsValue.BooleanValue.TRUE.value else ConstantsValue.BooleanValue.FALSE.value
            // Debounce: only the last toggle within 500 ms is sent
            frg.handler.removeCallbacksAndMessages(null)
            // removeCallbacksAndMessages(null) above clears all pending work on this handler, not
            // only earlier bookmark posts.
            frg.handler.postDelayed({
                frg.presenter.pPerformServerPostBookmarkPromotion(
                    BookmarkRequest.BookmarkParam(frg.dealId, isLove)
                )
            }, 500L)
        }
    }
}
