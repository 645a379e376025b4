/*
 * Holder for a loading-state row; it declares no binding of its own.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View

class ItemLoadingStateOptionMainViewHolder(view: View) : BaseOptionMainViewHolder(view) {
}
