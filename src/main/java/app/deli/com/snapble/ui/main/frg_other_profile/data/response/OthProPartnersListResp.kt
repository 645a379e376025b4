/*
 * Gson model of one page of partners: the JSON "list" array becomes ChildExplorePartnerData items,
 * and JSON "pagination" becomes pagination.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OthProPartnersListResp(@Expose
                                  @SerializedName("list")
                                  var partners : List<ChildExplorePartnerData> = ArrayList(),
                                  @Expose
                                  @SerializedName("pagination")
                                  val pagination: Pagination? = null)
