package app.deli.com.snapble.data.network.response.challenges

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each field is a nullable Int defaulting to null, so a missing key stays distinct from 0.
 */
@Parcelize
data class ConditionChallengeData(
    @Expose
    @SerializedName("is_verify_phone")
    val is_verify_phone: Int? = null,

    @Expose
    @SerializedName("profile_level_from")
    val profile_level_from: Int? = null,

    @Expose
    @SerializedName("profile_level_to")
    val profile_level_to: Int? = null,

    @Expose
    @SerializedName("complete_profile")
    val complete_profile: Int? = null,

    @Expose
    @SerializedName("has_join_event")
    val has_join_event: Int? = null,
):Parcelable
