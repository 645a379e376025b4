package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** History: signed in on a new device, a group room pulled down shows the lines its archive holds, and shows them again when reopened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatHistoryTest {

    @Test
    fun aNewSignInShowsTheArchivedLines() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val name = "history " + System.nanoTime()
        val id = me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"$name"}""")["data"].asJsonObject["id"].asString
        // A line said in the room while I was signed out: the server keeps it only in the room's archive.
        val text = "while you were away " + System.nanoTime()
        ChatRoom.sayInGroup(other, id, name, text)

        me.signIn(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, name, 2)
        // Pulled down, as the room asks for older lines.
        AppHost.pull(room)
        ChatRoom.row(room, text)
        AppHost.show(main, "chat_history")

        room.findViewById<View>(R.id.icBackChat).performClick()
        AppHost.settle()
        ChatRoom.row(ChatRoom.open(main, name, 2), text)
    }
}
