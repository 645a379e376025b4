/*
 * Tests the phone-code screen that follows registration. open() calls SignIn.registered(verifyNow
 * = true), waits for the VerifyCodeActivity fragment to have a view, and fetches the code sent to
 * AppConstants.currentUserPhone; type() then taps the screen's keypad. The first test steps the
 * main looper until the avatar step loads, checks the verified flag there, then checks it again
 * once the server profile shows the phone verified. The second types a code that differs from the
 * sent one and expects the error label and an unverified flag.
 */
package app.deli.com.snapble.ui.verify_code

import android.os.Looper
import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The code screen (a fragment) after register -> "verify": the code texted to the new user's phone verifies it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerifyCodeTest {

    /**
     * Clicks one key per character, found inside csNumberKeyboard by the resource name "tvNumber"
     * plus that character; "4821" clicks tvNumber4, tvNumber8, tvNumber2, then tvNumber1.
     */
    private fun VerifyCodeActivity.type(code: String) {
        for (digit in code) {
            view!!.findViewById<View>(R.id.csNumberKeyboard)!!.findViewById<View>(resources.getIdentifier("tvNumber$digit", "id", requireContext().packageName))!!.performClick()
        }
    }

    private fun open(): Pair<VerifyCodeActivity, String> {
        val main = SignIn.registered(verifyNow = true)
        // The fragment must already have a view, because type() and the error check read it with
        // view!!.
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<VerifyCodeActivity>().firstOrNull()?.takeIf { it.view != null } }
        val phone = AppConstants.currentUserPhone!!
        return screen to AppHost.waitFor { SignIn.sentCode(phone) }
    }

    @Test
    fun sentCodeVerifiesThePhone() {
        val (screen, code) = open()
        val main = screen.requireActivity() as MainActivity
        screen.type(code)
        // Task by task, so the flag is read in the task where the answer opens the next step (the avatar screen), before the profile reload answers.
        val end = System.nanoTime() + 20_000_000_000
        // The check throws once 20 seconds (20_000_000_000 ns) pass without the tag, and the loop
        // sleeps 5 ms between tasks.
        while (main.lastLoadedTag != "FrgRegisterSelectImage") { check(System.nanoTime() < end); shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) }
        assertEquals(ConstantsValue.BooleanValue.TRUE.value, AppConstants.currentUserIsVerifyPhone)
        // After the server's profile reports is_verify_phone 1 and AppHost.settle(3) has run, the
        // flag must still be TRUE, so a later profile answer must not clear it.
        AppHost.waitFor { Regex("\"is_verify_phone\":1").find(SeedLogin.server("/user/my/profile")) }
        AppHost.settle(3)
        assertEquals(ConstantsValue.BooleanValue.TRUE.value, AppConstants.currentUserIsVerifyPhone)
    }

    @Test
    fun wrongCodeShowsTheError() {
        val (screen, code) = open()
        // Types "1111" when the sent code is "0000", and "0000" otherwise, so the typed code never
        // matches.
        screen.type(if (code == "0000") "1111" else "0000")
        AppHost.waitFor { screen.view!!.findViewById<View>(R.id.lbErrorVerifyCode)!!.takeIf { it.visibility == View.VISIBLE } }
        AppHost.show(screen.requireActivity(), "verify_code_wrong")
        assertEquals(ConstantsValue.BooleanValue.FALSE.value, AppConstants.currentUserIsVerifyPhone)
    }
}
