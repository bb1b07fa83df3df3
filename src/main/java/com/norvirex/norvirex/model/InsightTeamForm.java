package com.norvirex.norvirex.model;

/**
 * A team's recent form as the insights screen holds it; its screen keeps the object but reads no
 * field of it yet.
 */
public class InsightTeamForm {
}
