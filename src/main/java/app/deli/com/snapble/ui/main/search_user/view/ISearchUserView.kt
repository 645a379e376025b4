/*
 * Adds one callback to the core view, which receives news-feed search results as SuggestUserData.
 */
package app.deli.com.snapble.ui.main.search_user.view

import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserData

interface ISearchUserView : ICoreView {


    fun vGetListUserNewsFeedSuccess(data: MutableList<SuggestUserData>)

}
