package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.ExpenseModel
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.databinding.ActivityViewCricPayUpiQrBinding
import com.google.zxing.EncodeHintType
import com.microsoft.clarity.qrcode.QrCodeBuilder
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ViewCricPayUpiQRActivityKt : BaseActivity() {
    /**
     * Stays null when the extra is missing; the texts, the URI and the share check then all read
     * null values.
     */
    var expense: ExpenseModel? = null
    /**
     * Picks the branch in saveOrShareQr: true writes a file, false opens the share sheet.
     */
    var saveToFile = false
    /**
     * Kept so setControlsVisible restores the share icon only for the payer of an unsettled
     * expense.
     */
    private var canShare = false
    lateinit var binding: ActivityViewCricPayUpiQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyOrientationFix()
        super.onCreate(savedInstanceState)

        binding = ActivityViewCricPayUpiQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        populateViews()
        setupListeners()
    }

    fun applyOrientationFix() {
        try {
            // Only API 26 leaves the orientation unspecified, and every other level locks to
            // portrait. A failure from the setter is printed and ignored, so the screen still
            // opens.
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun populateViews() {
        // intent extra -> expense
        if (intent.hasExtra("expenseData")) {
            expense = intent.extras!!.get("expenseData") as ExpenseModel?
        }

        binding.tvName.text = expense?.paidByUsers
        binding.tvUpiId.text = expense?.payerUpiId

        // The URI string is encoded into a square bitmap 350 dp on each side, with the zxing
        // margin hint set to 0; a null result leaves the image view unchanged.
        val qrImage = buildUpiUri().let { uri ->
            QrCodeBuilder.from(uri.toString()).withSize(
                AppUtils.dpToPx(this, 350),
                AppUtils.dpToPx(this, 350)
            ).withHint(EncodeHintType.MARGIN, 0).toBitmap()
        }
        qrImage?.let { binding.imgQrCode.setImageBitmap(it) }

        // share button only for the payer while the expense is not settled
        val isPayer =
            expense != null && NorviRex.getInstance().currentUser?.userId!! == expense?.paidByUsersIds
        // True only when isSettleUp is exactly 0; a null expense gives false.
        val isPayerPaidOrSettled = expense?.isSettleUp == 0

        canShare = isPayer && isPayerPaidOrSettled
        binding.imgShare.visibility = if (canShare) View.VISIBLE else View.GONE
    }

    fun setupListeners() {
        binding.imgCancel.setOnClickListener { finish() }

        // Save and share both hide the controls before capture and differ only in the flag they
        // set.
        binding.imgShare.setOnClickListener {
            saveToFile = false
            setControlsVisible(false)
            regenerateQr()
        }

        binding.imgSave.setOnClickListener {
            saveToFile = true
            setControlsVisible(false)
            regenerateQr()
        }

        binding.tvBtnDownloadApp.setOnClickListener {
            try {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the button's own label text; any clipboard failure is swallowed.
                val clip = ClipData.newPlainText("Copied", binding.tvBtnDownloadApp.text.toString())
                clipboard.setPrimaryClip(clip)
                DialogUtils.showToast(this@ViewCricPayUpiQRActivityKt, "", "Copied")
            } catch (e: Exception) {
                // ignore
            }
        }

        binding.pullDownLayout.setCallback(object : PullDownLayout.DragListener {
            override fun onDragCancel() {}
            override fun onDragComplete() { finish() }
            override fun onDragStart() {}
            override fun onDragProgress(f: Float) {}
        })
    }

    fun setControlsVisible(visible: Boolean) {
        binding.imgCancel.visibility = if (visible) View.VISIBLE else View.GONE
        // Even when visible is true, the share icon appears only if canShare allowed it.
        binding.imgShare.visibility = if (visible && canShare) View.VISIBLE else View.GONE
        binding.imgSave.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvBtnDownloadApp.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun regenerateQr() {
        saveOrShareQr()
    }

    fun saveOrShareQr() {
        try {
            if (saveToFile) {
                // Files go under the app-specific Pictures directory in <packageName>/qr-code/,
                // which mkdirs creates if it is missing.
                val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                        File.separator + "$packageName${File.separator}qr-code" + File.separator
                File(path).mkdirs()

                // The on-screen name is lowercased, its spaces become dashes and a millisecond
                // timestamp is appended, so "A B" becomes qr-code-a-b-<millis>.jpg.
                val fileName = "qr-code-" +
                        binding.tvName.text.toString().replace(" ", "-").lowercase(Locale.getDefault()) +
                        "-${System.currentTimeMillis()}.jpg"

                val file = File(path, fileName)
                if (file.exists()) file.delete()

                // The bitmap is captured before the stream is opened, so a failed capture leaves
                // no file.
                val bitmap = captureQrBitmap() ?: return
                // The format is JPEG to match the .jpg file name, written at a quality of 60.
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                    fos.flush()
                }
                // The file is made readable by every user, not only the owner, before it is passed
                // to AppUtils.scanMediaFile.
                file.setReadable(true, false)
                AppUtils.scanMediaFile(this, file)
                DialogUtils.showToast(this@ViewCricPayUpiQRActivityKt, "", getString(R.string.qr_code_saved_successfully))
            } else {
                // share via bottom sheet
                val bitmap = captureQrBitmap()
                val f = ShareBottomSheetFragment.newInstance(bitmap)
                val intent = Bundle()
                intent.putString("extra_share_type", "image/*")
                intent.putString("dialog_title", "Share via")
                intent.putBoolean("extra_is_share", true)
                intent.putString("extra_share_content_type", "CRIC_PAY_QR")
                intent.putString("extra_share_content_name", "")
                f.arguments = intent
                f.show(supportFragmentManager, f.tag)
            }
            // Runs after either branch, so the controls reappear once the file is written or the
            // sheet is shown.
            setControlsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setControlsVisible(true)
        }
    }

    fun captureQrBitmap(): Bitmap? {
        return try {
            // A container with zero width or height makes createBitmap throw; the catch then
            // restores the controls and returns null.
            val bitmap: Bitmap = Bitmap.createBitmap(
                binding.containerQr.width,
                binding.containerQr.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            binding.containerQr.draw(canvas)

            // The website text gets its own 80 px strip, centred horizontally, with its baseline
            // 30 px from the strip's top.
            val textH = 80
            val textBitmap = Bitmap.createBitmap(canvas.width, textH, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)
            val typeFace: Typeface =
                Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint()
            paint.color = ContextColorCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeFace
            paint.textSize = 40F
            textCanvas.drawText(getString(R.string.website_link), (textCanvas.width / 2).toFloat(), 30f, paint)

            // Worked layout: with a 100 px logo and a 1000x1200 container, the output is
            // 1000x1380. The logo starts at y 10, the container at y 120 and the text strip at y
            // 1330, with the text baseline at 1360.
            val combined: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + textBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val qrCanvas = Canvas(combined)
            // The white fill shows in the 10 px above the logo and in the 10 px gaps between the
            // layers.
            qrCanvas.drawColor(ContextColorCompat.getColor(this, R.color.white))
            qrCanvas.drawBitmap(logo, ((bitmap.width / 2) - (logo.width / 2)).toFloat(), 10.0f, null)
            qrCanvas.drawBitmap(bitmap, 0f, (logo.height + 20).toFloat(), null)
            qrCanvas.drawBitmap(textBitmap, 0f, (logo.height + bitmap.height + 30).toFloat(), null)
            combined
        } catch (e: Exception) {
            e.printStackTrace()
            setControlsVisible(true)
            null
        }
    }

    fun buildUpiUri(): Uri {
        // pa carries the payee's UPI id, and Uri.Builder percent-encodes each value, so spaces in
        // the name or title are encoded in the QR text.
        return Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", expense?.payerUpiId)
            .appendQueryParameter("pn", expense?.paidByUsers) // pn = name
            .appendQueryParameter("tn", expense?.expenseTitle) // tn = short note
            .appendQueryParameter("am", expense?.amountPayable.toString()) // am = bill_amount
            .build()
    }
}
