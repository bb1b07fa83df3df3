/*
 * Keeps two lists in step, joined by roleVideoId: samples, one entry per required angle, and
 * chosen, the videos picked or already uploaded for those angles. A sample's videoStatus goes from
 * 0 (nothing chosen) to 1 once a file is picked and copied into the cache, to 2 while
 * uploadVideo's request runs, and to 3 on success. An upload error drops it back to 1, and a
 * delete from the preview list resets it to 0. Each change edits the lists first and then calls
 * refresh so both adapters redraw.
 */
package com.norvirex.norvirex.cricketstar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.cricketstar.adapter.CricketStarPreviewVideoAdapterKt
import com.norvirex.norvirex.cricketstar.adapter.CricketStarSampleVideoAdapterKt
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.norvirex.norvirex.model.CricketStarVideosModel
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import java.io.File

/**
 * The cricket star contest's video step, opened for a result after the player's details are saved
 * ("cricket_star_data" the contest, "cricket_star_user_data" the player's registration). The contest's
 * sample videos of the player's role (its playing_role's sample_data) are shown one card each
 * (CricketStarSampleVideoAdapterKt): the player watches a sample, picks a video of that angle and
 * uploads it to the registration (uploadMedia, the sample's role_video_id as the media id). The chosen
 * videos are listed under them (CricketStarPreviewVideoAdapterKt), to watch or take out. Videos the
 * registration already holds count as uploaded. Done answers RESULT_OK once the contest's
 * upload_video_count videos are up.
 */
class CricketStarChooseVideoActivityKt : AppCompatActivity() {

