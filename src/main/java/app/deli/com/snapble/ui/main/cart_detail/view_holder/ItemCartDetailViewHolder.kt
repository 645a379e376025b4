/*
 * Fills the product detail row: three fixed label texts beside the category, brand and supplier
 * values, then the product description parsed from HTML into styled text.
 */
package app.deli.com.snapble.ui.main.cart_detail.view_holder

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData

class ItemCartDetailViewHolder(view: View) : BaseCartDetailViewHolder(view) {
    override fun bindDetailData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
        itemView.apply {
            // When detail_info is null, the six label and value views are not touched and keep
            // whatever text they showed before.
            data.detail_info?.let {
                findViewById<AppCompatTextView>(R.id.tvMenu1)?.text = "Danh mục"
                findViewById<AppCompatTextView>(R.id.tvMenu2)?.text = "Thương hiệu"
                findViewById<AppCompatTextView>(R.id.tvMenu3)?.text = "Xuất sứ"
                findViewById<AppCompatTextView>(R.id.tvDetail1)?.text = it.category
                findViewById<AppCompatTextView>(R.id.tvDetail2)?.text = it.brand
                findViewById<AppCompatTextView>(R.id.tvDetail3)?.text = it.supplier
            }
            // Content is parsed in legacy HTML mode, and a null content sets the view to an empty
            // string.
            findViewById<AppCompatTextView>(R.id.tvContent)?.text =
                data.content?.let { content ->
                    Html.fromHtml(
                        content,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } ?: ""
        }
    }
}
