/*
 * Builds a batting or bowling story from yearly innings data and lets the user share or save it.
 * bindInningsData fills the title text, a count-up headline statistic and a list of the remaining
 * statistics. After half the story duration it hides the share buttons and writes a bitmap of view
 * e to a PNG. Each share action sets a target package, hides the buttons and passes a bitmap
 * either to a bottom sheet or to v.d4, then shows the buttons again. All view access goes through
 * binding, which exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.yearlyinnings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.model.YearlyInningsModelDataOne
import com.microsoft.clarity.o7.m7
import com.microsoft.clarity.xr.e
import com.microsoft.clarity.z6.v
import java.io.File
import java.io.FileOutputStream

class YearlyInningsFragment2 : Fragment() {

   /**
    * Only the exact, case-sensitive "batting" selects batting data and background. Any other
    * value, including null, selects bowling, because a null receiver's equals returns false.
    */
   var inningsType: String? = "batting"

   private var playerName: String? = null

   /**
    * Set by each share action just before startShare, then read by v.l2 and v.d4 in shareStory.
    */
   private var targetPackage: String? = null

   /**
    * Points at the newest PNG written by saveStoryImage. It stays null until the first save.
    */
   var storyFile: File? = null
      private set

   private var binding: m7? = null

   companion object {
      /**
       * The type is set on the field for immediate use and also stored in arguments, so onCreate
       * can restore it when the system recreates the fragment.
       */
      fun newInstance(inningsType: String?): YearlyInningsFragment2 {
         val fragment = YearlyInningsFragment2()
         fragment.inningsType = inningsType
         fragment.arguments = Bundle().apply { putString("inningsType", inningsType) }
         return fragment
      }
   }

   fun shareViaWhatsApp(view: View?) {
      // Uses com.whatsapp when v.j returns true for it and the activity, otherwise
      // com.whatsapp.w4b.
      targetPackage =
         if (v.j("com.whatsapp", activity)) {
            "com.whatsapp"
         } else {
            "com.whatsapp.w4b"
         }
      // Replaces spaces with hyphens, so "A B" becomes "A-B". Repeating this on the same value
      // changes nothing further.
      playerName = playerName?.replace(" ", "-")
      setShareButtonsVisible(false)
      startShare()
   }

   fun shareViaInstagram(view: View?) {
      targetPackage = "com.instagram.android"
      playerName = playerName?.replace(" ", "-")
      setShareButtonsVisible(false)
      startShare()
   }

   fun shareViaFacebook(view: View?) {
      targetPackage = "com.facebook.katana"
      playerName = playerName?.replace(" ", "-")
      setShareButtonsVisible(false)
      startShare()
   }

   fun shareViaAnyApp(view: View?) {
      targetPackage = ""
      playerName = playerName?.replace(" ", "-")
      setShareButtonsVisible(false)
      startShare()
   }

   fun onStoryTimeout() {
      // The delayed callback from bindInningsData can run after the fragment is detached, and
      // saveStoryImage calls requireActivity, which would throw then.
      if (isAdded) {
         setShareButtonsVisible(false)
         saveStory()
      }
   }

   /**
    * Sets up click listeners for all share-related UI elements.
    */
   fun setupListeners() {
      // Share listeners sit on views of the nested binding j. Nothing is attached while binding is
      // null.
      binding?.j?.apply {
         f.setOnClickListener { shareViaWhatsApp(it) }
         c.setOnClickListener { shareViaInstagram(it) }
         b.setOnClickListener { shareViaFacebook(it) }
         e.setOnClickListener { shareViaAnyApp(it) }
      }
      // Requires the host activity to be PlayerYearlyInningsActivityKt, because the cast throws
      // ClassCastException for any other host.
      binding?.d?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).getTouchListener())
   }

   /**
    * Captures the story layout as a Bitmap.
    *
    * @return The captured [Bitmap] or null if capturing fails
    */
   fun captureStoryBitmap(): Bitmap? {
      return try {
         // When e is absent or not yet laid out, width or height is 0 and createBitmap throws
         // IllegalArgumentException, which the catch turns into a null result.
         val bitmap = Bitmap.createBitmap(
            binding?.e?.width ?: 0,
            binding?.e?.height ?: 0,
            Bitmap.Config.ARGB_8888
         )
         val canvas = Canvas(bitmap)
         binding?.e?.draw(canvas)
         bitmap
      } catch (e: Exception) {
         e.printStackTrace()
         // saveStoryImage returns early on null without restoring the buttons, so they are shown
         // again here.
         setShareButtonsVisible(true)
         null
      }
   }

   /**
    * Triggers layout animation for the stats list.
    * Sets the layout animation and notifies the adapter.
    */
   fun animateStatsList(): RecyclerView? {
      val recyclerView = binding?.d ?: return null
      // The animation is assigned, then the adapter is notified and the animation scheduled, so
      // the entry animation replays on the next layout pass.
      recyclerView.layoutAnimation =
         AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_from_bottom)
      recyclerView.adapter?.notifyDataSetChanged()
      recyclerView.scheduleLayoutAnimation()
      return recyclerView
   }

   /**
    * Saves the story as an image file.
    */
   fun saveStoryImage() {
      // Produces <external files>/Pictures/<package>/CriHeroesStory/ under the app-specific
      // storage area.
      val directory = requireActivity().packageName + File.separator + "CriHeroesStory"
      val filePath = File(
         context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                 File.separator + directory + File.separator
      )

      filePath.mkdirs()
      // The millisecond timestamp gives each save its own name, such as
      // innings-stories--<millis>.png.
      val fileName = "innings-stories--" + System.currentTimeMillis() + ".png"
      storyFile = File(filePath, fileName)

      // This only matters when two saves fall in the same millisecond.
      if (storyFile!!.exists()) {
         storyFile!!.delete()
      }

      // A failed capture returns here before the file is opened, so no empty file is left on disk.
      val bitmap = captureStoryBitmap() ?: return
      // The data is PNG, matching the .png name; PNG is lossless, so the quality value of 60 has
      // no effect.
      FileOutputStream(storyFile!!).use { out ->
         bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
         out.flush()
      }
      // Passing false as the second argument grants read access to everyone, not just the owner.
      storyFile!!.setReadable(true, false)
      v.k3(requireActivity(), storyFile)
      setShareButtonsVisible(true)
   }

   /**
    * Updates the UI with the provided innings data.
    *
    * @param inningsData The YearlyInningsModel containing the innings data
    */
   fun bindInningsData(inningsData: YearlyInningsModel?) {
      binding?.apply {
         f.text = inningsData?.title

         val resource: YearlyInningsModelDataOne? =
            if (inningsType.equals("batting", false)) inningsData?.batting
            else inningsData?.bowling

         resource?.let { data ->
            g.text = data.title
            val statistics = data.statistics

            if (!statistics.isNullOrEmpty()) {
               // The first statistic is the headline. A value that is not an integer, such as
               // "12.5", gives null from toIntOrNull, so there is no count-up and h keeps its
               // text.
               h.text = statistics[0].value
               i.text = statistics[0].title
               showCounterAnimation(statistics[0].value.toIntOrNull())
               // Removes the headline from the model's own list so the adapter shows entries from
               // the second onward. Binding the same model again removes one more entry.
               statistics.removeAt(0)

               val layoutManager = LinearLayoutManager(
                  activity,
                  RecyclerView.VERTICAL,
                  false
               )
               d.layoutManager = layoutManager
               val adapter: YearlyInningsStatsAdapterKt =
                  YearlyInningsStatsAdapterKt(R.layout.raw_yearly_innings_stats, statistics)
               d.adapter = adapter
               animateStatsList()
            }
         }

         // The no-argument Handler binds to the calling thread's Looper, so this must run on a
         // thread that has one, such as the main thread.
         val handler = Handler()
         handler.postDelayed(
            {
               onStoryTimeout()
            },
            (inningsData?.storyDuration ?: 10) * 1000L / 2
         )
      }
   }

   fun shareStory() {
      try {
         // v.l2 on targetPackage chooses between the bottom sheet and a direct v.d4 share to that
         // package.
         if (v.l2(targetPackage)) {
            // Show share bottom sheet
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureStoryBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString(
               "extra_share_text",
               (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage
            )
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Scan Tag")
            bundle.putString("extra_share_content_name", "")
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(childFragmentManager, shareBottomSheetFragment.tag)
         } else {
            v.d4(
               activity,
               captureStoryBitmap(),
               "image/*", "Share Via",
               (activity as PlayerYearlyInningsActivityKt).getYearlyInningsModel()?.shareMessage,
               true,
               "Year Story share",
               "",
               targetPackage
            )

         }
         // Buttons come back as soon as the share is handed off, and the catch restores them too.
         setShareButtonsVisible(true)
      } catch (e: Exception) {
         e.printStackTrace()
         setShareButtonsVisible(true)
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Overwrites the field only when the key exists, so a stored null replaces it but a missing
      // key does not.
      arguments?.takeIf { it.containsKey("inningsType") }?.let { inningsType = it.getString("inningsType") }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Inflates without attaching to container, and b() returns the root view.
      binding = m7.c(inflater, container, false)
      return binding?.b()
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // After this, the null-safe calls in this class do nothing until the next onCreateView.
      binding = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // bindInningsData is not called here and must come after onCreateView, because it writes
      // through binding.
      loadBackground()
      setupListeners()
   }

   /**
    * Shows counter animation for numerical values.
    *
    * @param finalValue The final value to animate to
    */
   fun showCounterAnimation(finalValue: Int?) {
      if (finalValue == null) return

      // Chains the builder from e on view h with finalValue and fixed settings. binding must be
      // non-null here because of the !!.
      e.S()
         .k(binding?.h!!)
         .l(3)
         .i(30)
         .j(1)
         .f(0)
         .m(finalValue)
         .h(1000L)
         .a()
         .T()
   }

   /**
    * Loads the background image based on innings type.
    */
   fun loadBackground() {
      // The file name follows the same case-sensitive batting check as bindInningsData.
      val backgroundUrl = "https://media.app-host.example/android_resources/" +
              if (inningsType.equals("batting", false)) "innings_batting_bg.png"
              else "innings_bowling_bg.png"

      // Hands the URL and view b to v.q3 with fixed flags.
      v.q3(
         activity,
         backgroundUrl,
         binding?.b, true, true, -1, false, null, "", ""
      )
   }

   fun saveStory() {
      // Called from onStoryTimeout only after the share buttons have been hidden.
      saveStoryImage()
   }

   fun setShareButtonsVisible(show: Boolean) {
      // GONE rather than INVISIBLE, so the hidden buttons take no layout space.
      binding?.j?.b()?.visibility = if (show) View.VISIBLE else View.GONE
   }

   fun startShare() {
      // Each share action calls this after setting targetPackage and hiding the buttons.
      shareStory()
   }

}
