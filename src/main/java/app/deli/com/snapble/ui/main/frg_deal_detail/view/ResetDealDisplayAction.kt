package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealData

class ResetDealDisplayAction(data: DealData, detail: FrgDealDetail) : () -> Unit {

    private val data by lazy { data }
    private val detail by lazy { detail }

    // Replaces the deal's texts and counters with placeholder values
    override fun invoke() {
        // The passed DealData object itself is changed, so anything holding it sees these values.
        data.apply {
            name = detail.resources.getString(R.string.lb_guide_des5)
            this.partner?.name = detail.resources.getString(R.string.lb_guide_des5)
            numExchanged = 9999999
            numLoved = 9999999
            numShared = 9999999

            // A null location or partner leaves those fields untouched. The name and counters are
            // always overwritten.
            this.location?.distance = 99999.0
            this.location?.address = detail.resources.getString(R.string.lb_guide_des5)
            this.location?.name = detail.resources.getString(R.string.lb_guide_des5)
        }
    }

}
