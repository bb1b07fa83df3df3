package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_add_tournament_sponsor (AddTournamentSponsorActivityKt): A the logo, B the
 * screen's note, C the card's tag line, D text colour, E the website note, L the tag line's limit,
 * b the colour strip, c submit, e close the colours, f the sponsor's card, h the colour panel, i the
 * category typed, j the tag line, k the website, o the banner, q the sponsor's details, r the colours,
 * s the scroll view, t the categories, v background colour, w the colours' title, x preview, z the
 * card's title.
 */
public final class r {
    private final LinearLayout a;
    public final ImageView A;
    public final TextView B;
    public final TextView C;
    public final Button D;
    public final TextView E;
    public final TextView L;
    public final ColorGradientView b;
    public final Button c;
    public final ImageView e;
    public final CardView f;
    public final ColorGradientView h;
    public final AutoCompleteTextView i;
    public final EditText j;
    public final EditText k;
    public final ImageView o;
    public final LinearLayout q;
    public final LinearLayout r;
    public final ScrollView s;
    public final Spinner t;
    public final Button v;
    public final TextView w;
    public final Button x;
    public final TextView z;

    private r(LinearLayout root) {
        this.a = root;
        this.A = root.findViewById(R.id.imgLogo);
        this.B = root.findViewById(R.id.tvScreenNote);
        this.C = root.findViewById(R.id.tvCardTagLine);
        this.D = root.findViewById(R.id.btnTextColor);
        this.E = root.findViewById(R.id.tvWebsiteNote);
        this.L = root.findViewById(R.id.tvTagLineLimit);
        this.b = root.findViewById(R.id.colorPanelView);
        this.c = root.findViewById(R.id.btnSubmitSponsor);
        this.e = root.findViewById(R.id.imgCloseColorPanel);
        this.f = root.findViewById(R.id.cardSponsor);
        this.h = root.findViewById(R.id.colorGradientView);
        this.i = root.findViewById(R.id.atSponsorCategory);
        this.j = root.findViewById(R.id.etTagLine);
        this.k = root.findViewById(R.id.etWebsite);
        this.o = root.findViewById(R.id.imgBanner);
        this.q = root.findViewById(R.id.laySponsorDetails);
        this.r = root.findViewById(R.id.layColorPanel);
        this.s = root.findViewById(R.id.scrollSponsor);
        this.t = root.findViewById(R.id.spSponsorCategory);
        this.v = root.findViewById(R.id.btnBackgroundColor);
        this.w = root.findViewById(R.id.tvColorPanelTitle);
        this.x = root.findViewById(R.id.btnPreview);
        this.z = root.findViewById(R.id.tvCardTitle);
    }

    public static r c(LayoutInflater inflater) {
        return new r((LinearLayout) inflater.inflate(R.layout.activity_add_tournament_sponsor, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
