package com.norvirex.norvirex.newsfeed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.norvirex.R;

/**
 * The home screen, where SplashActivity sends a logged-in user. For now it only shows its title;
 * the news-feed issue fills it (feed, bottom bar and the shortcuts that NewsFeedFragment calls).
 */
public class NewsFeedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed);
    }
}
