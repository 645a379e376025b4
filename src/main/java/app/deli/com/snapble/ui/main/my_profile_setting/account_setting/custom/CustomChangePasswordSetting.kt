/*
 * A collapsible change-password panel: the view inflates a layout holding three password fields,
 * three error labels and an update button inside an ExpandableLayout. Text watchers on each field
 * show or hide the error labels and then call validateUpdateButton, which enables the button only
 * when no label is visible and the three values pass the length, match and difference checks. The
 * host opens and closes the panel through onClickListener, showSetting, hideAllViews and
 * isSettingShow, and receives the trimmed values through the callback given to updatePassword. The
 * error labels' visibility is the state shared between the watchers and validateUpdateButton, so
 * each watcher sets its labels before it calls that check.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Only a Context constructor is declared, so the view is meant to be created in code; inflating it
 * from an XML layout would need a constructor that also takes an AttributeSet.
 */
class CustomChangePasswordSetting : FrameLayout {

    /**
     * Filled only by the editor-action listeners, when a field passes validatePass on Next or
     * Done. The value is checked in trimmed form but stored untrimmed.
     */
    private var mapPassword: MutableMap<String, Any> = mutableMapOf()

    constructor(context: Context) : super(context) {
        // Inflation has to come first, because hideAllViews and validatePassword both look up
        // child views by id.
        inflate(context, R.layout.custom_change_password_setting, this)
        // Collapsing without animation makes the panel start closed, with all error labels hidden.
        hideAllViews(false)
        validatePassword()
    }

