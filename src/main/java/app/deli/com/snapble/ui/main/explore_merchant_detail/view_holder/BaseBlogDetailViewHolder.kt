/*
 * Gives blog detail rows a common base whose three bind methods are all empty open defaults. One
 * adapter can call any of them on any holder, and each concrete holder overrides only the one
 * matching its layout; a call that isn't overridden does nothing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerNewsData

abstract class BaseBlogDetailViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * The top row takes a flag about the suggestion title along with the news data.
     */
    open fun bindNewsTopData(isShowTitleSuggestion: Boolean, data: PartnerNewsData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindEventNewsSuggestionsData(data: BlogData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindPartnerNewsSuggestionsData(data: PartnerBlogData, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

}
