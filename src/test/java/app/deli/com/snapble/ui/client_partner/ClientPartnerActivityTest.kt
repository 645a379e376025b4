/*
 * Drives ClientPartnerActivity through staff login, voucher scan, redeem and logout, and reads the
 * outcome from view visibility, view texts and dialogs. Before that, SeedUser signs seed user
 * 0900000102 in over HTTPS and buys a deal, which gives the code to scan and the voucher id to
 * check afterwards. Scanning is simulated by handing the activity a result for the scanner request
 * it starts.
 */
package app.deli.com.snapble.ui.client_partner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity
import app.deli.com.snapble.util.constants.AppConstants
import com.google.zxing.integration.android.IntentIntegrator
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The partner (merchant) app: staff sign-in, voucher lookup by scanned code, redeem, logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClientPartnerActivityTest {

    /**
     * Reads a TextView's current text as a String.
     */
    private fun ClientPartnerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * True only when the view is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun ClientPartnerActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Signs in as staff of partner pa1; the first tap meets 3005 and subscribes the device, as on a first start. */
    private fun signIn(password: String = "partner123"): ClientPartnerActivity {
        // The activity is built and shown before the fields are filled in.
        AppHost.start()
        val a = Robolectric.buildActivity(ClientPartnerActivity::class.java).setup().get()
        AppHost.show(a, "partner_login")
        // The staff email goes into the edt_phone_login field.
        a.findViewById<TextView>(R.id.edt_phone_login).text = "staff@partner1.example"
        a.findViewById<TextView>(R.id.edt_password_login).text = password
        a.findViewById<View>(R.id.btnShimmerLogin).performClick()
        // Waits until the first tap has stored a partner access key; otherwise the second tap
        // could go out before the key is saved.
        AppHost.waitFor { AppConstants.getCurrentAccessKeySPartner().takeIf { it.isNotBlank() } }
        // The second tap sends the login using the stored key.
        a.findViewById<View>(R.id.btnShimmerLogin).performClick()
        return a
    }

    @Test
    fun staffSignsInLooksUpAndRedeemsAVoucherThenLogsOut() {
        // Voucher from deal pr1, which this staff's partner can look up and redeem, unlike pr3
        // below.
        val (code, voucher) = SeedUser.buyDeal("pr1")
        val a = signIn()
        // containerMainController becomes visible once the login has succeeded.
        AppHost.waitFor { a.shown(R.id.containerMainController).takeIf { it } }
        assertEquals("Riverside Coffee", a.text(R.id.lbTitlePartner))
        assertEquals("Cashier Mai", a.text(R.id.lbTitleUser))
        AppHost.show(a, "partner_main")

        // The scanned code comes from the voucher just bought.
        a.scanned(code)
        // The redeem panel opening means the lookup found the voucher.
        AppHost.waitFor { a.shown(R.id.containerRedeemCode).takeIf { it } }
        assertEquals("Free coffee upgrade", a.text(R.id.lbNameVoucher))
        AppHost.show(a, "partner_voucher")
        a.findViewById<View>(R.id.btnRedeemCode).performClick()
        AppHost.waitFor { a.shown(R.id.containerMainController).takeIf { it } }
        // The redeem is confirmed from the user's side: the voucher with this uuid must now have
        // is_used 1.
        assertEquals(1, SeedUser.myVouchers().first { it["uuid"].asString == voucher }["is_used"].asInt)

        a.findViewById<View>(R.id.btnLogoutVoucher).performClick()
        // Logout asks for confirmation, and the latest dialog's tvOk button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        AppHost.waitFor { a.shown(R.id.containerLogin).takeIf { it } }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Logout must clear the partner access token to an empty string.
        assertEquals("", AppConstants.currentAccessTokenSPartner)
    }

    @Test
    fun wrongPasswordKeepsTheLoginScreenWithTheServersRefusal() {
        val a = signIn("wrong")
        // ifBlank turns an empty message into null, so waitFor keeps polling until the dialog
        // shows its text.
        val msg = AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvContent)?.text?.toString()?.ifBlank { null } }
        // The refused login must show the lb_100003 string while the login panel stays visible.
        assertEquals(a.getString(R.string.lb_100003), msg)
        assertTrue(a.shown(R.id.containerLogin))
    }

    @Test
    fun aVoucherOfAnotherPartnerIsNotShownToStaff() {
        // Voucher from deal pr3, which this staff must not see.
        val (code, _) = SeedUser.buyDeal("pr3")
        val a = signIn()
        AppHost.waitFor { a.shown(R.id.containerMainController).takeIf { it } }
        a.scanned(code)
        val msg = AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvContent)?.text?.toString()?.ifBlank { null } }
        // The dialog shows the server's message, and the main panel stays in place.
        assertEquals("No voucher of yours has this code", msg)
        assertTrue(a.shown(R.id.containerMainController))
    }

    /** Taps scan and hands back [code] as the scanner would. */
    private fun Activity.scanned(code: String) {
        findViewById<View>(R.id.btnScan).performClick()
        val scan = shadowOf(this).nextStartedActivityForResult
        // The request code must be IntentIntegrator's, so the result below goes to the scan
        // handler.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode)
        // The code is returned in "SCAN_RESULT", the extra the scanner result carries.
        shadowOf(this).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
    }
}

/** The user side of a voucher, straight on the API stand-in: seed user 0900000102 buys a free deal. */
private object SeedUser {
    /**
     * One device id for the whole run, used for both subscribe and login.
     */
    private val device = "cp" + System.nanoTime()
    /**
     * Key and token stay empty until signIn, and empty headers are sent on the first calls.
     */
    private var key = ""
    private var token = ""

    /**
     * Without a body this is a GET; setting doOutput makes HttpURLConnection send a POST with the
     * JSON body.
     */
    private fun call(path: String, body: String? = null): JsonObject {
        val c = URL("https://api.app.example$path").openConnection() as HttpsURLConnection
        c.setRequestProperty("device_id", device); c.setRequestProperty("accessKey", key); c.setRequestProperty("token", token)
        if (body != null) { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(body.toByteArray()) }
        // The JSON answer is parsed; an error status throws when inputStream is read.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    private fun signIn() {
        // A non-empty token means the user is already signed in, so subscribe and login run once
        // per run.
        if (token.isNotEmpty()) return
        // The device must subscribe first; its returned id becomes the accessKey header for the
        // login.
        key = call("/device/subscribe")["data"].asJsonObject["id"].asString
        token = call("/user/auth/login", """{"phone":"0900000102","password":"seedpass2"}""")["data"].asJsonObject["token"].asString
    }

    /** The code and id of the user's unused voucher of [deal] after buying one. */
    fun buyDeal(deal: String): Pair<String, String> {
        signIn()
        // The bought voucher is read from data.my_promotion.
        val v = call("/user/buyPromotion", """{"promotion_id":"$deal"}""")["data"].asJsonObject["my_promotion"].asJsonObject
        return v["code"].asString to v["uuid"].asString
    }

    /**
     * data holds groups of vouchers as JSON arrays; other entries are skipped and the arrays are
     * joined into one list.
     */
    fun myVouchers(): List<JsonObject> = call("/user/my/promotion")["data"].asJsonObject.entrySet()
        .flatMap { (_, e) -> if (e.isJsonArray) e.asJsonArray.map { it.asJsonObject } else emptyList() }
}
