package app.deli.com.snapble.ui.main.new_detail_post

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentTest {

    @Test
    fun commentOnAPostReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it) }
        }
        AppHost.show(main, "post_detail")
        detail.findViewById<View>(R.id.imvCommentActivePost).performClick()
        val text = "Nice run ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.edtSendComment).setText(text)
        // The touchable view takes taps on its inner container.
        detail.findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { text in it } }
    }

    @Test
    fun reportPostListsTheServersReasonsAndReportsTheChosenOne() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it) }
        }
        // The post's menu: "Report post".
        detail.findViewById<View>(R.id.ctvOptionMore).performClick()
        val menu = AppHost.waitFor { shadowOf(main.application).latestPopupWindow?.contentView?.let { listIn(it) } }
        menu.performItemClick(menu.getChildAt(1), 1, 1)
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<RecyclerView>(R.id.rvReport)?.childCount ?: 0 > 0 } }
        AppHost.show(dialog, "report_reasons_dialog")
        val reasons = dialog.findViewById<RecyclerView>(R.id.rvReport)
        val titles = (0 until reasons.childCount).map { reasons.getChildAt(it).findViewById<TextView>(R.id.tvReason).text.toString() }
        assertEquals(listOf("Spam", "Nudity or sexual content", "Violence or hate speech", "False information", "Something else"), titles)
        reasons.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.lbOk).performClick()
        // The server hides a reported post from its reporter.
        AppHost.waitFor { runCatching { SeedLogin.server("/post/detail/seed-post-3") }.exceptionOrNull() }
    }

    private fun listIn(v: View): ListView? = when (v) {
        is ListView -> v.takeIf { it.childCount > 1 }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listIn(v.getChildAt(it)) }
        else -> null
    }
}
