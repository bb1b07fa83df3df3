/*
 * Builds the score ticker help screen either by inflating the layout without a parent or by
 * wrapping an existing tree, with inflate forwarding to bind. The constructor looks up twelve
 * children once under the LinearLayout root and stores them as public fields, so link texts, copy
 * and share actions, the video link form and the bottom action are reached without further
 * searching.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of how_to_use_score_ticker (HowToUseScoreTickerActivityKt): the ticker's embed link
 * with copy and share, the admin's YouTube link, the YouTube link form, the note and the action.
 */
public final class HowToUseScoreTickerBinding {
    private final LinearLayout root;
    public final TextView tvLinkText;
    public final TextView tvLinkValue;
    public final TextView tvCopy;
    public final TextView tvShare;
    public final TextView tvYoutubeLinkLabel;
    public final TextView tvYoutubeLinkValue;
    public final TextView tvCopyYoutubeVideo;
    public final TextView tvContentDescription;
    /**
     * edtVideoLink and btnSubmit are only exposed here; reading the entered link and handling the
     * click are left to the caller.
     */
    public final EditText edtVideoLink;
    public final Button btnSubmit;
    public final TextView tvNote;
    public final Button btnAction;

    private HowToUseScoreTickerBinding(LinearLayout root) {
        this.root = root;
        this.tvLinkText = root.findViewById(R.id.tvLinkText);
        this.tvLinkValue = root.findViewById(R.id.tvLinkValue);
        this.tvCopy = root.findViewById(R.id.tvCopy);
        this.tvShare = root.findViewById(R.id.tvShare);
        this.tvYoutubeLinkLabel = root.findViewById(R.id.tvYoutubeLinkLabel);
        this.tvYoutubeLinkValue = root.findViewById(R.id.tvYoutubeLinkValue);
        this.tvCopyYoutubeVideo = root.findViewById(R.id.tvCopyYoutubeVideo);
        this.tvContentDescription = root.findViewById(R.id.tvContentDescription);
        this.edtVideoLink = root.findViewById(R.id.edtVideoLink);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.tvNote = root.findViewById(R.id.tvNote);
        this.btnAction = root.findViewById(R.id.btnAction);
    }

    public static HowToUseScoreTickerBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's own layout_ attributes unresolved until it is attached
        // somewhere.
        return bind(inflater.inflate(R.layout.how_to_use_score_ticker, null, false));
    }

    public static HowToUseScoreTickerBinding bind(View root) {
        // The cast to LinearLayout happens before any lookup, so a tree with another root class
        // throws ClassCastException before any field is set.
        return new HowToUseScoreTickerBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
