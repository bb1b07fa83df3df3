/*
 * Lists a tournament's sponsors in a two-column grid grouped under section headers, and lets an
 * organiser add, delete and pay to publish them. refreshSponsors stores the sponsor key and the
 * canPublish flag, then fetchSponsorList requests the tournament's sponsor details. A returned
 * JSON array goes to loadSponsorSections, which rebuilds sectionList and sponsorList, sets the
 * publish and add button styles and installs a new SponsorAdapter. Adding a sponsor, deleting one,
 * or a successful payment each run fetchSponsorList again, so the screen is rebuilt from the
 * server's answer. Publishing reads unpublished ids from the adapter, asks for pricing for that
 * count, and opens a payment screen with the returned plan.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import android.text.TextUtils;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Expects its host activity's intent to carry an int "tournamentId". sponsorAdapter stays null
 * until a load returns at least one row, so publish-related code assumes such a load has already
 * happened.
 */
public class SponsorsFragment extends Fragment {

    @BindView(R.id.rvSponsor)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;

    /**
     * Replaced by a new instance on every load that has rows; getUnpublishedSponsorIds reads from
     * it, not from sponsorList.
     */
    public SponsorAdapter sponsorAdapter;
    /**
     * Read from the host activity's intent in onCreateView; it is 0 when the extra is absent, and
     * 0 also stops the viewer-count request.
     */
    public int tournamentId;
    @BindView(R.id.btnAddSponsor)
    Button btnAddSponsor;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    public final int maxSponsors = 6;
    /**
     * Stored by refreshSponsors and passed back to fetchSponsorList on every reload after an add,
     * a delete or a payment.
     */
    public String sponsorKey = "";

    /**
     * Rebuilt on each publish click. Its size is the count sent for pricing, and its ids,
     * comma-joined, become the ids the payment is for.
     */
    public ArrayList<Integer> unpublishedSponsorIds = new ArrayList<>();

    public MediaAdapter mediaAdapter;
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Set only through refreshSponsors. When true the publish button may show and the adapter is
     * made deletable; when false the viewer count is requested after each load.
     */
    public boolean canPublish = false;

    @Override
    public void onStop() {
        // These tags are the same strings given with the sponsor-list and viewer-count requests
        // below.
        com.microsoft.clarity.d7.a.a("get_sponsor");
        com.microsoft.clarity.d7.a.a("get-tournament-sponsor-viewer");

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The tag matches the one given with the sponsor-detail request in fetchSponsorList.
        com.microsoft.clarity.d7.a.a("get-tournament-sponsor-detail");
        super.onDestroy();
    }

