/*
 * Inflates the chat attachment toolbar into this view and exposes one setup method per attachment
 * icon. Each handle method looks up its icon by id as a CustomIconToolChat and sets a click
 * listener on it. The lookup is null-safe, so a layout without that id is left alone. Call these
 * methods after construction, because the icons exist only once the init block has inflated the
 * layout.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView

class CustomToolAttachment(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        // FrameLayout's static inflate attaches the layout to this view as root, so later
        // findViewById calls can find the icons.
        FrameLayout.inflate(context, R.layout.custom_tool_attachment, this)
    }

    fun handleLocationClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icLocation)?.let { view ->
            view.setOnClickListener {

            }
        }
    }

    fun handleFileClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icFile)?.let { view ->
            view.setOnClickListener {

            }
        }
    }

    fun handleEventClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icEvent)?.let { view ->
            view.setOnClickListener {

            }
        }
    }

    fun handleChallengeClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icChallenge)?.let { view ->
            view.setOnClickListener {

            }
        }
    }

    fun handleDealClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icDeal)?.let { view ->
            view.setOnClickListener {

            }
        }
    }

    fun handleContactClick(listener: (View?, CallBackData?, ActionClick) -> Unit) {
        findViewById<CustomIconToolChat>(R.id.icContact)?.let { view ->
            view.setOnClickListener {

            }
        }
    }


    override fun hideAllViews() {
        TODO("Not yet implemented")
    }
}
