/*
 * Shows a finished quiz's score and result band, and lets the user share a composed image of the
 * result or open the answers or the full quiz list. onCreate binds the views and calls
 * populateResult, which copies the QuizModel, share link and feed id from the launching intent
 * into fields that the share and view-answers handlers read later. Both share paths go through
 * shareLayout to shareResultImage, which has createResultImage snapshot llShare and stack drawn
 * text strips around it before passing the bitmap to ShareBottomSheetFragment. Opening the answers
 * sets showShareDialogOnResume, so the next onResume shows a share prompt once.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.QuizModel;
import com.microsoft.clarity.b7.q;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

/*  This Class required extra parameter
 * <br/><br/>
 * Key - "extra_quiz_data", Value - QuizModel<br/>
 * */

public class QuizResultActivity extends BaseActivity {

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnAllQuizzes)
    Button btnAllQuizzes;
    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvViewAnswers)
    TextView tvViewAnswers;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.tvResultDesc)
    TextView tvResultDesc;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.imgBg)
    ImageView imgBg;

    /**
     * Set in populateResult from the intent extra; the share text, the image strips and
     * tvViewAnswers all dereference it, so they rely on populateResult having found a model.
     */
    public QuizModel quizModel;
    /**
     * Raised by tvViewAnswers and cleared in onResume before the prompt is built, so each return
     * from the answers screen shows the prompt once.
     */
    public boolean showShareDialogOnResume = false;
    public String shareUrl ;
    /**
     * Starts empty, and populateResult replaces it using an empty default, so the share text never
     * gets the word null from this field.
     */
    public String shareLink="";
    /**
     * Appended to the share URL base in both share paths; it is an empty string when the intent
     * lacks the extra.
     */
    public String newsFeedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q.a(this);
        // setContentView must precede ButterKnife.bind, and bind must precede populateResult,
        // because binding looks the views up in the inflated layout and populateResult writes into
        // them.
        setContentView(R.layout.activity_quiz_result);
        ButterKnife.bind(this);

        // The offline layout is hidden here and nothing in this class makes it visible again.
        layoutNoInternet.setVisibility(View.GONE);
        populateResult();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_quiz_result_activity));
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Spaces in the feed id become hyphens, so an id of 12 ab gives a URL ending in 12-ab; the
        // capture area passed on is llShare.
        shareUrl="https://norvirex.in/association-quiz"+newsFeedId;
        shareUrl=  shareUrl.replace(" ","-");
        shareLayout(llShare);
        // The event call on q runs after the share sheet has been requested, and any exception
        // from it is only printed, so it cannot undo the share.
        try {
            q.a(this).b("quiz_share_button");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home button gets extra handling; it is the last case, so the missing break
        // changes nothing, and every item, home included, still reaches the superclass.
        switch (id) {
            case android.R.id.home:
                v.O(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means a later resume without a new visit to the answers screen
        // shows nothing; shareDialogClickListener handles the dialog's buttons.
        if (showShareDialogOnResume) {
            showShareDialogOnResume = false;
            v.E3(this, getString(R.string.challange_friends), getString(R.string.challenge_friend_quiz_msg), "", false, 4, getString(R.string.share), getString(R.string.dialog_ask_later), shareDialogClickListener,false);
        }
    }

    @OnClick(R.id.btnAllQuizzes)
    public void btnAllQuizzes(View view) {
        Intent intent = new Intent(this, AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        v.e(this, true);
    }

    /**
     * Fills the score donut and picks one result entry from the model's result list by score band,
     * recolouring the title grey for the lower bands.
     */
    public final void populateResult() {

        v.q3(this, "https://media.norvirex.in/android_resources/background_quiz_image.png", imgBg, false, false, -1,
                false,  null, "", "");

        // Precondition: the intent must carry extras with a QuizModel under extra_quiz_data,
        // otherwise this line or the first use of quizModel throws a NullPointerException; the two
        // string extras fall back to empty strings.
        quizModel = getIntent().getExtras().getParcelable("extra_quiz_data");
        shareLink = getIntent().getExtras().getString("share_link", "");
        newsFeedId = getIntent().getExtras().getString("extra_news_feed_id", "");

        // The donut's maximum is the total question count, so 7 correct out of 10 fills seven
        // tenths of it and is labelled 7/10.
        donutProgress.setMax(quizModel.getTotalQuestions());
        donutProgress.setProgress(quizModel.getTotalCorrectQuestions());
        donutProgress.setText(quizModel.getTotalCorrectQuestions() + "/" + quizModel.getTotalQuestions());

        int resultCount = quizModel.getListResultData().size();
        // Number of questions covered by each result band
        int range = resultCount == 0 ? 0 : quizModel.getTotalQuestions() / resultCount;
        // A single entry is used whatever the score. Integer division truncates: with 10 questions
        // and 3 entries range is 3, so 0 to 3 correct picks entry 0, 4 to 6 entry 1 and 7 to 10
        // entry 2; with 2 entries range is 5, so 0 to 5 picks entry 0 and 6 to 10 entry 1.
        if (quizModel.getListResultData().size() == 1) {
            tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
            tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
        } else if (quizModel.getListResultData().size() == 2) {
            if (quizModel.getTotalCorrectQuestions() <= (range)) {
                // Only the lower bands set the grey colour; the top band leaves the title colour
                // as the layout defined it.
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
            } else {
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
            }

        } else if (quizModel.getListResultData().size() == 3) {
            if (quizModel.getTotalCorrectQuestions() <= (range)) {
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());

            } else if (quizModel.getTotalCorrectQuestions() <= (range * 2)) {
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
            } else {
                tvResultTitle.setText(quizModel.getListResultData().get(2).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(2).getDescription());
            }
        } else {
            // Any other entry count, zero or more than three, leaves both texts empty; for zero
            // the guarded range stays 0, so no division by zero happens above.
            tvResultTitle.setText("");
            tvResultDesc.setText("");
        }


    }

    /**
     * createResultImage returns null instead of throwing, so a failed capture still reaches
     * newInstance; an exception raised while building the arguments or showing the sheet is
     * printed and no sheet appears.
     */
    public final void shareResultImage(View v) {
        try {

            Bitmap bitmap = createResultImage(v);
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            // The message is formatted with the correct count, the total and the quiz title in
            // that order, then a newline and shareLink, so with an empty link the text ends in the
            // newline.
            bundle.putString("extra_share_text", getString(R.string.quiz_share_msg, String.valueOf(quizModel.getTotalCorrectQuestions()),
                    String.valueOf(quizModel.getTotalQuestions()), quizModel.getTitle())+"\n"+shareLink);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Quiz Result Share");
            bundle.putString("extra_share_content_name", quizModel.getTitle());
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), fragment.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // With an action bar, a span covers the whole title and the early return skips
        // super.setTitle; without one, the default window title handling is used.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(title);
    }

    /**
     * Only a click on btnAction shares, building the URL exactly as btnShare does; other ids match
     * no case and do nothing. Inside onClick the name v is the clicked view, not the class v.
     */
    public View.OnClickListener shareDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnAction:
                    shareUrl = "https://norvirex.in/association-quiz"+newsFeedId;
                    shareUrl=  shareUrl.replace(" ","-");
                    shareLayout(llShare);
                    break;
            }
        }
    };

    /**
     * Builds one bitmap stacking the logo, a title strip, a snapshot of the view, the quiz title,
     * two description lines and a website line, with the quiz graphic drawn over the snapshot.
     * Returns null if any step throws, for example when the view has zero width or height and
     * Bitmap.createBitmap rejects it. The parameter v hides the imported class v, which is why
     * that helper is called by its full name here.
     */
    public final Bitmap createResultImage(View v) {
        Bitmap bitmapLayout;
        try {
            // A solid background is set before drawing so the snapshot is opaque where the layout
            // has none of its own; resource 0 removes it again just before returning.
            v.setBackgroundResource(R.color.black_text);
            bitmapLayout = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasLayout = new Canvas(bitmapLayout);
            v.draw(canvasLayout);

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap logo_graphic = BitmapFactory.decodeResource(getResources(), R.drawable.quiz_graphic);

            //title
            Bitmap bitmapTitle = Bitmap.createBitmap(canvasLayout.getWidth(), com.microsoft.clarity.z6.v.y(this, 65), Bitmap.Config.ARGB_8888);
            Canvas canvasTitle = new Canvas(bitmapTitle);
            Typeface tfTitle = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            // Each text strip is a full-width bitmap filled with a background colour and one drawn
            // line; Paint.Align.CENTER makes the x coordinate the text's midpoint, so width / 2
            // centres it, and the y value is the baseline.
            Paint paintTitle = new Paint();
            paintTitle.setColor(ContextCompat.getColor(this, R.color.white));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(tfTitle);
            paintTitle.setTextSize(com.microsoft.clarity.z6.v.y(this, 36));
            canvasTitle.drawColor(ContextCompat.getColor(this, R.color.black_text));
            canvasTitle.drawText(getString(R.string.title_quiz_activity), canvasTitle.getWidth() / 2, com.microsoft.clarity.z6.v.y(this, 45), paintTitle);

            //subtitle
            Bitmap bitmapSubTitle = Bitmap.createBitmap(v.getWidth(), com.microsoft.clarity.z6.v.y(this, 60), Bitmap.Config.ARGB_8888);
            Canvas canvasSubTitle = new Canvas(bitmapSubTitle);
            Typeface tfSubTitle = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_semibold));
            Paint paintSubTitle = new Paint();
            paintSubTitle.setColor(ContextCompat.getColor(this, R.color.white));
            paintSubTitle.setTextAlign(Paint.Align.CENTER);
            paintSubTitle.setTypeface(tfSubTitle);
            paintSubTitle.setTextSize(com.microsoft.clarity.z6.v.y(this, 16));
            canvasSubTitle.drawColor(ContextCompat.getColor(this, R.color.black_text));
            // drawText does not wrap, so the quiz title is drawn as one line whatever its length.
            canvasSubTitle.drawText(quizModel.getTitle(), canvasSubTitle.getWidth() / 2, com.microsoft.clarity.z6.v.y(this, 52), paintSubTitle);

            //sub title description
            Bitmap bitmapSubTitleDesc = Bitmap.createBitmap(v.getWidth(), com.microsoft.clarity.z6.v.y(this, 20), Bitmap.Config.ARGB_8888);
            Canvas canvasSubTitleDesc = new Canvas(bitmapSubTitleDesc);
            Typeface tfSubTtleDesc = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintSubTitleDesc = new Paint();
            paintSubTitleDesc.setColor(ContextCompat.getColor(this, R.color.white));
            paintSubTitleDesc.setTextAlign(Paint.Align.CENTER);
            paintSubTitleDesc.setTypeface(tfSubTtleDesc);
            paintSubTitleDesc.setTextSize(com.microsoft.clarity.z6.v.y(this, 14));
            canvasSubTitleDesc.drawColor(ContextCompat.getColor(this, R.color.black_text));
            canvasSubTitleDesc.drawText(getString(R.string.quiz_share_desc), canvasSubTitleDesc.getWidth() / 2, com.microsoft.clarity.z6.v.y(this, 10), paintSubTitleDesc);

            Bitmap bitmapSubTitleDesc2 = Bitmap.createBitmap(v.getWidth(), com.microsoft.clarity.z6.v.y(this, 20), Bitmap.Config.ARGB_8888);
            Canvas canvasSubTitleDesc2 = new Canvas(bitmapSubTitleDesc2);
            Typeface tfSubTtleDesc2 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintSubTitleDesc2 = new Paint();
            paintSubTitleDesc2.setColor(ContextCompat.getColor(this, R.color.white));
            paintSubTitleDesc2.setTextAlign(Paint.Align.CENTER);
            paintSubTitleDesc2.setTypeface(tfSubTtleDesc2);
            paintSubTitleDesc2.setTextSize(com.microsoft.clarity.z6.v.y(this, 14));
            canvasSubTitleDesc2.drawColor(ContextCompat.getColor(this, R.color.black_text));
            // This strip has the same width as the previous one, so taking the centre from
            // canvasSubTitleDesc gives the same x.
            canvasSubTitleDesc2.drawText(getString(R.string.quiz_share_desc_2), canvasSubTitleDesc.getWidth() / 2, com.microsoft.clarity.z6.v.y(this, 10), paintSubTitleDesc2);


            //Website link
            Bitmap bitmapSubText = Bitmap.createBitmap(bitmapLayout.getWidth(), com.microsoft.clarity.z6.v.y(this, 30), Bitmap.Config.ARGB_8888);
            Canvas canvasSubText = new Canvas(bitmapSubText);
            Typeface tfSubText = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paintSubText = new Paint();
            paintSubText.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            paintSubText.setTextAlign(Paint.Align.CENTER);
            paintSubText.setTypeface(tfSubText);
            paintSubText.setTextSize(com.microsoft.clarity.z6.v.y(this, 14));
            // The website strip uses grey text on a different background colour from the dark
            // strips above it.
            canvasSubText.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            canvasSubText.drawText(getString(R.string.website_link), canvasSubText.getWidth() / 2, com.microsoft.clarity.z6.v.y(this, 15), paintSubText);

            // The height is the sum of every piece's height, logo included; the quiz graphic adds
            // nothing because it is drawn over the snapshot.
            Bitmap bitmapFinal = Bitmap.createBitmap(bitmapLayout.getWidth(),
                    bitmapLayout.getHeight() + bitmapTitle.getHeight() + bitmapSubTitle.getHeight() + bitmapSubTitleDesc.getHeight() + bitmapSubTitleDesc2.getHeight() + logo.getHeight() + bitmapSubText.getHeight(), Bitmap.Config.ARGB_8888);
            // Y offsets are pixels from the top: with a logo 100 px high and a 180 px title strip,
            // the logo is drawn at y 10, the title at 120 and the snapshot at 300.
            Canvas comboImage = new Canvas(bitmapFinal);
            // Place the logo of app at the top, horizontally centered.
            comboImage.drawColor(ContextCompat.getColor(this, R.color.white));
            comboImage.drawBitmap(logo, bitmapLayout.getWidth() / 2 - logo.getWidth() / 2, 10, null);
            // Place the title below the logo.
            comboImage.drawBitmap(bitmapTitle, 0, logo.getHeight() + 20, null);
            // Place the screenshot below the title.
            comboImage.drawBitmap(bitmapLayout, 0, logo.getHeight() + bitmapTitle.getHeight() + 20, null);
            // Place quiz title below the screenshot.
            comboImage.drawBitmap(bitmapSubTitle, 0, logo.getHeight() + bitmapLayout.getHeight() + bitmapTitle.getHeight() + 10, null);
            // Place quiz title description below the quiz title.
            comboImage.drawBitmap(bitmapSubTitleDesc, 0, logo.getHeight() + bitmapLayout.getHeight() + bitmapTitle.getHeight() + bitmapSubTitle.getHeight() + 10, null);
            comboImage.drawBitmap(bitmapSubTitleDesc2, 0, logo.getHeight() + bitmapLayout.getHeight() + bitmapTitle.getHeight() + bitmapSubTitle.getHeight() + bitmapSubTitleDesc.getHeight() + 5, null);

            // Place quiz website link at the bottom.
            comboImage.drawBitmap(bitmapSubText, 0, logo.getHeight() + bitmapTitle.getHeight() + bitmapLayout.getHeight() + bitmapSubTitle.getHeight() + bitmapSubTitleDesc.getHeight() + bitmapSubTitleDesc2.getHeight() + 10, null);

            // Overlay the quiz graphic on the top of the screenshot.
            comboImage.drawBitmap(logo_graphic, 80, logo.getHeight() + bitmapTitle.getHeight() + 20, null);
            // The catch path returns null without reaching this line.
            v.setBackgroundResource(0);
            return bitmapFinal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Shared by btnShare and the dialog listener; it passes the capture view straight to
     * shareResultImage.
     */
    public final void shareLayout(View layoutShare){
        shareResultImage(layoutShare);
    }
    @OnClick(R.id.tvViewAnswers)
    public void tvViewAnswers(View view) {
        // Set before leaving so that the next onResume, on return from the answers screen, shows
        // the share prompt.
        showShareDialogOnResume = true;
        Intent intent = new Intent(QuizResultActivity.this, QuizActivity.class);
        // QuizActivity receives the same model under the same key this screen was started with.
        intent.putExtra("extra_quiz_data", quizModel);
        com.microsoft.clarity.xl.e.a("Data:" + quizModel);
        startActivity(intent);
        v.e(this, true);
        try {
            q.a(QuizResultActivity.this).b("quiz_view_answers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
