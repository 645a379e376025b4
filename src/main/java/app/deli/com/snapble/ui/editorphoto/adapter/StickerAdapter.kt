/*
 * RecyclerView adapter that shows sticker images decoded from the asset paths in data, one per
 * row, and hands the decoded bitmap of a tapped sticker to callback.
 */
package app.deli.com.snapble.ui.editorphoto.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import java.io.IOException

class StickerAdapter(val data:List<String>,val callback:(bitmap:Bitmap?)->Unit):CoreAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_row_sticker,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if(holder is ViewHolder){
            holder.bindData(data[position])
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows; otherwise the count is the list length.
        if(data.isEmpty()) return 0
        return data.size
    }

    inner class ViewHolder(view: View):CoreViewHolder(view){
        fun bindData(data: String){
            // The click lambda captures this same bitmap, so the callback receives exactly what is
            // displayed, including null when decoding failed.
            val bitmap = getBitmapFromAsset(itemView.context,data)
            itemView.findViewById<ImageView>(R.id.imgSticker).setImageBitmap(bitmap)
            itemView.findViewById<ImageView>(R.id.imgSticker).setOnClickListener {
                callback.invoke(bitmap)
            }
        }
    }

    /**
     * use closes the stream even if decoding fails; an IOException from opening is printed and
     * yields null, and decodeStream itself returns null for data it cannot decode.
     */
    private fun getBitmapFromAsset(context: Context,strName:String): Bitmap?{
        val assetManager = context.assets
        var bitmap: Bitmap? = null
        try {
            bitmap = assetManager.open(strName).use { istr -> BitmapFactory.decodeStream(istr) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

}
