/*
 * Pairs each block-list row kind with a layout resource id, read through layoutId.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data

import app.deli.com.snapble.R

enum class TypeItemBlockData(val layoutId: Int) {
    ITEM_NO_DATA(R.layout.item_block_list_no_data_container),
    ITEM_BLOCK_LIST(R.layout.item_block_list_container)
}
