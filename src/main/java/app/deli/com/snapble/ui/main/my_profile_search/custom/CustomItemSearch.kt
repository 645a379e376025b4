/*
 * A search bar view that inflates its layout and wires an EditText, a clear icon and a tappable
 * label that stands in when search is disabled. onFocusSearch links the field to one caller
 * callback through a delayed text watcher and an editor-action listener. The clear icon empties
 * the field, closes the keyboard and then notifies its own callback. One main-thread Handler holds
 * the pending delayed search, so a new edit drops the earlier wait. disableSearch hides the field
 * and shows the label, whose taps reach the caller through defineDisabledSearchClicked.
 */
package app.deli.com.snapble.ui.main.my_profile_search.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.hideKeyboard
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomItemSearch(context: Context, attr: AttributeSet) : CustomView(context, attr) {
    /**
     * Each watcher added here posts to this Handler and clears all of its messages first, so only
     * the last edit within 300 ms reaches the callback.
     */
    private val handleSearch = Handler(Looper.getMainLooper())

    init {
        inflate(context, R.layout.custom_item_search, this)
    }
    /**
     * The icon visibility set here lasts only until the text watcher runs, which sets it again
     * from the field's content.
     */
    fun showSearch(title:String, isShow: Boolean) {
        if(isShow) {
            findViewById<CustomIconChat>(R.id.icClose)?.toVisible()
        } else {
            findViewById<CustomIconChat>(R.id.icClose)?.toGone()
        }
        //set title
        findViewById<EditText>(R.id.edtSearch)?.hint = title
    }

    /**
     * Requests focus on the field, then delegates to the two-argument overload with the same
     * callback.
     */
    fun onFocusSearch(callback: (value: String) -> Unit) {
        onFocusSearch(true) {
            callback(it)
        }
    }

    /**
     * Only true requests focus; false or null clears focus and hides the keyboard before the
     * listeners are attached.
     */
    fun onFocusSearch(isFocus: Boolean? = false,  callback: (value: String) -> Unit) {
        if(isFocus == true) {
            findViewById<EditText>(R.id.edtSearch)?.requestFocus()
        } else {
            findViewById<EditText>(R.id.edtSearch)?.clearFocus()
            hideKeyboard()
        }


        findViewById<EditText>(R.id.edtSearch)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Example: typing "a" then "b" within 300 ms drops the first post, so 300 ms after "b"
            // the icon shows and the callback gets "ab". Emptying the field hides the icon but
            // still calls the callback with the empty text.
            override fun afterTextChanged(s: Editable?) {
                handleSearch.removeCallbacksAndMessages(null)
                handleSearch.postDelayed({
                    if(s?.toString().isNullOrBlank()) {
                        findViewById<CustomIconChat>(R.id.icClose)?.toGone()
                    } else {
                        findViewById<CustomIconChat>(R.id.icClose)?.toVisible()
                    }
                    callback.invoke(s.toString())
                }, 300)
            }
        })

        // Done or Search sends the text at once without the delay and closes the keyboard, but
        // only if the trimmed text is not blank. The action is consumed in both cases, so a blank
        // submit does nothing and the keyboard stays open. Other actions return false, which
        // leaves them to the default handling.
        findViewById<EditText>(R.id.edtSearch)?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(findViewById<EditText>(R.id.edtSearch).text.toString().trim().isNotBlank()) {
                    callback.invoke(findViewById<EditText>(R.id.edtSearch).text.toString())
                    toggleKeyboard(false)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Emptying the text fires any watcher attached by onFocusSearch, so a delayed callback with
     * empty text follows.
     */
    fun resetSearchedText() {
        findViewById<EditText>(R.id.edtSearch).text = null
        findViewById<EditText>(R.id.edtSearch)?.clearFocus()
    }

    fun onClearSearch(callback: () -> Unit) {
        findViewById<CustomIconChat>(R.id.icClose)?.setOnClickListener {
            resetSearchedText()
            hideAllViews()
            callback.invoke()
        }
    }

    /**
     * true toggles the soft keyboard with SHOW_IMPLICIT and false hides it, both through the
     * window token of the window this view is attached to.
     */
    private fun toggleKeyboard(toggle: Boolean) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (toggle) {
            inputMethodManager.toggleSoftInputFromWindow(
                applicationWindowToken, InputMethodManager.SHOW_IMPLICIT, 0
            )
        } else {
            inputMethodManager.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    /**
     * For this view, hiding its views means only closing the keyboard.
     */
    override fun hideAllViews() {
        toggleKeyboard(false)
    }

    /**
     * Pair this with defineDisabledSearchClicked so that taps on the visible label still reach the
     * caller.
     */
    fun disableSearch() {
        findViewById<EditText>(R.id.edtSearch)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvSearch)?.toVisible()
    }

    /**
     * The search key this adds is handled by the editor listener the same way as Done.
     */
    fun enableButtonSearch() {
        findViewById<EditText>(R.id.edtSearch).imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    fun defineDisabledSearchClicked(callback: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvSearch)?.setOnClickListener {
            callback.invoke()
        }
    }

    /**
     * The callback runs at once after the focus request and does not wait for the keyboard to
     * appear.
     */
    fun defaultOpenSearch(callback: () -> Unit) {
        findViewById<EditText>(R.id.edtSearch)?.requestFocus()
        callback.invoke()
    }

    fun setHint(hint: String) {
        findViewById<EditText>(R.id.edtSearch)?.hint = hint
    }

    fun vOpenSearch(callback: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clSearch)?.setOnClickListener {
            callback.invoke()
        }
    }

    /**
     * This reads the raw text on each access, without trimming.
     */
    val searchFilterStr: String get() = findViewById<EditText>(R.id.edtSearch)?.text.toString()
}
