/*
 * RecyclerView adapter for a row of photo filters, where each item pairs an asset path for a
 * preview image with a PhotoFilter. Binding decodes the preview from assets, shows the filter name
 * and dims every row except the one at selectedPos. A tap brightens its row, asks the previously
 * selected row to redraw so it dims, moves selectedPos and passes the filter to onItemClick with
 * CHOOSE_ITEM.
 */
package app.deli.com.snapble.ui.editorphoto.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.editorphoto.lib.editor.PhotoFilter
import java.io.IOException

class FilterPhotoAdapter(private var filters: List<Pair<String, PhotoFilter>>,private val onItemClick: (View, data:CallBackData, action:ActionClick) -> Unit):CoreAdapter() {
    /**
     * Index of the highlighted item; it starts at 0, so the first filter shows as selected before
     * any tap.
     */
    private var selectedPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_frg_edit_image_filter,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if(holder is ViewHolder){
            holder.bindData(filters[position],position)
        }
    }

    override fun getItemCount(): Int {
        if(filters.isEmpty()) return 0
        return filters.size
    }

    inner class ViewHolder(view:View):CoreViewHolder(view){
        fun bindData(data:Pair<String, PhotoFilter>,position: Int){
            // A missing or unreadable asset gives null here, which leaves the preview image empty
            // instead of failing the bind.
            val bitmap = getBitmapFromAsset(itemView.context,data.first)
            // Underscores become spaces, so a name of A_B reads as A B.
            itemView.findViewById<AppCompatTextView>(R.id.tvEditFilterName).text = data.second.name.replace("_"," ")
            itemView.findViewById<AppCompatImageView>(R.id.imEditFilterType).setImageBitmap(bitmap)
            // The selected filter is fully opaque, the others are dimmed
            if(selectedPos == position){
                itemView.findViewById<ConstraintLayout>(R.id.cardItemNewFilter).alpha = 1.0f
            }else{
                itemView.findViewById<ConstraintLayout>(R.id.cardItemNewFilter).alpha = 0.5f
            }
            itemView.setOnClickListener { view ->
                itemView.findViewById<ConstraintLayout>(R.id.cardItemNewFilter).alpha = 1.0f
                // notifyItemChanged only schedules a rebind, which runs after selectedPos has
                // moved; tapping row 3 while row 0 is selected makes row 0 rebind at 0.5 alpha
                // while row 3 was set to 1.0 directly.
                if(selectedPos != position){
                    notifyItemChanged(selectedPos)
                    selectedPos = position
                }
                onItemClick.invoke(view, CallBackData(data = data.second),ActionClick.CHOOSE_ITEM)
            }
        }
    }
    /**
     * Returns null instead of throwing when the asset cannot be opened; the IOException is only
     * printed.
     */
    private fun getBitmapFromAsset(context: Context,strName:String): Bitmap? {
        val assetManager = context.assets
        var bitmap: Bitmap? = null
        try {
            assetManager.open(strName).use { istr ->
                bitmap = BitmapFactory.decodeStream(istr)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

}
