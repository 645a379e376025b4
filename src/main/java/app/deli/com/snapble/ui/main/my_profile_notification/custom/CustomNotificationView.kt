/*
 * Builds a blurred notification banner from an inflated layout and shows different child views
 * depending on a TypeNotificationView. Callers set the title and description with
 * setTextDescription, then call filterNotiByType with a type and an image url. That call loads the
 * image into the shimmer view with a round or circle shape and runs one state method. Every state
 * method first calls hideChatView to reset the shared child views, then shows the ones its type
 * needs, so one instance can be reused across types. Click, button, send and swipe-up callbacks
 * are wired separately.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.custom

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.touch.OnSwipeTouchListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import io.alterac.blurkit.BlurLayout

class CustomNotificationView@JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * The layout must be inflated into this frame before initView, because every method here finds
     * its children by id inside it.
     */
    init {
        inflate(context, R.layout.custom_notification_news_feed, this)
        initView()
    }

    /**
     * The lookup is non-nullable, unlike the others, so the layout must contain blurView or
     * startBlur fails.
     */
    fun initView() {
        findViewById<BlurLayout>(R.id.blurView).startBlur()
    }

    /**
     * hideChatView clears the title's all-caps, so this state must set it back to true after the
     * reset.
     */
    private fun stateNoWifi() {
        hideChatView()

        findViewById<AppCompatTextView?>(R.id.tvTitle)?.text =
           resources.getString(R.string.lb_toast_title_no_wifi)
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.isAllCaps = true
        findViewById<AppCompatTextView?>(R.id.tvDesc)?.text =
            resources.getString(R.string.lb_toast_desc_no_wifi)

        findViewById<AppCompatImageView?>(R.id.csiNoWifi)?.toVisible()
    }

    /**
     * A null title falls back to the app name, but an empty non-null title is shown as is. A null,
     * empty or whitespace-only description also falls back to the app name; any other description
     * is parsed as legacy-mode HTML, so tags become styling.
     */
    fun setTextDescription(title: String?, description: String?, type: TypeNotificationView){
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.text = title ?: context.getString(R.string.app_name)

        findViewById<AppCompatTextView?>(R.id.tvDesc)?.text = if(description.isNullOrBlank().not()){
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            context.getString(R.string.app_name)
        }
    }

    private fun stateIcon() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
    }

    private fun stateMoreImage() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        // The more-image, audio, video and shared-post states share one pattern: show the image,
        // set the icon type on icNoti, then make icNoti visible, since hideChatView left it gone.
        findViewById<CustomIconChat?>(R.id.icNoti)?.changeTypeIcon(TypeIconChat.IcMoreImage.typeId)
        findViewById<CustomIconChat?>(R.id.icNoti)?.toVisible()
    }

    private fun stateAudio() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        findViewById<CustomIconChat?>(R.id.icNoti)?.changeTypeIcon(TypeIconChat.IcAudio.typeId)
        findViewById<CustomIconChat?>(R.id.icNoti)?.toVisible()
    }

    private fun stateVideo() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        findViewById<CustomIconChat?>(R.id.icNoti)?.changeTypeIcon(TypeIconChat.IcPlay.typeId)
        findViewById<CustomIconChat?>(R.id.icNoti)?.toVisible()
    }

    private fun stateSharedPost() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        findViewById<CustomIconChat?>(R.id.icNoti)?.changeTypeIcon(TypeIconChat.IcSharedPost.typeId)
        findViewById<CustomIconChat?>(R.id.icNoti)?.toVisible()
    }

    private fun stateReplyChat() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
    }

    /**
     * Only this state shows the action button; hideChatView hides it for every other type. Its
     * taps go to the callback given to onBtnClickListener.
     */
    private fun stateFollow() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        findViewById<CustomButtonNoti?>(R.id.btnNoti)?.toVisible()
    }

    /**
     * This replaces any title set earlier through setTextDescription, so the order of the two
     * calls decides which title is shown.
     */
    private fun stateDefaultNoti() {
        hideChatView()

        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.toVisible()
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.text =
            resources.getText(R.string.lb_notification)
    }

    /**
     * The type picks the image shape. Action-api, more-image, audio, video and shared post use the
     * rounded shape, with a corner radius only for action-api. Chat, follow and default use the
     * circle shape. No-wifi loads no image, and any other type only resets the child views.
     */
    fun filterNotiByType(type: TypeNotificationView, url: String?) {
        when {
            type == TypeNotificationView.TypeActionApi -> {
                // A null url is still passed to changeTypeImage. The check below then treats it
                // like a bundled resource and shows only the icon, while an https url gets the
                // more-image badge.
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = resources.getDimension(R.dimen._8sdp)
                )
                // Bundled resource images show only the icon, anything else gets the more-image badge
                if (url != null && !url.contains("android.resource:")) stateMoreImage()
                else stateIcon()
            }
            type == TypeNotificationView.TypeNoWifi -> {
                stateNoWifi()
            }
            type == TypeNotificationView.TypeMoreImage -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = null
                )
                stateMoreImage()
            }
            type == TypeNotificationView.TypeAudio -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = null
                )
                stateAudio()
            }
            type == TypeNotificationView.TypeVideo -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = null
                )
                stateVideo()
            }
            type == TypeNotificationView.TypeSharedPost -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    radius = null
                )
                stateSharedPost()
            }
            type == TypeNotificationView.TypeChat -> {

                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeCircleImageShape.shape,
                    radius = null
                )
                stateReplyChat()
            }
            type == TypeNotificationView.TypeFollow -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeCircleImageShape.shape,
                    radius = null
                )
                stateFollow()
            }
            type == TypeNotificationView.TypeNoti -> {
                findViewById<CustomShimmerImage?>(R.id.csiNoti)?.changeTypeImage(
                    url = url,
                    typeImg = TypeCustomShimmerImage.TypeCircleImageShape.shape,
                    radius = null
                )
                stateDefaultNoti()
            }
            else -> {
                hideChatView()
            }
        }
    }

    /**
     * The same callback goes on the container, both texts, the icon, the image and clContainer, so
     * a tap on any of them acts alike. Each tap looks up notiContainer again and passes it to the
     * callback.
     */
    fun onClickListener(callback: (ViewGroup) -> Unit) {
        findViewById<ConstraintLayout?>(R.id.notiContainer)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
        findViewById<AppCompatTextView?>(R.id.tvDesc)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
        findViewById<CustomIconChat?>(R.id.icNoti)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
        findViewById<CustomShimmerImage?>(R.id.csiNoti)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
        findViewById<ConstraintLayout?>(R.id.clContainer)?.setOnClickListener{ callback(findViewById(R.id.notiContainer)) }
    }

    /**
     * The follow button reports taps through CustomButtonNoti's own setListener, not a plain click
     * listener.
     */
    fun onBtnClickListener(callback: () -> Unit) {
        findViewById<CustomButtonNoti?>(R.id.btnNoti)?.setListener {
            callback()
        }
    }

    fun onSendMessClickListener(callback: () -> Unit) {
        findViewById<CustomIconChat?>(R.id.icSendMess)?.setOnClickListener { callback() }
    }

    /**
     * The callback runs only on an upward swipe on notiContainer, after the base onSwipeUp; other
     * directions keep the base behaviour.
     */
    fun onTouchListener(callback: () -> Unit) {
        findViewById<ConstraintLayout?>(R.id.notiContainer)?.setOnTouchListener(object : OnSwipeTouchListener(context) {
            override fun onSwipeUp() {
                super.onSwipeUp()
                callback()
            }
        })
    }

    fun showView() {
    }

    fun hideView() {
    }

    private fun showChatView() {
        findViewById<View?>(R.id.vHorizontal)?.toVisible()
        findViewById<EditText?>(R.id.edtChat)?.toVisible()
        findViewById<CustomIconChat?>(R.id.icSendMess)?.toVisible()
    }

    /**
     * The icon, button, chat input, send icon and no-wifi image become gone, but the divider is
     * only made invisible, so it keeps its space in the layout.
     */
    private fun hideChatView() {
        findViewById<CustomIconChat?>(R.id.icNoti)?.toGone()

        findViewById<CustomButtonNoti?>(R.id.btnNoti)?.toGone()

        findViewById<View?>(R.id.vHorizontal)?.toInvisible()
        findViewById<EditText?>(R.id.edtChat)?.toGone()
        findViewById<CustomIconChat?>(R.id.icSendMess)?.toGone()

        findViewById<AppCompatImageView?>(R.id.csiNoWifi)?.toGone()
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.isAllCaps = false
    }

}
