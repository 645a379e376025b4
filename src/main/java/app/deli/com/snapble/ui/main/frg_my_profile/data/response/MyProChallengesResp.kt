/*
 * Challenges response that extends CoreResponse with a nullable page of challenge items under the
 * data key.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProChallengesResp(
        @Expose
        @SerializedName("data")
        val data: MyProChallengesListResp? = null
) : CoreResponse()
