/*
 * Shows a player's yearly innings story: a background image, a grid of badges that animates in,
 * and two insight statistics that replace the grid after a slide swap. `populateViews` drives the
 * timeline. It fills the views, plays the grid animation, swaps the views after 2500 ms and saves
 * an image at half the story duration. Saving draws `storyContainer` into a PNG under the app's
 * external pictures directory, then shows the share bar. Each share button records a target
 * package, hides the bar and renders the container again, either into a share sheet or straight to
 * that app. The host activity must be `PlayerYearlyInningsActivityKt`, since the touch listener
 * and share message are read through a cast to it.
 */
package com.norvirex.norvirex.yearlyinnings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.view.GridRecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.microsoft.clarity.databinding.YearlyInningsStoryBinding
import com.microsoft.clarity.utils.AppUtils
import java.io.File
import java.io.FileOutputStream

class YearlyInningsStoryFragment : Fragment() {

    companion object {
        fun newInstance(source: String): YearlyInningsStoryFragment {
            return YearlyInningsStoryFragment().apply {
                setStorySource(source)
            }
        }
    }

    // region " Fields, constructor, bind "
    private var source: String = "gamification_list"
    /**
     * Each share handler replaces spaces in `slug` with hyphens; a null `slug` stays null.
     */
    private var slug: String? = null
    /**
     * Picks the share path in `shareStory`: the generic handler sets an empty string, which
     * `AppUtils.isEmptyString` routes to the share sheet, while a package name shares directly to
     * that app.
     */
    private var targetPackage: String? = null
    /**
     * Holds the file from the latest `saveStoryImage` call and is null until the first save; only
     * this class can replace it.
     */
    var storyFile: File? = null
        private set
    private var binding: YearlyInningsStoryBinding? = null

    // endregion

