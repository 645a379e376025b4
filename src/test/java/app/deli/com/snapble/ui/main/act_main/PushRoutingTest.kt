/*
 * Drives MainActivity under Robolectric with push payloads and checks which screen each one lands
 * on. There are two entry routes. One puts PUSH_CODE and OBJECT_ID extras straight into the launch
 * Intent. The other hands a JSON message to Fcm.deliver, finds the posted notification by its
 * title and turns it back into the tap's Intent with Fcm.opens. Because the screens load
 * asynchronously, each test polls with AppHost.waitFor until the expected fragment or view
 * appears, then captures the screen under a name with AppHost.show.
 */
package app.deli.com.snapble.ui.main.act_main

import android.content.Intent
import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.fcm.Fcm
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.login.SignIn.login
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_notification.Follower
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push that opens the app: its PUSH_CODE picks the screen (LogicHandlePushStatus). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushRoutingTest {

    /**
     * Direct route: no notification is involved, only the extras MainActivity reads during setup,
     * and code 8 is the one this test expects to open the post detail.
     */
    @Test
    fun postPushOpensThePost() {
        // The Application returned here is the Context the Intent is built with.
        val app = AppHost.start()
        val intent = Intent(app, MainActivity::class.java).putExtra("PUSH_CODE", 8).putExtra("OBJECT_ID", "seed-post-1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // waitFor keeps polling while the lambda yields null and returns the first non-null value,
        // so post can be used without a null check.
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull() }
        // The OBJECT_ID extra has to reach the fragment under the KEY_POST_ID argument key.
        assertEquals("seed-post-1", post.arguments?.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
    }

    /** Seed user 1 signed in (then [signedIn] run), the push as FCM hands it in, then its notification tapped: the main screen it opens. */
    private fun openedFromNotification(code: Int, objectId: String, signedIn: () -> Unit = {}): MainActivity {
        val login = SignIn.open()
        login.login("0900000101", "seedpass1")
        // takeIf turns false into null, so this waits until the login screen finishes, meaning the
        // session exists before any push arrives.
        AppHost.waitFor { login.isFinishing.takeIf { it } }
        // Runs after sign-in but before the push, so it can create the server state the push
        // refers to.
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        // nanoTime makes the title unique, so the lookup below cannot match a notification left by
        // an earlier case.
        val title = "push $code " + System.nanoTime()
        Fcm.deliver(app, Fcm.message("""{"title":"$title","message":"m","payload":{"push_code":$code,"data":{"object_id":"$objectId"}}}"""))
        val shown = AppHost.waitFor { Fcm.shown(app).find { shadowOf(it).contentTitle == title } }
        // Building MainActivity from the Intent that Fcm.opens returns stands in for tapping the
        // notification.
        return Robolectric.buildActivity(MainActivity::class.java, Fcm.opens(shown)).setup().get()
    }

    @Test
    fun eventPushFromNotificationOpensTheEvent() {
        // Code 5 with object id ev1 must land on the event detail showing that event's title.
        val main = openedFromNotification(5, "ev1")
        Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        AppHost.show(main, "push_event")
    }

    @Test
    fun followerPushFromNotificationOpensTheFollowers() {
        // Filled inside the lambda after sign-in with what Follower.follow returns, then looked
        // for in the profile's list.
        var name = ""
        val main = openedFromNotification(13, "seed-user-2") { name = Follower.follow("seed-user-1") }
        // The profile must be visible, not merely attached to the fragment manager.
        val profile = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgMyProfile>().firstOrNull()?.takeIf { it.isVisible } }
        // The bottom info panel has to be shown before its list is read.
        AppHost.waitFor { profile.view?.findViewById<View>(R.id.bottomInfoView)?.takeIf { it.visibility == View.VISIBLE } }
        AppHost.waitFor { AppHost.texts(profile.view?.findViewById(R.id.rvBottomInfoList)).takeIf { name in it } }
        AppHost.settle()
        AppHost.show(main, "push_follower")
    }

    /** A one-to-one chat's notice, tapped: the chat shows the peer's line, and a reply from it reaches the peer. */
    @Test
    fun chatPushFromNotificationOpensTheChat() {
        val app = AppHost.start()
        // got collects the messages the peer receives, which the reply check at the end polls.
        val (me, other, conversation, peer, got) = ChatRoom.chat(app)
        val text = "hi " + System.nanoTime()
        // The peer sends the line before the push, so the opened room has it to show.
        ChatRoom.say(peer, other, me, text)
        val name = other.data.full_name
        // conversation_type is 0 here, while the group test sends 1 with a group_name.
        Fcm.deliver(app, Fcm.message("""{"title":"$name","message":"$text","payload":{"push_code":10,"data":{"conversation_id":"$conversation",""" +
            """"conversation_jid":"${other.uuid}@chat.example","conversation_type":"0","sender_id":"${other.uuid}","sender_name":"$name"}}}"""))
        val main = ChatRoom.main(app, Fcm.opens(AppHost.waitFor { Fcm.shown(app).firstOrNull() }))
        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
        ChatRoom.row(room, text)
        AppHost.show(main, "push_chat")
        ChatRoom.type(room, "reply $text")
        // The reply typed in the app must arrive at the peer with exactly this body.
        AppHost.waitFor { got.find { it.body == "reply $text" } }
        // Closes the peer's chat connection so it does not outlive the test.
        peer.disconnect()
    }

    /** A group's chat notice, tapped on a cold start: the group's room shows a line said in it before. */
    @Test
    fun groupChatPushFromNotificationShowsTheGroupsLines() {
        val app = AppHost.start()
        // Only this user is signed into the app; the other is registered but drives the server API
        // directly.
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val name = "pair " + System.nanoTime()
        // The other user creates the group with me as its only listed member, and the conversation
        // id is read from the response's data.id.
        val id = other.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${me.uuid}"],"group_name":"$name"}""")["data"].asJsonObject["id"].asString
        val jid = "$id@conference.chat.example"
        val text = "earlier " + System.nanoTime()
        // The line is sent before the push, so the room must load earlier history on a cold start.
        ChatRoom.sayInGroup(other, id, name, text)
        Fcm.deliver(app, Fcm.message("""{"title":"$name","message":"$text","payload":{"push_code":10,"data":{"conversation_id":"$id",""" +
            """"conversation_jid":"$jid","conversation_type":"1","group_name":"$name","sender_id":"${other.uuid}"}}}"""))
        val main = ChatRoom.main(app, Fcm.opens(AppHost.waitFor { Fcm.shown(app).firstOrNull() }))
        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
        ChatRoom.row(room, text)
        AppHost.show(main, "push_group")
    }

    @Test
    fun logoutPushEndsTheSessionAndOpensLogin() {
        // Only PUSH_CODE 6 is passed, with no object id.
        val main = SignIn.main(2, Intent().putExtra("PUSH_CODE", 6))
        // Waits until MainActivity starts LoginActivity; other started activities are skipped.
        val started = AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(true, started.extras?.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name))
        // The logout must also clear the stored user token.
        assertEquals("", AppConstants.currentUserToken)
    }
}
