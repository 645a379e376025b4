/*
 * Runs the partner voucher screen by switching between three containers: login, main controller
 * and voucher redemption. `initData` picks the login or main screen from the stored S-partner
 * access token. Presenter results arrive in `vOnCallApiSuccess`, keyed by endpoint name, and
 * switch screens. A QR scan started from the main screen returns in `onActivityResult`, which
 * stores the code in `cQrCode` and requests its voucher; the redeem button later sends that stored
 * code. Errors 3005 and 3006 trigger a device re-subscription guarded by an Only key, which the
 * login screen, the main screen and `vForceResetProcessApi` clear.
 */
package app.deli.com.snapble.ui.client_partner.view

import android.Manifest
import android.content.Intent
import android.text.Html
import android.widget.Toast

import app.deli.com.snapble.R
import app.deli.com.snapble.SnapbleApp
import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.response.MyPromotionData
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.androidnetworking.AndroidNetworking
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.skydoves.only.Only

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_client_partner.*

class ClientPartnerActivity : CoreNavigationActivity(), IClientPartnerView {

    companion object {
        /**
         * Only key that limits re-subscription to a single run; clearing it lets a later 3005 or
         * 3006 error re-subscribe again.
         */
        const val SPARTNER_KEY_LOCK_SUBCRIBE_API = "SPARTNER_KEY_LOCK_SUBCRIBE_API"
    }

    @Inject
    lateinit var presenter: ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>

    // Voucher parsed from the last GET_VOUCHER response; `statusRedeemVoucherScreen` renders
    // nothing while it is null.
    private var cPromotion: MyPromotionData? = null

    // QR contents from the last scan. Set in `onActivityResult` and cleared on the login screen
    // and after a successful redemption; while null, the redeem button does nothing.
    private var cQrCode: String? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_client_partner
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initData() {
        // The grant callback is empty. A permanently denied camera permission sends the user to
        // app settings. The token check below runs without waiting for the permission result.
        askPermission(Manifest.permission.CAMERA) {
        }.onDeclined { e ->
            if (e.hasForeverDenied()) {
                e.goToSettings()
            }
        }
        // A null or blank token means no session. `statusLoginScreen` stores an empty string, so
        // this test also treats a logged-out user as having no session.
        if (AppConstants.currentAccessTokenSPartner.isNullOrBlank()) {
            statusLoginScreen()
        } else {
            statusMainControllerScreen()
            // The profile is fetched only when a token exists.
            presenter.pPerformServerGetSPartnerGetProfile();
        }
    }

    private fun statusMainControllerScreen() {
        Only.clearOnly(SPARTNER_KEY_LOCK_SUBCRIBE_API)
        containerRedeemCode?.toGone()
        containerLogin?.toGone()
        containerMainController?.toVisible()
        // When user info is null, the partner and user header views keep whatever they showed
        // before.
        val uInfo = AppConstants.currentUserInfoSPartner
        if (uInfo != null) {
            ivThumbPartner?.loadImage(uInfo.partner_logo)
            lbTitlePartner?.text = uInfo.partner_name
            ivThumbUser?.loadImage(uInfo.avatar)
            lbTitleUser?.text = uInfo.name
        }
        lbEmailUser?.text = AppConstants.currentEmailSPartner
        // Each call replaces the earlier click listeners rather than adding to them. Scanning is
        // limited to QR formats, and the result comes back through `onActivityResult`.
        btnScan?.setOnClickListener {
            val integrator = IntentIntegrator(this)
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
            integrator.setBeepEnabled(true)
            integrator.setOrientationLocked(true)
            integrator.setPrompt("")
            integrator.initiateScan()
        }
        btnLogoutVoucher?.setOnClickListener {
            showCustomDialog(
                getString(R.string.lb_notification) ?: "",
                getString(R.string.lb_confirm_logout),
                getString(R.string.lb_confirm) ?: ""
            ) { select -> if (select == CLICKED_DIALOG_OK) presenter.iPerformServerPostSPartnerLogout() }
        }
    }

    private fun statusLoginScreen() {
        // Wipes session state: the scanned code, the token and the user info.
        cQrCode = null
        AppConstants.updateCurrentAccessTokenSPartner("")
        AppConstants.updateCurrentUserInfoSPartner(null)
        Only.clearOnly(SPARTNER_KEY_LOCK_SUBCRIBE_API)
        containerLogin?.toVisible()
        containerRedeemCode?.toGone()
        containerMainController?.toGone()
        // The device id is created once and reused across logins. It is replaced only here, when
        // blank, or in the 3005/3006 path.
        if (AppConstants.currentDeviceIdSPartner.isNullOrBlank()) {
            AppConstants.updateCurrentDeviceIdSPartner(CorePresenter.getRandomDeviceId(SnapbleApp.snapbleContext))
        }
    }

