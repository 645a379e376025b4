/*
 * Builds one labelled profile row that switches between a read-only label and an inline editor.
 * The constructor fills the row from XML, onEditInfo wires the edit icon, and updateText switches
 * the row back to the label. Text and email rows report each edit through the caller's callback.
 * The email path also checks the input and shows or hides an error line. Date and gender rows only
 * notify the callback, so no editing UI opens for them here.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.custom_child_info_container.view.*

class CustomChildInfo : CustomView {

    // The first CustomChildInfo styled attribute fills both the title and the info label, so the
    // row shows its title as its value until setInfo or updateText replaces it.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_child_info_container, this)
        val styledAttribute = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomChildInfo, 0, 0)
        val mTitleChild = styledAttribute.getString(0)
        setTitle(mTitleChild)
        setInfo(mTitleChild)
        styledAttribute.recycle()
    }

    // Holds the watcher added by the latest edit click. Text and email modes share it, so each
    // click removes the old one first and watchers do not pile up on repeated clicks.
    private var textWatcher: TextWatcher? = null

    fun setTitle(title: String?) {
        tvChildTitle?.text = title
    }

    fun setInfo(info: String?) {
        tvChildInfo?.text = info
    }


    // Only sets a click listener, so nothing happens until the icon is tapped. A type matching
    // none of the four TypeEditInfo values makes the tap do nothing.
    fun onEditInfo(type: Int, callback: (View, String) -> Unit) {
        icEditInfo?.setOnClickListener {
            if (type == TypeEditInfo.TypeEditText.type) {
                //edtText
                tvChildInfo?.toInvisible()
                edtChildInfo?.toVisible() // show editText
                edtChildInfo?.requestFocus()// focus on editText
                toggleKeyboard(true)// open keyboard
                textWatcher?.let { edtChildInfo?.removeTextChangedListener(it) }
                edtChildInfo?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // A blank entry falls back to the label's current value. Typing "Ann"
                        // reports "Ann", while clearing the field or typing only spaces reports
                        // the old label text instead.
                        val isEdited: Boolean = edtChildInfo!!.text.toString().trim().isNotBlank()
                        if (isEdited) {
                            callback(edtChildInfo!!, edtChildInfo?.text.toString())
                        } else {
                            callback(edtChildInfo!!, tvChildInfo?.text.toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { textWatcher = it })
            } else if (type == TypeEditInfo.TypeEditDateTime.type) {
                //editBirthday
                callback(this, "")

            } else if (type == TypeEditInfo.TypeEditGender.type) {
                // edit gender
                callback(this, "")

            } else if (type == TypeEditInfo.TypeEditEmail.type) {
                //edit email
                tvChildInfo?.toInvisible()
                edtChildInfo?.toVisible()
                edtChildInfo?.requestFocus()
                toggleKeyboard(true)
                textWatcher?.let { edtChildInfo?.removeTextChangedListener(it) }
                edtChildInfo?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Blank input also counts as invalid here. The blank case is corrected
                        // below, where the alert is hidden again.
                        if (s.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(s!!.toString()).matches()) {
                            // show alert
                            showErrorEmail(true)
                        } else {
                            // hide alert
                            showErrorEmail(false)
                        }
                        val isEdited: Boolean = edtChildInfo!!.text.toString().trim().isNotBlank()
                        if (isEdited) {
                            if (tvErrorEmail!!.visibility == View.GONE) {
                                callback(edtChildInfo!!, edtChildInfo?.text.toString())
                            } else {
                                callback(edtChildInfo!!, tvErrorEmail!!.text.toString())
                            }
                        } else {
                            // For empty or whitespace-only input, the raw field content is
                            // reported and the alert raised above is cleared, so an emptied field
                            // shows no error.
                            callback(edtChildInfo!!, edtChildInfo!!.text.toString())
                            showErrorEmail(false)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }.also { textWatcher = it })
            }
        }
    }

    private fun toggleKeyboard(toggle: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only ever called with true in this class. The show branch toggles the soft keyboard, so
        // it closes it again if it is already open.
        if (toggle) imm.toggleSoftInputFromWindow(applicationWindowToken, InputMethodManager.SHOW_IMPLICIT, 0) else imm.hideSoftInputFromWindow(applicationWindowToken, 0)

    }

    // Hiding uses GONE rather than INVISIBLE, which the email watcher checks to tell valid input
    // from invalid input.
    private fun showErrorEmail(isError: Boolean) {
        if (isError) {
            tvErrorEmail?.text = resources.getText(R.string.lb_text_error_email)
            tvErrorEmail?.toVisible()
        } else {
            tvErrorEmail?.text = ""
            tvErrorEmail?.toGone()
        }
    }

    // Null keeps the current label text but still switches back to label mode. The watcher stays
    // attached to the hidden editor.
    fun updateText(text: String?) {
        text?.let {
            tvChildInfo?.text = text
        }
        tvChildInfo?.toVisible()
        edtChildInfo?.toGone()
    }

    // Collapses the whole row by hiding its outer container.
    override fun hideAllViews() {
        clChildContainer?.toGone()
    }

}
