/*
 * Shares an in-memory Bitmap from a bottom sheet with cards for four app packages and a cardMore
 * option. newInstance stores the Bitmap in a field, and onCreateView reads the title, text, MIME
 * type, content fields and flag from the arguments. onCreateView then calls onMoreClick itself, so
 * its dismiss and its v.b4 call run while the view is being built, before any card can be clicked.
 * Each per-package handler dismisses the sheet, logs an event through q and calls v.d4 with a
 * fixed package name.
 */
package com.norvirex.norvirex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

public class ShareBottomSheetFragment extends BottomSheetDialogFragment {
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Held only in this field and not in the arguments, so a sheet that the system re-creates
     * through the empty constructor has a null image.
     */
    public Bitmap image;
    public String dialogTitle;
    public String shareText;
    public String shareType;
    public String contentType;
    public String contentName;
    public boolean isShare;

    public ShareBottomSheetFragment() {
    }

    public static ShareBottomSheetFragment newInstance(Bitmap image) {
        ShareBottomSheetFragment fragment = new ShareBottomSheetFragment();
        fragment.image = image;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; unlike ScreenCaptureShareFragment, no dialog style is set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_share_bottom_sheet_dialog, container, false);
        ButterKnife.bind(this, view);
        Bundle arg = getArguments();
        // Without arguments, the strings passed on stay null and isShare stays false.
        if (arg != null) {
            dialogTitle = arg.getString("dialog_title");
            shareText = arg.getString("extra_share_text");
            contentType = arg.getString("extra_share_content_type");
            shareType = arg.getString("extra_share_type");
            contentName = arg.getString("extra_share_content_name");
            isShare = arg.getBoolean("extra_is_share");
        }
        // Runs after ButterKnife.bind and the argument reads, so progressBar is already bound and
        // v.b4 gets the share settings.
        onMoreClick();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.cardWhatsApp)
    public void onWhatsAppClick() {
        dismiss();
        try {
            // Event names differ per target, while contentType fills both the item_name and value
            // parameters.
            q.a(getActivity()).b("Share_WhatsApp", "item_name", contentType, "value", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Uses the business WhatsApp package when the check on the regular package fails;
        // contentType and contentName are passed as for the other targets.
        v.d4(getActivity(), image, shareType, dialogTitle, shareText, isShare, contentType, contentName, v.j("com.whatsapp",getActivity()) ? "com.whatsapp" : "com.whatsapp.w4b");
    }

    @OnClick(R.id.cardMore)
    public void onMoreClick() {
        try {
            // If v.b4 throws, the progress bar is left visible and the exception is only printed.
            dismiss();

            v.b4(getActivity(), image, shareType, dialogTitle, shareText, isShare, contentType, contentName);
            progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.cardTwitter)
    public void onTwitterClick() {
        // dismiss runs before the logging and the share call, so the sheet closes even if both of
        // them fail.
        dismiss();
        try {
            q.a(getActivity()).b("Share_Twitter", "item_name", contentType, "value", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same v.d4 call as the other targets; only the package name changes.
        v.d4(getActivity(), image, shareType, dialogTitle, shareText, isShare, contentType, contentName,"com.twitter.android");
    }

    @OnClick(R.id.cardInstagram)
    public void onInstagramClick() {
        dismiss();
        try {
            q.a(getActivity()).b("Share_Instagram", "item_name", contentType, "value", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        v.d4(getActivity(), image, shareType, dialogTitle, shareText, isShare, contentType, contentName,"com.instagram.android");
    }

    @OnClick(R.id.cardFacebook)
    public void onFacebookClick() {
        dismiss();
        try {
            q.a(getActivity()).b("Share_Facebook", "item_name", contentType, "value", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        v.d4(getActivity(), image, shareType, dialogTitle, shareText, isShare, contentType, contentName,"com.facebook.katana");
    }
}
