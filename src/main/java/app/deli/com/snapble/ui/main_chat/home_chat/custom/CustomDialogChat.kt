/*
 * Builds and shows the app's modal dialogs: yes/no confirmations, a text-input dialog, a
 * report-reason picker, phone-verification prompts and an app-info sheet. Every public method goes
 * through generateCustomDialog and then follows the same steps: show the dialog, look up its views
 * by id, fill in the texts, hide any row whose text is blank, and wire each click to dismiss
 * before calling back. The report flow is spread across calls that share state: showReportDialog
 * loads listReport and builds adapterReport, updateReason marks one reason, and the OK click hands
 * the chosen reportId to the listener. showPhoneVerifyConfirm combines two of the other dialogs
 * and picks one based on whether a phone number is known.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.custom

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonData
import app.deli.com.snapble.ui.main.personal_home.adapter.ListReportAdapter
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import java.util.Locale

/**
 * Because this is an object, its fields exist once per process, so the report list, adapter and
 * chosen id are shared by every caller.
 */
object CustomDialogChat {

    /**
     * Holds the dialog most recently built by generateCustomDialog until it is dismissed; building
     * the next one dismisses it first.
     */
    private var mDialog: AlertDialog? = null

    // Only one dialog is kept at a time: any previous one is dismissed first.
    private fun generateCustomDialog(context: Context?, layout: Int): AlertDialog? {

        // The earlier dialog is dismissed and dropped before a new one is built.
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog = null
        }

        val dialogBuilder: AlertDialog.Builder? = if (context == null) {
            null
        } else {
            AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
        }

        // A null context returns null here, so every caller's run block is skipped and nothing is
        // shown.
        val inflater = LayoutInflater.from(context ?: return null)
        val dialogView = inflater.inflate(layout, null)
        dialogBuilder?.setView(dialogView)

        mDialog = dialogBuilder?.create()
        mDialog?.apply {
            setCancelable(true)
            // The identity check matters because dismiss listeners can fire after a newer dialog
            // has already been stored in mDialog; without it, closing an old dialog would clear
            // the reference to the new one.
            setOnDismissListener { if (mDialog === it) mDialog = null }
            // This runs before show(), which every caller does only afterwards, because window
            // features must be requested before the dialog's content is installed.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                // A transparent window background lets the inflated layout's own shape and corners
                // show instead of the theme's default frame.
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }

