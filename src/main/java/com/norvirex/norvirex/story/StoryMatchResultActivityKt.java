/*
 * Shows a match-result story as a series of fragment pages in the pager binding.q, timed by
 * binding.n. onCreate requests an orientation, inflates the binding, reads the intent extras and
 * attaches the touch, tap, pull-down and animation listeners. The first onPostResume fetches the
 * story detail: either the saved copy by id, or one chosen by type code and type id. The response
 * builds a g1 adapter with one page per JSON section present, and setupStories attaches that
 * adapter and starts n. From then on, n(), e() and onComplete() drive paging through
 * currentPosition, while the lifecycle callbacks pause and resume n.
 */
package com.norvirex.norvirex.story;

import android.animation.Animator;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.PullDownLayout;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.StoryHome;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.ApiService;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.t2;
import com.microsoft.clarity.u8.b1;
import com.microsoft.clarity.u8.g0;
import com.microsoft.clarity.u8.k0;
import com.microsoft.clarity.u8.o0;
import com.microsoft.clarity.u8.s0;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;
import com.teresaholfeld.stories.StoriesProgressView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * setupStories and restartStories register this activity as binding.n's listener, so the n(), e()
 * and onComplete() overrides below are the callbacks that move the pager or leave the screen.
 */
public final class StoryMatchResultActivityKt extends ScreenCaptureActivity implements StoriesProgressView.a {
    /**
     * Set once in onCreate. Each read below is guarded by Kotlin's Intrinsics helper, which throws
     * UninitializedPropertyAccessException while binding is still null, so the null assignments
     * after those throws never run.
     */
    public t2 binding;
    /**
     * Stays null until loadStories receives a non-null JSON body. n(), e(), showPage and
     * restartStories null-check it, but setupStories requires it to be set.
     */
    public g1 adapter;
    /**
     * Index the pager should show. n() lowers it with a floor of 0, e() raises it and wraps, and
     * restartStories resets it to 0.
     */
    public int currentPosition;
    /**
     * Read from the "extra_story" parcelable in readIntentExtras; loadStories fails its
     * checkNotNull if this is still null.
     */
    public StoryHome story;
    /**
     * Read from "extra_is_save_story" with default false; it picks which detail endpoint
     * loadStories calls.
     */
    public boolean isSaveStory;
    /**
     * Built in setupListeners and shared by the h and i touch zones, whose handlers both require
     * it to be non-null.
     */
    public GestureDetector gestureDetector;
    /**
     * Guards onPostResume so that loadStories runs once per activity instance, not on every return
     * to the foreground.
     */
    public boolean started;
    /**
     * This field and the four below it are filled from "is_story_save_enable", "is_story_save",
     * "hash_code", "_id" and "share_text" in the detail response. They keep their initial values
     * until a response with a JSON body arrives.
     */
    public int storySaveEnable;
    public int storySave;
    public String storyHash = "";
    public String storyId = "";
    public String shareText = "";

    /**
     * setupStories posts this call 500 ms after starting the pager, so the adapter's y() receives
     * page 0 even though no page change has happened yet.
     */
    public static final void moveToFirstStory(StoryMatchResultActivityKt activity) {
        activity.showPage(0);
    }

