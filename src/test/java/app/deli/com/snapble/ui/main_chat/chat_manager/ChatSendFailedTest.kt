package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Message status: a message sent while the chat service is stopped shows "Failed", not "Delivered". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSendFailedTest {

    @Test
    fun aSendWithoutConnectionShowsFailed() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        ChatRoom.service.destroy() // the system stops the chat service
        val text = "lost " + System.nanoTime()
        ChatRoom.type(room, text)
        AppHost.settle()
        ChatRoom.row(room, text, "Failed")
        AppHost.show(main, "chat_failed")
    }
}
