/*
 * Closes the captured dialog, then either opens the verify code screen or shows a short toast,
 * depending on pGetUserPhone from the activity's presenter.
 */
package app.deli.com.snapble.ui.main.act_main.view

import android.widget.Toast
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.ICoreView
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MainActivityShowErrorRequestVerifyLambda(
    private val dialog: BottomSheetDialog,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Dismissal comes first, so the sheet is closed in both cases. When pGetUserPhone is
        // false, the lb_no_phone toast is shown instead.
        if (activity.presenter.pGetUserPhone()) (activity as ICoreView).vOpenVerifyCodeScreen(false)
        else Toast.makeText(activity.applicationContext, activity.getString(R.string.lb_no_phone), Toast.LENGTH_SHORT).show()
    }
}
