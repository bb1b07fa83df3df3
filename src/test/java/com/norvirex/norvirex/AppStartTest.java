/*
 * Opens the launcher activity and checks which screen it hands over to: LoginActivity with the
 * login landing fragment visible when no user is stored, and NewsFeedActivity when a user was
 * saved on the application before launch.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.microsoft.clarity.i8.LoginLandingFragment;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher sends a stored logged-in user to the news feed and anyone else to the login landing. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutStoredUserLauncherShowsLoginLanding() {
        StartApp.open(StartApp.launcherIntent());
        // The launcher does not show content itself here; its decision is read from the activity
        // it starts next.
        Intent next = StartApp.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = (LoginActivity) StartApp.open(next);
        // The landing fragment must be among the login screen's fragments and visible, not merely
        // added.
        assertTrue(login.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LoginLandingFragment && fragment.isVisible()));
    }

    @Test
    public void storedUserLauncherOpensNewsFeed() {
        ((NorviRex) RuntimeEnvironment.getApplication()).saveCurrentUser(JsonParser.parseString(
                "{\"user_id\": 7, \"name\": \"Test Player\", \"mobile\": \"9000000001\", \"access_token\": \"token7\"}")
                .getAsJsonObject());

        // The user is saved before the launcher opens, since the launcher decides from what is
        // stored at its start.
        StartApp.open(StartApp.launcherIntent());
        assertEquals(NewsFeedActivity.class.getName(), StartApp.nextStarted().getComponent().getClassName());
    }
}
