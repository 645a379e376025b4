/*
 * Top bar view that inflates one shared layout holding a back control, title, search field,
 * right-side text action, progress spinner and several icon buttons, then shows only the set
 * chosen by a numeric theme attribute from XML. Construction runs in a fixed order: inflate, read
 * attributes, hide everything through hideAllViews, switch on the theme to reveal and fill views,
 * then recycle the attribute array. Afterwards the host wires behaviour through the define
 * methods, each of which looks a child up by id and attaches a callback, and changes visibility
 * with the toggle methods. No view references are cached; every call looks its view up again with
 * findViewById.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink

/**
 * The constructor takes a non-null AttributeSet and hands it straight to obtainStyledAttributes,
 * so the view is meant to be built by XML inflation.
 */
class CustomMenuTop (
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why every later findViewById on this view can find them.
        FrameLayout.inflate(context, R.layout.layout_menu_top, this)

        // With both default style arguments set to 0, values come only from the XML attributes and
        // the theme.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomMenuTop, 0, 0)

        // The numbers passed to getInteger and getString are positions in the
        // R.styleable.CustomMenuTop array, so reordering the attributes in that declaration
        // changes which value each line reads. A missing theme attribute yields 0, which falls to
        // the else branch.
        val themId = typedArray.getInteger(2, 0)
        // getString returns null when the attribute is absent, and giving a TextView null text
        // shows an empty title.
        val titleId = typedArray.getString(1)
        val hintSearch = typedArray.getString(0)

        /*This is hide all view, only show some view for update UI*/
        hideAllViews()

        /*Show only the views the chosen layout needs*/
        when (themId) {
            // Each branch only turns views on and relies on hideAllViews having hidden them first;
            // theme 1, for example, shows back, title and the point label and writes the title
            // text.
            1 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<RegularTextView>(R.id.lb_point_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            // Theme 2 is a search bar with a back control and no title, so titleId is not used
            // here.
            2 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setHint(hintSearch)
            }
            // Adds the read-all control beside back and title.
            3 -> {
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ll_read_all_menu_top)?.toVisible()
            }
            // Here the right label shows R.string.lb_publish; its click is attached later through
            // defineActionRight.
            4 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_publish)
            }
            5 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<CustomTouchableView>(R.id.iv_filter_search)?.toVisible()
            }
            6 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<RelativeLayout>(R.id.ll_notification)?.toVisible()
            }
            7 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<ImageButton>(R.id.iv_open_search_member)?.toVisible()
            }
            8 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_done)
            }
            9 -> {
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setHint(hintSearch)
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_done)
            }
            // Theme 10 has no back control. With TYPE_NULL set below, the field takes no typed
            // input, so the host can react to taps through defineClickSearch.
            10 -> {
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setHint(hintSearch)
                /*This is to disable text view*/
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setInputType(InputType.TYPE_NULL)
            }
            11 -> {
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setHint(hintSearch)
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<CustomTouchableView>(R.id.iv_filter_search)?.toVisible()
            }
            // Like theme 10, but it also shows back and the member-search button;
            // setTextIsSelectable(false) keeps the read-only field's text from being selected.
            12 -> {
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setHint(hintSearch)
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setInputType(InputType.TYPE_NULL)
                findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setTextIsSelectable(false)
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<ImageButton>(R.id.iv_open_search_member)?.toVisible()
            }
            13 -> {
                // ibSwitch and ibAddMore are not in hideAllViews, so outside themes 13 and 14 they
                // keep whatever visibility the layout file gives them.
                findViewById<CustomTouchableView>(R.id.ibSwitch)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            14 -> {
                findViewById<CustomTouchableView>(R.id.ibAddMore)?.toVisible()
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            15 -> {
                // Theme 15 has no back control; statusSearchConversation later swaps ibSearchChat
                // with the search field.
                findViewById<ImageButton>(R.id.ibSearchChat)?.toVisible()
                findViewById<ImageButton>(R.id.ibAddChat)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            16 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_create_dialog)
            }
            17 -> {
                // Themes 17 and 18 keep the back control hidden, as hideAllViews already left it.
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toGone()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            18 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toGone()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_done)
            }
            19 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.text = resources.getString(R.string.lb_add)
            }
            20 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<ImageButton>(R.id.ibSearchChat)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            21 -> {
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
            else -> {
                // Any theme outside 1 to 21, including the default 0, gets back plus title.
                findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = titleId
            }
        }
        // Recycle only after every attribute has been read; the array must not be used after this
        // call.
        typedArray.recycle()
    }

    /**
     * Like the other define click methods, this adds the shrink touch effect and sets a click
     * listener. Calling it again replaces the earlier listener, because a view holds one
     * OnClickListener.
     */
    fun defineActionClickSearchChat(callback: () -> Unit) {
        findViewById<ImageButton>(R.id.ibSearchChat)?.applyClickShrink()
        findViewById<ImageButton>(R.id.ibSearchChat)?.setOnClickListener {
            callback()
        }
    }

    fun defineActionClickAddMemberChat(callback: () -> Unit) {
        findViewById<ImageButton>(R.id.ibAddChat)?.applyClickShrink()
        findViewById<ImageButton>(R.id.ibAddChat)?.setOnClickListener {
            callback()
        }
    }

    fun defineActionClickAdd(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ibAddMore)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.ibAddMore)?.setOnClickListener {
            callback()
        }
    }

    fun defineActionClickSwitch(callback: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ibSwitch)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.ibSwitch)?.setOnClickListener {
            callback()
        }
    }

    /**
     * Hides only the right label and leaves the spinner as it is, unlike refreshLoadingPost, which
     * swaps both.
     */
    fun hideButtonActionRight() {
        findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toGone()
    }

    fun showButtonActionRight() {
        findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toVisible()
    }

    /**
     * Forwards each text value reported by the search field's defineTextChanged, after logging it
     * under an empty tag.
     */
    fun defineSearchListener(listener: (String) -> Unit) {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.defineTextChanged {
            Log.d("", "CustomMenuTop defineSearchListener= $it")
            listener(it)
        }
    }

    /**
     * Delegates to the search field's own clear action and runs the callback from there.
     */
    fun doingActionClearText(callback: () -> Unit) {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.doingActionClearText {
            callback()
        }
    }

    /**
     * Passes false to the search field's statusSearchingText.
     */
    fun finishSearchingText() {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.statusSearchingText(false)
    }

    fun defineSearchMemberClick(listener: () -> Unit) {
        findViewById<ImageButton>(R.id.iv_open_search_member)?.applyClickShrink()
        findViewById<ImageButton>(R.id.iv_open_search_member)?.setOnClickListener {
            listener()
        }
    }

    /**
     * Toggles between the search field and ibSearchChat by reading the field's current visibility.
     * Any state other than GONE, including INVISIBLE, counts as open. Example: theme 15 starts
     * with the field gone, so the first call shows it, hides the icon and reports true; the second
     * call reverses both and reports false. The lookup in the condition has no null-safe call, so
     * the layout must contain the field.
     */
    fun statusSearchConversation(callback: (Boolean) -> Unit) {
        if (findViewById<CustomSearch>(R.id.edt_menu_top_search).visibility == View.GONE) {
            findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toVisible()
            findViewById<ImageButton>(R.id.ibSearchChat)?.toGone()
            callback(true)
        } else {
            findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toGone()
            findViewById<ImageButton>(R.id.ibSearchChat)?.toVisible()
            callback(false)
        }
    }

    fun removeFocusSearch() {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.clearFocus()
    }

    /**
     * Sets a new focus listener, replacing any earlier one, and forwards hasFocus; when the field
     * holds focus, removeFocusSearch's clearFocus leads to a call with false.
     */
    fun defineFocusChange(focus: (Boolean) -> Unit) {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setOnFocusChangeListener { _, hasFocus ->
            focus.invoke(hasFocus)
        }
    }

    /**
     * Hooks the same defineTextChanged callback of CustomSearch as defineSearchListener, so it
     * runs on text changes. How a second registration affects the first depends on CustomSearch.
     */
    fun defineEditorActionListener(listener: (String) -> Unit) {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.defineTextChanged {
            Log.d("", "CustomMenuTop defineEditorActionListener= $it")
            listener(it)
        }
    }

    /**
     * The filter control is shown only in themes 5 and 11, so in other themes this listener has no
     * visible target.
     */
    fun defineFilterClick(filter: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.iv_filter_search)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.iv_filter_search)?.setOnClickListener {
            filter()
        }
    }

    /**
     * Clicks on the field matter most in themes 10 and 12, where TYPE_NULL leaves it with no typed
     * input.
     */
    fun defineClickSearch(click: () -> Unit) {
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.applyClickShrink()
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.setOnClickListener {
            click()
        }
    }

    fun defineClickBack(back: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.setOnClickListener {
            back()
        }
    }

    /**
     * Targets the same ll_back_menu_top view as defineClickBack, so whichever of the two is called
     * last owns the click.
     */
    fun defineClickClose(back: () -> Unit) {
        findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.setOnClickListener {
            back()
        }
    }

    /**
     * The right label's text depends on the theme (publish, done, create dialog or add), but one
     * listener serves all of them.
     */
    fun defineActionRight(action: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.applyClickShrink()
        findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.setOnClickListener {
            action()
        }
    }

    /**
     * Swaps the right label and the spinner in place. Passing false makes the label visible in any
     * theme, even one that started with it hidden. Neither lookup uses a null-safe call, so the
     * layout must contain both views.
     */
    fun refreshLoadingPost(isPosting: Boolean) {
        if (isPosting) {
            findViewById<AppCompatTextView>(R.id.lb_menu_top_right).toGone()
            findViewById<ProgressBar>(R.id.loading_action_right).toVisible()
        } else {
            findViewById<AppCompatTextView>(R.id.lb_menu_top_right).toVisible()
            findViewById<ProgressBar>(R.id.loading_action_right).toGone()
        }
    }

    /**
     * Changes only the text; in themes that hide the title, such as 2, the new text stays
     * invisible.
     */
    fun updateMenuTopTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.text = title
    }

    /**
     * Called from init before the theme branch. It covers every toggled view except ibSwitch and
     * ibAddMore.
     */
    override fun hideAllViews() {
        findViewById<CustomTouchableView>(R.id.ll_back_menu_top)?.toGone()
        findViewById<AppCompatTextView>(R.id.lb_menu_top_title)?.toGone()
        findViewById<CustomSearch>(R.id.edt_menu_top_search)?.toGone()
        findViewById<AppCompatTextView>(R.id.lb_menu_top_right)?.toGone()
        findViewById<ProgressBar>(R.id.loading_action_right)?.toGone()
        findViewById<RegularTextView>(R.id.lb_point_menu_top)?.toGone()
        findViewById<CustomTouchableView>(R.id.ll_read_all_menu_top)?.toGone()
        findViewById<ImageButton>(R.id.iv_open_search_member)?.toGone()
        findViewById<CustomTouchableView>(R.id.iv_filter_search)?.toGone()
        findViewById<RelativeLayout>(R.id.ll_notification)?.toGone()
        findViewById<ImageButton>(R.id.ibSearchChat)?.toGone()
        findViewById<ImageButton>(R.id.ibAddChat)?.toGone()
    }
}
