/*
 * Binds the premium feature screen. inflate builds the layout, can add it to a parent, and passes
 * the root to bind. bind casts only the root, and the private constructor then resolves every
 * child reference by id in one pass. Callers reach the views through the public final fields and
 * getRoot.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of premium_feature (PremiumFeatureActivity): the toolbar, the progress, and the content (title, subtitle, description, action button, feature cards, example photos, plans with their feature grid, and the contact section with price, note and WhatsApp button).
 */
public final class PremiumFeatureBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final NestedScrollView contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final Button actionButton;
    public final RecyclerView cardsRecycler;
    public final TextView exampleTitle;
    public final RecyclerView photosRecycler;
    public final LinearLayout plansContainer;
    public final RecyclerView plansRecycler;
    public final RecyclerView featuresRecycler;
    public final TextView contactTitle;
    public final TextView priceText;
    public final TextView priceDetailText;
    public final TextView noteText;
    public final Button whatsAppButton;

    /**
     * Each findViewById target type is inferred from the field it is assigned to, so a view of
     * another class throws ClassCastException here, while an id that is not found just leaves the
     * field null.
     */
    private PremiumFeatureBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.titleText = root.findViewById(R.id.titleText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.cardsRecycler = root.findViewById(R.id.cardsRecycler);
        this.exampleTitle = root.findViewById(R.id.exampleTitle);
        this.photosRecycler = root.findViewById(R.id.photosRecycler);
        this.plansContainer = root.findViewById(R.id.plansContainer);
        this.plansRecycler = root.findViewById(R.id.plansRecycler);
        this.featuresRecycler = root.findViewById(R.id.featuresRecycler);
        this.contactTitle = root.findViewById(R.id.contactTitle);
        this.priceText = root.findViewById(R.id.priceText);
        this.priceDetailText = root.findViewById(R.id.priceDetailText);
        this.noteText = root.findViewById(R.id.noteText);
        this.whatsAppButton = root.findViewById(R.id.whatsAppButton);
    }

    public static PremiumFeatureBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent: the root's layout_ attributes are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false on the inflate call, so the returned view is the layout root and not
     * parent; the root is added by hand afterwards, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static PremiumFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.premium_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PremiumFeatureBinding bind(View root) {
        // This cast is the only check on the root: anything other than a LinearLayout throws
        // ClassCastException before any child is looked up.
        return new PremiumFeatureBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
