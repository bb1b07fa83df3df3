/*
 * Shows fielding insights for one past match: four list cards and a wagon wheel, each filled from
 * its own API call. Dropped catches load through loadData. The other cards load lazily when
 * isViewFullyVisible first finds them fully visible, using each view's tag as a once-only flag.
 * Each response is parsed with Gson into a model field that the later share, tooltip and analytics
 * handlers read. For non-pro users a lock overlay is applied, and its root's visibility decides
 * whether a card click opens the pro plan or builds a composite share bitmap. Card views are
 * logged through a 5 s debounced Handler, and the wagon wheel is filtered by server-supplied
 * innings filters and legend types.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.RunTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.ga
import com.microsoft.clarity.o7.r6
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.ArrayList

/**
 * A fragment that displays cricket match fielding insights and statistics.
 * This fragment handles various fielding metrics including dropped catches, brilliant catches,
 * runs saved, and runs missed. It also manages wagon wheel visualization and share functionality.
 */
class PastMatchFieldingInsightsFragment : Fragment(), o0, com.microsoft.clarity.y6.a.b {

    /**
     * Replaced by a new Gson in every response callback before parsing; being lateinit, it must
     * not be read before the first response.
     */
    lateinit var gson: Gson
    /**
     * Read from the activity intent extra "match_id" in setupViews and sent with every API call
     * and analytics event; stays 0 when the extra is absent.
     */
    private var matchId: Int = 0
    /**
     * Besides filling its card, this model supplies the share text, title, help text and the only
     * help video, so those actions do nothing or send nulls until the dropped-catch response
     * arrives.
     */
    private var droppedCatchModel: MatchFieldingInsihgtsModel? = null
    /**
     * Set by a card click handler just before share(); createShareBitmap draws it, so it must
     * already have a non-zero width and height.
     */
    lateinit var shareView: View
    /**
     * These two fields are copied from the clicked card's model together with shareView;
     * shareImage puts them in the share bundle and logAction sends the title.
     */
    private var shareText: String? = null
    private var shareTitle: String? =null

    /**
     * Like the other card models, this is kept after binding because the card's share and info
     * handlers read it later.
     */
    private var brilliantCatchModel: MatchFieldingInsihgtsModel? = null
    private var runsMissedModel: MatchFieldingInsihgtsModel? = null
    private var runsSavedModel: MatchFieldingInsihgtsModel? = null
    /**
     * Replaced by each wagon wheel response; its title, share text, filter list and lock fields
     * feed the card, the filter dialog and the overlay.
     */
    var wagonWheelData: PlayerWagonWheelData? = null
    /**
     * Point list from the latest response; drawWagonWheel filters it locally, so a legend or type
     * change redraws without a new request.
     */
    private var wagonWheelItems: List<WagonWheelDataItem>? = null
    /**
     * Index into filters, where 0 is the "All" entry; it survives refetches, so drawWagonWheel
     * keeps applying the chosen innings filter to the new points.
     */
    private var selectedFilterIndex = 0

    /**
     * Null before onCreateView and after onDestroyView; late callbacks reach views through
     * binding? and skip that view work.
     */
    private var binding: r6?=null
    /**
     * Kept so onDestroyView can remove the exact listener instance that was added.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * 0 means no timer is running; startTimer sets it only when it is 0, and stopTimer always
     * resets it to 0.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Created lazily on the main looper and shared by every title log, so one
     * removeCallbacksAndMessages call cancels whichever log is pending.
     */
    private var handler: Handler? = null
    private var typeface:  Typeface? = null
    /**
     * Anchor of the current tooltip when it is an icon; set in showTooltip, recoloured in q and
     * released in l1.
     */
    private var infoIcon: SquaredImageView? = null

    /**
     * Options handed to FilterDialogFragment: index 0 is always "All" with id "-1", followed by
     * the server's player filters, rebuilt on every wagon wheel response.
     */
    private val filters = ArrayList<FilterModel>()

