/*
 * Renders the user's qrcode string from the activity's view model as a 512 by 512 QR bitmap on the
 * IO dispatcher. It then shows the bitmap in the activity's icon image and sets isImageLoading on
 * the main thread.
 */
package app.profile

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.pririnex.daldazo.home.account.profile.ProfileActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShowQrCodeCoroutine(private val activity: ProfileActivity) {
    /** Starts [execute] in the activity's lifecycle scope without waiting for it. */
    fun launch(): Job = activity.lifecycleScope.launch { execute() }

    suspend fun execute() {
        val bitmap = withContext(Dispatchers.IO){
            val hints: MutableMap<EncodeHintType, Any?> = HashMap()
            // Level H is the highest error correction QR offers, so the code still reads with part
            // of it obscured.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            val writer = QRCodeWriter()
            val bitMatrix: BitMatrix =
                writer.encode(activity.viewModel.user.value?.qrcode, BarcodeFormat.QR_CODE,
                    512, 512, hints
                )
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major ARGB buffer: pixel (x, y) sits at y * width + x, which is the layout
            // setPixels expects with stride width.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) BLACK else WHITE
                }
            }
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        }
        // Views may be touched only on the main thread, hence the switch back after encoding.
        withContext(Dispatchers.Main){
            activity.binding.iconImageView.setImageBitmap(bitmap)
            activity.isImageLoading = true
        }
    }
}
