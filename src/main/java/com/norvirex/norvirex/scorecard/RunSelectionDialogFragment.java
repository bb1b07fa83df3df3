/*
 * Shows a dialog where the scorer picks extra runs for a ball, either from a fixed list or by
 * typing them after choosing "+". It keeps a live total of the ball's runs plus the picked runs,
 * and either button hands run, extra id and picked runs to the host's openWagonWheel. The factory
 * packs run and extra id into arguments that onCreate reads back. onCreateView creates the binding
 * that the other methods read, and onDestroyView clears it along with the keyboard layout
 * listener. onViewCreated runs registerKeyboardListener and setupRunSelection before it attaches
 * RunTextWatcher, so only later edits of the input refresh the total through that watcher.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.search.RunSelectionAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.o9;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public final class RunSelectionDialogFragment extends DialogFragment {
    /**
     * Shared factory instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Set only by the two button handlers, just before openWagonWheel receives it.
     */
    public int extraRuns;
    /**
     * The host passed to onAttach. The button handlers cast it to MatchScoreCardActivity, so any
     * other host makes that cast throw ClassCastException.
     */
    public Context context;
    /**
     * The ball's runs from the "run" argument. It is the base of every total shown and the first
     * value passed to openWagonWheel.
     */
    public int run;
    /**
     * Comes from the "extra_id" argument and is passed through unchanged to openWagonWheel.
     */
    public int extraId;
    public RunSelectionAdapter runAdapter;
    /**
     * Non-null only between onCreateView and onDestroyView, so readers either check it or hold
     * their own reference.
     */
    public o9 binding;
    /**
     * Updated by the layout callback whenever the height gap crosses the threshold in either
     * direction.
     */
    public boolean keyboardVisible;
    /**
     * Labels shown by the list adapter; index 6 is "+", which the click handler checks by
     * position.
     */
    public ArrayList<String> runOptions = new ArrayList<>();
    /**
     * Kept together with the listener so onDestroyView can remove that listener from the same
     * view's tree observer.
     */
    private View keyboardContentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Submit path: reads the input only while the binding exists (otherwise it uses the empty
     * string). It stores zero or the parsed number as extraRuns, then closes the dialog and hands
     * run, extraId and extraRuns to the host.
     */
    public static final void onSubmitClick$lambda$1(RunSelectionDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        v.a2(this$0.context, it);
        // The runs picked in the list (or typed for "+") go with the ball, as the total shows them.
        String picked = this$0.binding == null ? "" : String.valueOf(this$0.binding.d.getText());
        // With run 1 and input "3", openWagonWheel gets (1, extraId, 3); when v.l2 reports true
        // for the text, zero is used instead of parsing.
        this$0.extraRuns = v.l2(picked) ? 0 : Integer.parseInt(picked);
        this$0.dismissDialog();
        MatchScoreCardActivity activity = (MatchScoreCardActivity) this$0.context;
        Intrinsics.checkNotNull(activity);
        activity.openWagonWheel(this$0.run, this$0.extraId, this$0.extraRuns);
    }

    /**
     * Same handoff as the submit path, but it reads the input through this_apply, captured when
     * the listener was set, rather than through the binding field. An empty input gives zero.
     */
    public static final void onExtraRunsClick$lambda$2(RunSelectionDialogFragment this$0, o9 this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        v.a2(this$0.context, it);
        // Dismissing comes before the input is read; this still works because this_apply stays
        // bound to the views.
        this$0.dismissDialog();
        androidx.appcompat.widget.AppCompatEditText extraRunsInput = this_apply.d;
        Intrinsics.checkNotNull(extraRunsInput);
        int extraRuns2;
        if (StringsKt.equals(String.valueOf(extraRunsInput.getText()), "", true)) {
            extraRuns2 = 0;
        } else {
            androidx.appcompat.widget.AppCompatEditText extraRunsInput2 = this_apply.d;
            Intrinsics.checkNotNull(extraRunsInput2);
            extraRuns2 = Integer.parseInt(String.valueOf(extraRunsInput2.getText()));
        }
        this$0.extraRuns = extraRuns2;
        MatchScoreCardActivity activity = (MatchScoreCardActivity) this$0.context;
        Intrinsics.checkNotNull(activity);
        activity.openWagonWheel(this$0.run, this$0.extraId, this$0.extraRuns);
    }

    /**
     * Layout callback comparing the root height with the content height on each layout pass. A
     * 2400px root over a 1500px content view gives a gap of 900, which sets keyboardVisible; a gap
     * of 0 clears it again.
     */
    public static final void registerKeyboardListener$lambda$3(View contentView, RunSelectionDialogFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A height difference of more than 100px means the soft keyboard is shown
        int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
        if (heightDiff > 100) {
            if (!this$0.keyboardVisible) {
                this$0.keyboardVisible = true;
            }
        } else if (this$0.keyboardVisible) {
            this$0.keyboardVisible = false;
        }
    }

    /**
     * Finds the activity's content view, remembers it and the listener, and registers the listener
     * on its tree observer. Any exception is swallowed, leaving the fields unset or partly set;
     * onDestroyView removes the listener only when both fields are present.
     */
    public final void registerKeyboardListener() {
        try {
            View contentView = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            keyboardContentView = contentView;
            keyboardLayoutListener = () -> registerKeyboardListener$lambda$3(contentView, this);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the run list, attaches the adapter and tap handling, selects the first option and
     * writes the starting total; it does nothing while the binding is null. It runs before
     * RunTextWatcher is attached, so its own setText calls do not refresh the total, which is why
     * the last lines compute the total directly.
     */
    public final void setupRunSelection() {
        o9 binding = this.binding;
        if (binding != null) {
            View runsList = binding.f;
            Intrinsics.checkNotNull(runsList);
            runsList.setVisibility(View.VISIBLE);
            // Seven options in a fixed order, because the tap handler and scrollToPosition find
            // "+" by its index 6.
            this.runOptions.add("0");
            this.runOptions.add("1");
            this.runOptions.add("2");
            this.runOptions.add("3");
            this.runOptions.add("4");
            this.runOptions.add("6");
            this.runOptions.add("+");
            this.runAdapter = new RunSelectionAdapter(getActivity(), R.layout.raw_select_run_scoring, this.runOptions);
            RecyclerView recyclerView = binding.f;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setAdapter(this.runAdapter);
            RecyclerView recyclerView2 = binding.f;
            Intrinsics.checkNotNull(recyclerView2);
            // Each tap selects the tapped option in the adapter. It then either opens the typing
            // field for "+" or copies the adapter's selectedRun into the hidden field, so both
            // buttons read the picked runs from the same field.
            recyclerView2.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    RunSelectionAdapter selectionAdapter = RunSelectionDialogFragment.this.getRunAdapter();
                    Intrinsics.checkNotNull(selectionAdapter);
                    selectionAdapter.toggleSelection(position);
                    // Position 6 is the "+" option, which lets the user type the runs
                    if (position == 6) {
                        RecyclerView list = binding.f;
                        Intrinsics.checkNotNull(list);
                        list.scrollToPosition(6);
                        View inputView = binding.d;
                        Intrinsics.checkNotNull(inputView);
                        inputView.setVisibility(View.VISIBLE);
                        TextView inputText = binding.d;
                        Intrinsics.checkNotNull(inputText);
                        // Clearing the field fires RunTextWatcher, which recomputes the total from
                        // the now empty text.
                        inputText.setText("");
                    } else {
                        View inputView = binding.d;
                        Intrinsics.checkNotNull(inputView);
                        inputView.setVisibility(View.GONE);
                        TextView inputText = binding.d;
                        Intrinsics.checkNotNull(inputText);
                        RunSelectionAdapter currentAdapter = RunSelectionDialogFragment.this.getRunAdapter();
                        Intrinsics.checkNotNull(currentAdapter);
                        // Setting the picked label fires RunTextWatcher; picking "4" with run 1
                        // shows a total of 5.
                        inputText.setText(currentAdapter.selectedRun);
                    }
                }
            });
            RunSelectionAdapter runSelectionAdapter = this.runAdapter;
            Intrinsics.checkNotNull(runSelectionAdapter);
            // Starts with the first option selected and the typing field hidden, matching the tap
            // handler's non-"+" branch.
            runSelectionAdapter.toggleSelection(0);
            View extraRunsView = binding.d;
            Intrinsics.checkNotNull(extraRunsView);
            extraRunsView.setVisibility(View.GONE);
            TextView textView2 = binding.d;
            Intrinsics.checkNotNull(textView2);
            RunSelectionAdapter runSelectionAdapter2 = this.runAdapter;
            Intrinsics.checkNotNull(runSelectionAdapter2);
            textView2.setText(runSelectionAdapter2.selectedRun);
            // With run 2 and selected text "1", the total reads 3; when v.l2 reports true, the
            // total is run alone.
            if (!v.l2(String.valueOf(binding.d.getText()))) {
                binding.i.setText(String.valueOf(this.run + Integer.parseInt(String.valueOf(binding.d.getText()))));
            } else {
                binding.i.setText(String.valueOf(this.run));
            }
        }
    }

    @Override
    public void onAttach(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        super.onAttach(context2);
        this.context = context2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.DialogStyle);
        // Without arguments, run and extraId keep their default of 0.
        if (getArguments() != null) {
            this.run = requireArguments().getInt("run");
            this.extraId = requireArguments().getInt("extra_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stores the binding here because every other method reads it from the field; a null
        // binding returns no view.
        o9 it = o9.c(inflater, container, false);
        this.binding = it;
        return it != null ? it.b() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener from the same observer it was added to, then drops the references
        // so this dialog no longer holds the activity's content view or its own views.
        if (keyboardContentView != null && keyboardLayoutListener != null) {
            keyboardContentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardContentView = null;
        keyboardLayoutListener = null;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the list and starting total are set before RunTextWatcher is added, and
        // the buttons are wired only when a binding exists.
        registerKeyboardListener();
        setupRunSelection();
        o9 it = this.binding;
        if (it != null) {
            // This text shows run alone, separate from the total that the watcher keeps updated.
            it.g.setText(String.valueOf(this.run));
            View submitButton = it.b;
            Intrinsics.checkNotNull(submitButton);
            submitButton.setOnClickListener(clicked -> onSubmitClick$lambda$1(this, clicked));
            View extraRunsButton = it.c;
            Intrinsics.checkNotNull(extraRunsButton);
            extraRunsButton.setOnClickListener(clicked -> onExtraRunsClick$lambda$2(this, it, clicked));
            it.d.addTextChangedListener(new RunTextWatcher(it, this));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Requires an attached dialog, because a null from getDialog() makes checkNotNull throw.
     */
    public final void dismissDialog() {
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * Read by RunTextWatcher to rebuild the total.
     */
    public final int getRun() {
        return this.run;
    }

    public final RunSelectionAdapter getRunAdapter() {
        return this.runAdapter;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs run and extraId under the "run" and "extra_id" keys that onCreate reads back.
         */
        public final RunSelectionDialogFragment newInstance(int run, int extraId) {
            RunSelectionDialogFragment runSelectionDialogFragment = new RunSelectionDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("run", run);
            arguments.putInt("extra_id", extraId);
            runSelectionDialogFragment.setArguments(arguments);
            return runSelectionDialogFragment;
        }
    }
}
