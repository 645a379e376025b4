/*
 * A category filter that Gson reads from JSON and that can be passed as a Parcelable. It can also
 * style a filter chip: it sets the chip's background and text colour from its own selection state
 * and a size value.
 */
package app.deli.com.snapble.data.network.response.explore

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * isSelected has no Gson annotations and defaults to false, so the screen that shows the filter
 * chips sets it.
 */
@Parcelize
data class CategoryFilter(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("id")
    val id: String? = null,
    var isSelected: Boolean = false
) : CoreData(){
    /**
     * Picks one of four backgrounds from selected or not and size above 8 or not. For example,
     * size 9 while selected gives ic_bg_selected_filter, and size 8 gives
     * ic_bg_selected_filter_small.
     */
    fun setItemActive(view: ConstraintLayout, tv: AppCompatTextView, context: Context, size: Int){
        if (isSelected){
            if (size > 8){
                view.setBackgroundResource(R.drawable.ic_bg_selected_filter)
            }else {
                view.setBackgroundResource(R.drawable.ic_bg_selected_filter_small)
            }
            // Selected chips take text colour cl2, and unselected ones take cl37.
            tv.setTextColor(ContextCompat.getColor(context, R.color.cl2))
        }else if (!isSelected){
            if (size > 8){
                view.setBackgroundResource(R.drawable.ic_bg_unselected_filter)
            }else {
                view.setBackgroundResource(R.drawable.ic_bg_unselected_filter_small)
            }
            tv.setTextColor(ContextCompat.getColor(context, R.color.cl37))
        }
    }
}
