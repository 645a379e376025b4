/*
 * Refreshes the banner row: logs the thread name, redraws every banner item, then smooth-scrolls
 * the banner container to position 1.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.R

import com.github.dhl.linkablelog.Log

import im.ene.toro.widget.Container

internal fun ExploreFragment.refreshBannerSuccess() {
    Log.d("vGetListBannerSuccess", "main ${Thread.currentThread().name}")
    adapterBanner?.notifyDataSetChanged()
    // view!! throws if the fragment currently has no view, while a missing rvBanner only skips the
    // scroll.
    view!!.findViewById<Container>(R.id.rvBanner)?.smoothScrollToPosition(1)
}