    // Dispatches on the endpoint name. Unmatched names are ignored, and `message` is read only for
    // GET_VOUCHER.
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when (method) {
            "ENDPOINT_SERVER_SPARTNER_LOGIN" -> {
                // The email is read again from the login field when login succeeds.
                val email = edt_phone_login?.text.toString()
                AppConstants.updateCurrentEmailSPartner(email)
                statusMainControllerScreen()
            }
            "ENDPOINT_SERVER_SPARTNER_LOGOUT" -> statusLoginScreen()
            "ENDPOINT_SERVER_SPARTNER_REDEEM_VOUCHER" -> {
                cQrCode = null
                statusMainControllerScreen()
                Toast.makeText(this, resources.getString(R.string.lb_use_code_voucher_success), Toast.LENGTH_SHORT).show()
            }
            "ENDPOINT_SERVER_SPARTNER_GET_VOUCHER" -> {
                // The voucher body arrives compressed. It is decompressed and then parsed with
                // Gson; a null parse result leaves the current screen unchanged.
                val stringDecompressed = CommonStringUtils.decompress(message)
                val module = Gson().fromJson(stringDecompressed, MyPromotionData::class.java)
                if (module != null) {
                    cPromotion = module
                    statusRedeemVoucherScreen()
                }
            }
            else -> {

            }
        }
    }

    private fun statusRedeemVoucherScreen() {
        cPromotion?.let { pr ->
            containerMainController?.toGone()
            containerLogin?.toGone()
            containerRedeemCode?.toVisible()
            ivThumbBanner?.loadImage(pr.image)
            lbTitleUserRedeem?.text = pr.partner?.name
            ivThumbUserRedeem?.loadImage(pr.partner?.image)
            lbNameVoucher?.text = pr.name
            // The description is rendered as HTML; `FROM_HTML_MODE_LEGACY` needs API 24 or later.
            lbDescVoucher?.text = Html.fromHtml(pr.description, Html.FROM_HTML_MODE_LEGACY)
            btnRedeemCode?.setOnClickListener {
                // The redeem button sends the code that was scanned, not a value taken from the
                // voucher.
                cQrCode?.let {
                    val dataRq = ClientPartnerRequest.SPartnerPostRedeemCodeParam(it)
                    presenter.pPerformServerPostSPartnerRedeemCode(dataRq)
                }
            }
            ctvBackRedeem?.setOnClickListener {
                statusMainControllerScreen()
            }
            // Timestamps are multiplied by 1000, so 1600000000 becomes 1600000000000 ms. When
            // `valid_from` is 0 or less, only the end date is shown, after a label.
            if (pr.valid_from > 0) {
                lbDateExpireVoucher?.text = "${CommonUtils.displayDateFromLong(pr.valid_from * 1000)} - ${CommonUtils.displayDateFromLong(pr.valid_to * 1000)}"
            } else {
                val desc = getString(R.string.lb_duration_finish_challenge)
                lbDateExpireVoucher?.text = "$desc ${CommonUtils.displayDateFromLong(pr.valid_to * 1000)}"
            }
        }
    }

    override fun vForceResetProcessApi() {
        // Releases the re-subscribe lock so the next 3005 or 3006 error can run it again.
        Only.clearOnly(SPARTNER_KEY_LOCK_SUBCRIBE_API)
        Toast.makeText(this, resources.getString(R.string.places_try_again), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorRequest(errorCode: Int, messageFromServer: String?, method: String, disposable: Observable<Any>?) {
        // Error 10000 drops the local session and returns to login.
        if (errorCode == AppConstants.CodeActionActivityResult.ERROR_10000.code) {
            Toast.makeText(this, getString(R.string.lb_force_logout_another_device), Toast.LENGTH_SHORT).show()
            statusLoginScreen()
        } else if (errorCode == AppConstants.CodeActionActivityResult.ERROR_3005.code || errorCode == AppConstants.CodeActionActivityResult.ERROR_3006.code) {
            // Pending requests are cancelled first. Then, at most once until the key is cleared, a
            // new device id is generated and re-subscribed.
            AndroidNetworking.forceCancelAll()
            val resubscribeOnce = Only.Builder(SPARTNER_KEY_LOCK_SUBCRIBE_API, 1)
            resubscribeOnce.onDo {
                Log.d("SUBCRIBE_LOGIC", "pPerformServerGetSPartnerSubscribeDeviceId")
                AppConstants.updateCurrentDeviceIdSPartner(CorePresenter.getRandomDeviceId(SnapbleApp.snapbleContext))
                presenter.pPerformServerGetSPartnerSubscribeDeviceId()
            }
            resubscribeOnce.run()
        } else {
            // Other codes go to the base class handling.
            super.showErrorRequest(errorCode, messageFromServer, method, disposable)
        }
    }

    private fun getCurrentAccessTokenSPartner() {
        containerLogin?.toGone()
    }

    // Back closes the activity from any container; it does not return from the redeem view to the
    // main screen.
    override fun onBackPressed() {
        finish()
    }

    override fun initLayout() {
        btnShimmerLogin?.setOnClickListener {
            processApiLogin()
        }
    }

    override fun onFragmentDetached(tag: String) {

    }

    private fun processApiLogin() {
        val email = edt_phone_login?.text.toString()
        val password = edt_password_login?.text.toString()
        // A missing email or password is reported through `showErrorRequest`, and no login request
        // is sent.
        if (email.isNullOrBlank())
            showErrorRequest(AppConstants.CodeActionActivityResult.EMPTY_EMAIL_SPARTNER_ERROR.code)
        else if (password.isNullOrBlank())
            showErrorRequest(R.string.lb_missing_password)
        else
            presenter.pPerformServerPostSPartnerLogin(ClientPartnerRequest.SPartnerLoginParam(email, password));
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry data are parsed as scans. Null contents, as from a cancelled scan,
        // leave the state unchanged.
        if (data != null) {
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            Log.d("SUBCRIBE_LOGIC", "onActivityResult ${result.contents}")
            result.contents?.let { d ->
                cQrCode = d
                presenter.pPerformServerGetSPartnerVoucherCode(ClientPartnerRequest.SPartnerGetVoucherCodeParam(d))
            }
        }
    }
}
