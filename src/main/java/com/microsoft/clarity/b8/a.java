package com.microsoft.clarity.b8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One kind of "looking for" post (LookingForPostActivity), as the server lists it and as it returns a
 * post to edit: its name, type, id, icon and colour, and for each part of the form (what, when, where,
 * how, comment, ball type, ground) the label that asks for it (empty when the kind has no such part),
 * the choices offered and, for a post being edited, the values saved.
 */
public class a {

    @Expose
    @SerializedName("ball_type_id")
    private List<Integer> ballTypeIds;

    @Expose
    @SerializedName("ball_type")
    private String ballType;

    @Expose
    @SerializedName("ball_type_options")
    private List<String> ballTypeOptions;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("comment_value")
    private String commentValue;

    @Expose
    @SerializedName("ground")
    private String ground;

    @Expose
    @SerializedName("ground_id")
    private List<String> groundIds;

    @Expose
    @SerializedName("how")
    private String how;

    @Expose
    @SerializedName("how_value")
    private String howValue;

    @Expose
    @SerializedName("how_options")
    private List<String> howOptions;

    @Expose
    @SerializedName("type_text")
    private String typeText;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("type_color")
    private String typeColor;

    @Expose
    @SerializedName("type_icon")
    private String typeIcon;

    @Expose
    @SerializedName("type_id")
    private Integer typeId;

    @Expose
    @SerializedName("what")
    private String what;

    @Expose
    @SerializedName("what_value")
    private String whatValue;

    @Expose
    @SerializedName("what_options")
    private List<String> whatOptions;

    @Expose
    @SerializedName("when")
    private String when;

    @Expose
    @SerializedName("when_value")
    private String whenValue;

    @Expose
    @SerializedName("where")
    private String where;

    @Expose
    @SerializedName("city_id")
    private List<String> cityIds;

    /** The saved ball type ids of a post being edited (1 tennis, 2 leather, 3 other). */
    public List<Integer> a() {
        return ballTypeIds;
    }

    /** The label of the ball type part. */
    public String b() {
        return ballType;
    }

    /** The ball kinds offered (TENNIS, LEATHER, OTHER). */
    public List<String> c() {
        return ballTypeOptions;
    }

    /** The label of the comment part. */
    public String d() {
        return comment;
    }

    /** The saved comment of a post being edited. */
    public String e() {
        return commentValue;
    }

    /** The label of the ground part. */
    public String f() {
        return ground;
    }

    /** The saved ground ids of a post being edited. */
    public List<String> g() {
        return groundIds;
    }

    /** The label of the how-to-contact part. */
    public String h() {
        return how;
    }

    /** The saved way of contact of a post being edited. */
    public String i() {
        return howValue;
    }

    /** The ways of contact offered (CALL, Whatsapp, CHAT...). */
    public List<String> j() {
        return howOptions;
    }

    /** The kind's text. */
    public String k() {
        return typeText;
    }

    /** The kind's name. */
    public String l() {
        return name;
    }

    /** The kind's type, sent with a new post. */
    public String m() {
        return type;
    }

    /** The kind's colour. */
    public String n() {
        return typeColor;
    }

    /** The kind's icon. */
    public String o() {
        return typeIcon;
    }

    /** The kind's id, sent with a new post (3: one city and a ground). */
    public Integer p() {
        return typeId;
    }

    /** The label of the what part. */
    public String q() {
        return what;
    }

    /** The saved what of a post being edited. */
    public String r() {
        return whatValue;
    }

    /** The whats offered. */
    public List<String> s() {
        return whatOptions;
    }

    /** The label of the when part. */
    public String t() {
        return when;
    }

    /** The saved date of a post being edited. */
    public String u() {
        return whenValue;
    }

    /** The label of the where part. */
    public String v() {
        return where;
    }

    /** The saved city ids of a post being edited. */
    public List<String> w() {
        return cityIds;
    }
}
