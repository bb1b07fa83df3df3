/*
 * Collects a start time, an end time and a price for one day's slot and posts them to the server
 * as a new slot. Tapping either time field sets pickingStart and opens a time picker. The picked
 * value comes back through onTimeSelected, which either fills the start field and pre-fills the
 * end field an hour later, or fills only the end field. Save runs validate, and only when every
 * field passes does submitSlot build a JSON request from slotPerDay and the field texts and send
 * it under the "addNewSlot" tag. On success the hosting EditSlotDetailsActivityKt is refreshed and
 * the dialog closes; on failure the server message is shown inline.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.databinding.DialogAddSlotBinding;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DateTimePickerHelper;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.widget.TextInputField;

import java.util.Date;

public final class AddSlotDialog extends DialogFragment implements DateTimePickerHelper.Listener {
    /**
     * Holder for the static factory; callers create the dialog through companion.newInstance
     * rather than the constructor.
     */
    public static final Companion companion = new Companion();
    /**
     * The day the new slot belongs to; it supplies the ids and date sent in the request and the
     * date shown in the title. newInstance sets it directly, and onCreate sets it again from the
     * arguments.
     */
    public SlotPerDayData slotPerDay;
    /**
     * Valid only between onCreateView and onDestroyView, which is why every use below checks it
     * for null first.
     */
    public DialogAddSlotBinding binding;
    // true while the next picked time belongs to the start time field
    public boolean pickingStart = true;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Not cancelable, so it closes only through Cancel or a successful save. The day goes in
         * the arguments too, so a dialog recreated after rotation or a restore keeps it.
         */
        public final AddSlotDialog newInstance(SlotPerDayData slot) {
            AddSlotDialog aDialog = new AddSlotDialog();
            Bundle arguments = new Bundle();
            arguments.putParcelable("extra_all_slot_data", slot);
            aDialog.setArguments(arguments);
            // Setting the field here as well means it holds a value even before onCreate runs.
            aDialog.setSlotPerDay(slot);
            aDialog.setCancelable(false);
            return aDialog;
        }
    }

    /**
     * Called from onViewCreated, once the binding exists; each view is wired only if it is
     * present.
     */
    public final void bindClickListeners() {
        AppCompatTextView startTimeView = binding != null ? binding.tvStartTime : null;
        if (startTimeView != null) {
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddSlotDialog.onStartTimeClicked(AddSlotDialog.this, view);
                }
            });
        }
        AppCompatTextView endTimeView = binding != null ? binding.tvEndTime : null;
        if (endTimeView != null) {
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddSlotDialog.onEndTimeClicked(AddSlotDialog.this, view);
                }
            });
        }
        View saveButton = binding != null ? binding.btnSave : null;
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddSlotDialog.onSaveClicked(AddSlotDialog.this, view);
                }
            });
        }
        View cancelButton = binding != null ? binding.btnCancel : null;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddSlotDialog.onCancelClicked(AddSlotDialog.this, view);
                }
            });
        }
    }

    /**
     * The flag is set before the picker opens so that onTimeSelected sends the result to the start
     * field; the field's current text seeds the picker.
     */
    public static final void onStartTimeClicked(AddSlotDialog fragment, View view) {
        fragment.pickingStart = true;
        AppCompatTextView startTimeView = fragment.binding != null ? fragment.binding.tvStartTime : null;
        fragment.showTimePicker(String.valueOf(startTimeView != null ? startTimeView.getText() : null));
    }

    /**
     * Clears the flag so the picked time goes only to the end field, leaving the start time
     * untouched.
     */
    public static final void onEndTimeClicked(AddSlotDialog fragment, View view) {
        fragment.pickingStart = false;
        AppCompatTextView endTimeView = fragment.binding != null ? fragment.binding.tvEndTime : null;
        fragment.showTimePicker(String.valueOf(endTimeView != null ? endTimeView.getText() : null));
    }

    /**
     * Validation shows its own error and focus, so a failed check simply leaves the dialog open.
     */
    public static final void onSaveClicked(AddSlotDialog fragment, View view) {
        if (fragment.validate(true)) {
            fragment.submitSlot();
        }
    }

    /**
     * The dialog is not cancelable, so this button and a successful save are the only ways it
     * closes.
     */
    public static final void onCancelClicked(AddSlotDialog fragment, View view) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the picker at the time already in the field, parsed as "hh:mm a"; an unparsable value
     * opens it at the current time.
     */
    public final void showTimePicker(String currentTime) {
        Date date = AppUtils.parseDate(currentTime, "hh:mm a");
        if (date == null) {
            date = new Date();
        }

        DateTimePickerHelper timePickerHelper = new DateTimePickerHelper(getActivity());
        // The dialog itself is the listener, so the chosen time arrives in onTimeSelected,
        // formatted with the same "hh:mm a" pattern that is used to parse it back.
        timePickerHelper.openTimePicker(this, "hh:mm a", date.getTime(), false, date.getTime());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            slotPerDay = getArguments().getParcelable("extra_all_slot_data");
        }
        // The arguments are read here because the fragment may be recreated without going through
        // newInstance.
        setStyle(1, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // By the time onCreateView runs, the DialogFragment has already created its dialog, so
        // this window is available.
        Window window = dialog.getWindow();
        // A colour value of 0 is fully transparent, so only the shape drawn by the layout itself
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Not attached to the container, because the fragment attaches the returned root itself.
        binding = DialogAddSlotBinding.inflate(inflater, container, false);
        DialogAddSlotBinding inflated = binding;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under the same tag that submitSlot uses.
        ApiClient.cancelCall("addNewSlot");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding views after they are destroyed; late
        // callbacks then find it null and skip their view updates.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = binding != null ? binding.tvTitle : null;
        if (titleView != null) {
            // The title is the resource text followed by ": " and the slot date, exactly as
            // slotPerDay holds it.
            titleView.setText(getString(R.string.add_slot) + ": "
                    + (slotPerDay != null ? slotPerDay.getSlotDate() : null));
        }
        bindClickListeners();
    }

    public final void setSlotPerDay(SlotPerDayData slot) {
        slotPerDay = slot;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing while allowing state loss avoids an exception if the dialog is shown after
        // the host has saved its state, but the dialog may then be lost on restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only time picking is used here, so date and date-time results are ignored.
     */
    @Override
    public void onDateSelected(String selectedDate) {
    }

    @Override
    public void onDateTimeSelected(String selectedValue) {
    }

    @Override
    public void onTimeSelected(String selectedTime) {
        // Start branch. The picked time is upper-cased, so "10:30 am" becomes "10:30 AM", and the
        // end field is overwritten with 60 minutes added, giving "11:30 AM". Both fields are
        // therefore filled after a single pick.
        if (this.pickingStart) {
            this.pickingStart = false;
            AppCompatTextView startTimeView = binding != null ? binding.tvStartTime : null;
            if (startTimeView != null) {
                String startTime = selectedTime != null ? selectedTime.toUpperCase() : null;
                startTimeView.setText(startTime);
            }
            AppCompatTextView endTimeView = binding != null ? binding.tvEndTime : null;
            if (endTimeView != null) {
                // end time defaults to one hour after the picked start time
                String endTime = AppUtils.addMinutes(selectedTime, "hh:mm a", 60).toUpperCase();
                endTimeView.setText(endTime);
                return;
            }
            return;
        }
        // End branch: only the end field changes, so a start time set earlier keeps its value.
        this.pickingStart = false;
        AppCompatTextView endTimeView = binding != null ? binding.tvEndTime : null;
        if (endTimeView != null) {
            if (selectedTime != null) {
                selectedTime = selectedTime.toUpperCase();
            }
            endTimeView.setText(selectedTime);
        }
    }

    /**
     * Hides the keyboard, then checks start time, end time and price in that order and stops at
     * the first failure. Errors and focus are shown only when showError is true. Returns true only
     * if all three checks pass.
     */
    public final boolean validate(boolean showError) {
        AppUtils.hideKeyboard(getActivity());
        AppCompatTextView startTimeView = binding != null ? binding.tvStartTime : null;
        boolean isStartTimeEmpty = AppUtils.isEmptyString(
                String.valueOf(startTimeView != null ? startTimeView.getText() : null));
        if (isStartTimeEmpty) {
            if (showError) {
                View startFocusView = binding != null ? binding.tvStartTime : null;
                if (startFocusView != null) {
                    startFocusView.requestFocus();
                }
                DialogUtils.showError(getActivity(), getString(R.string.error_slot_start_time));
            }
            return false;
        }
        AppCompatTextView endTimeView = binding != null ? binding.tvEndTime : null;
        boolean isEndTimeEmpty = AppUtils.isEmptyString(
                String.valueOf(endTimeView != null ? endTimeView.getText() : null));
        if (isEndTimeEmpty) {
            if (showError) {
                View endFocusView = binding != null ? binding.tvEndTime : null;
                if (endFocusView != null) {
                    endFocusView.requestFocus();
                }
                DialogUtils.showError(getActivity(), getString(R.string.error_slot_end_time));
            }
            return false;
        }
        // Whether the price is acceptable is decided entirely by AppUtils.isValidEditText.
        if (AppUtils.isValidEditText(binding != null ? binding.edtPrice : null)) {
            return true;
        }
        if (showError) {
            View priceFocusView = binding != null ? binding.edtPrice : null;
            if (priceFocusView != null) {
                priceFocusView.requestFocus();
            }
            DialogUtils.showError(getActivity(), getString(R.string.error_price));
        }
        return false;
    }

    public final void submitSlot() {
        // The three ids come from slotPerDay and are sent as null properties when no day is set.
        JsonObject request = new JsonObject();
        request.addProperty("ground_id", slotPerDay != null ? slotPerDay.getBookingAppGroundId() : null);
        request.addProperty("slot_config_id", slotPerDay != null ? slotPerDay.getSlotConfigId() : null);
        request.addProperty("slot_day_config_id", slotPerDay != null ? slotPerDay.getSlotDayConfigId() : null);

        // The date is stored day-first, as shown in the title, and sent year-first.
        request.addProperty("slot_date", AppUtils.convertDateFormat(
                slotPerDay != null ? slotPerDay.getSlotDate() : null, "dd-MM-yyyy", "yyyy-MM-dd"));
        AppCompatTextView startTimeView = binding != null ? binding.tvStartTime : null;
        // The times are sent exactly as displayed, in the upper-cased "hh:mm a" form set by
        // onTimeSelected.
        request.addProperty("slot_start_time",
                String.valueOf(startTimeView != null ? startTimeView.getText() : null));
        AppCompatTextView endTimeView = binding != null ? binding.tvEndTime : null;
        request.addProperty("slot_end_time",
                String.valueOf(endTimeView != null ? endTimeView.getText() : null));
        Editable price = null;
        if (binding != null) {
            TextInputField priceField = binding.edtPrice;
            if (priceField != null) {
                price = priceField.getText();
            }
        }
        // String.valueOf turns a missing Editable into the text "null"; after a passing validate
        // the price field has already been accepted.
        request.addProperty("slot_price", String.valueOf(price));
        AppLogger.debug("addNewSlot request " + request);
        // The progress dialog stays on screen until the response callback hides it.
        final Dialog progressDialog = AppUtils.showProgress(getActivity(), true);
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Once the fragment is detached, the callback returns at once so it does not touch
                // views, resources or the activity.
                if (!AddSlotDialog.this.isAdded()) {
                    return;
                }
                AppUtils.hideProgress(progressDialog);
                // On an error the dialog stays open with the server message shown in tvError, so
                // the user can correct the fields and save again.
                if (errorResponse != null) {
                    AppLogger.debug("addNewSlot err " + errorResponse.getMessage());
                    DialogAddSlotBinding errorBinding = AddSlotDialog.this.binding;
                    TextView errorView = errorBinding != null ? errorBinding.tvError : null;
                    if (errorView != null) {
                        errorView.setText(errorResponse.getMessage());
                    }
                    DialogAddSlotBinding visibilityBinding = AddSlotDialog.this.binding;
                    View errorContainer = visibilityBinding != null ? visibilityBinding.tvError : null;
                    if (errorContainer != null) {
                        errorContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                AppLogger.debug("addNewSlot Response " + baseResponse.getData());
                DialogAddSlotBinding successBinding = AddSlotDialog.this.binding;
                View errorView = successBinding != null ? successBinding.tvError : null;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // The cast assumes the host activity is an EditSlotDetailsActivityKt. It is asked
                // to reload its slots and is flagged as updated before this dialog closes.
                EditSlotDetailsActivityKt slotDetailsActivity = (EditSlotDetailsActivityKt) AddSlotDialog.this.getActivity();
                if (slotDetailsActivity != null) {
                    slotDetailsActivity.refreshSlots();
                }
                EditSlotDetailsActivityKt detailsActivity = (EditSlotDetailsActivityKt) AddSlotDialog.this.getActivity();
                if (detailsActivity != null) {
                    detailsActivity.setSlotsUpdated(true);
                }
                Dialog dialog = AddSlotDialog.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        // The call is registered under the tag "addNewSlot", the same tag that onDestroy cancels.
        // The device id and access token travel with the request.
        ApiClient.makeApiCall("addNewSlot",
                NorviRex.apiService.addNewSlot(AppUtils.getDeviceId(getActivity()),
                        NorviRex.getApp().getAccessToken(), request),
                apiCallback);
    }
}
