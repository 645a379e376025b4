/*
 * Fills one category row with its thumbnail and name, and makes the whole row report a tap with
 * the category id.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomCategoryData

class ItemEcomCategoryViewHolder(view: View) : BaseEcomCategoryViewHolder(view) {
    override fun bindCategoryData(
        data: EcomCategoryData,
        pos: Int,
        listener: (view: View, callBackData: CallBackData, action: ActionClick?)-> Unit) {
        itemView.apply {
            // A null thumbnail is passed on as an empty string, and a view missing from the layout
            // is skipped by the safe call.
            findViewById<CustomShimmerImage>(R.id.imgCategory)?.loadImage(data.getRawStringImage(data.thumbnail ?: ""))
            findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.name
            // The callback gets the row view itself and a CallBackData whose value1 is the
            // category id.
            setOnClickListener {
                listener.invoke(this,
                    CallBackData(value1 = data.id),ActionClick.REQUEST_OPEN_SHOPPING_CATEGORY)
            }
        }
    }
}
