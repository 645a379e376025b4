package app.deli.com.snapble.util

import android.content.Context
import android.util.AttributeSet

/**
 * The small count badge on a menu icon.
 */
class MaterialBadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RegularTextView(context, attrs)
