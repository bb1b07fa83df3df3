/*
 * Runs a name search for match officials, waits 1500 ms after the last keystroke, and returns the
 * chosen official to the caller as an activity result. The search only runs when the text is
 * longer than two characters. The text watcher clears the list, sets adapter to null and calls
 * loadOfficials with no cursor. loadOfficials builds the adapter from the first page, and
 * onLoadMoreRequested sends the next-page cursor taken from lastResponse so later pages are
 * appended. The isSearching, canLoadMore, adapter and lastResponse fields are shared between the
 * watcher, the response callback, the paging hook and onStart. A tapped result either returns at
 * once or goes through a verification dialog, and the add-new views open AddNewOfficialActivity
 * and pass its result on.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.AddNewOfficialActivity;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMatchOfficialsActivity extends BaseActivity2 implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, AddOfficialVerificationFragment.OfficialVerificationListener {
    /**
     * Backing list for the adapter built from the first page; each new search clears it before
     * loading.
     */
    public List<MatchOfficials> officials = new ArrayList<>();
    @BindView(R.id.dialogProgressBar)
    ProgressBar dialogProgressBar;


    @BindView(R.id.layTabBar)
    LinearLayout layTabBar;

    @BindView(R.id.layNoData)
    RelativeLayout layNoData;


    /**
     * The field tvAddNew is bound to the view with id txt_empty, and tvAddNewNoData to the view
     * with id tvAddNew; onClick handles both ids the same way.
     */
    @BindView(R.id.txt_empty)
    public TextView tvAddNew;

    @BindView(R.id.tvAddNew)
    public TextView tvAddNewNoData;

    @BindView(R.id.txt_no_data)
    public TextView tvNodata;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    @BindView(R.id.list_search)
    RecyclerView recyclerView;

    @BindView(R.id.imgToolBack)
    ImageView ivback;

    @BindView(R.id.imgToolCross)
    ImageView ivCross;

    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    public int officialType; //1:umpire 2:scorer

    /**
     * Latest successful response; its page data supplies the cursor (next page and datetime) for
     * the following request.
     */
    public BaseResponse lastResponse;
    /**
     * True from the moment loadOfficials starts until its callback finishes; onLoadMoreRequested
     * and onStart both read it.
     */
    public boolean isSearching;
    /**
     * Starts false and is false while a request is outstanding; loadOfficials shows the
     * full-screen progress bar only when it is false, so only first-page loads show it.
     */
    public boolean canLoadMore;
    /**
     * Null means the next response is treated as a first page and gets a new adapter; non-null
     * means it is appended.
     */
    public SearchMatchOfficialsAdapter adapter;
    /**
     * Captured when the debounce timer fires, not on every keystroke; it is sent with each page
     * request and shown in the add-new prompt.
     */
    public String searchText = "";
    public int matchId;
    public int tournamentId;
    public int groundId;
    /**
     * position and matchOfficialId are read from the intent and passed back unchanged in every
     * result and to AddNewOfficialActivity.
     */
    public int position;
    public int matchOfficialId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so it comes ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        v.G();
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // getExtras() is assumed non-null here; a missing key reads as 0 through getInt.
        officialType = getIntent().getExtras().getInt("official_type");
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        position = getIntent().getExtras().getInt("position");
        matchOfficialId = getIntent().getExtras().getInt("match_official_id");
        // tournamentId stays 0 unless the caller supplied it.
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getExtras().getInt("tournament_id");
        }
        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);
        layTabBar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Types 1 and 2 get their own hints; any other value falls back to the generic name hint.
        String searchHint = officialType == 1 ? getString(R.string.search_by_umpire_name) : officialType == 2 ? getString(R.string.search_by_scorer_name) : getString(R.string.search_by_name);
        edtSearch.setHint(searchHint);
        layTabBar.setVisibility(View.GONE);
        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        tvAddNew.setOnClickListener(this);
        layNoData.setOnClickListener(this);
        tvAddNewNoData.setOnClickListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This reads the text before the edit, so the list is shown again while the old
                // text was longer than two characters.
                if (edtSearch.getText().toString().length() > 2) {
                    setListVisibility(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the new text has two characters or fewer, for example after deleting from
                // "abc" to "ab", the list and all empty-state views are hidden right away.
                if (s.toString().length() <= 2) {
                    setListVisibility(false);
                    tvAddNew.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.GONE);
                    layNoData.setVisibility(View.GONE);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                }
            }

            private Timer timer = new Timer();
            private final long DELAY = 1500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled java.util.Timer cannot schedule again, so a fresh one is made on
                // every change; each keystroke therefore restarts the 1500 ms wait, and typing
                // "smith" quickly fires one search.
                timer.cancel();
                timer = new Timer();
                // The progress bar appears at once for a searchable length, before the delay has
                // passed.
                if (s.toString().length() > 2) {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    dialogProgressBar.setVisibility(View.GONE);
                }

                // The TimerTask runs on the timer's background thread, so all view work is posted
                // back through runOnUiThread.
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The length is checked again when the timer fires,
                                        // because the text may have changed since this change was
                                        // scheduled.
                                        if (s.toString().length() > 2) {
                                            searchText = edtSearch.getText().toString();
                                            // Clearing the list, nulling the adapter and setting
                                            // canLoadMore to false makes loadOfficials treat the
                                            // response as a fresh first page and show the
                                            // full-screen progress bar.
                                            officials.clear();
                                            isSearching = false;
                                            canLoadMore = false;
                                            adapter=null;
                                            com.microsoft.clarity.d7.a.a("search_official");
                                            loadOfficials(null, null);
                                        } else {
                                            setListVisibility(false);
                                            tvAddNew.setVisibility(View.GONE);
                                            tvNodata.setVisibility(View.GONE);
                                            layNoData.setVisibility(View.GONE);
                                            if (s.length() > 0) {
                                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                            }
                                        }
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is read instead of officials so the tapped row matches what
                // the list shows; an empty list or a negative position is ignored.
                if (SearchMatchOfficialsActivity.this.adapter != null && SearchMatchOfficialsActivity.this.adapter.getData().size() > 0 && position >= 0) {
                    MatchOfficials selectedOfficial = (MatchOfficials) SearchMatchOfficialsActivity.this.adapter.getData().get(position);
                    // In association mode the official is returned at once without the
                    // verification dialog.
                    if (AssociationMainActivity.isAssociation) {
                        onOfficialVerified(selectedOfficial);
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                        // Any earlier dialog with the same tag is removed first so only one
                        // verification dialog is shown, and the transaction is added to the back
                        // stack so back dismisses it.
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        // Create and show the dialog.
                        AddOfficialVerificationFragment verificationFragment = AddOfficialVerificationFragment.Companion.newInstance(selectedOfficial);
                        verificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        verificationFragment.show(ft, getString(R.string.verify));
                    }

                }
            }
        });
        edtSearch.requestFocus();
        v.K3(SearchMatchOfficialsActivity.this, edtSearch);
    }


    /**
     * nextPage and since are null for a first page; for later pages they are the next page number
     * and datetime from lastResponse.
     */
    public final void loadOfficials(Long nextPage, Long since) {
        if (!canLoadMore) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }

        // Both flags are set before the request so onLoadMoreRequested cannot start an overlapping
        // request while this one is pending.
        canLoadMore = false;
        isSearching = true;
        n callback = new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);

                // On error, the flags are reset so a later scroll or search can retry; association
                // mode shows a contact message and other modes offer to add searchText as a new
                // official.
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    canLoadMore = true;
                    isSearching = false;
                    setListVisibility(false);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                    if (AssociationMainActivity.isAssociation) {
                        tvNodata.setText("Please contact " + getString(R.string.app_name) + " admin. This official is not added by " + getString(R.string.app_name));
                        tvNodata.setVisibility(View.VISIBLE);
                    } else {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText(getString(R.string.title_add, searchText));
                    }
                    return;
                }
                // Stored before parsing so the paging checks below and in onLoadMoreRequested see
                // this page's cursor.
                lastResponse = baseResponse;

                com.microsoft.clarity.xl.e.b("SearchActivity", "response: " + baseResponse);

                JsonElement data = (JsonArray) baseResponse.getData();


                com.microsoft.clarity.xl.e.a("JSON " + data);
                tvNodata.setVisibility(View.GONE);
                try {
                    // Outside association mode the add-new prompt is shown on every successful
                    // response, including ones that return results.
                    if (!AssociationMainActivity.isAssociation) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText(getString(R.string.title_add, searchText));
                    }
                    ArrayList<MatchOfficials> list = new ArrayList<>();
                    // The Gson element is re-serialised and parsed with org.json because
                    // MatchOfficials is built from a JSONObject, one per array element.
                    JSONArray jsonArray = new JSONArray(data.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MatchOfficials official = new MatchOfficials(jsonObject);
                        list.add(official);
                    }
                    if (adapter == null) {
                        officials.addAll(list);
                        adapter = new SearchMatchOfficialsAdapter(R.layout.raw_player_search, officials, SearchMatchOfficialsActivity.this, true);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnLoadMoreListener(SearchMatchOfficialsActivity.this, recyclerView);

                        // A response without page data is treated as the only page, so load-more
                        // is ended straight away.
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            // last page
                            adapter.loadMoreEnd(true);
                        }

                        // An empty first page hides the list; outside association mode it shows
                        // the add-new prompt instead.
                        if (officials.size() == 0) {
                            setListVisibility(false);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            if (!AssociationMainActivity.isAssociation) {
                                layNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setVisibility(View.VISIBLE);
                                tvAddNewNoData.setText(getString(R.string.title_add, searchText));
                            }
                        } else {
                            setListVisibility(true);
                            ivCross.setImageResource(R.drawable.ic_clear_enabled);
                        }
                    } else {
                        // already data exist in list i.e load more scenario
                        adapter.addData(list);
                        adapter.loadMoreComplete();

                        // A next page number of 0 marks the last page after appending.
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            // last page
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the flags below are still reset, so paging
                    // is not left blocked.
                    e.printStackTrace();
                }

                // Resetting the flags only here, after the adapter is updated, keeps load-more
                // requests from seeing a half-processed page.
                isSearching = false;
                canLoadMore = true;
            }

        };
        // Both branches pass the same type, field name, text, cursor and count under the tag
        // "search_official"; the association call also passes q.a.
        if (AssociationMainActivity.isAssociation) {
            com.microsoft.clarity.d7.a.b("search_official", NorviRex.apiService.searchAssociationOfficials(v.m4(SearchMatchOfficialsActivity.this), NorviRex.getInstance().getAccessToken2(), q.a, officialType, "name", searchText, nextPage, since, 12), callback);
        } else {
            com.microsoft.clarity.d7.a.b("search_official", NorviRex.apiService.searchOfficials(v.m4(SearchMatchOfficialsActivity.this), NorviRex.getInstance().getAccessToken2(), officialType, "name", searchText, nextPage, since, 12), callback);
        }
    }

    /**
     * Each call installs a new vertical LinearLayoutManager before the list is shown or hidden.
     */
    public final void setListVisibility(boolean b) {
        new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (b) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOfficialVerified(MatchOfficials official) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_official", official);
        returnIntent.putExtra("from_add", false);
        returnIntent.putExtra("official_type", officialType);
        returnIntent.putExtra("position", position);
        returnIntent.putExtra("match_official_id", matchOfficialId);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one onClick uses for AddNewOfficialActivity.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // The returned intent is reused and given the same identifying extras, with
                // from_add set to true, so the caller sees one result shape for both paths.
                data.putExtra("from_add", true);
                data.putExtra("official_type", officialType);
                data.putExtra("position", position);
                data.putExtra("match_official_id", matchOfficialId );
                setResult(RESULT_OK, data);
            }
            // The activity closes whether or not the add succeeded; without RESULT_OK no result is
            // set here.
            finish();
            v.e(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        v.P(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolBack:
                v.a2(this, view);
                v.P(this);
                break;
            case R.id.imgToolCross:
                // Clearing the text goes through the text watcher, which hides the list and empty
                // views.
                edtSearch.setText("");
                ivCross.setImageResource(R.drawable.ic_clear_disabled);
                break;
            case R.id.tvAddNew:
            case R.id.layNoData:
            case R.id.txt_empty:
                v.a2(this, view);
                Intent intent = new Intent(this, AddNewOfficialActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_ground_id", groundId);
                intent.putExtra("official_type", officialType);
                intent.putExtra("position", position);
                intent.putExtra("match_official_id", matchOfficialId  );
                intent.putExtra("tournament_id", tournamentId  );
                // The current search text is passed on so the add screen can start from what was
                // typed.
                intent.putExtra("search", edtSearch.getText().toString());
                startActivityForResult(intent, 3);
                v.e(this, true);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The next page is requested only when nothing is in flight, the last load finished, and
        // the last response reports another page.
        if (!isSearching && canLoadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadOfficials(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
        } else {
            // Otherwise, after 1500 ms on the main thread's looper, load-more is ended if no
            // request started meanwhile (canLoadMore still true), so the footer spinner does not
            // stay visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore && adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Called with the same "search_official" tag that loadOfficials uses for its calls.
        com.microsoft.clarity.d7.a.a("search_official");
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A request cancelled in onStop is sent again with the same cursor; one that a search
        // timer started while stopped is cancelled first, so its page is not added twice.
        if (isSearching) {
            com.microsoft.clarity.d7.a.a("search_official");
            // A search interrupted before any adapter existed is restarted as a first page.
            if (adapter == null) {
                loadOfficials(null, null);
            } else if (lastResponse != null && lastResponse.hasPage()) {
                // Setting canLoadMore to true first means loadOfficials skips the full-screen
                // progress bar for this page request.
                canLoadMore = true;
                loadOfficials(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
            }
        }
    }
}
