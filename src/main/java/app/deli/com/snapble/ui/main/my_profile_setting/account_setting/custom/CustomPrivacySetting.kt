/*
 * Builds a privacy settings panel from the custom_privacy_setting layout: three privacy choices
 * sit inside an expandable section that starts out expanded. A caller registers two callbacks.
 * initListener reports the chosen TypePrivacySetting code after the check icons are updated.
 * onClickListener reports taps on clPrivacyContainer or icPrivacy. The caller can open or close
 * the section with showSetting and hideAllViews and read its state through isShowSetting. The
 * current selection is kept only in the icons' appearance, which changeTypeIcon sets.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import net.cachapa.expandablelayout.ExpandableLayout

class CustomPrivacySetting(context: Context) : FrameLayout(context) {
    init {
        // The layout must be attached to this view first, because showSetting and every later
        // findViewById call look for views inside it.
        FrameLayout.inflate(context, R.layout.custom_privacy_setting, this)
        showSetting()
    }

    fun showSetting() {
        findViewById<ExpandableLayout>(R.id.expandableLayoutPrivacy).expand()
    }

    /**
     * Reads the expanded state from the view on each access, so it always matches the latest
     * expand or collapse call.
     */
    val isShowSetting
        get() = findViewById<ExpandableLayout>(R.id.expandableLayoutPrivacy).isExpanded

    /**
     * Marks the check icon of the given privacy type as selected and clears the others.
     * */
    fun changeTypeIcon(type: Int) {
        // Each branch marks one icon as checked and resets the other two. For example, type 1
        // checks icCheck2 and resets icCheck1 and icCheck3. A code outside 0 to 2 matches no
        // branch and leaves all icons as they were.
        when (type) {
            TypePrivacySetting.NoFollow.type -> {
                findViewById<CustomIconChat>(R.id.icCheck1)?.customIcon(bgIc = R.drawable.bg_icon_tool_chat, icIc = R.drawable.ic_checked, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck2)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck3)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
            }

            TypePrivacySetting.RequestFollow.type -> {
                findViewById<CustomIconChat>(R.id.icCheck2)?.customIcon(bgIc = R.drawable.bg_icon_tool_chat, icIc = R.drawable.ic_checked, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck1)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck3)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
            }

            TypePrivacySetting.AcceptFollow.type -> {
                findViewById<CustomIconChat>(R.id.icCheck3)?.customIcon(bgIc = R.drawable.bg_icon_tool_chat, icIc = R.drawable.ic_checked, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck1)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
                findViewById<CustomIconChat>(R.id.icCheck2)?.customIcon(bgIc = R.drawable.bg_icon_corner_deep_blue, icIc = 0, colorIc = null)
            }
        }
    }

    /**
     * Each option has two tap targets, its check icon and its row. Both update the icons before
     * calling back, so the panel already shows the choice when the caller reacts. Calling this
     * again replaces the earlier listeners.
     */
    fun initListener(callback: (type: Int) -> Unit) {
        findViewById<CustomIconChat>(R.id.icCheck1)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.NoFollow.type)
            callback(TypePrivacySetting.NoFollow.type)
        }

        findViewById<ConstraintLayout>(R.id.clNoFollow)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.NoFollow.type)
            callback(TypePrivacySetting.NoFollow.type)
        }

        findViewById<CustomIconChat>(R.id.icCheck2)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.RequestFollow.type)
            callback(TypePrivacySetting.RequestFollow.type)
        }

        findViewById<ConstraintLayout>(R.id.clRequestFollow)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.RequestFollow.type)
            callback(TypePrivacySetting.RequestFollow.type)
        }


        findViewById<CustomIconChat>(R.id.icCheck3)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.AcceptFollow.type)
            callback(TypePrivacySetting.AcceptFollow.type)
        }

        findViewById<ConstraintLayout>(R.id.clAcceptFollow)?.setOnClickListener {
            changeTypeIcon(TypePrivacySetting.AcceptFollow.type)
            callback(TypePrivacySetting.AcceptFollow.type)
        }
    }

    /**
     * Both views call the same callback and change no state here. Any expanding or collapsing is
     * left to the caller.
     */
    fun onClickListener(callback: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clPrivacyContainer)?.setOnClickListener {
            callback()
        }
        findViewById<CustomIconChat>(R.id.icPrivacy)?.setOnClickListener {
            callback()
        }
    }

    fun hideAllViews() {
        findViewById<ExpandableLayout>(R.id.expandableLayoutPrivacy).collapse()
    }
}
