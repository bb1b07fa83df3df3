/*
 * Holds the match, both teams' scores, the two batsmen, the bowler and ball-tracking values, all
 * as public fields that callers read and assign directly.
 */
package com.norvirex.norvirex.model;

public class UndoRuleData {

    public Match match;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    public Player playerA;
    public Player playerB;
    public BallStatistics ballStatistics;
    public BallByBallSuperOver ballStatisticsSuperOver;
    public String currentBall, currentBallSuperOver;
    public String previousBall, previousBallSuperOver;
    public Player bowler;
    public Player previousBowler;

    /**
     * Sets six fields, with the striker in playerA and the non-striker in playerB. The ball
     * statistics, ball strings and previousBowler stay null until assigned.
     */
    public UndoRuleData(Match match, MatchScore battingTeamMatchDetail, MatchScore bowlingTeamMatchDetail,
                        Player batsmanOnStricker, Player batsmanOnNonStricker, Player bowler) {
        this.playerA = batsmanOnStricker;
        this.playerB = batsmanOnNonStricker;
        this.bowler = bowler;
        this.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        this.match = match;
    }
}
