/*
 * Recolors a rating label as the user edits a dialog field. Blank input gives color cl43 and any
 * other text gives cl50, both resolved through the dialog's context.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R

internal class RateColorTextWatcher(
    private val rateView: AppCompatTextView?,
    private val dialog: AlertDialog
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes a null string, which isNullOrBlank treats like empty text, and
        // whitespace such as "  " also picks cl43.
        val text = s?.toString()
        when {
            text.isNullOrBlank() -> {
                rateView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.cl43))
            }

            else -> {
                rateView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.cl50))
            }
        }
    }

    /**
     * Only the state after an edit is used, so this callback and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
