package app.deli.com.snapble.services.xmpp

import android.content.Context
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.util.constants.AppConstants
import com.brilemex.easysharedpreferences.EasySharedPreference
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.XmppLogin
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration

/** A user of the API stand-in signed in as the app signs in (device key, then login), and a plain XMPP client for the other side. */
class ChatUser(val data: LoginData, private val key: String, private val device: String) {
    val token: String get() = data.token
    val uuid: String get() = data._id

    /** Keeps this session on the device as the login screen does (CoreInteractor.iCachedInfoUser, AppConstants.updateInfoUser). */
    fun signIn(context: Context): ChatUser = apply {
        EasySharedPreference.putString("KEY_GET_CURRENT_USERID", uuid)
        AppPreferenceHelper(context, AppConstants.PREF_NAME).apply {
            setDeviceId(device); setAccessToken(token); setCurrentName(data.full_name); setJid(data.xmpp?.jid); setCredentials(data.xmpp?.credentials)
        }
        AppConstants.updateInfoUser(data)
        AppConstants.updateCurrentUserToken(token)
        AppConstants.updateCurrentAccessKey(key)
        AppConstants.updateCurrentDeviceId(device)
    }

    /** Calls the stand-in as this user; [json] is sent as the body when given. Returns the answer's data. */
    fun api(method: String, path: String, json: String? = null): JsonObject {
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val req = Request.Builder().url(BuildConfig.BASE_URL + path).method(method, body)
            .header("device_id", device).header("accessKey", key).header("token", token).build()
        return JsonParser.parseString(http.newCall(req).execute().body()!!.string()).asJsonObject
    }

    /** The other side of a chat: this user on its own XMPP connection, logged in with its stored credentials. */
    fun xmpp(): XMPPTCPConnection = XMPPTCPConnection(
        XMPPTCPConnectionConfiguration.builder().setXmppDomain("messenger.example").setHost("messenger.example").setPort(5222)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build()
    ).apply { connect(); login(SnapbleXmppUtil.getJid(data.xmpp!!.jid!!), data.xmpp!!.credentials, org.jxmpp.jid.parts.Resourcepart.from("peer")) }

    companion object {
        private val http = OkHttpClient()

        fun login(phone: String, password: String): ChatUser =
            session("/user/auth/login", FormBody.Builder().add("phone", phone).add("password", password).build())

        /** A new account, made as the register form sends it (RegisterTest covers the form itself). */
        fun register(phone: String, password: String): ChatUser = session("/user/auth/register", FormBody.Builder()
            .add("phone", phone).add("password", password).add("confirm_password", password).add("name", "Tester $phone").build())

        /** A partner's staff signed in on the partner app; its xmpp() is the partner's chat account, whose login the sign-in hands out. */
        fun partner(email: String, password: String): ChatUser =
            session("/partner_app/auth/login", FormBody.Builder().add("email", email).add("password", password).build(), "/partner_app") {
                LoginData(xmpp = Gson().fromJson(JsonParser.parseString(it).asJsonObject["data"].asJsonObject["xmpp"], XmppLogin::class.java))
            }

        private fun session(path: String, form: FormBody, app: String = "", read: (String) -> LoginData = { Gson().fromJson(it, LoginResponse::class.java).data!! }): ChatUser {
            val device = "test-" + System.nanoTime()
            val sub = http.newCall(Request.Builder().url(BuildConfig.BASE_URL + app + "/device/subscribe").header("device_id", device).build()).execute()
            val key = JsonParser.parseString(sub.body()!!.string()).asJsonObject["data"].asJsonObject["id"].asString
            val res = http.newCall(Request.Builder().url(BuildConfig.BASE_URL + path).post(form)
                .header("device_id", device).header("accessKey", key).build()).execute()
            return ChatUser(read(res.body()!!.string()), key, device)
        }
    }
}
