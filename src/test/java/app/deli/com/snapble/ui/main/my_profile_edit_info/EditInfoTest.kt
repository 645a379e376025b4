package app.deli.com.snapble.ui.main.my_profile_edit_info

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditInfoTest {

    @Test
    fun editedNameIsSavedOnTheServer() {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pw123456", register = true)
        main.vOpenEditInfoFragment(null)
        val edit = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditInfoFragment>().firstOrNull()?.takeIf { "Tester $phone" in SeedLogin.texts(it.view) } }
        AppHost.show(main, "edit_info")
        // What the name cell sends when its text is edited, then "Done".
        edit.doingActionClick(CallBackData(value1 = "Renamed Tester"), ActionClick.ACTION_UPDATE_INFO_NAME)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        edit.requireView().findViewById<android.view.View>(R.id.tvActionDone).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/profile").takeIf { it.contains("Renamed Tester") } }
    }
}
