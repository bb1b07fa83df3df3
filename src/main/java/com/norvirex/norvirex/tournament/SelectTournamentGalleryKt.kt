package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvirex.norvirex.BaseActivity
import java.io.File

/**
 * Picks a picture for a logo or banner ("galleryType", for "galleryFor": a team, a tournament, a live
 * stream provider...): opens the system's image picker, keeps a copy of the picked image in the app's
 * cache and answers RESULT_OK with its path under com.microsoft.clarity.z6.b.n; a cancelled pick
 * answers RESULT_CANCELED.
 */
class SelectTournamentGalleryKt : BaseActivity() {
    var galleryType: String? = null
    var galleryFor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryType = intent.getStringExtra("galleryType")
        galleryFor = intent.getStringExtra("galleryFor")
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
            pick.type = "image/*"
            startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE) {
            return
        }
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        try {
            val file = File(cacheDir, "${galleryFor ?: "gallery"}_${galleryType ?: "image"}_${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(com.microsoft.clarity.z6.b.n, file.absolutePath))
        } catch (e: Exception) {
            e.printStackTrace()
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val PICK_IMAGE = 9162
    }
}
