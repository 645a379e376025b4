/*
 * Custom view for viewing and changing the current user's phone number inside an expandable
 * section. On creation it inflates its layout, fills in the number and verification state from
 * AppConstants, and collapses the section without animation. The change button switches between
 * edit and confirm modes by comparing its own label, and callers attach listeners for opening the
 * section, verifying, and confirming a valid new number.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import kotlinx.android.synthetic.main.custom_account_phone_number_setting.view.*

class CustomAccountPhoneNumberSetting @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    // Inflation must come first, because showSetting reads the inflated child views.
    init {
        inflate(context, R.layout.custom_account_phone_number_setting, this)
        showSetting()
        hideAllViews(false)
    }

    fun getPhone() : String{
        return csPhoneNumber.edtPhoneNumber.text.toString()
    }

    fun onClickListener(callback: () -> Unit) {
        clAccountPhoneNumberContainer?.setOnClickListener {
            callback.invoke()
        }
        icAccount?.setOnClickListener {
            callback.invoke()
        }
    }

    fun onVerifyPhoneErrorClick(callback: () -> Unit) {
        tvVerify?.setOnClickListener {
            callback.invoke()
        }
    }

    fun onChangePhoneClick(callback: () -> Unit) {
        btnPhone?.setOnClickListener {
            // The button label holds the mode: the change label starts editing, and the done label
            // confirms.
            if (btnPhone?.text == resources.getString(R.string.lb_text_change_phone_number)) {
                csPhoneNumber?.isVerify(false)
                csPhoneNumber?.showEditingPhone()
                clVerify?.toGone()
                edtPhoneNumber.isEnabled = true
                edtPhoneNumber.requestFocus()
                btnPhone?.text = resources.getString(R.string.lb_done)
            } else if (btnPhone?.text == resources.getString(R.string.lb_done)) {
                // checkPhoneNumber returns an empty string for an acceptable number; otherwise its
                // text is the error shown. A valid entry locks the field, restores the change
                // label and invokes the callback, while an invalid one stays in edit mode.
                if (csPhoneNumber.checkPhoneNumber(csPhoneNumber.edtPhoneNumber.text.toString(), AppConstants.currentUserPhone).isEmpty()) {
                    clVerify?.toGone()
                    btnPhone?.text = resources.getString(R.string.lb_text_change_phone_number)
                    edtPhoneNumber.isEnabled = false
                    callback.invoke()
                } else {
                    csPhoneNumber.tvError.toVisible()
                    csPhoneNumber.tvError.text =
                        csPhoneNumber.checkPhoneNumber(csPhoneNumber.edtPhoneNumber.text.toString(), AppConstants.currentUserPhone)
                }
            }
        }
    }

    fun isSettingShow(): Boolean {
        return expandableLayoutChangePhone.isExpanded
    }

    fun showView() {
        expandableLayoutChangePhone.expand()
    }

    private fun showSetting() {
        // The verification flag is compared with the constant's value, so any other value,
        // including null, shows the unverified state.
        if (AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.TRUE.value) {
            clVerify?.toGone()
            csPhoneNumber.isVerify(true)
            tvVerify.toGone()
        } else {
            clVerify?.toVisible()
            csPhoneNumber.isVerify(false)
            tvVerify.toVisible()
        }
        csPhoneNumber.setText(AppConstants.currentUserPhone ?: "")
    }

    fun hideAllViews(animate: Boolean) {
        if (animate) {
            expandableLayoutChangePhone?.collapse()
        } else {
            expandableLayoutChangePhone?.collapse(false)
        }
    }

}
