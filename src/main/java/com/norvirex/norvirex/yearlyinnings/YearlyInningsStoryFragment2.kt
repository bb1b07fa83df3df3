/*
 * Shows one yearly innings story page and lets the user share or save an image of it. bindStory
 * fills the title, the insight text and up to two HTML-formatted statistics from a
 * YearlyInningsModel, then schedules a save for half the story duration later. Each share button
 * sets targetPackage, hides the share bar and goes through shareStory to shareBitmap, which
 * captures the story container by drawing it onto a bitmap. The timed path runs advanceStory, then
 * saveStory, then writeStoryImage, which writes the same capture as a PNG and passes it to
 * AppUtils.shareStoryFile. Both paths hide the share bar before capturing and show it again
 * afterwards.
 */
package com.norvirex.norvirex.yearlyinnings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.microsoft.clarity.databinding.FragmentYearlyStoryBinding
import com.microsoft.clarity.databinding.ShareOptionsBinding
import com.microsoft.clarity.utils.AppUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Story page that shows a yearly innings insight with up to two statistics,
 * and lets the user share the captured story image.
 */
class YearlyInningsStoryFragment2 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: FragmentYearlyStoryBinding? = null
    private var storyTitle: String? = null
    /**
     * Chosen by the share button that was pressed; shareBitmap uses AppUtils.isEmptyString on it
     * to choose between the bottom sheet and a direct share to this package.
     */
    private var targetPackage: String? = null
    /**
     * Holds the file from the latest writeStoryImage call and is returned by getImageFile; it
     * stays null until the first save.
     */
    private var imageFile: File? = null

    companion object {
        fun newInstance(): YearlyInningsStoryFragment2 = YearlyInningsStoryFragment2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentYearlyStoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The media loads before setupShareButtons wires the buttons, and both run only once the
        // binding from onCreateView exists.
        loadBackgroundMedia()
        setupShareButtons()
    }

    fun setupShareButtons() {
        binding?.shareOptions?.let { shareOptions ->
            shareOptions.whatsappButton.setOnClickListener {
                // Uses the second package name whenever AppUtils.isAppInstalled does not report
                // the first one as installed.
                targetPackage = if (AppUtils.isAppInstalled("com.whatsapp", activity)) {
                    "com.whatsapp"
                } else {
                    "com.whatsapp.w4b"
                }
                // Replaces spaces with hyphens; while storyTitle is null the safe call keeps it
                // null.
                storyTitle = storyTitle?.replace(" ", "-")
                // Hiding the bar before shareStory keeps it out of the captured bitmap, and
                // shareBitmap shows it again on both success and failure.
                setShareViewVisible(false)
                shareStory()
            }

            shareOptions.instagramButton.setOnClickListener {
                targetPackage = "com.instagram.android"
                storyTitle = storyTitle?.replace(" ", "-")
                setShareViewVisible(false)
                shareStory()
            }

            shareOptions.facebookButton.setOnClickListener {
                targetPackage = "com.facebook.katana"
                storyTitle = storyTitle?.replace(" ", "-")
                setShareViewVisible(false)
                shareStory()
            }

            shareOptions.genericButton.setOnClickListener {
                targetPackage = ""
                storyTitle = storyTitle?.replace(" ", "-")
                setShareViewVisible(false)
                shareStory()
            }
        }
    }

    fun setShareViewVisible(visible: Boolean) {
        binding?.shareOptions?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun captureStoryBitmap(): Bitmap? {
        return try {
            // A width or height of 0, from an unmeasured container or a null binding, makes
            // createBitmap throw, so the catch returns null and restores the share bar.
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
            setShareViewVisible(true)
            null
        }
    }

    fun shareStory() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            if (AppUtils.isEmptyString(targetPackage)) {
                // The capture can be null here, and it is passed to the bottom sheet as it is.
                val musicBottomSheet = ShareBottomSheetFragment.newInstance(captureStoryBitmap())

                val args = Bundle()
                args.run {
                    putString("extra_share_type", "image/*")
                    putString("dialog_title", "Share via")
                    // Requires the host activity to be PlayerYearlyInningsActivityKt; with any
                    // other host the cast throws and the catch below restores the share bar.
                    putString("extra_share_text", (this@YearlyInningsStoryFragment2.activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage)
                    putBoolean("extra_is_share", true)
                    putString("extra_share_content_type", "Player Scan Tag")
                    putString("extra_share_content_name", "")
                }

                musicBottomSheet.setArguments(args)
                musicBottomSheet.show(childFragmentManager, musicBottomSheet.tag)
            } else {
                val bitmap: Bitmap? = captureStoryBitmap()
                AppUtils.shareImage(
                    activity,
                    bitmap,
                    "image/*",
                    "Share Via",
                    (this@YearlyInningsStoryFragment2.activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    targetPackage
                )
            }
            // Runs after either branch has handed off the share, which restores the bar that the
            // button handler hid.
            setShareViewVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisible(true)
        }
    }

    fun loadBackgroundMedia() {
        AppUtils.loadImage(
            activity,
            "https://media.norvirex.in/android_resources/innings_insights_bg.png",
            binding?.backgroundImage,
            true, true, -1, false, null, "", ""
        )

        try {
            AppUtils.loadLottieAnimation(
                activity,
                binding?.lottieView,
                "https://media.norvirex.in/android_resources/insights.json"
            )
        } catch (e: Exception) {
            // Animation loading failures are ignored
        }
    }

    fun bindStory(stat: YearlyInningsModel?) {
        binding?.apply {
            // Set title
            titleView.text = stat?.title

            lottieView.visibility = View.VISIBLE
            insightView.text = stat?.insight?.title
            val statistics = stat?.insight?.statistics
            // Each statistic is an HTML string: index 0 fills statOneView and index 1 fills
            // statTwoView. A one-item list shows the first statistic and hides the second
            // container, and entries past index 1 are never shown.
            if (statistics != null && statistics.size > 0) {
                // The overload that takes FROM_HTML_MODE_COMPACT exists only from API 24 (N);
                // older devices use the one-argument form.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(statistics[0], Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(statistics[0])
                }
                statOneView.visibility = View.VISIBLE
                statOneView.text = spanned
            } else {
                statOneView.visibility = View.GONE
            }
            if (statistics != null && statistics.size > 1) {
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(statistics[1], Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(statistics[1])
                }
                statTwoView.text = spanned
                statTwoContainer.visibility = View.VISIBLE
                statTwoView.visibility = View.VISIBLE
            } else {
                statTwoContainer.visibility = View.GONE
                statTwoView.visibility = View.GONE
            }


            // The delay is worked out like this: a storyDuration of 8 gives 8 * 1000 / 2 = 4000
            // ms, and a null duration falls back to 10, giving 5000 ms. The no-argument Handler
            // posts to the looper of the thread that calls bindStory.
            Handler().postDelayed(
                {
                    // Save the story image once half of the story duration has passed
                    advanceStory()
                },
                ((stat?.storyDuration ?: 10) * 1000L) / 2 // Half the story duration in milliseconds
            )
        }
    }

    private fun advanceStory() {
        // The callback can run after the fragment has left its activity, and in that case
        // requireActivity in writeStoryImage would throw, so this check skips the save.
        if (isAdded) {
            setShareViewVisible(false)
            saveStory()
        }
    }

    fun getImageFile(): File? {
        return imageFile
    }

    fun saveStory() {
        writeStoryImage()
    }

    /**
     * Write the story image to storage
     */
    fun writeStoryImage() {
        val filePath =
            requireActivity().packageName + File.separator + "CriHeroesStory"
        // The result has the form <external pictures dir>/<package name>/CriHeroesStory/. mkdirs
        // simply returns false when the directory already exists, and that result is ignored.
        val dir =
            File((context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).toString() + File.separator + filePath + File.separator)

        dir.mkdirs()

        // The current millisecond time makes each save produce a new file instead of overwriting
        // the previous one.
        val fileName = "innings-stories--" + System.currentTimeMillis() + ".png"
        imageFile = File(dir, fileName)

        if (imageFile?.exists() == true) {
            imageFile?.delete()
        }

        // The name carries the current millisecond time, so the delete above only matters when two
        // saves land in the same millisecond.
        // Returns before opening the file when capture fails; the capture restores the share bar.
        val bitmap = captureStoryBitmap() ?: return
        val out = FileOutputStream(imageFile)


        // Writes PNG data into a file named .png; the quality value is ignored for PNG, which is
        // lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
        out.flush()
        out.close()
        // Passing false as the second argument grants read access to everyone, not just the owner,
        // so the app that receives the file through shareStoryFile can open it.
        imageFile?.setReadable(true, false)

        AppUtils.shareStoryFile(requireActivity(), imageFile)
        // Brings back the share bar that advanceStory hid before the capture.
        setShareViewVisible(true)
    }
}
