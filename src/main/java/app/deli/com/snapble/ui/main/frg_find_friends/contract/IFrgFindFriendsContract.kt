/*
 * Marker interface for the find-friends interactor, adding no members.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IFrgFindFriendsContract : ICoreInteractor {

}
