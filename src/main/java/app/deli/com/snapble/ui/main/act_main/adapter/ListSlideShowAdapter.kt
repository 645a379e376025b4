/*
 * Feeds a RecyclerView with one row per string in dataSet, inflating each row from
 * layout_item_slide_show. The ViewHolder keeps only the root view, and binding leaves each row as
 * it was inflated.
 */
package app.deli.com.snapble.ui.main.act_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R

class ListSlideShowAdapter(
    val dataSet: List<String>,
    val dismiss:()->Unit
) : RecyclerView.Adapter<ListSlideShowAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * An empty dataSet gives zero rows.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_slide_show, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
