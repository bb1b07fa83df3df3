/*
 * Holds a scoring rule row like ScoringRule but with an extra formula string. It moves the row
 * between a database Cursor and ContentValues using the same key constants in both directions.
 * Unlike ScoringRule it has no builder, no predicate methods and no null defaults: every getter
 * returns the field as stored.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.microsoft.clarity.n7.z;

public class ScoringRules {
	private String outType;
	private String runType;
	private String extraType;
	private int updateBatsmanScore;
	private int countBallForBatsman;
	private int countBallForBowler;
	private int countBowlerRun;
	private int updateToScore;
	private int updateOver;
	private int strikeChange;
	
	/**
	 * Stored and loaded under its own key alongside the ten rule fields; nothing in this class
	 * parses or evaluates it.
	 */
	private String formula;

	public ScoringRules() {
	}
	
	/**
	 * strikeChange is read from the cursor, matching the column getContentValues writes.
	 */
	public ScoringRules(Cursor c) {
		// Reads the row the cursor currently points at, so the cursor must already be positioned
		// on a row. The order of the setter calls does not matter because each reads its own key.
		this.setRunType(c.getString(c.getColumnIndex(z.b)));
		this.setExtraType(c.getString(c.getColumnIndex(z.c)));
		this.setOutType(c.getString(c.getColumnIndex(z.d)));
		this.setUpdateBatsmanScore(c.getInt(c.getColumnIndex(z.e)));
		this.setCountBallForBatsman(c.getInt(c.getColumnIndex(z.f)));
		this.setCountBowlerRun(c.getInt(c.getColumnIndex(z.g)));
		this.setCountBallForBowler(c.getInt(c.getColumnIndex(z.h)));
		this.setUpdateToScore(c.getInt(c.getColumnIndex(z.i)));
		this.setUpdateOver(c.getInt(c.getColumnIndex(z.j)));
		this.setStrikeChange(c.getInt(c.getColumnIndex(z.k)));
		this.setFormula(c.getString(c.getColumnIndex(z.l)));
	}
	
	/**
	 * Because the getters do not turn null into an empty string, a null outType, runType,
	 * extraType or formula is put as null. The int fields are always put, with 0 when never set.
	 */
	public ContentValues getContentValues() {
		 ContentValues cv = new ContentValues();
		 cv.put(z.d, this.getOutType());
		 cv.put(z.b, this.getRunType());
		 cv.put(z.c, this.getExtraType());
		 cv.put(z.e, this.getUpdateBatsmanScore());
		 cv.put(z.f, this.getCountBallForBatsman());
		 cv.put(z.g, this.getCountBowlerRun());
		 cv.put(z.h, this.getCountBallForBowler());
		 cv.put(z.i, this.getUpdateToScore());
		 cv.put(z.j, this.getUpdateOver());
		 cv.put(z.k, this.getStrikeChange());
		 cv.put(z.l, this.getFormula());

		 return cv;
	}

	public int getCountBallForBatsman() {
		return countBallForBatsman;
	}

	public int getCountBallForBowler() {
		return countBallForBowler;
	}

	public int getCountBowlerRun() {
		return countBowlerRun;
	}

	public String getExtraType() {
		return extraType;
	}
	
	public String getFormula() {
		return formula;
	}
	
	public String getOutType() {
		return outType;
	}

	public String getRunType() {
		return runType;
	}

	public int getStrikeChange() {
		return strikeChange;
	}

	public int getUpdateBatsmanScore() {
		return updateBatsmanScore;
	}	
	
	public int getUpdateOver() {
		return updateOver;
	}	
	
	/**
	 * Stored under the same key as ScoringRule.updateTotalScore, so a row written by one class
	 * fills the matching field when read by the other.
	 */
	public int getUpdateToScore() {
		return updateToScore;
	}	

	public void setCountBallForBatsman(int countBallForBatsman) {
		this.countBallForBatsman = countBallForBatsman;
	}

	public void setCountBallForBowler(int countBallForBowler) {
		this.countBallForBowler = countBallForBowler;
	}

	public void setCountBowlerRun(int countBowlerRun) {
		this.countBowlerRun = countBowlerRun;
	}

	public void setExtraType(String extraType) {
		this.extraType = extraType;
	}
	
	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setOutType(String outType) {
		this.outType = outType;
	}

	public void setRunType(String runType) {
		this.runType = runType;
	}

	public void setStrikeChange(int strikeChange) {
		this.strikeChange = strikeChange;
	}

	public void setUpdateBatsmanScore(int updateBatsmanScore) {
		this.updateBatsmanScore = updateBatsmanScore;
	}

	public void setUpdateOver(int updateOver) {
		this.updateOver = updateOver;
	}

	public void setUpdateToScore(int updateToScore) {
		this.updateToScore = updateToScore;
		
	}
}
