/*
 * Wraps the insights FAQ screen and exposes its two FAQ lists; inflate inflates the layout without
 * a parent and hands the tree to bind, which finds both lists under the LinearLayout root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_insights_faqs (InsightsFaqsActivity): the root, the match insights FAQs
 * and the pro FAQs.
 */
public final class InsightsFaqsBinding {
    private final LinearLayout root;
    public final RecyclerView rvMatchInsightsFaqs;
    public final RecyclerView rvNorvirexProFaqs;

    private InsightsFaqsBinding(LinearLayout root, RecyclerView rvMatchInsightsFaqs, RecyclerView rvNorvirexProFaqs) {
        this.root = root;
        this.rvMatchInsightsFaqs = rvMatchInsightsFaqs;
        this.rvNorvirexProFaqs = rvNorvirexProFaqs;
    }

    public static InsightsFaqsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_insights_faqs, null, false));
    }

    public static InsightsFaqsBinding bind(View root) {
        // Neither list gets an adapter or layout manager here, so each stays empty until the
        // caller configures it.
        return new InsightsFaqsBinding((LinearLayout) root, (RecyclerView) root.findViewById(R.id.rvMatchInsightsFaqs),
                (RecyclerView) root.findViewById(R.id.rvNorvirexProFaqs));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
