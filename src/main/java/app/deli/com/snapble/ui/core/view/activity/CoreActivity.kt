/*
 * Base activity that runs a fixed onCreate sequence (window setup, theme, dependency injection,
 * layout, launch extras, presenter, data, layout hooks), then gives subclasses shared dialogs,
 * delayed-action helpers, API error handling and fragment helpers. Each dialog method here builds
 * its dialog through generateCustomizeDialog, which dismisses whatever the shared dialog field
 * holds before storing the new one, so only the latest dialog is tracked, and onPause dismisses
 * it. Four main-looper handlers back the delay helpers; the debounced helpers clear their handler
 * before posting, so only the newest callback survives, and onDestroy clears them.
 * showErrorRequest turns an error code into a string resource and shows it, except for the retry
 * and silent codes. The file also rebuilds the local avatar and cover lists from their download
 * folders and checks upload size limits.
 */
package app.deli.com.snapble.ui.core.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.share_outside.adapter.ListGeneralShareOutsideAdapter
import app.deli.com.snapble.ui.main.share_outside.data.ListGeneralDataShareOutside
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.RegularEditText
import app.deli.com.snapble.util.isVideoPath
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListLocalAvatarPhotos
import app.deli.com.snapble.util.variables.updateDefaultListLocalCoverPhotos

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.transformationlayout.TransformationLayout
import com.yinglan.keyboard.HideUtil

import dagger.android.AndroidInjection

import io.reactivex.Observable

import java.io.File

/**
 * Subclasses supply the layout id and create and remove their presenter. onCreate calls
 * initPresenter after setContentView, and resetData, which onDestroy calls, calls removePresenter.
 */
abstract class CoreActivity : EmptyCoreActivity()  {

    /**
     * DEFAULT_HANDLER_DELAY is in milliseconds and is used when defaultDelayActionWithDelay gets a
     * null delay. CLICKED_DIALOG_OK and CLICKED_DIALOG_CANCEL are the codes the dialog callbacks
     * below receive.
     */
    companion object {
        const val DEFAULT_HANDLER_DELAY = 500L
        const val CLICKED_DIALOG_OK = 0
        const val CLICKED_DIALOG_CANCEL = 1
    }

    abstract fun getContentViewId(): Int
    abstract fun initPresenter()
    abstract fun removePresenter()

    private var countHideKeyboard = 0
    /**
     * Holds the one dialog currently tracked. generateCustomizeDialog dismisses and replaces it,
     * onPause dismisses it, and many click handlers close the dialog through this field rather
     * than through their local reference, so they close whatever dialog is current at click time.
     */
    var dialog: AlertDialog? = null
    var lastBundle: Bundle? = null
    /**
     * Set from the launch intent in getPassKeyData and read through getKeyRequestOpenChild. It is
     * null when the extra is absent.
     */
    private var requestOpenChild:String? = null
    var lastTag = ""
    var lastLoadedTag = ""
    /**
     * Empty until the last step of onCreate, then used as the title of the dialogs that
     * showErrorRequest opens.
     */
    private var errorTitle = ""

    /**
     * All four handlers post to the main thread. actionHandler is shared by defaultDelayAction and
     * defaultDelayActionWithDelay, so a call to either one cancels a pending callback of the
     * other. backHandler is only ever cleared, in resetData.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())
    private var backHandler = Handler(Looper.getMainLooper())
    private var actionHandler = Handler(Looper.getMainLooper())
    private var refreshViewHandler = Handler(Looper.getMainLooper())


    /**
     * Debounces: clearing pending messages before posting collapses rapid calls into one run 1500
     * ms after the last call. For example, calls at 0 ms and 1000 ms give a single callback at
     * 2500 ms.
     */
    override fun defaultDelayRefreshViews(callback: () -> Unit) {
        refreshViewHandler.removeCallbacksAndMessages(null)
        refreshViewHandler.postDelayed({
            callback()
        }, 1500)
    }


    /**
     * Same debounce with a 200 ms delay, on the handler that defaultDelayActionWithDelay also
     * uses.
     */
    override fun defaultDelayAction(callback: () -> Unit) {
        actionHandler.removeCallbacksAndMessages(null)
        actionHandler.postDelayed({
            callback()
        }, 200)
    }


    /**
     * A null timeDelay falls back to DEFAULT_HANDLER_DELAY (500 ms). A call with 1000 replaces a
     * pending 200 ms action from defaultDelayAction.
     */
    override fun defaultDelayActionWithDelay(timeDelay: Long?, callback: () -> Unit) {
        actionHandler.removeCallbacksAndMessages(null)
        actionHandler.postDelayed({
            callback()
        }, timeDelay ?: DEFAULT_HANDLER_DELAY)
    }


