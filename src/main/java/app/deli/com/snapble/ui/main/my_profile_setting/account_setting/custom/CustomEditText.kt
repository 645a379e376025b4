/*
 * Builds a labelled text field that starts as a title row and swaps to a detail row holding the
 * EditText when that row is tapped. The title, hint, input kind, colour and end-icon visibility
 * come from the CustomEditText styleable attributes, read once in init. They are applied through
 * the public setters, which callers can also use later. hideAllViews returns the field to the
 * title-only state.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomEditText(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        inflate(context, R.layout.custom_edit_text, this)
        // The typed array is recycled as the last step of init, after every attribute has been
        // read.
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomEditText,
            0,
            0
        )
        changeTitle(arr.getString(R.styleable.CustomEditText_cls_edt_title_value))
        val valueHint = arr.getString(R.styleable.CustomEditText_cls_edt_hint_value)
        // 0 is the fallback when the attribute is absent. Any value that matches none of the three
        // InputTypeEditText types ends up as plain text.
        val valueInputType = arr.getInteger(R.styleable.CustomEditText_cls_edt_input_type, 0)
        // Without the attribute the colour is 0, a fully transparent ARGB value, which
        // changeBackground then applies everywhere it colours.
        val valueBg = arr.getColor(R.styleable.CustomEditText_cls_edt_background, 0)
        // The end icon is shown unless the layout turns it off.
        val endIcon = arr.getBoolean(R.styleable.CustomEditText_cls_edt_enable_end_icon, true)

        enableEndIcon(endIcon)
        changeBackground(valueBg)
        changeHint(valueHint)
        changeInputType(valueInputType)
        showEditText()
        arr.recycle()
    }

    private fun showEditText() {
        // The swap goes one way here, and only hideAllViews shows the title row again.
        findViewById<ConstraintLayout>(R.id.clEdtTitle)?.setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clEdtTitle)?.toGone()
            findViewById<ConstraintLayout>(R.id.clEdtDetail)?.toVisible()
        }
    }

    fun changeInputType(type: Int) {
        when (type) {
            // Password combines the text class with the password variation so that input is
            // masked. Phone uses the phone class on its own.
            InputTypeEditText.Password.type -> {
                findViewById<EditText>(R.id.edtChild)?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            InputTypeEditText.Phone.type -> {
                findViewById<EditText>(R.id.edtChild)?.inputType = InputType.TYPE_CLASS_PHONE
            }
            InputTypeEditText.Email.type -> {
                findViewById<EditText>(R.id.edtChild)?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> {
                findViewById<EditText>(R.id.edtChild)?.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    fun changeTitle(title: String?) {
        // The collapsed title and the label above the EditText always show the same text.
        findViewById<AppCompatTextView>(R.id.tvEdtTitle)?.text = title
        findViewById<AppCompatTextView>(R.id.tvEdtChild)?.text = title
    }

    fun changeHint(hint: String?) {
        findViewById<EditText>(R.id.edtChild)?.hint = hint
    }

    fun setError(error: String?) {
        findViewById<AppCompatTextView>(R.id.tvError)?.text = error
    }

    fun changeEndIcon(type: Int) {
        findViewById<CustomIconChat>(R.id.icEnd)?.changeTypeIcon(type)
    }

    fun enableEndIcon(enable: Boolean) {
        if (enable) {
            findViewById<CustomIconChat>(R.id.icEnd)?.toVisible()
        } else {
            findViewById<CustomIconChat>(R.id.icEnd)?.toGone()
        }
    }

    fun changeTextColor(color: Int) {
        findViewById<EditText>(R.id.edtChild)?.setTextColor(color)
    }

    /**
     * Applies one colour as the text colour of both title labels, the hint colour of the EditText
     * and the background colour of the two line views.
     */
    fun changeBackground(background: Int) {
        findViewById<AppCompatTextView>(R.id.tvEdtTitle)?.setTextColor(background)
        findViewById<View>(R.id.vEdtLine)?.setBackgroundColor(background)

        findViewById<AppCompatTextView>(R.id.tvEdtChild)?.setTextColor(background)
        findViewById<EditText>(R.id.edtChild)?.setHintTextColor(background)
        findViewById<View>(R.id.vEdtChild)?.setBackgroundColor(background)
    }

    override fun hideAllViews() {
        findViewById<ConstraintLayout>(R.id.clEdtTitle)?.toVisible()
        findViewById<ConstraintLayout>(R.id.clEdtDetail)?.toGone()
    }
}
