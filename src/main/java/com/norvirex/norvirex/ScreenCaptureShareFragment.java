/*
 * Shows a bottom sheet with a preview of one image file and two share cards. newInstance sets the
 * path, and onCreateView can replace it with the extra_image_path argument. onCreateView also
 * reads the title, text, MIME type, content fields and flag that the click handlers pass on.
 * ButterKnife binds ivImage and the cards through the _ViewBinding class before the preview is
 * loaded. Each click dismisses the sheet, logs an event through q and hands the stored values to
 * v.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

import java.io.File;

public class ScreenCaptureShareFragment extends BottomSheetDialogFragment {
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Set by newInstance and possibly overwritten from the arguments; it is null when neither
     * supplies it, and then no preview is loaded.
     */
    public String imagePath;
    public String dialogTitle;
    public String shareText;
    public String shareType;
    public String contentType;
    public String contentName;
    public boolean isShare;

    public ScreenCaptureShareFragment() {
    }

    public static ScreenCaptureShareFragment newInstance(String filePath) {
        ScreenCaptureShareFragment fragment = new ScreenCaptureShareFragment();
        // A fragment re-created by the system gets the path back from its arguments instead.
        fragment.imagePath = filePath;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_screen_capture_dialog, container, false);
        ButterKnife.bind(this, view);
        Bundle arg = getArguments();
        // Share settings and the path come from the arguments; without them every field but the
        // factory's path stays null and isShare stays false.
        if (arg != null) {
            // Bundle.getString returns the factory path as the default when the key is missing or
            // maps to null.
            imagePath = arg.getString("extra_image_path", imagePath);
            dialogTitle = arg.getString("dialog_title");
            shareText = arg.getString("extra_share_text");
            contentType = arg.getString("extra_share_content_type");
            shareType = arg.getString("extra_share_type");
            contentName = arg.getString("extra_share_content_name");
            isShare = arg.getBoolean("extra_is_share");
        }
        if (imagePath != null)
            v.q3(getActivity(), imagePath, ivImage, true, false, -1, true, new File(imagePath), "", "");
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the sheet through a transaction committed with commitAllowingStateLoss, so showing
        // it after the host's state is saved does not throw.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.cardWhatsApp)
    public void onWhatsAppClick() {
        dismiss();
        try {
            q.a(getActivity()).b("screenshot_whatsapp_share", "item_name", contentType, "value", contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The package is com.whatsapp when v.j returns true for it, otherwise com.whatsapp.w4b.
        v.e4(getActivity(), imagePath, shareType, dialogTitle, shareText, isShare, contentType, contentType, v.j("com.whatsapp",getActivity()) ? "com.whatsapp" : "com.whatsapp.w4b");
    }


    @OnClick(R.id.cardMore)
    public void onMoreClick() {
        try {
            // dismiss, v.z3 and the logging share one try, so an exception in z3 skips the event
            // and is only printed.
            dismiss();
            v.z3(getActivity(), shareType, imagePath, dialogTitle, shareText, isShare, contentType, contentName);
            q.a(getActivity()).b("screenshot_more_options", "item_name", contentType, "value", contentType);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
