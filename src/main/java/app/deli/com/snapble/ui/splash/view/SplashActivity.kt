/*
 * Splash screen logic. On the merchant flavor it jumps straight to ClientPartnerActivity.
 * Otherwise it clears the Only locks, asks the presenter for the cached push token and login
 * state, listens for a fresh FCM token, and schedules the main screen two seconds later. That
 * delay lives in one Handler, which processOpenMain and removePresenter both clear, so detaching
 * cancels the pending navigation. Recovery from errors 3005/3006 is guarded by the Only key
 * KEY_LOCK_SUBCRIBE_API, and vForceResetProcessApi releases that key so the presenter can retry.
 */
package app.deli.com.snapble.ui.splash.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Base64
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.services.CachedLocalDataService
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter
import app.deli.com.snapble.util.constants.AppConstants
import com.androidnetworking.AndroidNetworking
import com.github.dhl.linkablelog.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.only.Only
import io.reactivex.Observable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class SplashActivity : CoreNavigationActivity(), ISplashView {

    @Inject
    lateinit var presenter: SplashPresenter<ISplashView, ISplashInteractor>

    /**
     * Created without an explicit looper, so it posts to the creating thread's looper; it holds
     * the single delayed gotoMain post.
     */
    private val delayOpenMain = Handler()

    /**
     * When true, getContentViewId shows the profile menu layout and processOpenMainScreen skips
     * navigation.
     */
    private var isTesingLayout = false

    override fun getContentViewId() = if (isTesingLayout) R.layout.view_menu_profile else R.layout.view_splash

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        // Drop the pending gotoMain before detaching, so the delayed post cannot navigate after
        // the presenter is gone.
        delayOpenMain.removeCallbacksAndMessages(null)
        presenter.onDetach()
    }

    override fun onFragmentAttached() {}

    override fun onFragmentDetached(tag: String) {}

    override fun initLayout() {
        // Merchant builds skip every splash step below and open the partner screen; this activity
        // is not finished here.
        if (BuildConfig.FLAVOR == "merchant") {
            startActivity(Intent(applicationContext, ClientPartnerActivity::class.java))
        } else {
            // Clear logic locks
            Only.clearOnly("KEY_LOCK_SUBCRIBE_API")
            Only.clearOnly("LOCKING_DISPLAY_PERMISSION_OVERLAY")

            // Get cache firebase token first
            presenter.pGetCacheFirebaseToken()


            presenter.prCheckUserLogined()

            getFirebaseTokenListener()
            // Scheduled last, so the token and login requests above are already started when the
            // two-second timer begins.
            processOpenMain()

        }
    }

    private fun processGetLocalCachedDb() {
        startService(Intent(this, CachedLocalDataService::class.java))
    }

    @SuppressLint("CheckResult")
    private fun gotoMain() {
        processOpenMainScreen()
    }

    private fun processOpenMainScreen() {
        if (!isTesingLayout) {
            // Releases every Only lock, including the subscribe lock, before leaving the splash.
            Only.clearAllOnly()
            vOpenMainScreen(false)
        }
    }

    private fun printHashKey() {
        try {
            val info = packageManager
                .getPackageInfo("app.deli.com.snapble", PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

    }

    /**
     * A missing device token shows a dialog whose OK recreates the activity, which runs initLayout
     * again. Codes 3005/3006 cancel all requests in flight and, once per lock, make a new device
     * id and request the subscription again. Any other code is ignored here.
     */
    override fun showErrorRequest(errorCode: Int, messageFromServer: String?, method: String, disposable: Observable<Any>?) {
        if (errorCode == AppConstants.CodeActionActivityResult.API_ERROR_MISSING_DEVICE_TOKEN.code) {


            showCustomDialog(resources.getString(R.string.lb_error), resources.getString(R.string.lb_error_missing_device_token)) {
                if (it == CLICKED_DIALOG_OK) {
                    recreate()
                }
            }

        } else if (errorCode == AppConstants.CodeActionActivityResult.ERROR_3005.code
                || errorCode == AppConstants.CodeActionActivityResult.ERROR_3006.code
        ) {
            // Cancel pending requests first, so calls still in flight don't complete after the new
            // device id is made.
            AndroidNetworking.forceCancelAll()

            // With a limit of 1 the block runs once until the key is cleared by
            // vForceResetProcessApi or initLayout, so repeated 3005/3006 errors don't start
            // repeated re-subscribes.
            Only.Builder("KEY_LOCK_SUBCRIBE_API", 1).onDo {
                Log.d("SUBCRIBE_LOGIC", "SplashActivity pServerPerformGetSubscribe")
                presenter.pGenerateNewDeviceId()
                presenter.pServerPerformGetSubscribe()
            }.run()
        }
    }

    override fun vForceResetProcessApi() {
        Log.d("SUBCRIBE_LOGIC", "SplashActivity vForceResetProcessApi")
        Only.clearOnly("KEY_LOCK_SUBCRIBE_API")
    }

    /**
     * The token is cached and forwarded only when it differs from AppConstants.currentDeviceToken.
     * Because the listener is bound to this activity, the Task API removes it when the activity
     * stops.
     */
    private fun getFirebaseTokenListener() {
        // Get new FCM registration token
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { newToken ->
            if (newToken != AppConstants.currentDeviceToken) {
                AppConstants.updateCurrentDeviceToken(newToken)
                presenter.pCacheFirebaseToken(newToken)
            }
        }
    }


    private fun processOpenMain() {
        // Clearing first keeps only one pending navigation if initLayout runs again, such as after
        // recreate(); the main screen then opens 2000 ms later.
        delayOpenMain.removeCallbacksAndMessages(null)
        delayOpenMain.postDelayed({ gotoMain() }, 2000)
    }
}
