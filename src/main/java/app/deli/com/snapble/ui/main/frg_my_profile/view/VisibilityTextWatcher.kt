/*
 * Shows both the ok view and the target view while the watched text is non-empty, and hides both
 * once the text is cleared; either view may be null and is then skipped.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class VisibilityTextWatcher(private val okView: AppCompatTextView?, private val targetView: View?) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null s turns into the text null through toString, so it counts as non-empty and shows
        // the views.
        if (s.toString().isNotEmpty()) {
            okView?.toVisible()
            targetView?.toVisible()
        } else {
            okView?.toGone()
            targetView?.toGone()
        }
    }

    /**
     * Only the text after a change matters, so the before and during hooks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
