/*
 * show stores the starting text and colour in the fragment's arguments and shows the dialog.
 * onCreateView then builds the whole layout in code from those arguments. The listener is kept
 * only in a field, set after show. A dialog re-created by the system therefore has no listener,
 * and Done simply closes it.
 */
package app.deli.com.snapble.ui.editorphoto.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import app.deli.com.snapble.R

/**
 * Text input for the photo editor. Done hands the text and its colour to the listener; an empty
 * text is not handed on.
 */
class AddTextDialog : DialogFragment() {

    interface TextEditorListener {
        /**
         * colorCode is always the colour given to show; the dialog offers no way to change it.
         */
        fun onDone(inputText: String?, colorCode: Int)
    }

    companion object {
        const val TAG = "AddTextDialog"
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_COLOR_CODE = "extra_color_code"

        /**
         * The dialog is returned so the caller can set the listener. That works after show because
         * the listener is read only when Done is tapped.
         */
        fun show(activity: AppCompatActivity, inputText: String = "", colorCode: Int = Color.WHITE): AddTextDialog {
            val dialog = AddTextDialog()
            dialog.arguments = Bundle().apply {
                putString(EXTRA_INPUT_TEXT, inputText)
                putInt(EXTRA_COLOR_CODE, colorCode)
            }
            dialog.show(activity.supportFragmentManager, TAG)
            return dialog
        }
    }

    /**
     * Not saved with the fragment's state.
     */
    private var listener: TextEditorListener? = null

    fun setOnTextEditorListener(listener: TextEditorListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments give white text.
        val colorCode = arguments?.getInt(EXTRA_COLOR_CODE, Color.WHITE) ?: Color.WHITE
        val input = EditText(context).apply {
            setText(arguments?.getString(EXTRA_INPUT_TEXT))
            setTextColor(colorCode)
            setBackgroundColor(Color.TRANSPARENT)
            gravity = Gravity.CENTER
        }
        val done = TextView(context).apply {
            setText(R.string.lb_done)
            setTextColor(Color.WHITE)
            setOnClickListener {
                val text = input.text.toString()
                // The text is not trimmed, so " " is handed on. The dialog closes whether or not
                // anything was handed on.
                if (text.isNotEmpty()) listener?.onDone(text, colorCode)
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#99000000"))
            // Done sits at the end edge above a full-width input.
            addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
