/*
 * Runs the subscription landing screen for users who are not yet pro. It requests the screen
 * content for a language, maps it into a ProLandingV3Model, and builds the features, plans, FAQ,
 * testimonials, insight videos, benefits and terms sections from that model. onCreate redirects
 * pro users and fills defaults for deep links, then reads the intent extras before the first
 * request, because fromTypeId is sent with it. Each successful load replaces landingModel and
 * rebuilds the sections, and the language menu item starts another load. The plan button turns the
 * selected plan into a PaymentRequestDetails and opens a payment screen for result, and a
 * successful result is passed back to the caller.
 */
package com.norvirex.norvirex.insights;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.faq.GoProV3HelpFAQsAdapter;
import com.norvirex.norvirex.model.CricInsightVideo;
import com.norvirex.norvirex.model.FaqsQueAnsModel;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.model.ProLandingV3Benefits;
import com.norvirex.norvirex.model.ProLandingV3Feature;
import com.norvirex.norvirex.model.ProLandingV3Model;
import com.norvirex.norvirex.model.ProLandingV3Plan;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.model.Testimonials;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.norvirex.norvirex.user.adapter.GoProV3PlanAdapterKt;
import com.norvirex.norvirex.user.adapter.GoProv3FeaturesAdapterKt;
import com.norvirex.norvirex.user.adapter.GoProv3InsightsVideosAdapterKt;
import com.norvirex.norvirex.user.adapter.GoProv3TestimonialAdapterKt;
import com.norvirex.norvirex.user.adapter.ProUnlockDialogAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiConstants;
import com.microsoft.clarity.o7.b1;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public final class GoProActivityKt extends BaseActivity {
   public Dialog progressDialog;
   public GoProv3FeaturesAdapterKt featuresAdapter;
   public int proStatus;
   public GoProV3PlanAdapterKt planAdapter;
   public int selectedPosition;
   public String planAmount;
   /**
    * Source tag from the launch extras, sent with the landing-visit event and copied into the
    * payment request as its event tag.
    */
   public String fromTag;
   public String promoCode;
   public int fromTypeId;
   public String fromType;
   /**
    * Starts as an empty model so the setup methods have something to read before any response
    * arrives; each successful load replaces it with the parsed response.
    */
   public ProLandingV3Model landingModel;
   public Runnable pendingRunnable;
   public final Handler handler;
   public b1 binding;
   public final int requestCode;
   /**
    * True while the screen shows Hindi content. The language menu item flips it before reloading,
    * and it is read when the FAQ adapter is built to turn on its line spacing.
    */
   public boolean isHindi;
   /**
    * Kept so the listener from the previous load can be removed before a reload registers a new
    * one.
    */
   private OnItemClickListener videosClickListener;

   public GoProActivityKt() {
      // The same code is passed to startActivityForResult in openPayment and matched in
      // onActivityResult, so only the payment screen's result closes this one.
      this.requestCode = 561;
      this.selectedPosition = -1;
      this.planAmount = "";
      this.fromTag = "";
      this.promoCode = "";
      // Stays -1 when the intent has no isProFromTypeId extra, and is then sent as -1 with the
      // screen-data request.
      this.fromTypeId = -1;
      this.fromType = "";
      this.landingModel = new ProLandingV3Model();
      this.handler = new Handler();
   }

   /**
    * Receives the list captured when the testimonials were set up, so position indexes the reviews
    * of that load. For example, position 2 shows the third review's body and name.
    */
   public static final void onTestimonialItemClick(GoProActivityKt activity, ArrayList testimonials, RecyclerView.ViewHolder holder, int position) {
      com.microsoft.clarity.xl.e.b("CALLED--- " + position);
      Object item = testimonials.get(position);
      activity.showTestimonial((Testimonials) item);
   }

   /**
    * Resolves the plan that the adapter marks as selected and hands it to openPayment. If no plan
    * adapter exists yet, the plan stays null and openPayment does nothing.
    */
   public static final void onPlanButtonClick(GoProActivityKt activity, View view) {
      GoProV3PlanAdapterKt currentPlanAdapter = activity.planAdapter;
      ProLandingV3Plan selectedPlan = null;
      if (currentPlanAdapter != null) {
         int selected = currentPlanAdapter.getSelectedPosition();
         BaseQuickAdapter adapter = activity.planAdapter;
         if (adapter != null) {
            List data = adapter.getData();
            if (data != null) {
               selectedPlan = (ProLandingV3Plan) data.get(selected);
            }
         }
      }

      activity.openPayment(selectedPlan);
   }

   /**
    * Requests the landing content for the language code, which is en or hn here, and rebuilds the
    * screen from it. Nothing is requested for a logged-out user. With refresh true, binding.h
    * stays visible during the reload; with false it is hidden until the success path shows it
    * again.
    */
   public final void loadScreenData(String language, boolean refresh) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
         binding.h.setVisibility(refresh ? View.VISIBLE : View.GONE);
         // fromTypeId must already hold the intent value, which is why onCreate calls
         // readIntentExtras before this method.
         Call<JsonObject> call = NorviRex.apiService.getPurchaseProScreenData(v.m4(this), NorviRex.getInstance().getAccessToken2(), this.fromTypeId, language);
         this.progressDialog = v.O3(this, true);
         // The string getPurchaseProScreenData given to a.b here is the same one onStop passes to
         // a.a.
         com.microsoft.clarity.d7.a.b("getPurchaseProScreenData", call, new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorMessage, BaseResponse baseResponse) {
               try {
                  // On error the message is shown and the callback returns before touching
                  // landingModel, so the sections from the last successful load stay as they were.
                  if (errorMessage != null) {
                     com.microsoft.clarity.xl.e.b("err " + errorMessage);
                     GoProActivityKt activity = GoProActivityKt.this;
                     String message = errorMessage.getMessage();
                     com.microsoft.clarity.z6.g.A(activity, message);
                     v.b2(GoProActivityKt.this.getProgressDialog());
                     return;
                  }

                  JSONObject jsonObject = baseResponse.getJsonObject();
                  com.microsoft.clarity.xl.e.b("getPurchaseProScreenData " + jsonObject);
                  Gson gson = new Gson();
                  // The response is read two ways: Gson maps it into the model for the typed
                  // sections, while the FAQ block below is read straight from jsonObject.
                  GoProActivityKt.this.setLandingModel(gson.fromJson(jsonObject.toString(), ProLandingV3Model.class));
                  ProLandingV3Model featuresModel = GoProActivityKt.this.getLandingModel();
                  ArrayList<ProLandingV3Feature> features;
                  GoProv3FeaturesAdapterKt newFeaturesAdapter;
                  // Without a features list the adapter becomes null, and setting a null adapter
                  // clears the features a previous load showed.
                  if (featuresModel != null && (features = featuresModel.getFeatures()) != null) {
                     newFeaturesAdapter = new GoProv3FeaturesAdapterKt(GoProActivityKt.this, R.layout.raw_go_pro_v3_features, features);
                  } else {
                     newFeaturesAdapter = null;
                  }

                  GoProActivityKt.this.setFeaturesAdapter(newFeaturesAdapter);
                  GoProActivityKt.bindingOf(GoProActivityKt.this).l.setAdapter(GoProActivityKt.this.getFeaturesAdapter());
                  // This callback runs again on every language switch against the same views, so
                  // any fling listener left by the previous load is cleared before a new helper is
                  // attached to the view.
                  GoProActivityKt.bindingOf(GoProActivityKt.this).l.setOnFlingListener(null);
                  com.microsoft.clarity.a7.d snapHelper = new com.microsoft.clarity.a7.d(8388611, false);
                  snapHelper.b(GoProActivityKt.bindingOf(GoProActivityKt.this).l);
                  ScrollingPagerIndicator featuresIndicator = GoProActivityKt.bindingOf(GoProActivityKt.this).r;
                  featuresIndicator.attachToRecyclerView(GoProActivityKt.bindingOf(GoProActivityKt.this).l);
                  ProLandingV3Model plansModel = GoProActivityKt.this.getLandingModel();
                  Collection plans;
                  Boolean hasPlans;
                  if (plansModel != null && (plans = plansModel.getPlans()) != null) {
                     hasPlans = !plans.isEmpty();
                  } else {
                     hasPlans = null;
                  }

                  if (hasPlans) {
                     ProLandingV3Model sizeModel = GoProActivityKt.this.getLandingModel();
                     ArrayList<ProLandingV3Plan> sizePlans;
                     if (sizeModel != null) {
                        sizePlans = sizeModel.getPlans();
                     } else {
                        sizePlans = null;
                     }

                     int selectedIndex;
                     // Preselects the second plan when there are at least two, otherwise the
                     // first. With three plans, index 1 is selected; with one plan, index 0.
                     if (sizePlans.size() > 1) {
                        selectedIndex = 1;
                     } else {
                        selectedIndex = 0;
                     }

                     ProLandingV3Model adapterModel = GoProActivityKt.this.getLandingModel();
                     ArrayList<ProLandingV3Plan> adapterPlans;
                     if (adapterModel != null) {
                        adapterPlans = adapterModel.getPlans();
                     } else {
                        adapterPlans = null;
                     }

                     // A new adapter is built on every load, which is why the item listener from
                     // setupListeners fetches it through getPlanAdapter at tap time.
                     GoProActivityKt.this.setPlanAdapter(new GoProV3PlanAdapterKt(R.layout.raw_go_pro_v3_plan_item, adapterPlans, false));
                     GoProV3PlanAdapterKt newPlanAdapter = GoProActivityKt.this.getPlanAdapter();
                     if (newPlanAdapter != null) {
                        newPlanAdapter.setSelectedPosition(selectedIndex);
                     }

                     GoProActivityKt.bindingOf(GoProActivityKt.this).o.setAdapter(GoProActivityKt.this.getPlanAdapter());
                     TextView noteView = GoProActivityKt.bindingOf(GoProActivityKt.this).w;
                     ProLandingV3Model noteModel = GoProActivityKt.this.getLandingModel();
                     ArrayList<ProLandingV3Plan> notePlans;
                     ProLandingV3Plan notePlan;
                     String note;
                     // Shows the note of the preselected plan. The same lookup is repeated below
                     // to decide whether the note view is shown at all.
                     if (noteModel != null && (notePlans = noteModel.getPlans()) != null && (notePlan = notePlans.get(selectedIndex)) != null) {
                        note = notePlan.getNote();
                     } else {
                        note = null;
                     }

                     noteView.setText(note);
                     View noteContainer = GoProActivityKt.bindingOf(GoProActivityKt.this).w;
                     ProLandingV3Model visibilityModel = GoProActivityKt.this.getLandingModel();
                     ArrayList<ProLandingV3Plan> visibilityPlans;
                     ProLandingV3Plan visibilityPlan;
                     CharSequence noteText;
                     if (visibilityModel != null && (visibilityPlans = visibilityModel.getPlans()) != null && (visibilityPlan = visibilityPlans.get(selectedIndex)) != null) {
                        noteText = visibilityPlan.getNote();
                     } else {
                        noteText = null;
                     }

                     // The plan note is shown only when it has text
                     noteContainer.setVisibility(noteText == null || noteText.length() == 0 ? View.GONE : View.VISIBLE);
                  }

                  // The FAQ comes from the raw JSON under faq_section.data, not from the Gson
                  // model. A missing question or answer key becomes an empty string through
                  // optString.
                  JSONArray faqsData = jsonObject.optJSONObject("faq_section").optJSONArray("data");
                  GoProActivityKt.bindingOf(GoProActivityKt.this).v.setText(jsonObject.optJSONObject("faq_section").optString("title"));
                  ArrayList<MultiItemEntity> queAnsModels = new ArrayList<>();
                  queAnsModels.clear();
                  int faqLen = faqsData.length();

                  for (int i = 0; i < faqLen; ++i) {
                     // Each array entry is turned back into text and parsed again. A parse failure
                     // raises a checked JSONException, which rethrowUnchecked lets escape this
                     // callback.
                     JSONObject fJsonObject = new JSONObject(faqsData.get(i).toString());
                     String question = fJsonObject.optString("question");
                     String answer = fJsonObject.optString("answer");
                     queAnsModels.add(new FaqsQueAnsModel(question, answer));
                  }

                  GoProV3HelpFAQsAdapter adapter = new GoProV3HelpFAQsAdapter(queAnsModels);
                  adapter.useLineSpacing = GoProActivityKt.this.isHindi();
                  GoProActivityKt.bindingOf(GoProActivityKt.this).n.setAdapter(adapter);
                  // These calls must follow setLandingModel because each one reads
                  // this.landingModel; they all run again on every successful load.
                  GoProActivityKt.runSetupTermsLink(GoProActivityKt.this);
                  GoProActivityKt.runSetupTestimonials(GoProActivityKt.this);
                  GoProActivityKt.runSetupInsightVideos(GoProActivityKt.this);
                  GoProActivityKt.runSetupBenefits(GoProActivityKt.this);
                  GoProActivityKt.bindingOf(GoProActivityKt.this).h.setVisibility(View.VISIBLE);
                  v.b2(GoProActivityKt.this.getProgressDialog());
                  // When v.l1().j is true for this key and the launching intent also carries the
                  // key set to true, the plan button is clicked in code. That goes through
                  // onPlanButtonClick with the preselected plan and opens payment without a tap.
                  if (v.l1().j("pay_wall_go_pro_default_landing_payment")) {
                     Bundle extras = GoProActivityKt.this.getIntent().getExtras();
                     if (extras.getBoolean("pay_wall_go_pro_default_landing_payment", false)) {
                        GoProActivityKt.bindingOf(GoProActivityKt.this).d.callOnClick();
                     }
                  }
               } catch (Throwable thrown) {
                  throw rethrowUnchecked(thrown);
               }
            }

            // Rethrows checked JSON exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
               // The unchecked cast lets the original Throwable be thrown unchanged, keeping its
               // type and stack trace. The throw at the call site only satisfies the compiler,
               // since this method never returns.
               throw (T) thrown;
            }
         });
      }

   }

   /**
    * Copies the launch extras into the fields that the request and the payment flow read later.
    * Each field keeps its constructor default when its extra is absent.
    */
   public final void readIntentExtras() {
      binding.k.scrollTo(0, 0);
      if (this.getIntent().hasExtra("isProFromType")) {
         BaseBundle extras = this.getIntent().getExtras();
         String defaultType = "player";
         String type;
         if (extras != null) {
            // fromType falls back to player both when the key maps to no string and when there are
            // no extras at all.
            type = extras.getString("isProFromType", "player");
         } else {
            type = null;
         }

         this.fromType = type != null ? type : defaultType;
      }

      if (this.getIntent().hasExtra("isProFromTypeId")) {
         BaseBundle extras = this.getIntent().getExtras();
         this.fromTypeId = extras != null ? extras.getInt("isProFromTypeId", -1) : -1;
      }

      if (this.getIntent().hasExtra("pro_from_tag")) {
         BaseBundle extras = this.getIntent().getExtras();
         // String.valueOf turns a null value into the text "null". The same applies to promoCode
         // below, so neither field is ever null once its extra is present.
         this.fromTag = String.valueOf(extras != null ? extras.getString("pro_from_tag") : null);
      }

      if (this.getIntent().hasExtra("insights_promo_code")) {
         BaseBundle extras = this.getIntent().getExtras();
         this.promoCode = String.valueOf(extras != null ? extras.getString("insights_promo_code") : null);
      }

      binding.o.setNestedScrollingEnabled(false);
   }

   /**
    * Fills the insight videos section from the model's cricInsightVideo. The header text is set
    * even when there are no videos, but in that case the whole section binding.j is hidden.
    */
   public final void setupInsightVideos() {
      ProLandingV3Model model = this.landingModel;
      CricInsightVideo cricInsightVideo;
      ArrayList<InsightVideos> clickableVideos;
      if (model != null && (cricInsightVideo = model.getCricInsightVideo()) != null) {
         clickableVideos = cricInsightVideo.getVideos();
      } else {
         clickableVideos = null;
      }

      TextView headerView = binding.B;
      ProLandingV3Model headerModel = this.landingModel;
      CricInsightVideo headerVideo;
      String headerTitle;
      if (headerModel != null && (headerVideo = headerModel.getCricInsightVideo()) != null) {
         headerTitle = headerVideo.getHeaderTitle();
      } else {
         headerTitle = null;
      }

      headerView.setText(headerTitle);
      if (clickableVideos != null && !clickableVideos.isEmpty()) {
         binding.j.setVisibility(View.VISIBLE);
         GoProv3InsightsVideosAdapterKt videosAdapter = new GoProv3InsightsVideosAdapterKt(this, R.layout.raw_go_pro_v3_video_insight, clickableVideos);
         binding.s.setAdapter(videosAdapter);
         ArrayList videos = clickableVideos;
         // Removes the listener from the previous load before adding a new one. Without this, each
         // language switch would add another listener, and one tap would start the player once per
         // load.
         if (this.videosClickListener != null) {
            binding.s.removeOnItemTouchListener(this.videosClickListener);
         }

         this.videosClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               Intent intent = new Intent(GoProActivityKt.this, VideoYouTubePlayerActivity.class);
               // The listener captures this load's list, so position maps to the video shown by
               // the adapter built just above. Only the video id is passed to the player screen.
               intent.putExtra("extra_video_id", ((InsightVideos) videos.get(position)).getId());
               GoProActivityKt.this.startActivity(intent);
            }
         };
         binding.s.addOnItemTouchListener(this.videosClickListener);
      } else {
         binding.j.setVisibility(View.GONE);
      }

   }

   /**
    * Sets the benefits title and list from the model. With no benefits data the adapter is null,
    * which empties any list an earlier load left.
    */
   public final void setupBenefits() {
      TextView titleView = binding.u;
      ProLandingV3Model model = this.landingModel;
      ProLandingV3Benefits benefits;
      String title;
      if (model != null && (benefits = model.getBenefits()) != null) {
         title = benefits.getTitle();
      } else {
         title = null;
      }

      titleView.setText(title);
      ProLandingV3Model dataModel = this.landingModel;
      ProLandingV3Benefits dataBenefits;
      ArrayList<ProLearnMoreData> data;
      ProUnlockDialogAdapter benefitsAdapter;
      if (dataModel != null && (dataBenefits = dataModel.getBenefits()) != null && (data = dataBenefits.getData()) != null) {
         benefitsAdapter = new ProUnlockDialogAdapter(R.layout.raw_go_pro_v3_benefits_items, data);
      } else {
         benefitsAdapter = null;
      }

      binding.m.setAdapter(benefitsAdapter);
   }

   public final void setupTermsLink() {
      ClickableSpan termSpan = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            // The link opens the terms page at the web base URL joined with the path kept in the
            // string resources.
            GoProActivityKt.this.openUrl(ApiConstants.WEB_BASE_URL + GoProActivityKt.this.getString(R.string.term_of_service_url));

            // The event is logged after the page has been opened, and any failure is caught, so
            // logging never blocks the link.
            try {
               com.microsoft.clarity.b7.q.a(GoProActivityKt.this).b("ch_pro_red_tnc_click");
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      };
      String[] linkTexts = new String[]{this.getString(R.string.btn_term_conditions)};
      ClickableSpan[] spans = new ClickableSpan[]{termSpan};
      v.R2(binding.z, linkTexts, spans);
   }

   /**
    * Follows the same pattern as setupInsightVideos. The header always gets its title. The view
    * binding.p and its indicator binding.q are set up only when at least one review exists;
    * otherwise the section binding.i is hidden.
    */
   public final void setupTestimonials() {
      ProLandingV3Model model = this.landingModel;
      String headerTitle = null;
      CricInsightVideo cricTestimonials;
      ArrayList<Testimonials> allReviews;
      if (model != null && (cricTestimonials = model.getCricTestimonials()) != null) {
         allReviews = cricTestimonials.getTestimonials();
      } else {
         allReviews = null;
      }

      TextView headerView = binding.A;
      ProLandingV3Model headerModel = this.landingModel;
      if (headerModel != null) {
         CricInsightVideo headerTestimonials = headerModel.getCricTestimonials();
         if (headerTestimonials != null) {
            headerTitle = headerTestimonials.getHeaderTitle();
         }
      }

      headerView.setText(headerTitle);
      if (allReviews != null && !allReviews.isEmpty()) {
         binding.i.setVisibility(View.VISIBLE);
         GoProv3TestimonialAdapterKt testimonialAdapter = new GoProv3TestimonialAdapterKt(R.layout.raw_testimonial_v3, allReviews);
         binding.p.setSlideOnFling(true);
         binding.p.setAdapter(testimonialAdapter);
         // Captured for the item-click lambda, so taps index the reviews of this load.
         ArrayList reviews = allReviews;
         binding.p.R1((holder, adapterPosition) -> onTestimonialItemClick(this, reviews, holder, adapterPosition));
         binding.p.S1(new DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder>() {
            @Override
            public void a(BaseViewHolder currentItemHolder, int adapterPosition) {
               GoProActivityKt.this.onTestimonialChanged();
            }

            @Override
            public void onScroll(float positionOffset, int currentPosition, int newPosition, BaseViewHolder currentHolder, BaseViewHolder newCurrent) {
            }

            @Override
            public void b(BaseViewHolder currentItemHolder, int adapterPosition) {
            }
         });
         // Tapping any item makes PageItemClickListener smoothly scroll binding.p to that item.
         binding.p.addOnItemTouchListener(new PageItemClickListener(binding));
         binding.p.setItemTransitionTimeMillis(300);
         binding.p.setItemTransformer(new com.microsoft.clarity.hn.c.a().b(0.7F).a());
         binding.q.attachToRecyclerView(binding.p);
      } else {
         binding.i.setVisibility(View.GONE);
      }

   }

   public final void showTestimonial(Testimonials testimonials) {
      binding.y.setText(testimonials.getBodyContent());
      binding.x.setText(testimonials.getName());
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. A successful payment result is forwarded unchanged to whoever
      // opened this screen, and the screen closes; any other result keeps the user here.
      if (resultCode == -1 && requestCode == this.requestCode) {
         this.setResult(-1, data);
         this.finish();
      }

   }

   @Override
   public void onBackPressed() {
      // Back also reports RESULT_OK to the caller, the same as the home button in
      // onOptionsItemSelected.
      this.setResult(-1);
      v.P(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = b1.c(this.getLayoutInflater());
      Uri data = this.getIntent().getData();
      // Deep links whose URI text contains pro-landing.in get default extras: type player, and the
      // current user's id as the type id when someone is logged in. Extras already present are
      // left alone. This must happen before readIntentExtras reads them.
      if (data != null && StringsKt.contains(String.valueOf(this.getIntent().getData()), "pro-landing.in", false)) {
         if (!this.getIntent().hasExtra("isProFromType")) {
            this.getIntent().putExtra("isProFromType", "player");
         }

         if (!this.getIntent().hasExtra("isProFromTypeId") && !NorviRex.getInstance().isUserLoggedOut()) {
            this.getIntent().putExtra("isProFromTypeId", NorviRex.getInstance().getCurrentUser().getUserId());
         }
      }

      this.setContentView(binding.b());
      this.setSupportActionBar(binding.t);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setElevation(0.0F);
      }

      String title = this.getString(R.string.norvirex_pro);
      this.setTitle(title);
      // Without a current user, a message is shown and the screen closes before any extras are
      // read or data is requested.
      if (NorviRex.getInstance().getCurrentUser() == null) {
         v.T3(this, this.getString(R.string.login_or_try_again), 3, true);
         this.finish();
      } else {
         this.proStatus = NorviRex.getInstance().getCurrentUser().getIsPro();
         // A user whose isPro value is 1 is sent to the plan chooser in upgrade mode, and this
         // screen closes without loading anything.
         if (this.proStatus == 1) {
            Intent proIntent = new Intent(this, ActivityChooseProPlan.class);
            proIntent.putExtra("is_upgrade_plan", true);
            this.startActivity(proIntent);
            this.finish();
         } else {
            // Extras are read first because loadScreenData sends fromTypeId. The first load is in
            // English with refresh false, so binding.h stays hidden until data arrives.
            this.readIntentExtras();
            this.loadScreenData("en", false);
            this.setupListeners();
            this.invalidateOptionsMenu();

            try {
               com.microsoft.clarity.b7.q.a(this).b("ch_pro_landing_page_visit", "source", this.fromTag, "class_name", "go_pro_green");
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_hindi, menu);
      // The language item is always shown; onOptionsItemSelected switches its title between
      // English and Hindi.
      menu.findItem(R.id.action_lang).setVisible(true);
      return super.onPrepareOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Drops a pending callback from the handler so it cannot run after the activity is
      // destroyed.
      Runnable runnable = this.pendingRunnable;
      if (runnable != null) {
         Handler currentHandler = this.handler;
         if (currentHandler != null) {
            currentHandler.removeCallbacks(runnable);
         }
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      // Home behaves like back: it reports RESULT_OK and leaves through v.P.
      if (itemId != android.R.id.home) {
         if (itemId != R.id.action_lang) {
            return super.onOptionsItemSelected(item);
         }

         // Each tap flips the flag, retitles the item with the language the next tap will switch
         // to, and reloads the whole screen in the new language with refresh true.
         if (!this.isHindi) {
            this.isHindi = true;
            item.setTitle(this.getString(R.string.english));
            this.loadScreenData("hn", true);
         } else {
            this.isHindi = false;
            SpannableString hindiTitle = v.W1(this, this.getString(R.string.hindi), this.getString(R.string.hindi));
            item.setTitle(hindiTitle);
            this.loadScreenData("en", true);
         }

         return true;
      }

      this.setResult(-1);
      v.P(this);
      return true;
   }

   @Override
   public void onStop() {
      com.microsoft.clarity.d7.a.a("getPurchaseProScreenData");
      com.microsoft.clarity.d7.a.a("get-pro-personalized-insights");
      super.onStop();
   }

   /**
    * Every title, including the one set in onCreate, gets a span across its full length, built
    * from the font-name resource. Without an action bar the default title handling is used.
    */
   @Override
   public void setTitle(CharSequence title) {
      if (this.getSupportActionBar() != null) {
         SpannableString s = new SpannableString(title);
         s.setSpan(new com.microsoft.clarity.x6.a(this, this.getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         ActionBar actionBar = this.getSupportActionBar();
         actionBar.setTitle(s);
         v.M(s.toString(), this.getSupportActionBar(), this);
      } else {
         super.setTitle(title);
      }

   }

   /**
    * Builds the payment request from the chosen plan and starts the payment screen. A null plan,
    * as when no plan adapter exists, does nothing.
    */
   public final void openPayment(ProLandingV3Plan selectedPlan) {
      if (selectedPlan != null) {
         try {
            com.microsoft.clarity.b7.q.a(this).b("ch_pro_red_landing_button_click", "planAmount", this.planAmount, "source", this.fromTag, "class_name", "go_pro_green");
         } catch (Exception e) {
            e.printStackTrace();
         }

         PaymentRequestDetails paymentRequestDetails = new PaymentRequestDetails();
         paymentRequestDetails.setTitle(selectedPlan.getTitle());
         paymentRequestDetails.setPaymentFor("go_pro");
         paymentRequestDetails.setPlanNote(selectedPlan.getNote());
         paymentRequestDetails.setPlanId(selectedPlan.getPlanId());
         paymentRequestDetails.setPrice(selectedPlan.getPrice());
         paymentRequestDetails.setCurrency(selectedPlan.getCurrency());
         // The promo code and source tag come from readIntentExtras, or stay empty when those
         // extras were absent.
         paymentRequestDetails.setCouponCode(this.promoCode);
         paymentRequestDetails.setTagForEvent(this.fromTag);
         paymentRequestDetails.setProductId(selectedPlan.getProductId());
         paymentRequestDetails.setProductDescription(selectedPlan.getProductDescription());
         paymentRequestDetails.setPaymentSuccessFullEventName("ch_pro_red_purchase_successful");
         paymentRequestDetails.setPaymentCancelEventName("ch_pro_red_cancel_subscription");
         paymentRequestDetails.setPaymentGatewaySelectionEventName("ch_pro_red_payment_gateway");
         Intent intent;
         // A stored value of exactly 1 for key_pref_alternate_billing_enabled selects the
         // alternate payment screen; any other value selects the other payment activity.
         if (r.f(this, com.microsoft.clarity.z6.b.m).g("key_pref_alternate_billing_enabled") == 1) {
            intent = new Intent(this, MakePaymentAlternatePaymentActivityKt.class);
         } else {
            intent = new Intent(this, MakePaymentGooglePlayActivityKt.class);
         }

         intent.putExtra("extra_payment_details", paymentRequestDetails);
         // Started with requestCode so onActivityResult can recognise this result and close the
         // landing screen.
         this.startActivityForResult(intent, this.requestCode);
         v.e(this, true);
      }

   }

   /**
    * These listeners are registered once from onCreate, yet they act on whatever adapter and model
    * the latest load left, because both are read through getters at tap time.
    */
   public final void setupListeners() {
      binding.d.setOnClickListener(view -> onPlanButtonClick(this, view));
      binding.o.addOnItemTouchListener(new OnItemClickListener() {
         @Override
         public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            GoProV3PlanAdapterKt currentPlanAdapter = GoProActivityKt.this.getPlanAdapter();
            if (currentPlanAdapter != null) {
               // Moves the selection to the tapped plan, then updates the note the same way
               // loadScreenData does for the preselected plan. For example, tapping index 0 shows
               // the first plan's note, and an empty or null note hides the view.
               currentPlanAdapter.selectPosition(position);
            }

            TextView noteView = GoProActivityKt.bindingOf(GoProActivityKt.this).w;
            ProLandingV3Model model = GoProActivityKt.this.getLandingModel();
            ArrayList<ProLandingV3Plan> plans;
            ProLandingV3Plan plan;
            String note;
            if (model != null && (plans = model.getPlans()) != null && (plan = plans.get(position)) != null) {
               note = plan.getNote();
            } else {
               note = null;
            }

            noteView.setText(note);
            View noteContainer = GoProActivityKt.bindingOf(GoProActivityKt.this).w;
            ProLandingV3Model visibilityModel = GoProActivityKt.this.getLandingModel();
            CharSequence noteText = null;
            if (visibilityModel != null) {
               ArrayList<ProLandingV3Plan> visibilityPlans = visibilityModel.getPlans();
               if (visibilityPlans != null) {
                  ProLandingV3Plan visibilityPlan = visibilityPlans.get(position);
                  if (visibilityPlan != null) {
                     noteText = visibilityPlan.getNote();
                  }
               }
            }

            noteContainer.setVisibility(noteText == null || noteText.length() == 0 ? View.GONE : View.VISIBLE);
         }
      });
   }

   /**
    * Static helpers that let the anonymous request callback reach the binding and the setup
    * methods.
    */
   public static final b1 bindingOf(GoProActivityKt activity) {
      return activity.binding;
   }

   public static final void runSetupInsightVideos(GoProActivityKt activity) {
      activity.setupInsightVideos();
   }

   public static final void runSetupBenefits(GoProActivityKt activity) {
      activity.setupBenefits();
   }

   public static final void runSetupTermsLink(GoProActivityKt activity) {
      activity.setupTermsLink();
   }

   public static final void runSetupTestimonials(GoProActivityKt activity) {
      activity.setupTestimonials();
   }

   public final GoProV3PlanAdapterKt getPlanAdapter() {
      return this.planAdapter;
   }

   public final ProLandingV3Model getLandingModel() {
      return this.landingModel;
   }

   public final void onTestimonialChanged() {
   }

   public final boolean isHindi() {
      return this.isHindi;
   }

   public final void setFeaturesAdapter(GoProv3FeaturesAdapterKt featuresAdapter) {
      this.featuresAdapter = featuresAdapter;
   }

   public final void setPlanAdapter(GoProV3PlanAdapterKt planAdapter) {
      this.planAdapter = planAdapter;
   }

   public final void setLandingModel(ProLandingV3Model landingModel) {
      this.landingModel = landingModel;
   }

   public final Dialog getProgressDialog() {
      return this.progressDialog;
   }

   public final GoProv3FeaturesAdapterKt getFeaturesAdapter() {
      return this.featuresAdapter;
   }
}
