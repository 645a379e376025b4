/*
 * Builds a chat tool button from an inflated layout that holds an image button and a title, styled
 * once from XML attributes and changeable at runtime. The constructor reads two integer attributes
 * and passes them to changeBackground and changeTypeIcon, which map fixed codes to drawables and
 * strings. customTool instead takes raw resource ids and text. Clicks go to the inner image
 * button, and setEnableListener must run before setOnClickListener for its flag to matter. Every
 * view lookup uses a safe call, so a missing view id makes that step do nothing rather than throw.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone

/**
 * Needs a non-null AttributeSet, so it is built through XML inflation; both values read from it
 * fall back to 0 when the attribute is absent.
 */
class CustomIconToolChat(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {
    init {
        // Inflating with this as root attaches the layout's children here, so btnToolChat and
        // tvTitle exist before the styling calls below look them up.
        FrameLayout.inflate(context, R.layout.custom_icon_tool_chat, this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomIconToolChat, 0, 0)
        // Styleable index 1 holds the tool type, index 0 the icon background
        val typeTool: Int = typedArray.getInteger(1, 0)
        val backgroundTool: Int =
            typedArray.getInteger(0, 0)
        // The background is applied before the icon, but neither depends on the other: one sets
        // the background resource, the other the image and title. A missing attribute gives 0,
        // which changeBackground sends to its default drawable.
        changeBackground(backgroundTool)
        changeTypeIcon(typeTool)
        // Recycled only after both values are read; the array must not be read after this.
        typedArray.recycle()

    }

    /**
     * Declared after the init block, so it is set only once init has run; init never reads it.
     */
    private var enable: Boolean = true

    override fun hideAllViews() {
    }

    /**
     * Compares type against each TypeToolChat entry's typeId and, on a match, shows that entry's
     * type value as the button image plus a fixed title string. For example, type equal to
     * TypeToolChat.TypeFile.typeId sets the image to TypeFile.type and the title to the files
     * attachment label. A value that matches no entry leaves the view unchanged.
     */
    fun changeTypeIcon(type: Int) {
        if (type == TypeToolChat.TypeLocation.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeLocation.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_title_chat_attachment_location))

            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            // The first six branches also force the button to a square _30sdp size. The last four
            // set only the image and title, so they keep whatever size the button already had.
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
        } else if (type == TypeToolChat.TypeFile.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeFile.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_title_chat_attachment_files))
            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)

        } else if (type == TypeToolChat.TypeEvent.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeEvent.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_title_chat_attachment_event))
            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
        } else if (type == TypeToolChat.TypeChallenge.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeChallenge.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_title_chat_attachment_challenge))
            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
        } else if (type == TypeToolChat.TypeDeal.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeDeal.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_deals_sub_home_event))

            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
        } else if (type == TypeToolChat.TypeContact.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeContact.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_title_chat_attachment_contact))
            //Params

            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.width =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
            findViewById<ImageButton>(R.id.btnToolChat)?.layoutParams?.height =
                resources.getDimensionPixelOffset(R.dimen._30sdp)
        } else if (type == TypeToolChat.TypeNotification.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeNotification.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_chat_unmute))
        } else if (type == TypeToolChat.TypeUnPin.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeUnPin.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_chat_unpin))
        } else if (type == TypeToolChat.TypeHide.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeHide.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_chat_hide))
        } else if (type == TypeToolChat.TypeDelete.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeDelete.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_chat_delete))
        } else if (type == TypeToolChat.TypeLeave.typeId) {
            //Image
            findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(TypeToolChat.TypeLeave.type)

            //TextView
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(resources.getText(R.string.lb_chat_leave_group))
        }
    }

    /**
     * Maps the background code from the styleable attribute to an icon background drawable: 1
     * blue, 2 red, 3 black, 4 white.
     */
    fun changeBackground(background: Int) {
        // Any other code, including 0 from a missing attribute, falls to else and uses
        // bg_icon_tool_chat.
        when (background) {
            1 -> {
                //Background
                findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(R.drawable.bg_icon_blue)
            }
            2 -> {
                //Background
                findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(R.drawable.bg_icon_red)
            }
            3 -> {
                //Background
                findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(R.drawable.bg_icon_black)
            }
            4 -> {
                //Background
                findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(R.drawable.bg_icon_white)
            }
            else -> {
                //Background
                findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(R.drawable.bg_icon_tool_chat)
            }
        }
    }

    /**
     * Unlike changeBackground and changeTypeIcon, both Int parameters here are used directly as
     * drawable resource ids, not as codes. Passing a typeId or a 1–4 background code would set
     * whatever resource has that id.
     */
    fun customTool(background: Int, type: Int, content: String) {
        findViewById<ImageButton>(R.id.btnToolChat)?.setImageResource(type)
        // Tints the new image with color cl45. changeTypeIcon never sets or clears this filter, so
        // the tint stays on the button if changeTypeIcon is called later.
        findViewById<ImageButton>(R.id.btnToolChat)?.setColorFilter(
            ContextCompat.getColor(
                context, R.color.cl45
            )
        )

        findViewById<ImageButton>(R.id.btnToolChat)?.setBackgroundResource(background)

        // isBlank treats empty and whitespace-only text alike, so either one hides the title with
        // toGone instead of showing an empty label.
        if (content.isBlank()) {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.toGone()
        } else {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = content
        }
    }

    /**
     * The value is only stored here; it takes effect at the next setOnClickListener call.
     */
    fun setEnableListener(isEnable: Boolean) {
        this.enable = isEnable
    }

    /**
     * Overloads the View method with a lambda form and attaches it to the inner image button, so
     * taps on the title or elsewhere in the view do not reach the callback. When enable is false
     * nothing is attached, and any listener set earlier stays in place.
     */
    fun setOnClickListener(callback: () -> Unit) {
        if (enable) {
            findViewById<ImageButton>(R.id.btnToolChat)?.setOnClickListener {
                callback()
            }
        }
    }

}
