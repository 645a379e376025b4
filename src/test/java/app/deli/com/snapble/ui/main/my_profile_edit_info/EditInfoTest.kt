package app.deli.com.snapble.ui.main.my_profile_edit_info

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditInfoTest {

    /**
     * Edit profile: an emptied name is not taken (Done saves the old one), and the birthday the user never set stays
     * blank after the save; the name typed on a second edit and a new bio are both saved with Done.
     */
    @Test
    fun editedNameIsSavedOnTheServer() {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pw123456", register = true))
        main.findViewById<View>(R.id.btnFrgMyProEdit).findViewById<View>(R.id.tvOthProFollowStatus).performClick()
        val edit = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditInfoFragment>().firstOrNull()?.view?.takeIf { "Tester $phone" in AppHost.texts(it) } }
        AppHost.show(main, "edit_info")
        val done = edit.findViewById<View>(R.id.tvActionDone)
        type(edit.findViewById(R.id.csChildName), "")
        AppHost.settle()
        done.performClick()
        AppHost.waitFor { main.getString(R.string.lb_text_update_info_success).takeIf { it in AppHost.texts(main.window.decorView) } }
        AppHost.settle()
        AppHost.show(main, "edit_info_saved")
        assertEquals("Tester $phone", JSONObject(SeedLogin.server("/user/my/profile")).getJSONObject("data").getString("name"))
        assertEquals("", edit.findViewById<View>(R.id.csChildBirthDay).findViewById<TextView>(R.id.tvChildInfo).text.toString())
        type(edit.findViewById(R.id.csChildName), "Thanh Do")
        type(edit.findViewById(R.id.csChildBio), "Runner")
        AppHost.settle()
        done.performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/profile").takeIf { "Runner" in it } }
        AppHost.waitFor { SeedLogin.server("/user/my/profile").takeIf { "Thanh Do" in it } }
    }

    /** Taps the field's edit icon and types [text] into its box, as a user does. */
    private fun type(field: View, text: String) {
        field.findViewById<View>(R.id.icEditInfo).performClick()
        field.findViewById<EditText>(R.id.edtChildInfo).setText(text)
    }
}
