/*
 * Handles the provider details response for LiveStreamProviderDetailsActivityKt, using the
 * progress dialog and the activity passed to the constructor. On an error it hides the dialog,
 * shows the message and still lets the activity add its header offset listener. On a missing JSON
 * body it hides the dialog and shows a retry toast. On success it stores the JSON and its Gson
 * parse on the activity, copies the provider id, creator id and user id into it, and chooses the
 * action button's mode. It then fills the header, ratings, images and About tab, and hands the
 * Reviews tab its data.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.microsoft.clarity.adapter.FilterPagerAdapter;
import com.microsoft.clarity.databinding.ActivityProviderDetailsBinding;
import com.microsoft.clarity.ecosystem.ProviderAboutFragment;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.xl.e;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderDetailsCallback extends ApiCallback {

    /**
     * The progress dialog shown by loadProviderDetails; it is hidden on the error, empty-body and
     * success paths.
     */
    public final Dialog dialog;
    /**
     * The activity whose binding and fields this response fills, reached mostly through its static
     * helpers.
     */
    public final LiveStreamProviderDetailsActivityKt activity;

    public ProviderDetailsCallback(Dialog dialog, LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        this.dialog = dialog;
        this.activity = liveStreamProviderDetailsActivityKt;
    }


    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse r) {
        // No data fields change on this path, but onLoadFinished still adds the offset listener.
        if (err != null) {
            AppUtils.hideProgress(this.dialog);
            e.b("getLiveStreamProviderDetails err " + err);
            LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt = this.activity;
            String message = err.getMessage();
            // checkNotNullExpressionValue throws if the error carries no message.
            Intrinsics.checkNotNullExpressionValue(message, "err.message");
            DialogUtils.showErrorToast(liveStreamProviderDetailsActivityKt, message);
            LiveStreamProviderDetailsActivityKt.onLoadFinished(this.activity);
        } else {
            e.b("getLiveStreamProviderDetails " + r);
            // A null response without an error makes checkNotNull throw here, outside the try
            // block below.
            Intrinsics.checkNotNull(r);
            JSONObject jsonObject;
            // A JSONException from getJsonObject is treated the same as an empty body.
            try {
                jsonObject = r.getJsonObject();
            } catch (JSONException ex) {
                ex.printStackTrace();
                jsonObject = null;
            }
            // This path returns without calling onLoadFinished, so this response adds no offset
            // listener.
            if (jsonObject == null) {
                AppUtils.hideProgress(this.dialog);
                DialogUtils.showErrorToast(this.activity, "Please try again.");
                return;
            }
            try {
                // Building a new JSONObject from the text stores a separate copy of the response
                // on the activity.
                this.activity.setProviderJson(new JSONObject(jsonObject.toString()));
                Gson gson = new Gson();
                this.activity.setProviderModel(gson.fromJson(jsonObject.toString(), StreamProviderModel.class));
                LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt2 = this.activity;
                StreamProviderModel providerModel = liveStreamProviderDetailsActivityKt2.getProviderModel();
                // From here on, ecosystemId is the model's provider id, or null when the model or
                // that id is missing. Later requests and the reviews tab use this value.
                LiveStreamProviderDetailsActivityKt.setEcosystemId(liveStreamProviderDetailsActivityKt2, providerModel != null ? providerModel.getLiveStreamProviderId() : null);
                LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt3 = this.activity;
                JSONObject providerJson = liveStreamProviderDetailsActivityKt3.getProviderJson();
                Intrinsics.checkNotNull(providerJson);
                // optInt returns 0 when created_by or user_id is absent or not numeric.
                LiveStreamProviderDetailsActivityKt.setCreatedBy(liveStreamProviderDetailsActivityKt3, Integer.valueOf(providerJson.optInt("created_by")));
                LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt4 = this.activity;
                JSONObject providerJson2 = liveStreamProviderDetailsActivityKt4.getProviderJson();
                Intrinsics.checkNotNull(providerJson2);
                LiveStreamProviderDetailsActivityKt.setUserId(liveStreamProviderDetailsActivityKt4, Integer.valueOf(providerJson2.optInt("user_id")));
                boolean isGuest = NorviRex.getApp().isGuestUser();
                // The creator gets the promote button; others can message the provider's user
                ownerCheck:
                {
                    if (!isGuest) {
                        User u = NorviRex.getApp().getCurrentUser();
                        // areEqual compares by value. A null current user compares null against
                        // createdBy, which is a non-null Integer, so the test fails; by contrast,
                        // user 42 with created_by 42 takes the promote branch.
                        if (Intrinsics.areEqual(u != null ? Integer.valueOf(u.getUserId()) : null, LiveStreamProviderDetailsActivityKt.getCreatedBy(this.activity))) {
                            ActivityProviderDetailsBinding viewBinding = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding = null;
                            }
                            // onPromoteOrChatClick compares against this label to choose the
                            // promote dialog. The button's visibility is not changed in this
                            // branch.
                            viewBinding.btnCall.setText(this.activity.getString(R.string.btn_promote));
                            ActivityProviderDetailsBinding viewBinding2 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding2 = null;
                            }
                            viewBinding2.btnCall.setBackgroundResource(R.drawable.ripple_btn_orange);
                            // The promote guide then appears 500 ms later, once per install.
                            LiveStreamProviderDetailsActivityKt.showPromoteHelp(this.activity);
                            // Skips the message-or-hide logic below, which handles everyone else,
                            // guests included.
                            break ownerCheck;
                        }
                    }
                    Integer providerUserId = LiveStreamProviderDetailsActivityKt.getUserId(this.activity);
                    // A null or non-positive user id, for example the 0 from a missing user_id,
                    // hides the button for everyone except the creator.
                    if ((providerUserId != null ? providerUserId.intValue() : 0) > 0) {
                        ActivityProviderDetailsBinding viewBinding3 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                        if (viewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding3 = null;
                        }
                        viewBinding3.btnCall.setVisibility(View.VISIBLE);
                        ActivityProviderDetailsBinding viewBinding4 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding4 = null;
                        }
                        viewBinding4.btnCall.setText(this.activity.getString(R.string.btn_message));
                        ActivityProviderDetailsBinding viewBinding5 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                        if (viewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding5 = null;
                        }
                        viewBinding5.btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner);
                        ActivityProviderDetailsBinding viewBinding6 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                        if (viewBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding6 = null;
                        }
                        // Puts the message icon at the start side and leaves the other three
                        // drawables empty.
                        viewBinding6.btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_message_small, 0, 0, 0);
                    } else {
                        ActivityProviderDetailsBinding viewBinding7 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                        if (viewBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding7 = null;
                        }
                        viewBinding7.btnCall.setVisibility(View.GONE);
                    }
                }
                ActivityProviderDetailsBinding viewBinding8 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                if (viewBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding8 = null;
                }
                TextView textView = viewBinding8.tvName;
                StreamProviderModel providerModel2 = this.activity.getProviderModel();
                textView.setText(providerModel2 != null ? providerModel2.getCompanyName() : null);
                ActivityProviderDetailsBinding viewBinding9 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                if (viewBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding9 = null;
                }
                // The category label is fixed for this screen and is not read from the response.
                viewBinding9.tvCategory.setText(this.activity.getString(R.string.tab_live_stream_provider));
                ActivityProviderDetailsBinding viewBinding10 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                if (viewBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding10 = null;
                }
                viewBinding10.layoutExtraDetails.setVisibility(View.GONE);
                // showRating reads total_rating and rating from the stored JSON copy.
                this.activity.showRating(this.activity.getProviderJson());
                StreamProviderModel providerModel3 = this.activity.getProviderModel();
                // The collapsed title is updated only when a company name exists; otherwise
                // styledTitle keeps its previous value.
                if (providerModel3 != null) {
                    LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt8 = this.activity;
                    String companyName = providerModel3.getCompanyName();
                    if (companyName != null) {
                        LiveStreamProviderDetailsActivityKt.applyCompanyTitle(liveStreamProviderDetailsActivityKt8, companyName);
                    }
                }
                FilterPagerAdapter tabAdapter = LiveStreamProviderDetailsActivityKt.getTabAdapter(this.activity);
                Intrinsics.checkNotNull(tabAdapter);
                // Index 0 is the About page added first in onCreate. If that order changes, the
                // cast throws, the catch below prints it and the remaining steps are skipped.
                ProviderAboutFragment aboutFragment = (ProviderAboutFragment) tabAdapter.getFragment(0);
                // The model is bound only while the fragment is attached to the activity.
                if (aboutFragment != null && aboutFragment.isAdded()) {
                    StreamProviderModel providerModel4 = this.activity.getProviderModel();
                    Intrinsics.checkNotNull(providerModel4);
                    aboutFragment.bindProvider(providerModel4);
                }
                ActivityProviderDetailsBinding viewBinding11 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                if (viewBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding11 = null;
                }
                // onLogoClick reads the logo from the model at tap time, not at the time the
                // listener is set.
                viewBinding11.ivLogo.setOnClickListener(view1 -> onLogoClick(this.activity, view1));
                StreamProviderModel providerModel5 = this.activity.getProviderModel();
                boolean isLogoEmpty = AppUtils.isEmpty(providerModel5 != null ? providerModel5.getLogo() : null);
                // A missing or empty logo goes through loadImageFromServer with an empty path and
                // R.drawable.about; otherwise the logo value goes straight to loadImage.
                if (isLogoEmpty) {
                    LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt9 = this.activity;
                    ActivityProviderDetailsBinding viewBinding12 = LiveStreamProviderDetailsActivityKt.getBinding(liveStreamProviderDetailsActivityKt9);
                    if (viewBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding12 = null;
                    }
                    AppUtils.loadImageFromServer(liveStreamProviderDetailsActivityKt9, "", viewBinding12.ivLogo, true, true, R.drawable.about, false, null, "s", "live_stream_provider_logo/");
                } else {
                    LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt10 = this.activity;
                    StreamProviderModel providerModel6 = liveStreamProviderDetailsActivityKt10.getProviderModel();
                    String logo = providerModel6 != null ? providerModel6.getLogo() : null;
                    ActivityProviderDetailsBinding viewBinding13 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                    if (viewBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding13 = null;
                    }
                    AppUtils.loadImage(liveStreamProviderDetailsActivityKt10, logo, viewBinding13.ivLogo, false);
                }
                StreamProviderModel providerModel7 = this.activity.getProviderModel();
                boolean isCoverEmpty = AppUtils.isEmpty(providerModel7 != null ? providerModel7.getCover() : null);
                // The cover follows the same empty-or-not pattern, with loadImageWithSize for the
                // empty case.
                if (isCoverEmpty) {
                    LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt11 = this.activity;
                    ActivityProviderDetailsBinding viewBinding14 = LiveStreamProviderDetailsActivityKt.getBinding(liveStreamProviderDetailsActivityKt11);
                    if (viewBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding14 = null;
                    }
                    AppUtils.loadImageWithSize(liveStreamProviderDetailsActivityKt11, "", R.drawable.about, null, 600, 200, viewBinding14.ivCover);
                } else {
                    LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt12 = this.activity;
                    StreamProviderModel providerModel8 = liveStreamProviderDetailsActivityKt12.getProviderModel();
                    String cover = providerModel8 != null ? providerModel8.getCover() : null;
                    ActivityProviderDetailsBinding viewBinding15 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                    if (viewBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding15 = null;
                    }
                    AppUtils.loadImage(liveStreamProviderDetailsActivityKt12, cover, viewBinding15.ivCover, true);
                }
                ActivityProviderDetailsBinding viewBinding16 = LiveStreamProviderDetailsActivityKt.getBinding(this.activity);
                if (viewBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding16 = null;
                }
                View view = viewBinding16.partnerBadge;
                StreamProviderModel providerModel9 = this.activity.getProviderModel();
                Integer isPartner;
                // The badge shows only when isPartner is exactly 1; null, 0 or any other value
                // hides it.
                view.setVisibility((providerModel9 == null || (isPartner = providerModel9.isPartner()) == null || isPartner.intValue() != 1) ? View.GONE : View.VISIBLE);
                // The page on screen: Reviews, when it was picked before the details arrived.
                LiveStreamProviderDetailsActivityKt.setupReviewsFragment(this.activity, viewBinding16.viewPager.getCurrentItem());
            } catch (JSONException e_) {
                e_.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            AppUtils.hideProgress(this.dialog);
            LiveStreamProviderDetailsActivityKt.onLoadFinished(this.activity);
        }
    }

    /**
     * Opens the current logo full size; the value passed may be null or empty when the provider
     * has no logo.
     */
    public static final void onLogoClick(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, View it) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        StreamProviderModel providerModel = liveStreamProviderDetailsActivityKt.getProviderModel();
        AppUtils.showFullImage(liveStreamProviderDetailsActivityKt, providerModel != null ? providerModel.getLogo() : null);
    }
}
