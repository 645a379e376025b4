/*
 * Shows a bottom sheet listing link strings and hands the tapped one back to the caller. The links
 * and the outOnClick callback come through the constructor. onViewCreated builds a vertical list
 * in which AdapterMultiLink binds each string into an ItemMultiLinks row. A tap sends the row
 * view, a CallBackData wrapping the link and ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW to
 * outOnClick, then closes the sheet. Because constructor arguments are not kept across
 * re-creation, onCreate closes any restored instance.
 */
package app.deli.com.snapble.ui.main_chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogMultiLinkBottomSheet(
    private val links: List<String> = listOf(),
    private val outOnClick: (View, CallBackData, ActionClick) -> Unit = { _, _, _ -> },
) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "DialogMultiLinkBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its links and callback: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_multi_link, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no links the list is never given a layout manager or adapter, so the sheet opens
        // empty.
        if (links.size <= 0) return
        val rcv = requireView().findViewById<RecyclerView>(R.id.rcvMultiLink)
        rcv?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Wraps outOnClick so that every tap also dismisses the sheet after forwarding the
            // click.
            adapter = AdapterMultiLink(links, onClick = { view, s, type ->
                outOnClick(view, s, type)
                dismiss()
            })
            itemAnimator = null
        }
    }

    // Applies BottomSheetMenuTheme in place of the default bottom sheet theme.
    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    class AdapterMultiLink(
        val links: List<String>,
        val onClick: (View, CallBackData, ActionClick) -> Unit,
    ) : CoreAdapter() {

        var lastPosition = 0

        override fun getItemCount(): Int = links.size


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder =
            ItemMultiLinks(createViewFromDynamicLayoutId(R.layout.item_layout_simple, parent))

        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemMultiLinks).bindData(links[position])
            // The listener reads links at the position it was bound with; for example, a row bound
            // at position 2 sends links[2].
            holder.itemView.setOnClickListener {
                onClick(
                    holder.itemView,
                    CallBackData(data = links[position]),
                    ActionClick.CHAT_REQUEST_OPEN_LINK_PREVIEW
                )
            }
        }
    }

    class ItemMultiLinks(v: View) : CoreAdapter.CoreViewHolder(v) {

        /**
         * The safe call leaves the row unchanged if the layout has no tvSimpleText view.
         */
        fun bindData(data: String) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSimpleText)?.text = data
        }
    }
}
