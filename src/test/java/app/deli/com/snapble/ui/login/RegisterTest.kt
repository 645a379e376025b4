package app.deli.com.snapble.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Register, as vOpenRegister opens the login screen on its register form. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private fun register(phone: String): LoginActivity {
        val app = AppHost.start()
        val intent = Intent(app, LoginActivity::class.java).putExtra(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, false)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        AppConstants.updateCurrentAccessKey("")
        login.presenter.pServerPerformGetSubscribe()
        AppHost.waitFor { AppConstants.getCurrentAccessKey().ifEmpty { null } }
        AppHost.waitFor { login.findViewById<TextView>(R.id.edt_phone) }.text = phone
        for ((id, text) in listOf(R.id.edt_password to "pw123456", R.id.edt_confirm_password to "pw123456", R.id.edt_name to "New User")) {
            login.findViewById<TextView>(id)!!.text = text
        }
        login.findViewById<CheckBox>(R.id.cb_term_condition)!!.isChecked = true
        val button = login.findViewById<View>(R.id.btnShimmerRegister)!!.findViewById<View>(R.id.btnChild)!!
        AppHost.waitFor { button.takeIf { it.isEnabled } }.performClick()
        return login
    }

    @Test
    fun newPhoneRegistersAndGoesOnToTheProfileSetup() {
        val login = register("09" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))
        // The confirm-phone dialog: "not now".
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.lnContainer3)!!.performClick()
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN, AppConstants.currentTypeUpload)
        assertTrue(AppConstants.currentUserToken.isNotBlank())
    }

    @Test
    fun takenPhoneOffersLogin() {
        val login = register("0900000101")
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(login.getString(R.string.lb_100002), dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }
}
