package com.norvirex.norvirex;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.model.NewsFeed;

import java.util.List;

/**
 * The news cards of the news lists: picture, title, text and date, and a share button (the
 * lnrShare card is what gets shared). showCity adds the news's city (the local news lists); the
 * tournament's news leave it out.
 */
public class NewsLisAdapter extends BaseQuickAdapter<NewsFeed.News, BaseViewHolder> {
    public Context context;
    public boolean showCity;

    public NewsLisAdapter(Context context, int layoutResId, List<NewsFeed.News> data, boolean showCity) {
        super(layoutResId, data);
        this.context = context;
        this.showCity = showCity;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsFeed.News news) {
        holder.setText(R.id.tvNewsTitle, news.getTitle());
        holder.setText(R.id.tvNewsDescription, news.getDescription());
        holder.setText(R.id.tvNewsDate, news.getFormattedDateForDashboard());
        holder.setGone(R.id.tvNewsCity, showCity && !v.l2(news.getCityName()));
        holder.setText(R.id.tvNewsCity, news.getCityName());
        ImageView imageView = holder.getView(R.id.imgNews);
        if (v.l2(news.getMediaUrl())) {
            holder.setGone(R.id.imgNews, false);
        } else {
            holder.setGone(R.id.imgNews, true);
            v.r3(context, news.getMediaUrl(), imageView, false);
        }
        holder.addOnClickListener(R.id.imgShare);
    }
}