        return mDialog
    }

    fun showCustomDialog(context: Context?, strTitle: String, strDesc: String?, callback: () -> Unit) {
        // show() comes first because AlertDialog installs its content only when it is created on
        // show, so findViewById would return null before that.
        generateCustomDialog(context, R.layout.custom_dialog_chat)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitleChat)
            val tvDesc = findViewById<AppCompatTextView>(R.id.tvDescChat)
            val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancelChat)
            val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirmChat)

            tvTitle?.let { it.text = strTitle }
            if (strDesc.isNullOrBlank()) {
                tvDesc?.toGone()
            } else {
                tvDesc?.toVisible()
                tvDesc?.text = strDesc
            }
            // This overload always uses the fixed cancel and OK labels, and a cancel click only
            // dismisses the dialog.
            tvCancel?.text = context?.resources?.getString(R.string.text_rating_cancel)
            tvConfirm?.text = context?.resources?.getString(R.string.lb_ok)
            tvCancel?.setOnClickListener {
                dismiss()
            }
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog here starts from a closed one.
            tvConfirm?.setOnClickListener {
                dismiss()
                callback()
            }
        }
    }

    fun showCustomInputDialog(context: Context, strTitle: String, strDesc: String, callback: (String) -> Unit) {
        generateCustomDialog(context, R.layout.layout_dialog_set_nickname)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvDesc = findViewById<AppCompatTextView>(R.id.tvDesc)
            val edtNickName = findViewById<EditText>(R.id.edtNickName)
            val lbCancel = findViewById<AppCompatTextView>(R.id.lbCancel)
            val lbOk = findViewById<AppCompatTextView>(R.id.lbOk)

            // OK starts disabled so the dialog cannot be applied before anything is typed.
            lbOk?.isEnabled = false

            edtNickName?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Checked after every edit; for example, input of "  " is blank, so OK is disabled
                // and tinted cl43, while "Ann" enables it with cl6.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString()?.isBlank() == true) {
                        lbOk?.isEnabled = false
                        lbOk?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                    } else {
                        lbOk?.isEnabled = true
                        lbOk?.setTextColor(ContextCompat.getColor(context, R.color.cl6))
                    }
                }

            })

            tvTitle?.let { it.text = strTitle }
            tvDesc?.let { it.text = strDesc }
            lbCancel?.text = context.resources.getString(R.string.text_rating_cancel)
            lbOk?.text = context.resources.getString(R.string.lb_title_apply)
            lbCancel?.setOnClickListener {
                dismiss()
            }
            lbOk?.setOnClickListener {
                dismiss()
                // The text is passed as typed, without trimming, so " Ann " reaches the callback
                // with its spaces.
                callback(edtNickName?.text.toString())
            }
        }
    }

    /**
     * updateReason uses this, so it must not be called before the first showReportDialog, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterReport: ListReportAdapter

    /**
     * The adapter is given this same list, so selection flags set in updateReason show up in the
     * list once the adapter is notified.
     */
    private val listReport = ArrayList<ReportReasonData>()

    /**
     * Empty means no reason has been chosen. It is set only by updateReason, and showReportDialog
     * clears it.
     */
    private var reportId = ""

    fun showReportDialog(context: Context?, reports: List<ReportReasonData>, listener: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {

        // The list is refilled in place and the selection reset, so a reason chosen in an earlier
        // report dialog cannot carry over.
        listReport.clear()
        listReport.addAll(reports)
        reportId = ""

        // A new adapter is built on every call, which also passes the caller's listener on to the
        // list rows.
        adapterReport = ListReportAdapter(listReport, listener)

        generateCustomDialog(context, R.layout.layout_list_report_dialog)?.run {
            show()
            setCancelable(true)
            val recyclerView = findViewById<RecyclerView>(R.id.rvReport)
            val lbOk = findViewById<AppCompatTextView>(R.id.lbOk)

            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = adapterReport
                itemAnimator = null
            }

            // OK always closes the dialog, but the listener gets ACTION_POST_REPORT only when a
            // reason has been chosen; with reportId still empty, the click just dismisses.
            lbOk?.setOnClickListener {
                dismiss()

                if (reportId.isNotBlank()) {
                    // The view is looked up after dismiss(); the dialog's views still exist at
                    // that point, so the container is passed along as the click's view.
                    val view = this.findViewById<ConstraintLayout>(R.id.dialogContainer)
                    listener(view, CallBackData(value1 = reportId), ActionClick.ACTION_POST_REPORT)
                }
            }
        }
    }

    /**
     * Marks exactly the items whose uuid equals data.uuid and clears all others. For example, with
     * uuids A, B and C, updateReason(B) leaves only B selected and sets reportId to "B", and a
     * null uuid on the match stores "".
     */
    fun updateReason(data: ReportReasonData) {
        listReport.forEach {
            if (it.uuid != data.uuid) {
                it.isSelected = false
            } else {
                it.isSelected = true
                reportId = it.uuid?:""
            }
        }
        // A full refresh is used because any number of rows may have changed their selected flag.
        adapterReport.notifyDataSetChanged()
    }

    fun showVerifyPhoneNumberDialog(context: Context?, strTitle: String, strDesc: String?, callback: () -> Unit) {
        generateCustomDialog(context, R.layout.custom_dialog_chat)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitleChat)
            val tvDesc = findViewById<AppCompatTextView>(R.id.tvDescChat)
            val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancelChat)
            val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirmChat)

            tvTitle?.let { it.text = strTitle }
            if (strDesc.isNullOrBlank()) {
                tvDesc?.toGone()
            } else {
                tvDesc?.toVisible()
                tvDesc?.text = strDesc
            }
            // capitalize upper-cases only the first character using the device locale; for
            // example, "not now" becomes "Not now" and the rest stays unchanged.
            tvCancel?.text = context?.resources?.getString(R.string.lb_action_not_now_dialog)
                ?.capitalize(Locale.getDefault())
            tvConfirm?.text = context?.resources?.getString(R.string.lb_action_verify_dialog)
                ?.capitalize(Locale.getDefault())
            tvCancel?.setOnClickListener {
                dismiss()
            }
            tvConfirm?.setOnClickListener {
                dismiss()
                callback()
            }
        }
    }

    /**
     * Shows a title, an optional description and up to three tappable rows. Each visible row
     * dismisses the dialog and runs its own callback; there is no separate cancel button, so back
     * or an outside tap closes it without calling anything.
     */
    fun showReceiveOTPDialog(
        context: Context?,
        strTitle: String,
        strDesc: String?,
        str1: String?,
        str2: String?,
        str3: String?,
        callback1: () -> Unit,
        callback2: () -> Unit,
        callback3: () -> Unit
    ) {
        generateCustomDialog(context, R.layout.item_dialog_login)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvDesc = findViewById<AppCompatTextView>(R.id.tvDesc)
            val tvDesc1 = findViewById<AppCompatTextView>(R.id.tvDesc1)
            val tvDesc2 = findViewById<AppCompatTextView>(R.id.tvDesc2)
            val tvDesc3 = findViewById<AppCompatTextView>(R.id.tvDesc3)

            tvTitle?.let { it.text = strTitle }
            if (strDesc.isNullOrBlank()) {
                tvDesc?.toGone()
            } else {
                tvDesc?.toVisible()
                tvDesc?.text = strDesc
            }
            // Each option row is hidden when its text is null or blank, so a caller can offer
            // fewer than three choices.
            if (str1.isNullOrBlank()) {
                tvDesc1?.toGone()
            } else {
                tvDesc1?.toVisible()
                tvDesc1?.text = str1
            }
            if (str2.isNullOrBlank()) {
                tvDesc2?.toGone()
            } else {
                tvDesc2?.toVisible()
                tvDesc2?.text = str2
            }
            if (str3.isNullOrBlank()) {
                tvDesc3?.toGone()
            } else {
                tvDesc3?.toVisible()
                tvDesc3?.text = str3
            }

            tvDesc1?.setOnClickListener {
                dismiss()
                callback1()
            }

            tvDesc2?.setOnClickListener {
                dismiss()
                callback2()
            }

            tvDesc3?.setOnClickListener {
                dismiss()
                callback3()
            }
        }
    }

    /**
     * Shows an info sheet whose three rows and OK button all report through one callback, which
     * receives an int type from TypeClickSnapbleInfo that says which element was tapped.
     */
    fun showAppInfoDialog(context: Context?, strTitle: String, strDesc1: String?, strDesc2: String?, strDesc3: String?, callback: (typeClick: Int) -> Unit) {
        generateCustomDialog(context, R.layout.custom_dialog_app_info)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvDesc1 = findViewById<AppCompatTextView>(R.id.tvDesc1)
            val tvDesc2 = findViewById<AppCompatTextView>(R.id.tvDesc2)
            val tvDesc3 = findViewById<AppCompatTextView>(R.id.tvDesc3)

            val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)

            tvTitle?.let { it.text = strTitle }
            if (strDesc1.isNullOrBlank()) {
                tvDesc1?.toGone()
            } else {
                tvDesc1?.text = strDesc1
                tvDesc1?.toVisible()
            }
            if (strDesc2.isNullOrBlank()) {
                tvDesc2?.toGone()
            } else {
                tvDesc2?.text = strDesc2
                tvDesc2?.toVisible()
            }
            if (strDesc3.isNullOrBlank()) {
                tvDesc3?.toGone()
            } else {
                tvDesc3?.text = strDesc3
                tvDesc3?.toVisible()
            }
            tvConfirm?.text = context?.resources?.getString(R.string.lb_ok)

            // OK sends DEFAULT, while the three rows send EMAIL, HOTLINE and WEBSITE in that
            // order.
            tvConfirm?.setOnClickListener {
                dismiss()
                callback(TypeClickSnapbleInfo.DEFAULT.type)
            }

            tvDesc1?.setOnClickListener {
                dismiss()
                callback(TypeClickSnapbleInfo.EMAIL.type)
            }

            tvDesc2?.setOnClickListener {
                dismiss()
                callback(TypeClickSnapbleInfo.HOTLINE.type)
            }

            tvDesc3?.setOnClickListener {
                dismiss()
                callback(TypeClickSnapbleInfo.WEBSITE.type)
            }
        }
    }

    /**
     * Unlike the short overload, each button label can be given: a null okText or cancelText falls
     * back to the lb_ok or text_rating_cancel string, and a null callback makes that button only
     * dismiss.
     */
    fun showCustomDialog(
        context: Context?,
        strTitle: String,
        strDesc: String?,
        okText: String?,
        cancelText: String?,
        okCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?
    ) {
        generateCustomDialog(context, R.layout.custom_dialog_chat)?.run {
            show()
            setCancelable(true)
            val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitleChat)
            val tvDesc = findViewById<AppCompatTextView>(R.id.tvDescChat)
            val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancelChat)
            val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirmChat)

            tvTitle?.let { it.text = strTitle }
            if (strDesc.isNullOrBlank()) {
                tvDesc?.toGone()
            } else {
                tvDesc?.toVisible()
                tvDesc?.text = strDesc
            }
            tvCancel?.text = cancelText ?: context?.resources?.getString(R.string.text_rating_cancel)
            tvConfirm?.text = okText ?: context?.resources?.getString(R.string.lb_ok)
            tvCancel?.setOnClickListener {
                dismiss()
                cancelCallback?.invoke()
            }
            tvConfirm?.setOnClickListener {
                dismiss()
                okCallback?.invoke()
            }
        }
    }

    /**
     * Nothing is shown for a null activity.
     */
    fun showPhoneVerifyConfirm(context:Activity?, phone:String?){
        if (context == null) return
        // With no phone number, the user is asked to verify first, and confirming opens the
        // phone-entry screen with an empty number.
        if(phone.isNullOrBlank()){
            // Navigation happens only when the activity is a CoreActivity; with any other
            // activity, the safe cast yields null and the confirm click just closes the dialog.
            CustomDialogChat.showVerifyPhoneNumberDialog(
                context,
                context.resources.getString(R.string.lb_verify_your_phone_number),
                context.resources.getString(R.string.lb_text_verify_phone_before_action)
            ) {
                (context as? CoreActivity)?.vOpenVerifyPhoneFragment(phoneNumber = "")
            }
        } else {
            // With a known number, three options are offered: open the code-verification screen,
            // edit the number starting from the current one, or cancel, whose empty callback
            // leaves only the dismiss.
            CustomDialogChat.showReceiveOTPDialog(
                context,
                context.resources.getString(R.string.lb_text_error_server),
                context.resources.getString(R.string.lb_text_registered_phone),
                context.resources.getString(R.string.lb_action_verify_dialog),
                context.resources.getString(R.string.lb_action_edit_phone_number_dialog),
                context.resources.getString(R.string.lb_cancel),
                callback1 = {
                    (context as? CoreActivity)?.vOpenVerifyCodeScreen(false, null)
                },
                callback2 = {
                    (context as? CoreActivity)?.vOpenVerifyPhoneFragment(phoneNumber = phone)
                },
                callback3 = {
                }
            )
        }
    }
}
