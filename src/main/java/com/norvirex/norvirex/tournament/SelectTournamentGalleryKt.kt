/*
 * Fetches the stock image URLs for the requested type and owner, shows them in a grid, and on a
 * tap downloads the chosen image on a background thread into a new cache file. loadImages fills
 * the shared images list that the adapter shows, and the tap handler reads that same list by
 * position. The result is set to RESULT_CANCELED first, so leaving without a finished download
 * answers cancel. Only a saved file replaces it with RESULT_OK and the file's path.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import java.io.File

/**
 * The app's stock images for a logo or banner ("galleryType", for "galleryFor": a team, a tournament,
 * a live stream provider...), as getGalleryImages lists them ("media"): the picked image is kept in
 * the app's cache and its path answers RESULT_OK under com.microsoft.clarity.z6.b.n; going back
 * answers RESULT_CANCELED. (Pictures of the device are the callers' "upload from your device".)
 */
class SelectTournamentGalleryKt : BaseActivity() {
    /**
     * Both values come from the intent and may be null. They are sent as the request's filters and
     * also name the cached file, with "gallery" and "image" used in the name when they are null.
     */
    var galleryType: String? = null
    var galleryFor: String? = null
    /**
     * Shared by the adapter and the tap handler; it is cleared and refilled on each load.
     */
    val images = ArrayList<String>()
    var adapter: GalleryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tournament_gallery)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.select_from_our_gallery)
        galleryType = intent.getStringExtra("galleryType")
        galleryFor = intent.getStringExtra("galleryFor")
        setResult(Activity.RESULT_CANCELED)

        val rvGallery = findViewById<RecyclerView>(R.id.rvGallery)
        // Banners get one image per row, and every other type gets three.
        rvGallery.layoutManager = GridLayoutManager(this, if (galleryType == "banner") 1 else 3)
        adapter = GalleryAdapter(images)
        rvGallery.adapter = adapter
        rvGallery.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The tapped position indexes images directly, since the adapter shows that same
                // list.
                pickImage(images[position])
            }
        })
        loadImages()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadImages() {
        com.microsoft.clarity.d7.a.b("get_gallery_images", NorviRex.apiService.getGalleryImages(v.m4(this),
            NorviRex.getInstance().accessToken2, galleryType, galleryFor), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // The progress bar is hidden whether the request succeeded or failed.
                findViewById<View>(R.id.progressBar).visibility = View.GONE
                // Cleared before parsing, so an error leaves an empty grid rather than earlier
                // images.
                images.clear()
                if (err == null) {
                    try {
                        val array = response!!.jsonArray
                        // A null array gives zero passes. Entries without a usable media value are
                        // skipped, so 5 entries with one lacking media give 4 tiles.
                        for (i in 0 until (array?.length() ?: 0)) {
                            val media = array!!.optJSONObject(i)?.optString("media")
                            if (!v.l2(media)) {
                                images.add(media!!)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                adapter?.notifyDataSetChanged()
                val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
                // An error message takes the place of the stock empty text. The text is shown only
                // when no image was kept.
                tvEmpty.text = err?.message ?: getString(R.string.gallery_empty)
                tvEmpty.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Keeps a copy of the picked image in the cache and answers with its path.
     */
    fun pickImage(url: String) {
        val dialog = v.O3(this, true)
        // With galleryFor "tournament" and galleryType "banner", the name is tournament_banner_
        // followed by the current milliseconds and .jpg; the timestamp keeps repeated picks from
        // overwriting each other.
        val file = File(cacheDir, "${galleryFor ?: "gallery"}_${galleryType ?: "image"}_${System.currentTimeMillis()}.jpg")
        val main = Handler(Looper.getMainLooper())
        // OkHttp's execute() blocks, so the download runs on its own thread, and the screen
        // updates are posted back to the main looper.
        Thread {
            val saved = try {
                // use closes both the response and the output stream. A non-success status, a
                // missing body or any thrown exception leaves saved false.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful && response.body != null) {
                        file.outputStream().use { output -> response.body!!.byteStream().copyTo(output) }
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Back on the main thread the dialog is closed first. A failure keeps the screen open,
            // so another image can be picked.
            main.post {
                v.b2(dialog)
                if (saved) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(com.microsoft.clarity.z6.b.n, file.absolutePath))
                    finish()
                } else {
                    g.A(this, getString(R.string.gallery_download_error))
                }
            }
        }.start()
    }

    /**
     * Loads each URL into its tile; the list is the activity's images, so notifyDataSetChanged
     * after a load is enough to redraw it.
     */
    class GalleryAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.raw_gallery_image, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            v.q3(mContext, item, helper.getView<ImageView>(R.id.ivGalleryImage), true, true, -1, false, null, "", "")
        }
    }
}
