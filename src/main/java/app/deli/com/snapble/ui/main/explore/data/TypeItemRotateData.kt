/*
 * Maps the rotate row and its empty form to their layout resources.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.R

enum class TypeItemRotateData(val layoutId: Int) {
    ITEM_EMPTY_ROTATE(R.layout.item_rotate_empty_container),
    ITEM_ROTATE(R.layout.item_rotate_container)
}
