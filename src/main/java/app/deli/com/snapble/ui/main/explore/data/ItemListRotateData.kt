/*
 * Models the rows of a rotating list, either a RotateData item paired with an int id or an empty
 * placeholder, each tagged with its TypeItemRotateData.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.data.network.response.explore.RotateData

sealed class ItemListRotateData(val type: TypeItemRotateData){

    //para type rotate item
    class ItemRotate(
        val objId: Int,
        val data: RotateData
    ): ItemListRotateData(
        TypeItemRotateData.ITEM_ROTATE
    )

    //para type empty
    class ItemEmpty: ItemListRotateData(
        TypeItemRotateData.ITEM_EMPTY_ROTATE
    )
}
