/*
 * Binds the UPI QR view. bind finds every view by id under a PullDownLayout root and passes them,
 * cast, to the constructor, which stores them. inflate only adds inflation in front of bind. The
 * root is exposed twice, as root and as pullDownLayout.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_view_cric_pay_upi_qr (the payer's UPI QR code of an expense): the
 * pull-down frame, the QR card with name and UPI id, and the cancel, save, share and download
 * actions.
 */
public final class ActivityViewCricPayUpiQrBinding {
    /**
     * Held both here and in pullDownLayout; the two fields always point at the same object.
     */
    private final PullDownLayout root;
    public final PullDownLayout pullDownLayout;
    public final LinearLayout containerQr;
    public final ImageView imgQrCode;
    public final TextView tvName;
    public final TextView tvUpiId;
    public final ImageView imgCancel;
    public final ImageView imgSave;
    public final ImageView imgShare;
    public final TextView tvBtnDownloadApp;

    /**
     * Receives views that were already found. A missing id arrives as null and is kept.
     */
    private ActivityViewCricPayUpiQrBinding(PullDownLayout root, LinearLayout containerQr, ImageView imgQrCode, TextView tvName,
                                            TextView tvUpiId, ImageView imgCancel, ImageView imgSave, ImageView imgShare,
                                            TextView tvBtnDownloadApp) {
        this.root = root;
        // The layout's root is itself the pull-down frame, so no lookup is needed for it.
        this.pullDownLayout = root;
        this.containerQr = containerQr;
        this.imgQrCode = imgQrCode;
        this.tvName = tvName;
        this.tvUpiId = tvUpiId;
        this.imgCancel = imgCancel;
        this.imgSave = imgSave;
        this.imgShare = imgShare;
        this.tvBtnDownloadApp = tvBtnDownloadApp;
    }

    public static ActivityViewCricPayUpiQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_view_cric_pay_upi_qr, null, false));
    }

    /**
     * The root cast requires the layout's top element to be a PullDownLayout. The other casts fail
     * only when a view with the id has a different class.
     */
    public static ActivityViewCricPayUpiQrBinding bind(View root) {
        return new ActivityViewCricPayUpiQrBinding((PullDownLayout) root, (LinearLayout) root.findViewById(R.id.containerQr),
                (ImageView) root.findViewById(R.id.imgQrCode), (TextView) root.findViewById(R.id.tvName),
                (TextView) root.findViewById(R.id.tvUpiId), (ImageView) root.findViewById(R.id.imgCancel),
                (ImageView) root.findViewById(R.id.imgSave), (ImageView) root.findViewById(R.id.imgShare),
                (TextView) root.findViewById(R.id.tvBtnDownloadApp));
    }

    /**
     * Returns the same object as pullDownLayout.
     */
    public PullDownLayout getRoot() {
        return root;
    }
}
