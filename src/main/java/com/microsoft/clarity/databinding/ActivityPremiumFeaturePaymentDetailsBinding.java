/*
 * Binds the payment details screen of a premium feature. inflate() creates the tree and hands it
 * to bind(), which casts the root to LinearLayout, and the private constructor resolves each id
 * once. The scan-tag controls and the bank-details list sit under separate containers, but all
 * lookups start from the same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_premium_feature_payment_details (PremiumFeaturePaymentDetailsActivity):
 * the Paytm scan tag (QR code, copy, share, save), the bank details (list and share) and their
 * headers, all inside the full details block that is shared as a picture.
 */
public final class ActivityPremiumFeaturePaymentDetailsBinding {
    private final LinearLayout root;
    public final LinearLayout lnrFullPaymentDetails;
    public final RelativeLayout rtlScanTag;
    public final TextView tvPaytmHeaderTitle;
    public final ImageView ivPaytmQrCode;
    public final Button btnCopy;
    public final Button btnSharePaytm;
    public final Button btnSaveScanTag;
    public final RelativeLayout rtlBankDetails;
    public final TextView tvNeftHeaderTitle;
    public final TextView tvNeftHeaderDescription;
    /**
     * A RecyclerView draws nothing until the screen sets an adapter and a layout manager, and this
     * binding sets neither.
     */
    public final RecyclerView rvBankDetails;
    public final Button btnShareNeft;

    /**
     * A widget class that differs from a field's type throws ClassCastException at that
     * assignment; a missing id leaves the field null.
     */
    private ActivityPremiumFeaturePaymentDetailsBinding(LinearLayout root) {
        this.root = root;
        this.lnrFullPaymentDetails = root.findViewById(R.id.lnrFullPaymentDetails);
        this.rtlScanTag = root.findViewById(R.id.rtlScanTag);
        this.tvPaytmHeaderTitle = root.findViewById(R.id.tvPaytmHeaderTitle);
        this.ivPaytmQrCode = root.findViewById(R.id.ivPaytmQrCode);
        this.btnCopy = root.findViewById(R.id.btnCopy);
        this.btnSharePaytm = root.findViewById(R.id.btnSharePaytm);
        this.btnSaveScanTag = root.findViewById(R.id.btnSaveScanTag);
        this.rtlBankDetails = root.findViewById(R.id.rtlBankDetails);
        this.tvNeftHeaderTitle = root.findViewById(R.id.tvNeftHeaderTitle);
        this.tvNeftHeaderDescription = root.findViewById(R.id.tvNeftHeaderDescription);
        this.rvBankDetails = root.findViewById(R.id.rvBankDetails);
        this.btnShareNeft = root.findViewById(R.id.btnShareNeft);
    }

    public static ActivityPremiumFeaturePaymentDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_premium_feature_payment_details, null, false));
    }

    /**
     * Wraps a tree that already exists, such as one set as the content view, without inflating
     * again. The root must be a LinearLayout.
     */
    public static ActivityPremiumFeaturePaymentDetailsBinding bind(View root) {
        return new ActivityPremiumFeaturePaymentDetailsBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
