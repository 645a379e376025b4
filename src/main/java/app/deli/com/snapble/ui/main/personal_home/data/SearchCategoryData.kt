/*
 * Holds one search category's kind, whether it is selected, and a count shown in its label.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import android.content.Context

data class SearchCategoryData(
    var typeSearchCategory: TypeCategory,
    var isSearchCategoryActive: Boolean = false,
    var numb: Int = 0,
){
    /**
     * A count of 3 gives the title followed by " (3)", while 0 gives the bare title.
     */
    fun getTitle(context: Context): String {
        return if (numb == 0)
            context.getString(typeSearchCategory.resourceId)
        else context.getString(typeSearchCategory.resourceId) + " (" + numb + ")"
    }
}
