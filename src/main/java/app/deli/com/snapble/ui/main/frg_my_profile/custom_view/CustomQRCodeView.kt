/*
 * Shows a promotion voucher as a QR code, a barcode and the code text, with an expiry line and a
 * countdown; when the countdown ends the codes are blurred and the countdown label becomes a
 * refresh action. initView renders everything and starts a CountDownTimer, while hosts register
 * callbacks through updateCode for the refresh tap and hideView for dismissal. At most one timer
 * runs at a time: countDownTimer is cancelled before a new one starts, when the container is
 * tapped, and when the view leaves the window. Every constructor inflates the same layout and
 * hides the blur views, so a new view starts unblurred.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.custom_view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.MyPromotionData
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.layout_custom_qr.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomQRCodeView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_custom_qr, this)
        hideBlur()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        inflate(getContext(), R.layout.layout_custom_qr, this)
        hideBlur()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.layout_custom_qr, this)
        hideBlur()
    }
    /**
     * Holds the running timer so that later initView calls, hideView taps and detachment can
     * cancel it; it is null when no timer runs.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Builds the deal data from the promotion's own date_expired and name, so both the title and
     * the expiry shown come from qrData.
     */
    fun initView(qrData: MyPromotionData, countDownTime: Long){
        initView(qrData, MyProDealData(
            dateExpired = qrData.date_expired,
            name = qrData.name
        ), countDownTime)
    }

    /**
     * countDownTime is in seconds; the label counts down from it and the codes are blurred when it
     * reaches zero. Calling this again restarts the timer and redraws every field.
     */
    fun initView(qrData: MyPromotionData, promoData: MyProDealData, countDownTime: Long) {
        val barCode = UtilK.generateBarCodeFromUrl(qrData.code)
        val qrCode = UtilK.generateQrCodeFromUrl(qrData.code)
        // -1 means the voucher never expires and shows the "anytime" label. Any other value is epoch
        // seconds, times 1000 for Date, which takes milliseconds.
        val dateExpired = if(promoData.dateExpired == -1L){
            context.getString(R.string.lb_anytim)
        }else{
            val sfd = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.getDefault())
            sfd.format(Date(promoData.dateExpired * 1000))
        }
        // Cancels any earlier timer first; otherwise its ticks and its onFinish would keep writing
        // tvCountDown and could blur the new codes. hideBlur then clears blur left over from an
        // earlier finish.
        resetCountDown()
        hideBlur()
        // Converts seconds to milliseconds with a one-second tick. For example, countDownTime 30
        // gives a 30000 ms timer, and the label shows millisUntilFinished / 1000 truncated, so
        // 29500 ms reads as 29 s.
        countDownTimer = object : CountDownTimer(countDownTime * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                vCountDown?.let {
                    toGone(it)
                }
                // The label stays non-clickable while the timer counts, so the refresh listener
                // set through updateCode cannot fire until onFinish makes the label clickable.
                tvCountDown?.isClickable = false
                tvCountDown?.text =
                    "${resources.getString(R.string.lb_text_not_available_after)}: ${millisUntilFinished / 1000} s"
                tvCountDown?.setTextColor(ContextCompat.getColor(context, R.color.cl50))
            }

            override fun onFinish() {
                showBlur()
                tvCountDown.isClickable = true
                tvCountDown?.setTextColor(ContextCompat.getColor(context, R.color.cl50))
                tvCountDown?.text = resources.getString(R.string.lb_text_update_code)
                vCountDown?.let {
                    toVisible(it)
                }
            }
        }.start()
        imvQRCode?.setImageBitmap(qrCode)
        imvBarCode?.setImageBitmap(barCode)
        tvSeries?.text = qrData.code
        tvDesc?.text = "${resources.getString(R.string.lb_text_expiry_date)}: $dateExpired"
        tvTitle?.text = promoData.name
        showBarCodeDetail(qrData.code)
    }

    private fun resetCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Wires the see-more and close buttons to swap between the voucher and QR sections and a
     * full-size barcode section; the enlarged barcode is generated once here, not on each tap.
     */
    private fun showBarCodeDetail(barCode: String) {
        clSeeMore?.setOnClickListener {
            clVoucher?.let { it1 -> toGone(it1) }
            clQRCode?.let { it1 -> toGone(it1) }
            clBarCode?.let { it1 -> toVisible(it1) }
        }
        val barCodeDetail = UtilK.generateBarCodeFromUrl(barCode)
        imvBarCodeDetail?.setImageBitmap(barCodeDetail)
        tvBarCode?.text = barCode

        icClose?.setOnClickListener {
            clVoucher?.let { it1 -> toVisible(it1) }
            clQRCode?.let { it1 -> toVisible(it1) }
            clBarCode?.let { it1 -> toGone(it1) }
        }
    }

    fun updateCode(callback: () -> Unit) {
        tvCountDown?.setOnClickListener {
            callback.invoke()
        }
    }

    fun initBarCode(url: String) {
        val barCode = UtilK.generateBarCodeFromUrl(url)
        imvBarCode?.setImageBitmap(barCode)
    }

    fun initQRCode(url: String) {
        val qrCode = UtilK.generateQrCodeFromUrl(url)
        imvQRCode?.setImageBitmap(qrCode)
    }

    fun hideView(callback: () -> Unit) {
        clQRContainer?.setOnClickListener {
            resetCountDown()
            callback.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        resetCountDown()
        super.onDetachedFromWindow()
    }

    private fun showBlur(){
        toVisible(blurBarCode)
        toVisible(blurQrCode)
        blurBarCode.startBlur()
        blurQrCode.startBlur()
    }
    private fun hideBlur(){
        toGone(blurBarCode)
        toGone(blurQrCode)
    }
}
