package app.deli.com.snapble.ui.custom.recyclerview_fastscroll.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid of local media, a RecyclerView that can be flung through long lists.
 */
class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr)
