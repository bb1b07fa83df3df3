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
 * View binding of activity_select_team (the video analysis team picker, SelectTeamActivity): the
 * team list, the "select players" button, the message line, the loader, the included progress
 * block and the included empty state ({@link EmptyState}).
 */
public final class ActivitySelectTeamBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button btnSelectPlayer;
    public final TextView txtMsg;
    public final ProgressBar loader;
    public final Include layoutProgress;
    public final EmptyState layoutEmpty;

    /**
     * An included block the screen only shows or hides.
     */
    public static final class Include {
        private final View rootView;

        Include(View root) {
            this.rootView = root;
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * The included empty state: its icon, title, message and action.
     */
    public static final class EmptyState {
        private final View rootView;
        public final ImageView ivIcon;
        public final TextView tvEmptyTitle;
        public final TextView tvEmptyMessage;
        public final Button btnAction;

        EmptyState(View root) {
            this.rootView = root;
            this.ivIcon = root.findViewById(R.id.ivIcon);
            this.tvEmptyTitle = root.findViewById(R.id.tvEmptyTitle);
            this.tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
            this.btnAction = root.findViewById(R.id.btnAction);
        }

        public View getRoot() {
            return rootView;
        }
    }

    private ActivitySelectTeamBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnSelectPlayer = root.findViewById(R.id.btnSelectPlayer);
        this.txtMsg = root.findViewById(R.id.txtMsg);
        this.loader = root.findViewById(R.id.loader);
        this.layoutProgress = new Include(root.findViewById(R.id.layoutProgress));
        this.layoutEmpty = new EmptyState(root.findViewById(R.id.layoutEmpty));
    }

    public static ActivitySelectTeamBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_select_team, null, false));
    }

    public static ActivitySelectTeamBinding bind(View root) {
        return new ActivitySelectTeamBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
