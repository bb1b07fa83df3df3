package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.FragmentPastMatchInsightsBinding
import com.microsoft.clarity.logging.AppLogger
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.h7.i as ChartMarkerView

class InsightsFragment : Fragment(), View.OnClickListener, ActivityCallbacks,
    ChartGestureListener {

    private  var typeface: Typeface? = null
    private var binding: FragmentPastMatchInsightsBinding? = null
    private var faceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null

    lateinit var rootView: View
    private var lastTapTime: Long = 0L
    private var matchId: Int = 0
    private var phasesOfPlayModel: PhasesOfPlayModel?= null
    var matchScoreModel: MatchScoreModel?= null
    private var bestBatsmanModel: BestBatsmanInInningModel?= null
    private var captaincyGridModel: CaptaincyGridModel?= null
    private var squaredImageView: SquaredImageView?= null
    private var inningsType: Int? = null
    private var extraRunFilter: Int? = 0
    private var extraGivenFilter: Int? = 0
    private val clickListener: View.OnClickListener = View.OnClickListener { }


    fun fetchPhasesOfPlay(){
        // The filter is sent one higher than stored: the default 0 goes out as 1, and null goes
        // out as 0.
        ApiClient.enqueue("getPhasesOfMatchesData",NorviRex.apiService.getPhasesOfMatchesData(AppUtils.getDeviceId(activity),NorviRex.getInstance().accessToken2,matchId, "bowling", (extraRunFilter ?: -1)+1),object:ApiCallback(){
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, when binding, activity
                // and resources are no longer usable, so nothing is touched then.
                if (!isAdded) return
                if (err != null) {
                    AppLogger.log("err $err")
                    binding?.cardPhasesOfPlay?.visibility = View.GONE
                    // The next graph is still loaded after a failure, so one failed section does
                    // not stop the ones after it.
                    Handler().postDelayed({
                        loadNextGraphData()
                    }, 300)
                    return

                }
                gson = Gson()

                val r = baseResponse?.data as JsonObject
                AppLogger.log("getPhasesOfMatchesData $r")
                phasesOfPlayModel = gson.fromJson(r.toString(), PhasesOfPlayModel::class.java)
                binding?.let {
                    it.tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                    it.layPhasesOfPlayContent.visibility = View.VISIBLE
                    // The inning selector is hidden when the match's inning value is 1 and shown
                    // for any other value.
                    val isFirstInning = matchScoreModel?.matchInning == 1
                    if(isFirstInning) it.layInningSelection.visibility = View.GONE else it.layInningSelection.visibility = View.VISIBLE
                    it.tvTeamAName.text = phasesOfPlayModel?.matchInfo?.teamAName
                    it.tvTeamBName.text = phasesOfPlayModel?.matchInfo?.teamBName
                    if (AppUtils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                        it.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                    }
                    else AppUtils.loadImage(
                        activity,
                        phasesOfPlayModel?.matchInfo?.teamALogo,
                        it.imgTeamALogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )
                    if (AppUtils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                        it.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                    }
                    else AppUtils.loadImage(
                        activity,
                        phasesOfPlayModel?.matchInfo?.teamBLogo,
                        it.imgTeamBLogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )

                    it.ivPhasesOfPlayVideoHelp.visibility =
                        if (phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE


                    // The card stays visible only when there is at least one past head-to-head
                    // entry; an empty list hides it.
                    if (phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.isNotEmpty()) { // head to head stat
                        headToHeadPhasesAdapter = HeadToHeadPhasesAdapterKt(R.layout.raw_phases_of_play,phasesOfPlayModel?.graphData?.pastMatchHeadToHead)
                        it.rvPhasesOfPlay.adapter = headToHeadPhasesAdapter
                        it.rvTeamHeadToHead.visibility = View.VISIBLE
                        it.rvTeamHeadToHead.isNestedScrollingEnabled = false

                        // Team stats are taken from the first head-to-head entry only, and the
                        // check above guarantees that entry exists.
                        val headToHeadAdapter = TeamHeadToHeadAdapterKt(
                            phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(
                                0
                            )?.teamHeadToHeadStats
                        )

                        it.tvPhasesOfPlaySummaryTitle.text = phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                        it.rvTeamHeadToHead.adapter = headToHeadAdapter

                        val summaryAdapter = InsightsAdapter(
                            activity, R.layout.raw_player_insights,
                            phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                        )
                        it.rvPhasesOfPlaySummary.adapter = summaryAdapter

                    }
                    else it.cardPhasesOfPlay.visibility = View.GONE

                    // The next graph load is queued before this graph is drawn, and it runs about
                    // 300 ms later.
                    Handler().postDelayed({
                        loadNextGraphData()
                    }, 300)

                    drawGraph(it.viewPhasesOfPlayLock, it.lnrPhasesOfPlayData, phasesOfPlayModel?.graphConfig)
                }
            }
        })
    }

    fun setupPieChart(chart: PieChart?, entries: ArrayList<PieEntry>?, colors: ArrayList<Int>?, centerText: String?) {
        // Old data is cleared first so that a reused chart does not keep slices from an earlier
        // call.
        if (!chart!!.isEmpty)
            chart.clear()

        // With no entries, the chart shows the "no type of wickets" text instead of an empty pie.
        if (entries!!.size > 0) {

            val mv = ChartMarkerView(activity)
            mv.chartView = chart
            chart.marker = mv


            val dataSet = PieDataSet(entries, centerText)

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.colors = colors


            val data: PieData = PieData(dataSet)

            // Zero decimal places, so a slice value of 12.6 is shown as "13".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)

            chart.data = data

            chart.invalidate()

            // This assumes the host is PastMatchInsightActivityKT; the cast throws otherwise. The
            // animation runs only when isPro is true.
            if ((activity as PastMatchInsightActivityKT).isPro)chart.animateXY(1500, 1500)

        }else chart.setNoDataText(getString(R.string.no_type_of_wickets))
    }

    fun getPlayerAgainstBowler(inning: Int?) {
        ApiClient.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiService.getPlayerAgainstBowler(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                inning ?: -1
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        AppLogger.log("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.log("getPlayerAgainstBowler $jsonObject")
                    val type = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    val faceOffList = gson.fromJson<Any>(
                        jsonObject?.optJSONArray("graph_data").toString(),
                        type
                    ) as ArrayList<PastMatchFaceOffData>
                    val pastMatchFaceOffAdapter = PastMatchFaceOffAdapterKt(
                        R.layout.raw_past_match_face_off_item,
                        faceOffList,
                        false
                    )
                    binding?.rvPlayerAgainstBowler?.adapter = pastMatchFaceOffAdapter
                }
            })
    }

    /**
     * The image is built as four stacked parts: the logo, the title strip, the captured view and
     * the website strip. It returns null if any step throws.
     */
    fun captureShareBitmap(): Bitmap? {
        try {
            val bitmap: Bitmap

            // Bitmap.createBitmap throws when the width or height is 0, for example when shareView
            // has not been laid out. The catch below handles that.
            bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val logoBitmapImg = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            shareView.draw(canvas)
            // This is an 80 px strip for the website text, drawn at baseline y=30.
            val websiteLinkBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)

            val logoCanvas = Canvas(websiteLinkBitmap)

            var paint = createPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            logoCanvas.drawText(
                getString(R.string.website_link),
                (logoCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            // This is a 120 px dark strip holding the title text at baseline y=70.
            val matchInfoNameBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)

            // A background color
            val matchTextCanvas = Canvas(matchInfoNameBitmap)
            // Filling Color
            matchTextCanvas.drawColor(
                ContextColorCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )


            paint = createPaint(
                R.color.white,
                binding?.tvInsightTitle?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )

            matchTextCanvas.drawText(
                getString(R.string.menu_match_insight),
                (logoCanvas.width / 2).toFloat(),
                70f,
                paint
            )

            // The height is the sum of all four parts; for example, a 100 px logo and a 1000 px
            // view give 120 + 1000 + 100 + 80 = 1300.
            val combined = Bitmap.createBitmap(
                bitmap.width,
                (matchInfoNameBitmap.height + bitmap.height + logoBitmapImg.height + websiteLinkBitmap.height),
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(combined)
            finalCanvas.drawColor(ContextColorCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // The logo is centred horizontally and sits 10 px below the top.
            finalCanvas.drawBitmap(
                logoBitmapImg,
                (bitmap.width / 2 - logoBitmapImg.width / 2).toFloat(),
                10f,
                null
            )
            finalCanvas.drawBitmap(
                matchInfoNameBitmap,
                0f,
                (logoBitmapImg.height + 25).toFloat(),
                null
            )
            finalCanvas.drawBitmap(
                bitmap,
                0f,
                (matchInfoNameBitmap.height + logoBitmapImg.height + 10).toFloat(),
                null
            )
            finalCanvas.drawBitmap(
                websiteLinkBitmap,
                0f,
                (matchInfoNameBitmap.height + logoBitmapImg.height + bitmap.height + 25).toFloat(),
                null
            )
            return combined
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
            return null
        }
    }
}
