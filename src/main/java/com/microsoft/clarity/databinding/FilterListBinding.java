/*
 * Inflates one filter tab's layout and caches the search box, its clear icon and the fast-scroll
 * list as fields, plus a nested ViewEmpty holding the empty state's picture, title and action. The
 * outer constructor finds the viewEmpty container and passes it to ViewEmpty, which does its own
 * lookups inside that container, so the two objects share nothing but the view tree.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * View binding of fragment_filter_list (FilterListFragment, one tab of the player/team filter): the
 * search box, its clear icon, the list and the empty state.
 */
public final class FilterListBinding {
    private final LinearLayout root;
    public final EditText edtSearch;
    public final ImageView imgToolCross;
    public final IndexFastScrollRecyclerView recyclerView;
    public final ViewEmpty viewEmpty;

    /** The empty state: its picture, title and action. */
    public static final class ViewEmpty {
        private final LinearLayout root;
        public final AppCompatImageView ivImage;
        public final TextView tvTitle;
        public final Button btnAction;

        /**
         * Package-private, so code outside this package gets a ViewEmpty only through the
         * viewEmpty field; root must be non-null because findViewById is called on it.
         */
        ViewEmpty(LinearLayout root) {
            this.root = root;
            this.ivImage = root.findViewById(R.id.ivImage);
            this.tvTitle = root.findViewById(R.id.tvTitle);
            this.btnAction = root.findViewById(R.id.btnAction);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    private FilterListBinding(LinearLayout root) {
        this.root = root;
        this.edtSearch = root.findViewById(R.id.edtSearch);
        this.imgToolCross = root.findViewById(R.id.imgToolCross);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // ivImage, tvTitle and btnAction are searched only inside the viewEmpty container, so they
        // resolve to the empty state's views; the layout must contain the viewEmpty id or
        // ViewEmpty's constructor throws NullPointerException.
        this.viewEmpty = new ViewEmpty((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    public static FilterListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast happens before addView, so a top element of the wrong class fails before parent
        // is changed.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_filter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FilterListBinding(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
