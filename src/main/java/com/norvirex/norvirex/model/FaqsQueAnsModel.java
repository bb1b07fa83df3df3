/*
 * Holds one FAQ question and answer, built from JSON or passed in directly, as an item for a
 * multi-type list adapter.
 */
package com.norvirex.norvirex.model;

import org.json.JSONException;

public class FaqsQueAnsModel implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public java.lang.String ans;
    public java.lang.String que;
    
    public FaqsQueAnsModel(@org.jetbrains.annotations.NotNull()
    org.json.JSONObject jObj) {
        super();
        try {
            ans = jObj.getString("answer");
            que = jObj.getString("question");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Takes the question first and then the answer, the reverse of the field order.
     */
    public FaqsQueAnsModel(@org.jetbrains.annotations.Nullable()
    java.lang.String que, @org.jetbrains.annotations.Nullable()
    java.lang.String ans) {
        super();
        this.ans = ans;
        this.que = que;
    }
    
    /**
     * Returns 1 for every instance, so the adapter treats all FAQ entries as one view type.
     */
    @java.lang.Override()
    public int getItemType() {
        return 1;
    }
}