    /**
     * Checked in onActivityResult so that only results of pickVideo's chooser are handled.
     */
    private val pickVideoRequestCode = 7301
    private var landingPageData: CricketStarLandingPageData? = null
    private var playerInfo: CricketStarPlayerInfoData? = null
    private val samples = ArrayList<CricketStarVideosModel>()
    private val chosen = ArrayList<CricketStarVideosModel>()
    private var sampleAdapter: CricketStarSampleVideoAdapterKt? = null
    private var previewAdapter: CricketStarPreviewVideoAdapterKt? = null
    /**
     * Stays -1 until a pick starts; onActivityResult ignores a result whose stored index falls
     * outside samples.
     */
    private var pickingPosition = -1
    private var uploadVideoCount = 0

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cricket_star_choose_video)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        landingPageData = intent.getParcelableExtra("cricket_star_data")
        playerInfo = intent.getParcelableExtra("cricket_star_user_data")
        val title = landingPageData?.uploadScreenTitle
        setTitle(if (title.isNullOrEmpty()) getString(R.string.cricket_star_choose_video_title) else title)

        // The samples of the player's role; the first role's when the registration names none.
        val roles = landingPageData?.playingRole ?: emptyList()
        // If no role matches, the first role's samples are used; with no roles at all, samples
        // stays empty and nothing is listed.
        val role = roles.firstOrNull { it.role == playerInfo?.playingRole } ?: roles.firstOrNull()
        role?.sampleData?.let { samples.addAll(it) }
        for (sample in samples) {
            // Only a non-null roleVideoId counts, so a registration video without one never marks
            // a sample as uploaded.
            val uploaded = playerInfo?.videos?.firstOrNull { it.roleVideoId != null && it.roleVideoId == sample.roleVideoId }
            // The status is set before chosenVideo runs because chosenVideo copies it. A video
            // already on the registration therefore enters the preview list at 3, with its server
            // URL and no local media.
            sample.videoStatus = if (uploaded != null) 3 else 0
            if (uploaded != null) {
                chosen.add(chosenVideo(sample, uploaded.videoUrl, null))
            }
        }
        // Without upload_video_count every sample is required: three samples and no count give 3.
        uploadVideoCount = landingPageData?.uploadVideoCount ?: samples.size
        findViewById<TextView>(R.id.tvCricketStarVideoInfo).text =
            getString(R.string.cricket_star_choose_video_info, uploadVideoCount)

        val rvSamples = findViewById<RecyclerView>(R.id.rvCricketStarSampleVideos)
        rvSamples.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        sampleAdapter = CricketStarSampleVideoAdapterKt(this, R.layout.raw_cric_star_video, samples)
        rvSamples.adapter = sampleAdapter
        // On a sample card, play shows the sample itself, select or re-upload opens the picker,
        // name or preview plays the video chosen for that angle, and upload sends the picked file.
        rvSamples.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val sample = samples[position]
                when (view?.id) {
                    R.id.imgPlay, R.id.start_play -> playVideo(sample.videoUrl)
                    R.id.tvSelectVideo, R.id.tvReUpload -> pickVideo(position)
                    // chosenFor returns null when nothing is picked for this angle, and playVideo
                    // then returns without starting anything.
                    R.id.tvVideoName, R.id.tvPreview -> playVideo(chosenFor(sample)?.videoUrl)
                    R.id.tvUploadVideo -> uploadVideo(position)
                }
            }
        })

        val rvPreview = findViewById<RecyclerView>(R.id.rvCricketStarPreviewVideos)
        rvPreview.layoutManager = LinearLayoutManager(this)
        previewAdapter = CricketStarPreviewVideoAdapterKt(this, R.layout.raw_cric_star_video, chosen)
        rvPreview.adapter = previewAdapter
        rvPreview.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val video = chosen[position]
                when (view?.id) {
                    R.id.imgPlay, R.id.start_play -> playVideo(video.videoUrl)
                    R.id.imgDelete -> {
                        // Only local state changes here: the sample goes back to 0 and the entry
                        // leaves chosen, and no server call is made. The Done check stops counting
                        // this angle until a new upload succeeds.
                        samples.firstOrNull { it.roleVideoId == video.roleVideoId }?.videoStatus = 0
                        chosen.removeAt(position)
                        refresh()
                    }
                }
            }
        })

        findViewById<Button>(R.id.btnUploadCricketStarVideo).setOnClickListener {
            // Counts samples at status 3, not entries in chosen, so a picked but not uploaded
            // video does not count. Example: upload_video_count 3 with two uploaded and one at 1
            // gives 2 < 3, so v.T3 gets the cricket_star_choose_video_none text.
            if (samples.count { it.videoStatus == 3 } < uploadVideoCount) {
                v.T3(this, getString(R.string.cricket_star_choose_video_none, uploadVideoCount), 1, false)
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /** A chosen video of the sample's angle, for the preview list. */
    private fun chosenVideo(sample: CricketStarVideosModel, url: String?, media: LocalMedia?): CricketStarVideosModel {
        val video = CricketStarVideosModel()
        video.roleVideoId = sample.roleVideoId
        video.angle = sample.angle
        // A null URL becomes an empty string, which playVideo then ignores.
        video.videoUrl = url ?: ""
        video.localMedia = media
        video.videoStatus = sample.videoStatus
        return video
    }

    private fun chosenFor(sample: CricketStarVideosModel) = chosen.firstOrNull { it.roleVideoId == sample.roleVideoId }

    private fun refresh() {
        sampleAdapter?.notifyDataSetChanged()
        previewAdapter?.notifyDataSetChanged()
    }

    private fun playVideo(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent(this, VideoStreamingActivity::class.java)
        intent.putExtra("extra_video_url", url)
        startActivity(intent)
    }

    @Suppress("DEPRECATION")
    private fun pickVideo(position: Int) {
        // Saved here because the activity result carries no sample index.
        pickingPosition = position
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        startActivityForResult(Intent.createChooser(intent, getString(R.string.cricket_star_choose_video_pick)), pickVideoRequestCode)
    }

    @Deprecated("startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // All four must hold: the request code, a confirmed pick, a content URI and a still valid
        // index. A cancelled picker leaves every state as it was.
        if (requestCode == pickVideoRequestCode && resultCode == RESULT_OK && uri != null && pickingPosition in samples.indices) {
            // A null copy, when the provider gives no stream, leaves the sample untouched.
            val file = copyToCache(uri) ?: return
            val sample = samples[pickingPosition]
            val media = LocalMedia()
            media.realPath = file.path
            media.path = file.path
            sample.localMedia = media
            sample.videoStatus = 1
            // Any earlier pick for this angle is removed and the new entry is appended, so a
            // re-pick moves that angle to the end of the preview list.
            chosenFor(sample)?.let { chosen.remove(it) }
            // The cache path doubles as the preview URL until an upload returns a server URL.
            chosen.add(chosenVideo(sample, file.path, media))
            refresh()
        }
    }

    /** The picked video copied into the app's cache, under its own name. */
    private fun copyToCache(uri: Uri): File? {
        var name = "cricket_star_video.mp4"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                // File(...).name keeps only the last path segment, and "", "." and ".." are
                // refused, so the result is a single name inside cacheDir.
                val base = File(cursor.getString(0)).name
                if (base.isNotEmpty() && base != "." && base != "..") {
                    name = base
                }
            }
        }
        val file = File(cacheDir, name)
        // Returns null if the provider opens no stream; file.outputStream truncates any earlier
        // copy with the same name.
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun uploadVideo(position: Int) {
        val sample = samples[position]
        // Needs a local pick: samples marked uploaded from the registration have no localMedia, so
        // their upload action does nothing.
        val path = sample.localMedia?.realPath ?: return
        sample.videoStatus = 2
        refresh()
        // A missing roleVideoId is sent as -1; the multipart file is read from the cached copy.
        val call = NorviRex.apiService.uploadMedia(
            v.m4(this), NorviRex.getInstance().accessToken2, playerInfo?.cricketStarId, sample.roleVideoId ?: -1,
            ProgressRequestBody.createPartFromString("CRIC_STAR_USER_VIDEO"),
            ProgressRequestBody.createMultipartBodyPart(File(path), null)
        )
        com.microsoft.clarity.d7.a.b("upload_cricket_star_video", call, object : n() {
            // On error the sample goes back to 1, so it can be uploaded again, and the error's
            // message is passed to v.T3.
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    sample.videoStatus = 1
                    refresh()
                    v.T3(this@CricketStarChooseVideoActivityKt, err.message, 1, false)
                    return
                }
                sample.videoStatus = 3
                // optString returns an empty string for a missing key, so only a non-empty url
                // replaces the cache path in the preview entry.
                val url = response?.jsonObject?.optString("url")
                chosenFor(sample)?.let {
                    it.videoStatus = 3
                    if (!url.isNullOrEmpty()) {
                        it.videoUrl = url
                    }
                }
                refresh()
            }
        })
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Passes the same tag that uploadVideo gives its call.
        com.microsoft.clarity.d7.a.a("upload_cricket_star_video")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
