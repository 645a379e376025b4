/*
 * Shows a popup anchored on a chat message that offers a horizontal row of reaction icons and a
 * pin/unpin action, and reports the user's choice through the single onClick callback. showPopUp
 * builds the view, marks which reactions the current user already gave, fills a RecyclerView
 * through the inner adapter and then shows the window. The inner adapter and view holder read the
 * outer popupWindow, so every click dismisses the same window that showPopUp created. showPopUp
 * must run before any click handler, because popupWindow is lateinit.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.adapter.CoreAdapter.CoreViewHolder
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

class ReactPopupDialog(
    val view: View,
    val myOwner: Boolean,
    val isPined :Boolean,
    val onClick: (view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit
) {

    lateinit var popupWindow: PopupWindow

    fun showPopUp(react: List<ChildReactionData>) {

        val layoutInflater = LayoutInflater.from(view.context)

        val popUpView = layoutInflater.inflate(R.layout.view_pop_up_reaction, null)

        popUpView.findViewById<RecyclerView>(R.id.rcvPopUpReact).toVisible()

        // The selected flags below are written to the copy() results, not to the entries in
        // MainActivity.listReactFromServer.
        val list = MainActivity.listReactFromServer.map { childReactionData -> childReactionData.copy()}

        // A reaction is selected when react holds an entry with the same uuid whose usersReact
        // contains the current user, and cleared when react has no such entry. If the entry exists
        // without the current user, the flag keeps the value it was copied with.
        list.forEach { childReactionData ->
            react.firstOrNull { reactionPostData -> reactionPostData.uuid == childReactionData.uuid}.apply {
                if(this != null) {
                    if(this.usersReact.firstOrNull { user -> user.uuid == AppConstants.currentUserUUID } != null) {
                        childReactionData.selected = true
                    }
                } else {
                    childReactionData.selected = false
                }
            }
        }

        val recycler = popUpView.findViewById<RecyclerView>(R.id.rcvPopUpReact)
        recycler?.let {
            recycler.setRecycledViewPool(recycler.getRecycledViewPool())
            recycler.layoutManager = LinearLayoutManager(
                recycler.context,
                RecyclerView.HORIZONTAL, false
            )
            // Turns off item animations for this list.
            recycler.itemAnimator = null
            recycler.adapter =
                ReactionPostAdapter(
                    list.toMutableList(),
                    onClick
                )
        }

        // Owners see no reaction row, but toInvisible keeps its space in the layout.
        if(myOwner) {
            popUpView.findViewById<RecyclerView>(R.id.rcvPopUpReact).toInvisible()
        }

        val txtPin = popUpView.findViewById<AppCompatTextView>(R.id.txtPin)
        if(isPined) {
            txtPin.text = popUpView.context?.getString(R.string.lb_unpin_message)
            txtPin.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_unpin_message,0)
        } else {
            txtPin.text = popUpView.context?.getString(R.string.lb_pin_message)
            txtPin.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_pin_chat,0)
        }

        // popupWindow is assigned further down, and this listener can only fire after the window
        // is shown, so the lateinit read is already set.
        popUpView.findViewById<AppCompatTextView>(R.id.txtPin).setOnClickListener {
            onClick.invoke(it, CallBackData(), ActionClick.REQUEST_PIN_MESSAGE)
            popupWindow.dismiss()
        }

        // The last argument makes the window focusable.
        popupWindow =
            PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.isOutsideTouchable = true

        // Let the popup overlap its anchor view
        popupWindow.overlapAnchor = true

        // Posting waits for layout so view.height is measured. Example: height 120 and marker
        // dimension 40 give y = 60 - 20 = 40 below the anchor's top, since the popup overlaps the
        // anchor.
        view.post {
            popupWindow.showAsDropDown(view, 0, (view.height /2) - view.context.resources.getDimension(R.dimen.w_item_container_marker).toInt() /2)
        }
    }

    /**
     * Inner so that a tap can dismiss the outer popupWindow.
     */
    inner class ItemReactionPostViewHolder(view: View) : CoreViewHolder(view) {

        fun onBindView(
            data: ChildReactionData,
            onClick: (view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit
        ) {
            itemView.findViewById<ViewIconTouch>(R.id.imgPopReact).refreshImageDrawable(data.path)
            if(data.selected) {
                itemView.findViewById<AppCompatImageView>(R.id.icDocRect).toVisible()
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.icDocRect).toGone()
            }
            // A tap sends this reaction's data with REQUEST_CHOICE_REACTION, then closes the
            // popup.
            itemView.setOnClickListener {
                onClick.invoke(itemView, CallBackData(data = data), ActionClick.REQUEST_CHOICE_REACTION)
                popupWindow.dismiss()
            }
        }
    }

    inner class ReactionPostAdapter(
        val reacts: MutableList<ChildReactionData>,
        private val listener: (view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit
    ) : CoreAdapter() {

        override fun getItemCount(): Int {
            return reacts.size
        }

        /**
         * The cast holds because onCreateViewHolder only creates ItemReactionPostViewHolder.
         */
        override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
            (holder as ItemReactionPostViewHolder).onBindView(reacts[position], onClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return ItemReactionPostViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_item_pop_up_reaction, parent, false
                )
            )
        }
    }
}
