/*
 * Takes a registered account that has not yet verified a phone (verifyNow = false) through the
 * verify-phone screen. The test enters a new phone, submits, and confirms the dialog. It reads the
 * code the server sent to that phone and taps it digit by digit on the code keypad. Once the code
 * screen has closed, AppConstants must hold the new phone with a verified flag of 1.
 */
package app.deli.com.snapble.ui.main.verify_phone_number

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Enter a phone, send the code, type it on the code screen: the account now has that phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerifyPhoneTest {

    @Test
    fun newPhoneIsVerifiedAndTaken() {
        val main = SignIn.registered(verifyNow = false)
        main.vOpenVerifyPhoneFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<VerifyPhoneFragment>().firstOrNull()?.view }
        val phone = SignIn.newPhone()
        screen.findViewById<TextView>(R.id.edt_verify_phone_number)!!.text = phone
        AppHost.show(main, "verify_phone")
        SignIn.tap(screen.findViewById(R.id.btnSubmit)!!)
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat)!!.performClick()
        // Waits until a code for this phone can be read, which only happens after the confirm tap
        // above sends it.
        val code = AppHost.waitFor { SignIn.sentCode(phone) }
        // VerifyCodeActivity is found among the fragments, so it is used here as a fragment.
        val verify = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<VerifyCodeActivity>().firstOrNull()?.view }
        for (digit in code) {
            // Each digit picks its key by resource name; for a code "4821" the taps go to
            // tvNumber4, tvNumber8, tvNumber2 and tvNumber1, all inside csNumberKeyboard.
            verify.findViewById<View>(R.id.csNumberKeyboard)!!.findViewById<View>(main.resources.getIdentifier("tvNumber$digit", "id", main.packageName))!!.performClick()
        }
        // On success the code screen closes itself.
        AppHost.waitFor { main.supportFragmentManager.fragments.none { it is VerifyCodeActivity && it.isAdded }.takeIf { it } }
        // The account's phone is now the one entered above.
        assertEquals(phone, AppConstants.currentUserPhone)
        // The verified flag reads 1 once the code is accepted.
        assertEquals(1, AppConstants.currentUserIsVerifyPhone)
    }
}
