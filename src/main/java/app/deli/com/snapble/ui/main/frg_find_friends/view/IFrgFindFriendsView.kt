/*
 * View contract for the find-friends screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgFindFriendsView : ICoreView
