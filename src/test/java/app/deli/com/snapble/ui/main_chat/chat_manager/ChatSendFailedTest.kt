package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.AppHost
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
        val other = ChatRoom.chat(app).other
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
