/*
 * Holds an empty-state row and adds no binding logic to CoreViewHolder.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class HolderFrgOthProEmpty constructor(v: View) : CoreAdapter.CoreViewHolder(v) {
}
