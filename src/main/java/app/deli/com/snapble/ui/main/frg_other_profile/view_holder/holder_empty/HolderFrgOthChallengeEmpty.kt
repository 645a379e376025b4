/*
 * Binds nothing: onBindData is empty, so the row shows its inflated layout unchanged and sets no
 * data or click handling.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_empty

import android.view.View
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class HolderFrgOthChallengeEmpty(v: View):CoreAdapter.CoreViewHolder(v) {
    fun onBindData() {
    }
}
