/*
 * Handles the reply to a booking-details request and fills a booking-review screen from it. On
 * success it uses Gson to turn the response data into a BookingDetails and stores it on the
 * activity. If the raw JSON has a second booking under team_b_booking_data, that is parsed and
 * stored too. Every later step reads the two bookings back through the activity's getters and sets
 * text, colours and visibility on the activity's e3 binding. After shared fields such as ground,
 * date, contact and slot fill state, the code branches on the booking's role: role U shows a
 * single booking's status, payments and policy, and role V shows both bookings side by side with
 * status-driven controls and images.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookingDetails;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.e3;
import kotlin.text.StringsKt;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.Date;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * A callback that subclasses n and overrides its a(ErrorResponse, BaseResponse) method. Each
 * instance is tied to the one dialog and the one activity given to its constructor. The activity
 * is both where the parsed bookings are stored and where views, strings and colours come from.
 */
public final class BookingDetailsCallback extends n {
    /**
     * Used only once: it is passed to v.b2 at the start of each callback.
     */
    public final Dialog dialog;
    /**
     * Shared state: the setBookingDetails and setTeamBBookingDetails calls write here, and every
     * later view update reads back through its getters.
     */
    public final ReviewBookGroundDetailsActivity activity;

    /**
     * Stores both arguments unchanged; neither is checked here.
     */
    public BookingDetailsCallback(Dialog dialog, ReviewBookGroundDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The error argument is checked first. A non-null err means baseResponse is ignored, even when
     * it is also non-null.
     */
    @Override
    public void a(ErrorResponse err, BaseResponse baseResponse) {
        // Runs before the error check, so it happens on both the failure and the success path.
        v.b2(dialog);
        // The error path logs, hands the message to g.A and returns, so no binding view is touched
        // on failure.
        if (err != null) {
            e.b("getBookingAppDetailsDataByBookingId err " + err);
            ReviewBookGroundDetailsActivity reviewBookGroundDetailsActivity = this.activity;
            String string = err.getMessage();
            g.A(reviewBookGroundDetailsActivity, string);
            return;
        }

        // Both null checks make a missing response log as the text null instead of throwing.
        e.b("getBookingAppDetailsDataByBookingId " + (baseResponse != null ? baseResponse.getData() : null));

        // One Gson instance parses both the primary booking and the optional team B booking.
        Gson gson = new Gson();
        ReviewBookGroundDetailsActivity reviewBookGroundDetailsActivity2 = this.activity;

        // Views are reached through the activity's static accessBinding, because the binding is
        // held by the activity and not by this callback.
        e3 reviewBookGroundDetailsBinding = ReviewBookGroundDetailsActivity.accessBinding(reviewBookGroundDetailsActivity2);
        reviewBookGroundDetailsBinding.I.setVisibility(View.VISIBLE);

        // String.valueOf turns the payload into JSON text. A null payload becomes the literal
        // null, which Gson maps to a null object, so every later read of getBookingDetails() is
        // null-guarded. This setter must run before all of those reads, because they fetch the
        // stored value again rather than keeping a local copy.
        reviewBookGroundDetailsActivity2.setBookingDetails(gson.fromJson(
                String.valueOf(baseResponse != null ? baseResponse.getData() : null),
                BookingDetails.class
        ));

        // The second booking is read from the raw JSON object, not from getData(). It is only set
        // when the key exists. If the key is absent, the setter is not called and the activity
        // keeps whatever team B value it already held.
        try {
            if (baseResponse != null && baseResponse.getJsonObject() != null && baseResponse.getJsonObject().has("team_b_booking_data")) {
                JSONObject jSONObject = baseResponse.getJsonObject();
                // optJSONObject gives null when the key's value is not a JSON object. That null
                // becomes the text null and then a null BookingDetails, so team B is then cleared.
                reviewBookGroundDetailsActivity2.setTeamBBookingDetails(
                        gson.fromJson(String.valueOf(jSONObject != null ? jSONObject.optJSONObject("team_b_booking_data") : null), BookingDetails.class)
                );
            }
        } catch (JSONException ex) {
            // A parse failure is only printed, and the screen still fills from the primary
            // booking.
            ex.printStackTrace();
        }

        // The binding is fetched again; the rest of the method uses this reference.
        e3 reviewBookGroundDetailsBinding3 = ReviewBookGroundDetailsActivity.accessBinding(reviewBookGroundDetailsActivity2);

        // The ground name goes in e0 and may be null when there is no primary booking.
        reviewBookGroundDetailsBinding3.e0.setText(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getGroundName() : null);

        // The slot date string and its pattern are passed to v.p0. The Date it returns drives both
        // the day line below and the dd-MM-yyyy text used later in the role U branch.
        Date dataUTC = v.p0(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getSlotDate() : null, "yyyy-MM-dd'T'HH:mm:ss");
        // The all-day flag is an Integer, not a boolean.
        Integer bookedAllDay = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().isBookedAllDay() : null;
        // Only the exact value 1 counts as all-day. A null or any other number falls back to the
        // slot start time, so 1 shows the entire_day string and 0 shows the start time.
        boolean isAllDay = bookedAllDay != null && bookedAllDay.intValue() == 1;
        // Builds weekday, separator, dd-MM-yyyy, separator, then all-day text or start time. The
        // separator is a bar padded with HTML non-breaking spaces inside a font tag with a fixed
        // colour. Html.fromHtml is needed so the tag is rendered and not shown as literal text.
        reviewBookGroundDetailsBinding3.o0.setText(
                Html.fromHtml(
                        String.valueOf(DateFormat.format("EEEE", dataUTC)) + ' ' +
                                "<font color='#A1A6AA'>&#160|&#160</font>" + ' ' +
                                DateFormat.format("dd-MM-yyyy", dataUTC) + ' ' +
                                "<font color='#A1A6AA'>&#160|&#160</font>" + ' ' +
                                (isAllDay ? reviewBookGroundDetailsActivity2.getString(R.string.entire_day) : reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getSlotStartTime() : null)
                )
        );

        // The contact name and mobile number use the same coloured separator, and both are parsed
        // as HTML for the same reason.
        reviewBookGroundDetailsBinding3.Z.setText(
                Html.fromHtml(
                        (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getContactName() : null) +
                                ' ' +
                                "<font color='#A1A6AA'>&#160|&#160</font>" +
                                ' ' +
                                (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getMobile() : null)
                )
        );

        // Card o is shown for every successful reply. The CANCELLED and REJECTED branches of role
        // U hide it again, and its background and p0 label are set by the full or half logic
        // below.
        reviewBookGroundDetailsBinding3.o.setVisibility(View.VISIBLE);

        // Text in S uses win_team only when the primary user id is above 0. Null, 0 or a negative
        // id gives dark_gray, so id 42 gives win_team and a missing id gives dark_gray.
        Integer userId = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getUserId() : null;
        reviewBookGroundDetailsBinding3.S.setTextColor(
                (userId != null ? userId.intValue() : 0) > 0
                        ? androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.win_team)
                        : androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.dark_gray)
        );

