package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.o7.q6
import com.microsoft.clarity.y6.a

/**
 * One onClick serves every insight card in this screen: it dispatches on the tapped view's id, and
 * each card's share, filter, info and video icons get their own branch.
 */
class InsightsFragment : Fragment(), View.OnClickListener, o0, a.b {

    /**
     * The current filter selections. Each is unwrapped with !! when its filter icon is tapped, so
     * it must be assigned before that card's filter can be opened.
     */
    var bestBatsmanFilter: Int? = null
    var extraRunFilter: Int? = null
    var boundariesFilter:Int? = null
    var gameChangingOversFilter:Int? = null
    var battingFaceOffIndex: Int? = null
    /**
     * Passed to showFilterDialog as the key, in the same position where the other cards pass the
     * literals "0" to "3".
     */
    val faceOffFilterKey: String
    var topThreeBatsman:TopThreeBatsman? = null
    var phasesOfPlayModel : PhasesOfPlayModel? = null
    var ballWiseBoundaryModel:BallWiseBoundaryMatchModel? = null
    /**
     * The info branch for this card checks isInitialized first, but the share and video branches
     * read it directly. Reading a lateinit before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extraRunGivenModel : ExtraRunGivenModel
    val phaseFilterKey: String
    /**
     * Null whenever no binding is held. onClick does nothing then, because every branch runs
     * inside binding?.apply.
     */
    var binding: q6? = null
    var bestBatsmanAdapter: BestBatsmanAdapter? = null
    lateinit var typeOfWicketsModel : TypeOfWicketsModel
    var bestBatsmanModel: BestBatsmanInInningModel?= null
    var boundariesInOverModel: BoundariesInOverModel? = null
    /**
     * Both fields are written immediately before each shareInsights2 call. matchDate receives the
     * chart's graphConfig.name, not a date.
     */
    var shareText: String? = null
    var matchDate: String? = null
    var squaredImageView:SquaredImageView? = null
    var gameChangingOversModel: GameChangingOversModel?=null
    val gameChangingFilterKey: String
    var captaincyGridModel:CaptaincyGridModel?=null


    var extraGivenFilter: Int? =null
    var inningsType:Int?=null

