/*
 * Lists report reasons in one row layout. Each row colours its text from the item's isSelected
 * flag and shows its title. On a tap, the row plays a shrink effect and passes the whole
 * ReportReasonData to the listener with REQUEST_SELECT_REASON. The adapter only reads isSelected,
 * so a changed selection shows only after the caller updates the data and rebinds.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonData

import com.hardik.clickshrinkeffect.applyClickShrink

class ListReportAdapter(private val data: List<ReportReasonData>, private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        // Id is the item's hashCode widened to Long; items with equal hashCode share an id.
        return  data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return  data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Only one holder class exists, so viewType affects only the layout built.
        return  ItemReportViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The safe cast skips binding if a holder of another type ever arrives.
        val item = data[position]
        (holder as? ItemReportViewHolder)?.bindReportData(item, listener)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports this same layout, which is also the layout onCreateViewHolder
        // builds.
        return  R.layout.item_report_reason_container
    }

    inner class ItemReportViewHolder(view: View) : CoreViewHolder(view){
        fun bindReportData(item: ReportReasonData, listener: (View, CallBackData, ActionClick) -> Unit) {
            itemView.apply {
                // Both branches set a colour, so a recycled row never keeps the colour of the item
                // it showed before: cl42 when selected, cl43 otherwise.
                if(item.isSelected){
                    findViewById<AppCompatTextView>(R.id.tvReason)?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                } else{
                    findViewById<AppCompatTextView>(R.id.tvReason)?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                }
                findViewById<AppCompatTextView>(R.id.tvReason)?.text = item.title
                // this is itemView, and the item travels to the listener as sharingData.
                setOnClickListener {
                    it.applyClickShrink()
                    listener.invoke(this, CallBackData(sharingData = item), ActionClick.REQUEST_SELECT_REASON)
                }
            }
        }
    }
}
