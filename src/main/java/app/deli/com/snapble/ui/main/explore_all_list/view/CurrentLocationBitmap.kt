/*
 * Delegates to the fragment's toBitmap, passing the given URL unchanged.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import java.net.URL

internal fun currentLocationBitmap(fragment: ExploreAllListFragment, url: URL) = fragment.toBitmap(url)
