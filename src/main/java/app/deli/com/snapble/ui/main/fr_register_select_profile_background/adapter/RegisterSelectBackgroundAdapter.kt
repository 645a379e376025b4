/*
 * RecyclerView adapter that shows one thumbnail per RegisterPhotoData, loaded from its path, and
 * reports taps through the onItemClick callback its owner passes in. onCreateViewHolder inflates
 * the item layout into a holder, onBindViewHolder feeds that holder the photo at its position, and
 * update swaps in a whole new list.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

import app.deli.com.snapble.util.loadImage
import kotlinx.android.synthetic.main.layout_item_register_select_background.view.*

class RegisterSelectBackgroundAdapter(private var backGround: List<RegisterPhotoData>,
                                      private val onItemClick: (View, CallBackData, ActionClick) -> Unit)
    : CoreAdapter() {
    override fun getItemCount(): Int {
        return backGround.size
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder builds only this holder type.
        with(holder as RegisterSelectBackgroundItemHolder) {
            bindData(backGround[position])
        }
    }

    fun update(list: List<RegisterPhotoData>) {
        backGround = list
        // The list is replaced by reference rather than merged, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return RegisterSelectBackgroundItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_register_select_background, parent, false), onItemClick)
    }

    class RegisterSelectBackgroundItemHolder(val view: View,
                                             private val onItemClick: (View, CallBackData, ActionClick) -> Unit)
        : CoreViewHolder(view) {

        fun bindData(photoData: RegisterPhotoData) {
            itemView.ivThumbPhoto.loadImage(photoData.path)
            (itemView.ivThumbPhoto).setOnClickListener {
                onItemClick.invoke(itemView, CallBackData(data = photoData), ActionClick.CHOOSE_ITEM)
            }
        }
    }

}
