/*
 * RecyclerView adapter that shows each string of lisEmoji as the text of one row and reports the
 * tapped string through callback.
 */
package app.deli.com.snapble.ui.editorphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class EmojiAdapter(val lisEmoji:List<String>, val callback:(strEmoji:String)->Unit):CoreAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_row_emoji,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        if(holder is ViewHolder){
            holder.bindData(lisEmoji[position])
        }
    }

    override fun getItemCount(): Int {
        // The empty check returns the same value as size, so the count is simply the list length.
        if(lisEmoji.isEmpty()) return 0
        return lisEmoji.size
    }

    inner class ViewHolder(view:View):CoreViewHolder(view){
        fun bindData(data: String){
            itemView.findViewById<TextView>(R.id.txtEmoji).text = data
            // Each bind replaces the click listener, so a recycled row reports the string it was
            // last bound to, not one from an earlier position.
            itemView.findViewById<TextView>(R.id.txtEmoji).setOnClickListener{
                callback.invoke(data)
            }
        }
    }

}
