/*
 * Groups the values sent as request headers into two sets. The public set holds five strings, each
 * chosen by a Dagger qualifier. The protected set holds an API key plus an optional user id and
 * access token. Gson's @Expose and @SerializedName map each property to its wire name.
 */
package app.deli.com.snapble.data.network

import app.deli.com.snapble.di.ApiKeyInfo
import app.deli.com.snapble.di.AppTypeInfo
import app.deli.com.snapble.di.AppVersionInfo
import app.deli.com.snapble.di.DeviceIdInfo
import app.deli.com.snapble.di.LanguageInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class ApiHeader @Inject constructor(
    internal val publicApiHeader: PublicApiHeader,
    internal val protectedApiHeader: ProtectedApiHeader
) {

    class PublicApiHeader @Inject constructor(
        @ApiKeyInfo
        @Expose
        @SerializedName("accessKey")
        val apiKey: String,
        @LanguageInfo
        @Expose
        @SerializedName("lang")
        val lang: String,
        @AppTypeInfo
        @Expose
        @SerializedName("device_type")
        val device_type: String,
        @AppVersionInfo
        @Expose
        @SerializedName("app_version")
        val app_version: String,
        @DeviceIdInfo
        @Expose
        @SerializedName("device_id")
        val device_id: String
    )

    /**
     * These parameters carry no qualifiers, so Dagger binds them by plain String type; userId and
     * accessToken may be null.
     */
    class ProtectedApiHeader @Inject constructor(
        @Expose
        @SerializedName("api_key")
        val apiKey: String,
        @Expose
        @SerializedName("user_id")
        val userId: String?,
        @Expose
        @SerializedName("access_token")
        val accessToken: String?
    )

}
