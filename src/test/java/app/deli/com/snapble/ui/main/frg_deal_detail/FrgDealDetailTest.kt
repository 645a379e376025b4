package app.deli.com.snapble.ui.main.frg_deal_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class FrgDealDetailTest {

    @Test
    fun dealDetailShowsTheDeal() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreDealDetail("pr1")
        Screens.showing<FrgDealDetail>(main, "Free coffee upgrade")
        AppHost.settle()
        Screens.showing<FrgDealDetail>(main, "How to use")
    }

    /** The points button buys the free deal after the confirm dialog; the server holds the user's voucher of it, and About
     *  still shows the partner's other deals after the page reloads. */
    @Test
    fun buyGivesTheUserAVoucher() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreDealDetail("pr1")
        val f = Screens.showing<FrgDealDetail>(main, "20% off cakes")
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.btnFrgDealDAccept).findViewById<View>(R.id.btnChild).performClick()
        val d = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.lbOk) != null } }
        AppHost.show(d, "deal_buy_confirm")
        AppHost.tapText(d.window!!.decorView, main.getString(R.string.lb_ok))
        AppHost.waitFor { SeedLogin.server("/user/my/promotion").takeIf { "Free coffee upgrade" in it } }
        AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvFrgDealDUse).takeIf { it.isShown } }
        AppHost.settle()
        AppHost.show(main, "deal_bought")
        for (other in listOf("20% off cakes", "Free cookie with any drink")) Screens.showing<FrgDealDetail>(main, other)
    }

    /** With a voucher of the deal, About's "Use by" shows the voucher's expiry, and Use shows its code counting down the seconds
     *  left and the date it is valid until; See all shows the code in full, and close goes back to the QR code. */
    @Test
    fun voucherShowsItsExpiry() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        val code = Regex("\"code\":\"(\\w+)\"").find(Screens.send("POST", "/user/buyPromotion", """{"promotion_id":"pr1"}"""))!!.groupValues[1]
        val expires = Regex("\"date_expired\":(\\d+)").find(SeedLogin.server("/user/my/promotion"))!!.groupValues[1].toLong()
        val until = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.getDefault()).format(Date(expires * 1000))
        main.vOpenExploreDealDetail("pr1")
        val f = Screens.showing<FrgDealDetail>(main, until)
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.tvFrgDealDUse).performClick()
        val qr = AppHost.waitFor { f.requireView().findViewById<TextView>(R.id.tvCountDown)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        AppHost.show(main, "deal_qr")
        val left = Regex("Expires in: (\\d+) s").find(qr.text)!!.groupValues[1].toLong()
        check(left in (expires - System.currentTimeMillis() / 1000 - 60)..(expires - System.currentTimeMillis() / 1000)) { qr.text }
        check(f.requireView().findViewById<TextView>(R.id.tvDesc).text.endsWith(until))
        f.requireView().findViewById<View>(R.id.clSeeMore).performClick()
        AppHost.waitFor { f.requireView().findViewById<TextView>(R.id.tvBarCode).takeIf { it.isShown && it.text.toString() == code } }
        AppHost.show(main, "deal_qr_barcode")
        f.requireView().findViewById<View>(R.id.icClose).performClick()
        AppHost.waitFor { f.requireView().findViewById<TextView>(R.id.tvSeries).takeIf { it.isShown && it.text.toString() == code } }
    }

    /** The uuid of the object in [json] that has a value [text]. */
    private fun uuidOf(json: JsonElement, text: String): String? = when {
        json.isJsonObject -> json.asJsonObject.let { o ->
            if (o.entrySet().any { (_, v) -> v.isJsonPrimitive && v.asString == text }) o["uuid"]?.asString
            else o.entrySet().firstNotNullOfOrNull { (_, v) -> uuidOf(v, text) }
        }
        json.isJsonArray -> json.asJsonArray.firstNotNullOfOrNull { uuidOf(it, text) }
        else -> null
    }

    /** On the Discussions tab a user comments on the deal, then replies to that comment from its row: the row shows the
     *  reply, and again from its replies link after the user leaves the tab and comes back. A Reply then cancelled leaves
     *  the next text a new comment of the deal. */
    @Test
    fun commentAndReply() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreDealDetail("pr1")
        val f = Screens.showing<FrgDealDetail>(main, "Free coffee upgrade")
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        val input = AppHost.waitFor { f.requireView().findViewById<View>(R.id.csInputDeal)?.takeIf { it.isShown } }
        input.findViewById<EditText>(R.id.edtSendCommentC).setText("Is it valid on weekends?")
        input.findViewById<View>(R.id.imvSendCommentC).performClick()
        val comment = AppHost.waitFor { uuidOf(JsonParser.parseString(SeedLogin.server("/comment/list/promotion/pr1")), "Is it valid on weekends?") }

        val reply = AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvFrgDealDiscReply)?.takeIf { it.isShown } }
        AppHost.settle()
        reply.performClick()
        AppHost.settle()
        input.findViewById<EditText>(R.id.edtSendCommentC).setText("Yes, all week")
        input.findViewById<View>(R.id.imvSendCommentC).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/promotion/pr1/$comment").takeIf { "Yes, all week" in it } }
        Screens.showing<FrgDealDetail>(main, "Yes, all week")
        AppHost.settle()
        Screens.tapTab(f, "About")
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvFrgDealDiscNumReply)?.takeIf { it.isShown } }.performClick()
        Screens.showing<FrgDealDetail>(main, "Yes, all week")
        AppHost.settle()

        f.requireView().findViewById<View>(R.id.tvFrgDealDiscReply).performClick()
        AppHost.settle()
        val again = f.requireView().findViewById<View>(R.id.csInputDeal)
        again.findViewById<View>(R.id.tvCancelReplyC).performClick()
        again.findViewById<EditText>(R.id.edtSendCommentC).setText("Any parking nearby?")
        again.findViewById<View>(R.id.imvSendCommentC).performClick()
        AppHost.waitFor { uuidOf(JsonParser.parseString(SeedLogin.server("/comment/list/promotion/pr1")), "Any parking nearby?") }
        Screens.showing<FrgDealDetail>(main, "Any parking nearby?")
    }

    /** A deal with more comments than a page holds shows the newest on Discussions; its "See more" adds the older ones. */
    @Test
    fun seeMoreComments() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        repeat(21) { Screens.send("POST", "/comment/promotion/pr4", """{"content":"Sizes left $it"}""") }
        main.vOpenExploreDealDetail("pr4")
        val f = Screens.showing<FrgDealDetail>(main, "Winter jacket sale")
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        Screens.showing<FrgDealDetail>(main, "Sizes left 20")
        AppHost.settle()
        check("Sizes left 0" !in AppHost.texts(f.view, shown = true))
        AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvDealDisSeeMore)?.takeIf { it.isShown } }.performClick()
        Screens.showing<FrgDealDetail>(main, "Sizes left 0")
    }
}
