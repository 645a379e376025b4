/*
 * Checks the share-to-chat media grid against the server. The first test signs in a seeded
 * account, confirms the server holds its media, opens ShareChatFragment and waits for a non-empty
 * grid. The second makes 22 image posts for a new user and expects one page of 20, then all 22
 * after scrolling to the end.
 */
package app.deli.com.snapble.ui.main.share_chat

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Share media to chat: the grid lists the user's own media posts, as the server holds them. */
@RunWith(RobolectricTestRunner::class)
class ShareChatFragmentTest {

    @Test
    fun gridListsMyMedia() {
        val me = ChatUser.login("0900000101", "seedpass1").signIn(AppHost.start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Splitting on "uuid" gives one more part than there are ids, so two ids give 3 parts;
        // held > 1 means at least one.
        val held = JsonParser.parseString(SeedLogin.server("/user/${me.uuid}/list_media?page=1")).toString().split("\"uuid\"").size
        check(held > 1)

        main.openFragmentByTag(main.lastTag, ShareChatFragment.TAG) // as sharing a post to chat opens it
        val grid = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareChatFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.container_data)
        AppHost.waitFor { grid.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** More media than one page (the server's page holds 20): scrolled to the end, the grid loads the next page. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(AppHost.start())
        for (n in 1..22) me.api("POST", "/user/create_post", """{"content":"Photo $n","image":{"original":"https://upload.app.example/files/seed-post-1.png"}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openFragmentByTag(main.lastTag, ShareChatFragment.TAG)
        val grid = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareChatFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.container_data)
        // 22 posts come back as a page of 20, then a second page of 2.
        AppHost.waitFor { grid.adapter?.itemCount?.takeIf { it == 20 } }
        AppHost.settle()
        // The far scroll brings the last row into view, which is what asks for the next page.
        grid.scrollBy(0, 100_000)
        AppHost.waitFor { grid.adapter?.itemCount?.takeIf { it == 22 } }
    }
}