        // The same colour rule applies to T for team B. With no team B booking the id reads as 0,
        // so T is dark_gray.
        Integer teamBUserId = reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getUserId() : null;
        reviewBookGroundDetailsBinding3.T.setTextColor(
                (teamBUserId != null ? teamBUserId.intValue() : 0) > 0
                        ? androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.win_team)
                        : androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.dark_gray)
        );

        // j0 and Q follow the primary team name, and k0 and R follow team B's name.
        // TextUtils.isEmpty treats null and "" alike, so both hide the pair.
        reviewBookGroundDetailsBinding3.j0.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamName() : null) ? View.GONE : View.VISIBLE);
        reviewBookGroundDetailsBinding3.Q.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamName() : null) ? View.GONE : View.VISIBLE);
        reviewBookGroundDetailsBinding3.k0.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamName() : null) ? View.GONE : View.VISIBLE);
        reviewBookGroundDetailsBinding3.R.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamName() : null) ? View.GONE : View.VISIBLE);
        // O follows the primary contact name and P follows team B's contact name.
        reviewBookGroundDetailsBinding3.O.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getContactName() : null) ? View.GONE : View.VISIBLE);
        reviewBookGroundDetailsBinding3.P.setVisibility(TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getContactName() : null) ? View.GONE : View.VISIBLE);

        // f0 is the complement of the two fields above. It is visible only when both the primary
        // team name and contact name are empty, which is exactly when j0 and O are both hidden.
        reviewBookGroundDetailsBinding3.f0.setVisibility(
                (TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamName() : null)
                        && TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getContactName() : null))
                        ? View.VISIBLE : View.GONE
        );

        // The same complement applies to team B. With no team B booking both names read as null,
        // so g0 shows.
        reviewBookGroundDetailsBinding3.g0.setVisibility(
                (TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamName() : null)
                        && TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getContactName() : null))
                        ? View.VISIBLE : View.GONE
        );

        // Decides between full and half for card o and label p0, using two Integer flags where
        // only the exact values 0 and 1 are tested.
        Integer fullSlotBook = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().isFullSlotBook() : null;
        Integer teamBFullSlotBook;
        // A primary flag of 1 means full, whatever team B holds.
        if (fullSlotBook != null && fullSlotBook.intValue() == 1) {
            reviewBookGroundDetailsBinding3.o.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.win_team));
            reviewBookGroundDetailsBinding3.p0.setText(reviewBookGroundDetailsActivity2.getString(R.string.full_booked));
        } else {
            // A primary flag of 0 together with a team B booking whose flag is also 0 counts as
            // full, since both halves are taken. teamBFullSlotBook is assigned inside the
            // condition, so it is only read after the null check on team B.
            if ((fullSlotBook != null && fullSlotBook.intValue() == 0) &&
                    (reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null && (teamBFullSlotBook = reviewBookGroundDetailsActivity2.getTeamBBookingDetails().isFullSlotBook()) != null && teamBFullSlotBook.intValue() == 0)) {
                reviewBookGroundDetailsBinding3.o.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.win_team));
                reviewBookGroundDetailsBinding3.p0.setText(reviewBookGroundDetailsActivity2.getString(R.string.full_booked));
            } else {
                // Every other case is half. Examples are a primary flag of 0 with no team B, a
                // primary flag of 0 with a team B flag of 1, or a null primary flag.
                reviewBookGroundDetailsBinding3.p0.setText(reviewBookGroundDetailsActivity2.getString(R.string.half_booked));
                reviewBookGroundDetailsBinding3.o.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(reviewBookGroundDetailsActivity2, R.color.orange_dark));
            }
        }

        // The title is set before the role branches, so it applies to both roles and also when the
        // role matches neither.
        reviewBookGroundDetailsActivity2.setTitle(reviewBookGroundDetailsActivity2.getString(R.string.booking_details));

        // c0, K and M start hidden for every role. In this method K and c0 are never shown again,
        // while role U may re-show M later.
        reviewBookGroundDetailsBinding3.c0.setVisibility(View.GONE);
        reviewBookGroundDetailsBinding3.K.setVisibility(View.GONE);
        reviewBookGroundDetailsBinding3.M.setVisibility(View.GONE);

        // StringsKt.equals with ignoreCase false compares case-sensitively and accepts a null
        // role. Role U is tested first, role V only when this test fails, and any other role stops
        // after the shared fields above.
        if (StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getIAmRole() : null, com.microsoft.clarity.z6.b.U, false)) {
            // For role U, B, s and J are shown whatever the booking status.
            reviewBookGroundDetailsBinding3.B.setVisibility(View.VISIBLE);
            reviewBookGroundDetailsBinding3.s.setVisibility(View.VISIBLE);
            reviewBookGroundDetailsBinding3.J.setVisibility(View.VISIBLE);

            // The raw status string is concatenated after a fixed prefix.
            reviewBookGroundDetailsBinding3.X.setText("STATUS - " + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null));

            // The currency string and the deposit amount are joined directly, with no number
            // formatting.
            reviewBookGroundDetailsBinding3.h0.setText(reviewBookGroundDetailsActivity2.getString(R.string.rupees) + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDepositAmount() : null));

            // The status drives the rest of role U. CANCELLED and REJECTED end inside the switch,
            // PENDING and APPROVED fall through to the due-amount and policy section, and anything
            // else returns.
            String bookingStatus = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null;

            // A Java switch on a null String throws NullPointerException, so a null status skips
            // the switch and reaches the return after this block.
            if (bookingStatus != null) {
                // Matching uses String.equals, so the test is case-sensitive, and a status such as
                // approved in lower case goes to default.
                switch (bookingStatus) {
                    // A cancelled booking hides card o and shows n0, m and W. W carries the cancel
                    // reason, and the refund section is filled before returning early.
                    case "CANCELLED": {
                        reviewBookGroundDetailsBinding3.n0.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.o.setVisibility(View.GONE);
                        reviewBookGroundDetailsBinding3.W.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.m.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.W.setText(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getCancelReason() : null);
                        String refundAmount = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getRefundAmount() : null;
                        Double refund = refundAmount != null ? StringsKt.toDoubleOrNull(refundAmount) : null;
                        reviewBookGroundDetailsBinding3.L.setVisibility(refund != null && refund > 0.0 ? View.VISIBLE : View.GONE);
                        // b0 and a0 are set even when L is hidden by a zero or unparseable refund.
                        reviewBookGroundDetailsBinding3.b0.setText(reviewBookGroundDetailsActivity2.getString(R.string.refund_amount));
                        reviewBookGroundDetailsBinding3.a0.setText(reviewBookGroundDetailsActivity2.getString(R.string.rupees) + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getRefundAmount() : null));
                        return;
                    }
                    // PENDING and APPROVED both break out of the switch and run the shared section
                    // that follows it.
                    case "PENDING":
                        break;
                    // REJECTED uses the same layout and refund logic as CANCELLED, except that W
                    // carries the reject note instead of the cancel reason.
                    case "REJECTED": {
                        reviewBookGroundDetailsBinding3.n0.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.o.setVisibility(View.GONE);
                        reviewBookGroundDetailsBinding3.W.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.m.setVisibility(View.VISIBLE);
                        reviewBookGroundDetailsBinding3.W.setText(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getRejectNote() : null);
                        String refundAmount = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getRefundAmount() : null;
                        Double refund = refundAmount != null ? StringsKt.toDoubleOrNull(refundAmount) : null;
                        reviewBookGroundDetailsBinding3.L.setVisibility(refund != null && refund > 0.0 ? View.VISIBLE : View.GONE);
                        reviewBookGroundDetailsBinding3.b0.setText(reviewBookGroundDetailsActivity2.getString(R.string.refund_amount));
                        reviewBookGroundDetailsBinding3.a0.setText(reviewBookGroundDetailsActivity2.getString(R.string.rupees) + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getRefundAmount() : null));
                        return;
                    }
                    // Like PENDING, this status reaches the due-amount, cancel-window and policy
                    // section.
                    case "APPROVED":
                        break;
                    // Any other non-null status ends the callback with only the common fields and
                    // B, s, J, X and h0 set.
                    default:
                        return;
                }

                // The due amount arrives as a string and is parsed the same way as the refund.
                String dueAmount = reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDueAmount() : null;
                Double due = dueAmount != null ? StringsKt.toDoubleOrNull(dueAmount) : null;
                // Only a due amount that parses above 0 shows L and h and fills them. For a due
                // amount of 0, null or unparseable text, L, h and a0 are left as they were.
                if (due != null && due > 0.0) {
                    reviewBookGroundDetailsBinding3.L.setVisibility(View.VISIBLE);
                    reviewBookGroundDetailsBinding3.h.setVisibility(View.VISIBLE);
                    reviewBookGroundDetailsBinding3.a0.setText(reviewBookGroundDetailsActivity2.getString(R.string.rupees) + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDueAmount() : null));
                    reviewBookGroundDetailsBinding3.h.setText(
                            reviewBookGroundDetailsActivity2.getString(
                                    R.string.pay_pending_fee,
                                    reviewBookGroundDetailsActivity2.getString(R.string.rupees) + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDueAmount() : null)
                            )
                    );
                }

                // The string from v.k0 and the slot string built next are the first two arguments
                // of v.I below, which also gets the shared pattern dd-MM-yyyy hh:mm a.
                String datePlusTime = v.k0("dd-MM-yyyy hh:mm a");
                // The slot string is the formatted slot date plus the start time. It only follows
                // the shared pattern when getSlotStartTime is itself in hh:mm a form, such as
                // 06:30 PM.
                String str = String.valueOf(DateFormat.format("dd-MM-yyyy", dataUTC)) + ' ' + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getSlotStartTime() : null);

                // Logs both strings compared by v.I, to help trace why the controls below show or
                // hide.
                e.b("date ---- " + datePlusTime + " " + str);

                Integer bookedByGroundOwner;
                // d, D and M share one condition: v.I must return true and the
                // booked-by-ground-owner flag must be exactly 0. A null flag or a flag of 1 hides
                // all three.
                reviewBookGroundDetailsBinding3.d.setVisibility(v.I(str, datePlusTime, "dd-MM-yyyy hh:mm a") && reviewBookGroundDetailsActivity2.getBookingDetails() != null && (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getBookingDetails().isBookedByGroundOwner()) != null && bookedByGroundOwner.intValue() == 0 ? View.VISIBLE : View.GONE);
                reviewBookGroundDetailsBinding3.D.setVisibility(v.I(str, datePlusTime, "dd-MM-yyyy hh:mm a") && reviewBookGroundDetailsActivity2.getBookingDetails() != null && (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getBookingDetails().isBookedByGroundOwner()) != null && bookedByGroundOwner.intValue() == 0 ? View.VISIBLE : View.GONE);
                reviewBookGroundDetailsBinding3.M.setVisibility(v.I(str, datePlusTime, "dd-MM-yyyy hh:mm a") && reviewBookGroundDetailsActivity2.getBookingDetails() != null && (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getBookingDetails().isBookedByGroundOwner()) != null && bookedByGroundOwner.intValue() == 0 ? View.VISIBLE : View.GONE);
                // The t0 heading is set for every PENDING or APPROVED booking, even when the
                // policy text below is missing.
                reviewBookGroundDetailsBinding3.t0.setText(reviewBookGroundDetailsActivity2.getString(R.string.cancellation_policy));

                // org.json's optString returns an empty string for a missing key. In that case the
                // isEmpty test fails and s0 keeps its previous text.
                String cancellationTerms = reviewBookGroundDetailsActivity2.getPolicyJson() != null ? reviewBookGroundDetailsActivity2.getPolicyJson().optString("cancellation_terms_condition_text") : null;
                // A null policy object also fails this test, so s0 is only replaced when real
                // policy text exists.
                if (!TextUtils.isEmpty(cancellationTerms)) {
                    reviewBookGroundDetailsBinding3.s0.setText(Html.fromHtml(reviewBookGroundDetailsActivity2.getPolicyJson() != null ? reviewBookGroundDetailsActivity2.getPolicyJson().optString("cancellation_terms_condition_text") : null));
                }
                // Returns so the role V block below never runs for a role U booking.
                return;
            }

            // Reached only when the status is null; the status-specific views stay as they were.
            return;
        }

        // For role V, both bookings are shown side by side, each with its own status, action
        // views, payment text and images.
        if (StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getIAmRole() : null, com.microsoft.clarity.z6.b.V, false)) {
            // B is shown for any status other than exactly PENDING, including null. It is hidden
            // only when the status is PENDING or there is no primary booking.
            reviewBookGroundDetailsBinding3.B.setVisibility((reviewBookGroundDetailsActivity2.getBookingDetails() != null && !StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "PENDING", false)) ? View.VISIBLE : View.GONE);

            reviewBookGroundDetailsBinding3.X.setText("STATUS - " + (reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null));

            // C applies the same rule to team B, so it is hidden when there is no team B booking.
            reviewBookGroundDetailsBinding3.C.setVisibility((reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null && !StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "PENDING", false)) ? View.VISIBLE : View.GONE);

            reviewBookGroundDetailsBinding3.Y.setText("STATUS - " + (reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null));

            // For role V, M and F are hidden, which also overrides the earlier reset of M, while z
            // and s are shown.
            reviewBookGroundDetailsBinding3.M.setVisibility(View.GONE);
            reviewBookGroundDetailsBinding3.F.setVisibility(View.GONE);
            reviewBookGroundDetailsBinding3.z.setVisibility(View.VISIBLE);
            reviewBookGroundDetailsBinding3.s.setVisibility(View.VISIBLE);

            // A and t follow only whether a team B booking exists, whatever its status.
            reviewBookGroundDetailsBinding3.A.setVisibility(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.t.setVisibility(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? View.VISIBLE : View.GONE);

            // U and V get the same label for both sides.
            reviewBookGroundDetailsBinding3.U.setText(reviewBookGroundDetailsActivity2.getString(R.string.request_sent_by_colon));
            reviewBookGroundDetailsBinding3.V.setText(reviewBookGroundDetailsActivity2.getString(R.string.request_sent_by_colon));

            Integer bookedByGroundOwner;
            // G and H show only for the exact status PENDING on their own side.
            reviewBookGroundDetailsBinding3.G.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "PENDING", false) ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.H.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "PENDING", false) ? View.VISIBLE : View.GONE);
            // D and d show when the primary status is exactly APPROVED.
            reviewBookGroundDetailsBinding3.D.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "APPROVED", false) ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.d.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "APPROVED", false) ? View.VISIBLE : View.GONE);
            // f needs both APPROVED and a booked-by-ground-owner flag of exactly 1. With APPROVED
            // and a flag of 0, D and d show but f stays hidden.
            reviewBookGroundDetailsBinding3.f.setVisibility((!StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "APPROVED", false) || (reviewBookGroundDetailsActivity2.getBookingDetails() == null || (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getBookingDetails().isBookedByGroundOwner()) == null || bookedByGroundOwner.intValue() != 1)) ? View.GONE : View.VISIBLE);

            // E, e and g repeat the D, d and f rules for team B.
            reviewBookGroundDetailsBinding3.E.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "APPROVED", false) ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.e.setVisibility(StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "APPROVED", false) ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.g.setVisibility((!StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "APPROVED", false) || (reviewBookGroundDetailsActivity2.getTeamBBookingDetails() == null || (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getTeamBBookingDetails().isBookedByGroundOwner()) == null || bookedByGroundOwner.intValue() != 1)) ? View.GONE : View.VISIBLE);

            // Without a team B booking, T and r0 receive null text.
            reviewBookGroundDetailsBinding3.S.setText(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getContactName() : null);
            reviewBookGroundDetailsBinding3.q0.setText(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamName() : null);

            reviewBookGroundDetailsBinding3.T.setText(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getContactName() : null);
            reviewBookGroundDetailsBinding3.r0.setText(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamName() : null);

            // l0 and m0 are visible only for APPROVED or PENDING, yet their text is still set
            // below for every status.
            reviewBookGroundDetailsBinding3.l0.setVisibility((StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "APPROVED", false) || StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "PENDING", false)) ? View.VISIBLE : View.GONE);
            reviewBookGroundDetailsBinding3.m0.setVisibility((StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "APPROVED", false) || StringsKt.equals(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getBookingStatus() : null, "PENDING", false)) ? View.VISIBLE : View.GONE);

            Integer halfSlotBook;
            Integer enableForDefaultFullBooking;
            // N shows only when all five conditions hold: a selected slot exists, the primary full
            // flag is exactly 0, there is no team B booking, the primary status is APPROVED, and
            // enableForDefaultFullBooking is exactly 0. An approved half booking with no opponent
            // shows it, and it hides once team B data is present.
            reviewBookGroundDetailsBinding3.N.setVisibility(
                    (reviewBookGroundDetailsActivity2.getSelectedSlot() != null
                            && reviewBookGroundDetailsActivity2.getBookingDetails() != null
                            && (halfSlotBook = reviewBookGroundDetailsActivity2.getBookingDetails().isFullSlotBook()) != null
                            && halfSlotBook.intValue() == 0
                            && reviewBookGroundDetailsActivity2.getTeamBBookingDetails() == null
                            && StringsKt.equals(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getBookingStatus() : null, "APPROVED", false)
                            && reviewBookGroundDetailsActivity2.getBookingDetails() != null
                            && (enableForDefaultFullBooking = reviewBookGroundDetailsActivity2.getBookingDetails().isEnableForDefaultFullBooking()) != null
                            && enableForDefaultFullBooking.intValue() == 0) ? View.VISIBLE : View.GONE
            );

            // A flag of exactly 0 picks a received-payment message for l0. A flag of 1, a null
            // flag or a missing booking falls to booked_by_you.
            if (reviewBookGroundDetailsActivity2.getBookingDetails() != null && (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getBookingDetails().isBookedByGroundOwner()) != null && bookedByGroundOwner.intValue() == 0) {
                Integer isFullPaymentReceived = reviewBookGroundDetailsActivity2.getBookingDetails().isFullPaymentReceived();
                // Only the exact value 1 picks the full-amount message; 0 or null picks the
                // token-amount message. Each message is formatted with the deposit amount and
                // parsed as HTML.
                if (isFullPaymentReceived != null && isFullPaymentReceived.intValue() == 1) {
                    reviewBookGroundDetailsBinding3.l0.setText(
                            Html.fromHtml(
                                    reviewBookGroundDetailsActivity2.getString(
                                            R.string.norvirex_receive_full_amount_for_ground_booking,
                                            new Object[]{reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDepositAmount() : null}
                                    )
                            )
                    );
                } else {
                    reviewBookGroundDetailsBinding3.l0.setText(
                            Html.fromHtml(
                                    reviewBookGroundDetailsActivity2.getString(
                                            R.string.norvirex_receive_token_amount_for_ground_booking,
                                            new Object[]{reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDepositAmount() : null}
                                    )
                            )
                    );
                }
            } else {
                // Uses the same deposit argument as the other two messages, so all three format
                // strings take one value.
                reviewBookGroundDetailsBinding3.l0.setText(
                        Html.fromHtml(
                                reviewBookGroundDetailsActivity2.getString(
                                        R.string.booked_by_you,
                                        new Object[]{reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getDepositAmount() : null}
                                )
                        )
                );
            }

            // The same choice for m0 uses team B's flags.
            if (reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null && (bookedByGroundOwner = reviewBookGroundDetailsActivity2.getTeamBBookingDetails().isBookedByGroundOwner()) != null && bookedByGroundOwner.intValue() == 0) {
                Integer isFullPaymentReceived2 = reviewBookGroundDetailsActivity2.getTeamBBookingDetails().isFullPaymentReceived();
                if (isFullPaymentReceived2 != null && isFullPaymentReceived2.intValue() == 1) {
                    reviewBookGroundDetailsBinding3.m0.setText(
                            Html.fromHtml(
                                    reviewBookGroundDetailsActivity2.getString(
                                            R.string.norvirex_receive_full_amount_for_ground_booking,
                                            new Object[]{reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getDepositAmount() : null}
                                    )
                            )
                    );
                } else {
                    reviewBookGroundDetailsBinding3.m0.setText(
                            Html.fromHtml(
                                    reviewBookGroundDetailsActivity2.getString(
                                            R.string.norvirex_receive_token_amount_for_ground_booking,
                                            new Object[]{reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getDepositAmount() : null}
                                    )
                            )
                    );
                }
            } else {
                // When there is no team B booking, this branch runs and formats booked_by_you with
                // a null deposit argument.
                reviewBookGroundDetailsBinding3.m0.setText(
                        Html.fromHtml(
                                reviewBookGroundDetailsActivity2.getString(
                                        R.string.booked_by_you,
                                        new Object[]{reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getDepositAmount() : null}
                                )
                        )
                );
            }

            // Each of the four v.q3 calls runs only when its source string is non-empty. Each
            // passes the activity, that string, a target view, the same fixed arguments, and a
            // final string: user_profile/ for photos and team_logo/ for logos.
            if (!TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getProfilePhoto() : null)) {
                v.q3(
                        reviewBookGroundDetailsActivity2,
                        reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getProfilePhoto() : null,
                        reviewBookGroundDetailsBinding3.q,
                        true,
                        true,
                        0,
                        false,
                        null,
                        "s",
                        "user_profile/"
                );
            }

            // The primary team logo is passed to view u.
            if (!TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamLogo() : null)) {
                v.q3(
                        reviewBookGroundDetailsActivity2,
                        reviewBookGroundDetailsActivity2.getBookingDetails() != null ? reviewBookGroundDetailsActivity2.getBookingDetails().getTeamLogo() : null,
                        reviewBookGroundDetailsBinding3.u,
                        true,
                        true,
                        0,
                        false,
                        null,
                        "s",
                        "team_logo/"
                );
            }

            // Team B's profile photo is passed to view r. With no team B booking, the isEmpty test
            // skips the call.
            if (!TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getProfilePhoto() : null)) {
                v.q3(
                        reviewBookGroundDetailsActivity2,
                        reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getProfilePhoto() : null,
                        reviewBookGroundDetailsBinding3.r,
                        true,
                        true,
                        0,
                        false,
                        null,
                        "s",
                        "user_profile/"
                );
            }

            // Team B's logo is passed to view v; this is the last step of the role V branch.
            if (!TextUtils.isEmpty(reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamLogo() : null)) {
                v.q3(
                        reviewBookGroundDetailsActivity2,
                        reviewBookGroundDetailsActivity2.getTeamBBookingDetails() != null ? reviewBookGroundDetailsActivity2.getTeamBBookingDetails().getTeamLogo() : null,
                        reviewBookGroundDetailsBinding3.v,
                        true,
                        true,
                        0,
                        false,
                        null,
                        "s",
                        "team_logo/"
                );
            }
        }
    }
}
