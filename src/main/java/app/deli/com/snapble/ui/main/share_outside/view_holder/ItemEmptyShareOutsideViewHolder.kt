package app.deli.com.snapble.ui.main.share_outside.view_holder

import android.view.View

//Item Share Outside
class ItemEmptyShareOutsideViewHolder(view: View) : BaseShareOutsideViewholder(view)
