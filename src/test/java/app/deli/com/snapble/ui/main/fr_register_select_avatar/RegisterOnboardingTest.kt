/*
 * A single test walks a newly registered user through the onboarding screens: avatar, then cover,
 * then personal info. It then checks the saved profile on the server. Its helper `shown` waits for
 * a fragment of the given type to have a view, and `tap` clicks a view's inner touchable child
 * when it has one, or else the view itself. Each step waits for the previous screen to hand over
 * before acting, since every screen loads its data asynchronously.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The legacy onboarding chain for a new user: first placeholder avatar, first placeholder cover, then name, gender and birthday; the server keeps them all. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterOnboardingTest {

    @Test
    fun avatarCoverNameAndBirthdayReachTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // Onboarding is opened directly over the main screen, starting from its last tag, right
        // after registration.
        main.openFragmentByTag(main.lastTag, RegisterSelectAvatarFragment.TAG, null, false, null)
        fun <T : Fragment> shown(type: Class<T>): View = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view }
        fun tap(screen: View, id: Int) = screen.findViewById<View>(id).let { it.findViewById<View>(R.id.llContainerTouchable) ?: it }.performClick()

        val avatar = shown(RegisterSelectAvatarFragment::class.java)
        // Next is tapped only once the avatar list has items, so a placeholder avatar is there to
        // be kept.
        AppHost.waitFor { avatar.findViewById<RecyclerView>(R.id.rc_data_avatar).adapter?.itemCount?.takeIf { it > 0 } }
        AppHost.show(main, "onboarding_avatar")
        tap(avatar, R.id.btnRegisterNext)
        val cover = shown(RegisterSelectBackgroundFragment::class.java)
        AppHost.waitFor { cover.findViewById<RecyclerView>(R.id.rc_data_background).adapter?.itemCount?.takeIf { it > 0 } }
        AppHost.show(main, "onboarding_cover")
        tap(cover, R.id.btnRegisterBackgroundNext)
        val info = shown(RegisterUpdateInfoFragment::class.java)
        // The user looks until the screen shows the profile it loads (its phone number), as it keeps a chosen gender only then.
        AppHost.waitFor { info.findViewById<TextView>(R.id.edRegisterPhone).text.takeIf { it.isNotEmpty() } }
        // The gender field offers male, female and other, and takes the choice.
        info.findViewById<View>(R.id.edRegisterGender).performClick()
        val sheet = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(sheet, "gender_sheet")
        // The three sheet rows are read by their text views in order, and the assertion below pins
        // them to male, female and other. Clicking index 1 therefore chooses female.
        val rows = listOf(R.id.cipAction1, R.id.cipAction2, R.id.cipAction3).map { sheet.findViewById<View>(it).findViewById<TextView>(R.id.ibItemProfile2) }
        assertEquals(listOf(main.getString(R.string.lb_male), main.getString(R.string.lb_female), main.getString(R.string.lb_other)), rows.map { it.text.toString() })
        rows[1].performClick()
        // The birthday field's picker takes 20 May 1995.
        info.findViewById<View>(R.id.edRegisterBirthday).performClick()
        val picker = AppHost.waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing } }
        // `Calendar` months count from zero, so `Calendar.MAY` selects May, and the date is 20 May
        // 1995.
        picker.updateDate(1995, Calendar.MAY, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        info.findViewById<TextView>(R.id.edRegisterFullName).text = "Onboarded User"
        AppHost.show(main, "onboarding_info")
        tap(info, R.id.btnRegisterUpdateIfoDone)
        // The profile is polled until its name is the one typed. Only then does the test compare
        // avatar, cover, gender and birthday. The birthday is read in the default time zone, so 20
        // May 1995 comes back as "1995-05-20".
        val me = AppHost.waitFor {
            JsonParser.parseString(SeedLogin.server("/user/my/profile")).asJsonObject["data"].asJsonObject.takeIf { it["name"].asString == "Onboarded User" }
        }
        // Gender 1 is female; the birthday is kept in seconds.
        assertEquals(
            listOf("https://upload.app.example/files/seed-avatar-1.png", "https://upload.app.example/files/seed-cover-1.png", "1", "1995-05-20"),
            listOf(me["avatar"].asJsonObject["original"].asString, me["cover"].asJsonObject["original"].asString, me["gender"].asString,
                me["birthday"]?.asLong?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate().toString() })
        )
        // Done hands back to the main screen's profile tab.
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgMyProfile>().firstOrNull()?.takeIf { it.isVisible } }
    }

}
