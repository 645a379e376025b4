package app.deli.com.snapble.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun toVisible(vararg views: View) = views.forEach { it.toVisible() }

fun toGone(vararg views: View) = views.forEach { it.toGone() }

fun toInvisible(vararg views: View) = views.forEach { it.toInvisible() }

/**
 * The view takes the given height, by default the screen's.
 */
fun View.setScreenHeight(size: Int = ViewExt.getScreenHeight(context)) {
    layoutParams?.let {
        it.height = size
        layoutParams = it
    }
}

fun setScreenHeight(view: View) = view.setScreenHeight()

fun View.setScreenWidth(size: Int = ViewExt.getScreenWidth(context)) {
    layoutParams?.let {
        it.width = size
        layoutParams = it
    }
}

fun View.setScreenHeightWithoutBar() = setScreenHeight(ViewExt.getScreenHeightWithoutBar(context))

fun View.setBackgroundColorFromId(colorId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorId))
}

/**
 * Tints the view's background with the colour resource, keeping the background's shape.
 */
fun View.setColor(colorId: Int, context: Context) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
}

fun TextView.setTextColor(colorId: Int, context: Context) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

fun TextView.setCustomDrawable(left: Int, top: Int, right: Int, bottom: Int) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * The text layout is measured off the main thread and set when it is ready. TextView's hidden member
 * setTextAsync(CharSequence) (in android-all, not in the SDK) would shadow an extension of this name.
 */
fun setTextAsync(textView: AppCompatTextView, value: String?) =
    textView.setTextFuture(PrecomputedTextCompat.getTextFuture(value ?: "", TextViewCompat.getTextMetricsParams(textView), null))

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun Activity.hideKeyboard() = (currentFocus ?: View(this)).hideKeyboard()

fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
