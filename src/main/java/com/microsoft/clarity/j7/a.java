package com.microsoft.clarity.j7;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message, as the server lists it and as it goes over the chat broker: its sender and
 * receiver, text, time, conversation, the device and message ids, the broker topic, the kind of
 * contact the text holds (MOBILE_NUMBER, EMAIL_ADDRESS, WEBSITE) and whether it was deleted. Its
 * row kind (t.a() sent by the user, t.b() received) is kept on the device only.
 */
public class a implements MultiItemEntity {

    /** The row kinds of a message. */
    public static final Kinds t = new Kinds();

    public static final class Kinds {
        /** A message the signed-in user sent. */
        public int a() {
            return 1;
        }

        /** A message the other user sent. */
        public int b() {
            return 2;
        }
    }

    @Expose
    @SerializedName("sender_id")
    private int senderId;

    @Expose
    @SerializedName("receiver_id")
    private int receiverId;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("conversation_id")
    private long conversationId;

    @Expose
    @SerializedName("unique_id_device")
    private String uniqueIdDevice;

    @Expose
    @SerializedName("unique_id_msg")
    private String uniqueIdMsg;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("message_type")
    private String messageType;

    @Expose
    @SerializedName("is_deleted")
    private int isDeleted;

    private transient int itemType;

    /** The kind of contact the text holds, or null. */
    public String c() {
        return messageType;
    }

    /** The sender's user id. */
    public int e() {
        return senderId;
    }

    /** The message's unique id. */
    public String f() {
        return uniqueIdMsg;
    }

    /** The text. */
    public String g() {
        return message;
    }

    /** The receiver's user id. */
    public int h() {
        return receiverId;
    }

    /** 1 once the message was deleted. */
    public int i() {
        return isDeleted;
    }

    public void j(String messageType) {
        this.messageType = messageType;
    }

    public void k(long conversationId) {
        this.conversationId = conversationId;
    }

    public void l(String createdDate) {
        this.createdDate = createdDate;
    }

    public void m(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void n(String uniqueIdDevice) {
        this.uniqueIdDevice = uniqueIdDevice;
    }

    public void o(int senderId) {
        this.senderId = senderId;
    }

    public void p(String uniqueIdMsg) {
        this.uniqueIdMsg = uniqueIdMsg;
    }

    public void q(String message) {
        this.message = message;
    }

    public void r(int receiverId) {
        this.receiverId = receiverId;
    }

    public void s(String topic) {
        this.topic = topic;
    }

    public void t(int itemType) {
        this.itemType = itemType;
    }

    /** The time it was sent, as the server writes it. */
    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
