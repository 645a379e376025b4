package app.deli.com.snapble.ui.main.frg_share_from_outside.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import java.io.File
import java.util.Locale

/**
 * Shows a status banner for a shared file by switching one inflated layout between two areas: a
 * progress area with a spinner, a retry icon and a message, and an error area with a title and
 * subtitle. Each status method shows one area, hides the other and then fills its texts, so a
 * later call overwrites an earlier state. Every lookup uses a safe call, so a view missing from
 * the layout is skipped instead of throwing.
 */
class CustomShareFileError : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_frg_share_from_outside_top_error, this)
    }

    /**
     * Used when the view is declared in XML; it inflates the same layout, so both constructors end
     * up with identical children.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_frg_share_from_outside_top_error, this)
    }

    /**
     * Uploading and saving differ only in the message text; both show the spinner and hide the
     * retry icon while the work runs.
     */
    fun statusUploading() {
        findViewById<ConstraintLayout>(R.id.ctShareOutUpload)?.toVisible()
        findViewById<LinearLayoutCompat>(R.id.lnTopShareOutError)?.toGone()
        findViewById<ProgressBar>(R.id.prShareOutUpload)?.toVisible()
        findViewById<ViewIconTouch>(R.id.imgShareOutRetry)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutUpload)?.text =
                resources.getString(R.string.lb_uploading)
    }

    fun statusSaving() {
        findViewById<ConstraintLayout>(R.id.ctShareOutUpload)?.toVisible()
        findViewById<LinearLayoutCompat>(R.id.lnTopShareOutError)?.toGone()
        findViewById<ProgressBar>(R.id.prShareOutUpload)?.toVisible()
        findViewById<ViewIconTouch>(R.id.imgShareOutRetry)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutUpload)?.text =
                resources.getString(R.string.lb_saving)
    }

    /**
     * On failure the progress area stays, but the spinner is replaced by the retry icon; this
     * class sets no click handler on that icon.
     */
    fun statusUploadFail() {
        findViewById<ConstraintLayout>(R.id.ctShareOutUpload)?.toVisible()
        findViewById<LinearLayoutCompat>(R.id.lnTopShareOutError)?.toGone()
        findViewById<ProgressBar>(R.id.prShareOutUpload)?.toGone()
        findViewById<ViewIconTouch>(R.id.imgShareOutRetry)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutUpload)?.text =
                resources.getString(R.string.lb_fail_upload)
    }

    /**
     * The title uses getText, so any styling in the string resource survives. The subtitle is a
     * format string filled, under the device's default locale, with the value
     * FileKUtils.getLimitSize returns for the given file, converted to Double and formatted by
     * FileKUtils.displaySizeFile.
     */
    fun statusLimitSize(fileSize: File) {
        findViewById<ConstraintLayout>(R.id.ctShareOutUpload)?.toGone()
        findViewById<LinearLayoutCompat>(R.id.lnTopShareOutError)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutErrorTitle)?.text =
                resources.getText(R.string.lb_error_file_out_limit)
        findViewById<AppCompatTextView>(R.id.tvTopShareOutErrorSubTitle)?.text =
                String.format(Locale.getDefault(),
                        resources.getString(R.string.lb_error_file_out_limit_sub),
                        FileKUtils.displaySizeFile(FileKUtils.getLimitSize(fileSize).toDouble()))
    }

    /**
     * Both texts come straight from resources, so nothing about the file itself is shown.
     */
    fun statusNotSupport() {
        findViewById<ConstraintLayout>(R.id.ctShareOutUpload)?.toGone()
        findViewById<LinearLayoutCompat>(R.id.lnTopShareOutError)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutErrorTitle)?.text =
                resources.getText(R.string.lb_error_file_not_sup_title)
        findViewById<AppCompatTextView>(R.id.tvTopShareOutErrorSubTitle)?.text =
                resources.getText(R.string.lb_error_file_not_sup_sub_title)
    }
}
