/*
 * Inflates fragment_tournament_officials and binds, in one FrameLayout, a list part (container,
 * officials list, add button) and an empty part (container and empty-state view). The private
 * constructor looks up every view, and inflate is the only way to get an instance. ViewEmpty looks
 * up the empty state's children within its own root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_tournament_officials (TournamentOfficialsFragment): the list part (the
 * officials and the add button) and the empty part with its empty state.
 */
public final class FragmentTournamentOfficialsBinding {
    private final FrameLayout root;
    public final LinearLayout dataContainer;
    public final RecyclerView recyclerView;
    public final Button btnAdd;
    /**
     * The empty container and the list container sit in the same frame; the binding holds both and
     * does not choose which one is visible.
     */
    public final LinearLayout emptyContainer;
    /**
     * Built from the view with id viewEmpty, which must be a LinearLayout.
     */
    public final ViewEmpty viewEmpty;

    /** The empty state: its picture, title, detail and two actions. */
    public static final class ViewEmpty {
        private final LinearLayout root;
        public final ImageView ivImage;
        public final TextView tvTitle;
        public final TextView tvDetail;
        public final Button btnAction;
        public final Button btnFind;

        /**
         * Throws NullPointerException if root is null, which happens when the layout has no
         * viewEmpty.
         */
        ViewEmpty(LinearLayout root) {
            this.root = root;
            this.ivImage = root.findViewById(R.id.ivImage);
            this.tvTitle = root.findViewById(R.id.tvTitle);
            this.tvDetail = root.findViewById(R.id.tvDetail);
            this.btnAction = root.findViewById(R.id.btnAction);
            this.btnFind = root.findViewById(R.id.btnFind);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Throws ClassCastException if viewEmpty is not a LinearLayout, before the binding is
     * returned.
     */
    private FragmentTournamentOfficialsBinding(FrameLayout root) {
        this.root = root;
        this.dataContainer = root.findViewById(R.id.dataContainer);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnAdd = root.findViewById(R.id.btnAdd);
        this.emptyContainer = root.findViewById(R.id.emptyContainer);
        this.viewEmpty = new ViewEmpty((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    /**
     * The root must be a FrameLayout for the cast to succeed. The parent is used for layout
     * parameters and is added to only when attachToParent is true, so it must be non-null then.
     */
    public static FragmentTournamentOfficialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_tournament_officials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTournamentOfficialsBinding(root);
    }

    /**
     * The same FrameLayout that was inflated and, on request, attached to the parent.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
