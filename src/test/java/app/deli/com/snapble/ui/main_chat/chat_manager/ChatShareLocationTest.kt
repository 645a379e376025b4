package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Share location: the room's location tool opens the map (Back closes it over the room), and the place chosen there reaches the other user, the room showing again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatShareLocationTest {

    @Test
    fun aChosenPlaceReachesTheChat() {
        val app = AppHost.start()
        val (me, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        fun map(): View {
            room.findViewById<View>(R.id.icAttachment).performClick()
            room.findViewById<View>(R.id.icLocationChat).performClick()
            return AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareLocationMapFragment>().firstOrNull()?.view }
        }
        // Back on the map closes the map only, and after Send the map is gone: the room shows again.
        fun roomAgain() = AppHost.waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is ShareLocationMapFragment } && f.any { it is ChatManagerFragment && it.isVisible } } }
        map()
        AppHost.settle()
        main.onBackPressed()
        roomAgain()
        val map = map()
        AppHost.settle()
        AppHost.show(main, "share_location_map")
        map.findViewById<View>(R.id.btnSelectLocation).performClick()
        AppHost.waitFor { got.find { "location" in it.toXML().toString() } }
        roomAgain()
        AppHost.settle()
        AppHost.show(main, "share_location_sent")
        peer.disconnect()
    }
}
