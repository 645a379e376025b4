package app.deli.com.snapble.ui.main.my_profile_edit_info.data

import app.deli.com.snapble.data.network.response.LoginData

/**
 * Key for data item is type (enum type).
 */
sealed class ItemListInfoData(val type: TypeItemInfo) {
    /**
     * Both variants wrap LoginData; only the TypeItemInfo decides which layout shows it.
     */
    class ItemProfile(var data: LoginData) : ItemListInfoData(TypeItemInfo.ITEM_PROFILE)
    class ItemPersonalInfo(var data: LoginData) : ItemListInfoData(TypeItemInfo.ITEM_PERSONAL_INFO)
}
