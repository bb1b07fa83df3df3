/*
 * Drives the purchase history screen against a local MockWebServer. Two queued JSON pages are
 * served in order, and the test checks the two requests the screen makes and their paging values,
 * the rows bound from the three records, and the view intent that a row's download icon starts.
 * The @Before method points the app's base address and NorviRex.apiService at the server, and
 * @After shuts the server down. The two tap helpers are also used by the other test classes: they
 * build a down and an up MotionEvent at a view's centre and dispatch them through a parent, so the
 * app's own touch handling decides what is hit.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.d7.ApiClientConfig;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.d7.ServerConfig;
import com.norvirex.norvirex.user.PurchaseHistoryActivityKt;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase history list (a BaseQuickAdapter list): the server's pages become rows, a row's download opens its link. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesListTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // The base address is replaced before the service on the next line is built from it, so
        // the screen's calls reach this server.
        ServerConfig.BASE_URL = server.url("/").toString();
        // NorviRex.apiService is a static shared by the whole app, so each test reassigns it
        // rather than keep whatever an earlier test left there.
        NorviRex.apiService = ApiClient.createService(ApiService.class, new ApiClientConfig(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void purchasesPageInAsRowsAndDownloadOpensLink() throws Exception {
        // First page: two records, plus a page object whose next "2" and datetime 1700000000 come
        // back as the nextPageNo and dateTime query values of the second request.
        server.enqueue(new MockResponse().setBody("{\"data\": ["
                + "{\"feature_name\": \"Pro yearly\", \"purchase_datetime\": \"2024-03-01T10:00:00\", \"price_summery\": \"INR 999\","
                + " \"download_link\": \"localhost/invoice/1\"},"
                + "{\"feature_name\": \"Live stream\", \"purchase_datetime\": \"2024-04-05T10:00:00\", \"price_summery\": \"INR 199\","
                + " \"download_link\": \"localhost/invoice/2\"}],"
                + " \"page\": {\"next\": \"2\", \"datetime\": 1700000000}}"));
        // Last page: one record with no download link and next set to 0, which the item count
        // check below reads as the end of paging.
        server.enqueue(new MockResponse().setBody("{\"data\": [{\"feature_name\": \"Scorer booking\","
                + " \"purchase_datetime\": \"2024-05-09T10:00:00\", \"price_summery\": \"INR 50\"}], \"page\": {\"next\": 0}}"));

        // opened as the user's profile opens it
        PurchaseHistoryActivityKt screen = (PurchaseHistoryActivityKt) StartApp.open(
                new Intent(RuntimeEnvironment.getApplication(), PurchaseHistoryActivityKt.class));

        // takeRequest blocks until the screen has made a call, and queued bodies are handed out in
        // order, so this is the first page's request.
        HttpUrl first = server.takeRequest().getRequestUrl();
        assertEquals("/get-purchase-history", first.encodedPath());
        assertNull(first.queryParameter("nextPageNo"));
        // the list's end was shown, so the adapter asked for the next page
        HttpUrl second = server.takeRequest().getRequestUrl();
        // Traced: next "2" from page one becomes nextPageNo=2, and its datetime becomes
        // dateTime=1700000000.
        assertEquals("2", second.queryParameter("nextPageNo"));
        assertEquals("1700000000", second.queryParameter("dateTime"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two records from page one plus one from page two.
        assertEquals(3, adapter.getData().size());
        assertEquals(3, adapter.getItemCount()); // the last page ended load-more: no footer row
        // Children are laid out from the top of the list, so the second child is the second record
        // of page one.
        View row = list.getChildAt(1);
        assertEquals("Live stream", ((TextView) row.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("Bought on 05 Apr, 2024", ((TextView) row.findViewById(R.id.tvPurchaseDate)).getText().toString());
        assertEquals("INR 199", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());

        // Dispatched through the RecyclerView, so the row's own click handling on the icon decides
        // what starts.
        tap(list, row.findViewById(R.id.ivDownload));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/invoice/2", opened.getDataString());
    }

    /** A finger down and up on the view's middle, sent to its window the way a user's finger is, once scrolled into view. */
    static void tap(View view) {
        // Passing true scrolls any scrolling ancestors at once, so the on-screen position that the
        // two-view tap reads is where the view now sits.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The root view receives the events the way a window hands them to it.
        tap(view.getRootView(), view);
    }

    /** A finger down and up on the view's middle, sent to the list (or window) the way the window sends it. */
    static void tap(View list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        // Screen coordinates of the view's centre: a 200 by 60 view at (100, 300) gives x=200,
        // y=330.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time, which ties them into a single gesture; their event
            // time is 50 ms after it.
            MotionEvent event = MotionEvent.obtain(down, down + 50, action, x, y, 0);
            // A view receives events in its own coordinates, so the parent's screen position is
            // subtracted: with the parent at (0, 250), the point above becomes (200, 80).
            event.offsetLocation(-listAt[0], -listAt[1]);
            list.dispatchTouchEvent(event);
            // Hands the event back to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        StartApp.settle();
    }
}
