/*
 * Runs a referral campaign screen: for a logged-in user it requests the invite gift data from the
 * API, then fills the campaign text, prize name and photo, promo code, footer and an invitee-count
 * badge in the action bar. The user can copy the promo code, open the prize photos, or share a
 * composed promo image and message to an app chosen by package name or through SMS. A logged-out
 * user sees only the guest layout with a login button. loadInviteData fills the fields that the
 * badge, the invitee dialog and the share message read later; the badge view exists only after
 * onCreateOptionsMenu, so the load ends with invalidateOptionsMenu. Each share click stores its
 * target and flags so a granted permission can repeat that share.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.l8.x3;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends ScreenCaptureActivity {
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.llFullLayout)
    LinearLayout llFullLayout;
    @BindView(R.id.rvGift)
    RecyclerView rvGiftView;
    @BindView(R.id.imgWhatsApp)
    ImageView imgWhatsApp;
    @BindView(R.id.imgFacebook)
    ImageView imgFacebook;
    @BindView(R.id.imgSms)
    ImageView imgSms;
    @BindView(R.id.imgPricePhoto)
    ImageView imgPricePhoto;
    @BindView(R.id.llRootLayout)
    LinearLayout llRootLayout;
    @BindView(R.id.layoutGuestUser)
    View llGuestUser;
    @BindView(R.id.llGiftLayout)
    LinearLayout llGiftLayout;
    @BindView(R.id.tvText)
    TextView txtText;
    @BindView(R.id.tvPriceName)
    TextView txtPriceName;
    @BindView(R.id.tvPromoCode)
    TextView txtPromoCode;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.txtCopy)
    TextView txtCopy;


    /**
     * Both are filled by loadInviteData; campaignDetail stays null until a successful load and is
     * passed as is to the invitee dialog.
     */
    public String priceImageUrl = "", campaignDetail;
    public ArrayList<Media> photos = new ArrayList<>();
    /**
     * Remember the last share choice so onRequestPermissionsResult can repeat it with the same
     * arguments.
     */
    public boolean isFacebook, isSms;
    public String shareTarget = "";
    public int inviteeCount = 0;
    public boolean hasInvitees = false;
    /**
     * Null until the options menu is inflated; updateInviteeBadge does nothing while it is null.
     */
    public TextView actionCountView;
    /**
     * Most recent loading dialog, kept so onRestart can tell whether a load was still in progress.
     */
    private Dialog inviteDialog;
    public static final String TAG = InviteFriendsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);

        // Runs before the menu exists, so a count loaded here reaches the badge only through the
        // later onCreateOptionsMenu call.
        loadInviteData();
        
        setTitle(getString(R.string.title_game_is_on));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvGiftView.setLayoutManager(linearLayoutManager);

        // Copies the promo code text shown on screen to the clipboard; any failure is ignored and
        // no message is shown.
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied", txtPromoCode.getText());
                    clipboard.setPrimaryClip(clip);
                    g.G(InviteFriendsActivity.this, "", "Copied");
                } catch (Exception ex) {

                }
            }
        });
        imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target doubles as the package given to the share intent; the flags choose
                // the plain image-and-text branch in shareInviteImage.
                shareTarget = "com.whatsapp";
                isSms = false;
                isFacebook = false;
                shareInviteImage(llFullLayout, "com.whatsapp", false, false);
            }
        });
        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTarget = "com.facebook.katana";
                isSms = false;
                isFacebook = true;
                shareInviteImage(llFullLayout, "com.facebook.katana", false, true);
            }
        });
        imgSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For SMS the target is used as the intent extra key that carries the message, not
                // as a package.
                shareTarget = "sms_body";
                isSms = true;
                isFacebook = false;
                shareInviteImage(llFullLayout, "sms_body", true, false);
            }
        });
        // Opens an x3 dialog with the photo list parsed by loadInviteData; the list is empty if no
        // load has succeeded yet.
        imgPricePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvGiftView.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("images", photos);
                bundle.putBoolean("isShare", true);
                bundle.putInt("position", 0);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                x3 slideshowDialogFragment = x3.z();
                slideshowDialogFragment.setArguments(bundle);
                slideshowDialogFragment.show(ft, "slideshow");
            }
        });

        // finish removes this screen from the back stack, so returning from login does not come
        // back here.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(InviteFriendsActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        });
    }

    /**
     * Runs again after each invalidateOptionsMenu, which rebinds actionCountView to the newly
     * inflated action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_invite, menu);

        menu.findItem(R.id.action_count).setVisible(true);

        View actionCount = menu.findItem(R.id.action_count).getActionView();
        actionCountView = actionCount.findViewById(R.id.txtCount);

        // Shows the count already loaded, since a load may have finished before the menu existed.
        updateInviteeBadge(inviteeCount);
        actionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInviteeCountDialog();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed to the superclass either way.
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty result array, as on a cancelled request, does
        // nothing.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the target and flags stored by the last share click, so the retry
                    // matches what the user tapped.
                    shareInviteImage(llFullLayout, shareTarget, isSms, isFacebook);
                }
            }
        }
    }

    /**
     * Passes the same "get_invitee_gift" key that loadInviteData gives to
     * com.microsoft.clarity.d7.a.b.
     */
    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_invitee_gift");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A dialog still showing on return means the earlier load had not closed it; it is
        // dismissed first because loadInviteData creates a new dialog and overwrites the
        // reference.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
            loadInviteData();
        }
    }

    public final void loadInviteData() {
        // Logged-out users get the guest layout and no request is made, so inviteDialog stays
        // null.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            llGuestUser.setVisibility(View.VISIBLE);
            llRootLayout.setVisibility(View.GONE);
            return;
        }
        Dialog dialog = v.O3(InviteFriendsActivity.this, true);
        inviteDialog = dialog;
        // The request is registered under the key "get_invitee_gift" and the callback receives
        // either an error response or the base response.
        com.microsoft.clarity.d7.a.b("get_invitee_gift", NorviRex.apiService
                .getInviteeGift(v.m4(this), NorviRex.getInstance().getAccessToken2()), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    v.b2(dialog);
                    g.A(InviteFriendsActivity.this, errorResponse.getMessage());
                    return;
                }
                BaseResponse baseResponse = response;
                // A null payload is logged as "null" and handled by the check just below.
                com.microsoft.clarity.xl.e.b(TAG, "onApiResponse: " + String.valueOf(baseResponse.getData()));

                // The payload must be a Gson JsonObject; a null payload closes the dialog and
                // shows the retry message.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject == null) {
                    v.b2(dialog);
                    g.A(InviteFriendsActivity.this, "Please try again.");
                    return;
                }
                try {

                    // The Gson object is serialised and reparsed as org.json so the opt methods
                    // can be used: a missing string key yields "" and a missing invitee_counter
                    // yields 0.
                    JSONObject jsonObj = new JSONObject(baseResponse.getData().toString());
                    String text = jsonObj.optString("text");
                    String price = jsonObj.optString("price");
                    String priceName = jsonObj.optString("price_name");
                    String pricePhoto = jsonObj.optString("price_photo");
                    String promoCode = jsonObj.optString("promo_code");
                    String footerText = jsonObj.optString("footer_text");
                    campaignDetail = jsonObj.optString("campaign_detail");
                    inviteeCount = jsonObj.optInt("invitee_counter");
                    tvInfo.setText(footerText);
                    // An empty price_photo leaves a URL that ends in the slash.
                    priceImageUrl = q.e + "/" + pricePhoto;
                    // A missing "photos" array leaves the photo list empty.
                    JSONArray array = jsonObj.optJSONArray("photos");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        Media media = new Media();
                        media.setGiftDate(array.getJSONObject(i));
                        photos.add(media);
                    }

                    ArrayList<String> list = new ArrayList<>();
                    list.add(price);
                    // Only the price is highlighted, at its first occurrence in the text.
                    txtText.setText(buildHighlightedText(InviteFriendsActivity.this, text, list));
                    txtPriceName.setText(priceName);
                    txtPromoCode.setText(promoCode);

                    // Zero or a negative counter is shown as 0, which hides the badge.
                    if (inviteeCount > 0) {
                        hasInvitees = true;
                        updateInviteeBadge(inviteeCount);
                    } else {
                        hasInvitees = false;
                        updateInviteeBadge(0);
                    }
                    // Rebuilds the menu so onCreateOptionsMenu shows the new count even if the
                    // badge view did not exist yet.
                    invalidateOptionsMenu();
                    v.q3(getApplicationContext(), priceImageUrl, imgPricePhoto, false, false, -1, false, null, "", "");
                    v.b2(dialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.b2(dialog);
                    g.A(InviteFriendsActivity.this, "Please try again.");
                }

            }
        });
    }

    /**
     * Without an action bar the plain title is set through the superclass and no span is applied.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The x6.a span covers the whole title, from 0 to its length.
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Uses the semibold asset typeface for each highlight string. Example: text "Win a Bat worth
     * 500" with highlight "500" gives indexOf 16, so the span covers 16 to 19; later occurrences
     * of the same string stay plain.
     */
    public final SpannableString buildHighlightedText(Context context, String text, ArrayList<String> highlightTexts) {

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sourcesans_pro_semibold));


        SpannableString str = new SpannableString(text);
        for (int i = 0; i < highlightTexts.size(); i++) {
            // A highlight string that is not in text is skipped. An empty price matches at index
            // 0 with length 0.
            if (text.indexOf(highlightTexts.get(i)) < 0) {
                continue;
            }
            // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the highlight too.
            str.setSpan(new CustomTypefaceSpan("", typeface), text.indexOf(highlightTexts.get(i)), text.indexOf(highlightTexts.get(i)) + highlightTexts.get(i).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return str;
    }

    /**
     * Opens the invitee count dialog with no title; it gets the loaded count and campaign detail
     * through its arguments.
     */
    public final void showInviteeCountDialog() {
        FragmentManager fm = getSupportFragmentManager();
        InviteeCountFragment dialog = InviteeCountFragment.newInstance();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_count_invite", inviteeCount);
        bundle.putString("campaign_detail", campaignDetail);
        dialog.setArguments(bundle);
        dialog.show(fm, "fragment_alert");
    }

    public final void shareInviteImage(LinearLayout llLayout, String target, boolean isSms, boolean isFacebook) {
        // The copy button is hidden first, and the capture runs 200 ms later so the layout has a
        // pass to apply that change before it is drawn into the bitmap.
        txtCopy.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If createPromoBitmap returns null, compress below throws and the catch shows
                    // the error message.
                    Bitmap bitmap = createPromoBitmap(llLayout);

                    // The file goes to the app's external Pictures directory under
                    // package-name/photo-picker, and each share replaces the previous file of the
                    // same name.
                    String folder = getApplicationContext().getPackageName()
                            + File.separator + "photo-picker";
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + File.separator + folder + File.separator);
                    file.mkdirs();

                    File createdFile = new File(file, "Promocode" + ".jpg");
                    if (createdFile.exists()) {
                        createdFile.delete();
                    }
                    FileOutputStream fOut = new FileOutputStream(createdFile);
                    // Written as PNG; the quality value 100 has no effect for PNG.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                    fOut.flush();
                    fOut.close();
                    createdFile.setReadable(true, false);
                    com.microsoft.clarity.xl.e.a("path " + createdFile.getAbsolutePath());
                    String msg = "Hey, Please download The NorviRex App and register using my referral code " + txtPromoCode.getText().toString() +
                            " to help me win this awesome gift. You can also win this if you invite your friends from the app. "+getString(R.string.Url);
                    // Three cases: Facebook sends only the image, SMS sends only the text, and any
                    // other target sends both.
                    if (isSms || isFacebook) {
                        if (isFacebook) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            share.setPackage(target);
                            // The content URI comes from FileProvider under the authority package
                            // name plus ".provider", which must match the provider the app
                            // declares.
                            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(InviteFriendsActivity.this, getApplicationContext().getPackageName() + ".provider", createdFile));
                            startActivity(Intent.createChooser(share, "Share via"));
                        } else {
                            // The SMS intent opens an "sms:" view with the message under the key
                            // given as target; no image is attached.
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.setData(Uri.parse("sms:"));
                            sendIntent.putExtra(target, msg);
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(sendIntent);
                        }
                    } else {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.setPackage(target);
                        share.putExtra(Intent.EXTRA_TEXT, msg);
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(InviteFriendsActivity.this, getApplicationContext().getPackageName() + ".provider", createdFile));
                        startActivity(Intent.createChooser(share, "Share via"));
                    }
                    // On an exception the catch below shows the copy button again.
                    txtCopy.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Any failure while building, writing or sending restores the copy button and
                    // shows a retry message.
                    e.printStackTrace();
                    txtCopy.setVisibility(View.VISIBLE);
                    g.A(InviteFriendsActivity.this, "Unable to share. Please try again.");
                }
            }
        }, 200);
    }

    /**
     * Stacks three images vertically: the logo centred at y=10, the captured layout below it, then
     * an 80 px strip with the website link. Example: a 1080x1200 layout and a 300x150 logo give a
     * 1080x1430 bitmap, with the logo at x=390, the layout at y=150 and the strip at y=1370, so
     * the link baseline sits at y=1400.
     */
    public final Bitmap createPromoBitmap(LinearLayout llLayout) {
        try {
            // A layout not yet measured has width or height 0, which makes createBitmap throw; the
            // catch then returns null.
            Bitmap bitmap = Bitmap.createBitmap(
                    llLayout.getWidth(),
                    llLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            llLayout.draw(canvas);
            int height = 80;
            final Bitmap bitmap1 = Bitmap.createBitmap(
                    canvas.getWidth(),
                    height,
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas1 = new Canvas(bitmap1);

            Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint p = new Paint();
            p.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(font);
            p.setTextSize(40);
            // Text is centred on the strip's midpoint with its baseline 30 px from the strip top.
            canvas1.drawText(getString(R.string.website_link), canvas1.getWidth() / 2, 30, p);
            // The height adds the logo and strip heights to the layout height; the width is the
            // layout width, so a logo wider than the layout gets a negative x and is cut off at
            // both sides.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + logoBitmap.getHeight() + bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(newBitmap);
            newCanvas.drawBitmap(logoBitmap, (bitmap.getWidth() / 2) - logoBitmap.getWidth() / 2, 10, null);
            newCanvas.drawBitmap(bitmap, 0, logoBitmap.getHeight(), null);
            newCanvas.drawBitmap(bitmap1, 0, logoBitmap.getHeight() + bitmap.getHeight() + 20, null);
            return newBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateInviteeBadge(final int count) {
        // Called before the menu exists, this returns and the count is shown later by
        // onCreateOptionsMenu.
        if (actionCountView == null) {
            return;
        }
        // Posted through runOnUiThread so the view is changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A count of 0 hides the badge; any other value is shown as its decimal text.
                if (count == 0) {
                    actionCountView.setVisibility(View.GONE);
                } else {
                    actionCountView.setVisibility(View.VISIBLE);
                    actionCountView.setText(Integer.toString(count));
                }
            }
        });
    }
}