    /**
     * The card gates use return, which leaves onClick itself and not only the when branch. So a
     * gated tap neither opens the dialog or share nor logs an event.
     */
    override fun onClick(view: View?) {
        binding?.apply {
            when (view!!.id) {
                com.norvirex.norvirex.R.id.ivFilterTypeOfWickets -> {
                    // A visible lock means the insight needs a pro plan
                    if(j2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // The first argument selects which card's filter is shown, and the second is
                    // that card's current selection.
                    showFilterDialog("1",inningsType!!)
                    // Events are logged only after the action has run, using the labels "filter",
                    // "share"-free "video" and "info" with the chart name. The name may be null
                    // when the model has not loaded.
                    logActionEvent(typeOfWicketsModel?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterExtraGiven->{
                    if(f2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog("0",extraGivenFilter!!)
                    logActionEvent(extraRunGivenModel?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterBestBatsman->{
                    if(b2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog("2",bestBatsmanFilter!!)
                    logActionEvent(getBestBowlerInInningModel()?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterBoundariesInOver->{
                    if(c2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog("3",boundariesFilter!!)
                    logActionEvent(getBoundariesInOverModel()?.graphConfig?.name,"filter")

                }
                com.norvirex.norvirex.R.id.ivShareTypeOfWickets->{
                    if(j2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // setRootView must run before shareInsights2, because it sets which card
                    // layout gets shared. The two text fields are filled in between.
                    setRootView(u)
                     shareText = typeOfWicketsModel.graphConfig.shareText

                    matchDate = typeOfWicketsModel.graphConfig.name
                    shareInsights2()

                }
                com.norvirex.norvirex.R.id.ivShareExtraGiven->{

                    if(f2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(h)
                    shareText = extraRunGivenModel.graphConfig.shareText
                    matchDate = extraRunGivenModel.graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivShareBestBatsman->{
                    if(b2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(e)
                    shareText = getBestBowlerInInningModel().graphConfig.shareText
                    matchDate = getBestBowlerInInningModel().graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivShareBoundariesInOver->{
                    if(c2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(f)
                    shareText = getBoundariesInOverModel().graphConfig.shareText
                    matchDate = getBoundariesInOverModel().graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivVideoTypeOfWickets ->{
                    // Video branches have no gate check. They read helpVideo with !! on
                    // graphConfig, so graphConfig must be non-null. The player opens only when
                    // v.l2(id) returns false.
                    val id = typeOfWicketsModel.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        // A seek of 0 starts the help video from its beginning.
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        // Logged only when the player was actually started.
                        logActionEvent(typeOfWicketsModel.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivVideoExtraGiven ->{
                    val id = extraRunGivenModel.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(extraRunGivenModel?.graphConfig?.name,"video")
                    }

                }
                com.norvirex.norvirex.R.id.ivVideoBestBowler ->{
                    val id = getBestBowlerInInningModel()?.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(getBestBowlerInInningModel()?.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivVideoBoundariesInOver ->{
                    val id = getBoundariesInOverModel().graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(getBoundariesInOverModel()?.graphConfig?.name,"video")
                    }

                }

                com.norvirex.norvirex.R.id.ivInfoTypeOfWickets ->{
                    // If a tap arrives before typeOfWicketsModel is assigned, it is ignored: no
                    // tooltip is shown and no event is logged.
                    if(this@InsightsFragment::typeOfWicketsModel.isInitialized){
                        showTooltip(
                            W,
                            typeOfWicketsModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(typeOfWicketsModel.graphConfig.name,"info")
                    }
                }


                com.norvirex.norvirex.R.id.ivInfoExtraGiven -> {
                    if(this@InsightsFragment::extraRunGivenModel.isInitialized){
                        showTooltip(
                            S,
                            extraRunGivenModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(extraRunGivenModel.graphConfig.name,"info")
                    }
                }
                // The face-off card shares through the same setRootView, text, shareInsights2
                // sequence, gated on g2 like its filter below.
                com.norvirex.norvirex.R.id.ivShareFaceOff -> {
                    if(g2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(i)
                    shareText = topThreeBatsman?.graphConfig?.shareText
                    matchDate = topThreeBatsman?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivFilterFaceOff->{
                    if(g2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // Face-off is the only card that passes battingFaceOffIndex as its selection.
                    showFilterDialog(faceOffFilterKey, battingFaceOffIndex!!)
                    logActionEvent(topThreeBatsman?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivInfoFaceOff -> {
                    // Unlike the guarded info branches, this one always shows the tooltip. It
                    // falls back to an empty string when topThreeBatsman or its help text is null,
                    // and the event is still logged.
                    showTooltip(
                        T,
                        topThreeBatsman?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(topThreeBatsman?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoFaceOff -> {
                    val id = topThreeBatsman?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(topThreeBatsman?.graphConfig?.name,"video")
                    }
                }
                // This share has no gate check, unlike the other shares. It runs for every tap
                // once binding exists.
                com.norvirex.norvirex.R.id.ivSharePhasesOfPlay -> {
                    setRootView(l)
                    shareText = phasesOfPlayModel?.graphConfig?.shareText
                    matchDate = phasesOfPlayModel?.graphConfig?.name
                    shareInsights2()
                }

                com.norvirex.norvirex.R.id.ivFilterPhasesOfPlay -> {
                    if(i2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // The selection passed here is extraRunFilter, not a phases-specific field.
                    showFilterDialog(phaseFilterKey, extraRunFilter!!)
                    logActionEvent(phasesOfPlayModel?.graphConfig?.name,"filter")
                }

                com.norvirex.norvirex.R.id.ivInfoPhasesOfPlay -> {
                    // The tooltip is skipped when the help text is null, but the info event below
                    // is still logged in that case.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showTooltip(
                            V,
                            it,
                            0L
                        )
                    }
                    logActionEvent(phasesOfPlayModel?.graphConfig?.name,"info")
                }

                com.norvirex.norvirex.R.id.ivVideoPhasesOfPlay -> {
                    val id = phasesOfPlayModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(phasesOfPlayModel?.graphConfig?.name,"video")
                    }
                }

                // The game-changing overs filter and share are both gated on h2, so the two icons
                // lock and unlock together.
                com.norvirex.norvirex.R.id.ivFilterGameChangingOvers->{
                    if(h2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog(gameChangingFilterKey, gameChangingOversFilter!!)
                    logActionEvent(gameChangingOversModel?.graphConfig?.name,"filter")
                }

                // The empty-string fallback means the tooltip appears even before
                // gameChangingOversModel is loaded.
                com.norvirex.norvirex.R.id.ivInfoGameChangingOvers -> {
                    showTooltip(
                        U,
                        gameChangingOversModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(gameChangingOversModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoGameChangingOvers ->{
                    val id = gameChangingOversModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(gameChangingOversModel?.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivShareGameChangingOvers -> {
                    if(h2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(j)
                    shareText = gameChangingOversModel?.graphConfig?.shareText
                    matchDate =gameChangingOversModel?.graphConfig?.name
                    shareInsights2()
                }
                // The captaincy grid card has share, info and video branches here but no filter
                // branch.
                com.norvirex.norvirex.R.id.ivShareCaptaincyGrid -> {
                    if(d2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(g)
                    shareText = captaincyGridModel?.graphConfig?.shareText
                    matchDate =captaincyGridModel?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivInfoBestBatsman -> {
                    // The guard checks bestBatsmanModel, while the text is read through
                    // getBestBowlerInInningModel(). Its !! throws if that getter returns null.
                    if(bestBatsmanModel!=null){
                        showTooltip(
                            P,
                            getBestBowlerInInningModel()!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(getBestBowlerInInningModel().graphConfig.name,"info")

                    }
                }
                com.norvirex.norvirex.R.id.ivInfoBoundariesInOver -> {
                    // A tap is ignored until boundariesInOverModel has been assigned.
                    if(boundariesInOverModel!=null){
                        showTooltip(
                            Q,
                            getBoundariesInOverModel()!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(getBoundariesInOverModel().graphConfig.name,"info")

                    }
                }
                // Shown unconditionally, with an empty tooltip when captaincyGridModel is null.
                com.norvirex.norvirex.R.id.ivInfoCaptaincyGrid -> {
                    showTooltip(
                        R,
                        captaincyGridModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(captaincyGridModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoCaptaincyGrid -> {
                    val id = captaincyGridModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(captaincyGridModel?.graphConfig?.name,"video")
                    }
                }

                // Ball-wise boundary sharing is gated on a2 and captures the layout d. The info
                // and video branches below are not gated.
                com.norvirex.norvirex.R.id.ivShareBallWiseBoundaryPercentage->{
                    if(a2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    setRootView(d)
                    shareText = ballWiseBoundaryModel?.graphConfig?.shareText
                    matchDate =ballWiseBoundaryModel?.graphConfig?.name
                    shareInsights2()
                }
                // As with the other nullable-model cards, this falls back to empty help text
                // rather than skipping the tooltip.
                com.norvirex.norvirex.R.id.ivInfoBallWiseBoundaryPercentage -> {
                    showTooltip(
                        O,
                        ballWiseBoundaryModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(ballWiseBoundaryModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoBallWiseBoundaryPercentage -> {
                    val id = ballWiseBoundaryModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(ballWiseBoundaryModel?.graphConfig?.name,"video")
                    }
                }
            }

        }
    }


}
