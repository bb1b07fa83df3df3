/*
 * Drives the booking screens against a MockWebServer: booking a ground's slot, the ground owner's
 * slot calendar and booking list, the register and edit forms for grounds, shops, umpires, coaches
 * and organisers, and the call flow of the service lists. The dispatcher records the last request
 * per path in requests, answers from answers, and for a path in failures returns a 404 with a
 * message body, checked before answers. pointAppAtServer seeds three common answers, saves a user
 * with city 12 and inserts a matching database row, so each test only adds the answers it needs.
 * Results are checked by the activity started next and by the JSON bodies read back with body.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.microsoft.clarity.n7.h;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.BookCoachFragment;
import com.norvirex.norvirex.booking.BookCommentatorFragment;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.BookGroundFragment;
import com.norvirex.norvirex.booking.BookTournamentOrganizerFragment;
import com.norvirex.norvirex.booking.BookUmpireFragment;
import com.norvirex.norvirex.booking.BookingActivity;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.booking.MyAcademiesActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.booking.UpdateOrganiserActivityKt;
import com.norvirex.norvirex.groundbooking.AddSlotDialog;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.groundbooking.BookGroundSlotSheet;
import com.norvirex.norvirex.groundbooking.EditSlotDetailsActivityKt;
import com.norvirex.norvirex.groundbooking.GroundBookingListActivityKt;
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt;
import com.norvirex.norvirex.groundbooking.UpdateSlotDetailsActivityKt;
import com.norvirex.norvirex.groundbooking.ReviewBookGroundDetailsActivity;
import com.norvirex.norvirex.model.SlotPerDayData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Booking a ground's slot, the ground owner's screens, the register forms and the organiser's edit. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    private final MockWebServer server = new MockWebServer();
    /** The last request to each path. */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Bodies by path; a path with neither an answer nor a failure gets an empty data array.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Paths the server turns down, with its message. */
    private final Map<String, String> failures = new ConcurrentHashMap<>();

    /**
     * Two days of booking ground 55. The first holds free slot 701 and booked slot 702; the second
     * holds one slot 711 with is_slot_book 3. created_by is 99, not the saved user's 7; the owner
     * test replaces it with 7.
     */
    static final String DAYS = "{\"data\": ["
            + "{\"booking_app_ground_id\": 55, \"ground_id\": 5, \"created_by\": 99, \"slot_config_id\": 7, \"slot_day_config_id\": 70,"
            + " \"slot_date\": \"2026-09-01\", \"name\": \"Green Park\", \"day_name\": \"Tuesday\", \"is_avail_booking\": 1, \"slot_data\": ["
            + "{\"slot_day_price_config_id\": 701, \"slot_start_time\": \"07:00 AM\", \"slot_half_price\": \"1500\", \"slot_text\": \"Rs 3000\", \"is_slot_book\": 0},"
            + "{\"slot_day_price_config_id\": 702, \"slot_start_time\": \"11:00 AM\", \"slot_text\": \"Booked\", \"is_slot_book\": 1}]},"
            + "{\"booking_app_ground_id\": 55, \"ground_id\": 5, \"created_by\": 99, \"slot_config_id\": 7, \"slot_day_config_id\": 71,"
            + " \"slot_date\": \"2026-09-02\", \"name\": \"Green Park\", \"day_name\": \"Wednesday\", \"is_avail_booking\": 1, \"slot_data\": ["
            + "{\"slot_day_price_config_id\": 711, \"slot_start_time\": \"07:00 AM\", \"slot_text\": \"Half booked\", \"is_slot_book\": 3}]}]}";

    @Before
    public void pointAppAtServer() throws Exception {
        // Ground 5 links to booking ground 55, which the slot days request is expected to send as
        // bookingAppGroundId.
        answers.put("/get_ground_detail", "{\"data\": {\"ground_id\": 5, \"name\": \"Green Park\", \"booking_app_ground_id\": 55, \"is_booked\": 1}}");
        answers.put("/getRangeDetailsById", DAYS);
        answers.put("/getBookingAppStaticData", "{\"data\": {\"terms_condition_text\": \"Cancel a day ahead\","
                + " \"reject_reason_data\": [{\"id\": \"1\", \"text\": \"Ground closed\"}]}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request);
                String answer = answers.get(path);
                // A failure entry wins over an answer for the same path, so a test can make a path
                // fail without removing its answer.
                if (failures.containsKey(path)) {
                    // The message is pasted into the JSON text unescaped, so a failure message
                    // must not itself contain a double quote.
                    return new MockResponse().setResponseCode(404).setBody("{\"message\": \"" + failures.get(path) + "\"}");
                }
                // Unlisted paths get an empty data array rather than an object.
                return new MockResponse().setBody(answer != null ? answer : "{\"data\": []}");
            }
        });
        server.start();
        ServerConfig.BASE_URL = server.url("/").toString();
        NorviRex.apiService = NorviRex.apiClient = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\","
                        + " \"country_id\": 1, \"country_code\": \"+91\", \"city_id\": 12}").getAsJsonObject());
        // The row's 12 and 1 equal the saved user's city_id and country_id; the register tests
        // expect city_id 12 in what they send.
        ContentValues city = new ContentValues();
        city.put(h.b, 12);
        city.put(h.c, 1);
        city.put(h.e, "Pune");
        NorviRex.databaseHelper.insert(h.a, city);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Depth-first search: returns the view itself when it is a RecyclerView, otherwise the first
     * one found among its children in child order, or null when there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The view of the booking screen's page of the given kind. */
    private static View page(BookingActivity booking, Class<? extends Fragment> kind) {
        // Returns the view of the first attached fragment of the given class, or null when none is
        // attached; the tests use it to reach the page BookingActivity opened from its "pos"
        // extra.
        for (Fragment fragment : booking.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    /**
     * get returns null for a path never requested, so the call then throws; readUtf8 drains the
     * recorded body, so each recorded request can be read this way only once.
     */
    private JsonObject body(String path) {
        return JsonParser.parseString(requests.get(path).getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void aGroundsSlotIsBookedThroughTheSheetAndTheReview() {
        // as a ground's Book button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAGroundListActivityKt.class);
        // Only the ground id is passed, which makes the screen show that ground's slot days
        // instead of a ground list.
        intent.putExtra("extra_ground_id", 5);
        BookAGroundListActivityKt screen = (BookAGroundListActivityKt) StartApp.open(intent);

        // Opening with a ground id first fetches the ground's details, then its slot days by the
        // linked booking ground 55.
        assertEquals("5", requests.get("/get_ground_detail").getRequestUrl().queryParameter("groundId"));
        assertEquals("55", requests.get("/getRangeDetailsById").getRequestUrl().queryParameter("bookingAppGroundId"));
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        // One item per day in DAYS.
        assertEquals(2, days.getAdapter().getItemCount());
        // The ground's answer has is_booked 1, and the My bookings button is expected visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnMyBookings).getVisibility());

        // the first day's free slot opens the booking sheet, with the user's teams
        RecyclerView slots = days.getChildAt(0).findViewById(R.id.rvBookingAmount);
        // Child 0 of the first day's slots is slot 701, the free one; the booked slot 702 is left
        // alone.
        LibrariesListTest.tap(slots, slots.getChildAt(0).findViewById(R.id.lnrMain));
        BookGroundSlotSheet sheet = null;
        // The sheet is found among the screen's fragments; if more than one matched, the last
        // would be kept.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookGroundSlotSheet) sheet = (BookGroundSlotSheet) fragment;
        }
        assertNotNull(sheet);
        ((EditText) sheet.requireView().findViewById(R.id.etTeamName)).setText("Lions");
        // Confirm is tapped after a team name is typed into the sheet.
        LibrariesListTest.tap(sheet.requireView().findViewById(R.id.btnConfirm));
        StartApp.settle();

        // the sheet's details go to the booking's review, which sends the booking
        Intent review = StartApp.nextStarted();
        // The sheet's details go to ReviewBookGroundDetailsActivity, which is opened by hand from
        // the recorded intent.
        assertEquals(ReviewBookGroundDetailsActivity.class.getName(), review.getComponent().getClassName());
        ReviewBookGroundDetailsActivity reviewScreen = (ReviewBookGroundDetailsActivity) StartApp.open(review);
        assertEquals("Green Park", ((TextView) reviewScreen.findViewById(R.id.tvGroundName)).getText().toString());
        // Confirming there is what sends the booking to updateBookingAppForGroundOwner.
        reviewScreen.findViewById(R.id.btnConfirmBooking).performClick();
        StartApp.settle();
        JsonObject booking = body("/updateBookingAppForGroundOwner");
        // The slot tapped in the list, 701, is the one the booking names.
        assertEquals(701, booking.get("slot_day_price_config_id").getAsInt());
        // Team A's contact name and mobile match the saved user's, whatever team name was typed.
        assertEquals("Test Player", booking.getAsJsonObject("team_a_data").get("contact_name").getAsString());
        assertEquals("9000000001", booking.getAsJsonObject("team_a_data").get("mobile").getAsString());
        // On a successful booking the screen finishes with RESULT_OK.
        assertTrue(reviewScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reviewScreen).getResultCode());
    }

    @Test
    public void aGroundInTheListIsBookedByTappingItsLabelledBookButton() {
        // Ground 5 is promoted and available for booking; ground 6 has neither flag, and its Book
        // button is expected hidden.
        answers.put("/get_book_ground", "{\"data\": [{\"ground_id\": 5, \"name\": \"Green Park\", \"city_name\": \"Pune\", \"is_promote\": 1,"
                + " \"is_available_for_booking\": 1}, {\"ground_id\": 6, \"name\": \"Blue Oval\", \"city_name\": \"Pune\"}]}");
        // as the feed's Book a ground card opens it
        BookAGroundListActivityKt list = (BookAGroundListActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookAGroundListActivityKt.class).putExtra("isFromSource", "FEED"));
        RecyclerView grounds = list.findViewById(R.id.recyclerView);
        assertEquals(2, grounds.getAdapter().getItemCount());
        View bookable = grounds.getChildAt(0);
        // The promoted ground's tag view is expected to carry a drawable.
        assertNotNull("a promoted ground shows its tag", ((android.widget.ImageView) bookable.findViewById(R.id.ivIsPromoted)).getDrawable());
        assertEquals(View.GONE, grounds.getChildAt(1).findViewById(R.id.btnBook).getVisibility());
        TextView book = bookable.findViewById(R.id.btnBook);
        assertEquals(list.getString(R.string.book_now), book.getText().toString());
        // The two-argument tap clicks a view inside the list's row.
        LibrariesListTest.tap(grounds, book);
        Intent slots = StartApp.nextStarted();
        assertEquals(BookAGroundListActivityKt.class.getName(), slots.getComponent().getClassName());
        // Book opens the same list activity again with the ground's id, which switches it to that
        // ground's slot days as in the first test.
        assertEquals(5, slots.getIntExtra("extra_ground_id", 0));
    }

    @Test
    public void theGroundOwnerManagesTheGroundsSlotsAndBookings() {
        // The owner's two grounds: 5 linked to booking ground 55 and 6 linked to 56.
        answers.put("/getMyEcosystemListing", "{\"data\": [{\"id\": 5, \"name\": \"Green Park\", \"city_name\": \"Pune\","
                + " \"booking_app_ground_id\": 55}, {\"id\": 6, \"name\": \"Blue Oval\", \"booking_app_ground_id\": 56}]}");
        answers.put("/getMyBookingForOwnerFilterData", "{\"data\": {\"booking_type\": [{\"id\": \"1\", \"text\": \"Upcoming\"}]}}");
        // Two bookings, by users 900 and 901; the first one's 900 is later passed on as the
        // booking id.
        answers.put("/getMyBookingForGroundOwner", "{\"data\": [{\"ground_name\": \"Green Park\", \"slot_date\": \"2026-09-01T07:00:00\", \"slot_book_user_id\": 900, \"team_name\": \"Lions\"},"
                + " {\"ground_name\": \"Green Park\", \"slot_date\": \"2026-09-02T07:00:00\", \"slot_book_user_id\": 901, \"team_name\": \"Tigers\"}]}");
        // created_by 7 makes the days the saved user's own, so a free slot opens the owner's form
        // instead of the booking sheet.
        answers.put("/getRangeDetailsById", DAYS.replace("\"created_by\": 99", "\"created_by\": 7"));
        // as the booking home's "My grounds" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAcademiesActivityKt.class);
        // GROUND lists the user's grounds.
        intent.putExtra("ecosystemType", "GROUND");
        MyAcademiesActivityKt grounds = (MyAcademiesActivityKt) StartApp.open(intent);

        // a ground opens its slot calendar, the owner's
        firstList(grounds.getWindow().getDecorView()).getChildAt(0).performClick();
        Intent calendar = StartApp.nextStarted();
        assertEquals(ManageSlotForGroundActivityKt.class.getName(), calendar.getComponent().getClassName());
        // The calendar receives the ground as a SlotPerDayData parcel carrying booking ground 55.
        SlotPerDayData ground = calendar.getParcelableExtra("extra_all_slot_data");
        assertEquals(55, (int) ground.getBookingAppGroundId());
        ManageSlotForGroundActivityKt slots = (ManageSlotForGroundActivityKt) StartApp.open(calendar);
        // The calendar loads its days by the parcel's booking ground id.
        assertEquals("55", requests.get("/getRangeDetailsById").getRequestUrl().queryParameter("bookingAppGroundId"));
        RecyclerView days = slots.findViewById(R.id.rvDays);
        assertEquals(2, days.getAdapter().getItemCount());
        // the owner's free slot opens its booking form
        RecyclerView daySlots = days.getChildAt(0).findViewById(R.id.rvBookingAmount);
        // The first day's first slot is 701, free, which here opens the owner's booking form.
        LibrariesListTest.tap(daySlots, daySlots.getChildAt(0).findViewById(R.id.lnrMain));
        Intent form = StartApp.nextStarted();
        assertEquals(UpdateSlotDetailsActivityKt.class.getName(), form.getComponent().getClassName());
        // which books the whole slot for a team, paid in cash
        UpdateSlotDetailsActivityKt update = (UpdateSlotDetailsActivityKt) StartApp.open(form);
        // The full slot box is tapped before the team's contact and payment mode are filled.
        LibrariesListTest.tap(update.findViewById(R.id.cbBookFullSlot));
        ((EditText) update.findViewById(R.id.edtContactNameTeamA)).setText("Ravi Kumar");
        ((EditText) update.findViewById(R.id.edtMobileTeamA)).setText("9000000003");
        ((android.widget.Spinner) update.findViewById(R.id.spinnerPaymentModeTeamA)).setSelection(1);
        // Update sends the booking; its team_a_data is read below.
        LibrariesListTest.tap(update.findViewById(R.id.btnUpdate));
        StartApp.settle();
        JsonObject teamA = body("/updateBookingAppForGroundOwner").getAsJsonObject("team_a_data");
        assertEquals("Ravi Kumar", teamA.get("contact_name").getAsString());
        // Spinner position 1 is sent as "Cash".
        assertEquals("Cash", teamA.get("payment_mode").getAsString());

        // the menu's bookings list the owner's bookings
        shadowOf(grounds).clickMenuItem(R.id.action_ground_bookings);
        // The menu's bookings item opens the ground owner's booking list.
        Intent bookings = StartApp.nextStarted();
        assertEquals(GroundBookingListActivityKt.class.getName(), bookings.getComponent().getClassName());
        GroundBookingListActivityKt list = (GroundBookingListActivityKt) StartApp.open(bookings);
        // The list is requested with id "1", the same id as the one booking_type in the filter
        // answer.
        assertEquals("1", requests.get("/getMyBookingForGroundOwner").getRequestUrl().queryParameter("id"));
        // One row per booking in the answer.
        assertEquals(2, list.binding.recyclerView.getAdapter().getItemCount());

        // a booking the owner made opens its details, which say so with its deposit
        answers.put("/getBookingAppDetailsDataByBookingId", "{\"data\": {\"ground_name\": \"Green Park\", \"slot_date\": \"2026-09-01T07:00:00\","
                + " \"booking_status\": \"APPROVED\", \"i_am_role\": \"OPPONENT\", \"is_booked_by_ground_owner\": 1, \"deposit_amount\": \"500\"}}");
        // The answer for the details is put in place before the first row is tapped.
        LibrariesListTest.tap(list.binding.recyclerView, list.binding.recyclerView.getChildAt(0));
        // The booking opens for a result, and its intent is taken from the list's started
        // activities.
        Intent booking = shadowOf(list).getNextStartedActivityForResult().intent;
        // The first booking's slot_book_user_id 900 is passed as the booking id.
        assertEquals(900, booking.getIntExtra("extra_slot_booking_id", 0));
        ReviewBookGroundDetailsActivity details = (ReviewBookGroundDetailsActivity) StartApp.open(booking);
        assertEquals("900", requests.get("/getBookingAppDetailsDataByBookingId").getRequestUrl().queryParameter("bookingId"));
        TextView payment = details.findViewById(R.id.tvPaymentTeamA);
        assertTrue(payment.isShown());
        // With is_booked_by_ground_owner 1 and deposit_amount 500, the payment line reads as the
        // owner's booking with its deposit.
        assertEquals("Booked by you. Deposit amount: 500", payment.getText().toString());
    }

    @Test
    public void aGroundIsRegistered() {
        // as the grounds list's register button opens it
        RegisterGroundActivityKt screen = (RegisterGroundActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), RegisterGroundActivityKt.class));
        // without a name nothing is sent
        screen.findViewById(R.id.btnSubmit).performClick();
        // Submitting without a name sends no register request.
        assertFalse(requests.containsKey("/registerGround"));

        ((EditText) screen.findViewById(R.id.etName)).setText("Green Park");
        ((EditText) screen.findViewById(R.id.etAddress)).setText("Baner Road");
        ((EditText) screen.findViewById(R.id.etPrice)).setText("3000");
        ((android.widget.CheckBox) screen.findViewById(R.id.cbTurfWicket)).setChecked(true);
        // Submitted with name, address, price and the turf wicket box checked.
        screen.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle();
        JsonObject ground = body("/registerGround");
        assertEquals("Green Park", ground.get("name").getAsString());
        // city_id 12 and the contact person's name and mobile match the saved user.
        assertEquals(12, ground.get("city_id").getAsInt());
        assertEquals("Test Player", ground.get("contact_person_name").getAsString());
        assertEquals("9000000001", ground.get("primary_mobile").getAsString());
        // The checked pitch box is sent by its label in pitch_types.
        assertEquals("Turf wicket", ground.get("pitch_types").getAsString());
    }

    @Test
    public void aShopIsRegistered() {
        // as the shops list's register button opens it
        RegisterShopActivityKt screen = (RegisterShopActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), RegisterShopActivityKt.class));
        ((EditText) screen.findViewById(R.id.etName)).setText("Cover Drive Sports");
        ((EditText) screen.findViewById(R.id.etAddress)).setText("FC Road");
        // Only name and address are filled; the city still goes with the request.
        screen.findViewById(R.id.btnSubmit).performClick();
        StartApp.settle();
        JsonObject shop = body("/registerShop");
        assertEquals("Cover Drive Sports", shop.get("shop_name").getAsString());
        assertEquals("FC Road", shop.get("address").getAsString());
        // city_id matches the saved user's city.
        assertEquals(12, shop.get("city_id").getAsInt());
    }

    // the call question, shared by the umpire, scorer, commentator and organiser lists, names none of them
    @Test
    public void anOrganisersCallAsksToMakeTheCallThenDialsTheOrganiser() {
        // Organiser 4 allows contact; organiser 5 has no is_allow_contact.
        answers.put("/getTournamentOrganizerList", "{\"data\": [{\"tournament_organizer_id\": 4, \"name\": \"Pune Cricket Club\", \"mobile\": \"9000000005\", \"is_allow_contact\": 1},"
                + " {\"tournament_organizer_id\": 5, \"name\": \"Deccan Leagues\", \"mobile\": \"9000000006\"}]}");
        answers.put("/servicesContactLog", "{\"data\": {}}");
        // "pos" 6 opens BookingActivity on its organisers page.
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 6));
        RecyclerView organisers = page(booking, BookTournamentOrganizerFragment.class).findViewById(R.id.rvMatches);
        // The first row's contact button asks before calling.
        LibrariesListTest.tap(organisers.getChildAt(0).findViewById(R.id.btn_contact));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Call Pune Cricket Club", ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        // The title names the organiser while the message names no one, since the same question
        // serves every service list.
        assertEquals("Make this call?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button.
        LibrariesListTest.tap(ask.findViewById(android.R.id.button1));
        StartApp.settle();
        // The call is logged with service_type "3" and the dialer is started with the organiser's
        // mobile as a tel: URI.
        assertEquals("3", body("/servicesContactLog").get("service_type").getAsString());
        assertEquals("tel:9000000005", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    // a commentator is called from the list's Call and from the profile's Call, whose dialog asks to call
    @Test
    public void aCommentatorIsCalledFromTheListAndFromTheProfile() {
        answers.put("/getBookService", "{\"data\": [{\"service_id\": 51, \"name\": \"Anil Voice\", \"primary_mobile\": \"9000000007\"},"
                + " {\"service_id\": 52, \"name\": \"Sunil Voice\", \"primary_mobile\": \"9000000008\"}]}");
        answers.put("/getServicesDetails", "{\"data\": {\"service_id\": 51, \"type_id\": 3, \"type\": \"Commentator\", \"name\": \"Anil Voice\","
                + " \"primary_mobile\": \"9000000007\", \"created_by\": 99}}");
        answers.put("/servicesContactLog", "{\"data\": {}}");
        // "pos" 5 opens the commentators page.
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 5));
        RecyclerView commentators = page(booking, BookCommentatorFragment.class).findViewById(R.id.rvMatches);
        // The second row's Call is used, so the dialled number must be that row's, not the
        // first's.
        LibrariesListTest.tap(commentators.getChildAt(1).findViewById(R.id.btn_contact));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Call Sunil Voice", ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        LibrariesListTest.tap(ask.findViewById(android.R.id.button1));
        StartApp.settle();
        assertEquals("tel:9000000008", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Tapping the first row itself, not its Call button, opens that commentator's profile.
        LibrariesListTest.tap(commentators, commentators.getChildAt(0));
        Activity profile = StartApp.open(StartApp.nextStarted());
        LibrariesListTest.tap(profile.findViewById(R.id.btnCall));
        // The profile's Call opens a dialog whose action button places the call.
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        StartApp.settle();
        // The profile's call logs service 51, the commentator the profile answer describes.
        assertEquals("51", body("/servicesContactLog").get("service_id").getAsString());
        assertEquals("tel:9000000007", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    // a service profile offers its Edit to the listing's creator alone
    @Test
    public void onlyTheListingsCreatorIsOfferedItsEdit() {
        answers.put("/getBookService", "{\"data\": [{\"service_id\": 61, \"name\": \"Ravi Kumar\"}, {\"service_id\": 62, \"name\": \"Test Player\"}]}");
        // created_by 99 differs from the saved user's 7, so the visited profile hides Edit and
        // shows Call.
        answers.put("/getServicesDetails", "{\"data\": {\"service_id\": 61, \"type_id\": 1, \"name\": \"Ravi Kumar\", \"created_by\": 99}}");
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 3));
        RecyclerView umpires = page(booking, BookUmpireFragment.class).findViewById(R.id.rvMatches);
        LibrariesListTest.tap(umpires, umpires.getChildAt(0));
        Activity visited = StartApp.open(StartApp.nextStarted());
        assertEquals(View.GONE, visited.findViewById(R.id.btnEdit).getVisibility());
        assertEquals(View.VISIBLE, visited.findViewById(R.id.btnCall).getVisibility());

        // Replaced before the second tap, so the second profile is created_by 7, the saved user.
        answers.put("/getServicesDetails", "{\"data\": {\"service_id\": 62, \"type_id\": 1, \"name\": \"Test Player\", \"created_by\": 7}}");
        LibrariesListTest.tap(umpires, umpires.getChildAt(1));
        Activity own = StartApp.open(StartApp.nextStarted());
        TextView edit = own.findViewById(R.id.btnEdit);
        assertEquals(own.getString(R.string.hint_edit_profile), edit.getText().toString());
        LibrariesListTest.tap(edit);
        Intent editing = StartApp.nextStarted();
        assertEquals(AddUmpireActivityKt.class.getName(), editing.getComponent().getClassName());
        // Edit opens the umpire form in edit mode through is_tournament_edit.
        assertTrue(editing.getBooleanExtra("is_tournament_edit", false));
    }

    // a ground's Contact shows when the ground has a page, and opens it
    @Test
    public void aGroundsContactOpensItsPage() {
        // Only ground 5 has a sponsored_url, so only its Contact is expected to show.
        answers.put("/get_book_ground", "{\"data\": [{\"ground_id\": 5, \"name\": \"Green Park\", \"sponsored_url\": \"https://example.org/green-park\"},"
                + " {\"ground_id\": 6, \"name\": \"Blue Oval\"}]}");
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 2));
        RecyclerView grounds = page(booking, BookGroundFragment.class).findViewById(R.id.rvMatches);
        assertEquals(View.GONE, grounds.getChildAt(1).findViewById(R.id.btn_contact).getVisibility());
        LibrariesListTest.tap(grounds, grounds.getChildAt(0).findViewById(R.id.btn_contact));
        Intent sponsoredPage = StartApp.nextStarted();
        // Contact opens WebViewActivity with the ground's url as extra_url.
        assertEquals(WebViewActivity.class.getName(), sponsoredPage.getComponent().getClassName());
        assertEquals("https://example.org/green-park", sponsoredPage.getStringExtra("extra_url"));
    }

    @Test
    public void anEmptyUmpireListOffersToRegisterAsOne() {
        // the bookings screen opened on its umpires' tab; the server has no umpire in the city and says so
        failures.put("/getBookService", "No umpire in Pune yet");
        // "pos" 3 opens the umpires page, whose list request fails with a 404.
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 3));
        // With the list failed, the empty view's second action opens the umpire register form.
        LibrariesListTest.tap(page(booking, BookUmpireFragment.class).findViewById(R.id.btnActionTwo));
        assertEquals(AddUmpireActivityKt.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUmpireRegistersAndEditsTheProfile() {
        answers.put("/get_commentator", "{\"data\": {\"service_id\": 41, \"name\": \"Ravi Kumar\", \"primary_mobile\": \"9000000002\","
                + " \"city_id\": 12, \"city_name\": \"Pune\", \"per_match_price\": \"500\", \"per_day_price\": \"1500\"}}");
        // The update's answer carries only a message.
        answers.put("/update_scorer", "{\"data\": {\"message\": \"Profile saved\"}}");
        // as the umpires list's register button opens it: a new umpire needs a photo first
        AddUmpireActivityKt register = (AddUmpireActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), AddUmpireActivityKt.class));
        // A new umpire without a photo: Next sends no create request.
        register.findViewById(R.id.btnNext).performClick();
        assertFalse(requests.containsKey("/create_scorer"));

        // as the umpire's profile opens it to edit
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUmpireActivityKt.class);
        // is_tournament_edit makes the form load the existing profile instead of starting empty.
        intent.putExtra("is_tournament_edit", true);
        AddUmpireActivityKt screen = (AddUmpireActivityKt) StartApp.open(intent);
        // The profile is loaded with serviceType 1, the same service_type the update sends, and
        // its name fills the form.
        assertEquals("1", requests.get("/get_commentator").getRequestUrl().queryParameter("serviceType"));
        assertEquals("Ravi Kumar", ((EditText) screen.findViewById(R.id.etName)).getText().toString());
        screen.findViewById(R.id.btnNext).performClick();
        StartApp.settle();
        JsonObject umpire = body("/update_scorer");
        assertEquals(1, umpire.get("service_type").getAsInt());
        assertEquals(41, umpire.get("service_id").getAsInt());
        // The loaded per_match_price comes back in the update as price_per_match.
        assertEquals("500", umpire.get("price_per_match").getAsString());
        // A saved update finishes the form.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOrganiserEditsTheirProfile() {
        answers.put("/getTournamentOrganizerDetails", "{\"data\": {\"tournament_organizer_id\": 4, \"name\": \"Pune Cricket Club\","
                + " \"mobile\": \"9000000001\", \"cities\": \"Pune\", \"description\": \"Weekend leagues\", \"total_tournaments\": \"6\"}}");
        answers.put("/updateCoachDetail", "{\"data\": {\"message\": \"Profile saved\"}}");
        // as the booking home opens the organiser's own profile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentOrganizersDetailsActivityKt.class);
        // ecosystemId 4 and edit mode open the organiser's own profile.
        intent.putExtra("ecosystemId", 4);
        intent.putExtra("is_tournament_edit", true);
        TournamentOrganizersDetailsActivityKt details = (TournamentOrganizersDetailsActivityKt) StartApp.open(intent);
        assertEquals("Pune Cricket Club", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());

        details.findViewById(R.id.btnEdit).performClick();
        // Edit opens UpdateOrganiserActivityKt, opened by hand from the recorded intent.
        Intent edit = StartApp.nextStarted();
        assertEquals(UpdateOrganiserActivityKt.class.getName(), edit.getComponent().getClassName());
        UpdateOrganiserActivityKt form = (UpdateOrganiserActivityKt) StartApp.open(edit);
        ((EditText) form.findViewById(R.id.etNote)).setText("Leagues all year");
        // Save sends the form to updateCoachDetail.
        form.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        JsonObject update = body("/updateCoachDetail");
        assertEquals(4, update.get("tournament_organizer_id").getAsInt());
        assertEquals("Leagues all year", update.get("note").getAsString());
        // city_ids is sent as "12", equal to the saved user's city_id.
        assertEquals("12", update.get("city_ids").getAsString());
        // A saved form sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // the edit's OK goes on to the booking home, which reloads its organisers
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, null);
        // After the form's OK arrives, the details screen sets RESULT_OK itself, passing the
        // change on to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    // a new slot's start time is picked from its empty field, and the end follows an hour later
    @Test
    public void theOwnersNewSlotTakesItsStartTimeFromThePicker() {
        // The first day of DAYS is turned into SlotPerDayData with Gson, the parcel the slot edit
        // screen reads from extra_all_slot_data.
        SlotPerDayData day = new Gson().fromJson(JsonParser.parseString(DAYS).getAsJsonObject().getAsJsonArray("data").get(0), SlotPerDayData.class);
        // as the owner's slot calendar opens a day's edit
        EditSlotDetailsActivityKt edit = (EditSlotDetailsActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), EditSlotDetailsActivityKt.class).putExtra("extra_all_slot_data", day));
        // Add slot opens an AddSlotDialog, found among the screen's fragments below.
        LibrariesListTest.tap(edit.findViewById(R.id.btnAddSlot));
        AddSlotDialog add = null;
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddSlotDialog) add = (AddSlotDialog) fragment;
        }
        TextView start = add.requireView().findViewById(R.id.tvStartTime);
        LibrariesListTest.tap(start);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:00 on the 24-hour clock; the start field shows "06:00 PM" and the end is filled one
        // hour later as "07:00 PM".
        picker.updateTime(18, 0);
        // The picker's positive button applies the picked time.
        LibrariesListTest.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("06:00 PM", start.getText().toString());
        assertEquals("07:00 PM", ((TextView) add.requireView().findViewById(R.id.tvEndTime)).getText().toString());
    }

    // a new slot's form open when the screen turns keeps its day: its title, and the day's ids in what it sends
    @Test
    public void theOwnersNewSlotKeepsItsDayWhenTheScreenTurns() {
        SlotPerDayData day = new Gson().fromJson(JsonParser.parseString(DAYS).getAsJsonObject().getAsJsonArray("data").get(0), SlotPerDayData.class);
        // The controller is kept so the activity can be recreated with the dialog open.
        ActivityController<EditSlotDetailsActivityKt> edit = Robolectric.buildActivity(EditSlotDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EditSlotDetailsActivityKt.class).putExtra("extra_all_slot_data", day)).setup();
        StartApp.settle();
        LibrariesListTest.tap(edit.get().findViewById(R.id.btnAddSlot));
        // recreate destroys and rebuilds the activity as a rotation does; the restored dialog must
        // still know its day.
        edit.recreate();
        StartApp.settle();
        AddSlotDialog add = null;
        for (Fragment fragment : edit.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddSlotDialog) add = (AddSlotDialog) fragment;
        }
        View form = add.requireView();
        // The title is the add_slot string followed by ": " and the first day's slot_date.
        assertEquals(edit.get().getString(R.string.add_slot) + ": 2026-09-01", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) form.findViewById(R.id.tvStartTime)).setText("06:00 PM");
        ((TextView) form.findViewById(R.id.tvEndTime)).setText("07:00 PM");
        ((EditText) form.findViewById(R.id.edtPrice)).setText("2000");
        // Save is tapped after start, end and price have been typed.
        LibrariesListTest.tap(form.findViewById(R.id.btnSave));
        StartApp.settle();
        // toString on a JSON number prints 70 without quotes, so this also checks that
        // slot_day_config_id goes as a number, not a string.
        assertEquals("70", body("/addNewSlot").get("slot_day_config_id").toString());
    }

    // an organiser-to-be's Register asks in words, not in resource numbers
    @Test
    public void theOrganisersRegisterAsksInWords() {
        // One displayed organiser listing, so the screen shows the organisers with their Register
        // button.
        answers.put("/get_eco_system_detail", "{\"data\": [{\"title\": \"Tournament organisers\", \"type_text\": \"ORGANISER\", \"is_display\": 1}]}");
        // as the services entry opens it on the organisers
        Activity services = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "ORGANISER"));
        // tvPost is the Register button that asks before registering.
        services.findViewById(R.id.tvPost).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(services.getString(R.string.title_tournament_registration), ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        // Title and message must be the text of their string resources, not resource numbers.
        assertEquals(services.getString(R.string.tournament_registration_detail), ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
    }

    // a ground's page shows each of its photos once, also after a result reloads it
    @Test
    public void aGroundsPhotosShowOnceAfterItsPageReloads() {
        // Two image media entries, each to become one page.
        answers.put("/get_ground_detail", "{\"data\": {\"ground_id\": 5, \"name\": \"Green Park\", \"media\": ["
                + "{\"media_id\": 1, \"media_type\": \"image\", \"media\": \"pitch.jpg\"}, {\"media_id\": 2, \"media_type\": \"image\", \"media\": \"stand.jpg\"}]}}");
        // as the grounds list opens it
        BookGroundDetailActivity ground = (BookGroundDetailActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), BookGroundDetailActivity.class)
                .putExtra("groundId", 5).putExtra("title", "Green Park").putExtra("key_eco_latitude", 0.0).putExtra("key_eco_longitude", 0.0));
        // The pager's adapter holds one page per photo.
        assertEquals(2, ground.binding.v.getAdapter().getCount());
        // onActivityResult is called directly with the screen's own requestCode and RESULT_OK,
        // which reloads the page.
        ground.onActivityResult(ground.requestCode, Activity.RESULT_OK, null);
        StartApp.settle();
        // The count must still be 2 after the reload, not the earlier photos plus the reloaded
        // ones.
        assertEquals(2, ground.binding.v.getAdapter().getCount());
    }

    // an empty first page of organisers, the last one, says so instead of a blank list, and does not crash
    @Test
    public void anEmptyOrganiserListSaysSoAndOffersTheReset() {
        // An empty data array with next 0 marks this first page as the last.
        answers.put("/getTournamentOrganizerList", "{\"data\": [], \"page\": {\"next\": 0}}");
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 6));
        StartApp.settle();
        View organisers = page(booking, BookTournamentOrganizerFragment.class);
        // The empty view shows instead of a blank list.
        assertEquals(View.VISIBLE, organisers.findViewById(R.id.viewEmpty).getVisibility());
        // The empty view's action offers reset_filter.
        assertEquals(booking.getString(R.string.reset_filter), ((TextView) organisers.findViewById(R.id.btnAction)).getText().toString());
    }

    // the organiser is dialled even when the contact log fails
    @Test
    public void anOrganiserIsDialledWhenTheContactLogFails() {
        answers.put("/getTournamentOrganizerList", "{\"data\": [{\"tournament_organizer_id\": 4, \"name\": \"Pune Cricket Club\", \"mobile\": \"9000000005\", \"is_allow_contact\": 1}]}");
        // The contact log answers 404 for this test.
        failures.put("/servicesContactLog", "Log unavailable");
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 6));
        RecyclerView organisers = page(booking, BookTournamentOrganizerFragment.class).findViewById(R.id.rvMatches);
        LibrariesListTest.tap(organisers.getChildAt(0).findViewById(R.id.btn_contact));
        LibrariesListTest.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        StartApp.settle();
        // The log was attempted, and the dial below still happens after it failed.
        assertTrue(requests.containsKey("/servicesContactLog"));
        assertEquals("tel:9000000005", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    // a refresh that finds no academies drops the earlier ones instead of showing them as its result
    @Test
    public void aRefreshThatFindsNoAcademiesClearsTheOldOnes() {
        // Two academies with total_count 2 fill the first load.
        answers.put("/get_book_coach", "{\"data\": [{\"center_id\": 1, \"center_name\": \"Pune Academy\"},"
                + " {\"center_id\": 2, \"center_name\": \"Deccan Academy\"}], \"total_count\": 2}");
        // "pos" 0 opens the coaches page.
        BookingActivity booking = (BookingActivity) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("pos", 0));
        BookCoachFragment coaches = null;
        for (Fragment fragment : booking.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookCoachFragment) coaches = (BookCoachFragment) fragment;
        }
        // The fragment's adapter holds both academies after the first load.
        assertEquals(2, coaches.adapter.getData().size());

        // The answer is replaced before onRefresh, so the refresh sees no academies.
        answers.put("/get_book_coach", "{\"data\": [], \"total_count\": 0}");
        coaches.onRefresh();
        StartApp.settle();
        // The refresh leaves the adapter empty and shows the empty view.
        assertEquals(0, coaches.adapter.getData().size());
        assertEquals(View.VISIBLE, coaches.requireView().findViewById(R.id.viewEmpty).getVisibility());
    }

    // a new coach whose photo failed to upload is updated, not added again, on the next Save
    @Test
    public void aNewCoachWhosePhotoFailedIsUpdatedOnTheNextSave() throws Exception {
        // The first add answers with service_id 91, which later identifies the coach for the
        // update.
        answers.put("/addCoachToAcademy", "{\"data\": {\"service_id\": 91}}");
        answers.put("/updateAcademyCoach", "{\"data\": {\"message\": \"Coach updated\"}}");
        // Every media upload fails with a 404.
        failures.put("/upload_media", "Upload failed");
        // as the academy's coaches open the form to add one
        com.norvirex.norvirex.booking.AddCoachActivityKt form = (com.norvirex.norvirex.booking.AddCoachActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.booking.AddCoachActivityKt.class)
                        .putExtra("extra_academy_id", 5).putExtra("city_id", 12));
        // An empty temporary file serves as the photo.
        java.io.File photo = java.io.File.createTempFile("coach", ".jpg");
        // The temp file's Uri is passed to onCropResult directly, so the form holds a photo
        // without the cropper being run.
        form.onCropResult(com.microsoft.clarity.a9.g.a.success, null, null, android.net.Uri.fromFile(photo));
        ((EditText) form.findViewById(R.id.etName)).setText("Vijay Das");
        ((EditText) form.findViewById(R.id.etMobile)).setText("9000000002");
        form.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        // remove takes the first add out of requests, so the check after the second Save only sees
        // a new add.
        assertNotNull(requests.remove("/addCoachToAcademy"));
        // The upload was attempted after the add and failed.
        assertNotNull(requests.get("/upload_media"));

        form.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        // The second Save must not call addCoachToAcademy again.
        assertFalse("the coach was added a second time", requests.containsKey("/addCoachToAcademy"));
        // Instead it updates the coach with the 91 from the first add's answer.
        assertEquals(91, body("/updateAcademyCoach").get("service_id").getAsInt());
    }

    // a shop whose name holds a "%" opens its place in the maps app
    @Test
    public void aShopWithAPercentInItsNameOpensItsPlaceOnTheMap() {
        // The shop's name holds a percent sign, the case this test is about.
        answers.put("/getShopDetail", "{\"data\": {\"shop_id\": 8, \"shop_name\": \"100% Sports\", \"address\": \"FC Road\","
                + " \"city_name\": \"Pune\", \"latitude\": 18.52, \"longitude\": 73.85, \"media\": []}}");
        // as the shops list opens a shop
        Activity shop = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.booking.CricketShopDetailActivity.class)
                .putExtra("extra_shop_id", 8).putExtra("activity_title", "100% Sports")
                .putExtra("key_eco_latitude", 18.5).putExtra("key_eco_longitude", 73.8));
        StartApp.settle();
        // The name from the answer shows unchanged on the shop's page.
        assertEquals("100% Sports", ((TextView) shop.findViewById(R.id.tvShopName)).getText().toString());
        shop.findViewById(R.id.tvLocation).performClick();
        Intent map = shadowOf(shop).getNextStartedActivity();
        // The map intent's data ends with the shop's name in parentheses, the percent sign intact.
        assertTrue(map.getData().toString().endsWith("(100% Sports)"));
    }
}
