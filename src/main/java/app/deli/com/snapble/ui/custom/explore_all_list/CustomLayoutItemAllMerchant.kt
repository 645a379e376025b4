/*
 * Inflates a merchant row and fills it from a PartnerExploreData: avatar thumbnail, name, category
 * name and a follow-state label. Tapping the follow label flips is_followed on the data first,
 * redraws the label through checkFollow, then reports the new state to the caller's listener, so
 * the row changes before any follow request result is known.
 */
package app.deli.com.snapble.ui.custom.explore_all_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreData

class CustomLayoutItemAllMerchant(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {
    init {
        View.inflate(context, R.layout.layout_item_all_merchant, this)
    }

    override fun hideAllViews() {
    }

    fun bindingView(
        data: PartnerExploreData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // The thumbnail is requested at the Value240 size.
        findViewById<CustomShimmerImage?>(R.id.csiAvatarMerchant)?.loadAvatarThumb(
            data.image,
            TypeImageSize.Value240.size
        )
        findViewById<AppCompatTextView?>(R.id.tvNameMerchant)?.text = data.name
        findViewById<AppCompatTextView?>(R.id.tvNumberFollow)?.text = data.category?.name
        data.checkFollow(findViewById<AppCompatTextView>(R.id.tvStateFollow), context)

        // Binding again replaces this click listener, so a recycled row only toggles the data it
        // was last bound to.
        findViewById<AppCompatTextView?>(R.id.tvStateFollow)?.setOnClickListener {
            // Toggle between followed (1) and not followed (0)
            data.is_followed = if (data.is_followed == 0) 1 else 0

            findViewById<AppCompatTextView>(R.id.tvStateFollow).let { view ->
                data.checkFollow(view, context)
                // The callback carries the uuid and the already flipped value, so the listener
                // receives the state the user just chose, not the old one.
                listener(view, CallBackData(data.uuid, data.is_followed), ActionClick.SEND_REQUEST_FOLLOW)
            }
        }
    }

}
