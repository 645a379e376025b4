/*
 * Gson model of one page of challenges: the JSON "list" array becomes ChildExploreChallengeData
 * items in challenges, and JSON "pagination" becomes pagination.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults mean a reply without "list" yields an empty challenges list, and a reply without
 * "pagination" leaves pagination null.
 */
data class OthProChallengesListResp(@Expose
                                    @SerializedName("list")
                                    var challenges : List<ChildExploreChallengeData> = ArrayList(),
                                    @Expose
                                    @SerializedName("pagination")
                                    val pagination: Pagination? = null)
