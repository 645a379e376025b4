/*
 * Mutates a given DealData in place. Texts are set from one string resource resolved through the
 * fragment's resources, and counters and distance take AppConstants testing-mode values.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealData
import app.deli.com.snapble.util.constants.AppConstants

class ResetDealDisplayAction(data: DealData, detail: FrgDealDetail) : () -> Unit {

    private val data by lazy { data }
    private val detail by lazy { detail }

    // Replaces the deal's texts and counters with placeholder values
    override fun invoke() {
        // The changes land on the passed object itself, and nothing here triggers a redraw of
        // views that show it.
        data.apply {
            name = detail.resources.getString(R.string.lb_guide_des5)
            // Partner and location are optional: when they are null, the safe calls skip their
            // fields, while the name and the three counters are always set.
            this.partner?.name = detail.resources.getString(R.string.lb_guide_des5)
            numExchanged = AppConstants.TESTING_MODE_BIG_INT_VALUE
            numLoved = AppConstants.TESTING_MODE_BIG_INT_VALUE
            numShared = AppConstants.TESTING_MODE_BIG_INT_VALUE

            // Distance gets the double constant, while the counters above get the integer
            // constant.
            this.location?.distance = AppConstants.TESTING_MODE_BIG_DOUBLE_VALUE
            this.location?.address = detail.resources.getString(R.string.lb_guide_des5)
            this.location?.name = detail.resources.getString(R.string.lb_guide_des5)
        }
    }

}
