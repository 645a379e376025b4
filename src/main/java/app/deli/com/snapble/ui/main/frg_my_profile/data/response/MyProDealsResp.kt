/*
 * Top-level deals response, a CoreResponse subclass whose "data" key holds the MyProDealsListResp
 * page.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data is null when the payload has no "data" key, so reading deals goes through a null check.
 */
data class MyProDealsResp(
    @SerializedName("data")
    @Expose
    val data: MyProDealsListResp? = null
) : CoreResponse()
