/*
 * Base for banner rows: both bind methods are empty open defaults, so a subclass overrides only
 * what it shows, and bindVideoData takes no data at all.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseMerchantBannerViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindBannerData(banner: String, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
    }

    open fun bindVideoData() {
    }

}
