/*
 * Looks up each view of the player picker layout once by id and keeps it in a final field, so
 * screen code reads views through this object instead of calling findViewById itself. Creation
 * runs inflate, then bind, then the private constructor, which casts the root to LinearLayout. The
 * two included blocks get their own small holder objects.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_select_players (the video analysis player picker, SelectPlayersActivity):
 * the player list, Done, the message line, the progress bar, the content block and the included
 * empty view ({@link EmptyView}).
 */
public final class ActivitySelectPlayersBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvPlayers;
    public final Button btnDone;
    public final TextView tvMessage;
    public final ProgressBar progressBar;
    /**
     * Shares the holder type declared in ActivitySelectTeamBinding, which keeps only the included
     * block's root. Callers can show or hide that block through it but cannot reach any of its
     * children.
     */
    public final ActivitySelectTeamBinding.Include layoutContent;
    public final EmptyView viewEmpty;

    /**
     * The included empty view: its picture, title, detail and action.
     */
    public static final class EmptyView {
        private final View rootView;
        public final ImageView ivImage;
        public final TextView tvTitle;
        public final TextView tvDetail;
        public final Button btnAction;

        /**
         * Searches only inside the included root, so the same ids used elsewhere on the screen do
         * not clash. A null root, as findViewById returns when viewEmpty is absent, makes the
         * first lookup throw NullPointerException.
         */
        EmptyView(View root) {
            this.rootView = root;
            this.ivImage = root.findViewById(R.id.ivImage);
            this.tvTitle = root.findViewById(R.id.tvTitle);
            this.tvDetail = root.findViewById(R.id.tvDetail);
            this.btnAction = root.findViewById(R.id.btnAction);
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * Resolves every field in one pass. A missing id leaves its field null without failing, except
     * for viewEmpty, whose holder reads children from its root. layoutContent just holds a null
     * root in that case.
     */
    private ActivitySelectPlayersBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.rvPlayers = root.findViewById(R.id.rvPlayers);
        this.btnDone = root.findViewById(R.id.btnDone);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.layoutContent = new ActivitySelectTeamBinding.Include(root.findViewById(R.id.layoutContent));
        this.viewEmpty = new EmptyView(root.findViewById(R.id.viewEmpty));
    }

    /**
     * Inflates with no parent and no attachment. The returned root is detached, and its layout_
     * attributes are not turned into LayoutParams until the caller adds it somewhere.
     */
    public static ActivitySelectPlayersBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_select_players, null, false));
    }

    /**
     * Wraps a tree that is already inflated. The root has to be a LinearLayout because the
     * constructor casts it.
     */
    public static ActivitySelectPlayersBinding bind(View root) {
        return new ActivitySelectPlayersBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
