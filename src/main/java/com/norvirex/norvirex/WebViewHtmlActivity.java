/*
 * Shows an HTML string passed in the launching intent inside a WebView, titled from an optional
 * intent extra, with an up arrow that closes the screen.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the HTML text that comes in the "extra_html" extra (terms and conditions of a contest...)
 * under the "activity_title" title.
 */
public class WebViewHtmlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The title extra is optional; without it the activity keeps its default title.
        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }
        // The action bar can be absent under a theme without one, so the up arrow is enabled only
        // when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps clicked links loading inside this WebView rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String html = getIntent().getStringExtra("extra_html");
        // With a null base URL the markup loads as data; a missing extra becomes an empty page
        // instead of passing null.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
