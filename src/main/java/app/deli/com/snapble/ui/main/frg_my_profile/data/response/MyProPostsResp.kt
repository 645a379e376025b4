/*
 * Wraps the post page found under "data" on top of the shared CoreResponse fields; data stays null
 * if that key is absent.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProPostsResp(
    @Expose
    @SerializedName("data")
    val data: MyProPostListResp? = null
) : CoreResponse()
