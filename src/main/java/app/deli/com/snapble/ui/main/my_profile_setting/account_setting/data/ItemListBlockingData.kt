/*
 * Models each row of a block list as either an empty placeholder or one TargetData entry.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data

import app.deli.com.snapble.data.network.response.TargetData

/**
 * Each subclass fixes its own type value.
 */
sealed class ItemListBlockingData(val type: TypeItemBlockData) {
    class ItemNoData : ItemListBlockingData(TypeItemBlockData.ITEM_NO_DATA)
    class ItemBlockList(val data: TargetData) :
        ItemListBlockingData(TypeItemBlockData.ITEM_BLOCK_LIST)
}
