package app.deli.com.snapble.ui.main.personal_home.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R

/**
 * The "more" button of a post or notification row: callers set its click listener (which opens
 * the row's popup menu anchored on it) and show or hide it.
 */
class CustomMenuOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.ic_more_black)
    }
}
