/*
 * Gives explore view holders a base whose three bind hooks all default to empty bodies. A subclass
 * overrides only the hooks its layout uses, and an adapter can call any hook on any subclass
 * without a type check.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore.data.ExploreData

/**
 * Base class for all explore view holder preparing data for recycler views' view holders
 *
 * @see BaseExploreViewHolder.bindListAllExploreData
 * @see BaseExploreViewHolder.bindListTypeExploreData
 * @see BaseExploreViewHolder.bindEmptyData
 * */
abstract class BaseExploreViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Gets the full banner list and the adapter position rather than a single item; clicks go out
     * through listener together with a CallBackData and an ActionClick.
     */
    open fun bindListAllExploreData(
        data: List<ExploreBannerData>,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) { }

    /**
     * The base ignores isEnableScroll and canRotate, so their effect depends entirely on the
     * overriding subclass.
     */
    open fun bindListTypeExploreData(
        data: List<ExploreData>,
        position: Int,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
        isEnableScroll: Boolean,
        canRotate: Boolean
    ) { }

    open fun bindEmptyData(title: String, imageId: Int) { }
}
