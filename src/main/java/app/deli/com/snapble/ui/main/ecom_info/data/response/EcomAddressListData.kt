/*
 * Holds the array of saved addresses found under the "list" key of the response data.
 */
package app.deli.com.snapble.ui.main.ecom_info.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EcomAddressListData(
    @Expose
    @SerializedName("list")
    val list: List<EcomAddressData> = arrayListOf(),
)
