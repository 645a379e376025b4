/*
 * Builds one settings row for group-chat screens from an inflated layout holding an icon, a title,
 * an optional switch and a version label. Its look is set from XML attributes at construction. The
 * init block hands four styled attributes to changeTypeGroup. That method applies one of eight
 * preset rows (types 1 to 8) with fixed icons and strings, or passes the raw icon, title and
 * switch state to setTypeGroup for any other type. Callers then attach click and switch callbacks
 * and can push a stored flag into the switch. Every child is looked up by id on each call rather
 * than cached.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Locale

/**
 * attrs has no default, so the view can only be built with an attribute set, as when inflated from
 * XML.
 */
class CustomGroupChat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls in changeTypeGroup below find them.
        View.inflate(context, R.layout.item_group_chat, this)
        // Styleable attributes: 3 = type, 0 = icon resource, 2 = title, 1 = switch state
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomGroupChat, 0, 0
        ).apply {
            // A missing type reads as 0, which takes the fallback branch, and a missing state
            // reads as 0, which hides the switch; the TypedArray is recycled after the call.
            changeTypeGroup(
                getInteger(3, 0),
                getResourceId(0, 0),
                getString(2),
                getInteger(1, 0)
            )
        }.recycle()
    }

    fun updateTitle(title: String) {
        // capitalize(Locale) upper-cases only the first character in the default locale, so "team
        // chat" becomes "Team chat".
        findViewById<AppCompatTextView>(R.id.tvChild)?.text =
            title.capitalize(Locale.getDefault())
    }

    /**
     * Sets the switch from an integer flag, and only while the switch is visible; a value equal to
     * neither TRUE nor FALSE leaves it unchanged. A change of checked state here also fires any
     * listener installed by onSwitch.
     */
    fun getSwitchNotification(canShare: Int) {
        if (this.findViewById<SwitchMaterial>(R.id.switchChild).isVisible) {
            if (canShare == ConstantsValue.BooleanValue.FALSE.value) {
                this.findViewById<SwitchMaterial>(R.id.switchChild)?.isChecked =
                    false
            } else if (canShare == ConstantsValue.BooleanValue.TRUE.value) {
                this.findViewById<SwitchMaterial>(R.id.switchChild)?.isChecked =
                    true
            }
        }
    }

    /**
     * Flips the switch by routing the opposite flag through getSwitchNotification: checked sends
     * FALSE and unchecked sends TRUE.
     */
    fun setSwitchNotification() {
        if (this.findViewById<SwitchMaterial>(R.id.switchChild)
                .isVisible
        ) {
            if (this.findViewById<SwitchMaterial>(R.id.switchChild)?.isChecked == true) {
                getSwitchNotification(
                    ConstantsValue.BooleanValue.FALSE.value
                )
            } else {
                getSwitchNotification(
                    ConstantsValue.BooleanValue.TRUE.value
                )
            }
        }
    }

    /**
     * The same callback goes on both the icon and the whole container, so a tap on either one
     * behaves alike.
     */
    fun onClickListener(callback: () -> Unit) {
        this.findViewById<CustomIconChat>(R.id.icChild)?.setOnClickListener { callback() }
        this.findViewById<ConstraintLayout>(R.id.clContainer)
            ?.setOnClickListener { callback() }
    }

    /**
     * Replaces any earlier listener, and fires for programmatic changes as well as user taps.
     */
    fun onSwitch(callback: (Boolean) -> Unit) {
        this.findViewById<SwitchMaterial>(R.id.switchChild)
            ?.setOnCheckedChangeListener { _, isChecked ->
                callback(isChecked)
            }
    }

    /**
     * Used only for types outside 1 to 8, where the caller supplies the icon resource, the title
     * and the switch state directly.
     */
    private fun setTypeGroup(drableRsId: Int, textRsId: String?, state: Int?) {
        this.findViewById<CustomIconChat>(R.id.icChild)?.setIcon(drableRsId)
        this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
            textRsId?.capitalize(
                Locale.getDefault()
            )
        // A state other than 0 or 1, including null, leaves the switch visibility as it was
        // inflated.
        when (state) {
            0 -> {
                this.findViewById<SwitchMaterial>(R.id.switchChild)?.toGone()
            }
            1 -> {
                this.findViewById<SwitchMaterial>(R.id.switchChild)?.toVisible()
            }
        }
    }

    /**
     * For types 1 to 8, textRsId, text and state are ignored, and only type 6 shows the switch.
     * For example, type 6 gives the shareable-group label with a visible switch. Type 0 with icon
     * resource R, title "members" and state 1 becomes setTypeGroup(R, "members", 1): the icon is
     * R, the title is "Members" and the switch is shown.
     */
    fun changeTypeGroup(type: Int, textRsId: Int, text: String?, state: Int?) {
        when (type) {
            1 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcGroupName.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_group_name
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            2 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcGroupAvt.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_group_avatar
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            3 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcMember.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_members
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            4 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcInvite.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_invite
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            5 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcShareGroup.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_share_group
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            6 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcShareableGroup.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_shareable_group
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toVisible()
            }
            7 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcLeaveGroup.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_chat_leave_group
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            8 -> {
                this.findViewById<CustomIconChat>(R.id.icChild)?.changeTypeIcon(TypeIconChat.IcDeleteGroup.typeId)
                this.findViewById<AppCompatTextView>(R.id.tvChild)?.text =
                    resources.getText(
                        R.string.lb_text_disperse_group
                    )
                this.findViewById<SwitchMaterial>(R.id.switchChild)
                    ?.toGone()
            }
            else -> {
                // Here textRsId is an icon resource and is passed through as setTypeGroup's
                // drableRsId.
                setTypeGroup(textRsId, text, state)
            }
        }
    }

    /**
     * Leaves the icon and title content set by changeTypeGroup in place. It only recolors the icon
     * and the title to cl43, then fills in the version label and makes it visible.
     */
    fun setAppVersionType(version: String) {
        this.findViewById<CustomIconChat>(R.id.icChild)?.changeColorIcon(
            ContextCompat.getColor(context, R.color.cl43)
        )
        this.findViewById<AppCompatTextView>(R.id.tvChild)?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cl43
            )
        )
        this.findViewById<AppCompatTextView>(R.id.tvVersion)?.text = version
        this.findViewById<AppCompatTextView>(R.id.tvVersion)
            ?.toVisible()
    }

    override fun hideAllViews() {

    }

}
