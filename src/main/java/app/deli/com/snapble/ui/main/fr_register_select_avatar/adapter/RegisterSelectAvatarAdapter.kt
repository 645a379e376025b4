/*
 * Shows a grid or list of avatar photos and reports which one the user taps. For each row,
 * onCreateViewHolder inflates the item layout and hands the adapter's single click callback to a
 * RegisterSelectAvatarItemHolder. onBindViewHolder then gives that holder the photo at that
 * position. The holder loads the photo's path into a shimmer image and, on tap, sends the item
 * view, a CallBackData wrapping the photo and ActionClick.CHOOSE_ITEM. update replaces the whole
 * list at once instead of diffing it.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage

/**
 * Every holder this adapter creates gets the same onItemClick lambda, so one handler receives taps
 * from all rows.
 */
class RegisterSelectAvatarAdapter(
    private var avatars: List<RegisterPhotoData>,
    private val onItemClick: (
        view: View?,
        callBackData: CallBackData,
        actionClick: ActionClick
    ) -> Unit
) : CoreAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CoreAdapter.CoreViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(
            R.layout.layout_item_register_select_avatar,
            parent,
            false
        )
        return RegisterSelectAvatarItemHolder(
            view,
            onItemClick
        )
    }

    /**
     * Returns the list size, so an empty list gives 0 rows and onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return if (avatars.isEmpty()) {
            0
        } else {
            avatars.size
        }
    }

    /**
     * The cast holds only because onCreateViewHolder builds nothing but
     * RegisterSelectAvatarItemHolder; position must stay within the current avatars list.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val group = avatars[position]
        val itemHolder = holder as RegisterSelectAvatarItemHolder
        itemHolder.bindData(group)
    }

    /**
     * Keeps the given list reference and refreshes every row, so the next bind reads from the new
     * list.
     */
    fun update(list: List<RegisterPhotoData>) {
        avatars = list
        notifyDataSetChanged()
    }

    class RegisterSelectAvatarItemHolder(
        val view: View,
        private val onItemClick: (
            view: View?,
            callBackData: CallBackData,
            actionClick: ActionClick
        ) -> Unit
    ) : CoreAdapter.CoreViewHolder(view) {

        /**
         * Runs again on every rebind, replacing the click listener, so a recycled holder reports
         * the photo it was last bound to; a null photoData loads a null path.
         */
        fun bindData(photoData: RegisterPhotoData?) {
            itemView.findViewById<CustomShimmerImage>(R.id.ivThumbPhoto).loadImage(photoData?.path)
            itemView.findViewById<CustomShimmerImage>(R.id.ivThumbPhoto).setOnClickListener {
                onItemClick(
                    itemView,
                    CallBackData(
                        data = photoData
                    ),
                    ActionClick.CHOOSE_ITEM
                )
            }

        }
    }
}
