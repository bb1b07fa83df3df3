/*
 * Holds seven strings that Gson maps from JSON: a title, a role and its text, and a primary and a
 * secondary button, each with a text and a redirection type. Every field has a plain getter and
 * setter with no checks, so any key absent from the JSON leaves that field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and sets the private
 * fields by reflection.
 */
public final class ChooseYourRole {

    @Expose
    @SerializedName("secondary_button_text")
    private String secondaryButtonText;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("primary_button_text")
    private String primaryButtonText;
    @Expose
    @SerializedName("secondary_redirection_type")
    private String secondaryRedirectionType;
    @Expose
    @SerializedName("role_text")
    private String roleText;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("primary_redirection_type")
    private String primaryRedirectionType;

    public final String getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    public final String getPrimaryRedirectionType() {
        return this.primaryRedirectionType;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getRoleText() {
        return this.roleText;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final String getSecondaryRedirectionType() {
        return this.secondaryRedirectionType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPrimaryButtonText(String str) {
        this.primaryButtonText = str;
    }

    public final void setPrimaryRedirectionType(String str) {
        this.primaryRedirectionType = str;
    }

    public final void setRole(String str) {
        this.role = str;
    }

    public final void setRoleText(String str) {
        this.roleText = str;
    }

    public final void setSecondaryButtonText(String str) {
        this.secondaryButtonText = str;
    }

    public final void setSecondaryRedirectionType(String str) {
        this.secondaryRedirectionType = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

}
