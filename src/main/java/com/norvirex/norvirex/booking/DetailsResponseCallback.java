/*
 * Handles the reply to the request that loadDetails in OtherServiceProviderDetailsActivityKt
 * starts, and fills that activity's screen from it. An error reply, or a reply whose JSON cannot
 * be read, shows a message and stops early. Otherwise the raw JSON and a Gson-parsed
 * OtherServiceProviderModel are stored on the activity, and the owner and user ids are read from
 * the JSON. The callback then sets the E view's label, the name, service, rating, title, About
 * tab, logo, media pager and partner card. Finally it asks the activity to run its tab logic for
 * the page on screen. The error, no-JSON and parsed paths each end by passing the dialog to v.b2
 * and calling setupAppBarListener, whose own flag adds the listener only once.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.g7.n2;
import com.microsoft.clarity.g7.o5;
import com.microsoft.clarity.o7.l2;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * loadDetails creates a new instance for each request, so each reply is tied to the dialog that
 * was opened for that request.
 */
public final class DetailsResponseCallback extends n {

    /**
     * The dialog that loadDetails opened just before sending the request; it is passed to v.b2
     * once the reply has been handled.
     */
    public final Dialog dialog;
    /**
     * The screen that is written to. All of its private state is reached through its static access
     * methods.
     */
    public final OtherServiceProviderDetailsActivityKt activity;

