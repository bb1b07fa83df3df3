/*
 * Binds each table topper into a ranked row whose headline number and HTML summary line depend on
 * filterModel.id. Because filterModel is a public var that is read on every bind, replacing it and
 * refreshing the list changes which stat is headlined. Each row also shows the since date, a
 * zero-padded rank, the team logo or a placeholder, and a verified icon. Taps on the logo image go
 * to the adapter's child-click listener.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Paint
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper
import com.microsoft.clarity.utils.AppUtils

/**
 * filterModel selects which statistic each row headlines.
 */
class TableToppersAdapterKt(layoutResId: Int, topPerformersList: MutableList<TableTopper>,
                            var filterModel: FilterModel
) : BaseQuickAdapter<TableTopper, BaseViewHolder>(layoutResId, topPerformersList) {

    override fun convert(holder: BaseViewHolder, item: TableTopper) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setGone(R.id.layDetail, false)
        // Each branch headlines one stat and passes the other six to its string resource in a
        // fixed order. Under "MMP", matches is shown, and won, winPercentage, lost, tie, drawn and
        // nr fill the format arguments. Any other id leaves tvPlayerValue and tvMoreInfo
        // untouched, so a recycled row keeps its earlier text.
        if (filterModel.id.equals("MMP")) {
            holder.setText(R.id.tvPlayerValue, item.matches.toString())
            // Html.fromHtml renders any markup in the formatted resource string instead of showing
            // it as plain text.
            holder.setText(
                R.id.tvMoreInfo,
                Html.fromHtml(
                    mContext.getString(
                        R.string.table_topper_more_info_mm,
                        item.won.toString(),
                        item.winPercentage.toString(),
                        item.lost.toString(),
                        item.tie.toString(),
                        item.drawn.toString(),
                        item.nr.toString()
                    )
                )
            )
        } else if (filterModel.id.equals("MMW")) {
            // The won count is headlined here, and matches moves into the first format argument.
            holder.setText(R.id.tvPlayerValue, item.won.toString())
            holder.setText(
                R.id.tvMoreInfo,
                Html.fromHtml(
                    mContext.getString(
                        R.string.table_topper_more_info_mw,
                        item.matches.toString(),
                        item.winPercentage.toString(),
                        item.lost.toString(),
                        item.tie.toString(),
                        item.drawn.toString(),
                        item.nr.toString()
                    )
                )
            )
        } else if (filterModel.id.equals("HWP")) {
            // Win percentage is headlined here, with matches and won leading the summary
            // arguments.
            holder.setText(R.id.tvPlayerValue, item.winPercentage.toString())
            holder.setText(
                R.id.tvMoreInfo,
                Html.fromHtml(
                    mContext.getString(
                        R.string.table_topper_more_info_pr,
                        item.matches.toString(),
                        item.won.toString(),
                        item.lost.toString(),
                        item.tie.toString(),
                        item.drawn.toString(),
                        item.nr.toString()
                    )
                )
            )
        }

        // sinceDate is expected in the first pattern and is shown in the day-month-year pattern
        // inside the since_date resource.
        holder.setText(
            R.id.tvPlayerBatInfo,
            mContext.getString(R.string.since_date, AppUtils.changeDateFormat(item.sinceDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"))
        )
        val tvViewMatch = holder.getView<TextView>(R.id.tvViewMatch)
        // OR-ing the flag adds the underline while keeping the paint flags already set.
        tvViewMatch.setPaintFlags(tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        holder.setGone(R.id.tvViewMatch, false)
        // The rank must be non-null; single digits get a leading zero, so 7 shows as "07" and 12
        // stays "12".
        if (item.rank!! < 10) {
            holder.setText(R.id.tvCount, "0" + item.rank)
        } else {
            holder.setText(R.id.tvCount, item.rank.toString())
        }
        val imgPlayer = holder.getView<CircleImageView>(R.id.img_player)
        if (AppUtils.isEmptyString(item.teamLogo)) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(mContext, item.teamLogo, imgPlayer, true, true, -1, false, null, "s", "team_logo/")
        }
        holder.addOnClickListener(R.id.img_player)

        // Passing 0 as the left drawable clears the icon, so a recycled row shows the tag only
        // when isVerified is 1.
        val tvProTag: AppCompatTextView = holder.getView<View>(R.id.tvProTag) as TextView
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isVerified == 1) R.drawable.ic_verified_tag else 0,
            0, 0, 0
        )
    }
}