    /**
     * The container and the icon both run the same callback. This method does not expand or
     * collapse anything itself, so the caller decides what to do, for example by checking
     * isSettingShow.
     */
    fun onClickListener(callback: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.clChangePasswordContainer)?.setOnClickListener {
            callback.invoke()
        }
        findViewById<CustomIconChat>(R.id.icChangePassword)?.setOnClickListener {
            callback.invoke()
        }
    }

    fun isSettingShow() = findViewById<ExpandableLayout>(R.id.expandableLayoutChangePassword).isExpanded

    fun showSetting() {
        findViewById<ExpandableLayout>(R.id.expandableLayoutChangePassword)?.expand()
    }

    /**
     * Collapses the panel, with animation only when animate is true, and hides every error label.
     * Field text and the button state are left as they are. The length checks in
     * validateUpdateButton still keep the button disabled for invalid input whose label is now
     * hidden.
     */
    fun hideAllViews(animate: Boolean) {
        if (animate) {
            findViewById<ExpandableLayout>(R.id.expandableLayoutChangePassword)?.collapse()
        } else {
            findViewById<ExpandableLayout>(R.id.expandableLayoutChangePassword)?.collapse(false)
        }
        findViewById<AppCompatTextView>(R.id.tvError1).toGone()
        findViewById<AppCompatTextView>(R.id.tvError2).toGone()
        findViewById<AppCompatTextView>(R.id.tvError3).toGone()
    }

    /**
     * Starts with the button disabled and the end icons hidden. It then wires the show or hide
     * toggles, the text watchers and the keyboard actions for all three fields.
     */
    private fun validatePassword() {
        findViewById<CustomButtonExplore>(R.id.btnUpdate)?.updatePassword(false)
        findViewById<TextInputLayout>(R.id.layoutCurrentPassword)?.isEndIconVisible = false
        findViewById<TextInputLayout>(R.id.layoutNewPassword)?.isEndIconVisible = false
        findViewById<TextInputLayout>(R.id.layoutConfirmNewPassword)?.isEndIconVisible = false
        findViewById<TextInputLayout>(R.id.layoutCurrentPassword)?.setEndIconOnClickListener {
            togglePassword(
                findViewById(R.id.layoutCurrentPassword),
                findViewById(R.id.edtCurrentPassword)
            )
        }
        findViewById<TextInputLayout>(R.id.layoutNewPassword)?.setEndIconOnClickListener {
            togglePassword(findViewById(R.id.layoutNewPassword), findViewById(R.id.edtNewPassword))
        }
        findViewById<TextInputLayout>(R.id.layoutConfirmNewPassword)?.setEndIconOnClickListener {
            togglePassword(
                findViewById(R.id.layoutConfirmNewPassword),
                findViewById(R.id.edtConfirmPassword)
            )
        }
        findViewById<TextInputEditText>(R.id.edtCurrentPassword)?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The length here counts untrimmed text, while validatePass trims. For
                    // example, "12345 " hides tvError1, but its trimmed form "12345" fails
                    // validatePass, so the button stays disabled. An emptied field has length 0,
                    // so the error is shown.
                    if (it.length < 6) {
                        findViewById<AppCompatTextView>(R.id.tvError1).toVisible()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvError1).toGone()
                    }
                }
                validateUpdateButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The toggle icon appears only once the field holds a non-whitespace character, so
                // "   " keeps it hidden.
                findViewById<TextInputLayout>(R.id.layoutCurrentPassword)?.isEndIconVisible =
                    !s.toString().isBlank()
            }
        })
        findViewById<TextInputEditText>(R.id.edtNewPassword)?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The length check runs first, so a new password that is both shorter than 6
                    // characters and equal to the current one shows only the length message.
                    if (it.length < 6) {
                        findViewById<AppCompatTextView>(R.id.tvError2).toVisible()
                        findViewById<AppCompatTextView>(R.id.tvError2).text =
                            resources.getString(R.string.lb_text_invalidate_password)
                    } else if (it.toString().trim() == findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString().trim()) {
                        findViewById<AppCompatTextView>(R.id.tvError2).toVisible()
                        findViewById<AppCompatTextView>(R.id.tvError2).text =
                            resources.getString(R.string.lb_text_invalidate_same_password)
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvError2).toGone()
                    }
                    // A confirm value already typed is checked again against the new password.
                    if (findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString().isNotEmpty()) {
                        // This check is skipped while the confirm field is empty, so typing a new
                        // password never flags a mismatch against a confirm value that has not
                        // been entered yet.
                        if (it.toString().trim() != findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString().trim()) {
                            findViewById<AppCompatTextView>(R.id.tvError3).toVisible()
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvError3).toGone()
                        }
                    }
                }
                validateUpdateButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.layoutNewPassword)?.isEndIconVisible =
                    !s.toString().isBlank()
            }
        })
        findViewById<TextInputEditText>(R.id.edtConfirmPassword)?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // This watcher has no emptiness guard. Clearing the confirm field while a new
                    // password exists shows tvError3, because "" differs from the trimmed new
                    // value.
                    if (it.toString().trim() != findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
                            .trim()
                    ) {
                        findViewById<AppCompatTextView>(R.id.tvError3).toVisible()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvError3).toGone()
                    }
                }
                validateUpdateButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.layoutConfirmNewPassword)?.isEndIconVisible =
                    !s.toString().isBlank()
            }
        })
        // The value is stored only on the Next action and only if it passes validatePass.
        // Returning true marks the action as handled, so the default Next behaviour does not run.
        // Any other action returns false and keeps its default handling.
        findViewById<TextInputEditText>(R.id.edtCurrentPassword)?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (validatePass(findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString().trim())) {
                        mapPassword["CURRENT_PASSWORD_KEY"] =
                            findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        findViewById<TextInputEditText>(R.id.edtNewPassword)?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (validatePass(findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString().trim())) {
                        mapPassword["NEW_PASSWORD_KEY"] =
                            findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        findViewById<TextInputEditText>(R.id.edtConfirmPassword)?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The confirm field reacts to Done rather than Next, and otherwise follows the
                // same store-if-valid rule.
                EditorInfo.IME_ACTION_DONE -> {
                    if (validatePass(
                            findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
                                .trim()
                        )
                    ) {
                        mapPassword["CONFIRM_NEW_PASSWORD_KEY"] =
                            findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Replaces the update button's click listener, so a later call overrides the earlier callback.
     * validateUpdateButton runs again at click time, and the callback fires only if it returns
     * true. The param receives the trimmed current, new and confirm values, in that order.
     */
    fun updatePassword(callback: (AccountSettingRequest.UpdatePasswordParam) -> Unit) {
        findViewById<CustomButtonExplore>(R.id.btnUpdate)?.setOnClickListener {
            if (validateUpdateButton()) {
                callback.invoke(
                    AccountSettingRequest.UpdatePasswordParam(
                        findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString()
                            .trim(),
                        findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString().trim(),
                        findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
                            .trim()
                    )
                )
            }
        }
    }

    /**
     * Returns null when the key has not been stored yet or when the stored value is not a String.
     */
    private fun getCurrentPass() = mapPassword["CURRENT_PASSWORD_KEY"] as? String

    private fun getNewPass() = mapPassword["CURRENT_PASSWORD_KEY"] as? String

    private fun getConfirmNewPass() = mapPassword["CURRENT_PASSWORD_KEY"] as? String

    /**
     * Accepts only strings of at least 6 characters. For example, "" and "abc12" are rejected and
     * "abc123" is accepted. Callers pass values that are already trimmed.
     */
    private fun validatePass(pass: String): Boolean {
        if (pass.isEmpty()) return false
        if (pass.length < 6) {
            return false
        }
        return true
    }

    // Enables the update button only when no error is shown and all three fields are valid
    private fun validateUpdateButton(): Boolean {
        // The button is disabled before any checks run, so a failed check at any level leaves it
        // disabled and the result false. For example, no visible labels with current "oldpass1"
        // and new and confirm both "newpass1" pass every level and enable the button. If confirm
        // is "newpass2", the match check fails and the result stays false.
        var result = false
        findViewById<CustomButtonExplore>(R.id.btnUpdate)?.updatePassword(false)
        if (findViewById<AppCompatTextView>(R.id.tvError1).visibility != View.VISIBLE) {
            if (findViewById<AppCompatTextView>(R.id.tvError2).visibility != View.VISIBLE) {
                if (findViewById<AppCompatTextView>(R.id.tvError3).visibility != View.VISIBLE) {
                    if (validatePass(findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString().trim())) {
                        if (validatePass(
                                findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
                                    .trim()
                            )
                        ) {
                            if (validatePass(
                                    findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
                                        .trim()
                                )
                            ) {
                                if (findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
                                        .trim() == findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
                                        .trim()
                                ) {
                                    if (findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
                                            .trim() != findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString()
                                            .trim()
                                    ) {
                                        findViewById<CustomButtonExplore>(R.id.btnUpdate)?.updatePassword(true)
                                        result = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    private fun togglePassword(layout: TextInputLayout, edt: TextInputEditText) {
        // The field is compared with the shared PasswordTransformationMethod instance. A masked
        // field is switched to HideReturnsTransformationMethod, which shows the text, and gets the
        // selected icon. Any other state, including no transformation method at all, is masked
        // again and gets the unselected icon.
        if (edt.transformationMethod == PasswordTransformationMethod.getInstance()) {
            edt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            layout.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_pass_selected)
        } else {
            edt.transformationMethod = PasswordTransformationMethod.getInstance()
            layout.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_pass_unselect)
        }
    }

    /**
     * When toggle is true, the soft keyboard is toggled with SHOW_IMPLICIT rather than forced
     * open, so it may close instead if it is already shown. When toggle is false, it is hidden.
     * Both cases use this view's application window token.
     */
    private fun toggleKeyboard(toggle: Boolean) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (toggle) {
            imm.toggleSoftInputFromWindow(
                applicationWindowToken,
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        } else {
            imm.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    /**
     * These constants hold the same strings that are used literally as the keys of mapPassword.
     */
    companion object {
        private const val CURRENT_PASSWORD_KEY = "CURRENT_PASSWORD_KEY"
        private const val NEW_PASSWORD_KEY = "NEW_PASSWORD_KEY"
        private const val CONFIRM_NEW_PASSWORD_KEY = "CONFIRM_NEW_PASSWORD_KEY"
    }
}
