package com.norvirex.norvirex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Where a list the server sends in pages goes on: the next page's key (0 on the last page), the
 * previous one, and the server's time of the first page, which later pages are asked for with so
 * that new items don't shift them.
 */
public class Page implements Parcelable {

    private Long nextPage;
    private Long previousPage;
    private Long datetime;
    private Long serverdatetime;

    public Page(String next, String previous, long serverdatetime) {
        this.nextPage = toLong(next);
        this.previousPage = toLong(previous);
        this.datetime = serverdatetime;
        this.serverdatetime = serverdatetime;
    }

    /**
     * Reads the "page" object of an answer: "next", "previous", "datetime" and "serverdatetime".
     */
    public Page(JsonObject page) {
        this.nextPage = toLong(page.get("next"));
        this.previousPage = toLong(page.get("previous"));
        this.serverdatetime = toLong(page.get("serverdatetime"));
        this.datetime = page.has("datetime") ? toLong(page.get("datetime")) : serverdatetime;
    }

    protected Page(Parcel in) {
        nextPage = (Long) in.readValue(Long.class.getClassLoader());
        previousPage = (Long) in.readValue(Long.class.getClassLoader());
        datetime = (Long) in.readValue(Long.class.getClassLoader());
        serverdatetime = (Long) in.readValue(Long.class.getClassLoader());
    }

    private static Long toLong(JsonElement value) {
        return value == null || value.isJsonNull() ? 0L : toLong(value.getAsString());
    }

    private static Long toLong(String value) {
        try {
            return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Long getNextPage() {
        return nextPage;
    }

    public Long getPreviousPage() {
        return previousPage;
    }

    public Long getDatetime() {
        return datetime;
    }

    public Long getServerdatetime() {
        return serverdatetime;
    }

    public boolean hasNextPage() {
        return nextPage != null && nextPage > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(nextPage);
        dest.writeValue(previousPage);
        dest.writeValue(datetime);
        dest.writeValue(serverdatetime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