    // region " Override Method "

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // The binding exists only between here and `onDestroyView`, so `populateViews` must run
        // after the view is created or its safe-call updates do nothing.
        binding = YearlyInningsStoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is destroyed, while the
        // fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `bindClickListeners` reads the host activity's touch listener, so it needs the fragment
        // attached to a `PlayerYearlyInningsActivityKt`.
        loadBackground()
        bindClickListeners()
    }

    // endregion

    // region " Init Function "

    fun loadBackground() {
        AppUtils.loadImageFromUrl(
            activity,
            "https://media.sports-app.example/android_resources/innings_badges_bg.png",
            binding?.backgroundImage,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
    }

    /**
     * The badge list is required: a null model, `gamificationList` or `statistics` makes the `!!`
     * below throw `NullPointerException`, while missing insight statistics just leave their views
     * unchanged.
     */
    fun populateViews(playerYearlyInningsModel: com.norvirex.norvirex.model.YearlyInningsModel?) {
        binding?.title?.text = playerYearlyInningsModel?.title
        binding?.subtitle?.text = playerYearlyInningsModel?.gamificationList?.title
        // The content layout starts hidden so that `swapViews` can later slide it in while the
        // grid slides out.
        binding?.contentLayout?.visibility = View.GONE

        binding?.gridRecycler?.visibility = View.VISIBLE
        binding?.subtitle?.text = playerYearlyInningsModel?.gamificationList?.title
        binding?.gridRecycler?.layoutManager = GridLayoutManager(context, 3)
        binding?.gridRecycler?.adapter = YearlyInningsBadgesHighlightsAdapterKt(
            R.layout.raw_yearly_innings_badge,
            playerYearlyInningsModel?.gamificationList?.statistics!!,
            false
        )
        // Each cell gets 4dp on every side, so neighbouring badges end up 8dp apart.
        binding?.gridRecycler?.addItemDecoration(
            SpacingItemDecoration(requireActivity())
        )
        playGridLayoutAnimation()
        // The subtitle is written three times in this method, and this last write wins, so the
        // insight title is what stays on screen.
        binding?.subtitle?.text = playerYearlyInningsModel?.gamificationInsight?.title
        // `let` is called without a safe call, so the block also runs for null and the explicit
        // check guards it; a one-element list fills only `icon1`, `label1` and `value1`.
        playerYearlyInningsModel?.gamificationInsight?.statistics.let { statistics ->
            if (statistics != null && statistics.size > 0) {
                val titleValueModel = statistics.get(0)
                AppUtils.loadImageFromUrl(
                    activity,
                    titleValueModel.image,
                    binding?.icon1,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "gamification_icon/"
                )
                binding?.label1?.text = titleValueModel.text
                binding?.value1?.text = titleValueModel.value
            }
        }
        // The second slot needs at least two statistics and reads index 1.
        playerYearlyInningsModel?.gamificationInsight?.statistics.let { statistics ->
            if (statistics != null && statistics.size > 1) {
                val titleValueModel = statistics.get(1)
                AppUtils.loadImageFromUrl(
                    activity,
                    titleValueModel.image,
                    binding?.icon2,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "gamification_icon/"
                )
                binding?.value2?.text = titleValueModel.value
                binding?.label2?.text = titleValueModel.text
            }
        }
        // `Handler()` binds to the calling thread's looper, so both callbacks run on the thread
        // that called `populateViews`.
        Handler().postDelayed({ swapViews() }, 2500)
        // A missing `storyDuration` counts as 10 seconds; for example, 10 gives 10000 ms, so the
        // image is saved after 5000 ms.
        val interval = (playerYearlyInningsModel?.storyDuration ?: 10) * 1000
        Handler().postDelayed({ saveStoryAfterDelay() }, (interval / 2).toLong())
    }

    fun setStorySource(source: String) {
        this.source = source
    }

    // endregion

    // region " Click handlers "
    private fun onWhatsAppClick(view: View) {
        targetPackage =
            if (AppUtils.isAppInstalled("com.whatsapp", activity)) {
                "com.whatsapp"
            } else {
                "com.whatsapp.w4b"
            }
        slug = slug?.replace(" ", "-")
        setShareBarVisible(false)
        triggerShare()
    }

    private fun onInstagramClick(view: View) {
        targetPackage = "com.instagram.android"
        slug = slug?.replace(" ", "-")
        setShareBarVisible(false)
        triggerShare()
    }

    private fun onFacebookClick(view: View) {
        targetPackage = "com.facebook.katana"
        slug = slug?.replace(" ", "-")
        setShareBarVisible(false)
        triggerShare()
    }

    private fun onGenericShareClick(view: View) {
        targetPackage = ""
        slug = slug?.replace(" ", "-")
        setShareBarVisible(false)
        triggerShare()
    }

    // endregion

    // region " Helper "

    fun playGridLayoutAnimation(): GridRecyclerView? {
        // Returns null without animating when the view has been destroyed.
        val recyclerView = binding?.gridRecycler ?: return null
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.grid_layout_animation_from_bottom)

        recyclerView.setLayoutAnimation(controller)
        // Rebinding the items makes the grid lay out its children again, so the scheduled layout
        // animation plays on them.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
        return recyclerView
    }

    fun animateView(view: View, animationRes: Int, visible: Boolean) {
        val animation: Animation = AnimationUtils.loadAnimation(activity, animationRes)
        // The listener makes the incoming view visible as it starts and sets the outgoing view to
        // `GONE` only when it ends.
        animation.setAnimationListener(VisibilityAnimationListener(view, visible))
        view.startAnimation(animation)
    }

    private fun swapViews() {
        // This runs as a delayed callback, so it returns when the fragment is no longer added.
        if (!isAdded) return
        animateView(binding?.gridRecycler!!, R.anim.view_slide_out, false)
        animateView(binding?.contentLayout!!, R.anim.view_slide_in, true)
    }

    private fun saveStoryAfterDelay() {
        if (!isAdded) return
        // The share bar stays hidden while saving; `saveStoryImage` shows it again on success, and
        // `captureBitmap` does so if capture fails.
        setShareBarVisible(false)
        saveStory()
    }

    fun setShareBarVisible(visible: Boolean) {
        binding?.shareBar?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindClickListeners() {
        binding?.shareBar?.apply {
            whatsApp.setOnClickListener { onWhatsAppClick(it) }
            instagram.setOnClickListener { onInstagramClick(it) }
            facebook.setOnClickListener { onFacebookClick(it) }
            genericShare.setOnClickListener { onGenericShareClick(it) }
        }
        // The cast throws `ClassCastException` if the host is any other activity.
        binding?.gridRecycler?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).getTouchListener())
    }

    fun saveStory() = saveStoryImage()

    fun triggerShare() = shareStory()

    fun saveStoryImage() {
        // Together with the next step this gives `<external pictures dir>/<package
        // name>/StoryImages/`, which `mkdirs` creates if absent.
        val storyFolder = File(
            "${requireActivity().packageName}${File.separator}StoryImages${File.separator}"
        )
        val directory = File(
            "${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}" +
                    File.separator +
                    storyFolder +
                    File.separator
        )
        directory.mkdirs()

        // The millisecond timestamp makes each save a new file, so the delete only matters when
        // two saves share a millisecond.
        val fileName = "innings-stories--${System.currentTimeMillis()}.png"
        storyFile = File(directory, fileName).apply {
            if (exists()) delete()
        }

        // The bitmap is captured before the output stream is opened, so a failed capture leaves
        // no file behind.
        val bitmap = captureBitmap() ?: return

        FileOutputStream(storyFile!!).use { outputStream ->
            // The .png file holds PNG data, and PNG is lossless, so the quality value 60 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream)
            outputStream.flush()
        }

        // The saved file is made readable by every user, then passed to the media scanner.
        storyFile!!.setReadable(true, false)
        AppUtils.scanMediaFile(requireActivity(), storyFile)
        setShareBarVisible(true)
    }

    /**
     * Draws `storyContainer` at its current laid-out size into an ARGB_8888 bitmap.
     */
    fun captureBitmap(): Bitmap? {
        return try {
            // A missing binding or an unmeasured container gives a width or height of 0, and
            // `createBitmap` then throws `IllegalArgumentException`, which the catch turns into
            // null.
            val bitmap = Bitmap.createBitmap(
                binding?.storyContainer?.width ?: 0,
                binding?.storyContainer?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.storyContainer?.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareBarVisible(true)
            null
        }
    }

    fun shareStory() {
        try {
            val isNormalShare = AppUtils.isEmptyString(targetPackage)
            if (isNormalShare) {
                // The sheet gets a fresh render of the container, not the saved file.
                val shareSheet = ShareBottomSheetFragment.newInstance(captureBitmap()).apply {
                    arguments = bundleOf(
                        "extra_share_type" to "image/*",
                        "dialog_title" to "Share via",
                        "extra_share_text" to (this@YearlyInningsStoryFragment.activity as PlayerYearlyInningsActivityKt)
                            .getYearlyInningsModel()?.shareMessage,
                        "extra_is_share" to true,
                        "extra_share_content_type" to "Player Scan Tag",
                        "extra_share_content_name" to ""
                    )
                }
                shareSheet.show(childFragmentManager, shareSheet.tag)
            } else {
                // Passes the chosen package as the last argument, so the image goes to that app
                // rather than to a chooser.
                AppUtils.shareImage(
                    activity,
                    captureBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    targetPackage
                )
            }
            // The bar is shown again once sharing has been handed off, and the catch below does
            // the same on failure, so a share attempt never leaves it hidden.
            setShareBarVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareBarVisible(true)
        }
    }

    /**
     * Items touching the grid edge get one spacing of margin there, while inner gaps get two.
     */
    class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    // endregion

}
