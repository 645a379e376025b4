/*
 * Binds a child's name and bio from LoginData to two CustomChildInfo widgets in a list row and
 * routes their text edits to the adapter's listener. Both values are shown with setInfo and pushed
 * again through updateText when isUpdated is set. Each widget then gets a text-edit handler that
 * reports its own ActionClick.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.CustomChildInfo
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeEditInfo

class ItemChildProfileViewHolder(view: View) : BaseEditInfoViewHolder(view) {

    override fun bindProfileData(
        data: LoginData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        val v = itemView
        v.findViewById<CustomChildInfo>(R.id.csChildName)?.let { d -> d.setInfo(data.full_name) }
        v.findViewById<CustomChildInfo>(R.id.csChildBio)?.let { d -> d.setInfo(data.about) }

        if (data.isUpdated) {
            v.findViewById<CustomChildInfo>(R.id.csChildName)?.let { d ->
                d.updateText(data.full_name)
            }
            // The bio goes to updateText only when it is non-null. The name is passed without any
            // null check.
            data.about?.let {
                v.findViewById<CustomChildInfo>(R.id.csChildBio)?.let { d ->
                    d.updateText(it)
                }
            }
        }

        v.findViewById<CustomChildInfo>(R.id.csChildName)?.run {
            // The handler's second argument is forwarded as value1. The name and bio handlers
            // differ only in their action code, so that code is what tells the two fields apart.
            onEditInfo(TypeEditInfo.TypeEditText.type) { _, content ->
                listener.invoke(
                    v,
                    CallBackData(value1 = content),
                    ActionClick.ACTION_UPDATE_INFO_NAME
                )
            }
        }

        v.findViewById<CustomChildInfo>(R.id.csChildBio)?.run {
            onEditInfo(TypeEditInfo.TypeEditText.type) { _, ctx ->
                listener.invoke(
                    v,
                    CallBackData(value1 = ctx),
                    ActionClick.ACTION_UPDATE_INFO_BIO
                )
            }
        }
    }
}
