/*
 * Represents one question with its id, text, photo, source and answer options, parsed from JSON or
 * restored from a Parcel. The JSON constructor reads the scalar keys with opt lookups, then builds
 * a QuizAnswer for each entry of the answers array. The parcel methods keep id, question, photo,
 * source and answers in matching order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizQuestion implements Parcelable {
  public static final Parcelable.Creator<QuizQuestion> CREATOR = new Parcelable.Creator<QuizQuestion>() {
    public QuizQuestion createFromParcel(Parcel in) {
      return new QuizQuestion(in);
    }

    public QuizQuestion[] newArray(int size) {
      return new QuizQuestion[size];
    }
  };
  /**
   * Has no initializer, so it stays null when the JSON has no answers array or an empty one;
   * callers must check it before iterating.
   */
  private ArrayList<QuizAnswer> listAnswers;
  private String question;
  private String photo;
  private String source;
  private int questionId;

  public QuizQuestion(Parcel in) {
    questionId = in.readInt();
    question = in.readString();
    photo = in.readString();
    source = in.readString();
    // createTypedArrayList returns null for a list that was written as null, so a question without
    // answers is still null after a round trip rather than empty.
    listAnswers = in.createTypedArrayList(QuizAnswer.CREATOR);
  }

  public QuizQuestion(JSONObject jsonObject) {
    setQuestionId(jsonObject.optInt("question_id"));
    setQuestion(jsonObject.optString("question"));
    setPhoto(jsonObject.optString("photo"));
    setSource(jsonObject.optString("source"));


    // answer data
    JSONArray jsonArrayAnswers = jsonObject.optJSONArray("answers");
    // Only a present, non-empty array replaces the null list, and each element goes to
    // QuizAnswer's JSON constructor in array order.
    if (jsonArrayAnswers != null && jsonArrayAnswers.length() > 0) {
      ArrayList<QuizAnswer> listAnswersTemp = new ArrayList<>();
      for (int i = 0; i < jsonArrayAnswers.length(); i++) {
        JSONObject jObjQuestion = jsonArrayAnswers.optJSONObject(i);
        QuizAnswer answer = new QuizAnswer(jObjQuestion);
        listAnswersTemp.add(answer);
      }
      setListAnswers(listAnswersTemp);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(questionId);
    dest.writeString(question);
    dest.writeString(photo);
    dest.writeString(source);
    dest.writeTypedList(listAnswers);
  }

  public ArrayList<QuizAnswer> getListAnswers() {
    return listAnswers;
  }

  public void setListAnswers(ArrayList<QuizAnswer> listAnswers) {
    this.listAnswers = listAnswers;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public int getQuestionId() {
    return questionId;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
