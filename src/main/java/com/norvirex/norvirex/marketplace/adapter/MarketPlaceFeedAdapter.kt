/*
 * Binds a mixed marketplace feed into a RecyclerView, where each MarketPlaceFeed item's type picks
 * one of five row layouts registered in the init block. convert runs on every bind and branches on
 * the holder's view type to fill a header, a post card, a start-selling card, a featured-brand
 * strip or a custom ad banner. Clicks on child views are registered with addOnClickListener and
 * reach the host through the base adapter's child-click callbacks, while FeedActionListener
 * receives view events and brand clicks. Viewer state comes from the NorviRex singleton, and
 * showViewDetails plus displayMetrics are mutable fields read during binding.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.app.Activity
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import androidx.core.content.ContextCompat
import com.microsoft.clarity.w2.j
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * The feeds list is handed to the base adapter as its data, so the layout for each row is chosen
 * by that MarketPlaceFeed's item type, which must match one of the types registered in init.
 */
class MarketPlaceFeedAdapter(
    var listener: FeedActionListener?,
    private val feeds: MutableList<MarketPlaceFeed>
) :
    BaseMultiItemQuickAdapter<MarketPlaceFeed, BaseViewHolder>(feeds) {
    /**
     * Stays 0 when the user is logged out, because init only assigns it for a logged-in user.
     */
    private var userId: Int = 0
    var greenSeparator = ""
    var greySeparator = ""

    /**
     * Overwritten from mContext resources on every custom-ad bind before the banner is sized, so a
     * value set from outside is replaced at that point.
     */
    var displayMetrics: DisplayMetrics? = null
    /**
     * Read only inside convert, so changing it affects rows only once they are bound again, for
     * example after a notify call on this adapter.
     */
    var showViewDetails: Boolean = false
    private var initialized = true

    /**
     * Each addItemType pairs a feed type constant with its row layout; an item whose type has no
     * pairing here has no layout to inflate.
     */
    init {
        addItemType(MarketPlaceFeed.CREATOR.TYPE_HEADER, R.layout.raw_market_header)
        addItemType(MarketPlaceFeed.CREATOR.TYPE_POST, R.layout.raw_market_post_feed)
        addItemType(MarketPlaceFeed.CREATOR.TYPE_START_SELLING, R.layout.raw_market_start_selling)
        addItemType(MarketPlaceFeed.CREATOR.TYPE_FEATURES_BRAND, R.layout.raw_market_feaured_brand)
        addItemType(MarketPlaceFeed.CREATOR.TYPE_CUSTOM_ADS, R.layout.raw_brand_ad_item)
        greenSeparator = "<font color='#14987D'>&#160&#160 | &#160&#160</font>"
        greySeparator = "<font color='#444444'>&#160&#160 | &#160&#160</font>"
        // When logged in, currentUser is dereferenced with !!, so a logged-in state with no
        // current user throws here during construction.
        if (!NorviRex.getInstance().isUserLoggedOut) {
            val user = NorviRex.getInstance().currentUser
            userId = user!!.userId
        }
    }

    /**
     * onFeedAction is called from convert with the action "NEWS_FEED_VIEW" for each bind, and
     * onBrandClick is called from the featured-brand touch listener with the tapped brand.
     */
    interface FeedActionListener {
        fun onFeedAction(feedId: String?, action: String?, feed: MarketPlaceFeed?)
        fun onBrandClick(brandId: MarketBrandDataModel?)
    }

    /**
     * Called for every bind, including rebinds while scrolling back, so the view event at the next
     * line fires again each time a row reappears; listener must be non-null or the !! throws
     * before anything is bound.
     */
    override fun convert(helper: BaseViewHolder, item: MarketPlaceFeed) {
        listener!!.onFeedAction(item.id, "NEWS_FEED_VIEW", item)
        if (helper.itemViewType == MarketPlaceFeed.TYPE_POST) {

            bindFeedStats(helper, item)

            helper.addOnClickListener(R.id.imgBookMark)
            // In this base adapter setGone(id, true) makes the view visible, so the bookmark icon
            // shows only for posts whose isAvailable is 1.
            helper.setGone(R.id.imgBookMark, item.marketPlaceData?.isAvailable == 1)
            if (item.isBookmark == 0) {
                helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty)

            } else {
                helper.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill)
            }

            // After three seconds the delayed block hides the banner and clears
            // isViewSavedCollection on the item, so a later bind of the same item does not show
            // the banner again.
            if (item.isViewSavedCollection) {
                val rtlSavedCollection = helper.getView<RelativeLayout>(R.id.rtlSavedCollection)
                val tvViewSavedCollection = helper.getView<TextView>(R.id.tvViewSavedCollection)
                tvViewSavedCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    v.w3(R.drawable.ic_right_arrow_white, mContext),
                    null
                )
                v.J(rtlSavedCollection)
                // Hide the saved collection banner again after three seconds
                Handler().postDelayed({
                    v.x(rtlSavedCollection)
                    item.isViewSavedCollection = false
                }, 3000)
            }

            val data = item.marketPlaceData
            helper.setText(R.id.tvCardTitle, Html.fromHtml(data?.title))
            helper.setText(R.id.tvCity, formatCities(data?.cities))
            val tve = helper.getView<TextView>(R.id.tvCity)
            tve.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_location_white_18, mContext),
                null,
                null,
                null
            )
            // Makes the full image visible first; when the post has more than two media it is
            // hidden again further down in favour of the three-image grid.
            helper.setGone(R.id.ivFullImage, true)

            val ivImage = helper.getView<SquaredImageView>(R.id.ivFullImage)
            val bg = data?.isAvailable == 1
            if (bg) {
                // The call chain that follows takes an Activity, so it is skipped when the adapter
                // context is not an Activity.
                if (mContext is Activity) {
                    j
                        .a(mContext as Activity)
                        .d(ivImage)
                        .b()
                }
            }

            // A null or empty media list falls back to the placeholder drawable; otherwise the
            // first media URL is checked with v.l2 before v.q3 is given ivImage and that URL.
            if (data?.marketPlaceMedia.isNullOrEmpty()) {
                helper.setImageResource(R.id.ivFullImage, R.drawable.ic_placeholder_player)
            } else {
                if ((data?.marketPlaceMedia?.size ?: 0) > 0) {
                    if (!v.l2(data?.marketPlaceMedia!![0].mediaUrl)) {
                        v.q3(
                            mContext,
                            data?.marketPlaceMedia!![0].mediaUrl, ivImage,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "sq",
                            "marketplace/"
                        )
                    }

                }

            }
            // Both branches make layAction visible; its final visibility is settled near the end
            // of the post branch by isAvailable, which overrides this call.
            if (!v.l2(data?.actionButtonName)) {
                helper.setGone(R.id.layAction, true)
                helper.setText(R.id.btnAction, data?.actionButtonName)


            } else {

                helper.setGone(R.id.layAction, true)
            }
            val btn = helper.getView<TextView>(R.id.btnAction)
            // Sets the action button's look for three cases: the viewer's own post (sellerId
            // matches), another seller's post, and a logged-out viewer. The last two are styled
            // the same.
            if (!NorviRex.getInstance().isUserLoggedOut) {
                val user = NorviRex.getInstance().currentUser
                var isMyPost = false
                // A post counts as the viewer's own only when data is non-null and the current
                // user's sellerId equals the post's sellerId.
                if (data != null && (user.sellerId == data.sellerId)) {
                    isMyPost = true
                }
                if (isMyPost) {
                    helper.setText(R.id.btnAction, mContext.getString(R.string.set_your_status))
                    btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        v.w3(R.drawable.whatsapp_white, mContext),
                        null,
                        null,
                        null
                    )

                    helper.setBackgroundColor(
                        R.id.layAction,
                        ContextCompat.getColor(mContext, R.color.whats_app_color)
                    )
                    helper.setBackgroundColor(
                        R.id.btnAction,
                        ContextCompat.getColor(mContext, R.color.whats_app_color)
                    )
                    // Own posts always hide the view-details area, whatever showViewDetails holds.
                    helper.setGone(R.id.layViewDetails, false)

                } else {

                    btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )

                    helper.setBackgroundColor(
                        R.id.layAction,
                        ContextCompat.getColor(mContext, R.color.win_team)
                    )
                    helper.setBackgroundColor(
                        R.id.btnAction,
                        ContextCompat.getColor(mContext, R.color.win_team)
                    )
                    // Because the argument is negated, view details are shown when showViewDetails
                    // is false and hidden when it is true.
                    helper.setGone(R.id.layViewDetails, !showViewDetails)
                }
            } else {
                btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )

                helper.setBackgroundColor(
                    R.id.layAction,
                    ContextCompat.getColor(mContext, R.color.win_team)
                )
                helper.setBackgroundColor(
                    R.id.btnAction,
                    ContextCompat.getColor(mContext, R.color.win_team)
                )
                helper.setGone(R.id.layViewDetails, !showViewDetails)
            }
            // These ids are registered on every bind of a post row; the host tells them apart by
            // view id in its child-click handling.
            helper.addOnClickListener(R.id.layAction)
            helper.addOnClickListener(R.id.layViewDetails)
            helper.addOnClickListener(R.id.cvCity)
            helper.addOnClickListener(R.id.rvCities)
            helper.addOnClickListener(R.id.rtlSavedCollection)
            // With three or more media the grid replaces the single image: index 0 fills
            // ivImageOne with size hint "sq", and indexes 1 and 2 fill the two smaller slots with
            // "m". Each URL is checked with v.l2 before v.q3 is called.
            if ((data?.marketPlaceMedia?.size ?: 0) > 2) {
                helper.setGone(R.id.lnrMultiImageView, true)
                helper.setGone(R.id.ivFullImage, false)

                if (!v.l2(data?.marketPlaceMedia!![0].mediaUrl)) {
                    v.q3(
                        mContext,
                        data.marketPlaceMedia!![0].mediaUrl,
                        helper.getView<ImageView>(R.id.ivImageOne),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "sq",
                        "marketplace/"
                    )
                }

                if (!v.l2(data.marketPlaceMedia!![1].mediaUrl)) {
                    v.q3(
                        mContext,
                        data.marketPlaceMedia!![1].mediaUrl,
                        helper.getView<ImageView>(R.id.ivImageTwo),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "marketplace/"
                    )
                }

                if (!v.l2(data.marketPlaceMedia!![2].mediaUrl)) {
                    v.q3(
                        mContext,
                        data.marketPlaceMedia!![2].mediaUrl,
                        helper.getView<ImageView>(R.id.ivImageThree),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "marketplace/"
                    )
                }
                // For more than three media the third slot gets an overlay and a count of the
                // rest; for example 5 media gives the label "+2". With exactly three the overlay
                // and label are hidden, so a recycled holder does not keep an old count.
                if ((data.marketPlaceMedia?.size ?: 0) > 3) {
                    helper.setBackgroundColor(
                        R.id.ivImageThree,
                        ContextCompat.getColor(mContext, R.color.red_5cad2112)
                    )
                    helper.setGone(R.id.tvMoreImages, true)
                    helper.setGone(R.id.frmOverlay, true)
                    helper.setText(
                        R.id.tvMoreImages,
                        "+" + (data.marketPlaceMedia?.size!! - 3)
                    )
                } else {
                    helper.setGone(R.id.tvMoreImages, false)
                    helper.setGone(R.id.frmOverlay, false)
                }


            } else {
                helper.setGone(R.id.lnrMultiImageView, false)

            }

            // For two or more cities a new vertical LocationsAdapterKt is built on each bind, so
            // the nested list always matches this item's cities; the !! is safe because the size
            // check already passed.
            if ((data?.cities?.size ?: 0) > 1) {
                val typeRv = helper.getView<RecyclerView>(R.id.rvCities)
                typeRv.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)


                val adapter = MarketPlacePostDetailActivity.LocationsAdapterKt(R.layout.raw_city, data?.cities!!)
                adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                typeRv.adapter = adapter
            }
            // Exactly one of the two city views is visible: the single-line cvCity when
            // isShowAllCities is false, the full rvCities list when it is true.
            helper.setGone(R.id.cvCity, !item.isShowAllCities)
            helper.setGone(R.id.rvCities, item.isShowAllCities)

            // Decides the final visibility of the action area: shown only when isAvailable is 1,
            // so unavailable posts never show it even if actionButtonName is set.
            helper.setGone(
                R.id.layAction,
                item.marketPlaceData?.isAvailable == 1
            )
            helper.setGone(
                R.id.frmFullOverlay,
                item.marketPlaceData?.isAvailable == 0
            )

            // The full-image overlay appears only when isAvailable == 0 and the post has fewer
            // than three media. With more, the grid is shown instead and frmFullOverlay covers it.
            helper.setGone(
                R.id.ivFullImageOverLay,
                item.marketPlaceData?.isAvailable == 0 && (data?.marketPlaceMedia?.size
                    ?: 0) < 3
            )


        } else if (helper.itemViewType == MarketPlaceFeed.TYPE_HEADER) {

            // item.cities is passed as the format argument of the today_ads_in string resource.
            helper.setText(
                R.id.tvPostLocation,
                mContext.getString(R.string.today_ads_in, item.cities)
            )
            helper.setText(R.id.tvChangeLocation, item.locationText)

            val tveWhatsInMarket = helper.getView<TextView>(R.id.tvWhatsInMarketPlace)
            tveWhatsInMarket.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_info_14, mContext),
                null,
                null,
                null
            )
            val tveYou = helper.getView<TextView>(R.id.tvPost)
            tveYou.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_plus_button_14, mContext),
                null,
                null,
                null
            )
            val tvMe = helper.getView<TextView>(R.id.tvYou)
            tvMe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_user_icon_14, mContext),
                null,
                null,
                null
            )

            // All four header links report through the child-click callback, so the host must
            // handle each of these ids.
            helper.addOnClickListener(R.id.tvWhatsInMarketPlace)
            helper.addOnClickListener(R.id.tvPost)
            helper.addOnClickListener(R.id.tvYou)
            helper.addOnClickListener(R.id.tvChangeLocation)


        } else if (helper.itemViewType == MarketPlaceFeed.TYPE_START_SELLING) {

            // Any null field of newsfeedCommonType leaves the matching text empty through a null
            // argument to setText.
            helper.setText(R.id.tvTitle, item.newsfeedCommonType?.title)
            helper.setText(R.id.tvDescription, item.newsfeedCommonType?.description)
            helper.setText(R.id.btnAction, item.newsfeedCommonType?.actionText)

        } else if (helper.itemViewType == MarketPlaceFeed.TYPE_FEATURES_BRAND) {

            helper.setText(R.id.tvFeaturedShops, item.cardTitle)
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerViewBrands)

            // Only the inner adapter is replaced per bind; the layout manager and the click
            // listener are attached once when the holder is created in onCreateDefViewHolder.
            val adapter = MarketBrandAdapterKt(R.layout.raw_featured_tournaments, item.marketBrandList)

            recyclerView.adapter = adapter

        } else if (helper.itemViewType == MarketPlaceFeed.TYPE_CUSTOM_ADS) {
            // The overflow menu is always hidden on ad rows.
            helper.setGone(R.id.imgMenu, false)

            // With null or blank ad media only the seller icon gets a fallback drawable, and the
            // banner image view is left as it is.
            if (item.marketBrandAdModel?.marketBrandAdMedia.isNullOrBlank()) {
                helper.setImageResource(R.id.imgSellerIcon, R.drawable.ic_job_filled_gray)

            } else {

                val imageView = helper.getView<AppCompatImageView>(R.id.imgBannerImage)
                displayMetrics = mContext.resources.displayMetrics
                // Banner height is a quarter of the screen width
                val heightInPx = (displayMetrics?.let { it.widthPixels * 25 } ?: 0) / 100
                // For a screen 1080 pixels wide the height is 1080 * 25 / 100 = 270 pixels.
                imageView.layoutParams.height = heightInPx

                // The !! cannot fail here because displayMetrics was assigned from resources a few
                // lines above.
                imageView.layoutParams.width = displayMetrics?.widthPixels!!

                imageView.scaleType = ImageView.ScaleType.CENTER_CROP


                v.q3(
                    mContext,
                    item.marketBrandAdModel?.marketBrandAdMedia,
                    helper.getView<ImageView>(R.id.imgBannerImage),
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    "market_brand_ad/"
                )
            }

        }
    }

    /**
     * Shows the first city and a count of the others, for example three cities give "Pune +2
     * more", one city gives just its name, and a null or empty list gives an empty string.
     */
    fun formatCities(cities: List<City?>?): String {
        if (cities.isNullOrEmpty()) return ""
        val city = cities[0]
        val size = if (cities.size > 1) " +" + (cities.size - 1) + " more" else ""
        return city?.cityName + size
    }

    /**
     * Fills the like count, date, like icon and view count of a post row and registers its like,
     * share and likes-list click targets.
     */
    fun bindFeedStats(holder: BaseViewHolder, feed: MarketPlaceFeed) {

        // A count of zero or below shows empty text rather than "0".
        if (feed.totalLikes > 0)
            holder.setText(R.id.tvLikes, "${feed.totalLikes}")
        else
            holder.setText(R.id.tvLikes, "")

        holder.setText(R.id.tvDateTime, feed.publishedDate)

        val tvLike = holder.getView<TextView>(R.id.tvLike)
        // isLike equal to 1 picks the filled like icon; every other value picks the outline icon.
        tvLike.setCompoundDrawablesWithIntrinsicBounds(
            if (feed.isLike == 1) R.drawable.liked else R.drawable.like_newsfeed,
            0,
            0,
            0
        )

        holder.addOnClickListener(R.id.layLike)
        holder.addOnClickListener(R.id.layShare)
        holder.addOnClickListener(R.id.layLikes)

        // The view count is written only when it is positive; otherwise the whole views area is
        // hidden, so any stale text left from a recycled holder is never seen.
        holder.setGone(R.id.layViews, feed.totalViews > 0)
        if (feed.totalViews > 0)
            holder.setText(R.id.tvViews, "${feed.totalViews}")

    }


    /**
     * Runs once per created holder rather than per bind, so setup that must not stack up, such as
     * touch listeners, is done here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        e.b("VIEW TYPE $viewType")
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == MarketPlaceFeed.TYPE_POST) {

        } else if (viewType == MarketPlaceFeed.CREATOR.TYPE_FEATURES_BRAND) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerViewBrands)
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    e.c("onSimpleItemClick")
                    listener?.onBrandClick(adapter.data[position] as MarketBrandDataModel)
                }
            })
        }
        // The post branch above adds nothing, so post holders and the other types come back
        // exactly as the base adapter created them.
        return viewHolder
    }


}