    public DetailsResponseCallback(Dialog dialog, OtherServiceProviderDetailsActivityKt activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Click target for the logo view f. The logo is read from the activity's model when the click
     * happens, not when the listener is set, so a later reload's logo is used; null is passed when
     * no model has been parsed.
     */
    public static final void onLogoClick(OtherServiceProviderDetailsActivityKt this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        OtherServiceProviderModel model = this$0.getServiceProvider();
        v.J3(this$0, model != null ? model.getLogo() : null);
    }

    /**
     * Only one of the two arguments is used. A non-null errorResponse takes priority and
     * baseResponse is not read. When errorResponse is null, baseResponse must be non-null: the
     * checkNotNull below runs outside the try block, so its failure is not caught here.
     */
    @Override
    public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
            v.b2(this.dialog);
            e.b("getOtherServiceProviderDetails err " + errorResponse);
            // checkNotNullExpressionValue throws when the error carries no message, so a
            // message-less error never reaches g.A.
            String message = errorResponse.getMessage();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "err.message");
            g.A(this.activity, message);
            OtherServiceProviderDetailsActivityKt.accessSetupAppBarListener(this.activity);
            return;
        }
        e.b("getOtherServiceProviderDetails " + baseResponse);
        kotlin.jvm.internal.Intrinsics.checkNotNull(baseResponse);
        // A JSONException from getJsonObject is logged and treated like a missing body, so it
        // falls into the null branch below.
        JSONObject jsonObject;
        try {
            jsonObject = baseResponse.getJsonObject();
        } catch (JSONException ex) {
            ex.printStackTrace();
            jsonObject = null;
        }
        // A response without JSON returns early. The app bar listener is still set on this path.
        if (jsonObject == null) {
            v.b2(this.dialog);
            g.A(this.activity, "Please try again.");
            OtherServiceProviderDetailsActivityKt.accessSetupAppBarListener(this.activity);
            return;
        }
        try {
            // A new JSONObject is parsed from the text, so detailsJson is a separate object from
            // the response's. Raw keys such as created_by, user_id, total_rating and rating are
            // read from it. The Gson model below is built from the same text.
            this.activity.setDetailsJson(new JSONObject(jsonObject.toString()));
            Gson gson = new Gson();
            this.activity.setServiceProvider(gson.fromJson(jsonObject.toString(), OtherServiceProviderModel.class));
            OtherServiceProviderModel serviceProvider = this.activity.getServiceProvider();
            l2 lastBinding = null;
            // ecosystemId is replaced by the server's provider id; later loadDetails calls,
            // promote and reviews use it. If Gson yields no model, ecosystemId becomes null, and
            // the checkNotNull in loadDetails then throws on the next load.
            OtherServiceProviderDetailsActivityKt.accessSetEcosystemId(this.activity, serviceProvider != null ? serviceProvider.getServiceProviderId() : null);
            JSONObject detailsJson = this.activity.getDetailsJson();
            // optInt gives 0 when created_by is missing. detailsJson cannot be null here because
            // it was set just above.
            OtherServiceProviderDetailsActivityKt.accessSetCreatedBy(this.activity, detailsJson != null ? Integer.valueOf(detailsJson.optInt("created_by")) : null);
            JSONObject detailsJson2 = this.activity.getDetailsJson();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detailsJson2);
            // A missing user_id gives 0, and 0 takes the branch below that hides the E view.
            OtherServiceProviderDetailsActivityKt.accessSetPlayerId(this.activity, detailsJson2.optInt("user_id"));
            // The viewer counts as owner only when logged in and their user id equals createdBy.
            // areEqual compares the Integer values null-safely: for example, user 42 with
            // created_by 42 is owner, and a logged-out viewer never is.
            boolean isOwner = false;
            if (!NorviRex.getInstance().isUserLoggedOut()) {
                User user = NorviRex.getInstance().getCurrentUser();
                isOwner = kotlin.jvm.internal.Intrinsics.areEqual(user != null ? Integer.valueOf(user.getUserId()) : null,
                        OtherServiceProviderDetailsActivityKt.accessGetCreatedBy(this.activity));
            }
            // Non-owner: a playerId above 0 shows E with the btn_message label and a chat icon.
            // With playerId 0 (no user_id), E is hidden.
            if (!isOwner) {
                Integer playerId = OtherServiceProviderDetailsActivityKt.accessGetPlayerId(this.activity);
                if ((playerId != null ? playerId.intValue() : 0) > 0) {
                    l2 binding2 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    binding2.E.setVisibility(View.VISIBLE);
                    l2 binding3 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.E.setText(this.activity.getString(R.string.btn_message));
                    l2 binding4 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    binding4.E.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_message_white, 0, 0);
                } else {
                    l2 binding5 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                    if (binding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    binding5.E.setVisibility(View.GONE);
                }
            } else {
                // Owner: E's label becomes btn_promote. onContactClicked compares E's text with
                // this same string to choose promotion over chat, and showPromoteHelp may then
                // show the one-time guide.
                l2 binding7 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding7 = null;
                }
                binding7.E.setText(this.activity.getString(R.string.btn_promote));
                OtherServiceProviderDetailsActivityKt.accessShowPromoteHelp(this.activity);
            }
            l2 binding8 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
            if (binding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding8 = null;
            }
            // With no parsed model, both D and C are set to null text.
            TextView textView = binding8.D;
            OtherServiceProviderModel serviceProvider1 = this.activity.getServiceProvider();
            textView.setText(serviceProvider1 != null ? serviceProvider1.getName() : null);
            l2 binding9 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
            if (binding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding9 = null;
            }
            TextView textView2 = binding9.C;
            OtherServiceProviderModel serviceProvider2 = this.activity.getServiceProvider();
            textView2.setText(serviceProvider2 != null ? serviceProvider2.getServiceName() : null);
            // bindRating reads total_rating and rating from the JSON stored above.
            this.activity.bindRating(this.activity.getDetailsJson());
            // titleSpan is rebuilt only for a non-null name; otherwise it keeps its earlier value.
            // The app bar listener shows it when the bar is fully collapsed.
            OtherServiceProviderModel serviceProvider3 = this.activity.getServiceProvider();
            if (serviceProvider3 != null) {
                String name = serviceProvider3.getName();
                if (name != null) {
                    OtherServiceProviderDetailsActivityKt.accessSetTitleSpan(this.activity, name);
                }
            }
            // Page 0 is the o5 that onCreate adds first, which is why the cast holds. It is
            // updated only when already attached; a fragment that is not yet added does not get
            // the model here.
            g1 pagerAdapter = OtherServiceProviderDetailsActivityKt.accessGetPagerAdapter(this.activity);
            o5 aboutFragment = (o5) (pagerAdapter != null ? pagerAdapter.y(0) : null);
            if (aboutFragment != null && aboutFragment.isAdded()) {
                OtherServiceProviderModel serviceProvider4 = this.activity.getServiceProvider();
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceProvider4);
                aboutFragment.H(serviceProvider4);
            }
            l2 binding10 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
            if (binding10 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding10 = null;
            }
            // The listener is set again on each reply; setting it replaces the previous one.
            binding10.f.setOnClickListener(view -> onLogoClick(this.activity, view));
            // When v.l2 is true for the logo, v.q3 is called with an empty string and
            // R.drawable.about. Otherwise v.r3 receives the logo value.
            OtherServiceProviderModel serviceProvider5 = this.activity.getServiceProvider();
            if (v.l2(serviceProvider5 != null ? serviceProvider5.getLogo() : null)) {
                l2 binding11 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding11 = null;
                }
                v.q3(this.activity, "", binding11.f, true, true, R.drawable.about, false, null, "s", "other_service_provider_logo/");
            } else {
                OtherServiceProviderModel serviceProvider6 = this.activity.getServiceProvider();
                String logo = serviceProvider6 != null ? serviceProvider6.getLogo() : null;
                l2 binding12 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding12 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding12 = null;
                }
                v.r3(this.activity, logo, binding12.f, false);
            }
            // A null model or a null media list both count as size 0.
            OtherServiceProviderModel serviceProvider7 = this.activity.getServiceProvider();
            List<Media> marketPlaceMedia;
            int size;
            if (serviceProvider7 != null && (marketPlaceMedia = serviceProvider7.getMarketPlaceMedia()) != null) {
                size = marketPlaceMedia.size();
            } else {
                size = 0;
            }
            // A new n2 adapter replaces any earlier one on each reply, and the indicator h is
            // attached to pager w.
            if (size > 0) {
                OtherServiceProviderModel serviceProvider8 = this.activity.getServiceProvider();
                this.activity.setMediaAdapter(new n2(this.activity, serviceProvider8 != null ? serviceProvider8.getMarketPlaceMedia() : null));
                l2 binding13 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding13 = null;
                }
                binding13.w.setAdapter(this.activity.getMediaAdapter());
                l2 binding14 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding14 = null;
                }
                ScrollingPagerIndicator indicator = binding14.h;
                l2 binding15 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding15 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding15 = null;
                }
                indicator.attachToPager(binding15.w);
                l2 binding16 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding16 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding16 = null;
                }
                binding16.w.setClipToPadding(false);
            } else {
                // With no media, view j is shown and pager w is hidden.
                l2 binding17 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding17 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding17 = null;
                }
                binding17.j.setVisibility(View.VISIBLE);
                l2 binding18 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
                if (binding18 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding18 = null;
                }
                binding18.w.setVisibility(View.GONE);
            }
            // The partner card d is visible only when isPartner equals exactly 1; null or any
            // other value hides it.
            l2 binding20 = OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity);
            if (binding20 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                lastBinding = binding20;
            }
            View view = lastBinding.d;
            OtherServiceProviderModel serviceProvider9 = this.activity.getServiceProvider();
            Integer isPartner;
            view.setVisibility(serviceProvider9 != null && (isPartner = serviceProvider9.isPartner()) != null && isPartner.intValue() == 1 ? View.VISIBLE : View.GONE);
            // The page on screen: Reviews, when it was picked before the details arrived.
            OtherServiceProviderDetailsActivityKt.accessSelectTabFromBooking(this.activity, OtherServiceProviderDetailsActivityKt.accessGetBinding(this.activity).O.getCurrentItem());
        } catch (JSONException ex) {
            // Both handlers show the same retry text. A failure partway through leaves the views
            // already set as they are, including the uninitialized-binding exception, which is a
            // RuntimeException and lands in the second handler.
            ex.printStackTrace();
            g.A(this.activity, "Please try again.");
        } catch (Exception ex) {
            ex.printStackTrace();
            g.A(this.activity, "Please try again.");
        }
        // These two steps run after the try block whether it completed or failed, matching the two
        // early-return paths above.
        v.b2(this.dialog);
        OtherServiceProviderDetailsActivityKt.accessSetupAppBarListener(this.activity);
    }
}
