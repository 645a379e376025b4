/*
 * Animated search bar that swaps a title and a search icon for an input panel and back. It
 * inflates its own layout and finds every child by id on each call, so it keeps no view fields.
 * openSearch and closeSearch run mirrored sets of animations, and their end listeners set the
 * final visibility of the logo, the icon and the panel. The define* methods wire the caller's
 * callbacks into the EditText and the clear button. A caller must run them before the user
 * interacts, or those events go unreported. showView and hideView slide the whole container in and
 * out.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomAnimSearch(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_custom_anim_search, this)
    }

    /**
     * Focusable-in-touch-mode is set first because in touch mode requestFocus only succeeds on a
     * view that is focusable in touch mode.
     */
    fun requestFocusSearch() {
        findViewById<EditText>(R.id.tvSearch)?.run {
            isFocusableInTouchMode = true
        }
        findViewById<EditText>(R.id.tvSearch)?.run {
            requestFocus()
        }
    }

    /**
     * Clearing the text here fires any watcher added by defineSearchingText. That watcher reports
     * an empty string and hides the clear button.
     */
    private fun openSearch() {
        findViewById<ConstraintLayout>(R.id.slSearch).visibility = View.VISIBLE
        findViewById<EditText>(R.id.tvSearch).setText("")
        findViewById<EditText>(R.id.tvSearch)?.run {
            requestFocus()
        }
        // The keyboard call is posted to the calling thread's looper and runs 500 ms later.
        // toggleSoftInput flips the keyboard's state, so the keyboard only appears if it was
        // hidden at that moment.
        Handler().postDelayed({
            val imm = findViewById<EditText>(R.id.tvSearch).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }, 500)

        val scaleIn = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        val scaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_out)
        val scaleOutFromRight = AnimationUtils.loadAnimation(context, R.anim.scale_out_from_right)

        // The same scaleIn instance drives both the logo and the search icon's child. This single
        // end listener then hides both and clears the panel's animation so it stays in place.
        scaleIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<CustomTouchableView>(R.id.imvSearch).visibility = View.INVISIBLE
                findViewById<AppCompatTextView>(R.id.imvLogo).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.slSearch).clearAnimation()
            }

        })

        findViewById<AppCompatTextView>(R.id.imvLogo).startAnimation(scaleIn)
        findViewById<CustomTouchableView>(R.id.imvSearch).childView.startAnimation(
            scaleIn
        )
        findViewById<CustomTouchableView>(R.id.imvCloseSearch).childView.startAnimation(
            scaleOut
        )
        findViewById<ConstraintLayout>(R.id.slSearch).startAnimation(
            scaleOutFromRight
        )
    }

    fun getSearchText(): String {
        return findViewById<EditText>(R.id.tvSearch)?.text.toString()
    }

    fun changeTitle(text: String) {
        findViewById<AppCompatTextView>(R.id.imvLogo)?.run {
            this.text = text
        }
    }

    /**
     * Clearing the text also fires the searching watcher. That watcher reports an empty string and
     * hides this button before callback runs.
     */
    fun defineClearText(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.imvCloseSearch)?.run {
            setOnClickListener {
                this@CustomAnimSearch.findViewById<EditText>(R.id.tvSearch)?.run {
                    setText("")
                }
                callback()
            }
        }
    }

    /**
     * Every edit is reported unless the text starts with a space.
     */
    fun defineSearchingText(callback: (text: String) -> Unit) {
        findViewById<EditText>(R.id.tvSearch)?.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: typing " ab" skips the callback. setText("ab") then fires this
                    // method again with "ab", and that call reports "ab" and shows the clear
                    // button.
                    if (!s.toString().startsWith(" ")) {
                        callback(s.toString())
                        if (s.toString().isNotEmpty()) {
                            // The clear button is shown only while there is text.
                            this@CustomAnimSearch.findViewById<CustomTouchableView>(R.id.imvCloseSearch)?.run {
                                toVisible()
                            }
                        } else {
                            this@CustomAnimSearch.findViewById<CustomTouchableView>(R.id.imvCloseSearch)?.run {
                                toGone()
                            }

                        }
                    } else {
                        // Leading spaces are stripped instead of being reported
                        this@CustomAnimSearch.findViewById<EditText>(R.id.tvSearch)?.run {
                            setText(s.toString().trimStart())
                        }
                    }
                }

            })
        }
    }

    /**
     * Only the IME search action is forwarded. Other actions, such as done or next, are ignored.
     */
    fun defineCallbackDoneText(callback: (value: String) -> Unit) {
        findViewById<EditText>(R.id.tvSearch)?.run {
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callback(v.text.toString())
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Mirror of openSearch. Here scaleOut's end listener restores the logo and the icon.
     */
    fun closeSearch() {
        val scaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_out)
        val scaleIn = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        val scaleInFromLeft = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_left)

        scaleOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {

                findViewById<AppCompatTextView>(R.id.imvLogo).visibility = View.VISIBLE
                findViewById<CustomTouchableView>(R.id.imvSearch).visibility = View.VISIBLE
                // The panel becomes INVISIBLE rather than GONE, so it keeps its layout space.
                findViewById<ConstraintLayout>(R.id.slSearch).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.slSearch).clearAnimation()
            }
        })

        findViewById<AppCompatTextView>(R.id.imvLogo).startAnimation(scaleOut)
        findViewById<CustomTouchableView>(R.id.imvSearch).childView.startAnimation(
            scaleOut
        )
        findViewById<CustomTouchableView>(R.id.imvCloseSearch).childView.startAnimation(
            scaleIn
        )
        findViewById<ConstraintLayout>(R.id.slSearch).startAnimation(
            scaleInFromLeft
        )
    }

    fun removeFocusSearchingText() {
        findViewById<EditText>(R.id.tvSearch)?.run {
            clearFocus()
        }
    }

    fun requestSearchingText(text: String) {
        findViewById<EditText>(R.id.tvSearch)?.run {
            setText(text)
        }
    }

    fun defineOnFocusSearchingText(callback: (isFocus: Boolean) -> Unit) {
        findViewById<EditText>(R.id.tvSearch)?.run {
            setOnFocusChangeListener { v, hasFocus ->
                callback(hasFocus)
            }
        }
    }

    /**
     * Opening waits for a tap on the search icon. The callback runs straight after the animations
     * start, not when they end.
     */
    fun onOpenSearchFocusListener(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.imvSearch).setOnClickListener {
            openSearch()
            callback()
        }
    }

    /**
     * The callback runs at once, before the close animations finish.
     */
    fun invokeCloseSearch(callback: () -> Unit) {
        closeSearch()
        callback()
    }

    /**
     * Opens the search programmatically, with no tap needed, then calls back straight away.
     */
    fun onSearchListener(callback: () -> Unit) {
        openSearch()
        callback()
    }

    /**
     * The back button closes the search and then notifies the caller.
     */
    fun onCloseSearchFocusListener(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ctvBackSearch)?.run {
            setOnClickListener {
                closeSearch()
                callback()
            }
        }
    }

    fun showView() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.transition_from_top)
        // Only a GONE container is made visible. An INVISIBLE one keeps its visibility while the
        // animation runs.
        if (findViewById<FrameLayout>(R.id.clAnimSearch).visibility == View.GONE) {
            findViewById<FrameLayout>(R.id.clAnimSearch)?.run {
                toVisible()
            }
        }
        findViewById<FrameLayout>(R.id.clAnimSearch)?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<FrameLayout>(R.id.clAnimSearch)?.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    fun hideView() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.transition_to_top)
        findViewById<FrameLayout>(R.id.clAnimSearch).startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<FrameLayout>(R.id.clAnimSearch)?.clearAnimation()

                // The container is set to GONE only after the slide-out ends, so the animation
                // stays visible while it plays.
                if (findViewById<FrameLayout>(R.id.clAnimSearch).visibility == View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.clAnimSearch).toGone()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }
}
