package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Share location: the room's location tool opens the map, and the place chosen there reaches the other user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatShareLocationTest {

    @Test
    fun aChosenPlaceReachesTheChat() {
        val app = AppHost.start()
        val (me, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        room.findViewById<View>(R.id.icAttachment).performClick()
        room.findViewById<View>(R.id.icLocationChat).performClick()
        val map = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareLocationMapFragment>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "share_location_map")
        map.findViewById<View>(R.id.btnSelectLocation).performClick()
        AppHost.waitFor { got.find { "location" in it.toXML().toString() } }
        AppHost.show(main, "share_location_sent")
        peer.disconnect()
    }
}
