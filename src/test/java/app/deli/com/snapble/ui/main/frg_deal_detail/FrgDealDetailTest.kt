package app.deli.com.snapble.ui.main.frg_deal_detail

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FrgDealDetailTest {

    @Test
    fun dealDetailShowsTheDealAndBuysIt() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreDealDetail("pr1")
        val deal = Screens.showing<FrgDealDetail>(main, "Free coffee upgrade")
        deal.requireView().findViewById<View>(R.id.btnFrgDealDAccept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/promotion").takeIf { "\"promotion_id\":\"pr1\"" in it } }
    }
}
