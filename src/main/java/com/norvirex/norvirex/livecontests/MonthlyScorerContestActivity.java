/*
 * Shows the monthly scorer contest. onCreate inflates the g2 binding, attaches the leaderboard and
 * terms buttons, hides view g and calls loadStaticContent. A successful response fills in the HTML
 * body, title, terms text and prize images, then makes g visible again. The share menu item sets
 * shareLink and goes through share to shareContest, which draws g into a branded bitmap with
 * buildShareBitmap and opens ShareBottomSheetFragment with it. termsHtml and shareLink are the
 * state shared between these steps, and onStop passes the "getSQSStaticContent" key to a.a.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.WebViewHtmlActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.a;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.o7.g2;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class MonthlyScorerContestActivity extends BaseActivity {
    /**
     * Set only when the share menu item is chosen, just before share reads it.
     */
    public String shareLink;
    /**
     * Null until a successful response sets it; it becomes an empty string if the response has no
     * "terms_condition". onTermsClick sends whatever it holds at the time.
     */
    public String termsHtml;
    public g2 binding;

    /**
     * startActivity comes before the q call, so an exception from q cannot stop the leaderboard
     * from opening.
     */
    public static final void onLeaderboardClick(MonthlyScorerContestActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, ScorerLeaderBoardActivityKt.class));
        v.e(activity, true);

        try {
            q.a(activity).b("contest_view_scorer_leaderboard");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The terms go as raw HTML under extra_html, with the string title under activity_title. A tap
     * before the response arrives sends null.
     */
    public static final void onTermsClick(MonthlyScorerContestActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, WebViewHtmlActivity.class);
        intent.putExtra("activity_title", activity.getString(R.string.btn_term_conditions));
        intent.putExtra("extra_html", activity.termsHtml);
        activity.startActivity(intent);
        v.e(activity, true);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g2.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.b());
        setTitle(getString(R.string.title_monthly_scorer_contest));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        binding.b.setOnClickListener((View.OnClickListener) (view -> onLeaderboardClick(this, view)));
        binding.c.setOnClickListener((View.OnClickListener) (view -> onTermsClick(this, view)));
        // View g stays hidden until the response has filled it. buildShareBitmap also measures g,
        // so g's size decides the size of the share image.
        binding.g.setVisibility(View.GONE);
        loadStaticContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Inflating menu_share supplies the action_share item handled below.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            // The home arrow takes the same path as back, so both set RESULT_OK.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share:
                shareLink = "https://sportsapp.example/scorer-contests";
                Intrinsics.checkNotNull(shareLink);
                // Spaces become hyphens with case-sensitive matching; a link with no spaces, like
                // the one assigned above, comes through unchanged.
                shareLink = StringsKt.replace(shareLink, " ", "-", false);
                share();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        // Same key as loadStaticContent uses, so both must change together.
        a.a("getSQSStaticContent");
        super.onStop();
    }

    /**
     * Builds a Paint for centred text: with Align.CENTER, the x given to drawText is the middle of
     * the text, not its left edge. Typeface.createFromAsset throws if the asset path does not
     * exist, and buildShareBitmap's catch turns that into a null result.
     */
    public final Paint createTextPaint(int colorId, float textSize, String typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typefaceName");
        Typeface tf = Typeface.createFromAsset(getAssets(), typeface);
        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(this, colorId));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(tf);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    public final void loadStaticContent() {
        Call<JsonObject> call = NorviRex.apiService.getSqsStaticContent(v.m4(this), NorviRex.getApp().getAccessToken());
        // The dialog is created after the call object and handed to the callback, which passes it
        // to v.b2 on both branches.
        Dialog dialog = v.O3(this, true);
        a.b("getSQSStaticContent", call, new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                try {
                    // On error the message goes to g.A and the dialog to v.b2; no view is changed,
                    // so g stays hidden.
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getSQSStaticContent err " + error);
                        MonthlyScorerContestActivity activity = MonthlyScorerContestActivity.this;
                        String message = error.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "err.message");
                        g.A(activity, message);
                        v.b2(dialog);
                    } else {
                        Intrinsics.checkNotNull(response);
                        JSONObject json = response.getJsonObject();
                        com.microsoft.clarity.xl.e.b("getSQSStaticContent " + json);

                        try {
                            // keeps the JSONException handler below reachable
                            if (false) {
                                throw (JSONException) null;
                            }
                            String htmlText = json.optString("html");
                            Intrinsics.checkNotNullExpressionValue(htmlText, "json.optString(\"html\")");
                            // The HTML is turned into UTF-8 bytes and then Base64 before loadData.
                            // The "base64" encoding argument keeps characters such as '#' or '%'
                            // from being read as URL syntax. For example, "abc" becomes "YWJj"
                            // followed by the newline that Base64.DEFAULT appends.
                            byte[] htmlBytes = htmlText.getBytes(kotlin.text.Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(htmlBytes, "this as java.lang.String).getBytes(charset)");
                            String html = Base64.encodeToString(htmlBytes, Base64.DEFAULT);
                            binding.l.loadData(html, "text/html; charset=UTF-8", "base64");
                            binding.k.setText(json.optString("title"));
                            // optString returns an empty string, not null, when the key is
                            // missing.
                            termsHtml = json.optString("terms_condition");
                            binding.g.setVisibility(View.VISIBLE);
                            // optJSONArray gives null when the key is absent or not an array. In
                            // that case, or for an empty array, no adapter is set and the list
                            // keeps whatever it had.
                            JSONArray priceMedia = json.optJSONArray("price_media");
                            ArrayList<String> priceMediaArrayList = new ArrayList<>();
                            if (priceMedia != null && priceMedia.length() > 0) {
                                int i = 0;

                                for (int length = priceMedia.length(); i < length; ++i) {
                                    // optString(i) turns a non-string element into its string
                                    // form, so every entry becomes one list item.
                                    priceMediaArrayList.add(priceMedia.optString(i));
                                }

                                PrizeImageAdapter adapter = new PrizeImageAdapter(R.layout.raw_image_card, MonthlyScorerContestActivity.this, priceMediaArrayList);
                                binding.f.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reached after the inner try even when it catches a JSONException, so the
                        // dialog reaches v.b2 in that case too.
                        v.b2(dialog);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // passes checked exceptions from getJsonObject() through unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Draws view g into a bitmap of its own size, then stacks logo, header, content and footer on
     * a canvas filled with dark_bold_text. Any exception is printed and null returned. This
     * includes the IllegalArgumentException that createBitmap throws for a zero width or height,
     * such as a g that is still GONE.
     */
    public final Bitmap buildShareBitmap() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(binding.g.getWidth(), binding.g.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Bitmap logoIcon = BitmapFactory.decodeResource(
                    getResources(),
                    R.drawable.norvirex_logo_white
            );
            binding.g.draw(canvas);
            // The footer is 80px tall with a transparent background, so the final canvas colour
            // shows behind the website text. The text is centred at half the width on a baseline
            // 30px down.
            Bitmap footerBitmap = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(footerBitmap);
            String string = getString(R.string.font_sourcesans_pro_regular);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.font_sourcesans_pro_regular)");
            Paint textPaint = createTextPaint(R.color.white, 40f, string);
            mCanvas.drawText(getString(R.string.website_link), mCanvas.getWidth() / 2, 30f, textPaint);
            // The header is 120px tall, filled with dark_gray, with the title centred on a
            // baseline 70px down. The title's text size comes from v.X3, while the footer text
            // uses a fixed 40.
            Bitmap headerBitmap = Bitmap.createBitmap(canvas.getWidth(), 120, Bitmap.Config.ARGB_8888);
            Canvas headerCanvas = new Canvas(headerBitmap);
            headerCanvas.drawColor(
                    ContextCompat.getColor(this, R.color.dark_gray)
            );

            float titleSize = v.X3(getResources(), 18f);
            String string2 = getString(R.string.font_sourcesans_pro_semibold);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.font_sourcesans_pro_semibold)");
            Paint textHeaderPaint = createTextPaint(R.color.white, titleSize, string2);
            headerCanvas.drawText(getString(R.string.title_monthly_scorer_contest), mCanvas.getWidth() / 2, 70f, textHeaderPaint);
            // Height is the sum of all four parts and the footer's 25px offset; e.g. header 120 +
            // content 1000 + logo 100 + footer 80 + 25 = 1325.
            Bitmap finalBitmap = Bitmap.createBitmap((bitmap.getWidth()), headerBitmap.getHeight() + bitmap.getHeight() + logoIcon.getHeight() + footerBitmap.getHeight() + 25, Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text));
            // The logo is centred horizontally, 10px from the top. For a 1080px content width and
            // a 200px logo, x = 540 - 100 = 440; both halves use integer division before the float
            // conversion.
            finalCanvas.drawBitmap(logoIcon, ((float) (bitmap.getWidth() / 2) - logoIcon.getWidth() / 2), 10f, null);
            // Worked with a 100px logo and the 120px header: the header spans y 125 to 245 and the
            // content starts at 230. The content is drawn later, so it covers the header's last 15
            // rows.
            finalCanvas.drawBitmap(headerBitmap, 0f, logoIcon.getHeight() + 25f, null);
            finalCanvas.drawBitmap(bitmap, 0f, headerBitmap.getHeight() + logoIcon.getHeight() + 10f, null);
            // Footer starts at header+logo+content+25 and ends at the bitmap's bottom.
            finalCanvas.drawBitmap(footerBitmap, 0f, headerBitmap.getHeight() + logoIcon.getHeight() + bitmap.getHeight() + 25f, null);
            return finalBitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public final void shareContest() {
        // An exception from the q call is printed and does not stop the share sheet below.
        try {
            q.a(this).b("scoring_contest_share");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // shareLink fills the placeholder in share_monthly_scorer_contest, so it must be set
            // before this runs, as onOptionsItemSelected does.
            String shareText = getString(R.string.share_monthly_scorer_contest, shareLink);
            Intrinsics.checkNotNullExpressionValue(shareText, "getString(R.string.share…scorer_contest, linkText)");
            // buildShareBitmap returns null when drawing fails, and newInstance then receives that
            // null.
            Bitmap shareBitmap = buildShareBitmap();
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(shareBitmap);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", this.getString(R.string.title_monthly_scorer_contest));
            args.putString("extra_share_content_name", this.getString(R.string.title_monthly_scorer_contest));
            fragment.setArguments(args);
            // The fragment has not been added yet, so getTag() here returns null.
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The share menu item's only entry point; it forwards straight to shareContest.
     */
    public final void share() {
        shareContest();
    }
}
