/*
 * Builds a create-account section whose phone, password and confirm-password fields are hidden on
 * creation and revealed by showSetting, while hideAllViews hides them again. Taps on the container
 * go to the callback given to onClickListener, which decides when to call showSetting.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomCreateAccountSetting(context: Context) : FrameLayout(context) {
    init {
        inflate(context, R.layout.custom_create_account_and_password_setting, this)

        hideAllViews()
    }

    fun onClickListener(onClickShow: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clCreateAccountContainer)?.setOnClickListener {
            onClickShow()
        }
    }

    fun showSetting() {

        // Nothing here expands the section itself, and the three fields are shown in the same set
        // that hideAllViews hides.
        findViewById<CustomPhoneNumber>(R.id.edtPhone)?.toVisible()
        findViewById<CustomEditText>(R.id.edtPassword)?.toVisible()
        findViewById<CustomEditText>(R.id.edtConfirmPassword)?.toVisible()
    }

    fun hideAllViews() {
        findViewById<CustomPhoneNumber>(R.id.edtPhone)?.toGone()
        findViewById<CustomEditText>(R.id.edtPassword)?.toGone()
        findViewById<CustomEditText>(R.id.edtConfirmPassword)?.toGone()
    }
}
