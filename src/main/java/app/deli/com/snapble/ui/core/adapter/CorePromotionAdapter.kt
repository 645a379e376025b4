/*
 * Inflates item_reward_list rows and fills them from EventData with a title, a points label and an
 * image.
 */
package app.deli.com.snapble.ui.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.LightTextView

open class CorePromotionAdapter: CoreAdapter()
{

    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder
    {
        val layout_inflater = LayoutInflater.from(parent.context)
        return ViewHolderPromotion(
            layout_inflater.inflate(
                R.layout.item_reward_list,
                parent, false
            )
        )
    }

    override fun getItemCount() = 0

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {

    }


    /**
     * Open, so bindItems can be overridden by subclasses of the holder.
     */
    open class ViewHolderPromotion(itemView: View): CoreViewHolder(itemView)
    {
        open fun bindItems(item: EventData)
        {
            itemView.findViewById<AppCompatTextView>(R.id.lb_main_item_reward_list)?.text = item.title

            // The label is the point value, one space, then the lb_points string. A point value of
            // 50 gives "50 " followed by that string.
            itemView.findViewById<LightTextView>(R.id.lb_sub_item_reward_list)?.text = "${item.point} ${itemView.resources.getString(R.string.lb_points)}"

            // The image is loaded only when it is non-null, otherwise the view keeps its earlier
            // image.
            item.image?.let { image ->
                itemView.findViewById<CustomShimmerImage>(R.id.im_item_reward_list)?.loadImage(
                    item.getRawStringImage(image))
            }
        }
    }
}
