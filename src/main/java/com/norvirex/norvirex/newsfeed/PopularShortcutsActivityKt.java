/*
 * Shows the user's popular shortcut actions as a reorderable list and saves their order to the
 * server. onCreate inflates the binding, sets up the static views and starts fetchPopularActions.
 * Its callback parses the reply into shortcutModels, builds a draggable PopularShortcutsAdapterKt
 * over it and, after a short delay, may show a one-time drag hint on the first row's handle. Both
 * the d button and the start of a drag check the popular-action flag and the user's pro status,
 * and show PlayerCareerInfoDialog when the flag is 1 and the user is logged out or not pro. Saving
 * sends the first four entries, and SetScoringSettingsCallback then finishes the screen with
 * RESULT_OK.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;
import com.microsoft.clarity.o7.h0;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

public final class PopularShortcutsActivityKt extends ScreenCaptureActivity {
    /**
     * Assigned in onCreate. Each read checks it and throws UninitializedPropertyAccessException
     * while it is still null, so no view method may run before onCreate has inflated it.
     */
    public h0 binding;
    /**
     * Stays null until a fetch returns a non-empty list, which is why the drag listener and the
     * fetch callback check it.
     */
    public PopularShortcutsAdapterKt adapter;
    /**
     * Set to the Dialog from v.O3 as the fetch starts, and handed to v.b2 on both the error path
     * and the success path.
     */
    public Dialog progressDialog;
    /**
     * Starts empty and is replaced by the parsed server list. The adapter is built over it, and
     * the save request reads from it.
     */
    public ArrayList<PopularShortcutModel> shortcutModels = new ArrayList();
    /**
     * Matched in onActivityResult.
     */
    public final int requestCode = 561;
    /**
     * The hint currently built, kept so it can be taken down when its anchor is tapped or before a
     * new hint replaces it.
     */
    public com.microsoft.clarity.v6.b dragHelpView;
    /**
     * Only drag start and drag end do work; moving just logs.
     */
    public OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            e.b("onItemDragStart ");
            // With the popular-action flag at 1 and the user logged out or not pro,
            // PlayerCareerInfoDialog is shown under the "popular_action" key. isUserLoggedOut is
            // tested first, so getCurrentUser is read only for a logged-in user.
            if (NorviRex.getInstance().getPremiumFeaturesSettings() != null) {
                Integer popularAction = NorviRex.getInstance().getPremiumFeaturesSettings().getPopularAction();
                if (popularAction != null && popularAction.intValue() == 1) {
                    if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                        PlayerCareerInfoDialog companion = PlayerCareerInfoDialog.Companion.newInstance("popular_action");
                        PopularShortcutsActivityKt popularShortcutsActivityKt = PopularShortcutsActivityKt.this;
                        FragmentManager fragmentManager = popularShortcutsActivityKt.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        companion.show(fragmentManager, companion.getTag());
                        return;
                    }
                }
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(target, "target");
            e.b("onItemDragMoving ");
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            e.b("onItemDragEnd ");
            // Rebinding every row renumbers the labels and reapplies the top-four highlight after
            // rows change places. For example, a row dragged from position 5 to 0 becomes "1." and
            // highlighted, while the row that was at 3 moves to 4 and gets the default style.
            RecyclerView.Adapter adapter = PopularShortcutsActivityKt.this.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public final void setShortcutModels(ArrayList<PopularShortcutModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.shortcutModels = arrayList;
    }

    /**
     * Sets the static parts of the screen: o and g shown, c hidden, d labelled btn_done, m titled
     * with the pro tag, l holding the maximum-shortcuts message, h on white, and k given a
     * vertical list layout. The adapter is attached later by the fetch callback.
     */
    public final void setupViews() {
        h0 h0Var = this.binding;
        h0 h0Var2 = null;
        if (h0Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var = null;
        }
        h0Var.o.setVisibility(View.VISIBLE);
        h0 h0Var3 = this.binding;
        if (h0Var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var3 = null;
        }
        h0Var3.g.setVisibility(View.VISIBLE);
        h0 h0Var4 = this.binding;
        if (h0Var4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var4 = null;
        }
        h0Var4.c.setVisibility(View.GONE);
        h0 h0Var5 = this.binding;
        if (h0Var5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var5 = null;
        }
        h0Var5.d.setText(getString(R.string.btn_done));
        h0 h0Var6 = this.binding;
        if (h0Var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var6 = null;
        }
        h0Var6.m.setText(getString(R.string.shortcuts_title));
        h0 h0Var7 = this.binding;
        if (h0Var7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var7 = null;
        }
        // The drawable from v.w3 goes in the end slot, after the title text; the relative form
        // places it on the left in right-to-left layouts.
        h0Var7.m.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, v.w3(R.drawable.side_menu_pro_tag, this), null);
        h0 h0Var8 = this.binding;
        if (h0Var8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var8 = null;
        }
        h0Var8.l.setText(getString(R.string.maximum_shortcuts_allowed_msg));
        h0 h0Var9 = this.binding;
        if (h0Var9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var9 = null;
        }
        h0Var9.h.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        h0 h0Var10 = this.binding;
        if (h0Var10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var10 = null;
        }
        h0Var10.k.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        h0 h0Var11 = this.binding;
        if (h0Var11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            h0Var2 = h0Var11;
        }
        // ShortcutItemClickListener only checks its view argument, so tapping a row does nothing
        // here.
        h0Var2.k.addOnItemTouchListener(new ShortcutItemClickListener());
    }

    public final void setupClickListeners() {
        h0 h0Var = this.binding;
        if (h0Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var = null;
        }
        h0Var.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopularShortcutsActivityKt.setupClickListeners$lambda$0(PopularShortcutsActivityKt.this, view);
            }
        });
    }

    /**
     * Saves when premium settings are absent, when the flag is not 1, or when a logged-in pro user
     * is present. Only flag 1 with a logged-out or non-pro user shows PlayerCareerInfoDialog and
     * skips the save; for example, flag 1 with getIsPro 0 stops here.
     */
    public static final void setupClickListeners$lambda$0(PopularShortcutsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (NorviRex.getInstance().getPremiumFeaturesSettings() != null) {
            Integer popularAction = NorviRex.getInstance().getPremiumFeaturesSettings().getPopularAction();
            if (popularAction != null && popularAction.intValue() == 1) {
                if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                    PlayerCareerInfoDialog companion = PlayerCareerInfoDialog.Companion.newInstance("popular_action");
                    FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    companion.show(fragmentManager, companion.getTag());
                    return;
                }
                this$0.saveShortcuts();
                return;
            }
        }
        this$0.saveShortcuts();
    }

    /**
     * Does nothing while no hint has been built.
     */
    public final void dismissDragHelp() {
        com.microsoft.clarity.v6.b showcase = this.dragHelpView;
        if (showcase != null) {
            Intrinsics.checkNotNull(showcase);
            showcase.D();
        }
    }

    /**
     * A null anchor, such as a first row without an ivDrag view, returns before anything is shown
     * and before the preference is written.
     */
    public final void showDragHelp(final View anchorView) {
        if (anchorView == null) {
            return;
        }
        // The hint is marked as seen before it is shown, so scheduleDragHelp skips it from then on
        // even if the user only dismisses it.
        r.f(this, com.microsoft.clarity.z6.b.m).n("pref_kay_popular_action_drag_help", true);
        final int i2 = 1;
        // One listener serves both the language view and the anchor; showDragHelp$lambda$3 tells
        // them apart by the clicked id.
        com.microsoft.clarity.v6.a showcaseListener = (i3, view) -> showDragHelp$lambda$3(PopularShortcutsActivityKt.this, anchorView, i3, view);
        com.microsoft.clarity.v6.b showcase = this.dragHelpView;
        // The earlier hint gets the same D() call that dismissDragHelp makes, before the field is
        // overwritten and the old reference is lost.
        if (showcase != null) {
            Intrinsics.checkNotNull(showcase);
            showcase.D();
        }
        com.microsoft.clarity.v6.b showcase2 = new com.microsoft.clarity.v6.b(this, anchorView);
        this.dragHelpView = showcase2;
        Intrinsics.checkNotNull(showcase2);
        // The language view and the anchor's own id are both registered with showcaseListener.
        // Title, body and language label are read through v.H0 from string resources.
        showcase2.L(i2).M(v.H0(this, R.string.popular_action_drag_title)).G(v.H0(this, R.string.popular_action_drag_help)).J(v.H0(this, R.string.guide_language)).u(R.id.tvShowCaseLanguage, showcaseListener).H(anchorView.getId(), showcaseListener).K(v.y(this, 4));
        com.microsoft.clarity.v6.b showcase3 = this.dragHelpView;
        Intrinsics.checkNotNull(showcase3);
        showcase3.N();
    }

    /**
     * A click on the language view calls v.n3, then rebuilds the hint on the same anchor, which
     * reads its three strings through v.H0 again. A click on the anchor just dismisses the hint,
     * and any other id is ignored.
     */
    public static final void showDragHelp$lambda$3(PopularShortcutsActivityKt this$0, View anchorView, int i2, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (i2 != R.id.tvShowCaseLanguage) {
            if (i2 == anchorView.getId()) {
                this$0.dismissDragHelp();
                return;
            }
            return;
        }
        v.n3(this$0);
        this$0.dismissDragHelp();
        this$0.showDragHelp(anchorView);
    }

    /**
     * Looks up the laid-out view of row 0 and passes its ivDrag child to showDragHelp. If the
     * list, its layout manager or row 0's view is absent, for example because row 0 is not laid
     * out yet, nothing happens.
     */
    private final void showDragHelpOnFirstItem() {
        h0 h0Var = this.binding;
        h0 h0Var2 = null;
        if (h0Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h0Var = null;
        }
        if (h0Var.k != null) {
            h0 h0Var3 = this.binding;
            if (h0Var3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                h0Var3 = null;
            }
            if (h0Var3.k.getLayoutManager() != null) {
                h0 h0Var4 = this.binding;
                if (h0Var4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    h0Var4 = null;
                }
                if (h0Var4.k.getLayoutManager().findViewByPosition(0) != null) {
                    h0 h0Var5 = this.binding;
                    if (h0Var5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        h0Var2 = h0Var5;
                    }
                    RecyclerView.LayoutManager layoutManager = h0Var2.k.getLayoutManager();
                    View dragHandle = null;
                    if (layoutManager != null) {
                        View firstItem = layoutManager.findViewByPosition(0);
                        if (firstItem != null) {
                            dragHandle = firstItem.findViewById(R.id.ivDrag);
                        }
                    }
                    showDragHelp(dragHandle);
                    return;
                }
            }
        }
    }

    /**
     * Sends buildRequestJson's body with v.m4(this) and the access token. The Dialog from v.O3 and
     * this activity go to SetScoringSettingsCallback, which closes the screen when the reply comes
     * back.
     */
    public final void saveShortcuts() {
        Call<JsonObject> saveSettings = NorviRex.apiService.setPopularAction(v.m4(this), NorviRex.getInstance().getAccessToken2(), buildRequestJson());
        Intrinsics.checkNotNullExpressionValue(saveSettings, "saveSettings(...)");
        SetScoringSettingsCallback callback = new SetScoringSettingsCallback(v.O3(this, true), this);
        com.microsoft.clarity.d7.a.b("set-match-scoring-settings", saveSettings, callback);
    }

    /**
     * Builds {"action": [{"name", "action"} x4]} from positions 0 to 3 only, the same rows the
     * adapter highlights; with six shortcuts, the last two are left out. It needs at least four
     * entries, because ArrayList.get throws IndexOutOfBoundsException for a missing index.
     */
    public final JsonObject buildRequestJson() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        int i2 = 0;
        while (i2 < 4) {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty("name", this.shortcutModels.get(i2).getName());
            jsonObject2.addProperty("action", this.shortcutModels.get(i2).getAction());
            jsonArray.add(jsonObject2);
            i2++;
        }
        jsonObject.add("action", jsonArray);
        e.b("Request  " + jsonObject);
        return jsonObject;
    }

    public final void fetchPopularActions() {
        Call<JsonObject> getPopularAction = NorviRex.apiService.getPopularAction(v.m4(this), NorviRex.getInstance().getAccessToken2());
        // Stored before the call is enqueued, because the callback reads it back through
        // getProgressDialog.
        this.progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getPopularAction", getPopularAction, new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                h0 h0Var;
                h0 h0Var2;
                // On an error, the message goes to g.A and the dialog to v.b2, and shortcutModels
                // keeps its previous contents.
                if (errorResponse != null) {
                    e.b("err " + errorResponse);
                    String message = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "err.message");
                    g.A(PopularShortcutsActivityKt.this, message);
                    v.b2(PopularShortcutsActivityKt.this.getProgressDialog());
                    return;
                }
                JSONArray jsonArray;
                try {
                    // A null response and a JSONException from getJsonArray both leave jsonArray
                    // null.
                    jsonArray = baseResponse != null ? baseResponse.getJsonArray() : null;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    jsonArray = null;
                }
                e.b("getPopularAction " + jsonArray);
                try {
                    // nothing here throws JSONException; this keeps the catch below legal
                    if (false) {
                        throw (JSONException) null;
                    }
                    PopularShortcutsActivityKt popularShortcutsActivityKt = PopularShortcutsActivityKt.this;
                    Gson gson = new Gson();
                    Type type = new PopularShortcutListType().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    // The array is turned back into text and parsed by Gson into the list type
                    // carried by PopularShortcutListType.
                    Object m = gson.fromJson(String.valueOf(jsonArray), type);
                    Intrinsics.checkNotNullExpressionValue(m, "fromJson(...)");
                    popularShortcutsActivityKt.setShortcutModels((ArrayList) m);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // With an empty list, no adapter, drag support or hint is set up, but the dialog
                // is still handed to v.b2 below.
                if (PopularShortcutsActivityKt.this.getShortcutModels().size() > 0) {
                    PopularShortcutsActivityKt.this.setAdapter(new PopularShortcutsAdapterKt(R.layout.raw_popular_shortcut, PopularShortcutsActivityKt.this.getShortcutModels()));
                    // ItemDragAndSwipeCallback moves rows through the adapter. The helper is
                    // attached to k and passed to enableDragItem so that drags start from the
                    // ivDrag view; false turns off long-press dragging.
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(PopularShortcutsActivityKt.this.getAdapter()));
                    h0Var = PopularShortcutsActivityKt.this.binding;
                    if (h0Var == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        h0Var = null;
                    }
                    itemTouchHelper.attachToRecyclerView(h0Var.k);
                    BaseItemDraggableAdapter adapter = PopularShortcutsActivityKt.this.getAdapter();
                    if (adapter != null) {
                        adapter.enableDragItem(itemTouchHelper, R.id.ivDrag, false);
                    }
                    BaseItemDraggableAdapter adapter2 = PopularShortcutsActivityKt.this.getAdapter();
                    if (adapter2 != null) {
                        adapter2.setOnItemDragListener(PopularShortcutsActivityKt.this.getDragListener());
                    }
                    h0Var2 = PopularShortcutsActivityKt.this.binding;
                    if (h0Var2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        h0Var2 = null;
                    }
                    h0Var2.k.setAdapter(PopularShortcutsActivityKt.this.getAdapter());
                    try {
                        final PopularShortcutsActivityKt popularShortcutsActivityKt2 = PopularShortcutsActivityKt.this;
                        // Waits 300 ms so the new rows can be laid out before scheduleDragHelp
                        // looks for row 0. With its own 100 ms delay added, the hint can appear
                        // about 400 ms after the data arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                popularShortcutsActivityKt2.scheduleDragHelp();
                            }
                        }, 300L);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                v.b2(PopularShortcutsActivityKt.this.getProgressDialog());
            }
        });
    }

    public final void scheduleDragHelp() {
        // Returns once showDragHelp has stored the flag, so the automatic path shows the hint only
        // until one hint has been shown.
        if (r.f(this, com.microsoft.clarity.z6.b.m).d("pref_kay_popular_action_drag_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PopularShortcutsActivityKt.scheduleDragHelp$lambda$2(PopularShortcutsActivityKt.this);
                }
            }, 100L);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static final void scheduleDragHelp$lambda$2(PopularShortcutsActivityKt this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showDragHelpOnFirstItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 561 is passed on; this screen then also reports
        // RESULT_OK and finishes, and any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Order matters: binding is assigned before setupViews and setupClickListeners read it, and
     * setupViews installs k's layout manager before the fetch is even started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h0 c2 = h0.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(c2, "inflate(...)");
        this.binding = c2;
        if (c2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            c2 = null;
        }
        setContentView(c2.b());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Goes through the setTitle override below, which styles the title when an action bar
        // exists.
        setTitle(getString(R.string.configure_shortcuts));
        setupViews();
        fetchPopularActions();
        setupClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both handled ids still fall through to super.onOptionsItemSelected, whose value is
        // returned.
        int itemId = item.getItemId();
        if (itemId == R.id.action_info) {
            showInfoDialog();
        } else if (itemId == android.R.id.home) {
            v.P(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The font span is applied to the whole title. Without an action bar
     * the plain platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            spannableString.setSpan(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(spannableString);
            v.M(spannableString.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(title);
    }

    public final void showInfoDialog() {
        v.E3(this, "2131889610", "2131886248", "", Boolean.TRUE, 4, getString(R.string.btn_ok), "", null, true);
    }

    public final Dialog getProgressDialog() {
        return this.progressDialog;
    }

    public final OnItemDragListener getDragListener() {
        return this.dragListener;
    }

    public final PopularShortcutsAdapterKt getAdapter() {
        return this.adapter;
    }

    public final ArrayList<PopularShortcutModel> getShortcutModels() {
        return this.shortcutModels;
    }

    public final void setAdapter(PopularShortcutsAdapterKt popularShortcutsAdapterKt) {
        this.adapter = popularShortcutsAdapterKt;
    }
}
