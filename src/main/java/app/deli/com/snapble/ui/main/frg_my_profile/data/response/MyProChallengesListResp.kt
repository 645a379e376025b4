/*
 * One page of challenges: items come from "list" and paging details from "pagination". When the
 * list key is absent, challenges falls back to an empty list, while pagination stays null.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProChallengesListResp(
        @Expose
        @SerializedName("list")
        var challenges: List<ChildExploreChallengeData> = arrayListOf(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