    /**
     * Click listener for the buttons of the lock overlays.
     * Opens the Choose Pro Plan screen when clicked.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v: View -> onBackClick(v) }

    /**
     * The binding is inflated without attaching to the container and its root is returned; every
     * other method reaches views through the binding field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = r6.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener lambda captured the non-null binding from setupViews; if it stayed
        // registered it would keep calling onScrollChanged and starting loads against a destroyed
        // layout.
        scrollListener?.let { binding?.L?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = null
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Passes to d7.a.a, on every stop, the same string keys that the load methods give d7.a.b
        // as their first argument.
        com.microsoft.clarity.d7.a.a("getDroppedCatch")
        com.microsoft.clarity.d7.a.a("getBrilliantCatch")
        com.microsoft.clarity.d7.a.a("getMissedRuns")
        com.microsoft.clarity.d7.a.a("getSavedRuns")
    }


    /**
     * setupViews must run first: it assigns the Int tags that onScrollChanged reads. No data is
     * requested here; loadData starts that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()


    }

    /**
     * Sets up the view components and their initial visibility.
     * Initializes scroll listeners, click listeners, and card tags.
     */
    fun setupViews() {

        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        // The font file name comes from a string resource; the typeface is stored only for
        // tooltips, since createTextPaint loads its own copy.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))

        binding?.let { binding ->
            // Initially hide cards
            binding.A.visibility = View.INVISIBLE
            binding.C.visibility = View.INVISIBLE
            binding.D.visibility = View.INVISIBLE

            // Mark the cards as not loaded yet
            binding.A.tag = 1
            binding.C.tag = 1
            binding.D.tag = 1
            // Tag 1 marks a view whose data has not been requested; isViewFullyVisible clears it
            // to 0 on first full visibility. E also gets the tag but is not hidden, and it gates
            // only loadWagonWheel.
            binding.E.tag = 1

            // Scroll-change events fire continuously while scrolling; the tag check in
            // isViewFullyVisible limits each card to one request.
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                onScrollChanged(binding)
            }
            binding.L.getViewTreeObserver().addOnScrollChangedListener(scrollListener)

            // Setup scroll callback for title tracking
            com.microsoft.clarity.z6.g.r(binding.L) { isScrolling: Boolean ->
                if (!isScrolling) {
                    com.microsoft.clarity.xl.e.b("event----  stop scrolling")

                    // Only the first title found on screen, in the order W, U, Y, a0, b0, is
                    // scheduled, so a stop that shows two titles logs only the earlier one in this
                    // order.
                    when {
                        isViewOnScreen(binding.W) -> {
                            scheduleTitleScroll(binding.W)
                        }
                        isViewOnScreen(binding.U) -> {
                            scheduleTitleScroll(binding.U)
                        }
                        isViewOnScreen(binding.Y) -> {
                            scheduleTitleScroll(binding.Y)
                        }
                        isViewOnScreen(binding.a0) -> {
                            scheduleTitleScroll(binding.a0)
                        }
                        isViewOnScreen(binding.b0) -> {
                            scheduleTitleScroll(binding.b0)
                        }
                    }
                }
            }

            // Lock overlay buttons open the pro plan
            binding.e0.b.setOnClickListener(clickListener)
            binding.d0.b.setOnClickListener(clickListener)
            binding.g0.b.setOnClickListener(clickListener)
            binding.h0.b.setOnClickListener(clickListener)
            binding.i0.b.setOnClickListener(clickListener)
        }

    }

    /**
     * Loads the dropped catches and the cards already fully on screen when the fielding tab is
     * first shown (PastMatchInsightActivityKT); the others load as they are scrolled into view.
     */
    fun loadData() {
        // Does nothing once the view is gone. The dropped-catch request has no tag gate, so each
        // call fetches again; onScrollChanged then loads any card that is already fully visible,
        // e.g. A shown whole on a tall screen loads without a scroll.
        binding?.let {
            loadDroppedCatch()
            onScrollChanged(it)
        }
    }

    /**
     * Handles scroll changes and triggers appropriate card loading.
     * Only triggers data loading when cards are fully visible.
     *
     * @param binding The binding for the fragment's views
     */
    private fun onScrollChanged(binding: r6) {
        val scrollBounds = Rect()
        binding.L.getHitRect(scrollBounds)

        // Check visibility and load data when appropriate
        if (isViewFullyVisible(binding.A)) {
            loadBrilliantCatch()
        }
        if (isViewFullyVisible(binding.C)) {
            loadMissedRuns()
        }
        if (isViewFullyVisible(binding.D)) {
            loadSavedRuns()
        }
        if (isViewFullyVisible(binding.E)) {
            // "-1" is the id of the "All" filter, so the first wagon wheel request is unfiltered.
            loadWagonWheel("-1")
        }
    }

    /**
     * Every handler reads the models that the load callbacks stored; a click before its data
     * arrives shares or logs null fields or, for the info buttons, does nothing.
     */
    fun setupClickListeners() {
        binding?.let { binding ->
            // Filter click listener
            binding.m.setOnClickListener { v: View -> onFilterClick(binding, v) }

            // Wagon wheel legend click listener
            binding.Q.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Position 0 is the "All" legend that bindWagonWheelFilters prepends; the
                    // other positions pass their StatesModel.type, which drawWagonWheel matches
                    // against "DC", "BC", "RL" and "RS".
                    if (position == 0) {
                        drawWagonWheel("-1")
                    } else {
                        val stateCode: String = (adapter.data[position] as StatesModel).type
                        drawWagonWheel(stateCode)
                    }
                }
            })

            // Share and info buttons of each card
            binding.t.setOnClickListener { v: View -> onDroppedCatchCardClick(binding, v) }
            binding.o.setOnClickListener { v: View -> onDroppedCatchInfoClick(binding, v) }
            binding.s.setOnClickListener { v: View -> onBrilliantCatchCardClick(binding, v) }
            binding.n.setOnClickListener { v: View -> onBrilliantCatchInfoClick(binding, v) }
            binding.u.setOnClickListener { v: View -> onRunsMissedCardClick(binding, v) }
            binding.p.setOnClickListener { v: View -> onRunsLostInfoClick(binding, v) }
            binding.v.setOnClickListener { v: View -> onRunsLostCardClick(binding, v) }
            binding.q.setOnClickListener { v: View -> onRunsSavedInfoClick(binding, v) }
            binding.w.setOnClickListener { v: View ->
                onWagonWheelCardClick(
                    binding,
                    v
                )
            }
            binding.x.setOnClickListener { v: View -> onHelpVideoClick(v) }
        }
    }

    /**
     * share() hides the share and info buttons so they do not appear in the captured card; a
     * ViewGroup does not draw GONE children, even before a new layout pass. shareImage and the
     * failure path of createShareBitmap restore them.
     */
    fun setActionButtonsVisible(visible: Boolean) {
        if(binding!=null) {
            binding?.t?.visibility = if (visible) View.VISIBLE else View.GONE
            binding?.o?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.n?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.s?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.p?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.u?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.q?.visibility = (if (visible) View.VISIBLE else View.GONE)
            binding?.v?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Order matters: the buttons are hidden before createShareBitmap runs inside shareCardImage,
     * and the action is logged after the sheet is requested, using the clicked card's title.
     */
    fun share() {
        setActionButtonsVisible(false)
        shareCardImage()
        logAction(shareTitle, "share")
    }

    fun shareCardImage() {
        shareImage()
    }

    /**
     * Sends "past_match_fielding_insights_action" with name/value pairs for card title, matchId
     * and action ("share", "info", "filter" or "video") to q.a(activity).b; any exception is
     * printed and swallowed so analytics cannot break a click.
     */
    fun logAction(title: String?, eventName: String?) {
        try {
            q.a(activity).b(
                "past_match_fielding_insights_action",
                "cardName", title,
                "matchId", matchId.toString(),
                "actionType", eventName
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The bitmap is built first and given to ShareBottomSheetFragment.newInstance, with extras for
     * the image MIME type, dialog title, share text and content labels. The buttons are restored
     * right after show() is requested, and also when anything throws, in which case no sheet
     * appears.
     */
    fun shareImage() {
        try {
            val share = ShareBottomSheetFragment.newInstance(createShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Past Match Fielding Insights")
            bundle.putString("extra_share_content_name", shareTitle)

            share.arguments = bundle
            share.show(requireActivity().supportFragmentManager, share.tag)
            setActionButtonsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setActionButtonsVisible(true)
        }
    }

    /**
     * Stacks on a dark_bold_text background, top to bottom: the logo centred at y 10, an 80 px
     * dark gray header with menu_match_insight, the captured shareView and an 80 px footer with
     * website_link. The height is the sum of the parts, e.g. a 1000 px card with a 120 px logo
     * gives 80 + 1000 + 120 + 80 = 1280 px, at the card's width. Any exception, including
     * shareView never set, restores the buttons and returns null.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            val mainViewBitmap =
                Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val mainViewCanvas = Canvas(mainViewBitmap)

            val appLogoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            shareView.draw(mainViewCanvas)

            val subHeaderHeight = 80

            val subImageBitmap = Bitmap.createBitmap(mainViewCanvas.width, subHeaderHeight, Bitmap.Config.ARGB_8888)
            val subImageCanvas = Canvas(subImageBitmap)

            // With Align.CENTER, the x passed to drawText is the text's centre, so width / 2
            // centres the text; 30 is the baseline inside the 80 px strip.
            val pt = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            subImageCanvas.drawText(getString(R.string.website_link), (subImageCanvas.width / 2).toFloat(), 30f, pt)

            val mainHeaderHeight = 80

            val mainImageBitmap = Bitmap.createBitmap(mainViewCanvas.width, mainHeaderHeight, Bitmap.Config.ARGB_8888)

            val mainImageCanvas = Canvas(mainImageBitmap)
            mainImageCanvas.drawColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The header copies the on-screen text size of W and falls back to 10 when binding is
            // null.
            val textSize = binding?.W?.textSize?:10f
            val pt2 =
                    createTextPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            mainImageCanvas.drawText(getString(R.string.menu_match_insight), (subImageCanvas.width / 2).toFloat(), 70f, pt2)

            val finalBitmap = Bitmap.createBitmap(mainViewBitmap.width, mainImageBitmap.height + mainViewBitmap.height + appLogoBitmap.height + subImageBitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            //draw logo
            finalCanvas.drawBitmap(appLogoBitmap, (mainViewBitmap.width / 2 - appLogoBitmap.width / 2).toFloat(), 10f, null)

            finalCanvas.drawBitmap(mainImageBitmap, 0f, (appLogoBitmap.height + 25).toFloat(), null)

            //draw main image
            finalCanvas.drawBitmap(mainViewBitmap, 0f, (mainImageBitmap.height + appLogoBitmap.height + 10).toFloat(), null)

            //draw bottom text
            finalCanvas.drawBitmap(subImageBitmap, 0f, (mainImageBitmap.height + appLogoBitmap.height + mainViewBitmap.height + 25).toFloat(), null)

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setActionButtonsVisible(true)
            return null
        }

    }

    /**
     * Loads the Typeface from assets on every call, so each share loads the font again; the paint
     * centres text on the x given to drawText.
     */
    fun createTextPaint(colorRes: Int, textSize: Float, fontName: String): Paint {
        val font = Typeface.createFromAsset(requireActivity().assets, fontName)
        val paint = Paint()
        paint.color = androidx.core.content.ContextCompat.getColor(requireActivity(), colorRes)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = textSize
        return paint
    }

    /**
     * type becomes the server filter: "-1" from onScrollChanged or the chosen filter's id from l0.
     * There is no tag gate here, so every filter choice refetches, and FieldingWagonWheelCallback
     * handles the result.
     */
    fun loadWagonWheel(type: String) {
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b(
            "getSavedRuns",
            NorviRex.apiService.getFieldingWagonWheelData(
                v.m4(
                    activity
                ), NorviRex.getInstance().accessToken2, matchId, type
            ), FieldingWagonWheelCallback(dialog, this)
        )
    }

    /**
     * Same pattern as the other list loads: a dialog from v.O3 per call is handed to v.b2 in the
     * callback. On success the model is stored, the title is set and the innings are flattened
     * into either an adapter or an empty-state view.
     */
    fun loadSavedRuns() {
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b(
            "getSavedRuns",
            NorviRex.apiService.getSavedRuns(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // A response can arrive after the fragment is detached. The dialog is
                    // dismissed first; returning here skips all view work. Views are read through
                    // binding?, which is null after onDestroyView.
                    v.b2(dialog)
                    if (!isAdded)
                        return
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b( "getSavedRuns err $error")
                        // On error only g, the view that onRunsLostCardClick captures for sharing,
                        // is hidden; D keeps the INVISIBLE state set in setupViews.
                        binding?.g?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = baseResponse?.data as JsonObject
                        com.microsoft.clarity.xl.e.b( "getSavedRuns $data")

                        // Going through toString and fromJson maps the JsonObject onto the model;
                        // the result is kept in a field for the share and info handlers.
                        runsSavedModel = gson.fromJson(data.toString(), MatchFieldingInsihgtsModel::class.java)
                        binding?.let { binding ->
                            binding.a0.text = runsSavedModel?.title

                            val savedRuns = collectFieldingData(runsSavedModel)
                            if (savedRuns.isNotEmpty()) {
                                binding.D.visibility = View.VISIBLE
                                // With nested scrolling off, the list does not take part in nested
                                // scrolling and moves with its parent instead.
                                binding.S.isNestedScrollingEnabled = false
                                binding.S.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                // All four cards share this adapter class and row layout and
                                // differ only in the type string passed last.
                                val savedRunsAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, savedRuns, "runs_saved")
                                binding.S.adapter = savedRunsAdapter

                                // Apply the lock overlay for users without pro
                                binding.J.postDelayed({
                                    // Runs 800 ms after the adapter is set, giving the list time
                                    // to lay out before its container becomes the overlay's
                                    // anchor; bindLockState rechecks isAdded because the fragment
                                    // may have been removed in the meantime.
                                    bindLockState(binding.h0, binding.J, runsSavedModel)
                                }, 800L)
                            } else {
                                // With no rows the card is still revealed, with Z shown in place
                                // of the list, and no lock overlay is applied.
                                binding.D.visibility = View.VISIBLE
                                binding.Z.visibility = View.VISIBLE
                            }
                        }

                    }


                }
            })
    }

    fun loadMissedRuns() {
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b(
            "getMissedRuns",
            NorviRex.apiService.getMissedRuns(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : n() {
                // Same order as in loadSavedRuns: the dialog goes to v.b2 before the isAdded
                // check.
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(dialog)
                    if (!isAdded)
                        return
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b( "getMissedRuns err $error")
                        // On error, f, the view that onRunsMissedCardClick shares, is hidden.
                        binding?.f?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = baseResponse?.data as JsonObject
                        com.microsoft.clarity.xl.e.b( "getMissedRuns $data")

                        runsMissedModel = gson.fromJson(data.toString(), MatchFieldingInsihgtsModel::class.java)
                        binding?.let { binding ->
                            binding.Y.text = runsMissedModel?.title

                            val runs = collectFieldingData(runsMissedModel)
                            if (runs.isNotEmpty()) {
                                binding.C.visibility = View.VISIBLE
                                binding.R.isNestedScrollingEnabled = false
                                binding.R.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val runsAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, runs, "runs_missed")
                                binding.R.adapter = runsAdapter
                                binding.X.visibility = View.GONE

                                // Apply the lock overlay for users without pro
                                binding.I.postDelayed({
                                    bindLockState(binding.g0, binding.I, runsMissedModel)
                                }, 800L)
                            } else {
                                binding.C.visibility = View.VISIBLE
                                binding.X.visibility = View.VISIBLE
                            }
                        }
                    }


                }
            })
    }

    /**
     * True when isShown (the view and all ancestors are visible) and the global visible rect
     * overlaps the rectangle from (0, 0) to (g9.g.f(), g9.g.e()). Unlike isViewFullyVisible it
     * accepts partial visibility, e.g. a half-scrolled title, and touches no tag. Rect.intersect
     * overwrites location with the overlap, which is not used.
     */
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false

        // Check visibility first
        if (!view.isShown) return false

        val screen = Rect(0, 0, com.microsoft.clarity.g9.g.f(), com.microsoft.clarity.g9.g.e())
        val location = Rect()
        view.getGlobalVisibleRect(location)
        return location.intersect(screen)
    }

    /**
     * Debounces card-view logging: each call cancels any pending log and schedules this title 5000
     * ms later. Example: a stop on W at 0 s and a stop on U at 3 s drop W's log, and U is logged
     * at 8 s if it is still on screen. Exceptions are printed and ignored.
     */
    private fun scheduleTitleScroll(titleView: TextView) {
        try{
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // A null token removes every callback and message on this handler, and only this method
        // posts to it.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({ logCardView(titleView) }, 5000)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * isAdded is checked because the post is not cancelled in onDestroyView; the on-screen test is
     * repeated so a title scrolled away during the 5 s is not logged, and cardName is the title's
     * current text.
     */
    private fun logCardView(titleView: TextView) {
        if (!isAdded) return
        if (isViewOnScreen(titleView)) {
            try {
                q.a(activity).b("past_match_fielding_insights_card_view",
                    "cardName", titleView.text.toString(),
                    "matchId", matchId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows loading dialog and initiates brilliant catch data fetch from the API.
     * Displays loading state until data is received or error occurs.
     */
    fun loadBrilliantCatch() {
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b(
            "getBrilliantCatch",
            NorviRex.apiService.getBrilliantCatch(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(dialog)
                    if (!isAdded)
                        return
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b( "getBrilliantCatch err $error")
                        // On error, d, the view that onBrilliantCatchCardClick shares, is hidden.
                        binding?.d?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = baseResponse?.data as JsonObject
                        com.microsoft.clarity.xl.e.b( "getBrilliantCatch $data")
                        brilliantCatchModel = gson.fromJson(data.toString(), MatchFieldingInsihgtsModel::class.java)

                        binding?.let { binding ->
                            binding.U.text = brilliantCatchModel?.title

                            val fieldingList = collectFieldingData(brilliantCatchModel)
                            if (fieldingList.isNotEmpty()) {
                                binding.A.visibility = View.VISIBLE
                                binding.O.isNestedScrollingEnabled = false
                                binding.O.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val fieldingInsightsAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, fieldingList, "brilliant_catch")
                                binding.O.adapter = fieldingInsightsAdapter
                                binding.T.visibility = View.GONE

                                // Apply the lock overlay for users without pro
                                binding.F.postDelayed({
                                    // This card waits 1000 ms before applying its overlay, where
                                    // the other list cards wait 800 ms; otherwise the step is the
                                    // same.
                                    bindLockState(binding.d0, binding.F, brilliantCatchModel)
                                }, 1000L)
                            } else {
                                binding.A.visibility = View.VISIBLE
                                binding.T.visibility = View.VISIBLE
                            }
                        }


                    }
                }
            })
    }

    /**
     * Returns true only on the first call where the local visible rect is at least as tall as the
     * view, and then flips the tag from 1 to 0 so that later calls return false. Example: a 300 px
     * card with 250 px showing gives false and keeps tag 1; at 300 px it gives true and sets tag
     * 0. The tag must hold an Int.
     */
    fun isViewFullyVisible(view: View?): Boolean {
        val rect = Rect()
        return if (view!!.getLocalVisibleRect(rect)) {
            if (view.tag as Int == 1 && rect.height() >= view.height) {
                view.tag = 0
                true
            } else false
        } else false
    }

    /**
     * While the wagon overlay root i0 is VISIBLE this opens the pro plan. Otherwise
     * FilterDialogFragment gets the filters, the selected index and filterType "filterWagonWheel",
     * with this fragment as target, and l0 only acts on that filterType.
     */
    private fun onFilterClick(binding: r6, view: View){
        if(binding.i0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan()
        }else {
            val ft: FragmentManager = requireActivity().supportFragmentManager
            val dailog = FilterDialogFragment.newInstance()
            dailog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.filter))
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", filters)
            bundle.putInt("selectedFilter", selectedFilterIndex)
            dailog.arguments = bundle
            dailog.isCancelable = true
            dailog.setTargetFragment(this@PastMatchFieldingInsightsFragment, 0)
            dailog.show(ft, "fragment_alert")
            logAction(wagonWheelData?.title, "filter")
        }
    }

    private fun onBackClick(v: View) {
        (activity as PastMatchInsightActivityKT).openChooseProPlan()
    }

    /**
     * The lock overlay root's visibility decides between the pro plan and sharing; sharing sets
     * shareView, text and title from the dropped-catch model, then captures e.
     */
    private fun onDroppedCatchCardClick(binding: r6, view: View) {
        if(binding.e0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan()
        }else {
            shareView = binding.e
            shareText = droppedCatchModel?.shareText
            shareTitle = droppedCatchModel?.title
            share()
        }
    }

    /**
     * Nothing happens until the dropped-catch model has help text; the tooltip is anchored on o,
     * and "info" is logged with the card title.
     */
    private fun onDroppedCatchInfoClick(binding: r6, view: View) {
       droppedCatchModel?.helpText?.let { helpText ->
            showTooltip(binding.o, helpText, 0L)
            logAction(droppedCatchModel?.title, "info")
        }
    }

    private fun onBrilliantCatchCardClick(binding: r6, view: View) {
        if(binding.d0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan()
        }else {
            shareView = binding.d
            shareText = brilliantCatchModel?.shareText
            shareTitle = brilliantCatchModel?.title
            share()
        }
    }

    private fun onBrilliantCatchInfoClick(binding: r6, view: View) {
        brilliantCatchModel?.helpText?.let { helpText ->
            showTooltip(binding.n, helpText, 0L)
            logAction(brilliantCatchModel?.title, "info")
        }
    }

    private fun onRunsMissedCardClick(binding: r6, view: View) {
        if(binding.g0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan() 
        }else {
            shareView = binding.f
            shareText = runsMissedModel?.shareText
            shareTitle = runsMissedModel?.title
            share()
        }
    }

    private fun onRunsLostInfoClick(binding: r6, view: View) {
        runsMissedModel?.helpText?.let { helpText ->
            showTooltip(binding.p, helpText, 0L)
            logAction(runsMissedModel?.title, "info")
        }
    }

    private fun onRunsLostCardClick(binding: r6, view: View) {
        if(binding.h0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan()
        }else {
            shareView = binding.g
            shareText = runsSavedModel?.shareText
            shareTitle = runsSavedModel?.title
            share()
        }
    }

    private fun onRunsSavedInfoClick(binding: r6, view: View) {
        runsSavedModel?.helpText?.let { helpText ->
            showTooltip(binding.q, helpText, 0L)
            logAction(runsSavedModel?.title, "info")
        }
    }

    /**
     * Captures N.b, the view that receives setDrawDataAll, rather than the whole card, with the
     * wagon wheel title and share text.
     */
    private fun onWagonWheelCardClick(binding: r6, view: View) {
        if( binding.i0.b().visibility == View.VISIBLE) {
            (activity as PastMatchInsightActivityKT).openChooseProPlan()
        }else {
            shareView = binding.N.b
            shareText = wagonWheelData?.shareText
            shareTitle = wagonWheelData?.title
            share()
        }
    }

    /**
     * The help button always uses the dropped-catch model's helpVideo; nothing happens before that
     * model loads or when v.l2 returns true for the id. Otherwise the player starts at second 0
     * and "video" is logged.
     */
    private fun onHelpVideoClick(view: View) {
        droppedCatchModel?.let { fielding ->
            if (!v.l2(fielding.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fielding.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logAction(fielding.title, "video")
            }
        }
    }



    /**
     * Collects and combines fielding data from all innings in the provided model.
     * Maintains inning titles for easy reference in the UI.
     *
     * @param data The MatchFieldingInsihgtsModel containing fielding data
     * @return ArrayList of FieldingInsightsData with inning information
     */
    private fun collectFieldingData(data: MatchFieldingInsihgtsModel?): ArrayList<FieldingInsightsData> {
        // Example: inning "1st" with two items and inning "2nd" with one give three items, where
        // the first carries inningTitle "1st" and the third "2nd". The title is written into the
        // model's own items. A null model or inning list gives an empty list, and an inning with
        // no items adds nothing.
        val fieldingList = ArrayList<FieldingInsightsData>()
        if (data?.inning != null) {
            for (i in 0 until data.inning!!.size) {
                val datam = data.inning?.get(i)?.fieldingData!!
                for (j in 0 until datam.size) {
                    // the first item of each inning carries the inning title
                    if (j == 0) {
                        data.inning?.get(i)?.fieldingData?.get(j)?.inningTitle = data.inning?.get(i)?.title
                    }
                    val insightsData = data.inning?.get(i)?.fieldingData?.get(j)
                    if (insightsData != null) {
                        fieldingList.add(insightsData)
                    }
                }
            }
        }
        return fieldingList
    }


    /**
     * Fetches and displays dropped catch data from the API.
     * Shows loading state and handles API response with appropriate UI updates.
     */
    fun loadDroppedCatch() {
        val dialog = v.O3(activity, true)
        com.microsoft.clarity.d7.a.b(
            "getDroppedCatch",
            NorviRex.apiService.getDroppedCatch(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ), object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    v.b2(dialog)
                    if (!isAdded)
                        return
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b( "getDroppedCatch err $error")
                        binding?.e?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = baseResponse?.data as JsonObject
                        com.microsoft.clarity.xl.e.b( "getDroppedCatch $data")

                        droppedCatchModel = gson.fromJson(data.toString(), MatchFieldingInsihgtsModel::class.java)
                        binding?.let { binding ->
                            binding.W.text = droppedCatchModel?.title

                            val dropCatch = collectFieldingData(droppedCatchModel)
                            if (dropCatch.isNotEmpty()) {
                                // Unlike the other cards, this one toggles its list P rather than
                                // an outer card, and setupViews never hides it.
                                binding.P.visibility = View.VISIBLE
                                binding.P.isNestedScrollingEnabled = false
                                binding.P.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val fieldingInsightsAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, dropCatch, "dropped_catch")
                                binding.P.adapter = fieldingInsightsAdapter
                                binding.V.visibility = View.GONE

                                // The title log is scheduled as soon as the first card has data,
                                // so it is counted without any scroll; after that the scroll-stop
                                // callback schedules the logs.
                                binding.W.let {
                                    scheduleTitleScroll(it)
                                }
                                // Apply the lock overlay for users without pro
                                binding.G.postDelayed({
                                    bindLockState(binding.e0, binding.G, droppedCatchModel)
                                }, 800L)
                            } else {
                                binding.P.visibility = View.GONE
                                binding.V.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            })
    }

    /**
     * Rebuilds both lists on every response: filters is "All" (id "-1") plus the player filters,
     * and legends is "All" plus wagonWheelStatistics, so position 0 of each is the unfiltered
     * choice. It then stores the points and redraws. Null data changes nothing.
     */
    private fun bindWagonWheelFilters(data: PlayerWagonWheelData?) {
        if (data == null)
            return
        filters.clear()
        filters.add(FilterModel("-1", "All", true))
        data.wagonWheelPlayerFilter?.let { filters.addAll(it) }
        val legends = ArrayList<StatesModel>().apply {
            add(StatesModel("All"))
            data.wagonWheelStatistics?.let { addAll(it) }
        }
        binding?.z?.visibility = View.VISIBLE
        val legendAdapter = RunTypeAdapter(activity, R.layout.raw_wagon_fielding_legends, legends, true)
        binding?.Q?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.Q?.isNestedScrollingEnabled = false
        binding?.Q?.adapter = legendAdapter
        wagonWheelItems = data.wagonWheelData
        updateWagonWheelView()
    }

    /**
     * Two stages: an index above 0 keeps items whose inning string equals that filter's id, then
     * any type but "-1" keeps points of that type. Example: filters ["-1", "1", "2"], index 2 and
     * "RS" keep inning 2 items with rsPlayerId > 0. Unknown codes give an empty list. It also
     * shows the filter and share buttons.
     */
    private fun drawWagonWheel(type: String) {
        binding?.m?.visibility = View.VISIBLE
        binding?.w?.visibility = View.VISIBLE
        val tempList = ArrayList<WagonWheelDataItem>()
        // With index 0 the stored list itself is drawn, not a copy.
        val iterator: ArrayList<WagonWheelDataItem> = if (selectedFilterIndex == 0) {
            wagonWheelItems as ArrayList<WagonWheelDataItem>
        } else {
            val list = wagonWheelItems
            for (item in list!!) {
                if (filters[selectedFilterIndex].id == item.inning.toString())
                    tempList.add(item)
            }
            tempList
        }

        if (type != ("-1")) {
            val tempList = ArrayList<WagonWheelDataItem>()
            for (draw in iterator) {
                // With a type filter, points whose degrees and percentage are both "0" are
                // dropped. With "-1" the inning-filtered list is drawn unchanged, zero points
                // included.
                if (draw.wagonDegrees.equals("0", true) && draw.wagonPercentage.equals(
                        "0",
                        true
                    )
                ) {
                    continue
                }
                if (!v.l2(draw.wagonDegrees) || !v.l2(draw.wagonPercentage)) {
                    // Each code tests a different field; a null player id counts as 0 and fails
                    // the > 0 test.
                    when (type) {
                        "DC" -> if ((draw.dcPlayerId ?: 0) > 0) tempList.add(draw)
                        "BC" -> if (draw.isBrilliantCatch == 1) tempList.add(draw)
                        "RL" -> if ((draw.rmPlayerId ?: 0) > 0) tempList.add(draw)
                        "RS" -> if ((draw.rsPlayerId ?: 0) > 0) tempList.add(draw)
                    }
                }

            }
            binding?.N?.b?.setDrawDataAll(tempList)
        } else
            binding?.N?.b?.setDrawDataAll(iterator)
    }

    /**
     * Acts only for the wagon wheel filter type. It stores the position, refetches with that
     * filter's id and tints the icon m white for "All" and orange otherwise. The new response
     * rebuilds filters, and drawWagonWheel then filters locally by the stored index.
     */
    override fun l0(position: Int?, filterType: String?) {
        if (filterType?.contains("filterWagonWheel") == true) {
            this.selectedFilterIndex = position!!
            val id: String = filters[selectedFilterIndex].id
            loadWagonWheel(id)
            binding?.m?.let { icon ->
                setInfoIconTint(icon, selectedFilterIndex)
            }
        }
    }

    /**
     * Reveals the wheel's parts in fielding mode. If any point has usable position data, it draws
     * all types and draws again 500 ms later; otherwise it shows N.f and clears the wheel, e.g.
     * when every point is "0"/"0". It returns early once the view is destroyed.
     */
    fun updateWagonWheelView() {
        val binding = binding?:return
        binding.N.g.visibility = View.VISIBLE
        binding.N.h.visibility = View.VISIBLE
        binding.N.e.visibility = View.VISIBLE
        binding.N.c.visibility = View.VISIBLE
        binding.N.d.visibility = View.VISIBLE
        val wagonWheel = binding.N.b
        wagonWheel.setFieldingWagonWheel(true)

        // Same point test as drawWagonWheel: a "0"/"0" point never counts, and other points count
        // when v.l2 is false for the degrees or the percentage; a null list means no data.
        val hasData = wagonWheelItems?.any { item ->
            when {
                item.wagonDegrees.equals("0", true) &&
                        item.wagonPercentage.equals("0", true) -> false
                !v.l2(item.wagonDegrees) -> true
                !v.l2(item.wagonPercentage) -> true
                else -> false
            }
        } ?: false


        if (hasData) {
            binding.N.f.visibility = View.GONE
            drawWagonWheel("-1")
            // The delayed redraw also resets any legend type picked within those 500 ms back to
            // all types, keeping the innings filter.
            Handler().postDelayed({ resetWagonWheelFilter() }, 500L)
        } else {
            binding.N.f.visibility = View.VISIBLE
            binding.N.b.setDrawDataAll(ArrayList())
            binding.N.b.clearRunData()
        }

    }

    /**
     * Swaps the stored icon to the green help image; l1 swaps it back to gray and drops the
     * reference, so this does nothing until showTooltip stores another icon.
     */
    override fun q(view: com.microsoft.clarity.y6.a.e?) {
        infoIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun l1(view: com.microsoft.clarity.y6.a.e?) {
        infoIcon?.setImageResource(R.drawable.help_gray_18)
        infoIcon = null
    }



    override fun H0(view: com.microsoft.clarity.y6.a.e?) {}
    override fun K0(view: com.microsoft.clarity.y6.a.e?, byUser: Boolean, fromUser: Boolean) {
    }

    /**
     * Redraws all types under the current innings filter; it is posted by updateWagonWheelView.
     */
    private fun resetWagonWheelFilter() {
        drawWagonWheel("-1")
    }

    /**
     * Orange marks a non-"All" filter as active; SRC_IN replaces the icon's colour while keeping
     * its shape.
     */
    fun setInfoIconTint(imageView: SquaredImageView, selectedIndex: Int) {
        if (selectedIndex == 0) {
            imageView.setColorFilter(
                androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * The anchor is stored only when it is a SquaredImageView, so q and l1 can recolour it; the
     * y6.a builder gets this fragment and the typeface loaded in setupViews. Every caller passes 0
     * for the duration.
     */
    fun showTooltip(anchorView: View, text: String, durationInMillis: Long) {
        if (anchorView is SquaredImageView) {
            infoIcon = anchorView
        }
        com.microsoft.clarity.y6.a.a(
            requireActivity(),
            com.microsoft.clarity.y6.a.a_2(101)
                .k(R.style.ToolTipLayout)
                .a(anchorView, com.microsoft.clarity.y6.a.d.BOTTOM)
                .c(com.microsoft.clarity.y6.a.c.h, durationInMillis)
                .d(true)
                .e(text)
            .i(this@PastMatchFieldingInsightsFragment)
            .j(false)
            .h(true)
            .g(typeface).b())
            .show()
    }

    /**
     * An already running timer keeps its first start time, so repeated calls do not restart the
     * count.
     */
    fun startTimer() {
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }

       com.microsoft.clarity.xl.e.b("timer--- Start")
    }

    /**
     * Whole seconds by integer division: 4700 ms gives 4, and anything under 1000 ms gives 0 and
     * is not sent. A stop without a start sends nothing, and the timer is reset in every case.
     */
    fun stopTimer() {
        var timeSpent = 0
        if (startTimeMillis > 0) {
            try {
                val totalTime = System.currentTimeMillis() - startTimeMillis
                 timeSpent = (totalTime / 1000).toInt()

                com.microsoft.clarity.xl.e.b("timer--- Sec $timeSpent")

                if(timeSpent > 0) {
                    q.a(activity).b(
                        "past_match_fielding_insights_time_spent",
                        "timeSpent", timeSpent.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTimeMillis = 0L
    }

    /**
     * Receives the wagon wheel response; unlike the list callbacks it does not check isAdded and
     * reaches views through fragment.binding?.
     */
    private class FieldingWagonWheelCallback(
        private val dialog: Dialog?,
        private val fragment: PastMatchFieldingInsightsFragment
    ) : n() {
        override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)

            // On error it hides the filter and share buttons m and w, shows N.f and empties the
            // wheel; drawWagonWheel makes m and w visible again on its next draw.
            if (error != null) {
                com.microsoft.clarity.xl.e.b("getFieldingWagonWheelData err $error")
                with(fragment.binding) {
                    this?.m?.visibility = View.GONE
                    this?.w?.visibility = View.GONE
                    this?.N?.f?.visibility = View.VISIBLE
                    this?.N?.b?.let { groundView ->
                        fragment.binding?.N?.b?.setDrawDataAll(ArrayList())
                        fragment.binding?.N?.b?.clearRunData()
                    }
                }
            } else {
                // Parses baseResponse.jsonObject, not data, which is only logged; then it sets the
                // title on b0, rebuilds filters and legends and applies the lock. Any exception is
                // printed and swallowed.
                try {
                    fragment.gson = Gson()
                    com.microsoft.clarity.xl.e.b("getFieldingWagonWheelData " + baseResponse!!.data)
                    baseResponse.jsonObject

                    fragment.wagonWheelData = fragment.gson.fromJson(
                        baseResponse.jsonObject.toString(),
                        PlayerWagonWheelData::class.java
                    )
                    fragment.binding?.b0?.text = fragment.wagonWheelData?.title
                    fragment.bindWagonWheelFilters(fragment.wagonWheelData)
                    fragment.bindWagonLockStateView(fragment.binding?.i0, fragment.binding?.K, fragment.wagonWheelData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Pro users never get the overlay; the host activity must be PastMatchInsightActivityKT.
     */
    private fun bindWagonLockStateView(
        lockOverlay: ga?,
        binding: View?,
        wagonWheelData: PlayerWagonWheelData?
    ) {
        if(!(activity as PastMatchInsightActivityKT).isPro) {
            bindWagonLockState(lockOverlay, binding, wagonWheelData)
        }

    }

    /**
     * Locks unless data is non-null with isLocked 0, so isLocked 1 or null data show the overlay.
     * Each text view is shown only when its text is non-empty and gets that text parsed as HTML.
     * The root gets a background from a7.a(wagonAnchor, 30) and is passed to v.i. Nothing here
     * hides an overlay that is already applied.
     */
    private fun bindWagonLockState(
        lockOverlay: ga?,
        wagonAnchor: View?,
        data: PlayerWagonWheelData?
    ) {
        if (!(data != null && data.isLocked == 0)) {
            // Show the lock overlay with its texts
            lockOverlay?.let { lock ->
                val hasLockText = !data?.lockText.isNullOrEmpty()
                val hasTypedText = !data?.lockButtonText.isNullOrEmpty()

                lock.d.visibility = if (hasLockText) View.VISIBLE else View.GONE
                lock.c.visibility = if (hasTypedText) View.VISIBLE else View.GONE

                lock.d.text = Html.fromHtml(data?.lockText)
                lock.c.text = Html.fromHtml(data?.lockButtonText)

                val blurredBackgroundDrawable = com.microsoft.clarity.a7.a(wagonAnchor, 30)
                lock.b().background = blurredBackgroundDrawable
                v.i(lock.b())

            }
        }
    }

    /**
     * Same lock rule as bindWagonLockState, for the list cards; the isAdded and pro checks are
     * made here because it runs from a delayed post. Example: for a non-pro user, isLocked 0
     * leaves the card untouched, while isLocked 1 or a null model binds the overlay.
     */
    private fun bindLockState(lockOverlay: ga?, brilliantAnchor: View?, model: MatchFieldingInsihgtsModel?) {
        if(!isAdded)
            return

        if(!(activity as PastMatchInsightActivityKT).isPro) {
            if (!(model != null && model.isLocked == 0)) {
                // Show the lock overlay with its texts
                lockOverlay?.let { lock ->
                    val hasLockText = !model?.lockText.isNullOrEmpty()
                    val hasTypedText = !model?.lockButtonText.isNullOrEmpty()

                    lock.d.visibility = if (hasLockText) View.VISIBLE else View.GONE
                    lock.c.visibility = if (hasTypedText) View.VISIBLE else View.GONE

                    lock.d.text = Html.fromHtml(model?.lockText)
                    lock.c.text = Html.fromHtml(model?.lockButtonText)

                    val blurredBackgroundDrawable = com.microsoft.clarity.a7.a(brilliantAnchor, 30)
                    lock.b().background = blurredBackgroundDrawable
                    v.i(lock.b())

                }
            }
        }
    }


}
