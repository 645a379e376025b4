/*
 * Stores session, user, device and UI flag values through EasySharedPreference's static put, get
 * and remove calls, using one hard-coded string key per value. Each getter reads its key with a
 * fixed default: an empty string, false, or a constant for the ghost setting. Because of this,
 * callers cannot tell an unset value from a stored value equal to that default. The last search
 * keyword is kept per TYPE_KEYWORD under its own key. clearUserInfo removes the user-bound keys,
 * while the device id and device token entries stay.
 */
package app.deli.com.snapble.data.preferences

import android.content.Context
import app.deli.com.snapble.di.PreferencesInfo
import app.deli.com.snapble.util.constants.ConstantsValue
import com.brilemex.easysharedpreferences.EasySharedPreference
import javax.inject.Inject

class AppPreferenceHelper @Inject constructor(
    context: Context,
    @PreferencesInfo
    private val prefFileName: String
) : PreferenceHelper {

    /**
     * Overwrites only the key for the given type, so saving EVENT leaves the PARTNER, POST and
     * MEMBER entries untouched. The value is stored as one string, whatever the parameter name
     * suggests.
     */
    override fun saveLastSearchKeyword(type: TYPE_KEYWORD, list: String) {
        when (type) {
            TYPE_KEYWORD.EVENT -> EasySharedPreference.putString("PREF_KEY_LAST_SEARCH_KEYWORD_EVENT", list)
            TYPE_KEYWORD.PARTNER -> EasySharedPreference.putString(
                "PREF_KEY_LAST_SEARCH_KEYWORD_PARTNER",
                list
            )
            TYPE_KEYWORD.POST -> EasySharedPreference.putString("PREF_KEY_LAST_SEARCH_KEYWORD_POST", list)
            TYPE_KEYWORD.MEMBER -> EasySharedPreference.putString("PREF_KEY_LAST_SEARCH_KEYWORD_MEMBER", list)
        }
    }

    /**
     * The when is an expression, so a new TYPE_KEYWORD constant will not compile until it gets a
     * branch here. Its key must also be added to saveLastSearchKeyword and to clearUserInfo.
     */
    override fun getLastSearchKeyword(type: TYPE_KEYWORD): String {
        return when (type) {
            TYPE_KEYWORD.EVENT -> EasySharedPreference.getString("PREF_KEY_LAST_SEARCH_KEYWORD_EVENT", "")
            TYPE_KEYWORD.PARTNER -> EasySharedPreference.getString(
                "PREF_KEY_LAST_SEARCH_KEYWORD_PARTNER",
                ""
            )
            TYPE_KEYWORD.POST -> EasySharedPreference.getString("PREF_KEY_LAST_SEARCH_KEYWORD_POST", "")
            TYPE_KEYWORD.MEMBER -> EasySharedPreference.getString("PREF_KEY_LAST_SEARCH_KEYWORD_MEMBER", "")
        }
    }

    /**
     * This key is not in clearUserInfo's list, so the stored token stays after user data is
     * cleared.
     */
    override fun saveTokenFirebase(newToken: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_DEVICE_TOKEN", newToken)
    }

    override fun getTokenFirebase(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_DEVICE_TOKEN", "")
    }

    override fun setGhostSetting(show: Int) {
        EasySharedPreference.putInt("KEY_GET_CURRENT_GHOST_SETTING", show)
    }

    /**
     * Kept as an Int rather than a Boolean. When nothing has been saved, the default is
     * ConstantsValue.BooleanValue.FALSE.value.
     */
    override fun getGhostSetting(): Int {
        return EasySharedPreference.getInt(
            "KEY_GET_CURRENT_GHOST_SETTING",
            ConstantsValue.BooleanValue.FALSE.value
        )
    }

    override fun getPulsator(): Boolean {
        return EasySharedPreference.getBoolean("KEY_PULSATOR", false)
    }

    override fun setPulsator(data: Boolean) {
        EasySharedPreference.putBoolean("KEY_PULSATOR", data)
    }

    /**
     * Removes eighteen keys: the user id, name, phone, email, access token, credentials, JID and
     * avatar; all four search keywords; the notification, privacy and profile deep-link entries;
     * and the camera hint, ghost and pulsator flags. Device id and device token are not listed, so
     * they survive. Any new user-bound key has to be added here to be cleared.
     */
    override fun clearUserInfo() {
        EasySharedPreference.remove("KEY_GET_CURRENT_USERID")
        EasySharedPreference.remove("KEY_GET_CURRENT_USERNAME")
        EasySharedPreference.remove("KEY_GET_CURRENT_PHONE")
        EasySharedPreference.remove("KEY_GET_CURRENT_EMAIL")
        EasySharedPreference.remove("KEY_GET_CURRENT_USERTOKEN")
        EasySharedPreference.remove("PREF_KEY_LAST_SEARCH_KEYWORD_EVENT")
        EasySharedPreference.remove("PREF_KEY_LAST_SEARCH_KEYWORD_PARTNER")
        EasySharedPreference.remove("PREF_KEY_LAST_SEARCH_KEYWORD_POST")
        EasySharedPreference.remove("PREF_KEY_LAST_SEARCH_KEYWORD_MEMBER")
        EasySharedPreference.remove("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION")
        EasySharedPreference.remove("KEY_CACHED_CURRENT_PUBLIC_PRIVACY")
        EasySharedPreference.remove("PREF_KEY_CURRENT_DEEPLINK_PROFILE")
        EasySharedPreference.remove("KEY_HINT_CAMERA")
        EasySharedPreference.remove("KEY_GET_CURRENT_JID")
        EasySharedPreference.remove("KEY_GET_CREDENTIALS")
        EasySharedPreference.remove("KEY_GET_CURRENT_GHOST_SETTING")
        EasySharedPreference.remove("KEY_PULSATOR")
        EasySharedPreference.remove("KEY_GET_CURRENT_USERAVATAR")
    }

    override fun setHintCamera(data: Boolean) {
        EasySharedPreference.putBoolean("KEY_HINT_CAMERA", data)
    }

    override fun getHintCamera(): Boolean {
        return EasySharedPreference.getBoolean("KEY_HINT_CAMERA", false)
    }

    /**
     * Like the device token, this key is left alone by clearUserInfo.
     */
    override fun setDeviceId(deviceId: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_DEVICE_ID", deviceId)
    }

    override fun getDeviceId(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_DEVICE_ID", "")
    }

    override fun setCurrentUserId(uuid: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_USERID", uuid)
    }

    override fun getCurrentUserId(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_USERID", "")
    }

    override fun getCurrentName(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_USERNAME", "")
    }

    override fun setCurrentName(userName: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_USERNAME", userName)
    }

    override fun getCurrentPhone(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_PHONE", "")
    }

    override fun setCurrentPhone(phone: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_PHONE", phone)
    }

    override fun getCurrentUserEmail(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_EMAIL", "")
    }

    override fun setCurrentUserEmail(email: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_EMAIL", email)
    }

    override fun getAccessToken(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_USERTOKEN", "")
    }

    override fun setAccessToken(accessToken: String) {
        EasySharedPreference.putString("KEY_GET_CURRENT_USERTOKEN", accessToken)
    }

    override fun getCredentials(): String {
        return EasySharedPreference.getString("KEY_GET_CREDENTIALS", "")
    }

    /**
     * A null argument is ignored instead of removing the key, so the earlier credentials stay
     * readable. setJid and setCurrentUserAvatar follow the same rule.
     */
    override fun setCredentials(credentials: String?) {
        if (credentials != null) {
            EasySharedPreference.putString("KEY_GET_CREDENTIALS", credentials)
        }
    }

    override fun getJid(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_JID", "")
    }

    override fun setJid(jid: String?) {
        if (jid != null) {
            EasySharedPreference.putString("KEY_GET_CURRENT_JID", jid)
        }
    }

    override fun getCurrentUserAvatar(): String {
        return EasySharedPreference.getString("KEY_GET_CURRENT_USERAVATAR", "")
    }

    override fun setCurrentUserAvatar(avatar: String?) {
        if (avatar != null) {
            EasySharedPreference.putString("KEY_GET_CURRENT_USERAVATAR", avatar)
        }
    }

    companion object {
        /**
         * Chooses which of the four search-keyword keys a call reads or writes. PreferenceHelper
         * imports it from this companion.
         */
        enum class TYPE_KEYWORD {
            EVENT, PARTNER, POST, MEMBER
        }
    }
}
