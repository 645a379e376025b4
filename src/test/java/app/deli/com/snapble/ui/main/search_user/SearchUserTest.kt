/*
 * Drives the user-search screen against the server in Robolectric. The first test waits for the
 * opening suggestions, searches a name, and expects the list to narrow to that user. The second
 * registers a uniquely named user with public_follow set, searches for it, taps Follow and then
 * taps again and confirms, checking after each tap that the server's suggest answer for that
 * search gains and then loses "sent_request", and finally that the button reads Follow again.
 */
package app.deli.com.snapble.ui.main.search_user

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_notification.Follower
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchUserTest {

    @Test
    fun searchingANameListsThatUser() {
        val main = SeedLogin.main()
        main.vOpenSearchUserFragment()
        val search = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull()?.view }
        // The screen's first suggestions come before a person types; an answer that lands after the search would replace its results.
        AppHost.waitFor { AppHost.texts(search.findViewById<RecyclerView>(R.id.rvSearchUser)).takeIf { it.isNotEmpty() } }
        search.findViewById<EditText>(R.id.edtSearch).apply { setText("Minh"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // Both conditions must hold at once: the absent second name tells the search's results
        // apart from the first suggestions.
        AppHost.waitFor { AppHost.texts(search.findViewById<RecyclerView>(R.id.rvSearchUser)).takeIf { "Minh Pham" in it && "Hoa Nguyen" !in it } }
        AppHost.settle()
        AppHost.show(main, "search_user")
    }

    /** A follow request taken back (Requested, then OK) turns the row's button back to Follow. */
    @Test
    fun takenBackRequestShowsFollowAgain() {
        val main = SeedLogin.main()
        // A fresh phone makes the name unique, so the search matches only this user.
        val name = "Quiet " + SeedLogin.freshPhone()
        // The form body joins spaces with '+', as in "Quiet 09…" becoming "Quiet+09…".
        val session = Follower.post("/user/auth/register", "phone=${SeedLogin.freshPhone()}&password=pw123456&confirm_password=pw123456&name=${name.replace(' ', '+')}", "")
        // The token is cut from the register answer; the !! throws if that answer holds no token.
        Follower.post("/user/update_setting", "public_follow=1", Regex("\"token\":\"(\\w+)\"").find(session)!!.groupValues[1])
        main.vOpenSearchUserFragment()
        val search = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull()?.view }
        val list = search.findViewById<RecyclerView>(R.id.rvSearchUser)
        AppHost.waitFor { AppHost.texts(list).takeIf { it.isNotEmpty() } }
        search.findViewById<EditText>(R.id.edtSearch).apply { setText(name); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // Looks the row up afresh on each call, among the attached children, by the name in its
        // texts, then returns its follow button.
        fun button() = AppHost.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in AppHost.texts(it) } }.findViewById<TextView>(R.id.tvFollow)
        // URLEncoder turns the space into '+', matching the form the app's own search request is
        // compared against here.
        val found = "/user/suggest/friend?search=" + URLEncoder.encode(name, "UTF-8")
        button().performClick()
        AppHost.waitFor { SeedLogin.server(found).takeIf { "sent_request" in it } }
        AppHost.settle()
        button().performClick()
        // The second tap on Requested opens a confirm dialog; its tvConfirmChat is the OK that
        // takes the request back.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        AppHost.waitFor { SeedLogin.server(found).takeIf { "sent_request" !in it } }
        AppHost.settle()
        AppHost.show(main, "search_user_request_taken_back")
        assertEquals(main.getString(R.string.lb_text_follow), button().text.toString())
    }
}
