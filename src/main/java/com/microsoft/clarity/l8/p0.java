/*
 * Builds a scrolling bottom sheet of terms text, in code, from the landing data passed in the
 * arguments. Both model versions have the same getters and are read into the same six strings; any
 * other argument, or none, leaves them all null. addText skips empty strings, so the sheet shows
 * only the parts that are present. The helpline row can be tapped only when a number exists.
 */
package com.microsoft.clarity.l8;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.norvirex.model.LiveStreamLandingModel;
import com.norvirex.norvirex.model.LiveStreamLandingModelV1;

/**
 * The live-streaming terms and conditions, shown from the landing and plans screens. The argument
 * "extra_live_streaming_data" carries the landing data (either version of the model); the sheet
 * shows its title, the two paragraphs, the helpline (a tap dials it) and the thank-you note.
 */
public class p0 extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        scrollView.addView(content);

        // Missing arguments are treated the same as a missing value, which gives an empty sheet.
        Parcelable data = getArguments() != null ? getArguments().getParcelable("extra_live_streaming_data") : null;
        String title = null, para1 = null, para2 = null, helplineText = null, helplineNumber = null, thanks = null;
        if (data instanceof LiveStreamLandingModel) {
            LiveStreamLandingModel model = (LiveStreamLandingModel) data;
            title = model.getTermsConditionTitle();
            para1 = model.getTermsConditionPara1();
            para2 = model.getTermsConditionPara2();
            helplineText = model.getTermsConditionHelplineText();
            helplineNumber = model.getTermsConditionHelplineNumber();
            thanks = model.getTermsConditionThankYouMsg();
        } else if (data instanceof LiveStreamLandingModelV1) {
            LiveStreamLandingModelV1 model = (LiveStreamLandingModelV1) data;
            title = model.getTermsConditionTitle();
            para1 = model.getTermsConditionPara1();
            para2 = model.getTermsConditionPara2();
            helplineText = model.getTermsConditionHelplineText();
            helplineNumber = model.getTermsConditionHelplineNumber();
            thanks = model.getTermsConditionThankYouMsg();
        }

        // Only the title is bold. When the title is empty, addText returns null and no styling is
        // applied.
        TextView tvTitle = addText(content, title, pad);
        if (tvTitle != null) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addText(content, para1, pad);
        addText(content, para2, pad);
        // Copied to a final local so that the click listener can capture it.
        final String number = helplineNumber;
        // Joins the text and the number with a space when both exist, and otherwise uses whichever
        // one is present. For example, text only gives the text, and both empty gives no row.
        String helpline = TextUtils.isEmpty(helplineText) ? number
                : TextUtils.isEmpty(number) ? helplineText : helplineText + " " + number;
        TextView tvHelpline = addText(content, helpline, pad);
        if (tvHelpline != null && !TextUtils.isEmpty(number)) {
            tvHelpline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                }
            });
        }
        addText(content, thanks, pad);
        return scrollView;
    }

    private TextView addText(LinearLayout content, String text, int gap) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView textView = new TextView(content.getContext());
        textView.setText(text);
        // The first view gets no top padding and each later one gets half the gap, for example
        // 24px when the gap is 48.
        textView.setPadding(0, content.getChildCount() == 0 ? 0 : gap / 2, 0, 0);
        content.addView(textView);
        return textView;
    }
}
