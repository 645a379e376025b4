/*
 * Overrides no binding method, so binding leaves its view unchanged.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View

class ItemEmpty(view: View) : BaseListAllExploreViewHolder(view)
