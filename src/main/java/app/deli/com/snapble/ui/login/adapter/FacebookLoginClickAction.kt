/*
 * Forwards a click to the Facebook LoginButton in root when that view exists.
 */
package app.deli.com.snapble.ui.login.adapter

import android.view.View
import app.deli.com.snapble.R
import com.facebook.login.widget.LoginButton

class FacebookLoginClickAction(private val root: View) : Function0<Unit> {
    override fun invoke() {
        root.findViewById<LoginButton>(R.id.btn_loginFb)?.performClick()
    }
}
