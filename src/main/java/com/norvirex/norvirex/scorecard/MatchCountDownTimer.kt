package com.norvirex.norvirex.scorecard

/** The match start count-down of the upcoming match screen: the platform's CountDownTimer. */
typealias MatchCountDownTimer = android.os.CountDownTimer
