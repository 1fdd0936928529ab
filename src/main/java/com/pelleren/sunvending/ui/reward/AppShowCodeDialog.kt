/*
 * Full-screen dialog that shows a redeemed code as a QR image, a barcode image or plain text, with
 * one tab button for each. onBind builds both images from the code, fills the name, points and
 * redeem date, and opens the tab chosen by initialCodeType. When expireIn is given, a countdown
 * timer rewrites the remaining time every second. When the timer finishes, expire replaces the
 * code with a placeholder. The three select methods keep the tab buttons, the visible view and the
 * hint message in step.
 */
package com.pelleren.sunvending.ui.reward

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager

import coil.Coil
import coil.request.ImageRequest

import com.binaryfork.spanny.Spanny
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogShowCodeBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.sunvending.utils.copyToClipBoard
import com.pelleren.utils.utils.createBitmapBarCode
import com.pelleren.utils.utils.createBitmapQRCode
import com.pelleren.utils.utils.secToDate
import com.pelleren.utils.utils.value

import java.util.concurrent.TimeUnit

/**
 * code is a var because expire overwrites it once the countdown ends. expireIn is a count of
 * seconds and turns on the countdown only when it is not null.
 */
class AppShowCodeDialog(private var name: String? = null,
                        private var points: String? = null,
                        private var imgUrl: String? = null,
                        private var code: String,
                        private val expireIn: Long? = null,
                        private val redeemDate: Long,
                        private val initialCodeType: String? = null,
                        val context: Context
) : BaseDialogBinding<DialogShowCodeBinding>(context, true, false){
    override fun createBinding() = DialogShowCodeBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Must be called after construction, because all views, listeners and the timer are set up
     * here rather than in the constructor.
     */
    fun onBind(): AppShowCodeDialog {
        dialog?.window?.attributes = dialog?.window?.attributes.apply {
            this?.width = WindowManager.LayoutParams.MATCH_PARENT
            this?.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        with(binding){
            btnClose.setOnClickListener { dismiss() }
            btnQr.setOnClickListener { selectQrCode() }
            btnBarcode.setOnClickListener { selectBarCode() }
            btnCode.setOnClickListener { selectCode() }
            btnCopyCode.setOnClickListener {
                tvCode.text.value().copyToClipBoard(context)
            }
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(imgUrl).target(img).build())
            tvName.text = name
            // The singular points label is used only when the value is exactly "1"; any other
            // value, such as "2" or "1.0", gets the plural label.
            tvPoint.text = getString(R.string.dialog_show_code_txt_used_point, points.value()) + " " +
                    (if (points.value() == "1") getString(R.string.text_default_app_point) else getString(R.string.text_default_app_points) )

            // Each image is set only when its bitmap was built; if building fails, the image view
            // keeps its layout content.
            val barcodeBitmap = code.createBitmapBarCode()
            if(barcodeBitmap != null){
                imgBarcode.setImageBitmap(barcodeBitmap)
            }

            // The QR bitmap is requested at size 300.
            val qrCodeBitmap = code.createBitmapQRCode(300)
            if(qrCodeBitmap != null){
                imgQrCode.setImageBitmap(qrCodeBitmap)
            }

            tvCode.text = code
            // The redeem date is rendered with the pattern day/month/year - hour:minute.
            val dateString = redeemDate.secToDate(0, "dd/MM/yyyy - HH:mm", true)
            tvRedeemDate.text = getString(R.string.dialog_show_code_txt_redeem_date) + " " + dateString
            // With no expiry, the countdown line is hidden and the code never expires inside this
            // dialog.
            if(expireIn != null){
                // expireIn is turned into milliseconds with one tick per second, so expireIn = 120
                // gives 120000 ms and about 120 ticks before onFinish.
                val timer = object : CountDownTimer(expireIn * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        setExpireDate(millisUntilFinished)
                    }

                    override fun onFinish() {
                        expire()
                    }
                }.apply {
                    start()
                }
                // Cancels the timer when the dialog's root view leaves the window. Without this,
                // ticks would keep writing to the views after the dialog closes.
                root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        timer.cancel()
                    }
                })
            } else tvExpireIn.visibility = GONE
            // Only "qr_code" and "code_128" open an image tab; null, "", "none" and any other
            // value open the plain text tab.
            when(initialCodeType){
                "qr_code" -> selectQrCode()
                "code_128" -> selectBarCode()
                "", "none" -> selectCode()
                else -> selectCode()
            }
        }
        return this
    }

    // Shows the remaining time as "dd : hh : mm : ss", leaving out leading units that are zero
    private fun setExpireDate(millis: Long){
        val expireString = with(binding){
            // Each unit is the total in that unit minus what the larger units already cover. For
            // example, 90061000 ms gives 1 day, 25-24 = 1 hour, 1501-1440-60 = 1 minute and
            // 90061-86400-3600-60 = 1 second. Leftover milliseconds are truncated, so 1500 ms
            // counts as 1 second.
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            val hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.DAYS.toSeconds(days) -  TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)
            var expire: String
            // A unit is shown if it or any larger unit is non-zero. So 59000 ms shows "59", while
            // 3600000 ms shows "01 : 00 : 00" with its zero minutes kept.
            val d: String = if(days > 0L) {
                String.format("%02d",days) + " : "
            } else ""
            val h: String = if(hours > 0L || days > 0L) {
                String.format("%02d",hours) + " : "
            } else ""
            val m: String = if(minutes > 0L || hours > 0L || days > 0L) {
                String.format("%02d",minutes) + " : "
            } else ""
            // Seconds are always shown, padded to two digits, so the final tick can read "00".
            val s: String = String.format("%02d",seconds)

            expire = d + h + m + s

            // The label is gray and the time is bold red, and both are joined into one styled
            // text.
            Spanny(
                "${getString(R.string.dialog_show_code_txt_count_down)} ",
                ForegroundColorSpan(getColor(R.color.gray_text))
            ).append(
                expire,
                StyleSpan(Typeface.BOLD),
                TextAppearanceSpan(mContext, R.style.TextStyleBold),
                ForegroundColorSpan(getColor(R.color.primary_red))
            )
        }
        binding.tvExpireIn.text = expireString
    }

    /**
     * Runs when the countdown ends. The code text becomes a fixed placeholder and both images are
     * cleared, so switching to the QR or barcode tab afterwards shows an empty image. The copy
     * button then copies the placeholder.
     */
    private fun expire(){
        code = "XXXXXXXXXX"
        binding.tvCode.text = code
        binding.imgQrCode.setImageDrawable(null)
        binding.imgBarcode.setImageDrawable(null)
        selectCode()
    }

    /**
     * Marks only the QR tab as selected and shows only the QR image. The copy button is hidden,
     * since copying applies only to the text tab.
     */
    private fun selectQrCode(){
        binding.btnQr.isSelected = true
        binding.btnBarcode.isSelected = false
        binding.btnCode.isSelected = false
        binding.imgQrCode.visibility = VISIBLE
        binding.imgBarcode.visibility = GONE
        binding.tvCode.visibility = GONE
        binding.btnCopyCode.visibility = GONE
        binding.tvMessage.text = getString(R.string.dialog_show_code_txt_please_show)
    }
    private fun selectBarCode(){
        binding.btnQr.isSelected = false
        binding.btnBarcode.isSelected = true
        binding.btnCode.isSelected = false
        binding.imgQrCode.visibility = GONE
        binding.imgBarcode.visibility = VISIBLE
        binding.tvCode.visibility = GONE
        binding.btnCopyCode.visibility = GONE
        binding.tvMessage.text = getString(R.string.dialog_show_code_txt_scan_serial)
    }
    private fun selectCode(){
        binding.btnQr.isSelected = false
        binding.btnBarcode.isSelected = false
        binding.btnCode.isSelected = true
        binding.imgQrCode.visibility = GONE
        binding.imgBarcode.visibility = GONE
        binding.tvCode.visibility = VISIBLE
        binding.btnCopyCode.visibility = VISIBLE
        binding.tvMessage.text = getString(R.string.dialog_show_code_txt_fill_code)
    }
}
