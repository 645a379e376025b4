/*
 * Int codes for the find-friends menu entries, used as ObjFrgFinFriendMenu.type; Menu is a
 * source-only annotation and declares no values.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class MenuType {
    companion object {
        const val CONTACTS = 0
        const val FACBOOK = 1
        const val INSTAGRAM = 2
        const val TWITTER = 3
        const val GOOGLE = 4
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Menu
}
