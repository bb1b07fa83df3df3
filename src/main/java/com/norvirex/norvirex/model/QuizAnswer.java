/*
 * Represents one answer option of a quiz or poll question, built either from a JSON object or from
 * a Parcel. The JSON constructor uses opt lookups, so a missing key becomes 0 for an int and an
 * empty string for text. The parcel methods write and read answerId, answer, percentage, isCorrect
 * and isAnswered in that exact order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class QuizAnswer implements Parcelable {

  public static final Parcelable.Creator<QuizAnswer> CREATOR = new Parcelable.Creator<QuizAnswer>() {
    public QuizAnswer createFromParcel(Parcel in) {
      return new QuizAnswer(in);
    }

    public QuizAnswer[] newArray(int size) {
      return new QuizAnswer[size];
    }
  };
  private String answer;
  private int answerId;
  /**
   * Stored as text exactly as received; nothing here parses it as a number.
   */
  private String percentage;
  /**
   * These are int flags rather than booleans, copied as-is from the isCorrect and isAnswered JSON
   * keys.
   */
  private int isCorrect;
  private int isAnswered;

  public QuizAnswer(Parcel in) {
    answerId = in.readInt();
    answer = in.readString();
    percentage = in.readString();
    isCorrect = in.readInt();
    isAnswered = in.readInt();
  }

  public QuizAnswer(JSONObject jsonObject) {
    setAnswerId(jsonObject.optInt("answer_id"));
    setAnswer(jsonObject.optString("answer"));
    setIsCorrect(jsonObject.optInt("isCorrect"));
    setIsAnswered(jsonObject.optInt("isAnswered"));
    setPercentage(jsonObject.optString("percentage"));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(answerId);
    dest.writeString(answer);
    dest.writeString(percentage);
    dest.writeInt(isCorrect);
    dest.writeInt(isAnswered);
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public int getAnswerId() {
    return answerId;
  }

  public void setAnswerId(int answerId) {
    this.answerId = answerId;
  }

  public int getIsAnswered() {
    return isAnswered;
  }

  public void setIsAnswered(int isAnswered) {
    this.isAnswered = isAnswered;
  }

  public int getIsCorrect() {
    return isCorrect;
  }

  public void setIsCorrect(int isCorrect) {
    this.isCorrect = isCorrect;
  }

  public String getPercentage() {
    return percentage;
  }

  public void setPercentage(String percentage) {
    this.percentage = percentage;
  }
}
