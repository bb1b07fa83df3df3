/*
 * Shows a list of limited-time offers and routes users towards the pro plans. onCreate inflates
 * the binding and calls initViews, which reads the intent extras, sets up the list and button, and
 * starts loadOffers. loadOffers sends the "getLimitedOffersData" request with a
 * LimitedOffersResponseCallback that fills the public offers, adapter and binding fields from
 * outside this class. The button opens ActivityChooseProPlan for a result, and a RESULT_OK reply
 * closes this screen. onStop releases the request tag and the dialog, and onRestart reloads when
 * no adapter was ever built.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.o7.a3;
import androidx.core.view.ViewCompat;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public final class LimitedOfferListActivityKt extends BaseActivity {
    /**
     * Used both when starting ActivityChooseProPlan and when matching in onActivityResult, so the
     * two must stay equal; results under any other code are ignored.
     */
    public final int requestCode = 100;
    /**
     * The callback replaces this reference through setOffers after clearing the old list.
     */
    public ArrayList<ProLearnMoreData> offers = new ArrayList<>();
    public a3 binding;
    /**
     * Stays null until the first non-empty response arrives, and onRestart treats null as "offers
     * never loaded".
     */
    public LimitedOffersListAdapterKt adapter;
    public boolean hideGoPro;
    /**
     * onOptionsItemSelected shares only when this is non-blank, and it starts as "".
     */
    public String shareText = "";
    public String fromSource = "";
    /**
     * Kept so onStop can dismiss the dialog if the screen stops while the request is still
     * pending.
     */
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and setupListeners run, because both reach into
        // it.
        binding = a3.c(getLayoutInflater());
        setContentView(binding.b());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0f);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // initViews also calls loadOffers, so the request is sent before the click listeners are
        // attached.
        initViews();
        setupListeners();
    }

    public final void setupListeners() {
        // The button starts the plan chooser expecting a result under requestCode;
        // onActivityResult handles the reply.
        binding.c.setOnClickListener(view -> {
            Intent intent = new Intent(this, ActivityChooseProPlan.class);
            intent.putExtra("pro_from_tag", "LIMITED_OFFERS");
            startActivityForResult(intent, requestCode);
            v.e(this, true);
            // Exceptions from the q calls are caught and printed, so they cannot abort a click
            // after the next activity has already started.
            try {
                q.a(this).b("limited_offer_go_pro_click");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Taps are checked in order: a logged-out user gets a message, a user whose pro flag is 1
        // opens the pro landing screen, and everyone else goes through the button's handler.
        binding.g.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    g.H(LimitedOfferListActivityKt.this, getString(R.string.please_login_msg));
                } else {
                    // Only the exact value 1 counts as pro; any other value, such as 0 or 2, falls
                    // to the else branch.
                    if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                        Intent enabledPro =
                                new Intent(LimitedOfferListActivityKt.this, ProLandingScreenActivityKt.class);
                        enabledPro.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
                        enabledPro.putExtra("is_limited_offer", true);
                        enabledPro.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                        startActivity(enabledPro);
                        v.e(LimitedOfferListActivityKt.this, true);
                    } else {
                        // callOnClick runs the button's own listener, so non-pro taps take the
                        // same path as a button press, including the requestCode result handling.
                        binding.c.callOnClick();
                    }
                }
            }
        });
    }

    public final void loadOffers() {
        // The same Dialog goes to the field (for onStop) and to the callback.
        Dialog dialog = v.O3(this, true);
        loadingDialog = dialog;
        // The tag "getLimitedOffersData" is passed again to d7.a.a in onStop, so the two strings
        // must match.
        com.microsoft.clarity.d7.a.b("getLimitedOffersData",
                NorviRex.apiService.getLimitedOffersData(
                        v.m4(
                                this
                        ),
                        NorviRex.getInstance().getAccessToken2()
                ), new LimitedOffersResponseCallback(dialog, this)
        );
    }

    public final void setOffers(ArrayList<ProLearnMoreData> offers) {
        this.offers = offers;
    }

    public final ArrayList<ProLearnMoreData> getOffers() {
        return offers;
    }

    public final LimitedOffersListAdapterKt getAdapter() {
        return adapter;
    }

    public final void setAdapter(LimitedOffersListAdapterKt adapter) {
        this.adapter = adapter;
    }

    public final void initViews() {
        hideGoPro = getIntent().getBooleanExtra("extra_hide_go_pro", false);
        Bundle extras = getIntent().getExtras();
        // Gives "" when the bundle lacks the key, but null when the intent has no extras at all.
        fromSource = extras != null ? extras.getString("isFromSource", "") : null;
        binding.g.setLayoutManager(new LinearLayoutManager(this));
        // Only the top padding is set, using v.y(this, 12); the other sides are 0.
        binding.g.setPadding(
                0,
                v.y(this, 12),
                0,
                0
        );
        ViewCompat.setNestedScrollingEnabled(binding.g, false);
        setTitle(getString(R.string.offers));
        // The button is hidden only for a logged-in user whose pro flag is 1. The ||
        // short-circuits, so getCurrentUser is not called for a logged-out user.
        binding.c.setVisibility(
                NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1 ? View.VISIBLE : View.GONE);
        binding.c.setText(getString(R.string.btn_become_pro));
        // The offers are requested on every onCreate, so a recreated activity fetches them again.
        loadOffers();

        try {
            // The "source" value can be null when the intent carried no extras.
            q.a(this).b(
                    "ch_pro_limited_offer_visit", "source", fromSource
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; the result data is passed on to
        // this activity's caller unchanged.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        int itemId = item.getItemId();
        // Up navigation goes through the overridden onBackPressed, which hands off to v.P.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_share) {
            // A value of "" or only whitespace skips sharing.
            if (!StringsKt.isBlank(shareText)) {
                shareOffer();
            }
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    public final void shareOffer() {
        try {
            // The share text fills the format argument of the share_monthly_scorer_contest string.
            String shareMessage = getString(
                    R.string.share_monthly_scorer_contest,
                    shareText

            );

            ShareBottomSheetFragment shareMatchDialogFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle arg = new Bundle();
            arg.putString("extra_share_type", "text/plain");
            arg.putString("dialog_title", "Share via");
            arg.putString("extra_share_text", shareMessage);
            arg.putBoolean("extra_is_share", true);
            arg.putString(
                    "extra_share_content_type",
                    (String) getTitle()
            );
            arg.putString(
                    "extra_share_content_name",
                    (String) getTitle()
            );
            shareMatchDialogFragment.setArguments(arg);
            shareMatchDialogFragment.show(
                    getSupportFragmentManager(),
                    shareMatchDialogFragment.getTag()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("getLimitedOffersData");
        // The dialog is dismissed only if it is still showing; the reference is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The adapter is only set once offers arrive, so reload if the earlier request never finished.
        if (adapter == null) {
            loadOffers();
        }
    }

    @Override
    public void onBackPressed() {
        v.P(this);
    }
}