    /**
     * Bound to binding.o's click. It rebuilds the run from scratch instead of resuming it: views k
     * and m are hidden and l is shown, position and pager go back to 0, and n is destroyed, given
     * the count and listener again, and started.
     */
    public static final void restartStories(StoryMatchResultActivityKt activity, View view) {
        t2 t2Var = activity.binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        t2Var.k.setVisibility(View.GONE);
        t2 t2Var3 = activity.binding;
        if (t2Var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var3 = null;
        }
        t2Var3.m.setVisibility(View.GONE);
        t2 t2Var4 = activity.binding;
        if (t2Var4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var4 = null;
        }
        t2Var4.l.setVisibility(View.VISIBLE);
        activity.currentPosition = 0;
        t2 t2Var5 = activity.binding;
        if (t2Var5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var5 = null;
        }
        // destroy() ends the run in progress. The calls after it follow the same order as
        // setupStories: count, then listener, then startStories.
        t2Var5.n.destroy();
        t2 t2Var6 = activity.binding;
        if (t2Var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var6 = null;
        }
        // The pager returns to page 0 here, and because currentPosition is also 0, the next e()
        // moves to page 1.
        t2Var6.q.setCurrentItem(0);
        g1 g1Var = activity.adapter;
        // If adapter is still null the count is left unchanged, but the listener is still reset
        // and n restarted.
        if (g1Var != null) {
            int e = g1Var.e();
            t2 t2Var7 = activity.binding;
            if (t2Var7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                t2Var7 = null;
            }
            t2Var7.n.setStoriesCount(e);
        }
        t2 t2Var8 = activity.binding;
        if (t2Var8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var8 = null;
        }
        t2Var8.n.setStoriesListener(activity);
        t2 t2Var9 = activity.binding;
        if (t2Var9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            t2Var2 = t2Var9;
        }
        t2Var2.n.startStories();
        // The q.a(activity).b call with "start_again_story" is wrapped, so any exception it throws
        // is only printed and the restart already done stays in place.
        try {
            q.a(activity).b("start_again_story");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Called only from the loadStories callback, after every page has been added. The checkNotNull
     * before the offscreen limit throws if adapter is null.
     */
    public final void setupStories() {
        t2 t2Var = binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        t2Var.q.setAdapter(adapter);
        t2 t2Var3 = binding;
        if (t2Var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var3 = null;
        }
        ViewPager viewPager = t2Var3.q;
        g1 g1Var = adapter;
        Intrinsics.checkNotNull(g1Var);
        // The offscreen limit equals adapter.e(), so with 7 pages all 7 fragments stay attached
        // instead of ViewPager's default of one page on each side.
        viewPager.setOffscreenPageLimit(g1Var.e());
        t2 t2Var4 = binding;
        if (t2Var4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var4 = null;
        }
        t2Var4.q.setClipToPadding(false);
        t2 t2Var5 = binding;
        if (t2Var5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var5 = null;
        }
        // With setPagingEnabled(false), pages here change through setCurrentItem in n(), e() and
        // restartStories.
        t2Var5.q.setPagingEnabled(false);
        t2 t2Var6 = binding;
        if (t2Var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var6 = null;
        }
        // Each selection, whatever call caused it, goes to showPage and so to the adapter's y()
        // with the new index.
        t2Var6.q.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                StoryMatchResultActivityKt.this.showPage(i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        g1 g1Var2 = adapter;
        if (g1Var2 != null) {
            int e = g1Var2.e();
            t2 t2Var7 = binding;
            if (t2Var7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                t2Var7 = null;
            }
            t2Var7.n.setStoriesCount(e);
        }
        t2 t2Var8 = binding;
        if (t2Var8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var8 = null;
        }
        // One duration, 10000, is set for every page. Count, duration and listener are all set
        // before startStories is called.
        t2Var8.n.setStoryDuration(10000L);
        t2 t2Var9 = binding;
        if (t2Var9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var9 = null;
        }
        t2Var9.n.setStoriesListener(this);
        t2 t2Var10 = binding;
        if (t2Var10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var10 = null;
        }
        t2Var10.n.startStories();
        t2 t2Var11 = binding;
        if (t2Var11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            t2Var2 = t2Var11;
        }
        // On the pager itself, touchListener pauses n on press and resumes it on release. That
        // field is initialised when the instance is built, so it is already set here.
        t2Var2.q.setOnTouchListener(touchListener);
        // After 500 ms, moveToFirstStory forces page 0 through showPage.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                StoryMatchResultActivityKt.moveToFirstStory(StoryMatchResultActivityKt.this);
            }
        }, 500L);
    }

    /**
     * Steps back one page. At the first page, i becomes -1 and is clamped, so setCurrentItem(0)
     * re-selects page 0 rather than wrapping to the end.
     */
    @Override
    public void n() {
        int i = currentPosition - 1;
        currentPosition = i;
        if (i < 0) {
            currentPosition = 0;
        }
        t2 t2Var = binding;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        t2Var.q.setCurrentItem(currentPosition);
    }

    /**
     * Starts animation resource i on view. When it ends, VisibilityAnimationListener leaves the
     * view VISIBLE if z is true and GONE otherwise, so z decides the final state whatever the
     * animation itself does.
     */
    public final void animateView(View view, int i, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        Animation animation = AnimationUtils.loadAnimation(this, i);
        animation.setAnimationListener(new VisibilityAnimationListener(view, z));
        view.startAnimation(animation);
    }