    /**
     * Not debounced: each call posts on a fresh Handler, so every callback runs. None of them is
     * removed by the handler clearing in onDestroy.
     */
    override fun defaultDelayProcessing(callback: () -> Unit, timeDelay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            callback()
        }, timeDelay)
    }


    fun getKeyRequestOpenChild(): String? {
        return this.requestOpenChild
    }


    override fun vHideKeyboard() {
        HideUtil.hideSoftKeyboard(this)
    }

    override fun openChatManager(tag: String, bundle: Bundle?, reopen: Boolean?, firstOpen: Boolean) {}

    /**
     * Runs in onCreate after setContentView and before initPresenter, so a presenter can already
     * read getKeyRequestOpenChild. The extra key is the enum constant's name, not a separate
     * string.
     */
    override fun getPassKeyData() {
        this.requestOpenChild = intent?.getStringExtra(AppConstants.KeyPassData.KEY_REQUEST_OPEN_FRAGMENT.name)
        Log.v("TEST","getPassKeyData= $requestOpenChild")
    }

    /**
     * The order matters. The window feature must be requested before any content is set, the theme
     * must be set before super.onCreate inflates anything, and dagger-android injection before
     * super.onCreate makes the injected members ready for the hooks that follow. Then come the
     * layout, launch extras, presenter, data and layout hooks, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // requestFeature has to come before setContentView; after it, Android throws.
        window?.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window?.statusBarColor = ContextCompat.getColor(
            this,
            R.color.cl45
        )

        setTheme(R.style.BaseAppTheme)
        initDI()
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        getPassKeyData()
        initPresenter()
        initData()
        initLayout()
        // Read last, so a showErrorRequest call made from an earlier onCreate hook shows an empty
        // title.
        errorTitle = resources.getString(R.string.lb_error)
    }

    open fun statusForceUpdateVersion() {

    }

    /**
     * Empty hook that runs after initPresenter and before initLayout.
     */
    open fun initData() {
    }

    /**
     * Hides Cancel and makes OK dismiss the dialog. The title is replaced only when one is given,
     * and the content is parsed as HTML in legacy mode, with null shown as empty text.
     */
    override fun vDisplayDialogDetailContent(content: String?, title: String?) {

        generateCustomizeDialog(R.layout.layout_dialog_has_content)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val tvContent = dialog.findViewById<AppCompatTextView>(R.id.tvContentDialog)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitleDialog)
            val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.lbCancel)
            val btnOk = dialog.findViewById<AppCompatTextView>(R.id.lbOk)

            btnCancel?.toGone()

            if (title != null && null != tvTitle) {
                tvTitle.text = title
            }

            btnOk?.setOnClickListener {
                dialog.dismiss()
            }

            if (null != tvContent) {
                tvContent.text = Html.fromHtml(content ?: "", Html.FROM_HTML_MODE_LEGACY)
            }
        }

    }


    /**
     * A tag missing from the map gives an empty list. Every element is cast to
     * HeaderChildThreadData, so an element of any other type throws ClassCastException. When the
     * list for the tag is empty, lstRegisterPhoto stays empty and the dialog shows no rows.
     */
    override fun vDisplayDialogListContent(tag: String, list: Map<String, List<*>>, title:String?, result: (List<*>) -> Unit) {
        val lst = list[tag] ?: arrayListOf<Any?>()
        var lstRegisterPhoto = arrayListOf<ListGeneralDataShareOutside>()

        if (lst.isNotEmpty()) {
            lstRegisterPhoto =
                if (lst.isNotEmpty()) arrayListOf<ListGeneralDataShareOutside>().apply {
                    lst.forEach {
                        add(
                            ListGeneralDataShareOutside.ItemChooseChildThread(
                                it as HeaderChildThreadData
                            )
                        )
                    }
                } else {
                    arrayListOf<ListGeneralDataShareOutside>(ListGeneralDataShareOutside.ItemEmpty)
                }
        }

        generateCustomizeDialog(R.layout.layout_dialog_list_content)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val recyclerView = dialog.findViewById<RecyclerView?>(R.id.recyclerList_dialog)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitleDialog)
            val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.lbCancel)
            val btnOk = dialog.findViewById<AppCompatTextView>(R.id.lbOk)

            if (title != null && null != tvTitle) {
                tvTitle.text = title
            }

            btnOk?.setOnClickListener {
                dialog.dismiss()
            }

            //setup data
            recyclerView?.let {
                // initAdapter gets the same list instance that the OK handler filters, so the
                // selection toggles made in the rows are what OK sees.
                initAdapter(lstRegisterPhoto, it)
            }

            btnCancel?.setOnClickListener {
                dialog.dismiss()
            }

            // This replaces the OK listener set above, because a view keeps one click listener. OK
            // hands result only the rows whose thread is marked selected, in list order.
            btnOk?.setOnClickListener {
                CommonUtils.boundView(it) {
                    val lstOption =
                        lstRegisterPhoto
                            .filter { it is ListGeneralDataShareOutside.ItemChooseChildThread && it.thread?.isSelected == true }
                    result.invoke(lstOption)
                }
            }
        }


    }

    /**
     * The row callback acts only on CHOOSE_OPTION_LOCAL_PHOTOS with a non-null value1. value2 is
     * taken as the row index and its thread's isSelected is flipped in place. A row that is not
     * ItemChooseChildThread, or an index outside the list, throws.
     */
    private fun initAdapter(list: MutableList<ListGeneralDataShareOutside>, rcl: RecyclerView) {
        val lstener:(View?, CallBackData?, ActionClick?) -> Unit = { view: View?, data: CallBackData?, ac: ActionClick? ->
            data?.let {
                when (ac) {
                    ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS -> {
                        if(data.value1 == null) {
                            return@let
                        }
                        val pos = data.value2?.toInt() ?: return@let
                        val isSelected =
                            (list[pos] as ListGeneralDataShareOutside.ItemChooseChildThread).thread?.isSelected

                        (list[pos] as ListGeneralDataShareOutside.ItemChooseChildThread).thread?.isSelected = isSelected?.not() ?: false

                        // Rebinds only the toggled row. With itemAnimator set to null below, the
                        // change shows without a change animation.
                        rcl.adapter?.notifyItemChanged(pos)
                    }
                    else ->{

                    }
                }
            }
        }

        val adapterChat = ListGeneralShareOutsideAdapter(list, lstener)
        val linearManager = LinearLayoutManagerWithSmoothScroller(rcl.context)

        with(rcl) {
            layoutManager = linearManager
            adapter = adapterChat
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Keeps up to 30 off-screen row views bound, so scrolling back does not rebind them.
        rcl.setItemViewCacheSize(30)
    }


    /**
     * Shows the generic error title with the invalid-data message; the only button action is
     * closing.
     */
    override fun vShowDialogNullData() {
        val title = resources.getString(R.string.lb_error)
        val msg = resources.getString(R.string.lb_error_invalid_data)

        showDialogMessage(title, msg)
    }

    /**
     * Returns true when value is present. For null it shows an error dialog with the
     * missing-device-token message and returns false.
     */
    override fun vCheckInvalidData(tag: String, value: Double?): Boolean {
        val checked = value != null
        if (!checked) {
            val title = resources.getString(R.string.lb_error)

            showDialogMessage(title,resources.getString(R.string.lb_error_missing_device_token))
        }
        return checked
    }

    /**
     * onDestroy calls this, so an override should call super to keep removePresenter and the
     * backHandler clearing.
     */
    open fun resetData() {
        countHideKeyboard = 0
        backHandler.removeCallbacksAndMessages(null)
        removePresenter()
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The immediate variant finishes
     * before returning, and the count check skips the call when the stack is already empty.
     */
    fun clearAllBackStack() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }


    /**
     * With isFinish false, this activity stays below MainActivity in the back stack.
     */
    override fun vOpenMainScreen(isFinish:Boolean) {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        if(isFinish) {
            finish()
        }
    }

    /**
     * Runs last in onCreate. The default only hides the progress bar.
     */
    open fun initLayout() {
        hideProgressBar()
    }

    /**
     * resetData goes first so the presenter is removed and backHandler is cleared. Clearing the
     * other three handlers then stops their delayed callbacks from running after destruction.
     */
    override fun onDestroy() {
        resetData()
        loadingHandler.removeCallbacksAndMessages(null)
        actionHandler.removeCallbacksAndMessages(null)
        refreshViewHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Dismissing here keeps the tracked dialog from staying on screen while the activity is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun onFragmentAttached() {
        hideProgressBar()
        hideProgress()
    }

    /**
     * This override does not call super. It only schedules hideProgressBar 3000 ms later, and each
     * call restarts that timer; for example, calls at 0 and 2000 ms hide the bar at 5000 ms.
     */
    override fun showProgressBar() {
        loadingHandler.removeCallbacksAndMessages(null)
        loadingHandler.postDelayed(
            {
                hideProgressBar()
            },
            3000
        )
    }


    private fun initDI() {
        AndroidInjection.inject(this)
    }

    /**
     * messageFromApi is the default text, kept for any code that matches no branch. A null message
     * then shows as empty text in showDialogMessage.
     */
    override fun showErrorRequest(errorCode: Int, messageFromApi:String?, method: String, disposable: Observable<Any>?) {
        var msgError = messageFromApi
        hideKeyboardFrom()
        // Branches are checked top-down and the first match wins. The subject is compared against
        // both string resource ids and AppConstants codes.
        when(errorCode) {
            R.string.lb_missing_code -> {
                msgError = resources.getString(R.string.lb_missing_code)
            }
            R.string.lb_missing_phone -> {
                msgError = resources.getString(R.string.lb_missing_phone)
            }

            AppConstants.CodeActionActivityResult.EMPTY_EMAIL_ERROR.code -> {
                msgError = resources.getString(R.string.lb_missing_phone)
            }

            AppConstants.CodeActionActivityResult.EMPTY_EMAIL_ERROR.code -> {
                msgError = resources.getString(R.string.lb_missing_phone)
            }

            AppConstants.CodeActionActivityResult.EMPTY_EMAIL_SPARTNER_ERROR.code -> {
                msgError = resources.getString(R.string.lb_missing_spartner_email)
            }

            R.string.lb_missing_password -> {
                msgError = resources.getString(R.string.lb_missing_password)
            }
            R.string.lb_missing_confirm_password -> {
                msgError = resources.getString(R.string.lb_missing_confirm_password)
            }
            R.string.lb_missing_password_not_equal -> {
                msgError = resources.getString(R.string.lb_missing_password_not_equal)
            }
            R.string.lb_missing_display_name -> {
                msgError = resources.getString(R.string.lb_missing_display_name)
            }
            R.string.lb_check_term_condition -> {
                msgError = resources.getString(R.string.lb_check_term_condition)
            }
            AppConstants.CodeActionActivityResult.ERROR_3000.code -> {
                msgError = resources.getString(R.string.lb_3000)
            }
            AppConstants.CodeActionActivityResult.ERROR_10001.code -> {
                msgError = resources.getString(R.string.lb_100001)
            }
            AppConstants.CodeActionActivityResult.ERROR_10002.code -> {
                msgError = resources.getString(R.string.lb_100002)
            }
            AppConstants.CodeActionActivityResult.ERROR_10003.code -> {
                msgError = resources.getString(R.string.lb_100003)
            }
            AppConstants.CodeActionActivityResult.ERROR_10004.code -> {
                msgError = resources.getString(R.string.lb_100004)
            }
            AppConstants.CodeActionActivityResult.ERROR_10005.code -> {
                msgError = resources.getString(R.string.lb_100005)
            }
            AppConstants.CodeActionActivityResult.ERROR_10006.code -> {
                msgError = resources.getString(R.string.lb_100006)
            }
            AppConstants.CodeActionActivityResult.ERROR_10007.code -> {
                msgError = resources.getString(R.string.lb_100007)
            }
            AppConstants.CodeActionActivityResult.ERROR_10008.code -> {
                msgError = resources.getString(R.string.lb_100008)
            }
            AppConstants.CodeActionActivityResult.ERROR_10009.code -> {
                msgError = resources.getString(R.string.lb_100009)
            }
            AppConstants.CodeActionActivityResult.ERROR_10010.code -> {
                msgError = resources.getString(R.string.lb_100010)
            }
            AppConstants.CodeActionActivityResult.ERROR_10011.code -> {
                msgError = resources.getString(R.string.lb_100011)
            }
            AppConstants.CodeActionActivityResult.ERROR_10012.code -> {
                msgError = resources.getString(R.string.lb_100012)
            }
            AppConstants.CodeActionActivityResult.ERROR_10013.code -> {
                msgError = resources.getString(R.string.lb_100013)
            }
            AppConstants.CodeActionActivityResult.ERROR_10014.code -> {
                msgError = resources.getString(R.string.lb_100014)
            }
            AppConstants.CodeActionActivityResult.ERROR_110001.code -> {
                msgError = resources.getString(R.string.lb_110001)
            }
            AppConstants.CodeActionActivityResult.ERROR_130001.code -> {
                msgError = resources.getString(R.string.lb_130001)
            }
            AppConstants.CodeActionActivityResult.ERROR_130002.code -> {
                msgError = resources.getString(R.string.lb_130002)
            }
            AppConstants.CodeActionActivityResult.ERROR_130003.code -> {
                msgError = resources.getString(R.string.lb_130003)
            }
            AppConstants.CodeActionActivityResult.ERROR_130004.code -> {
                msgError = resources.getString(R.string.lb_130004)
            }

            AppConstants.CodeActionActivityResult.ERROR_120001.code -> {
                msgError = resources.getString(R.string.lb_120001)
            }

            AppConstants.CodeActionActivityResult.ERROR_120003.code -> {
                msgError = resources.getString(R.string.lb_120003)
            }

            AppConstants.CodeActionActivityResult.ERROR_10016.code -> {
                msgError = resources.getString(R.string.lb_120006)
            }

            // Besides setting the text, this calls the kickCurrentUserOutGroup hook before the
            // dialog opens.
            AppConstants.CodeActionActivityResult.ERROR_100024.code -> {
                msgError = resources.getString(R.string.lb_100024)
                kickCurrentUserOutGroup()
            }
            AppConstants.CodeActionActivityResult.ERROR_405.code -> {
                msgError = resources.getString(R.string.lb_error_405)
            }
            AppConstants.CodeActionActivityResult.ERROR_170000.code -> {
                // With a name, each "xxx" in the string is replaced by it. For example,
                // sharingName "Team" turns "join xxx" into "join Team". Without a name, the stored main
                // conversation's name is used (getMainConversationObj calls back at once when
                // there is one); otherwise msgError stays as it was.
                val s = AppConstants.sharingName
                if(s == null) {
                    AppConstants.getMainConversationObj { conversation ->
                        msgError = resources.getString(R.string.lb_error_170000).replace("xxx", conversation.name)
                    }
                } else {
                    msgError = resources.getString(R.string.lb_error_170000).replace("xxx",s)
                }
            }

            // The API message goes into the four-argument showCustomDialog with the retry label on
            // OK. OK reruns the request through vRunApi only when a disposable was given. The
            // early return keeps showDialogMessage from replacing this dialog.
            AppConstants.CodeActionActivityResult.API_ERROR.code -> {
                showCustomDialog(errorTitle,messageFromApi, resources.getString(R.string.lb_retry)){ code ->
                    if(code == CLICKED_DIALOG_OK) {
                        disposable?.let { vRunApi(method, it) }
                    }
                }
                return
            }

            // This code shows nothing at all.
            AppConstants.CodeActionActivityResult.ERROR_10000.code ->{
                return
            }
        }

        // Goes through generateCustomizeDialog, so any dialog that is still open is dismissed
        // first.
        showDialogMessage(errorTitle, msgError)
    }

    /**
     * Empty hook, called only for the ERROR_100024 code in showErrorRequest.
     */
    open fun kickCurrentUserOutGroup() {

    }

    /**
     * Inflates the layout with no parent, dismisses and clears the previously tracked dialog, then
     * creates and stores the new one without showing it; callers call show. The null return is
     * reached only if create gives null.
     */
    fun generateCustomizeDialog(layoutId: Int): AlertDialog? {
        val dialogBuilder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
        val inflater = this.layoutInflater
        dialogBuilder.setView(inflater.inflate(layoutId, null))
        this.dialog?.let {
            it.dismiss()
            this.dialog = null
        }
        dialog = dialogBuilder.create()
        dialog?.let {
            it.setCancelable(true)
            // A dialog's window feature must be requested before its content is installed, which
            // happens on show, so this has to run before the callers' show().
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the inflated layout's own background and
            // shape be the visible frame.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return it
        }
        return null
    }

    /**
     * A call with a title, a message and a trailing lambda resolves to this overload rather than
     * the four-parameter one, because Kotlin prefers the candidate that needs no default
     * arguments. setCancelable(false) after show overrides the true set in
     * generateCustomizeDialog. OK hides the dialog and Cancel dismisses it, and each then reports
     * its code.
     */
    fun showCustomDialog(strTitle: String = "", strMessage: String?, onClickDialog: (Int) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog)?.let { dialog ->
            this.dialog = dialog
            dialog.show()
            dialog.setCancelable(false)

            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitleDialog)
            val tvContent = dialog.findViewById<AppCompatTextView>(R.id.tvContentDialog)
            val btnOk = dialog.findViewById<AppCompatTextView>(R.id.lbOk)
            val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.lbCancel)

            tvTitle?.setText(strTitle)
            tvContent?.setText(strMessage ?: "")

            btnOk?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.hide()
                    onClickDialog(CLICKED_DIALOG_OK)
                }
            }
            btnCancel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                    onClickDialog(CLICKED_DIALOG_CANCEL)
                }
            }
        }
    }


    /**
     * CommonStringUtils.decompress turns the payload into text, which is shown under the submit
     * label.
     */
    override fun vOnCallApiSuccess(method:String, message: ByteArray?) {
        val jsonFormat: String? = CommonStringUtils.decompress(message)
        val title = resources.getString(R.string.lb_submit)

        showDialogMessage(title,jsonFormat)
    }

    /**
     * Empty here; subclasses that manage fragments supply the behaviour.
     */
    open fun openFragmentByTag(currentTag: String, tag: String, bundle: Bundle? = null, hasReplace: Boolean = false, transformView: TransformationLayout? = null) {}

    /**
     * Has a single OK button, labelled strBtnOk or the default OK label. Its handler only reports
     * CLICKED_DIALOG_OK and does not close the dialog, so the caller decides when it goes away.
     */
    fun showCustomDialogNoCancel( strTitle: String = "", strMessage:String? = null, strBtnOk:String? = null, onClickDialog: (Int) -> Unit ) {
        generateCustomizeDialog(R.layout.layout_custom_dialog_no_cancel)?.also { dialog ->
            this.dialog = dialog
            dialog.show()

            val tvTitle = dialog.findViewById<AppCompatTextView?>(R.id.tvTitle)
            val tvContent = dialog.findViewById<AppCompatTextView?>(R.id.tvContent)
            val tvOK = dialog.findViewById<AppCompatTextView?>(R.id.tvOk)

            tvTitle?.setText(strTitle)

            tvOK?.text = strBtnOk ?: resources.getString(R.string.lb_ok)

            tvContent?.apply {
                setText(strMessage ?: "")
            }

            tvOK?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(
                        CLICKED_DIALOG_OK
                    )
                }
            }
        }

    }

    /**
     * Same layout as showDialogMessage, but OK can carry a custom label and both choices are
     * reported to onClickDialog.
     */
    fun showCustomDialog(strTitle: String = "", strMessage:String? = null, strBtnOk:String? = null, onClickDialog: (Int) -> Unit) {
        generateCustomizeDialog(R.layout.layout_custom_dialog)?.also { dialog ->
            this.dialog = dialog
            dialog.show()

            val tvTitle = dialog.findViewById<AppCompatTextView?>(R.id.tvTitle)
            val tvContent = dialog.findViewById<AppCompatTextView?>(R.id.tvContent)
            val tvOK = dialog.findViewById<AppCompatTextView?>(R.id.tvOk)
            val tvCancel = dialog.findViewById<AppCompatTextView?>(R.id.tvCancel)

            tvTitle?.setText(strTitle)

            tvOK?.text = strBtnOk ?: resources.getString(R.string.lb_ok)

            tvContent?.apply {
                setText(strMessage ?: "")
            }

            tvCancel?.also {
                it.text = resources.getString(R.string.lb_cancel)
            }

            // Both buttons dismiss the dialog before the choice goes to onClickDialog.
            tvOK?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                    onClickDialog(
                        CLICKED_DIALOG_OK
                    )
                }
            }

            tvCancel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                    onClickDialog(
                        CLICKED_DIALOG_CANCEL
                    )
                }
            }
        }
    }

    /**
     * Uses the send-code layout with an empty phone field. OK passes the field's text as a String;
     * if the field is missing from the layout, text is null and toString() yields "null". Neither
     * button closes the dialog here.
     */
    fun showDialog(onClickDialog: (Int, String?) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_send_code)?.let {
            this.dialog = it
            it.show()

            val editPhone = dialog?.findViewById<RegularEditText?>(R.id.edt_send_phone)
            val btnOkDialog = dialog?.findViewById<Button?>(R.id.btn_ok_dialog)
            val btnCcannel = dialog?.findViewById<Button?>(R.id.btn_cancel_dialog)

            btnOkDialog?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(CLICKED_DIALOG_OK, editPhone?.text.toString())
                }

            }

            btnCcannel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(CLICKED_DIALOG_CANCEL, null)
                }
            }
        }

    }

    /**
     * A backdrop of 0 makes the dialog non-cancelable and any other value makes it cancelable. A
     * type of 0 hides the cancel button, whose click only reports CLICKED_DIALOG_CANCEL. The
     * WebView runs JavaScript, fits the page width through wide viewport plus overview mode, and
     * allows pinch zoom without on-screen controls. A null url loads an empty string, with the
     * base API headers attached.
     */
    fun showDialogStatusPush9(type: Int, url: String?, backdrop: Int, onClickDialog: (Int) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_status_push_9)?.let { dialog ->
            this.dialog = dialog

            if (backdrop == 0) {
                dialog.setCancelable(false)
            } else {
                dialog.setCancelable(true)
            }

            dialog.show()

            val webView = dialog.findViewById<WebView>(R.id.webview_push9)

            val btnCancelPush9 = dialog.findViewById<AppCompatTextView?>(R.id.btnCancelPush9)

            webView?.settings?.apply {
                this.loadWithOverviewMode = true
                this.setSupportZoom(true)
                this.useWideViewPort = true
                this.javaScriptEnabled = true
                this.displayZoomControls = false
                this.builtInZoomControls = true
            }

            webView?.loadUrl(url ?: "", AppApiHelper.getBaseHeader())

            if (type == 0) btnCancelPush9?.visibility = View.GONE

            btnCancelPush9?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(CLICKED_DIALOG_CANCEL)
                }
            }
        }
    }

    /**
     * Both buttons only dismiss the dialog, and no callback is taken. The error paths in this
     * class end here.
     */
    fun showDialogMessage(strTitle:String = "", strMessage:String?) {
        generateCustomizeDialog(R.layout.layout_custom_dialog)?.also { dialog ->
            this.dialog = dialog
            dialog.show()

            val tvTitle = dialog.findViewById<AppCompatTextView?>(R.id.tvTitle)
            val tvContent = dialog.findViewById<AppCompatTextView?>(R.id.tvContent)
            val tvOK = dialog.findViewById<AppCompatTextView?>(R.id.tvOk)
            val tvCancel = dialog.findViewById<AppCompatTextView?>(R.id.tvCancel)

            tvTitle?.setText(strTitle)

            tvContent?.apply {
                setText(strMessage ?: "")
            }

            tvCancel?.also {
                it.text = resources.getString(R.string.lb_cancel)
            }

            tvOK?.also {
                it.text = resources.getString(R.string.lb_ok)
            }

            tvOK?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                }
            }

            tvCancel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Same flow as showDialog, but the phone field starts with AppConstants.currentUserPhone, so
     * OK with no edits returns that number.
     */
    fun showCustomDialogSendCode(onClickDialog: (Int, String?) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_send_code)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val editPhone = dialog.findViewById<RegularEditText?>(R.id.edt_send_phone)

            val btnOkDialog = dialog.findViewById<Button?>(R.id.btn_ok_dialog)
            val btnCcannel = dialog.findViewById<Button?>(R.id.btn_cancel_dialog)

            editPhone?.setText(AppConstants.currentUserPhone)

            btnOkDialog?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(
                        CLICKED_DIALOG_OK, editPhone?.text.toString()
                    )
                }
            }
            btnCcannel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    onClickDialog(
                        CLICKED_DIALOG_CANCEL, null
                    )
                }
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the removal run even after the state has been saved, where
     * commit would throw. onFragmentDetached is called right away, without waiting for the
     * transaction to run. A tag with no fragment does nothing and skips the callback.
     */
    fun removeFragmentByTag(tag: String) {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentByTag(tag)
        currentFragment?.let {
            fragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()

            onFragmentDetached(tag)
        }
    }

    /**
     * Returns null when no fragment has that tag.
     */
    fun findFragmentByTag(tag:String) = supportFragmentManager.findFragmentByTag(tag)

    /**
     * Finishes the activity at once instead of calling super, so back never pops the fragment back
     * stack.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The old name appears only as a hint on both the field and its layout, so it is not submitted
     * unless retyped. Input is trimmed at the end only: " ab " becomes " ab", and "  " becomes
     * empty and shows the not-empty toast while the dialog stays open.
     */
    fun displayChangeNameChat(oldName:String,callApi: (String) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_change_conversation)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val tilName: TextInputLayout? = dialog.findViewById(R.id.tilEdtStoryName)
            val edtName: EditText? = dialog.findViewById(R.id.edtNewThread)
            val lbOk: AppCompatTextView? = dialog.findViewById(R.id.lbOk)
            val lbCancel: AppCompatTextView? = dialog.findViewById(R.id.lbCancel)

            edtName?.setHint(oldName)
            tilName?.setHint(oldName)

            lbOk?.setOnClickListener {
                CommonUtils.boundView(it) {
                    val lb = edtName?.text.toString().trimEnd()
                    if(lb.isNotEmpty()) {
                        callApi.invoke(lb)
                        this.dialog?.dismiss()
                    } else {
                        Toast.makeText(dialog.context,resources.getString(R.string.lb_chat_notify_change_group_name_not_empty), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            lbCancel?.setOnClickListener {
                CommonUtils.boundView(it) {
                    this.dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Same validation and dismissal as displayChangeNameChat, but clicks call the handler directly
     * without CommonUtils.boundView. displayCreateNewGroup and displayModifiedThread follow the
     * same pattern with their own layouts.
     */
    fun displayCreateNewThread(callApi: (String) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_create_thread)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val edtName: EditText? = dialog.findViewById(R.id.edtNewThread)
            val lbOk: AppCompatTextView? = dialog.findViewById(R.id.lbOk)
            val lbCancel: AppCompatTextView? = dialog.findViewById(R.id.lbCancel)

            lbOk?.setOnClickListener {
                val s = edtName?.text.toString().trimEnd()
                if(s.isNotEmpty()) {
                    callApi(s)
                    this.dialog?.dismiss()
                }else {
                    Toast.makeText(dialog.context,resources.getString(R.string.lb_chat_notify_change_group_name_not_empty), Toast.LENGTH_SHORT).show()
                }
            }

            lbCancel?.setOnClickListener {
                this.dialog?.dismiss()
            }
        }
    }

    fun displayCreateNewGroup(callApi: (String) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_create_group)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val edtName: EditText? = dialog.findViewById(R.id.edtNewThread)
            val lbOk: AppCompatTextView? = dialog.findViewById(R.id.lbOk)
            val lbCancel: AppCompatTextView? = dialog.findViewById(R.id.lbCancel)

            lbOk?.setOnClickListener {
                val s = edtName?.text.toString().trimEnd()
                if(s.isNotEmpty()) {
                    callApi(s)
                    this.dialog?.dismiss()
                }else {
                    Toast.makeText(dialog.context,resources.getString(R.string.lb_chat_notify_change_group_name_not_empty), Toast.LENGTH_SHORT).show()
                }
            }

            lbCancel?.setOnClickListener {
                this.dialog?.dismiss()
            }
        }
    }

    fun displayModifiedThread(callApi: (String) -> Unit) {
        generateCustomizeDialog(R.layout.layout_dialog_modified_thread)?.let { dialog ->
            this.dialog = dialog
            dialog.show()

            val edtName: EditText? = dialog.findViewById(R.id.edtNewThread)
            val lbOk: AppCompatTextView? = dialog.findViewById(R.id.lbOk)
            val lbCancel: AppCompatTextView? = dialog.findViewById(R.id.lbCancel)

            lbOk?.setOnClickListener {
                val s = edtName?.text.toString().trimEnd()
                if(s.isNotEmpty()) {
                    callApi(s)
                    this.dialog?.dismiss()
                }else {
                    Toast.makeText(dialog.context,resources.getString(R.string.lb_chat_notify_change_group_name_not_empty), Toast.LENGTH_SHORT).show()
                }
            }

            lbCancel?.setOnClickListener {
                this.dialog?.dismiss()
            }
        }
    }

    override fun vDismissFetchMessage() {

    }

    /**
     * Unlike the Double overload, this one shows no dialog. An empty string counts as valid, and
     * only null fails.
     */
    override fun vCheckInvalidData(tag: String, value: String?): Boolean {
        return value != null
    }

    /**
     * Empty defaults here, so the callback is never called unless a subclass overrides these.
     */
    override fun vRequestChooseLibraryPhotos(callback: (String) -> Unit) {
    }

    override fun vRequestChooseLibraryPhotosAttachment(callback: (String) -> Unit) {
    }

    override fun vRequestFilesAttachment(type: Int, callback: (Any?) -> Unit) {
    }

    private fun hideKeyboardFrom() {
    }

    /**
     * listFiles returns null when the folder is missing, is not a directory or cannot be read, and
     * then the stored list is left unchanged. Only paths ending in lowercase .png or .jpg are
     * kept, in whatever order listFiles gives. For example, a.png, b.jpg and c.txt give a list of
     * 2 while the log reports 3, since it counts every entry.
     */
    fun refreshListLocalAvatar() {
        val directory = File(AppConstants.avatarFolderDownloaded)
        val directoryListing: Array<File>? = directory.listFiles()
        if (directoryListing != null) {
            val lst = arrayListOf<RegisterPhotoData>()
            for (child in directoryListing) {
                if (child.path.endsWith(".png") || child.path.endsWith(
                        ".jpg"
                    )
                ) {
                    lst.add(
                        RegisterPhotoData(
                            path = child.path
                        )
                    )
                }
            }
            AppVariables.updateDefaultListLocalAvatarPhotos(
                lst
            )

            Log.v("TEST", "refreshListLocalAvatar " + directoryListing.size)
        }

        // Set to true even when the folder could not be listed.
        EasySharedPreference.putBoolean(
            "KEY_CACHED_DOWNLOAD_AVATAR",
            true
        )
    }

    /**
     * Same as refreshListLocalAvatar, applied to the cover folder, the cover list and the cover
     * flag.
     */
    fun refreshListLocalCover() {
        val directory = File(AppConstants.coverFolderDownloaded)
        val directoryListing: Array<File>? = directory.listFiles()
        if (directoryListing != null) {
            val lst = arrayListOf<RegisterPhotoData>()
            for (child in directoryListing) {
                if (child.path.endsWith(".png") || child.path.endsWith(
                        ".jpg"
                    )
                ) {
                    lst.add(
                        RegisterPhotoData(
                            path = child.path
                        )
                    )
                }
            }

            AppVariables.updateDefaultListLocalCoverPhotos(
                lst
            )

            Log.v("TEST", "refreshListLocalCover " + directoryListing.size)
        }

        EasySharedPreference.putBoolean(
            "KEY_CACHED_DOWNLOAD_COVER",
            true
        )
    }

    /**
     * Returns null for a null file or for a size within the limit, and otherwise the matching
     * limit message. Paths that isVideoPath accepts are checked against FILE_IN_100_MB and all
     * others against FILE_IN_10_MB. The comparison is strict, so a file exactly at the limit
     * passes, and a missing file has length 0 and passes.
     */
    fun validLimitUploadMedia(f: File?): String? {
        var msg: String? = null
        val path = f?.absolutePath ?: return null
        f?.let {
            val isV = path.isVideoPath()
            if (isV) {
                if (it.length() > FileKUtils.FILE_IN_100_MB) {
                    msg = resources.getString(R.string.lb_limit_upload_video)
                }
            } else {
                if (it.length() > FileKUtils.FILE_IN_10_MB) {
                    msg = resources.getString(R.string.lb_limit_upload_image)
                }
            }
        }
        return msg
    }
}
