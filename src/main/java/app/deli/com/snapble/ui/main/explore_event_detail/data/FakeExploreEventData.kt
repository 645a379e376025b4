/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

class FakeExploreEventData
