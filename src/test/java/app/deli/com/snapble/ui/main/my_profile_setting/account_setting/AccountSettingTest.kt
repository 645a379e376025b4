package app.deli.com.snapble.ui.main.my_profile_setting.account_setting

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingTest {

    private fun publicFollow() = Regex("\"public_follow\":(\\d)").find(SeedLogin.server("/user/my/profile"))!!.groupValues[1]

    @Test
    fun privacyChoiceIsSavedOnTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenProfileAccountSettingFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAccountSettingFragment>().firstOrNull()?.view }
        // Open the privacy section, then pick "no one can follow".
        AppHost.show(main, "account_setting")
        screen.findViewById<View>(R.id.clPrivacyContainer)!!.performClick()
        AppHost.show(main, "account_setting_privacy")
        screen.findViewById<View>(R.id.clNoFollow)!!.performClick()
        AppHost.waitFor { publicFollow().takeIf { it == "0" } }
    }

    /** A blocked user's row in "Blocked users": Unblock, confirmed, takes the block off the server and closes the dialog. */
    @Test
    fun blockedUserIsUnblockedFromTheList() {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pw123456", register = true)
        ChatUser.login(phone, "pw123456").api("POST", "/user/block/member", """{"members":["seed-user-2"]}""")
        main.vOpenProfileAccountSettingFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAccountSettingFragment>().firstOrNull()?.view }
        AppHost.waitFor { screen.findViewById<View>(R.id.clBlockListContainer) }.performClick()
        val name = AppHost.waitFor { screen.findViewById<TextView>(R.id.tvBlockName)?.takeIf { it.isShown && it.text.toString() == "Minh Pham" } }
        AppHost.settle()
        AppHost.show(main, "account_setting_blocked")
        (name.parent as View).findViewById<View>(R.id.btnBlock).performClick()
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also { AppHost.show(it, "unblock_dialog") }
        dialog.findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.waitFor { SeedLogin.server("/user/block/list").takeIf { "seed-user-2" !in it } }
        AppHost.show(main, "account_setting_unblocked")
        assertFalse(dialog.isShowing)
    }

    /** Change password: the form filled in, Update, then OK in the dialog: the server takes the new password and the dialog closes. */
    @Test
    fun passwordIsChangedFromTheForm() = changePassword(R.id.edtCurrentPassword to "pw123456", R.id.edtNewPassword to "pw654321", R.id.edtConfirmPassword to "pw654321")

    /** The same when the new password, first unlike the confirmation, is then typed again to match it: the mismatch note goes. */
    @Test
    fun passwordIsChangedOnceTheNewOneMatchesTheConfirmation() =
        changePassword(R.id.edtCurrentPassword to "pw123456", R.id.edtNewPassword to "pw65432", R.id.edtConfirmPassword to "pw654321", R.id.edtNewPassword to "pw654321")

    /** Types [typed] (field, text) into the change-password form in turn, then Update and OK: the server takes the new password "pw654321". */
    private fun changePassword(vararg typed: Pair<Int, String>) {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pw123456", register = true)
        main.vOpenProfileAccountSettingFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAccountSettingFragment>().firstOrNull()?.view }
        AppHost.waitFor { screen.findViewById<View>(R.id.clChangePasswordContainer) }.performClick()
        for ((id, text) in typed) {
            screen.findViewById<TextView>(id)!!.text = text
        }
        AppHost.settle()
        AppHost.show(main, "account_setting_password")
        assertFalse(screen.findViewById<View>(R.id.tvError3).isShown)
        SignIn.tap(screen.findViewById(R.id.btnUpdate)!!)
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also { AppHost.show(it, "password_dialog") }
        dialog.findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.waitFor { runCatching { ChatUser.login(phone, "pw654321") }.getOrNull() }
        assertFalse(dialog.isShowing)
    }
}
