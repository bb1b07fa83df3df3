/*
 * Holds, in public mutable fields, everything one scoring step works on. That covers the match,
 * both batsmen, the incoming and dismissed batsmen, and the current and previous bowler. It also
 * holds both teams' score records, the current ball in normal and super-over form, the partnership
 * and up to two players assisting a dismissal. Callers fill and read the fields directly, and
 * toString prints a snapshot of the batsmen, bowler and batting-team totals for logging.
 */
package com.norvirex.norvirex.model;

public class ScoringRuleData {
    public Match                match;
    public Player               batsmanA;
    public Player               batsmanB;
    public Player               newBatsman;
    public Player               bowler;
    public Player               prevBowler;
    public Player               dismissedBatsman;
    public MatchScore           battingTeamMatchDetail;
    public MatchScore           bowlingTeamMatchDetail;
    public BallByBallSuperOver  currentBallSuperOver;
    public Partnership          partnership;
    public BallStatistics       currentBall;
    public Player               dismissAssistantPlayer1;
    public Player               dismissAssistantPlayer2;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean isNotOut = false;

    @Override
    public String toString() {
        // Dereferences batsmanA, batsmanB, bowler and battingTeamMatchDetail along with their
        // batting or bowling info. All of these must be set before calling it, or it throws
        // NullPointerException; the other fields are not printed and may stay null. batsmanA is
        // always printed under SB and batsmanB under NSB, whatever their Strike flag says.
        return "\n" +
                "***** Scoring Log *****\n" +
                "SB {" +
                "Name: " + this.batsmanA.getName() + "" +
                ", Run: " + this.batsmanA.getBattingInfo().getRunScored() +
                ", Ball: " + this.batsmanA.getBattingInfo().getBallFaced() +
                ", Strike: " + this.batsmanA.getBattingInfo().isStriker() +
                ", 0s: " + this.batsmanA.getBattingInfo().getRn0s()+
                ", 1s: " + this.batsmanA.getBattingInfo().getRn1s()+
                ", 2s: " + this.batsmanA.getBattingInfo().getRn2s()+
                ", 3s: " + this.batsmanA.getBattingInfo().getRn3s()+
                ", 4s: " + this.batsmanA.getBattingInfo().getRn4s()+
                ", 6s: " + this.batsmanA.getBattingInfo().getRn6s()+
                "}\n" +
                "NSB {" +
                "Name: " + this.batsmanB.getName() + "" +
                ", Run: " + this.batsmanB.getBattingInfo().getRunScored() +
                ", Ball: " + this.batsmanB.getBattingInfo().getBallFaced() +
                ", Strike: " + this.batsmanB.getBattingInfo().isStriker() +
                ", 0s: " + this.batsmanB.getBattingInfo().getRn0s()+
                ", 1s: " + this.batsmanB.getBattingInfo().getRn1s()+
                ", 2s: " + this.batsmanB.getBattingInfo().getRn2s()+
                ", 3s: " + this.batsmanB.getBattingInfo().getRn3s()+
                ", 4s: " + this.batsmanB.getBattingInfo().getRn4s()+
                ", 6s: " + this.batsmanB.getBattingInfo().getRn6s()+
                "}\n" +
                "BOWL {" +
                "Name: " + this.bowler.getName() +
                ", Ovr: " + this.bowler.getBowlingInfo().getOvers() +
                ", Run: " + this.bowler.getBowlingInfo().getRun() +
                ", Wkt: " + this.bowler.getBowlingInfo().getWickets() +
                ", 0s: " + this.bowler.getBowlingInfo().getRn0s()+
                ", 4s: " + this.bowler.getBowlingInfo().getRn4s()+
                ", 6s: " + this.bowler.getBowlingInfo().getRn6s()+
                "} \n" +
                "MATCH {" +
                "Ovr: " + this.battingTeamMatchDetail.getOversPlayed() +
                ", Tot Run: " + this.battingTeamMatchDetail.getTotalRun() +
                ", Tot Extra: " + this.battingTeamMatchDetail.getTotalExtra() +
                ", Tot Wkt: " + this.battingTeamMatchDetail.getTotalWicket() +
                "}\n" +
                "************************";
    }

}
