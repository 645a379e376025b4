/*
 * Declares only a private lambda that takes nothing and does nothing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

private val ExploreEventFragmentShowSearch4 = {}
