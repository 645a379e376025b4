/*
 * Inflates a numeric keypad layout into itself and lets a caller attach two handlers: one receives
 * the digit of the tapped key, the other fires on the backspace icon. The layout is inflated in
 * init, so the key views already exist when either registration method runs. Each registration
 * sets the single click listener of its views, so calling it again replaces the earlier handler
 * instead of adding a second one.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone

class CustomNumberKeyboard(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_number_keyboard, this)
    }

    /**
     * Wires ten separate keys to one callback, passing the digit that matches each key's id; a key
     * whose id is not found in the inflated layout is skipped by the safe call and stays silent.
     */
    fun onNumberClick(callback: (number: Int) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvNumber1)?.setOnClickListener {
            callback(1)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber2)?.setOnClickListener {
            callback(2)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber3)?.setOnClickListener {
            callback(3)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber4)?.setOnClickListener {
            callback(4)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber5)?.setOnClickListener {
            callback(5)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber6)?.setOnClickListener {
            callback(6)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber7)?.setOnClickListener {
            callback(7)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber8)?.setOnClickListener {
            callback(8)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber9)?.setOnClickListener {
            callback(9)
        }

        findViewById<AppCompatTextView>(R.id.tvNumber0)?.setOnClickListener {
            callback(0)
        }
    }

    fun onBackSpaceClick(callback: () -> Unit) {
        findViewById<CustomIconChat>(R.id.icBackSpace)?.setOnClickListener {
            callback()
        }
    }

    /**
     * Hides the whole keypad through its outer container instead of key by key; if the container
     * id is not found, nothing changes.
     */
    override fun hideAllViews() {
        findViewById<ConstraintLayout>(R.id.clKeyboardContainer)?.toGone()
    }

}
