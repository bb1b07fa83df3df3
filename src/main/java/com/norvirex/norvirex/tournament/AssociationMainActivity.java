package com.norvirex.norvirex.tournament;

import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

/**
 * The home screen as the association flow opens it (after sign-in, from notifications and when a
 * match is left): the app's home screen, whose tab pages tell it apart by this class. The flags
 * say whether the app runs as an association's app and whether the user is inside its flow; both
 * are off unless set.
 */
public class AssociationMainActivity extends NewsFeedActivity {
    public static boolean isAssociation = false;
    public static boolean isAssociationFlow = false;
}
