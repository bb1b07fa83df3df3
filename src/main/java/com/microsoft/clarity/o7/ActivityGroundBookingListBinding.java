/*
 * Inflates activity_ground_booking_list and binds its filter, list, progress and placeholder
 * views. inflate(inflater) calls the three-argument form, which calls bind, which casts the root
 * and looks up each view. Placeholder wraps the included empty view by looking up its own
 * children.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_ground_booking_list: the ground owner's bookings (GroundBookingListActivityKt): the booking-type filter, the list, the progress and the placeholder shown when there is nothing.
 */
public final class ActivityGroundBookingListBinding {
    private final RelativeLayout rootView;
    public final SmartMaterialSpinner spinnerFilter;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * Built from the view with id placeholder, so its lookups search only inside that included
     * layout.
     */
    public final Placeholder placeholder;

    /**
     * The included placeholder (layout_empty_view): its picture, title and action.
     */
    public static final class Placeholder {
        private final View rootView;
        public final ImageView image;
        public final TextView title;
        public final Button button;

        /**
         * Throws NullPointerException if the layout has no view with id placeholder, since root is
         * then null.
         */
        Placeholder(View root) {
            this.rootView = root;
            this.image = root.findViewById(R.id.ivImage);
            this.title = root.findViewById(R.id.tvTitle);
            this.button = root.findViewById(R.id.btnAction);
        }

        public View getRoot() {
            return rootView;
        }
    }

    private ActivityGroundBookingListBinding(RelativeLayout root) {
        this.rootView = root;
        this.spinnerFilter = root.findViewById(R.id.spinnerFilter);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.placeholder = new Placeholder(root.findViewById(R.id.placeholder));
    }

    public static ActivityGroundBookingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater apply the root's layout parameters without attaching
     * it. When attachToParent is true, the root is added here, so parent must not be null in that
     * case.
     */
    public static ActivityGroundBookingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ground_booking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a RelativeLayout.
     */
    public static ActivityGroundBookingListBinding bind(View root) {
        return new ActivityGroundBookingListBinding((RelativeLayout) root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