    /**
     * Only onSingleTapUp returns true; the other callbacks keep SimpleOnGestureListener's false.
     * In the h and i zones, onTouchEvent is therefore true for the tap-up of a tap and false for a
     * plain press, move or long-press release.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            return true;
        }
    }

    /**
     * Called once from onCreate before any story is loaded, so every listener here is attached
     * before setupStories starts n.
     */
    public final void setupListeners() {
        gestureDetector = new GestureDetector(this, new SingleTapListener());
        t2 t2Var = binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        // Touch zone h: a tap here calls skip() on the bar, while press and release pause and resume
        // it. Zone i below does the same but calls reverse() on a tap.
        t2Var.h.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                t2 t2Var3;
                t2 t2Var4;
                t2 t2Var5;
                t2 t2Var6;
                t2 t2Var7;
                t2 t2Var8;
                // gestureDetector is assigned at the start of setupListeners, before this listener
                // is attached; if it were null, the checkNotNull below would throw.
                GestureDetector gestureDetector2 = StoryMatchResultActivityKt.this.gestureDetector;
                Boolean valueOf;
                if (gestureDetector2 != null) {
                    Intrinsics.checkNotNull(event);
                    valueOf = Boolean.valueOf(gestureDetector2.onTouchEvent(event));
                } else {
                    valueOf = null;
                }
                Intrinsics.checkNotNull(valueOf);
                // The detector sees every event first. A completed tap goes to skip() and returns,
                // so that tap's ACTION_UP never reaches resume() below.
                if (valueOf.booleanValue()) {
                    t2Var4 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var3 = null;
                    } else {
                        t2Var3 = t2Var4;
                    }
                    t2Var3.n.skip();
                    return true;
                }
                Integer valueOf2 = event != null ? Integer.valueOf(event.getAction()) : null;
                // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. A press pauses, and a release
                // the detector did not count as a tap, such as after a long press or a drag,
                // resumes.
                if (valueOf2 != null && valueOf2.intValue() == 0) {
                    t2Var6 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var5 = null;
                    } else {
                        t2Var5 = t2Var6;
                    }
                    t2Var5.n.pause();
                    return true;
                } else if (valueOf2 == null || valueOf2.intValue() != 1) {
                    return false;
                } else {
                    t2Var8 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var7 = null;
                    } else {
                        t2Var7 = t2Var8;
                    }
                    t2Var7.n.resume();
                    return true;
                }
            }
        });
        t2 t2Var3 = binding;
        if (t2Var3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var3 = null;
        }
        t2Var3.i.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                t2 t2Var5;
                t2 t2Var6;
                t2 t2Var7;
                t2 t2Var8;
                t2 t2Var9;
                GestureDetector gestureDetector2 = StoryMatchResultActivityKt.this.gestureDetector;
                Boolean valueOf;
                if (gestureDetector2 != null) {
                    Intrinsics.checkNotNull(event);
                    valueOf = Boolean.valueOf(gestureDetector2.onTouchEvent(event));
                } else {
                    valueOf = null;
                }
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    t2Var6 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var5 = null;
                    } else {
                        t2Var5 = t2Var6;
                    }
                    t2Var5.n.reverse();
                    return true;
                }
                Integer valueOf2 = event != null ? Integer.valueOf(event.getAction()) : null;
                if (valueOf2 != null && valueOf2.intValue() == 0) {
                    t2Var8 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var7 = null;
                    } else {
                        t2Var7 = t2Var8;
                    }
                    t2Var7.n.pause();
                    return true;
                } else if (valueOf2 == null || valueOf2.intValue() != 1) {
                    return false;
                } else {
                    t2Var9 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var9 = null;
                    }
                    t2Var9.n.resume();
                    return true;
                }
            }
        });
        t2 t2Var4 = binding;
        if (t2Var4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var4 = null;
        }
        // Tapping o restarts the whole series from the first page through restartStories.
        t2Var4.o.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StoryMatchResultActivityKt.restartStories(StoryMatchResultActivityKt.this, view);
            }
        });
        t2 t2Var5 = binding;
        if (t2Var5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var5 = null;
        }
        // Only the end of g's animation does anything: it brings in the m container.
        t2Var5.g.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                t2 t2Var6;
                Intrinsics.checkNotNullParameter(animation, "animation");
                t2Var6 = StoryMatchResultActivityKt.this.binding;
                if (t2Var6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t2Var6 = null;
                }
                // m is made VISIBLE before the slide-in starts, and passing true to animateView
                // keeps it VISIBLE once item_animation_from_bottom ends.
                t2Var6.m.setVisibility(View.VISIBLE);
                StoryMatchResultActivityKt storyMatchResultActivityKt = StoryMatchResultActivityKt.this;
                t2 t2Var7 = storyMatchResultActivityKt.binding;
                if (t2Var7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t2Var7 = null;
                }
                RelativeLayout rtlShare = t2Var7.m;
                Intrinsics.checkNotNullExpressionValue(rtlShare, "binding.rtlShare");
                storyMatchResultActivityKt.animateView(rtlShare, R.anim.item_animation_from_bottom, true);
            }
        });
        t2 t2Var6 = binding;
        if (t2Var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            t2Var2 = t2Var6;
        }
        // Pulling d pauses n for the length of the gesture. A cancelled pull resumes it, and a
        // completed pull calls v.O(this), the same call made by back press and onComplete().
        t2Var2.d.setCallback(new PullDownLayout.Callback() {
            @Override
            public void onPullStart() {
                t2 t2Var7;
                t2 t2Var9;
                t2 t2Var10;
                t2Var7 = StoryMatchResultActivityKt.this.binding;
                if (t2Var7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t2Var7 = null;
                }
                if (t2Var7.n != null) {
                    t2Var9 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var10 = null;
                    } else {
                        t2Var10 = t2Var9;
                    }
                    t2Var10.n.pause();
                }
            }

            @Override
            public void onPull(float f) {
            }

            @Override
            public void onPullCancel() {
                t2 t2Var7;
                t2 t2Var9;
                t2 t2Var10;
                t2Var7 = StoryMatchResultActivityKt.this.binding;
                if (t2Var7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t2Var7 = null;
                }
                if (t2Var7.n != null) {
                    t2Var9 = StoryMatchResultActivityKt.this.binding;
                    if (t2Var9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        t2Var10 = null;
                    } else {
                        t2Var10 = t2Var9;
                    }
                    t2Var10.n.resume();
                }
            }

            @Override
            public void onPullComplete() {
                v.O(StoryMatchResultActivityKt.this);
            }
        });
    }

    /**
     * Steps forward one page. If adapter.e() returns 4 and currentPosition is 3, i becomes 4,
     * matches, and the pager returns to page 0. With adapter null, currentPosition just keeps
     * growing.
     */
    @Override
    public void e() {
        int i = currentPosition + 1;
        currentPosition = i;
        g1 g1Var = adapter;
        // Wrap around to the first story after the last one
        if (g1Var != null && i == g1Var.e()) {
            currentPosition = 0;
        }
        t2 t2Var = binding;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        t2Var.q.setCurrentItem(currentPosition);
    }

    /**
     * Does not call super, so the default finish is skipped; v.O(this) runs instead, as for a
     * completed pull and onComplete().
     */
    @Override
    public void onBackPressed() {
        v.O(this);
    }

    /**
     * The orientation request comes before super.onCreate, and inflation and setContentView follow
     * it. readIntentExtras runs here so story is ready before onPostResume calls loadStories, and
     * setupListeners needs binding already assigned.
     */
    @Override
    public void onCreate(Bundle bundle) {
        lockOrientation();
        super.onCreate(bundle);
        q.a(this);
        t2 c = t2.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(c, "inflate(layoutInflater)");
        binding = c;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            c = null;
        }
        setContentView(c.b());
        // FLAG_KEEP_SCREEN_ON keeps the display from timing out while the timed pages play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readIntentExtras();
        setupListeners();
    }

    /**
     * binding.n is destroyed after super.onDestroy; the binding guard throws if onCreate never
     * assigned binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        t2 t2Var = binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        if (t2Var.n != null) {
            t2 t2Var3 = binding;
            if (t2Var3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                t2Var2 = t2Var3;
            }
            t2Var2.n.destroy();
        }
    }

    /**
     * Pauses binding.n whenever the activity leaves the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        t2 t2Var = binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        if (t2Var.n != null) {
            t2 t2Var3 = binding;
            if (t2Var3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                t2Var2 = t2Var3;
            }
            t2Var2.n.pause();
        }
    }

    /**
     * Loads only on the first onPostResume, which comes after onResume has already called resume()
     * on n. Later resumes skip loading, so the pages are not rebuilt.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        com.microsoft.clarity.xl.e.b("onPostResume");
        if (!this.started) {
            this.started = true;
            loadStories();
        }
    }

    /**
     * Runs on every resume, including the first one, which happens before setupStories has started
     * n.
     */
    @Override
    public void onResume() {
        super.onResume();
        t2 t2Var = binding;
        t2 t2Var2 = null;
        if (t2Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t2Var = null;
        }
        if (t2Var.n != null) {
            t2 t2Var3 = binding;
            if (t2Var3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                t2Var2 = t2Var3;
            }
            t2Var2.n.resume();
        }
    }

    /**
     * Builds the request from story, so checkNotNull throws if the "extra_story" extra was
     * missing. Both branches send v.m4(this) and getAccessToken2(); a saved story is fetched by
     * its id, and any other by type code and type id.
     */
    public final void loadStories() {
        Call<JsonObject> call;
        if (this.isSaveStory) {
            ApiService oVar = NorviRex.apiService;
            String b = v.m4(this);
            String b2 = NorviRex.getInstance().getAccessToken2();
            StoryHome storyHome4 = this.story;
            Intrinsics.checkNotNull(storyHome4);
            call = oVar.getSavedStoryDetail(b, b2, storyHome4.getId());
        } else {
            ApiService oVar2 = NorviRex.apiService;
            String b = v.m4(this);
            String b2 = NorviRex.getInstance().getAccessToken2();
            StoryHome storyHome5 = this.story;
            Intrinsics.checkNotNull(storyHome5);
            int typeCode = storyHome5.getTypeCode();
            StoryHome storyHome6 = this.story;
            Intrinsics.checkNotNull(storyHome6);
            call = oVar2.getStoryDetail(b, b2, typeCode, storyHome6.getTypeId());
        }
        // The request goes to com.microsoft.clarity.d7.a.b under the name "get_stories". The
        // callback treats a non-null errorResponse as failure and otherwise requires baseResponse.
        com.microsoft.clarity.d7.a.b("get_stories", call, new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err " + errorResponse);
                    // On error the screen closes through finish(), not through v.O(this).
                    StoryMatchResultActivityKt.this.finish();
                    return;
                }
                com.microsoft.clarity.xl.e.b("stories detail response " + baseResponse);
                try {
                    Intrinsics.checkNotNull(baseResponse);
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    new Gson();
                    // A null JSON body leaves adapter null and skips setupStories, so no pages are
                    // shown and the screen stays open.
                    if (jsonObject != null) {
                        // optString and optInt return defaults rather than throwing when a key is
                        // missing.
                        StoryMatchResultActivityKt.this.setShareText(jsonObject.optString("share_text"));
                        StoryMatchResultActivityKt.this.setStoryId(jsonObject.optString("_id"));
                        StoryMatchResultActivityKt.this.setStorySaveEnable(jsonObject.optInt("is_story_save_enable"));
                        StoryMatchResultActivityKt.this.setStorySave(jsonObject.optInt("is_story_save"));
                        StoryMatchResultActivityKt.this.storyHash = jsonObject.optString("hash_code");
                        // type_id is passed to every page as "match_id".
                        int optInt = jsonObject.optInt("type_id");
                        StoryMatchResultActivityKt storyMatchResultActivityKt = StoryMatchResultActivityKt.this;
                        FragmentManager supportFragmentManager = storyMatchResultActivityKt.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // A new adapter replaces any earlier one each time a body arrives.
                        storyMatchResultActivityKt.setAdapter(new g1(supportFragmentManager, 0));
                        Bundle bundle = new Bundle();
                        // Each section present as a JSON object adds one page, in this fixed
                        // order: summary, best_performances, badges, award,
                        // quick_insights_statements, moment_of_match, match_official. Every page
                        // gets "match_id" and its section's JSON as the "filter_data_list" string.
                        // Absent sections are skipped, so a body with only badges and award yields
                        // two pages.
                        if (jsonObject.optJSONObject("summary") != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("match_id", optInt);
                            bundle2.putString("filter_data_list", jsonObject.optJSONObject("summary").toString());
                            g1 adapter = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.x(new b1(), bundle2, "");
                        }
                        if (jsonObject.optJSONObject("best_performances") != null) {
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("match_id", optInt);
                            bundle3.putString("filter_data_list", jsonObject.optJSONObject("best_performances").toString());
                            g1 adapter2 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter2);
                            adapter2.x(new o0(), bundle3, "");
                        }
                        // k0 serves two sections: "my_badges" is true here and false for
                        // moment_of_match.
                        if (jsonObject.optJSONObject("badges") != null) {
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("match_id", optInt);
                            bundle4.putBoolean("my_badges", true);
                            bundle4.putString("filter_data_list", jsonObject.optJSONObject("badges").toString());
                            g1 adapter3 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter3);
                            adapter3.x(new k0(), bundle4, "");
                        }
                        if (jsonObject.optJSONObject("award") != null) {
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("match_id", optInt);
                            bundle5.putString("filter_data_list", jsonObject.optJSONObject("award").toString());
                            g1 adapter4 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter4);
                            adapter4.x(new g0(), bundle5, "");
                        }
                        // s0 likewise serves two sections: "extra_is_official" is false here and
                        // true for match_official.
                        if (jsonObject.optJSONObject("quick_insights_statements") != null) {
                            Bundle bundle6 = new Bundle();
                            bundle6.putInt("match_id", optInt);
                            bundle6.putBoolean("extra_is_official", false);
                            bundle6.putString("filter_data_list", jsonObject.optJSONObject("quick_insights_statements").toString());
                            g1 adapter5 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter5);
                            adapter5.x(new s0(), bundle6, "");
                        }
                        if (jsonObject.optJSONObject("moment_of_match") != null) {
                            Bundle bundle7 = new Bundle();
                            bundle7.putInt("match_id", optInt);
                            bundle7.putBoolean("my_badges", false);
                            bundle7.putString("filter_data_list", jsonObject.optJSONObject("moment_of_match").toString());
                            g1 adapter6 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter6);
                            adapter6.x(new k0(), bundle7, "");
                        }
                        if (jsonObject.optJSONObject("match_official") != null) {
                            Bundle bundle8 = new Bundle();
                            bundle8.putInt("match_id", optInt);
                            bundle8.putString("filter_data_list", jsonObject.optJSONObject("match_official").toString());
                            bundle8.putBoolean("extra_is_official", true);
                            g1 adapter7 = StoryMatchResultActivityKt.this.getAdapter();
                            Intrinsics.checkNotNull(adapter7);
                            adapter7.x(new s0(), bundle8, "");
                        }
                        // Runs only after every page is added, because setupStories reads
                        // adapter.e() for both the offscreen limit and n's count.
                        StoryMatchResultActivityKt.this.setupStories();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Without extras, story stays null rather than calling getParcelable on a null Bundle.
     * isSaveStory reads the intent directly and defaults to false.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        this.story = extras != null ? (StoryHome) extras.getParcelable("extra_story") : null;
        this.isSaveStory = getIntent().getBooleanExtra("extra_is_save_story", false);
    }

    /**
     * Prints the index to standard output, then passes it to the adapter's y(). While adapter is
     * still null, the call is dropped.
     */
    public final void showPage(int i) {
        System.out.println((Object) (" position " + i));
        g1 g1Var = this.adapter;
        if (g1Var != null) {
            g1Var.y(i);
        }
    }

    /**
     * Requests portrait except on API 26, where orientation is left unspecified. Any exception
     * from the request is printed, so onCreate continues.
     */
    public final void lockOrientation() {
        try {
            setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setStorySave(int i) {
        this.storySave = i;
    }

    public final void setStorySaveEnable(int i) {
        this.storySaveEnable = i;
    }

    /**
     * Calls v.O(this), the same call made by back press and a completed pull.
     */
    @Override
    public void onComplete() {
        v.O(this);
    }

    /**
     * The response callback uses this getter to reach the adapter it has just set.
     */
    public final g1 getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(g1 g1Var) {
        this.adapter = g1Var;
    }

    public final void setShareText(String str) {
        this.shareText = str;
    }

    public final void setStoryId(String str) {
        this.storyId = str;
    }

    // Pauses the stories while the pager is pressed and resumes them on release
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            t2 t2Var;
            t2 t2Var2;
            t2 t2Var3;
            t2 t2Var4;
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(event, "event");
            int action = event.getAction();
            t2 t2Var5 = null;
            if (action != 0) {
                if (action != 1) {
                    return false;
                }
                t2Var2 = StoryMatchResultActivityKt.this.binding;
                if (t2Var2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    t2Var5 = t2Var2;
                }
                t2Var5.n.resume();
            } else {
                t2Var3 = StoryMatchResultActivityKt.this.binding;
                if (t2Var3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t2Var = null;
                } else {
                    t2Var4 = t2Var3;
                    t2Var = t2Var4;
                }
                t2Var.n.pause();
            }
            return true;
        }
    };

}