    /**
     * Backing list of the adapter: for each section, a header entry when its key is non-empty,
     * then one entry per sponsor. Adapter positions therefore index straight into it.
     */
    public ArrayList<SponsorSection> sectionList = new ArrayList<>();
    /**
     * Holds only the sponsors, in the same order as in sectionList, and is handed whole to the
     * detail dialog.
     */
    public ArrayList<SponsorModel> sponsorList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_sponsor, container, false);
        ButterKnife.bind(this, view);

        // getActivity() is not null here because onCreateView runs while the fragment is attached.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        // Turned off so the list does not take part in the nested scrolling of an enclosing
        // scrolling view.
        recyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single touch listener handles both delete-icon taps and row taps; position is the
        // adapter position and is used directly on sectionList.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.ivDelete) {
                    // Rows with no sponsor attached are ignored, so only sponsor rows can be
                    // deleted.
                    if (sectionList.get(position).t != null) {
                        final SponsorModel sponsorModel = sectionList.get(position).t;
                        confirmDeleteSponsor(position, sponsorModel.getSponsorId());
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                final SponsorModel sponsorModel = sectionList.get(position).t;
                if (sponsorModel != null) {
                    // The dialog opens when v.l2 returns false for the category name or for the
                    // description. Only when it returns true for both is the logo passed to v.J3,
                    // and then only if v.l2 is false for the logo.
                    if (!v.l2(sponsorModel.getSponsorCategoryName())
                            || !v.l2(sponsorModel.getDescription())) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        SponsorDialogFragment sponsorDialogFragment = SponsorDialogFragment.newInstance();
                        sponsorDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        Bundle args = new Bundle();
                        args.putParcelableArrayList("sponsor_list", sponsorList);
                        // Uses the sponsor's index in sponsorList, not the adapter position,
                        // because header rows shift positions. With one header and then sponsors A
                        // and B, tapping B gives position 2 but index 1.
                        args.putInt("position", sponsorList.indexOf(sponsorModel));
                        args.putInt("tournament_id", tournamentId);
                        args.putInt("extra_match_city_id", 0);
                        args.putBoolean("is_extra_premium", true);
                        sponsorDialogFragment.setArguments(args);

                        sponsorDialogFragment.show(fm, "fragment_alert");
                    } else if (sponsorModel != null && !v.l2(sponsorModel.getLogo())) {
                        v.J3(getActivity(), sponsorModel.getLogo());
                    }
                }
            }
        });
    }

    public void confirmDeleteSponsor(int position, int sponsorId) {
        // Only a click on the view with id btnAction deletes; any other button in the confirmation
        // dialog does nothing here.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        deleteSponsor(position, sponsorId);
                        break;
                    default:
                }
            }
        };

        v.E3(getActivity(), getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_sponsor), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * The list is not edited locally. On success fetchSponsorList reloads everything, so section
     * headers, the publish button and the adapter are rebuilt together.
     */
    public final void deleteSponsor(final int position, final int sponsorId) {
        Call<JsonObject> tournamentFollowerCall = NorviRex.apiService.deleteTournamentSponsor(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), sponsorId);
        final Dialog dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("deleteTournamentSponsor", tournamentFollowerCall, new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog from v.O3 is passed to v.b2 before either branch, on error and on
                // success alike.
                v.b2(dialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    // On error the server's message is shown and the list stays as it was.
                    g.A(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        com.microsoft.clarity.xl.e.a("deleteTournamentSponsor" + baseResponse.getJsonObject());
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        fetchSponsorList(sponsorKey);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * false only hides the empty view. true fills it with the general blank-state text and image
     * and hides the detail text.
     */
    public final void showEmptyState(boolean isShow) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            boolean isMyTournament = canPublish;
            tvTitle.setText(R.string.sponsors_blank_stat_general);
            btnAction.setVisibility(View.GONE);

            ivImage.setImageResource(R.drawable.sponsor_blankstate);

            btnAction.setText(R.string.add_sponsor);
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddSponsorClick(v);
                }
            });
        }
    }

    /**
     * The list's parent is used only for layout parameters (attachToRoot is false); the caller
     * attaches the view as a footer.
     */
    public final View inflateThankYouView(View.OnClickListener onClickListener) {
        View viewEmptyStat = getActivity().getLayoutInflater().inflate(R.layout.raw_thank_full, ((ViewGroup) recyclerView.getParent()),
                false);
        // The same listener goes on the whole view and on btnKnowMore, so a tap on either runs it.
        viewEmptyStat.setOnClickListener(onClickListener);
        Button button = viewEmptyStat.findViewById(R.id.btnKnowMore);
        button.setOnClickListener(onClickListener);
        return viewEmptyStat;
    }

    /**
     * Reached from the add button binding and from the empty state's action button. It is launched
     * through addSponsorLauncher so that a RESULT_OK return reloads the list.
     */
    @OnClick(R.id.btnAddSponsor)
    public void onAddSponsorClick(View view) {
        Intent intent = new Intent(getActivity(), AddTournamentSponsorActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        addSponsorLauncher.launch(intent);
        v.e(getActivity(), true);


        // Errors from the event call are caught, so they cannot undo the add flow, which has
        // already been launched.
        try {
            q.a(getActivity()).b("add_sponsor_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnPublish})
    public void onPublishSponsorClick(View view) {

        // Recomputed on each click, so sponsors published or added since the last click are
        // reflected.
        unpublishedSponsorIds = getUnpublishedSponsorIds();
        com.microsoft.clarity.xl.e.a("Unpublished " + TextUtils.join(",", unpublishedSponsorIds.toArray()));
        // Up to 10 unpublished ids, inclusive, go on to pricing; with 11 the limit message is
        // shown and nothing is requested. A count of 0 also passes this check.
        if (unpublishedSponsorIds.size() <= 10) {
            fetchSponsorPricing();
        } else {
            g.A(getActivity(), getString(R.string.max_sponsor_allowed_at_a_times));
        }
    }


    /**
     * Depends on unpublishedSponsorIds having just been filled by onPublishSponsorClick, since its
     * size is the count that gets priced.
     */
    public final void fetchSponsorPricing() {
        final Dialog dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("getTournamentSponsorPricingData", NorviRex.apiService.getTournamentSponsorPricingData(v.m4(getContext()), NorviRex.getInstance().getAccessToken2(), unpublishedSponsorIds.size()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(dialog);
                // Errors are only logged: the user sees no message and no payment screen opens.
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getTournamentSponsorPricingData err " + errorResponse);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        com.microsoft.clarity.xl.e.a("getTournamentSponsorPricingData" + jsonObject.toString());
                        openSponsorPayment(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies the pricing response into a PaymentRequestDetails. org.json's optString and optInt
     * give "" and 0 for missing keys, so absent fields never throw here.
     */
    public final void openSponsorPayment(final JSONObject jsonObject) {
        try {
            q.a(getActivity()).b("ch_super_sponsor_publish_button_click", "price", jsonObject.optString("plan_price"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PaymentRequestDetails paymentReqDetails = new PaymentRequestDetails();
        paymentReqDetails.setTitle(getString(R.string.title_purchase_sponsor_payment));
        paymentReqDetails.setPlanNote(jsonObject.optString("plan_note"));
        paymentReqDetails.setPaymentFor("SUPER_SPONSOR");
        paymentReqDetails.setPlanTitle(jsonObject.optString("plan_header"));
        paymentReqDetails.setPlanId(jsonObject.optInt("plan_id"));
        // The single "price" value fills the price, the actual price and the discounted price
        // alike.
        paymentReqDetails.setPrice(jsonObject.optString("price"));
        paymentReqDetails.setActualPrice(jsonObject.optString("price"));
        paymentReqDetails.setDiscountedPrice(jsonObject.optString("price"));
        paymentReqDetails.setProductId(jsonObject.optString("product_id"));
        paymentReqDetails.setProductDescription(jsonObject.optString("product_description"));
        paymentReqDetails.setCurrency(jsonObject.optString("currency"));
        // Ids are comma-joined, e.g. [7, 9] becomes "7,9".
        paymentReqDetails.setPaymentForIds(TextUtils.join(",", unpublishedSponsorIds.toArray()));
        paymentReqDetails.setMarketPlaceOrJobOrTournamentId(tournamentId);
        paymentReqDetails.setTagForEvent("SUPER_SPONSOR");

        paymentReqDetails.setPaymentSuccessFullEventName("ch_super_sponsor_purchase_successful");
        paymentReqDetails.setPaymentCancelEventName("ch_super_sponsor_cancel_payment");
        paymentReqDetails.setPaymentGatewaySelectionEventName("ch_super_sponsor_payment_gateway");

        Intent intent;
        // alternate billing is used only when the preference value is 1
        if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("key_pref_alternate_billing_enabled") != 1) {
            intent = new Intent(getActivity(), MakePaymentGooglePlayActivityKt.class);

        } else {
            intent = new Intent(getActivity(), MakePaymentAlternatePaymentActivityKt.class);
        }
        // The result returns to paymentLauncher, which reloads the list on RESULT_OK.
        intent.putExtra("extra_payment_details", paymentReqDetails);
        paymentLauncher.launch(intent);
        v.e(getActivity(), true);
    }

    /**
     * Walks the adapter's rows, skips those without a sponsor and keeps ids whose published flag
     * is 0. Rows with ids 4, 7, 9 flagged 1, 0, 0 give [7, 9]. Needs sponsorAdapter to have been
     * set by a prior load.
     */
    public final ArrayList<Integer> getUnpublishedSponsorIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < sponsorAdapter.getData().size(); i++) {
            final SponsorModel sponsorModel = sponsorAdapter.getData().get(i).t;
            if (sponsorModel != null && sponsorModel.getIsPublished() == 0) {
                ids.add(sponsorModel.getSponsorId());
            }
        }
        return ids;
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A cancelled add does nothing.
     */
    public ActivityResultLauncher<Intent> addSponsorLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                fetchSponsorList(sponsorKey);
            }
        }
    });

    /**
     * Follows the same rule as addSponsorLauncher: only a RESULT_OK payment triggers a reload.
     */
    public ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                fetchSponsorList(sponsorKey);
            }
        }
    });

    /**
     * Requested with the fixed values "impression" and 0; the response is only logged and nothing
     * in this class reads it.
     */
    public final void fetchSponsorViewerCount(int tournamentId) {
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-viewer", NorviRex.apiService.getTournamentSponsorViewerCount(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId, "impression", 0), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getSponsorsList err " + errorResponse);
                } else {
                    try {
                        com.microsoft.clarity.xl.e.a("getTournamentSponsorViewerCount " + baseResponse.getJsonObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the progress bar until the response arrives; the request is keyed by the tournamentId
     * field.
     */
    public void fetchSponsorList(String sponsorKey) {
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get-tournament-sponsor-detail", NorviRex.apiService.getTournamentSponsorDetail(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // Made visible first so that a success after an earlier failure shows the list
                // again; the error branch hides it once more.
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("getSponsorsList err " + errorResponse);
                    // A failed request shows the empty state rather than leaving old rows on
                    // screen.
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        com.microsoft.clarity.xl.e.a("getSponsorsList Data " + jsonArray);
                        if (jsonArray != null) {
                            com.microsoft.clarity.xl.e.a(jsonArray.toString());
                            // A non-null array is the normal path; the rest of this block handles
                            // a null array.
                            loadSponsorSections(jsonArray, tournamentId);
                        } else {
                            ArrayList<Media> mMediaLIst = new ArrayList<>();
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                JSONArray thumbArray = object.getJSONArray("values");
                                for (int k = 0; k < thumbArray.length(); k++) {
                                    mMediaLIst.add(new Media(thumbArray.optJSONObject(k).optInt("tournament_sponsor_id"), thumbArray.optJSONObject(k).optString("type"),
                                            thumbArray.optJSONObject(k).optString("logo"), "", "",
                                            thumbArray.optJSONObject(k).optString("orientation")));
                                }
                            }

                            // The media adapter is built once; later passes with mediaAdapter
                            // already set change nothing.
                            if (mediaAdapter == null) {

                                mediaList.addAll(mMediaLIst);

                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                recyclerView.setLayoutManager(gridLayoutManager);

                                mediaAdapter = new MediaAdapter(R.layout.raw_sponsor, mediaList);
                                mediaAdapter.openLoadAnimation(2);
                                recyclerView.setAdapter(mediaAdapter);

                                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                    TournamentMatchesActivity mContext = (TournamentMatchesActivity) getActivity();
                                    // The footer is added only in a TournamentMatchesActivity
                                    // whose tournamentType is 1 or 2; tapping it opens the premium
                                    // feature screen for SUPER_SPONSOR.
                                    if (mContext.tournamentType == 1 || mContext.tournamentType == 2) {
                                        mediaAdapter.addFooterView(inflateThankYouView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(view.getContext(), PremiumFeatureActivity.class);
                                                intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                                                startActivity(intent);
                                            }
                                        }));
                                    }
                                }


                                showEmptyState(mediaList.size() == 0);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void loadSponsorSections(JSONArray jsonArray, int tournamentId) {
        // Both lists are cleared first, so each call replaces the previous contents rather than
        // appending to them.
        sectionList.clear();
        sponsorList.clear();
        // Stays true while every sponsor read so far is published. The first unpublished sponsor
        // sets it false, and after that it is not checked again: flags 1, 1, 0, 1 give true, true,
        // false, false.
        boolean isFirstSection = true;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // optString gives "" for a missing key, so a section without a key adds no header
                // row and its sponsors follow the previous section's rows.
                if (object.optString("key") != null && object.optString("key").length() > 0) {
                    SponsorSection section = new SponsorSection(true, object.optString("key"));
                    sectionList.add(section);
                }

                // getJSONArray throws when "values" is missing; the catch below then stops parsing
                // but keeps the rows already added.
                JSONArray valuesArray = object.getJSONArray("values");
                for (int k = 0; k < valuesArray.length(); k++) {
                    SponsorModel sponsor = new SponsorModel(valuesArray.getJSONObject(k));
                    SponsorSection section = new SponsorSection(sponsor);
                    sectionList.add(section);

                    sponsorList.add(sponsor);// for dialog
                    if (isFirstSection) { // btn publish
                        // show publish button if one of sponsor is not published
                        isFirstSection = sponsor.getIsPublished() != 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Publish shows only for a user who may publish and only when some sponsor is unpublished;
        // the add button then switches to the other background and gray text.
        if (canPublish && !isFirstSection) {
            btnPublish.setVisibility(View.VISIBLE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
            btnAddSponsor.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.gray));
        } else {
            btnPublish.setVisibility(View.GONE);
            btnAddSponsor.setBackgroundResource(R.drawable.ripple_btn_save);
            btnAddSponsor.setTextColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.white));
        }

        if (sectionList.size() > 0) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            // A new adapter over sectionList is made on each load, and its deletable flag takes
            // the canPublish value from the latest refreshSponsors call.
            sponsorAdapter = new SponsorAdapter(R.layout.raw_sponsor_pro_content, R.layout.raw_sponsor_pro_header, sectionList);
            sponsorAdapter.deletable = canPublish;
            recyclerView.setAdapter(sponsorAdapter);
            sponsorAdapter.setEnableLoadMore(true);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Called with the final row count, so an empty response shows the blank state.
        showEmptyState(sectionList.size() == 0);
        // Viewer counts are requested only for users who cannot publish, and only with a positive
        // tournament id.
        if (!canPublish && tournamentId > 0) {
            fetchSponsorViewerCount(tournamentId);
        }
    }

    /**
     * Entry point from outside. canPublish must be stored before the fetch, since
     * loadSponsorSections reads it when the response arrives.
     */
    public void refreshSponsors(String sponsorKey, boolean canPublish) {
        this.sponsorKey = sponsorKey;
        this.canPublish = canPublish;
        progressBar.setVisibility(View.VISIBLE);

        fetchSponsorList(sponsorKey);
    }
}
