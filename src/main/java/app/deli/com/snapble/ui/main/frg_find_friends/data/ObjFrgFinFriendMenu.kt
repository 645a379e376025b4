/*
 * One menu row: a type code, a title, and icon and background resource ids, each defaulting to -1
 * when not given.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.data

data class ObjFrgFinFriendMenu(var type : Int, var title : String, var iConId : Int = -1, var bgId : Int = -1)
