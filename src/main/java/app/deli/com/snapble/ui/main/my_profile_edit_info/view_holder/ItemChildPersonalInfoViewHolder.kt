/*
 * Fills a list row's child personal-info widgets (birthday, gender, hometown, email) from a
 * LoginData and sends their edit actions back to the adapter's listener. Each widget is looked up
 * by id on every bind and skipped if it is absent. Values are first shown with setInfo. When the
 * data is flagged as updated, they are then pushed again through updateText. Last, each widget
 * gets an onEditInfo handler that reports its own ActionClick along with a CallBackData.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.CustomChildInfo
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeEditInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ItemChildPersonalInfoViewHolder(view: View) : BaseEditInfoViewHolder(view) {

    /**
     * This runs on every bind, so onEditInfo is called again each time the row is reused. The
     * listener's first argument is always the whole row view, not the tapped widget.
     */
    override fun bindPersonalInfoData(
        data: LoginData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        val v = itemView

        // birthday is stored in seconds
        val formatBirthDay = SimpleDateFormat(
            "dd MMMM yyyy",
            Locale.getDefault()
        ).format(Date((data.birthday ?: 0L) * 1000))

        // The date string is built before this check, so it is computed even when it is not used.
        // For example, birthday 86400 becomes 86,400,000 ms, which reads 02 January 1970 in a UTC
        // time zone with an English locale. A zero birthday clears the field instead of showing
        // the epoch date.
        if (data.birthday == 0L) {
            v.findViewById<CustomChildInfo>(R.id.csChildBirthDay)?.let { d -> d.setInfo("") }
        } else {
            v.findViewById<CustomChildInfo>(R.id.csChildBirthDay)?.let { d ->
                d.setInfo(formatBirthDay)
            }
        }

        // Gender is a string code: "1" is male, "2" is female and "3" is other. Any other code, or
        // null, leaves the gender widget as it was.
        data.gender?.run {
            when (this) {
                "1" ->
                    v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                        d.setInfo(v.resources.getString(R.string.lb_male))
                    }

                "2" ->
                    v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                        d.setInfo(v.resources.getString(R.string.lb_female))
                    }

                "3" ->
                    v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                        d.setInfo(v.resources.getString(R.string.lb_other))
                    }
                else -> {}
            }
        }
        // Address and email are passed through as they are, with no formatting and no null check.
        v.findViewById<CustomChildInfo>(R.id.csChildHomeTown)?.let { d -> d.setInfo(data.address) }
        v.findViewById<CustomChildInfo>(R.id.csChildEmail)?.let { d -> d.setInfo(data.email) }

        // For updated data the same values are also passed to updateText, after setInfo has run (a 0
        // birthday keeps the cleared field).
        if (data.isUpdated) {
            data.gender?.let { gender ->
                when (gender) {
                    "1" -> {
                        v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                            d.updateText(v.resources.getString(R.string.lb_male))
                        }
                    }
                    "2" -> {
                        v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                            d.updateText(v.resources.getString(R.string.lb_female))
                        }
                    }
                    "3" -> {
                        v.findViewById<CustomChildInfo>(R.id.csChildGender)?.let { d ->
                            d.updateText(v.resources.getString(R.string.lb_other))
                        }
                    }
                    else -> {}
                }
            }

            v.findViewById<CustomChildInfo>(R.id.csChildBirthDay)?.let { d ->
                d.updateText(formatBirthDay.takeIf { data.birthday != 0L })
            }
            v.findViewById<CustomChildInfo>(R.id.csChildHomeTown)?.let { d ->
                d.updateText(data.address)
            }
            v.findViewById<CustomChildInfo>(R.id.csChildEmail)?.let { d ->
                d.updateText(data.email)
            }
        }

        // The birthday handler sends an empty CallBackData, so only the action code tells the
        // receiver which field was tapped.
        v.findViewById<CustomChildInfo>(R.id.csChildBirthDay)?.run {
            onEditInfo(TypeEditInfo.TypeEditDateTime.type) { _, _ ->
                listener.invoke(v, CallBackData(), ActionClick.ACTION_UPDATE_INFO_BIRTHDAY)
            }
        }

        v.findViewById<CustomChildInfo>(R.id.csChildGender)?.run {
            // Gender forwards the view that the handler reports as clicked, in CallBackData.view.
            // The other fields forward either nothing or the handler's second argument.
            onEditInfo(TypeEditInfo.TypeEditGender.type) { clickedView, _ ->
                listener.invoke(v, CallBackData(view = clickedView), ActionClick.ACTION_UPDATE_INFO_GENDER)
            }
        }

        v.findViewById<CustomChildInfo>(R.id.csChildHomeTown)?.run {
            // Hometown and email both pass the handler's second argument as value1. Apart from the
            // action code, they differ only in the edit type given to onEditInfo.
            onEditInfo(TypeEditInfo.TypeEditText.type) { _, ctx ->
                listener.invoke(
                    v,
                    CallBackData(value1 = ctx),
                    ActionClick.ACTION_UPDATE_INFO_HOMETOWN
                )
            }
        }

        v.findViewById<CustomChildInfo>(R.id.csChildEmail)?.run {
            onEditInfo(TypeEditInfo.TypeEditEmail.type) { _, ctx ->
                listener.invoke(
                    v,
                    CallBackData(value1 = ctx),
                    ActionClick.ACTION_UPDATE_INFO_EMAIL
                )
            }
        }
    }
}
