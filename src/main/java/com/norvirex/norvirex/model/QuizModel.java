/*
 * Models one quiz or poll feed entry, with its header fields, its questions (each with answers)
 * and its result rows, built from server JSON or restored from a Parcel. The JSON constructor
 * fills the scalar fields, then turns the questions and results_data arrays into QuizQuestion and
 * QuizResultData lists. For polls it also builds two list adapters over the first question's
 * answers. MultiItemEntity lets a multi-type recycler adapter ask getItemType which row layout to
 * use. Only the data fields travel through the Parcel; the adapters and itemType are left to
 * callers.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.PollAnswersResultAdapter;
import com.microsoft.clarity.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizModel implements Parcelable, MultiItemEntity {

  public static final Parcelable.Creator<QuizModel> CREATOR = new Parcelable.Creator<QuizModel>() {
    public QuizModel createFromParcel(Parcel in) {
      return new QuizModel(in);
    }

    public QuizModel[] newArray(int size) {
      return new QuizModel[size];
    }
  };
  /**
   * Two item type constants; nothing in this class assigns them, and itemType changes only through
   * setItemType.
   */
  public static final int TYPE_QUIZ = 1;
  public static final int TYPE_POLL = 2;
  /**
   * Each item holds its own adapters. They are package-private, set only by the JSON constructor
   * or the setters, and never parceled.
   */
  PollAnswersAdapter answersAdapter;
  PollAnswersResultAdapter pollAnswersResultAdapter;
  private String photo;
  private String type;
  private String title;
  private String description;
  private String remainingTime;
  private String publishedDate;
  private int userEngagementId;
  private String feedId;
  private int isApplied;
  private int totalQuestions;
  private int totalCorrectQuestions;
  private int totalVotes;
  private int typeId;
  /**
   * These start as empty lists so they are not null when the JSON omits these arrays or leaves
   * them empty.
   */
  private ArrayList<QuizQuestion> listQuestions = new ArrayList<>();
  private ArrayList<QuizResultData> listResultData = new ArrayList<>();
  /**
   * Not written to or read from the Parcel, so an unparceled copy reports 0 until setItemType is
   * called.
   */
  private int itemType;

  /**
   * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
   * same position in both methods.
   */
  public QuizModel(Parcel in) {

    userEngagementId = in.readInt();

    type = in.readString();
    title = in.readString();
    description = in.readString();
    remainingTime = in.readString();
    photo = in.readString();
    publishedDate = in.readString();
    feedId = in.readString();
    // createTypedArrayList returns null for a list that was written as null, so a null set through
    // the setter survives the round trip instead of becoming an empty list.
    listQuestions = in.createTypedArrayList(QuizQuestion.CREATOR);
    listResultData = in.createTypedArrayList(QuizResultData.CREATOR);
    isApplied = in.readInt();
    totalQuestions = in.readInt();
    totalCorrectQuestions = in.readInt();
    totalVotes = in.readInt();

    typeId = in.readInt();
  }

  public QuizModel(JSONObject jsonObject, boolean isForPoll, Context context) {

    setUserEngagementId(jsonObject.optInt("user_enagagement_id"));
    setIsApplied(jsonObject.optInt("already_applied"));
    setType(jsonObject.optString("type"));
    setTitle(jsonObject.optString("title"));
    setDescription(jsonObject.optString("description"));
    setPhoto(jsonObject.optString("photo"));
    // The raw published_date string goes to AppUtils.formatDate with an input pattern that has a
    // literal T between date and time. The output pattern is day-month-year with a 12-hour clock
    // and an AM/PM marker.
    setPublishedDate(AppUtils.formatDate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
    setTotalQuestions(jsonObject.optInt("total_questions"));
    setTotalCorrectQuestions(jsonObject.optInt("total_correct_questions"));
    setTotalVotes(jsonObject.optInt("total_votes"));
    setRemainingTime(jsonObject.optString("remaining_time"));
    // Reads the same user_enagagement_id key as userEngagementId, so the two fields hold equal
    // values after JSON parsing.
    setTypeId(jsonObject.optInt("user_enagagement_id"));
    setFeedId(jsonObject.optString("newsfeed_id"));


    // question data
    JSONArray jsonArrayQuestions = jsonObject.optJSONArray("questions");
    // The list is replaced only when the array exists and has entries; otherwise the empty default
    // stays. Each entry becomes a QuizQuestion, which parses its own answers.
    if (jsonArrayQuestions != null && jsonArrayQuestions.length() > 0) {
      ArrayList<QuizQuestion> listQuestionsTemp = new ArrayList<>();
      for (int k = 0; k < jsonArrayQuestions.length(); k++) {
        JSONObject jObjQuestion = jsonArrayQuestions.optJSONObject(k);
        QuizQuestion quizQuestion = new QuizQuestion(jObjQuestion);
        listQuestionsTemp.add(quizQuestion);
      }
      setListQuestions(listQuestionsTemp);
    }

    //quiz result data
    JSONArray jsonArrayResultData = jsonObject.optJSONArray("results_data");
    // Same pattern for results_data. The temporary list reuses the question loop's names but holds
    // QuizResultData rows.
    if (jsonArrayResultData != null && jsonArrayResultData.length() > 0) {
      ArrayList<QuizResultData> listQuestionsTemp = new ArrayList<>();
      for (int k = 0; k < jsonArrayResultData.length(); k++) {
        JSONObject jObjQuestion = jsonArrayResultData.optJSONObject(k);
        QuizResultData quizQuestion = new QuizResultData(jObjQuestion);
        listQuestionsTemp.add(quizQuestion);
      }
      setListResultData(listQuestionsTemp);
    }
    // For a poll with at least one question, both adapters are built over the same answer list,
    // taken from the first question only. If that question had no answers array, its list is null
    // and both adapters receive null.
    if (isForPoll) {
      if (getListQuestions().size() > 0) {
        setAnswersAdapter(new PollAnswersAdapter(context, getListQuestions().get(0).getListAnswers()));
        setPollAnswersResultAdapter(new PollAnswersResultAdapter(context, getListQuestions().get(0).getListAnswers()));
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // The parcel layout is the engagement id, seven strings, two typed lists, then three counters
    // and typeId.
    dest.writeInt(userEngagementId);
    dest.writeString(type);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(remainingTime);
    dest.writeString(photo);
    dest.writeString(publishedDate);
    dest.writeString(feedId);
    dest.writeTypedList(listQuestions);
    dest.writeTypedList(listResultData);
    dest.writeInt(isApplied);
    dest.writeInt(totalQuestions);
    dest.writeInt(totalCorrectQuestions);
    dest.writeInt(totalVotes);
    dest.writeInt(typeId);
  }

  public PollAnswersAdapter getAnswersAdapter() {
    return answersAdapter;
  }

  public void setAnswersAdapter(PollAnswersAdapter answersAdapter) {
    this.answersAdapter = answersAdapter;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getFeedId() {
    return feedId;
  }

  public void setFeedId(String feedId) {
    this.feedId = feedId;
  }

  public int getIsApplied() {
    return isApplied;
  }

  public void setIsApplied(int isApplied) {
    this.isApplied = isApplied;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public ArrayList<QuizQuestion> getListQuestions() {
    return listQuestions;
  }

  public void setListQuestions(ArrayList<QuizQuestion> listQuestions) {
    this.listQuestions = listQuestions;
  }

  public ArrayList<QuizResultData> getListResultData() {
    return listResultData;
  }

  public void setListResultData(ArrayList<QuizResultData> listResultData) {
    this.listResultData = listResultData;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public PollAnswersResultAdapter getPollAnswersResultAdapter() {
    return pollAnswersResultAdapter;
  }

  public void setPollAnswersResultAdapter(PollAnswersResultAdapter pollAnswersResultAdapter) {
    this.pollAnswersResultAdapter = pollAnswersResultAdapter;
  }

  public String getPublishedDate() {
    return publishedDate;
  }

  public void setPublishedDate(String publishedDate) {
    this.publishedDate = publishedDate;
  }

  public String getRemainingTime() {
    return remainingTime;
  }

  public void setRemainingTime(String remainingTime) {
    this.remainingTime = remainingTime;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getTotalCorrectQuestions() {
    return totalCorrectQuestions;
  }

  public void setTotalCorrectQuestions(int totalCorrectQuestions) {
    this.totalCorrectQuestions = totalCorrectQuestions;
  }

  public int getTotalQuestions() {
    return totalQuestions;
  }

  public void setTotalQuestions(int totalQuestions) {
    this.totalQuestions = totalQuestions;
  }

  public int getTotalVotes() {
    return totalVotes;
  }

  public void setTotalVotes(int totalVotes) {
    this.totalVotes = totalVotes;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getTypeId() {
    return typeId;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public int getUserEngagementId() {
    return userEngagementId;
  }

  public void setUserEngagementId(int userEngagementId) {
    this.userEngagementId = userEngagementId;
  }
}
