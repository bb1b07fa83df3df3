/*
 * Shows a player's yearly innings as a timed sequence of story pages. It reads playerId and year
 * from the launching intent, clears a cached story folder, requests the innings data, and on
 * success builds one pager page for each section present in the parsed model. This activity is
 * passed to binding.n.setStoriesListener, and its overrides e() and n() move storyIndex and the
 * pager together, while onPageSelected hands the model to each fragment the first time its page is
 * shown. onComplete reveals an end screen with share and replay buttons, and sharing gathers each
 * fragment's saved story file as content URIs.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.YearlyInningsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.t2
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import com.microsoft.clarity.z8.z
import com.teresaholfeld.stories.StoriesProgressView
import java.io.File
import org.apache.commons.io.FileUtils

class PlayerYearlyInningsActivityKt : com.norvirex.norvirex.ScreenCaptureActivity(),
    StoriesProgressView.a {
    /**
     * Created only in setupPager after the request succeeds, so until then the share methods do
     * nothing and replay skips resetting the count.
     */
    private var pagerAdapter: g1? = null
    /**
     * These fragment fields record which pages have already been given the model, so
     * onPageSelected binds each page at most once.
     */
    private var battingFragment: YearlyInningsFragment2? = null
    private var bowlingFragment: com.norvirex.norvirex.yearlyinnings.YearlyInningsFragment2? =
        null

    private var gamificationFragment: YearlyInningsStoryFragment? = null
    private var awardsFragment: YearlyInningsFragment? = null
    private var highlightsFragment: YearlyInningsFragment? = null
    private var insightFragment: YearlyInningsStoryFragment2? = null

    /**
     * Mirrors the pager's current item. e(), n() and replay keep it between 0 and one less than
     * pagerAdapter.e().
     */
    private var storyIndex = 0
    private var yearlyInningsModel: com.norvirex.norvirex.model.YearlyInningsModel? = null
    private var gestureDetector: GestureDetector? = null
    private lateinit var binding: t2

    // Pauses the stories while the pager is held down and resumes them on release
        private val touchListener =
        View.OnTouchListener { view, motionEvent ->
            e.b("event ${motionEvent.action}")
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.n.pause()
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    binding.n.resume()
                    return@OnTouchListener true
                }
            }
            return@OnTouchListener false
        }
    /**
     * Bundle.getInt yields 0 when the key is missing, but the value is null when the intent
     * carries no extras at all, and loadInningsData then throws on playerId!!.
     */
    private var playerId: Int? = 0
    /**
     * Falls back to an empty string when absent and is passed unchanged to the request and to the
     * share text.
     */
    private var year: String = ""

    fun readIntentExtras() {
        playerId = intent.extras?.getInt("playerId")
        year = intent.extras?.getString("year") ?: ""
    }

    /**
     * Binds lazily, so pages that are never reached are never filled. A revisited page, for
     * example page 0 after e() wraps around, is skipped because its field is already set.
     */
    fun onPageSelected(position: Int) {

        println(" position $position")

        val view = pagerAdapter?.y(position)

        when (view) {
            is YearlyInningsFragment2 -> {
                // The field is assigned only inside this attachment check, so a page that is not
                // yet attached is tried again on its next selection.
                if (view.activity != null) {
                    // The type strings come from the newInstance calls in setupPager. A prefix
                    // match is enough to tell the two YearlyInningsFragment2 pages apart.
                    if (view.inningsType.orEmpty().startsWith("batting") && battingFragment == null) {
                        battingFragment = view
                        view.bindInningsData(yearlyInningsModel)
                    } else if (view.inningsType.orEmpty()
                            .startsWith("bowling") && bowlingFragment == null
                    ) {
                        bowlingFragment = view
                        view.bindInningsData(yearlyInningsModel)
                    }
                }
            }

            is YearlyInningsStoryFragment -> {
                // In this branch the field is set before the attachment check, so the page counts
                // as handled after its first selection either way.
                if (gamificationFragment == null) {
                    gamificationFragment = view

                    if (view.activity != null)
                        view.populateViews(yearlyInningsModel)
                }
            }

            is YearlyInningsFragment -> {
                if (view.activity != null) {
                    if (view.type.orEmpty().startsWith("awards") && awardsFragment == null) {
                        awardsFragment = view
                        view.bindModel(yearlyInningsModel)
                    } else if (view.type.orEmpty()
                            .startsWith("highlights") && highlightsFragment == null
                    ) {
                        highlightsFragment = view
                        view.bindModel(yearlyInningsModel)
                    }
                }
            }

            is YearlyInningsStoryFragment2 -> {
                if (insightFragment == null) {
                    insightFragment = view
                    if (view.activity != null)
                        view.bindStory(yearlyInningsModel)
                }
            }
        }
    }

    /**
     * Lock Screen rotation on activity init
     */
    fun lockOrientation() {
        try {
            // Runs before super.onCreate in onCreate. On API level O it requests -1 instead of
            // portrait, and any exception is only printed.
            this@PlayerYearlyInningsActivityKt.requestedOrientation =
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else -1 //  ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * setup Innings view pager
     */
    private fun setupPager() {
        // The z() page is always first, and the optional pages follow in a fixed order. For
        // example, a model with only batting and award gives three pages: z(), batting, awards.
        pagerAdapter = g1(supportFragmentManager, 0)
        val adapter = pagerAdapter!!
        adapter.v(z(), "")

        if (yearlyInningsModel?.batting != null)
            adapter.v(
                com.norvirex.norvirex.yearlyinnings.YearlyInningsFragment2.newInstance(
                    "batting"
                ), ""
            )

        if (yearlyInningsModel?.bowling != null)
            adapter.v(
                com.norvirex.norvirex.yearlyinnings.YearlyInningsFragment2.newInstance(
                    "bowling"
                ), ""
            )

        if (yearlyInningsModel?.gamificationList != null)
            adapter.v(
                com.norvirex.norvirex.yearlyinnings.YearlyInningsStoryFragment.newInstance(
                    "gamification_list"
                ), ""
            )

        if (yearlyInningsModel?.award != null)
            adapter.v(
                com.norvirex.norvirex.yearlyinnings.YearlyInningsFragment.newInstance(
                    "awards"
                ), ""
            )

        if (yearlyInningsModel?.highlight != null)
            adapter.v(
                com.norvirex.norvirex.yearlyinnings.YearlyInningsFragment.newInstance(
                    "highlights"
                ), ""
            )

        if (yearlyInningsModel?.insight != null)
            adapter.v(YearlyInningsStoryFragment2.newInstance(), "")

        binding.q.setAdapter(adapter)
        // The same adapter.e() value sets both the offscreen page limit and the story count, so
        // the story timing lines up with the page list.
        binding.q.setOffscreenPageLimit(adapter.e())
        binding.q.setClipToPadding(false)
        binding.q.setPagingEnabled(false)

        // Only selection events matter here. They go to the activity's onPageSelected, which binds
        // the newly shown fragment.
        binding.q.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@PlayerYearlyInningsActivityKt.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.n.setStoriesCount(adapter.e())
        // storyDuration is multiplied by 1000, so 8 becomes 8000. A missing value uses 10, giving
        // 10000.
        binding.n.setStoryDuration((yearlyInningsModel?.storyDuration ?: 10) * 1000L)
        binding.n.setStoriesListener(this@PlayerYearlyInningsActivityKt)
        // Started only after the count, duration and listener are set, because the listener
        // receives the paging callbacks.
        binding.n.startStories()
        binding.q.setOnTouchListener(touchListener)
    }

    /**
     * Walks every index of the adapter and adds a content URI for each fragment that has a story
     * file. Pages without one are skipped, so the list can be empty. The list and the model's
     * shareMessage then go to v.x3, and the analytics call only prints its exceptions.
     */
    fun shareElsewhere() {
        pagerAdapter?.let {
            val uriArrayList = ArrayList<Uri>()
            val count = it.e()
            var index = 0
            while (index < count) {
                val view = it.y(index)
                when (view) {
                    is YearlyInningsFragment2 -> {
                        if (view.storyFile != null)
                            uriArrayList.add(getShareUri(view.storyFile!!))
                    }
                    is YearlyInningsStoryFragment -> {
                        if (view.storyFile != null)
                            uriArrayList.add(getShareUri(view.storyFile!!))
                    }
                    is YearlyInningsFragment -> {
                        if (view.storyFile != null)
                            uriArrayList.add(getShareUri(view.storyFile!!))
                    }
                    is YearlyInningsStoryFragment2 -> {
                        if (view.getImageFile() != null)
                            uriArrayList.add(getShareUri(view.getImageFile()!!))
                    }
                }

                index += 1
            }
            // The empty last argument here is where shareToWhatsApp passes a package name.
            v.x3(
                this,
                yearlyInningsModel?.shareMessage,
                uriArrayList,
                ""
            )

            try {
                q.a(this).b("share_story_elsewhere")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Collects files exactly as shareElsewhere does. The differences are that the message comes
     * from a string resource formatted with year, and a package name is passed as the last
     * argument of v.x3.
     */
    fun shareToWhatsApp() {
        pagerAdapter?.let {
            val uriArrayList = ArrayList<Uri>()
            val count = it.e()
            var index = 0
            while (index < count) {
                val view = it.y(index)
                when (view) {
                    is YearlyInningsFragment2 -> {
                        if (view.storyFile != null)
                            uriArrayList.add(getShareUri(view.storyFile!!))
                    }
                    is YearlyInningsStoryFragment -> {
                        if (view.storyFile != null)
                            uriArrayList.add(getShareUri(view.storyFile!!))
                    }
                    is YearlyInningsFragment -> {
                        view.storyFile?.let {
                            uriArrayList.add(getShareUri(view.storyFile!!))
                        }
                    }
                    is YearlyInningsStoryFragment2 -> {
                        if (view.getImageFile() != null)
                            uriArrayList.add(getShareUri(view.getImageFile()!!))
                    }
                }
                index += 1
            }

            // Falls back to WhatsApp Business when WhatsApp is not installed
            var wpa = "com.whatsapp"
            // The second package name is used whenever v.j returns false for the first.
            if (!v.j("com.whatsapp", this))
                wpa = "com.whatsapp.w4b"

            v.x3(
                this,
                getString(
                    R.string.whats_app_share_story,
                    year
                ),
                uriArrayList,
                wpa
            );
            try {
                q.a(this).b("share_story_WA")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Steps forward and wraps around. If pagerAdapter.e() is 4, index 3 becomes 4 and then resets
     * to 0. If pagerAdapter is null, the comparison is never true, so the index is never reset.
     */
    override fun e() {
        storyIndex++

        if (storyIndex == pagerAdapter?.e()) {
            storyIndex = 0
        }

        binding.q.setCurrentItem(storyIndex)
    }

    /**
     * Steps back with a floor of 0: from 0 it stays on 0, and from 2 it moves to 1.
     */
    override fun n() {
        storyIndex--
        if ((storyIndex) < 0) {
            storyIndex = 0
        }
        binding.q.setCurrentItem(storyIndex)
    }

    /**
     * Always returns RESULT_OK to the caller. Closing by drag finishes without setting a result.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows the end screen. binding.k and binding.e become visible, an image is loaded into
     * binding.e through v.q3, binding.l slides out and ends GONE, and binding.k slides in.
     */
    override fun onComplete() {
        binding.k.visibility = View.VISIBLE
        binding.e.visibility = View.VISIBLE
        v.q3(
            this,
            "https://media.sports.example/android_resources/innings_white_bg.png",
            binding.e,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        animateView(binding.l, R.anim.view_slide_out, false)
        animateView(binding.k, R.anim.view_slide_in, true)
        // A failure while loading the animation into binding.g is ignored, so the end screen still
        // appears, just without that animation.
        try {
            v.s3(this, binding.g, "https://media.sports.example/android_resources/end_of_innings.json")
        } catch (ignore: Exception) {

        }
        // The 1500 ms delay comes before binding.g.playAnimation(). The isFinishing check skips it if the
        // activity is closing by then.
        Handler().postDelayed({
            if (!isFinishing)
                binding.g.playAnimation()
        }, 1500)
    }

    /**
     * The order matters. Orientation is requested before super.onCreate, the binding is inflated
     * before any listener uses it, and prepareStories runs last because its callback reads
     * playerId and the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()

        super.onCreate(savedInstanceState)
        q.a(this)

        binding = t2.c(layoutInflater)
        setContentView(binding.b())
        // Keeps the display awake while pages advance without any touch.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        readIntentExtras()
        setupTouchListeners()
        prepareStories()
    }

    /**
     * Releases binding.n along with the activity. onPause and onResume below pause and resume it
     * to match the lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.n != null)
            binding.n!!.destroy()
    }

    override fun onPause() {
        super.onPause()
        if (binding.n != null)
            binding.n!!.pause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.n != null)
            binding.n!!.resume()
    }

    /**
     * Visibility is applied only in onAnimationEnd, so a view sliding out stays visible until its
     * animation finishes and only then becomes GONE.
     */
    fun animateView(view: View, animResId: Int, visibleAfter: Boolean) {
        val animation = AnimationUtils.loadAnimation(this, animResId)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.setVisibility(if (visibleAfter) View.VISIBLE else View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        view.startAnimation(animation)
    }

    /**
     * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent report true for a tap,
     * which the touch handlers below treat as a tap. Every other event falls through to the hold
     * handling.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners() {
        gestureDetector = GestureDetector(this, GestureListener())
        // On binding.h, a tap calls skip, and a press or release pauses or resumes binding.n.
        binding.h.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (gestureDetector?.onTouchEvent(motionEvent!!)!!) {
                    binding.n.skip()
                    return true
                }
                when (motionEvent?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.n.pause()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.n.resume()
                        return true
                    }
                }
                return false
            }
        })

        // Mirrors the binding.h handler, except that a tap on binding.i calls reverse.
        binding.i.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (gestureDetector?.onTouchEvent(motionEvent!!)!!) {
                    binding.n.reverse()
                    return true
                }
                when (motionEvent?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.n.pause()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.n.resume()
                        return true
                    }
                }
                return false
            }
        })
        // binding.b shares through the general chooser path, and binding.c shares through the
        // package-targeted path.
        binding.b.setOnClickListener {
            shareStory(false)
        }
        binding.c.setOnClickListener {
            shareStory(true)
        }

        // Replays the stories from the first page
        binding.o.setOnClickListener {
            binding.k.visibility = View.GONE
            binding.m.visibility = View.GONE
            binding.l.visibility = View.VISIBLE

            // storyIndex and the pager are both reset to 0 so the next e() callback moves to page
            // 1.
            storyIndex = 0
            // destroy is called before count, duration and listener are set again and the stories
            // restart from the beginning.
            binding.n.destroy()
            binding.q.setCurrentItem(0)
            pagerAdapter?.let { adapter ->
                binding.n.setStoriesCount(adapter.e())
            }
            binding.n.setStoryDuration((yearlyInningsModel?.storyDuration ?: 10) * 1000L)
            binding.n.setStoriesListener(this@PlayerYearlyInningsActivityKt)

            binding.n.startStories()
            try {
                q.a(this).b("start_again_story")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // When binding.g's animation ends, binding.m is shown and slides in from the bottom.
        // Replay hides binding.m again.
        binding.g.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.m.visibility = View.VISIBLE
                animateView(binding.m, R.anim.item_animation_from_bottom, true)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Dragging binding.d pauses binding.n, a cancelled drag resumes it, and a completed drag
        // finishes the activity.
        binding.d.setCallback(object :
            PullDownLayout.DragListener {
            override fun onDragStart() {
                binding.n?.let {
                    it.pause()
                }
            }

            override fun onDragProgress(progress: Float) {
            }

            override fun onDragCancel() {
                binding.n?.let {
                    it.resume()
                }
            }

            override fun onDragComplete() {
                finish()
            }
        })
    }

    /**
     * On every API level, true routes to shareToWhatsApp and false to shareElsewhere.
     */
    fun shareStory(isWhatsAppShare: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (isWhatsAppShare) {
                shareToWhatsApp()
            } else {
                shareElsewhere()
            }
        } else {
            if (isWhatsAppShare) {
                shareToWhatsApp()
            } else {
                shareElsewhere()
            }
        }
    }

    /**
     * Builds the path from the app's external pictures directory plus packageName/InningsStory. It
     * is cleared before loading so that files left from an earlier run are not shared. File.delete
     * fails on a non-empty directory, so FileUtils.deleteDirectory does the recursive removal, and
     * all exceptions are swallowed.
     */
    fun deleteStoryDirectory() {
        try {
            val scr = packageName + File.separator + "InningsStory"
            val directory =
                File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + scr
                )

            e.b("root Dir ${directory.absoluteFile}")
            if (directory.exists()) {
                e.b("Delete Dir")
                val isRemoved = directory.delete()
                e.b("Delete Dir is $isRemoved");

                FileUtils.deleteDirectory(directory);
                e.b("Delete Dir is is  ${Unit}");
            }
        } catch (ignore: Exception) {

        }

    }

    /**
     * Clears the folder before the request, so that fragments created after the response write
     * into an empty folder.
     */
    fun prepareStories() {
        deleteStoryDirectory()
        loadInningsData()
    }


    /**
     * The callback's a(err, resp) handles both outcomes. On error, it opens PlayerProfileActivity
     * with the same playerId and finishes. On success, it parses resp.data into a
     * YearlyInningsModel with Gson, stores it, builds the pager and sets the thank-you text.
     */
    fun loadInningsData() {
        com.microsoft.clarity.d7.a.b(
            "getInningsOfData",
            NorviRex.apiService.getInningsOfData(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                playerId!!,
                year
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    err: ErrorResponse?,
                    resp: BaseResponse?
                ) {
                    if (err != null) {
                        e.b("err $err")
                        val inviteIntent =
                            Intent(
                                this@PlayerYearlyInningsActivityKt,
                                PlayerProfileActivity::class.java
                            )
                        inviteIntent.putExtra("playerId", getPlayerId()!!.toInt())
                        startActivity(inviteIntent)
                        finish()
                        return
                    }

                    // The cast throws if resp or its data is null, or if data is not a JsonObject.
                    val jsonObject = resp?.data as JsonObject

                    e.b("getInningsOfData $jsonObject")

                    val model = Gson().fromJson(
                        jsonObject.toString(),
                        YearlyInningsModel::class.java
                    )

                    setYearlyInningsModel(model)

                    // Must come after setYearlyInningsModel, because the pages created depend on
                    // which model fields are non-null.
                    setupPager()

                    binding.p.text = getYearlyInningsModel()?.thankYouMessage
                }
            })
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
     * paths configured for this authority.
     */
    fun getShareUri(file: File): Uri {
        return FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            file
        )
    }

    fun getPlayerId(): Int? {
        return playerId
    }

    fun getYearlyInningsModel(): com.norvirex.norvirex.model.YearlyInningsModel? {
        return yearlyInningsModel
    }

    fun setYearlyInningsModel(yearlyInningsModel: com.norvirex.norvirex.model.YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel
    }

    /**
     * Returns the same listener instance that setupPager attaches to binding.q, so a view given it
     * pauses and resumes binding.n the same way.
     */
    fun getTouchListener(): View.OnTouchListener {
        return this.touchListener
    }
}
