/*
 * Binds Media items into grid cells. Each cell is either an "add" tile or a thumbnail with a play
 * overlay, a count badge, a type icon and a delete button. Remote URLs load with a media folder
 * taken from the URL. Other values are treated as local file paths. Delete shows only to the
 * uploader, or to anyone when canDeleteAnyMedia is set, and its taps go to the adapter's
 * child-click listener.
 */
package com.norvirex.norvirex.scorecard;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.io.File;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    public final int initialPosition;
    public final int gridSpan;
    public boolean isEditable = false;
    public boolean isSelectable;
    public boolean canDeleteAnyMedia = false;
    public boolean showAddTile = false;
    /**
     * Fallback folder, used only for http URLs that contain neither "tournament_media/" nor
     * "match_media/".
     */
    public String mediaFolder = "match_media/";
    public boolean hideMedia;

    public MediaAdapter(int layoutResId, List<Media> data) {
        super(layoutResId, data);
        gridSpan = 5;
        initialPosition = 0;
    }

    @Override public void convert(BaseViewHolder helper, Media item) {
        SquaredImageView ivEventPhoto = helper.getView(R.id.imgTeamLogoTeamA);
        // A mediaId of -1 marks the placeholder only while showAddTile is true; otherwise such an
        // item is drawn as ordinary media.
        if (showAddTile && item.getMediaId() == -1) {
            helper.setGone(R.id.linearLayoutGrid, false);
            helper.setGone(R.id.rltAdd, true);
            CardView card = helper.getView(R.id.card_top);
            card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.background_color_old));
        } else {

            helper.setGone(R.id.linearLayoutGrid, true);
            helper.setGone(R.id.rltAdd, false);
            if (AppUtils.isEmptyString(item.getMediaUrl())) {
                helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
            } else {
                // "http" also matches https. The tournament folder is checked first, so a URL
                // containing both folder names loads as tournament media.
                if (item.getMediaUrl().contains("http")) {
                    if (item.getMediaUrl().contains("tournament_media/")) {
                        AppUtils.loadImage(mContext, item.getMediaUrl(), ivEventPhoto, true, false, -1, false, null, "m", "tournament_media/");
                    } else if (item.getMediaUrl().contains("match_media/")) {
                        AppUtils.loadImage(mContext, item.getMediaUrl(), ivEventPhoto, true, false, -1, false, null, "m", "match_media/");
                    } else {
                        AppUtils.loadImage(mContext, item.getMediaUrl(), ivEventPhoto, true, false, -1, false, null, "m", mediaFolder);
                    }
                } else {
                    // Anything without "http" is taken as a local path and passed as a File, with
                    // empty size and folder arguments.
                    AppUtils.loadImage(mContext, item.getMediaUrl(), ivEventPhoto, true, false, -1, true, new File(item.getMediaUrl()), "", "");
                }
            }

            AppLogger.log("is photo " + item.getIsPhoto());
            // setGone's second argument means visible. The play icon therefore shows when isPhoto
            // is 0, and the badge shows only for a count above 0.
            helper.setGone(R.id.ivPlay, item.getIsPhoto() == 0);
            helper.setGone(R.id.tvMoreMediaCount, item.getMediasCount() > 0);
            helper.setText(R.id.tvMoreMediaCount, item.getMediasCount() + "");


            // Any media type containing "image" gets the camera icon; everything else, including
            // video, gets the video icon.
            if (item.getMediaType().contains("image")) {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_camera);
            } else {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_video);
            }


            // Registers ivDelete so its taps reach the adapter's child-click listener, whether or
            // not the button is visible.
            helper.addOnClickListener(R.id.ivDelete);

            if (NorviRex.getInstance().isUserLoggedOut()) {
                helper.setGone(R.id.ivDelete, false);
            } else {
                if (NorviRex.getInstance().getCurrentUser() != null) {

                    // The uploader can always delete their own item. canDeleteAnyMedia lets any
                    // logged-in user delete everything.
                    if (NorviRex.getInstance().getCurrentUser().getUserId() == item.getUploadedById() || canDeleteAnyMedia) {
                        helper.setGone(R.id.ivDelete, true);
                    } else {
                        helper.setGone(R.id.ivDelete, false);
                    }
                }
            }

        }

        // Runs for add tiles too, so hideMedia hides the type icon in every cell.
        if (hideMedia) {
            helper.setGone(R.id.imMedia, toBoolean(1));
        } else {
            helper.setGone(R.id.imMedia, toBoolean(0));
        }
    }

    /**
     * Positions past the end are ignored. A valid position is removed from the data and announced
     * with a single item-removed event, so the rest of the list animates instead of being fully
     * rebound.
     */
    public void removeItem(int position) {
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Any non-zero value maps to true, so 1 hides the type icon and 0 shows it.
     */
    public boolean toBoolean(int value) {
        return value != 0;
    }
}
