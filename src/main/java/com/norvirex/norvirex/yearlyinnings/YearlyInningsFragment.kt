/*
 * Shows one page of a yearly innings story, an awards grid or a highlights list chosen by type.
 * bindModel fills the page, animates its list and posts advanceStory halfway through the story
 * duration, which hides the share buttons and writes a PNG of view g to app storage. Each share
 * handler records a target package and calls share, which captures g again and passes the bitmap
 * to a share sheet or to v.d4. The host activity must be PlayerYearlyInningsActivityKt, as
 * listeners and sharing cast to it.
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
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.microsoft.clarity.o7.k7
import com.microsoft.clarity.z6.v
import java.io.File
import java.io.FileOutputStream

class YearlyInningsFragment : Fragment() {
    /**
     * Defaults to "batting" when no arguments carry a type; any type other than "awards" or
     * "highlights" makes bindModel set only the title and the delayed save.
     */
    var type: String? = "batting"
    private var binding: k7? = null
    private var shareTag: String? = null
    private var sharePackage: String? = null
    var storyFile: File? = null
        private set

    companion object{
        /**
         * Sets type both on the field and in the arguments, so onCreate can restore it when the
         * system recreates the fragment with the empty constructor.
         */
        fun newInstance(type: String?): YearlyInningsFragment {
            return YearlyInningsFragment().apply {
                this.type = type
                arguments = Bundle().apply { putString("type", type) }
            }
        }

        fun onWhatsappClick(self: YearlyInningsFragment, view: View) {
            // When v.j returns true for com.whatsapp that package is used, otherwise the business
            // variant.
            if (v.j("com.whatsapp", self.activity)) {
                self.sharePackage = "com.whatsapp"
            } else {
                self.sharePackage = "com.whatsapp.w4b"
            }
            self.shareTag = self.shareTag?.replace(" ", "-")
            self.setShareButtonVisible(false)
            self.share()
        }

        fun onInstagramClick(self: YearlyInningsFragment, view: View) {
            self.sharePackage = "com.instagram.android"
            self.shareTag = self.shareTag?.replace(" ", "-")
            self.setShareButtonVisible(false)
            self.share()
        }

        fun onFacebookClick(self: YearlyInningsFragment, view: View) {
            self.sharePackage = "com.facebook.katana"
            self.shareTag = self.shareTag?.replace(" ", "-")
            self.setShareButtonVisible(false)
            self.share()
        }

        fun onDefaultShareClick(self: YearlyInningsFragment, view: View) {
            self.sharePackage = ""
            self.shareTag = self.shareTag?.replace(" ", "-")
            self.setShareButtonVisible(false)
            self.share()
        }

        /**
         * Runs from the delayed post in bindModel; the isAdded check skips the save if the
         * fragment was removed during the delay, where requireActivity in saveStoryImage would
         * throw.
         */
        fun advanceStory(self: YearlyInningsFragment) {
            if (self.isAdded) {
                self.setShareButtonVisible(false)
                self.saveStory()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.takeIf { it.containsKey("type") }?.let { type = it.getString("type") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = k7.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBackground()
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding?.j?.f?.setOnClickListener { onWhatsappClick(this, it) }
        binding?.j?.c?.setOnClickListener { onInstagramClick(this, it) }
        binding?.j?.b?.setOnClickListener { onFacebookClick(this, it) }
        binding?.j?.e?.setOnClickListener { onDefaultShareClick(this, it) }
        // The cast throws ClassCastException if another activity hosts this fragment; the touch
        // listener on f comes from that activity.
        binding?.f?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).getTouchListener())
    }

    fun loadBackground() {
        val imageUrl = "https://media.storyapp.example/android_resources/" +
                if (type.equals("awards")) "innings_awards_bg.png" else "innings_highlights_bg.png"

        v.q3(activity, imageUrl, binding?.b, true, true, -1, false, null, "", "")
    }

    fun captureBitmap(): Bitmap? {
        return try {
            // The bitmap matches g's current size; before layout g is 0 by 0 and createBitmap
            // throws, as does the !! on a null binding, both landing in the catch. A 1080 by 1920
            // view needs about 8.3 MB.
            val width = binding?.g!!.width
            val height = binding?.g!!.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.g?.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareButtonVisible(true)
            null
        }
    }

    fun saveStory() {
        saveStoryImage()
    }

    fun saveStoryImage() {
        val root: String = requireActivity().packageName + File.separator + "SavedStories"
        // The folder is the app's external Pictures directory plus packageName and SavedStories,
        // created with any missing parents.
        val myDir = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + root + File.separator)
        myDir.mkdirs()
        val fileName = "innings-stories--${System.currentTimeMillis()}.png"
        storyFile = File(myDir, fileName)
        if (storyFile!!.exists()) {
            storyFile!!.delete()
        }
        // The bitmap is captured before the file is opened, so a null capture leaves no file.
        val bitmap = captureBitmap() ?: return
        try {
            FileOutputStream(storyFile).use { out ->
                // Written as PNG, as the .png name says; PNG ignores the quality argument of 60.
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
                out.flush()
            }
        } catch (e: Exception) {
            storyFile!!.delete()
            throw e
        }
        // The false owner-only flag makes the file readable by every user, not just the app.
        storyFile!!.setReadable(true, false)
        v.k3(requireActivity(), storyFile)
        setShareButtonVisible(true)
    }

    fun share() {
        shareStory()
    }

    fun setShareButtonVisible(visible: Boolean) {
        binding?.j?.b()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Must run after onCreateView, since with binding null every step except the delayed post is
     * skipped; the awards branch also needs d and e laid out for the cell height.
     */
    fun bindModel(model: YearlyInningsModel?) {
        binding?.h?.text = model?.title

        if (type.equals("awards")) {
            binding?.e?.visibility = View.VISIBLE
            try {
                v.s3(activity, binding?.e, "https://media.storyapp.example/android_resources/trophy.json")
            } catch (e: Exception) {
            }
            binding?.i?.text = model?.award?.title
            val items = model?.award?.statistics
            if (!items.isNullOrEmpty()) {
                binding?.f?.layoutManager = GridLayoutManager(context, 2)
                binding?.f?.setPadding(v.y(activity, 30), 0, v.y(activity, 30), 0)

                if(binding?.f != null) {
                    binding?.f!!.adapter = YearlyInningsAwardsAdapterKt(
                        R.layout.raw_yearly_innings_awards,
                        items,
                        binding?.d!!.height - binding?.e!!.height
                    )
                }
                // addItemDecoration keeps earlier decorations, so calling bindModel twice adds a
                // second set of spacing.
                binding?.f?.addItemDecoration(SpacingDecoration(requireActivity()))
                animateRecycler()
            }
        } else if (type.equals("highlights")) {
            binding?.e?.visibility = View.GONE
            binding?.i?.text = model?.highlight?.title
            binding?.f?.setPadding(v.y(activity, 24), 0, v.y(activity, 24), 0)
            binding?.f?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            // No adapter is set when the highlights statistics are absent.
            val items = model?.highlight?.statistics
            if (items != null) {
                binding?.f?.adapter = YearlyInningsBadgesHighlightsAdapterKt(
                    R.layout.raw_yearly_innings_highlights,
                    items,true
                )
            }
            animateRecycler()
        }
        // Save the story image halfway through the story duration (seconds)
        val handler = Handler()
        // With storyDuration 8 the delay is 4000 ms; a null model or duration uses 10, giving 5000
        // ms.
        handler.postDelayed({ advanceStory(this) }, ((model?.storyDuration ?: 10) * 1000).toLong() / 2)
    }

    /**
     * Reuses the current adapter: notifyDataSetChanged forces a fresh layout and
     * scheduleLayoutAnimation plays the bottom animation on it. Returns the list, or null when
     * binding is gone.
     */
    fun animateRecycler(): RecyclerView? {
        return binding?.f?.apply {
            val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
            layoutAnimation = controller
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }

    /**
     * Puts the same offset on all four sides of each item, so neighbours sit two offsets apart; a
     * 4 px offset gives 8 px between items.
     */
    class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,  state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }


     fun shareStory() {
         try {
             // When v.l2 returns true for sharePackage, ShareBottomSheetFragment gets the bitmap
             // and the activity model's share message; otherwise v.d4 gets the bitmap and
             // sharePackage. A null capture is passed on unchanged.
             if (v.l2(sharePackage)) {
                 val shareDialog = ShareBottomSheetFragment.newInstance(captureBitmap())
                 val bundle = Bundle()
                 bundle.putString("extra_share_type", "image/*")
                 bundle.putString("dialog_title", "Share via")
                 bundle.putString("extra_share_text",(activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage)
                 bundle.putBoolean("extra_is_share", true)
                 bundle.putString("extra_share_content_type", "Player Scan Tag")
                 bundle.putString("extra_share_content_name", "")
                 shareDialog.arguments = bundle
                 shareDialog.show(childFragmentManager, shareDialog.tag)
             } else {
                 v.d4(activity, captureBitmap(), "image/*", "Share Via", (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage, true, "Year Story share", "", sharePackage)
             }
             // Both the success path and the catch show the share buttons again after the click
             // handlers hid them.
             setShareButtonVisible(true)
         } catch (e: Exception) {
             e.printStackTrace()
             setShareButtonVisible(true)
         }
     }

}
