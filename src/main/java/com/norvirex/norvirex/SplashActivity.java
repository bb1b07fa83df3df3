package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;

/**
 * Launcher of the app, also started by screens that close as the last one of their task. A stored,
 * logged-in user goes to the home screen, anyone else to the login flow; then it finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (NorviRex.getInstance().getCurrentUser() != null) {
            intent = new Intent(this, NewsFeedActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
