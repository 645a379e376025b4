/*
 * Shows a single authentication screen at a time (login, register, forgot password, reset password
 * or code verification), picking the layout from the view type carried by data.typeHeader. One
 * view holder binds every screen: each view is looked up by id with a null-safe call, so listeners
 * attach only to the views the current layout contains. User actions are not handled here; they go
 * to the host through onClickAction as an ActionMode plus a list of string arguments. Typed text
 * is mirrored into companion-object strings so a rebind restores it. The resend countdown lives in
 * LoginActivity.countDownTimer so it outlives the holder. Button enablement is recomputed from the
 * error labels and field contents by checkValidateRegisterButton, 500 ms after typing stops.
 */
package app.deli.com.snapble.ui.login.adapter

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomNumberKeyboard
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import cn.iwgang.countdownview.CountdownView

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.github.dhl.linkablelog.Log
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Adapter for a one-item list. callbackManager is passed straight to the Facebook SDK LoginButton
 * when binding. data is the only item, and its typeHeader selects the layout. onClickAction
 * receives every user event. sharePhone, when non-null, overwrites the cached cRegisterCode on
 * each bind.
 */
class ListAuthenticationPartAdapter(
    private val callbackManager: CallbackManager?,
    val data: CoreData, val onClickAction: (ActionMode, List<String>?) -> Unit,
    val sharePhone: String?
) :
    CoreAdapter() {
    /**
     * Events sent to the host. The argument lists built in this file are: LOGIN_API [phone,
     * password]; REGISTER_API seven entries; FORGOT_PWD_API [phone]; RESET_PWD_API [code,
     * password, confirm]; REQUEST_VERIFY_PHONE_OTP [four-character code]; LOGIN_FB [access token].
     * Navigation and keyboard events carry either an empty list or null, so a handler must accept
     * both.
     */
    enum class ActionMode () {
        LOGIN_API,
        FROM_LOGIN_TO_REGISTER,
        /**
         * Sent from the SDK success callback in onBindViewHolder, with the access token string as
         * the only element.
         */
        LOGIN_FB,
        FROM_LOGIN_TO_FORGOT_PWD,
        /**
         * Sent from the register button with seven strings, in the order given where that click is
         * wired in bindData.
         */
        REGISTER_API,
        FROM_REGISTER_TO_LOGIN,
        REGISTER_ERROR,
        FORGOT_PWD_API,
        FROM_FORGOT_TO_LOGIN,
        RESET_PWD_API,
        FROM_RESET_TO_FORGOT,
        QUIT_AUTHENTICATION,
        IS_LOGIN_SCREEN,
        IS_REGISTER_SCREEN,
        IS_FORGOT_PWD_SCREEN,
        IS_RESET_PWD_SCREEN,
        HIDE_KEYBOARD,
        LOGIN_GG,
        RESET_VERIFY_CODE,
        /**
         * Sent once the fourth verification cell is filled; the single argument is the four cells
         * joined in order.
         */
        REQUEST_VERIFY_PHONE_OTP,
        OPEN_TERM_CONDITIONS,
        OPEN_PRIVACY_POLICY,
        SKIP_VERIFICATION_CODE,
        VALIDATE_ERROR,
        CHANGE_REQUEST_FOCUS,
        REQUEST_RESEND_OTP
    }

    /**
     * Every position reports the same type because the list always holds exactly one item, the
     * value of data.typeHeader.
     */
    override fun getItemViewType(position: Int): Int = data.typeHeader.value

    /**
     * Maps the view type to a layout. Any value that matches none of the four checks falls back to
     * the login layout. For example, VERIFY_CODE_SCREEN's value selects view_verification.
     */
    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val layoutId = if (viewType == TypeDetailChat.REGISTER_SCREEN.value) {
            R.layout.view_stub_register
        } else if (viewType == TypeDetailChat.FORGOT_PWD_SCREEN.value) {
            R.layout.view_stub_forgot_pwd
        } else if (viewType == TypeDetailChat.RESET_PWD_SCREEN.value) {
            R.layout.view_stub_reset_pwd
        } else if (viewType == TypeDetailChat.VERIFY_CODE_SCREEN.value) {
            R.layout.view_verification
        } else R.layout.view_stub_login

        // Inflated without attaching to parent, because the list attaches the returned holder's
        // view itself.
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // All five layouts share one holder class. Its bindData tolerates ids that are missing
        // from the inflated layout.
        return ViewHolderAuthentication(view)
    }

    /**
     * Binds the holder first, then adds the adapter-level listeners. Each lookup is null-safe, so
     * only the controls present in this screen's layout get a listener.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ViewHolderAuthentication).bindData(data, onClickAction,sharePhone)

        // The Facebook SDK callback is registered again on every bind. On success the token goes
        // to the host, and then the SDK session is logged out, so the SDK keeps no current login
        // after the hand-off. Cancel does nothing, and errors are only logged.
        holder.itemView.findViewById<LoginButton>(R.id.btn_loginFb)?.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    run {
                        Log.d(
                            "TEST",
                            "ListAuthenticationPartAdapter success"
                        )
                        onClickAction.invoke(
                            ActionMode.LOGIN_FB, mutableListOf(loginResult.accessToken.token)
                        )
                        // Runs after the token string has already been copied into the argument
                        // list, so logging out does not change what the host receives.
                        LoginManager.getInstance().logOut()
                    }
                }

                override fun onCancel() {
                }

                // The exception is serialised with Gson for the log only. The host is not told, so
                // the screen stays as it was.
                override fun onError(exception: FacebookException) {
                    Log.d(
                        "TEST",
                        "ListAuthenticationPartAdapter exception= ${Gson().toJson(exception)}"
                    )
                }
            })

        // A tap on the background of any screen container asks the host to hide the soft keyboard.
        // The same handler is repeated for the four containers.
        holder.itemView.findViewById<ConstraintLayout>(R.id.container_register)?.setOnClickListener{
            onClickAction.invoke(ActionMode.HIDE_KEYBOARD, emptyList())
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.container_login)?.setOnClickListener{
            onClickAction.invoke(ActionMode.HIDE_KEYBOARD, emptyList())
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.container_forgot)?.setOnClickListener{
            onClickAction.invoke(ActionMode.HIDE_KEYBOARD, emptyList())
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.container_reset)?.setOnClickListener{
            onClickAction.invoke(ActionMode.HIDE_KEYBOARD, emptyList())
        }

        //Back event
        holder.itemView.findViewById<CustomTouchableView>(R.id.ibBackLogin)
            ?.setOnClickListener {
                // Back on the login screen leaves the whole authentication flow. The other back
                // buttons below step to the previous screen instead.
                onClickAction.invoke(ActionMode.QUIT_AUTHENTICATION, emptyList())
            }

        // Back from register returns to login. The reset and forgot back buttons return to forgot
        // and login respectively.
        holder.itemView.findViewById<CustomTouchableView>(R.id.ibBackRegister)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_REGISTER_TO_LOGIN, emptyList())
            }

        holder.itemView.findViewById<CustomTouchableView>(R.id.ibBackReset)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_RESET_TO_FORGOT, emptyList())
            }

        holder.itemView.findViewById<CustomTouchableView>(R.id.ibBackForgot)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_FORGOT_TO_LOGIN, emptyList())
            }

        // Two different ids lead to the forgot screen, so whichever of them the layout contains
        // works. Both pass null rather than an empty list.
        holder.itemView.findViewById<AppCompatTextView>(R.id.lb_forgot_pwd)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_LOGIN_TO_FORGOT_PWD, null)
            }

        //Login
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvForgotPass)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_LOGIN_TO_FORGOT_PWD, null)
            }

        //Forgot password
        holder.itemView.findViewById<CustomTouchableView>(R.id.ibBackSendOtp)
            ?.setOnClickListener {
                // The back button with this id sends the same mode as the forgot-password links,
                // so the host goes to the forgot-password screen.
                onClickAction.invoke(ActionMode.FROM_LOGIN_TO_FORGOT_PWD, null)
            }

        //Register
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvSignIn)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_REGISTER_TO_LOGIN, null)
            }

        // The register row on the login screen opens registration, again with null arguments.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_register)
            ?.setOnClickListener {
                onClickAction.invoke(ActionMode.FROM_LOGIN_TO_REGISTER, null)
            }
    }

    /**
     * Always exactly one item, whose screen is decided by data.
     */
    override fun getItemCount(): Int = 1

    /**
     * Holds all per-screen binding logic. Its instance state is the isBlock flag and two Handlers;
     * the typed-text caches and the last verify code live in the companion object.
     */
    class ViewHolderAuthentication(itemView: View) : CoreViewHolder(itemView) {
        /**
         * Set when the login, register or reset button sends a request. While it is true, further
         * clicks on those buttons send nothing. It is cleared by stopAllBlocking, which runs when
         * the TIME_DELAY timer fires, when processReleaseBlocking is called, or at once when a
         * login or reset field check finds an empty field.
         */
        private var isBlock: Boolean = false
        /**
         * Debounce handler used by every field watcher. Each keystroke removes all callbacks and
         * messages on it before posting, so only the most recently posted check runs, whichever
         * field posted it. The no-argument constructor binds it to the Looper of the thread that
         * creates the holder.
         */
        val delayChecking = Handler()
        /**
         * Kept separate from delayChecking so that the debounce removals never cancel the pending
         * unblock.
         */
        private val delayShimmer = Handler()
        /**
         * Milliseconds after the last click on a guarded button before isBlock is forced back to
         * false.
         */
        private val TIME_DELAY = 5000L

        /**
         * Ties one edit text to one companion cache by type code (0 login phone through 10
         * register code). It first writes the cached value into the field, then adds a watcher
         * that copies every later change back. Codes outside 0..10 restore and store nothing, and
         * a null edt makes the call a no-op.
         */
        private fun cacheCurrentPressing(
            edt: EditText?, type: Int
        ) {
            when (type) {
                0 -> edt?.setText(cLoginPhone)
                1 -> edt?.setText(cLoginPass)
                2 -> edt?.setText(cRegisterName)
                3 -> edt?.setText(cRegisterPass)
                4 -> edt?.setText(cRegisterConfirmPass)
                5 -> edt?.setText(cRegisterPhone)
                6 -> edt?.setText(cForgotPhone)
                7 -> edt?.setText(cResetCode)
                8 -> edt?.setText(cResetPass)
                9 -> edt?.setText(cResetConfirmPass)
                10 -> edt?.setText(cRegisterCode)
            }
            edt?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                // Stores the whole current text rather than the changed span. A null sequence
                // leaves the cache at its previous value.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        when (type) {
                            0 -> cLoginPhone = s.toString()
                            1 -> cLoginPass = s.toString()
                            2 -> cRegisterName = s.toString()
                            3 -> cRegisterPass = s.toString()
                            4 -> cRegisterConfirmPass = s.toString()
                            5 -> cRegisterPhone = s.toString()
                            6 -> cForgotPhone = s.toString()
                            7 -> cResetCode = s.toString()
                            8 -> cResetPass = s.toString()
                            9 -> cResetConfirmPass = s.toString()
                            10 -> cRegisterCode = s.toString()
                        }
                    }
                }
            })
        }

        /**
         * These fields are shared by every holder instance and outlive any one of them, so text
         * typed before a rebind or a screen switch reappears on the next bind until
         * resetCachedFields clears it.
         */
        companion object {
            var cLoginPhone = ""
            var cLoginPass = ""
            var cRegisterName = ""
            var cRegisterPass = ""
            var cRegisterConfirmPass = ""
            var cRegisterPhone = ""
            var cForgotPhone = ""
            var cResetCode = ""
            var cResetPass = ""
            var cResetConfirmPass = ""
            var cRegisterCode = ""
            /**
             * The last four-character code sent for verification. initViewVerifyCode adds it to
             * LoginActivity.listErrorCode when the next bind reports data.hasError.
             * resetCachedFields does not clear it.
             */
            private var cLastVerifyCode = ""

            /**
             * Empties all eleven text caches and stops the shared resend timer.
             */
            fun resetCachedFields() {
                cLoginPhone = ""
                cLoginPass = ""
                cRegisterName =  ""
                cRegisterPass = ""
                cRegisterConfirmPass = ""
                cRegisterPhone = ""
                cForgotPhone = ""
                cResetCode =  ""
                cResetPass = ""
                cResetConfirmPass = ""
                cRegisterCode = ""
                resetTimer()
            }

            /**
             * Cancels the timer and also nulls it; initTimerResendCode only creates a new
             * countdown when the field is null.
             */
            fun resetTimer() {
                LoginActivity.countDownTimer?.cancel()
                LoginActivity.countDownTimer = null
            }
        }

        /**
         * Pages loaded into the two WebViews in bindData, together with AppApiHelper's base
         * headers.
         */
        private val urlTerm = "https://legal.example/term_condition.html"
        private val urlPrivacy = "https://legal.example/policy.html"
        fun stopAllBlocking() {
            isBlock = false
        }

        /**
         * Public way to clear isBlock from outside the holder; it logs, then does the same as
         * stopAllBlocking.
         */
        fun processReleaseBlocking() {
            Log.d("TEST", "processReleaseBlocking 0")
            stopAllBlocking()
        }

        /**
         * Runs on every bind, in this order: reset the resend label's countdown, set up the
         * password-eye icons, restore the cached texts, fill the HTML labels and WebViews, wire
         * the watchers and buttons, compute the initial button states, and finally set up the
         * verification-code view.
         */
        fun bindData(
            data: CoreData,
            onClickAction: (ActionMode, List<String>?) -> Unit,
            sharePhone: String?
        ) {
            Log.d("ListAuthenticationPartAdapter", "bindData")
            // Restarts the 60-second countdown on lbResendCode each time the holder is bound.
            inActiveResendVerifyCode()

            // Alias for itemView that the lambdas and helper calls below capture.
            val that = itemView

            // Re-evaluates the button states shortly after the text stops changing
            fun recheckWatcher(): TextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Restarting the delay on each keystroke means the check runs 500 ms after the
                    // last change. For example, keys at 0, 200 and 400 ms give a single check at
                    // about 900 ms.
                    delayChecking.removeCallbacksAndMessages(null)
                    delayChecking.postDelayed({
                        checkValidateRegisterButton(that)
                    }, 500L)
                }
            }

            // Each of the five password fields follows the same pattern. The end icon starts
            // hidden, and its click listener is set regardless; on click it toggles masking of the
            // paired edit text and swaps the icon drawable.
            that.findViewById<TextInputLayout>(R.id.til_edt_password_login)
                ?.setEndIconVisible(false)
            that.findViewById<TextInputLayout>(R.id.til_edt_password_login)
                ?.setEndIconOnClickListener {
                    this.togglePassword(
                        that.context,
                        that.findViewById<TextInputLayout>(R.id.til_edt_password_login),
                        that.findViewById<TextInputEditText>(R.id.edt_password_login)
                    )
                }

            that.findViewById<TextInputLayout>(R.id.til_edt_password)
                ?.setEndIconVisible(false)
            that.findViewById<TextInputLayout>(R.id.til_edt_password)
                ?.setEndIconOnClickListener {
                    this.togglePassword(
                        that.context,
                        that.findViewById<TextInputLayout>(R.id.til_edt_password),
                        that.findViewById<TextInputEditText>(R.id.edt_password)
                    )
                }

            that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password)
                ?.setEndIconVisible(false)
            that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password)
                ?.setEndIconOnClickListener {
                    this.togglePassword(
                        that.context,
                        that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password),
                        that.findViewById<TextInputEditText>(R.id.edt_confirm_password)
                    )
                }

            that.findViewById<TextInputLayout>(R.id.til_edt_password_reset_pwd)
                ?.setEndIconVisible(false)
            that.findViewById<TextInputLayout>(R.id.til_edt_password_reset_pwd)
                ?.setEndIconOnClickListener {
                    this.togglePassword(
                        that.context,
                        that.findViewById<TextInputLayout>(R.id.til_edt_password_reset_pwd),
                        that.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)
                    )
                }

            that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password_reset_pwd)
                ?.setEndIconVisible(false)
            that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password_reset_pwd)
                ?.setEndIconOnClickListener {
                    this.togglePassword(
                        that.context,
                        that.findViewById<TextInputLayout>(R.id.til_edt_confirm_password_reset_pwd),
                        that.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)
                    )
                }


            // A null sharePhone leaves whatever register code is already cached.
            if(sharePhone != null) {
                cRegisterCode = sharePhone
            }
            // Restores codes 0 to 9 into the login, register, forgot and reset fields. Each call
            // also adds that field's cache-writing watcher.
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_phone_login), 0)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_password_login), 1)

            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_name), 2)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_password), 3)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_confirm_password), 4)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_phone), 5)

            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd), 6)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_code_reset_pwd), 7)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd), 8)
            cacheCurrentPressing(that.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd), 9)


            // The sign-up prompt is stored as an HTML string resource and rendered with legacy
            // HTML parsing.
            val lbNewRegister =
                itemView.findViewById<RegularTextView>(R.id.lb_new_register)

            lbNewRegister?.text = HtmlCompat.fromHtml(
                itemView.resources.getString(R.string.lb_login_signup),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Terms page. JavaScript is on, and wide viewport with overview mode makes the page
            // fit the view's width. Pinch zoom works but no on-screen zoom buttons appear. A plain
            // WebViewClient keeps link navigation inside this WebView.
            itemView.findViewById<WebView>(R.id.wv_content)?.apply {
                this.settings?.apply {
                    this.javaScriptEnabled = true
                    this.useWideViewPort = true
                    this.setSupportZoom(true)
                    this.builtInZoomControls = true
                    this.displayZoomControls = false
                    this.loadWithOverviewMode = true
                }
                this.webViewClient = WebViewClient()
                this.loadUrl(urlTerm, AppApiHelper.getBaseHeader())
            }

            // Privacy page, with the same settings as the terms view.
            itemView.findViewById<WebView>(R.id.wv_content2)?.apply {
                this.settings?.apply {
                    this.loadWithOverviewMode = true;
                    this.setSupportZoom(true);
                    this.useWideViewPort = true
                    this.javaScriptEnabled = true;
                    this.setDisplayZoomControls(false);
                    this.builtInZoomControls = true;
                }
                this.webViewClient = WebViewClient()
                this.loadUrl(urlPrivacy, AppApiHelper.getBaseHeader())
            }





            // Either close button hides both the terms and the privacy panels, so whichever one is
            // open disappears.
            itemView.findViewById<ImageButton>(R.id.close_back_menu_top_register)?.setOnClickListener {
                itemView.findViewById<View>(R.id.ll_term_condition)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.ll_term_condition2)?.visibility = View.GONE
            }

            itemView.findViewById<ImageButton>(R.id.close_back_menu_top_register2)?.setOnClickListener {
                itemView.findViewById<View>(R.id.ll_term_condition)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.ll_term_condition2)?.visibility = View.GONE
            }

            // From API 24 the two-argument Html.fromHtml receives HtmlCompat's legacy flag; older
            // releases use the one-argument form. The same split is repeated for the next two
            // labels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_agree_term_condition),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_agree_term_condition))
            }



            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition2)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_agree_term_condition2),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition2)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_agree_term_condition2))
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                itemView.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_text_resend_otp_title),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }else{
                itemView.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text = Html.fromHtml(
                    itemView.resources?.getString(R.string.lb_text_resend_otp_title))
            }

            // These labels only ask the host to open the documents; the panels above are hidden by
            // the close buttons.
            itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition)?.setOnClickListener {
                onClickAction.invoke(
                    ActionMode.OPEN_TERM_CONDITIONS, emptyList()
                )
            }

            itemView.findViewById<AppCompatTextView>(R.id.lb_term_condition2)?.setOnClickListener {
                onClickAction.invoke(
                    ActionMode.OPEN_PRIVACY_POLICY, emptyList()
                )
            }
            //Forgot password
            itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.addTextChangedListener(
                recheckWatcher())

            // Sends the forgot-password phone as a one-element list. Unlike the login, register
            // and reset buttons, this click is not gated by isBlock.
            itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerForgot)?.setOnClickListener {
                onClickAction.invoke(
                    ActionMode.FORGOT_PWD_API, mutableListOf(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString()
                    )
                )
            }

            //Reset password
            itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.addTextChangedListener(recheckWatcher())
            itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.addTextChangedListener(recheckWatcher())
            // Guarded send of [code, password, confirm]. When validCallResetPasswordApi reports an
            // empty field, the block is lifted at once. The 5-second release is restarted on every
            // click, blocked or not. For example, a full form clicked at 0 s stays blocked until 5
            // s, and a second click at 3 s sends nothing but moves the release to 8 s.
            itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerReset)?.setOnClickListener {
                if (!isBlock) {
                    isBlock = true
                    onClickAction.invoke(
                        ActionMode.RESET_PWD_API, mutableListOf(
                            itemView.findViewById<TextInputEditText>(R.id.edt_code_reset_pwd)?.text.toString(),
                            itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString(),
                            itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString()
                        )
                    )
                    if (validCallResetPasswordApi(that)) {
                        stopAllBlocking()
                    }
                }
                delayShimmer.removeCallbacksAndMessages(null)
                delayShimmer.postDelayed({
                    stopAllBlocking()
                }, TIME_DELAY)
            }

            //Login
            itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.addTextChangedListener(recheckWatcher())
            itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.addTextChangedListener(recheckWatcher())

            // Same guard as reset, with [phone, password]. An empty login field lifts the block
            // immediately.
            itemView.findViewById<CustomButtonExplore>(R.id.btnLogin)?.setOnClickListener {
                if (!isBlock) {
                        isBlock = true
                        onClickAction.invoke(
                            ActionMode.LOGIN_API, mutableListOf(
                                itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.text.toString(),
                                itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.text.toString()
                            )
                        )
                        if (validCallLoginApi(that)) {
                            stopAllBlocking()
                        }
                }
                delayShimmer.removeCallbacksAndMessages(null)
                delayShimmer.postDelayed({
                    stopAllBlocking()
                }, TIME_DELAY)
            }

                // Asks the Facebook SDK for the email read permission when this button runs the
                // login.
                itemView.findViewById<LoginButton>(R.id.btn_loginFb)?.apply {
                    setReadPermissions("email")
                }

                // The custom icon forwards its tap to the SDK LoginButton, so the result arrives
                // through the callback registered in onBindViewHolder.
                itemView.findViewById<CustomIconChat>(R.id.icFacebook)
                    ?.setOnClickListener {
                        that.findViewById<LoginButton>(R.id.btn_loginFb)?.performClick()
                    }

                itemView.findViewById<CustomIconChat>(R.id.icGoogle)
                    ?.setOnClickListener {
                        onClickAction.invoke(ActionMode.LOGIN_GG, emptyList())
                    }

                //Register
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)?.apply {
                    setText(that.resources.getString(R.string.lb_text_register))
                }
                // Sets the initial enabled state of all four screens' buttons from the restored
                // labels and texts, before any watcher fires.
                checkValidateRegisterButton(that)

                // Every check change goes to the "cb_term_condition" branch of
                // checkValidateRegisterError, which re-runs checkValidateRegisterButton.
                itemView.findViewById<CheckBox>(R.id.cb_term_condition)
                    ?.setOnCheckedChangeListener { _, _ ->
                        checkValidateRegisterError(data.apply { validateError = "cb_term_condition" }, that)
                    }

                // Validates the register phone 500 ms after typing stops. Length 9 or 10 clears
                // lbError1, length 0 shows the missing-phone message, and any other length shows
                // the invalid-number message. For example, 0912 (4 characters) shows invalid, and
                // a 10-character entry clears it. The length counts all characters, not only
                // digits.
                itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            s?.let {
                                delayChecking.removeCallbacksAndMessages(null)
                                delayChecking.postDelayed({
                                    if (s.length == 10 || s.length == 9) {
                                        itemView.findViewById<AppCompatTextView>(R.id.lbError1)
                                            ?.text = ""
                                    } else if (s.length == 0) {
                                        itemView.findViewById<AppCompatTextView>(R.id.lbError1)
                                            ?.text =
                                            itemView.resources?.getString(R.string.lb_missing_phone)
                                    } else {
                                        itemView.findViewById<AppCompatTextView>(R.id.lbError1)
                                            ?.text =
                                            itemView.resources?.getString(R.string.lb_invalid_phone_number_register)
                                    }
                                    // Button states are recomputed after the label changes,
                                    // because checkValidateRegisterButton reads the label text.
                                    checkValidateRegisterButton(that)
                                }, 500L)
                            }
                        }

                    })

                // The other register fields only trigger the debounced button recheck; their error
                // labels are not touched here.
                itemView.findViewById<TextInputEditText>(R.id.edt_name)?.addTextChangedListener(recheckWatcher())
                itemView.findViewById<TextInputEditText>(R.id.edt_password)?.addTextChangedListener(recheckWatcher())
                itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.addTextChangedListener(recheckWatcher())


                // Guarded send of seven strings: phone, password, confirm, name, a fixed literal,
                // invitation code, and the checkbox state as true or false. No field check lifts
                // the block early here, so only the 5-second timer or processReleaseBlocking
                // releases it.
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)?.setOnClickListener {
                        if(!isBlock) {
                            isBlock = true
                            onClickAction.invoke(
                                ActionMode.REGISTER_API, mutableListOf(
                                    itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString(),
                                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString(),
                                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.text.toString(),
                                    itemView.findViewById<TextInputEditText>(R.id.edt_name)?.text.toString(),
                                    "1.0.27",
                                    itemView.findViewById<TextInputEditText>(R.id.edt_invitation_code)?.text.toString(),
                                    itemView.findViewById<CheckBox>(R.id.cb_term_condition)?.isChecked.toString()
                                )
                            )
                        }
                        delayShimmer.removeCallbacksAndMessages(null)
                        delayShimmer.postDelayed({
                            stopAllBlocking()
                        }, TIME_DELAY)

                    }

            // Disables the label and restarts its 60-second countdown before asking the host to
            // resend the code.
            itemView.findViewById<AppCompatTextView>(R.id.lbResendCode)?.setOnClickListener {
                inActiveResendVerifyCode()
                onClickAction.invoke(ActionMode.RESET_VERIFY_CODE, mutableListOf())
            }

            // Done last so that the verification screen's error and timer state reflect data after
            // the other views are wired.
            initViewVerifyCode(data,that,onClickAction)
        }

        /**
         * Despite its name, this sets the enabled look and clickability of all four screens'
         * buttons. Register is disabled if any of lbError1 to lbError4 has text or the checkbox is
         * not checked (an absent checkbox counts as unchecked). Login also needs non-blank phone
         * and password. Forgot needs an empty error label and a non-blank phone. Reset needs empty
         * labels and non-blank password and confirm, but does not check the code. Whitespace-only
         * input counts as blank.
         */
        internal fun checkValidateRegisterButton(that: View) {
            //Register
            if (!(itemView.findViewById<AppCompatTextView>(R.id.lbError1)?.text.toString()
                    .isEmpty()) ||
                !(itemView.findViewById<AppCompatTextView>(R.id.lbError2)?.text.toString()
                    .isEmpty()) ||
                !(itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text.toString()
                    .isEmpty()) ||
                !(itemView.findViewById<AppCompatTextView>(R.id.lbError4)?.text.toString()
                    .isEmpty()) ||
                itemView.findViewById<CheckBox>(R.id.cb_term_condition)?.isChecked != true
            ) {
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)
                    ?.changeStateButton(
                        StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId
                    )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)?.clickableState(
                    false
                )

            } else {
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)
                    ?.changeStateButton(
                        StateButtonExplore.ROUND_CORNER_CIRCLE.stateId
                    )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerRegister)?.clickableState(
                    true
                )

            }
            //Login
            if (!(itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text.toString()
                    .isEmpty()) ||
                !(itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin2)?.text.toString()
                    .isEmpty()) ||
                itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.text.toString()
                    .isBlank() ||
                itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.text.toString()
                    .isBlank()
            ) {
                itemView.findViewById<CustomButtonExplore>(R.id.btnLogin)?.changeStateButton(
                    StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId
                )
                itemView.findViewById<CustomButtonExplore>(R.id.btnLogin)?.clickableState(
                    false
                )

            } else {
                itemView.findViewById<CustomButtonExplore>(R.id.btnLogin)?.changeStateButton(
                    StateButtonExplore.ROUND_CORNER_CIRCLE.stateId
                )
                itemView.findViewById<CustomButtonExplore>(R.id.btnLogin)?.clickableState(true)
            }

            //Forgot
            if (!(itemView.findViewById<AppCompatTextView>(R.id.lbErrorForgotPwd1)?.text.toString()
                    .isEmpty()) ||
                itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString()
                    .isBlank()
            ) {

                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerForgot)
                    ?.changeStateButton(
                        StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId
                    )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerForgot)
                    ?.clickableState(
                        false
                    )

            } else {

                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerForgot)
                    ?.changeStateButton(
                        StateButtonExplore.ROUND_CORNER_CIRCLE.stateId
                    )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerForgot)
                    ?.clickableState(
                        true
                    )
            }



            //Reset
            if (!(itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text.toString()
                    .isEmpty()) ||
                !(itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text.toString()
                    .isEmpty()) ||
                itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString()
                    .isBlank() ||
                itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString()
                    .isBlank()
            ) {
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerReset)?.changeStateButton(
                    StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId
                )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerReset)?.clickableState(
                    false
                )

            } else {
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerReset)?.changeStateButton(
                    StateButtonExplore.ROUND_CORNER_CIRCLE.stateId
                )
                itemView.findViewById<CustomButtonExplore>(R.id.btnShimmerReset)?.clickableState(
                    true
                )
            }
        }

        /**
         * Joins the four digit cells in order, for example 1, 2, 3, 4 gives 1234. The lookups are
         * not null-safe, so all four cells must exist; the only caller is the keypad handler on
         * the verification layout.
         */
        private fun getVerifyCode(that: View): String {
            return "${that.findViewById<AppCompatTextView>(R.id.edt1).text}" +
                    "${that.findViewById<AppCompatTextView>(R.id.edt2).text}" +
                    "${that.findViewById<AppCompatTextView>(R.id.edt3).text}" +
                    "${that.findViewById<AppCompatTextView>(R.id.edt4).text}"
        }

        /**
         * Clears data.hasError on the shared CoreData object, hides the error label, and cancels
         * and nulls the shared resend timer, so the next initTimerResendCode starts a fresh
         * 60-second count.
         */
        private fun resetStateHasErrorVerifyCode(data: CoreData, that: View) {
            data.hasError = false
            that.findViewById<AppCompatTextView>(R.id.lbErrorVerifyCode)?.toInvisible()
            LoginActivity.countDownTimer?.cancel()
            LoginActivity.countDownTimer = null
        }


        /**
         * Starts the shared 60-second countdown, ticking every second, only if none is running, so
         * a rebind during a count does not restart it. Each tick makes tvResendOtp unclickable and
         * shows the label followed by whole seconds left; for example, 59400 ms left shows 59s.
         * onFinish nulls the field, makes the text clickable and restores the original title and
         * colour. The timer captures that view, which it updates until it ends.
         */
        private fun initTimerResendCode(that: View) {
            if (LoginActivity.countDownTimer == null) {
                LoginActivity.countDownTimer =
                    object : CountDownTimer(60000, 1000) {
                        override fun onFinish() {
                            Log.d("ListAuthenticationPartAdapter", "initTimerResendCode onFinish")
                            LoginActivity.countDownTimer = null
                            that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.isClickable = true
                            that.context?.let {
                                that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setTextColor(
                                    ContextCompat.getColor(it, R.color.cl50)
                                )
                            }

                            that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text =
                                HtmlCompat.fromHtml(
                                    that.resources.getString(R.string.lb_text_resend_otp_title),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            Log.d(
                                "ListAuthenticationPartAdapter",
                                "initTimerResendCode onTick"
                            )
                            that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.isClickable =
                                false
                            that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text =
                                "${that.resources?.getString(R.string.lb_text_resend_code_in)} ${(millisUntilFinished / 1000)}s"
                            that.context?.let {
                                that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.cl51
                                    )
                                )
                            }
                        }
                    }.start()
            }
        }

        /**
         * Sets up the verification screen from data. With hasError set, it records the last
         * submitted code and shows the error. Otherwise it resets the error state, which also
         * cancels the shared timer. The timer is then started only on the verification screen. A
         * bind without error therefore restarts the countdown at 60 s, while a bind with error
         * keeps the running one.
         */
        private fun initViewVerifyCode(data: CoreData, that: View, onClickAction: (ActionMode, List<String>?) -> Unit) {
            if (data.hasError) {
                // Records the last submitted code as a failed attempt and shows the error
                // label.
                LoginActivity.listErrorCode.add(cLastVerifyCode)
                that.findViewById<AppCompatTextView>(R.id.lbErrorVerifyCode)?.toVisible()
            } else {
                resetStateHasErrorVerifyCode(data, that)
            }

            if (data.typeHeader == TypeDetailChat.VERIFY_CODE_SCREEN) {
                initTimerResendCode(that)
            }


            // The skip label is hidden on every bind; its click listener below still sends
            // SKIP_VERIFICATION_CODE.
            that.findViewById<AppCompatTextView>(R.id.lbSkip)?.toGone()
            // The description resource contains the placeholder xxx, which is replaced by the
            // phone number held in LoginActivity.phone.
            that.findViewById<AppCompatTextView>(R.id.lbDesc)?.text =
                that.resources?.getString(R.string.lb_text_verify_otp_title)
                    ?.replace("xxx", LoginActivity.phone)

            // Each key fills the first blank cell from left to right. The fourth key submits: taps
            // 5, 0, 7, 3 send 5073, then clear the error state and blank all cells, ready for the
            // next attempt. A cell holding only whitespace counts as empty.
            that.findViewById<CustomNumberKeyboard>(R.id.csNumberKeyboard)?.onNumberClick {
                if (that.findViewById<AppCompatTextView>(R.id.edt1).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt1).text = "$it"
                } else if (that.findViewById<AppCompatTextView>(R.id.edt2).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt2).text = "$it"
                } else if (that.findViewById<AppCompatTextView>(R.id.edt3).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt3).text = "$it"
                } else if (that.findViewById<AppCompatTextView>(R.id.edt4).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt4).text = "$it"
                    // Saved before sending, so that a later bind reporting hasError can add this
                    // exact code to LoginActivity.listErrorCode.
                    cLastVerifyCode = getVerifyCode(that)
                    onClickAction.invoke(
                        ActionMode.REQUEST_VERIFY_PHONE_OTP, mutableListOf(
                            getVerifyCode(that)
                        )
                    )
                    resetStateHasErrorVerifyCode(data, that)

                    that.findViewById<AppCompatTextView>(R.id.edt1).text = ""
                    that.findViewById<AppCompatTextView>(R.id.edt2).text = ""
                    that.findViewById<AppCompatTextView>(R.id.edt3).text = ""
                    that.findViewById<AppCompatTextView>(R.id.edt4).text = ""
                }
            }
            // Backspace clears the rightmost filled cell. Only clearing the fourth cell also
            // resets the error state and the shared timer.
            that.findViewById<CustomNumberKeyboard>(R.id.csNumberKeyboard)?.onBackSpaceClick {
                if (!that.findViewById<AppCompatTextView>(R.id.edt4).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt4).text = ""
                    resetStateHasErrorVerifyCode(data, that)
                } else if (!that.findViewById<AppCompatTextView>(R.id.edt3).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt3).text = ""
                } else if (!that.findViewById<AppCompatTextView>(R.id.edt2).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt2).text = ""
                } else if (!that.findViewById<AppCompatTextView>(R.id.edt1).text.isNullOrBlank()) {
                    that.findViewById<AppCompatTextView>(R.id.edt1).text = ""
                }
            }

            that.findViewById<AppCompatTextView>(R.id.lbSkip)?.setOnClickListener {
                onClickAction.invoke(ActionMode.SKIP_VERIFICATION_CODE, emptyList())
            }

            // Tapping the resend text cancels the running countdown and clears the error state
            // before asking the host for a new code.
            that.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setOnClickListener {
                resetStateHasErrorVerifyCode(data, that)
                onClickAction.invoke(ActionMode.RESET_VERIFY_CODE, emptyList())
            }

        }

        /**
         * Returns true when at least one of phone, password, name and confirm is empty, and false
         * only when all four have text.
         */
        private fun validCallRegisterApi(that: View) =
            !(itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString().isNotEmpty() &&
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString()
                        .isNotEmpty() &&
                    itemView.findViewById<TextInputEditText>(R.id.edt_name)?.text.toString()
                        .isNotEmpty() &&
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.text.toString()
                        .isNotEmpty())

        /**
         * True when any of the reset code, new password or confirm field is empty. The reset click
         * uses this to lift isBlock at once.
         */
        internal fun validCallResetPasswordApi(that: View) =
            !(itemView.findViewById<TextInputEditText>(R.id.edt_code_reset_pwd)?.text.toString()
                .isNotEmpty() &&
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString()
                        .isNotEmpty() &&
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString()
                        .isNotEmpty())

        /**
         * True when the login phone or password is empty; for example, a filled phone with an
         * empty password gives true.
         */
        private fun validCallLoginApi(that: View) =
                !(itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.text.toString().isNotEmpty() &&
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.text.toString().isNotEmpty())

        /**
         * True only when the forgot-password phone field is empty.
         */
        private fun validCallForgotApi(that: View) =
            itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString().isEmpty()

        /**
         * Acts on the string in data.validateError, testing branches top to bottom so the first
         * match wins. A plain localized message is shown in the matching labels. A message joined
         * to a field key with an underscore is shown only for that field. A bare field key clears
         * that field's labels and moves focus to the next field. In every case the caret is moved
         * to the end of the affected field.
         */
        private fun checkValidateRegisterError(data: CoreData, that: View) {
            when {
                // A phone error is written into all three phone labels (register, forgot and
                // login) at once. setSelection(length) puts the caret after the last character,
                // for example position 4 for the text 0912.
                data.validateError == that.resources?.getString(R.string.lb_missing_phone)
                        || data.validateError == that.resources?.getString(R.string.lb_invalid_phone_number_register) -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError1)?.text = data.validateError
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorForgotPwd1)?.text = data.validateError
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text = data.validateError
                    itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString().length
                    )

                    itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.text.toString().length
                    )

                    itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString().length
                    )
                }

                // The bare keys form a focus chain: phone to name, name to password, password to
                // confirm, and confirm to invitation code on register; login phone to login
                // password; reset password to reset confirm.
                data.validateError == "til_edt_phone" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError1)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_name)?.requestFocus()
                }

                data.validateError == "til_edt_phone_forgot_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorForgotPwd1)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString().length
                    )

                }

                data.validateError == "til_edt_phone_login" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_phone_login)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.requestFocus()

                }

                // Name errors go only to lbError2, the register name label.
                data.validateError == that.resources?.getString(R.string.lb_missing_display_name) ||
                        data.validateError == that.resources?.getString(R.string.lb_invalid_name_register) -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError2)?.text = data.validateError
                    itemView.findViewById<TextInputEditText>(R.id.edt_name)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_name)?.text.toString().length
                    )
                }

                data.validateError == "til_edt_name" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError2)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_name)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_name)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.requestFocus()

                }

                // The field key is appended after an underscore, so a value made of the
                // missing-password text followed by _til_edt_password matches here and shows the
                // plain message in lbError3.
                data.validateError == that.resources?.getString(R.string.lb_missing_password) + "_til_edt_password" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text =
                        that.resources?.getString(R.string.lb_missing_password)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString().length
                    )
                }

                data.validateError == that.resources?.getString(R.string.lb_invalid_password_register) + "_til_edt_password" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text =
                        that.resources?.getString(R.string.lb_invalid_password_register)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString().length
                    )
                }

                data.validateError == that.resources?.getString(R.string.lb_invalid_password_equal_register) + "_til_edt_password" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text =
                        that.resources?.getString(R.string.lb_invalid_password_equal_register)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString().length
                    )
                }

                // Clears both password labels, since a confirm mismatch message in lbError4
                // depends on the password as well.
                data.validateError == "til_edt_password" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text = ""
                    itemView.findViewById<AppCompatTextView>(R.id.lbError4)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.requestFocus()

                }

                // These messages without a suffix fan out to four labels across register, login
                // and reset. The suffixed forms above and below are tested first or separately, so
                // they never reach this branch.
                data.validateError == that.resources?.getString(R.string.lb_invalid_password_equal_register)
                        || data.validateError == that.resources?.getString(R.string.lb_missing_confirm_password)
                        || data.validateError == that.resources?.getString(R.string.lb_invalid_password_register) -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError4)?.text = data.validateError
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin2)?.text = data.validateError
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text = data.validateError
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text = data.validateError
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.text.toString().length
                    )

                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString().length
                    )

                }

                data.validateError == "til_edt_confirm_password" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbError4)?.text = ""
                    itemView.findViewById<AppCompatTextView>(R.id.lbError3)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_invitation_code)?.requestFocus()

                }

                // Clears both reset labels, the same way as the register password key.
                data.validateError == "til_edt_confirm_password_reset_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text = ""
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString().length
                    )
                 }

                data.validateError == "til_edt_password_login" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorLogin2)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_login)?.text.toString().length
                    )

                }

                // The checkbox produces no label, so the only effect is a fresh button evaluation.
                data.validateError == "cb_term_condition" -> {
                    checkValidateRegisterButton(that)
                }
                // The reset-screen variants of the password messages use the
                // _til_edt_password_reset_pwd suffix and write only into lbErrorReset1.
                data.validateError == that.resources?.getString(R.string.lb_missing_password) + "_til_edt_password_reset_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text =
                        that.resources?.getString(R.string.lb_missing_password)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString().length
                    )
                }

                data.validateError == that.resources?.getString(R.string.lb_invalid_password_register) + "_til_edt_password_reset_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text =
                        that.resources?.getString(R.string.lb_invalid_password_register)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString().length
                    )
                }

                data.validateError == that.resources?.getString(R.string.lb_invalid_password_equal_register) + "_til_edt_password_reset_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text =
                        that.resources?.getString(R.string.lb_invalid_password_equal_register)
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString().length
                    )
                }

                data.validateError == "til_edt_password_reset_pwd" -> {
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text = ""
                    itemView.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text = ""
                    itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.setSelection(
                        itemView.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString().length
                    )
                    itemView.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.requestFocus()

                }
            }
        }

        /**
         * Runs when the lbResendCode countdown ends. It hides the countdown, re-enables the label
         * with the send-again text and the rounded background, and sets a padding of 20 pixels on
         * each side (setPadding takes pixels, not dp).
         */
        private fun activeResendVerifyCode() {
            itemView.findViewById<CountdownView>(R.id.cvSendAgain)?.toGone()
            itemView.findViewById<AppCompatTextView>(R.id.lbResendCode)?.apply {
                isEnabled = true
                text = resources.getString(R.string.lb_send_again_code)
                setBackgroundResource(R.drawable.bg_round_corner_edit)
                setPadding(20, 20, 20, 20)
                context?.let {
                    setTextColor(ContextCompat.getColor(it, R.color.cl1))
                }
            }
        }

        /**
         * Disables the resend label and shows a 60000 ms countdown whose end calls
         * activeResendVerifyCode. This countdown is separate from LoginActivity.countDownTimer,
         * which drives tvResendOtp. Each call restarts this countdown from 60 s.
         */
        private fun inActiveResendVerifyCode() {
            itemView.findViewById<AppCompatTextView>(R.id.lbResendCode)?.apply {
                isEnabled = false
                text = resources.getString(R.string.lb_send_again_code_retry)
                setBackgroundResource(android.R.color.transparent)
                setPadding(20, 20, 20, 20)
                context?.let {
                    setTextColor(ContextCompat.getColor(it, R.color.cl1))
                }
            }

            itemView.findViewById<CountdownView>(R.id.cvSendAgain)?.apply {
                toVisible()
                start(60000)
                setOnCountdownEndListener { // Timer Finished
                    activeResendVerifyCode()
                }
            }
        }

        /**
         * Compares against the shared PasswordTransformationMethod instance. A masked field
         * becomes readable and gets the selected icon; any other state, including a null field,
         * leads to masking and the unselected icon. The layout's icon is still updated when edt is
         * null.
         */
        private fun togglePassword(
            context: Context,
            layout: TextInputLayout?,
            edt: TextInputEditText?
        ) {
            if (edt?.transformationMethod == PasswordTransformationMethod.getInstance()) {
                edt?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                layout?.endIconDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_pass_selected)

            } else {
                edt?.transformationMethod = PasswordTransformationMethod.getInstance()
                layout?.endIconDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_pass_unselect)
            }
        }
    }
}
