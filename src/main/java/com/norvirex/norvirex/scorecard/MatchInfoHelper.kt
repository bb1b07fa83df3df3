package com.norvirex.norvirex.scorecard

/** Held by the upcoming match screen (UpcomingMatchInfoActivityKt.matchInfoHelper); it calls no members of it. */
class MatchInfoHelper
