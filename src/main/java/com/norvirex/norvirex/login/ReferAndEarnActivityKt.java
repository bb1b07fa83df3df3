package com.norvirex.norvirex.login;

import com.norvirex.norvirex.tournament.InviteFriendsActivity;

/**
 * Refer and earn: the invite screen (the user's gift campaign, promo code and sharing), which the
 * tree holds as tournament.InviteFriendsActivity; the feed, the live contests and the video player
 * open it under this name.
 */
public class ReferAndEarnActivityKt extends InviteFriendsActivity {
}
