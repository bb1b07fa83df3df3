package com.norvirex.norvirex.cricketstar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import java.io.File

/**
 * The cricket star contest's video step, opened for a result after the player's details are saved
 * ("cricket_star_data" the contest, "cricket_star_user_data" the player's registration): the player
 * picks a video of their game, which goes up to the registration (uploadMedia); once it is up the screen
 * answers RESULT_OK.
 */
class CricketStarChooseVideoActivityKt : AppCompatActivity() {

    private val pickVideoRequestCode = 7301
    private var videoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cricket_star_choose_video)
        setTitle(R.string.cricket_star_choose_video_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Button>(R.id.btnPickCricketStarVideo).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            startActivityForResult(Intent.createChooser(intent, getString(R.string.cricket_star_choose_video_pick)), pickVideoRequestCode)
        }
        findViewById<Button>(R.id.btnUploadCricketStarVideo).setOnClickListener {
            val file = videoFile
            if (file == null) {
                v.T3(this, getString(R.string.cricket_star_choose_video_none), 1, false)
            } else {
                uploadVideo(file)
            }
        }
    }

    @Deprecated("startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == pickVideoRequestCode && resultCode == RESULT_OK && uri != null) {
            videoFile = copyToCache(uri)
            findViewById<TextView>(R.id.tvCricketStarVideoName).text = videoFile?.name
        }
    }

    /** The picked video copied into the app's cache, under its own name. */
    private fun copyToCache(uri: Uri): File? {
        var name = "cricket_star_video.mp4"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0)
            }
        }
        val file = File(cacheDir, name)
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    @Suppress("DEPRECATION")
    private fun uploadVideo(file: File) {
        val playerInfo: CricketStarPlayerInfoData? = intent.getParcelableExtra("cricket_star_user_data")
        val progressDialog = v.O3(this, true)
        val call = NorviRex.apiService.uploadMedia(
            v.m4(this), NorviRex.getInstance().accessToken2, playerInfo?.cricketStarId, -1,
            ProgressRequestBody.createPartFromString("CRIC_STAR_USER_VIDEO"),
            ProgressRequestBody.createMultipartBodyPart(file, null)
        )
        com.microsoft.clarity.d7.a.b("upload_cricket_star_video", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(progressDialog)
                if (err != null) {
                    v.T3(this@CricketStarChooseVideoActivityKt, err.message, 1, false)
                    return
                }
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
