/*
 * A search box view that inflates its own layout, passes text, hint, input type and selectability
 * through to the inner edit field, and reports queries to a caller. Queries come either at once
 * from the keyboard's Done or Search action, or from typing after a 500 ms pause that one shared
 * handler resets on each change. The clear button empties the field and notifies the caller, and a
 * loading indicator takes the clear button's place while a search runs.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.util.RegularEditText
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import kotlinx.android.synthetic.main.layout_item_custom_search.view.*

class CustomSearch(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    // Bound to the looper of the constructing thread and shared by every text-change post, so each
    // keystroke can cancel the report still pending from the previous one.
    private val delaySearch = Handler()
    override fun hideAllViews() {
    }

    init {
        // Attaches the layout to this view so the synthetic child references resolve; setters
        // called before this find no children.
        FrameLayout.inflate(context, R.layout.layout_item_custom_search, this)
    }

    fun setText(text: String?){
        edtSearchMember?.setText(text)
    }

    fun setInputType(type: Int) {
        edtSearchMember?.inputType = type
    }

    fun setTextIsSelectable(able: Boolean) {
        edtSearchMember?.setTextIsSelectable(able)
    }

    fun setHint(hint: String?) {
        edtSearchMember?.hint = hint
    }

    fun defineTextChanged(callback: (text: String) -> Unit) {
        edtSearchMember?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                callback(edtSearchMember.text.toString())
                Log.d("", "CustomSearch setOnEditorActionListener= ${edtSearchMember.text}")
            }

            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs.
            false
        }
        edtSearchMember?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Debounce: report only a blank query or one longer than two characters
                delaySearch.removeCallbacksAndMessages(null)
                delaySearch.postDelayed({
                    // With "ab" nothing is reported, with "abc" the callback gets "abc", and
                    // deleting back to "" reports "".
                    if(s.toString().isNullOrBlank() || s.toString().length>2) {
                        Log.d("", "CustomSearch addTextChangedListener= $s")
                        callback(s.toString())
                    }
                }, 500)

            }
        })
    }

    fun doingActionClearText(callback: () -> Unit) {
        ctvClearSearch?.setOnClickListener {
            // This also fires the text watcher, so a blank query is reported again 500 ms later if
            // defineTextChanged was called.
            edtSearchMember?.setText("")
            callback()
        }
    }

    fun statusSearchingText(isSearching: Boolean) {
        if (isSearching) {
            loadingSearchEdit?.toVisible()
            ctvClearSearch?.toInvisible()
        } else {
            loadingSearchEdit?.toGone()
            ctvClearSearch?.toVisible()
        }

    }

}
