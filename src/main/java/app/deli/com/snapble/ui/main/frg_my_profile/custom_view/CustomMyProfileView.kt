/*
 * Loading placeholder view that inflates its loading-item layout into itself; with only a Context
 * constructor, it can be built in code but not inflated from XML.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.custom_view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R

class CustomMyProfileView : ConstraintLayout{
    constructor(context: Context) : super(context){
        inflate(context, R.layout.custom_item_my_profile_loading, this)
    }
}
