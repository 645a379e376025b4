/*
 * Base for expand-search rows, with one bind method per row kind. Each bind is an open no-op, so
 * only the subclass that overrides the matching bind fills its row.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.explore_event_detail.BlogData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogData

abstract class BaseExpandSearchViewHolder(view : View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindEmptyData(){}
    /**
     * Every listener receives the row view, a CallBackData payload and an ActionClick naming the
     * request, and a holder calls it from its click handler.
     */
    open fun bindUserNewsData(blog: BlogData, listener: (View, CallBackData, ActionClick) -> Unit){}
    open fun bindPartnerNewsData(blog: PartnerBlogData,listener: (View, CallBackData, ActionClick) -> Unit){}

    open fun bindUserPostData(user: TargetData,listener: (View, CallBackData, ActionClick) -> Unit){}
    open fun bindVotingData(data: UserPost,listener: (View, CallBackData, ActionClick) -> Unit){}
}
