/*
 * Fragment extension that passes a marker image URL to toBitmap and returns the result.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import java.net.URL

internal fun ExploreAllListFragment.loadMarkerBitmap(urlImage: URL) = toBitmap(urlImage)
