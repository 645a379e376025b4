/*
 * A view holder that adds no behaviour beyond BasePersonalHomeViewHolder.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

class ItemMediaAdsPersonalHomeNoneViewHolder(view: View) : BasePersonalHomeViewHolder(view)
