/*
 * Binds the add-players-from-contacts layout by finding each view once by id into public final
 * fields. inflate hands the new tree to bind, which passes it to the constructor. The constructor
 * casts the root to LinearLayout, binds the no-internet block through its own binding class, and
 * wraps the included empty state in EmptyState, whose field names differ from the ids they read.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of add_player_via_contacts (AddPlayerViaContactsActivityKt): the no-network view, the
 * search box and its clear action, the picked names, the progress, the contacts list and its frame, the
 * contacts part, the included empty state ({@link EmptyState}) and the add button.
 */
public final class AddPlayerViaContactsBinding {
    private final LinearLayout rootView;
    /**
     * A nested binding for the no-internet block, so that block's children are reached through it.
     */
    public final LayoutNoInternetBinding noInternet;
    public final LinearLayout contactsLayout;
    public final EditText searchEdit;
    public final ImageView clearSearchButton;
    public final TextView selectedContactsText;
    public final ProgressBar progressBar;
    public final FrameLayout recyclerContainer;
    public final RecyclerView recyclerView;
    public final EmptyState emptyState;
    public final Button submitButton;

    /**
     * The included empty state (layout_empty_view): its picture, message, detail and action.
     */
    public static final class EmptyState {
        private final View rootView;
        public final ImageView emptyStateImage;
        public final TextView emptyStateText;
        public final TextView emptyStateContent;
        public final Button retryButton;

        /**
         * Looks only inside the include and assigns by id: ivImage to emptyStateImage, tvTitle to
         * emptyStateText, tvDetail to emptyStateContent and btnAction to retryButton. Keep this
         * mapping in step with the layout when either side changes.
         */
        EmptyState(View root) {
            this.rootView = root;
            this.emptyStateImage = root.findViewById(R.id.ivImage);
            this.emptyStateText = root.findViewById(R.id.tvTitle);
            this.emptyStateContent = root.findViewById(R.id.tvDetail);
            this.retryButton = root.findViewById(R.id.btnAction);
        }

        public View getRoot() {
            return rootView;
        }
    }

    /**
     * Takes a plain View and casts it here, so a wrong root type fails inside the constructor
     * rather than in bind.
     */
    private AddPlayerViaContactsBinding(View root) {
        this.rootView = (LinearLayout) root;
        // The include is reached through layoutNoInternet and handed to
        // LayoutNoInternetBinding.bind, which resolves its inner views.
        this.noInternet = LayoutNoInternetBinding.bind(root.findViewById(R.id.layoutNoInternet));
        this.contactsLayout = root.findViewById(R.id.contactsLayout);
        this.searchEdit = root.findViewById(R.id.searchEdit);
        this.clearSearchButton = root.findViewById(R.id.clearSearchButton);
        this.selectedContactsText = root.findViewById(R.id.selectedContactsText);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.recyclerContainer = root.findViewById(R.id.recyclerContainer);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // A missing emptyState id gives null here, and the EmptyState constructor then throws
        // NullPointerException on its first lookup.
        this.emptyState = new EmptyState(root.findViewById(R.id.emptyState));
        this.submitButton = root.findViewById(R.id.submitButton);
    }

    /**
     * Inflates with no parent and no attachment, returning a detached tree.
     */
    public static AddPlayerViaContactsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.add_player_via_contacts, null, false));
    }

    /**
     * Adds nothing over the constructor. Any view can be passed in, and the cast inside decides
     * whether it fits.
     */
    public static AddPlayerViaContactsBinding bind(View root) {
        return new AddPlayerViaContactsBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
