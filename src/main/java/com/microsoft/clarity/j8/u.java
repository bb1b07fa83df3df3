/*
 * Pages are built in code, one vertical LinearLayout per card, and that page view is itself the
 * key object instantiateItem returns. This is why isViewFromObject compares by identity and
 * destroyItem removes the same view from the container.
 */
package com.microsoft.clarity.j8;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.model.ProChildABTesting;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of the "what you get" cards of a landing screen (live streaming, score ticker): each page
 * shows the card's title and description, and a card of type {@link ProChildABTesting#TYPE_MEDIA}
 * its picture above them; with showFooterNote the card's footer note is shown under them.
 */
public class u extends PagerAdapter {

    public final List<ProChildABTesting> items;
    public final Context context;
    public final boolean showFooterNote;

    public u(List<ProChildABTesting> items, Context context, boolean showFooterNote) {
        // A null list becomes empty, so getCount gives 0 and the pager shows no pages.
        this.items = items != null ? items : new ArrayList<>();
        this.context = context;
        this.showFooterNote = showFooterNote;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProChildABTesting item = items.get(position);
        // 12 dp turned into pixels for this screen; at density 2.0 the padding is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);
        // Added before the texts, so the picture sits above the title and description.
        if (item.getItemType() == ProChildABTesting.TYPE_MEDIA && !v.l2(item.getMedia())) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            page.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            v.q3(context, item.getMedia(), imageView, true, true, -1, false, null, "", "");
        }
        addText(page, item.getTitle());
        addText(page, item.getDescription());
        if (showFooterNote) {
            addText(page, item.getFooterNote());
        }
        // The page has to be in the container before it is returned, or the pager has nothing to
        // show for this position.
        container.addView(page);
        return page;
    }

    private void addText(LinearLayout page, String text) {
        // When v.l2 holds for the text, no TextView is added, so the page gets no empty row.
        if (v.l2(text)) {
            return;
        }
        TextView textView = new TextView(context);
        // Read as HTML, so tags in a card's text format it instead of showing as written.
        textView.setText(Html.fromHtml(text));
        page.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page instantiateItem added, so this undoes that add.
        container.removeView((View) object);
    }
}
