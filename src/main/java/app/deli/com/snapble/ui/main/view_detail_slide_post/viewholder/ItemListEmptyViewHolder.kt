/*
 * Wraps an empty-list row view, adding no behaviour to BaseViewPersonalPostViewHolder.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View

class ItemListEmptyViewHolder(view: View) : BaseViewPersonalPostViewHolder(view)
