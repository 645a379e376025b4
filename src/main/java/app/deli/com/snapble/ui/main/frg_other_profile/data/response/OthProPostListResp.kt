/*
 * Gson model of one page of posts: the JSON "list" array becomes PersonalHomeData items in posts,
 * and JSON "pagination" becomes pagination.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Posts reuse PersonalHomeData; a reply without "list" keeps the default empty list, and a reply
 * without "pagination" leaves pagination null.
 */
data class OthProPostListResp(@Expose
                              @SerializedName("list")
                              var posts : List<PersonalHomeData> = ArrayList(),
                              @Expose
                              @SerializedName("pagination")
                              val pagination: Pagination? = null)
