/*
 * Hosts a rich-text editor screen that is set up from intent extras and returns the edited HTML.
 * onCreate inflates the y3 binding, stores it in the binding field, and then calls initListeners
 * and loadIntentExtras, both of which read that field. loadIntentExtras applies the title, initial
 * HTML, placeholder and character limits; a limit stays -1 when its extra is missing, which turns
 * that check off. Each toolbar button forwards to one call on the RichEditor in binding.E. The
 * done handler checks the plain-text length against the limits before it returns the HTML under
 * "extra_editor_text" with RESULT_OK.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.y3;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

public final class TextEditorActivity extends BaseActivity {

  /**
   * -1 means no maximum, and loadIntentExtras overwrites it from "extra_max_character". Only a
   * value above zero shows the counter and enables the check on done.
   */
  public int maxCharacters = -1;
  /**
   * -1 means no minimum, and only a value above zero is checked when done is pressed.
   */
  public int minCharacters = -1;
  /**
   * Set in onCreate; the static handlers get the copy captured in initListeners and do not read
   * this field.
   */
  public y3 binding;

  public static final void onCancelClick(TextEditorActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    v.P(activity);
  }

  /**
   * Each toolbar handler from here on is static, takes the binding captured in initListeners, and
   * makes one call on the RichEditor held in binding.E.
   */
  public static final void onClearClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.F();
  }

  /**
   * setHeading takes the level; the six heading handlers differ only in the number 1 to 6.
   */
  public static final void onHeading1Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(1);
  }

  public static final void onHeading2Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(2);
  }

  public static final void onHeading3Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(3);
  }

  public static final void onHeading4Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(4);
  }

  public static final void onHeading5Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(5);
  }

  public static final void onHeading6Click(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.setHeading(6);
  }

  public static final void onBoldClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.y();
  }

  public static final void onItalicClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.B();
  }

  public static final void onUnderlineClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.t();
  }

  /**
   * Checks run in order: maximum length, then the v.l2 test, then minimum length. The first check
   * that fails shows a message and returns, and the HTML result is set only when all of them pass.
   * Lengths come from the plain text, so markup does not count toward either limit.
   */
  public static final void onDoneClick(TextEditorActivity activity, y3 binding,
      View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    v.c2(activity);
    if (binding.E != null) {
      if (activity.maxCharacters > 0) {
        // Null plain text counts as length 0. With maxCharacters 100 and 120 plain characters, the
        // maximum message shows and the activity stays open.
        int length = binding.E.getPlainContents() != null ? binding.E.getPlainContents().length() : 0;
        if (length > activity.maxCharacters) {
          String string = activity.getString(R.string.maximum_character_allowed,
              String.valueOf(activity.maxCharacters));
          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.maxim\u2026haracterLimit.toString())");
          g.A(activity, string);

          return;
        }
      }
      // The v.l2 test runs only when a minimum is set. With minCharacters at -1, neither this test
      // nor the length test below applies, and the text goes straight to the result.
      if (activity.minCharacters > 0
          && v.l2(binding.E.getPlainContents())) {
        String string = activity.getString(R.string.enter_description);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter_description)");
        g.C(activity, "", string);
      } else {
        // Example: with minCharacters 50 and 30 plain characters, the message is built with 50 and
        // the method returns without setting a result.
        if (activity.minCharacters > 0
            && (binding.E.getPlainContents() != null
            ? binding.E.getPlainContents().length()
            : 0) < activity.minCharacters) {
          String string = activity.getString(R.string.minimum_character_allowed,
              activity.minCharacters);

          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.minim\u2026                 ?: \"50\")");
          g.C(activity, "", string);

          return;
        }

        // The result holds getHtml output, not plain text, under the same key that
        // loadIntentExtras reads the starting content from.
        Intent intent = new Intent();
        intent.putExtra("extra_editor_text", binding.E.getHtml());
        activity.setResult(RESULT_OK, intent);

        v.P(activity);
      }
    }
  }

  public static final void onStrikeThroughClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.s();
  }

  public static final void onBulletClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.u();
  }

  public static final void onNumberedClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.v();
  }

  public static final void onIndentClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.x();
  }

  public static final void onOutdentClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.A();
  }

  public static final void onInsertImageClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.l(
        "http://www.sample-photos.example/dachshund/image/7.21/7.21_3_thumb.JPG",
        "dachshund");
  }

  public static final void onInsertLinkClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.m("https://github.com/example-user",
        "example-user");
  }

  public static final void onInsertCheckboxClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.n();
  }

  public static final void onUndoClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.H();
  }

  public static final void onRedoClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.r();
  }

  public static final void onAlignLeftClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.w();
  }

  public static final void onAlignCenterClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.z();
  }

  public static final void onAlignRightClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.D();
  }

  public static final void onJustifyClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.E();
  }

  public static final void onRemoveFormatClick(y3 binding, View view) {
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    binding.E.C();
  }

  /**
   * Reads the binding once into a local so every lambda captures the same instance. It must run
   * after onCreate has stored the field, or the uninitialized-property exception is thrown.
   */
  public final void initListeners() {
    y3 binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    final TextEditorActivity activity = this;
    binding.C.setOnClickListener(view -> onCancelClick(activity, view));
    binding.D.setOnClickListener(view -> onDoneClick(activity, binding, view));
    // The second callback gets plain text and updates the counter in binding.F whenever
    // maxCharacters is not -1. Reaching the limit exactly turns it red, so 200/200 is red while
    // 199/200 keeps the light colour.
    binding.E.setOnTextChangeListener(new RichEditor.f() {
      @Override
      public void a(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        com.microsoft.clarity.xl.e.c("HTMl Text " + text);
      }

      @Override
      public void b(String plainText) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        if (getMaxCharacters() != -1) {
          binding.F.setText(plainText.length() + "/" + getMaxCharacters());
          if (plainText.length() >= getMaxCharacters()) {
            binding.F.setTextColor(
                androidx.core.content.ContextCompat.getColor(TextEditorActivity.this, R.color.red_link));
          } else {
            binding.F.setTextColor(
                androidx.core.content.ContextCompat.getColor(TextEditorActivity.this, R.color.sign_up_text_light));
          }
        }
        com.microsoft.clarity.xl.e.c("Plain Text " + plainText);
      }
    });

    binding.B.setOnClickListener(view -> onUndoClick(binding, view));
    binding.v.setOnClickListener(view -> onRedoClick(binding, view));
    binding.g.setOnClickListener(view -> onAlignLeftClick(binding, view));
    binding.t.setOnClickListener(view -> onAlignCenterClick(binding, view));
    binding.x.setOnClickListener(view -> onAlignRightClick(binding, view));
    binding.y.setOnClickListener(view -> onJustifyClick(binding, view));
    binding.w.setOnClickListener(view -> onRemoveFormatClick(binding, view));
    binding.A.setOnClickListener(view -> onClearClick(binding, view));
    binding.h.setOnClickListener(view -> onHeading1Click(binding, view));
    binding.i.setOnClickListener(view -> onHeading2Click(binding, view));
    binding.j.setOnClickListener(view -> onHeading3Click(binding, view));
    binding.k.setOnClickListener(view -> onHeading4Click(binding, view));
    binding.l.setOnClickListener(view -> onHeading5Click(binding, view));
    binding.m.setOnClickListener(view -> onHeading6Click(binding, view));
    // Text colour and highlight use listener objects rather than lambdas because each keeps an
    // on/off flag between clicks, and one instance per button holds that state.
    binding.z.setOnClickListener(new ToggleTextColorListener(binding));
    binding.e.setOnClickListener(new ToggleHighlightListener(binding));
    binding.n.setOnClickListener(view -> onBoldClick(binding, view));
    binding.u.setOnClickListener(view -> onItalicClick(binding, view));
    binding.c.setOnClickListener(view -> onUnderlineClick(binding, view));
    binding.b.setOnClickListener(view -> onStrikeThroughClick(binding, view));
    binding.d.setOnClickListener(view -> onBulletClick(binding, view));
    binding.f.setOnClickListener(view -> onNumberedClick(binding, view));
    binding.o.setOnClickListener(view -> onIndentClick(binding, view));
    binding.s.setOnClickListener(view -> onOutdentClick(binding, view));
    binding.q.setOnClickListener(view -> onInsertImageClick(binding, view));
    binding.r.setOnClickListener(view -> onInsertLinkClick(binding, view));
    binding.p.setOnClickListener(view -> onInsertCheckboxClick(binding, view));
  }

  /**
   * The marketplace style is layered onto the base theme only when "extra_type" equals
   * "MARKETPLACE"; any other value leaves the theme unchanged.
   */
  @Override
  public Resources.Theme getTheme() {
    Resources.Theme theme = super.getTheme();
    if (getIntent() != null) {
      if (getIntent().hasExtra("extra_type")) {
        Bundle extra = getIntent().getExtras();
        // hasExtra above means the extras bundle is present, but a null stored under the key makes
        // isMarketplace null, and checkNotNull then throws.
        Boolean isMarketplace =
            extra != null && extra.get("extra_type") != null ? extra.get(
                "extra_type").equals("MARKETPLACE") : null;
        Intrinsics.checkNotNull(isMarketplace);
        if (isMarketplace) {
          theme.applyStyle(R.style.AppThemeMarketPlace, true);
        }
      }
    }
    Intrinsics.checkNotNullExpressionValue(theme, "theme");
    return theme;
  }

  /**
   * v.P runs after the default back handling, as it does for the cancel button and on a successful
   * done.
   */
  public void onBackPressed() {
    super.onBackPressed();
    v.P(this);
  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    y3 viewBinding = y3.c(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(layoutInflater)");
    binding = viewBinding;
    if (viewBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      viewBinding = null;
    }
    setContentView(viewBinding.b());
    initListeners();
    loadIntentExtras();
  }

  /**
   * The up arrow, enabled in loadIntentExtras, is handled as back; every other item goes to the
   * base class.
   */
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "menuItem");
    if (menuItem.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  /**
   * Each extra is optional and is read only when hasExtra reports it, and string reads fall back
   * to "".
   */
  public final void loadIntentExtras() {
    if (getIntent().hasExtra("activity_title")) {
      Intrinsics.checkNotNull((Object) getIntent().getExtras());
      setTitle(
          getIntent().getExtras().getString("activity_title", ""));
    }
    y3 counterBinding = null;
    if (getIntent().hasExtra("extra_editor_text")) {
      y3 binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }
      RichEditor richEditor = binding.E;
      Intrinsics.checkNotNull((Object) getIntent().getExtras());
      richEditor.setHtml(
          getIntent()
              .getExtras()
              .getString("extra_editor_text", ""));

      final TextEditorActivity activity = this;
      // focusEditor is posted to run 900 ms later, and only when starting HTML was supplied.
      new Handler().postDelayed(
          () -> focusEditor(activity), 900);
    }

    if (getIntent().hasExtra("extra_editor_hint_text")) {
      y3 binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding = null;
      }
      RichEditor richEditor2 = binding.E;
      Intrinsics.checkNotNull((Object) getIntent().getExtras());
      richEditor2.setPlaceholder(
          getIntent()
              .getExtras()
              .getString("extra_editor_hint_text", ""));
    }

    if (getIntent().hasExtra("extra_max_character")) {
      Intrinsics.checkNotNull((Object) getIntent().getExtras());
      // Bundle.getInt gives 0 for a value that is not an int, and 0 is not above zero, so the
      // counter and the maximum check stay off.
      maxCharacters = getIntent().getExtras().getInt("extra_max_character");
    }

    if (getIntent().hasExtra("extra_min_character")) {
      Intrinsics.checkNotNull((Object) getIntent().getExtras());
      minCharacters = getIntent().getExtras().getInt("extra_min_character");
    }

    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
    Intrinsics.checkNotNull(supportActionBar);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    y3 binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    RichEditor richEditor3 = binding.E;
    Intrinsics.checkNotNull(richEditor3);
    richEditor3.setPadding(10, 10, 10, 10);
    // The counter is shown and reset to "0/max", for example "0/250", only for a positive maximum;
    // otherwise its visibility stays as the layout set it.
    if (maxCharacters > 0) {
      y3 binding2 = this.binding;
      if (binding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding2 = null;
      }
      binding2.F.setVisibility(View.VISIBLE);
      y3 binding3 = this.binding;
      if (binding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        counterBinding = binding3;
      }
      counterBinding.F.setText("0/" + maxCharacters);
    }
  }

  /**
   * Runs from the delayed post in loadIntentExtras. By then onCreate has stored the binding, so on
   * that path the uninitialized branch is not reached.
   */
  public static final void focusEditor(TextEditorActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    y3 binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }

    binding.E.q();
  }

  /**
   * Read by the text-change callback, which bases the counter text and its colour on this value.
   */
  public final int getMaxCharacters() {
    return maxCharacters;
  }
}
