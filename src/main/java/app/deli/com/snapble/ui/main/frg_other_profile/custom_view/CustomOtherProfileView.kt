/*
 * View that inflates custom_item_other_profile_loading into itself. It has only a Context
 * constructor, so it can only be created in code.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.custom_view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R

class CustomOtherProfileView(context: Context) : ConstraintLayout(context) {
    init {
        inflate(context, R.layout.custom_item_other_profile_loading, this)
    }
}
