/*
 * A vertical row that shows one promotion-category title and forwards taps on it to an Activity
 * implementing the nested callback interface. initData binds an item, tags the view with its uuid
 * and highlights the row only when it comes first in its list. setListener must run before the
 * title can be tapped, because the click handler reads the lateinit listener directly. A separate
 * list of promotion items is replaced wholesale by refreshPromotionByCategories and read through
 * getListPromotionAdapter.
 */
package app.deli.com.snapble.util.custom

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData

class CustomItemGiftLine : LinearLayout {

    /**
     * getListPromotionAdapter returns this list itself, so a caller holding it sees later
     * refreshes.
     */
    private val dataSet = mutableListOf<EventData>()
    private lateinit var data: EventData
    private lateinit var listener: ICustomItemGiftLine

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_custom_gift_line, this, true)
        orientation = VERTICAL
    }

    /**
     * Runs the callback only once a listener has been assigned, and does nothing otherwise.
     */
    private fun doingInitializedListener(valid: (ICustomItemGiftLine) -> Unit) {
        if (this::listener.isInitialized) {
            valid(listener)
        }
    }

    fun setListener(activity: Activity) {
        // The cast throws ClassCastException if the activity does not implement
        // ICustomItemGiftLine.
        listener = activity as ICustomItemGiftLine
    }

    fun initData(data: EventData, index: Int) {
        this.data = data

        // The view tag carries the uuid, so this row can be identified by its item's uuid.
        this.tag = data.uuid

        findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.text = data.title
        findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.setOnClickListener {
            // A tap on an item with a null uuid is ignored.
            data.uuid?.let {
                listener.onClickTitlePromotion(it)
            }
        }

        // Only index 0 starts highlighted. Every other index gets the plain style, so rebinding a
        // reused row also clears an old highlight.
        if (index == 0) {
            refreshStatusChosenTitle(true)
        } else {
            refreshStatusChosenTitle(false)
        }
    }

    fun getListPromotionAdapter() : MutableList<EventData> {
        return dataSet
    }

    private fun refreshStatusChosenTitle(status: Boolean) {
        if (status) {
            findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.setBackgroundResource(R.drawable.bg_round_corner_tab)
            findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        } else {
            findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.setBackgroundColor(Color.TRANSPARENT)
            findViewById<AppCompatTextView>(R.id.lb_attractive_gift)?.setTextColor(ContextCompat.getColor(context, R.color.clSubText))
        }
    }

    /**
     * Clears the list and then copies the new items in, so the old contents are fully replaced
     * rather than merged.
     */
    fun refreshPromotionByCategories(list: MutableList<EventData>) {
        dataSet.clear()
        dataSet.addAll(list)
    }

    //interface
    interface ICustomItemGiftLine {
        fun onClickTitlePromotion(idCategory: String)
        fun onClickItemGift(tagName: String, data: EventData)
        fun onClickAll(data: EventData)
    }

}
