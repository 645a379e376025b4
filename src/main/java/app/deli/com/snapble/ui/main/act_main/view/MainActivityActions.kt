package app.deli.com.snapble.ui.main.act_main.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import com.github.dhl.linkablelog.Log

/**
 * Sends the short link made for a share to the server, which then answers with the link to show.
 */
internal fun firebaseLinkDelayAction(
    activity: MainActivity,
    shortLink: Uri?,
    typeShare: String,
    uuid: String,
    shareParam: SharingConnectModel
): () -> Unit = {
    activity.presenter.pPerformServerPostUpdateFirebaseLink(
        ThreadRequest.PostUpdateFirebaseLinkParam(shortLink?.toString(), typeShare, uuid, shareParam)
    )
}

internal fun onGenerateFirebaseLinkFailed(e: Exception) {
    Log.d("TEST", "processDisplayNewSharingConnect failed ${e.message}")
}

internal fun selectCurrentLocationAction(location: ShareLocationData): (Fragment) -> Unit = ShareLocationAction(location)

/**
 * The open chat screen drops the messages of the conversation being closed.
 */
internal fun closeConversationClearChatAction(): (Fragment) -> Unit = { if (it is ChatManagerFragment) it.clearDataChat() }

internal fun closeConversationResetObjAction(): (UserPost) -> Unit = { it.reset() }

internal fun closeSlideRotatedFullMediaAction(): (Fragment) -> Unit = MainActivityCloseSlideRotatedFullMediaLambda

/**
 * Removes the notification view from its parent once its hide animation has ended.
 */
internal class HideNotificationToastAnimationListener(private val lCurrentNotification: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // The ended animation is cleared first, as showNotificationView does: a view removed with its animation still
        // set stays among its parent's disappearing children, drawn once more (here: for good) where it started.
        lCurrentNotification.clearAnimation()
        (lCurrentNotification.parent as? ViewGroup)?.removeView(lCurrentNotification)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/**
 * The chat screen somewhere in the back stack, when one is open under the current fragment.
 */
internal val MainActivity.chatManagerFragment: ChatManagerFragment?
    get() = supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()
