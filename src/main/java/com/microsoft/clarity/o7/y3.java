/*
 * Binds the rich text editor screen: twenty-seven formatting icons, the cancel and done texts, the
 * RichEditor and the character count. c inflates the layout without a parent and passes the root
 * to a(), which looks up each child by id and feeds them by position to the constructor. The
 * constructor only stores them, in fields lettered b to z and then A to F in parameter order. b()
 * returns the LinearLayout root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_text_editor: the root, ivStrikeThrough, ivUnderline, ivBullets, ivHighlight, ivNumbers, ivAlignLeft, ivHeading1, ivHeading2, ivHeading3, ivHeading4, ivHeading5, ivHeading6, ivBold, ivIndent, ivInsertCheckbox, ivInsertImage, ivInsertLink, ivOutdent, ivAlignCenter, ivItalic, ivRedo, ivRemoveFormat, ivAlignRight, ivJustify, ivTextColor, ivClear, ivUndo, tvCancel, tvDone, richEditor, tvCharCount.
 */
public final class y3 {
    private final LinearLayout a;
    /**
     * b through B are the ImageViews in constructor order, not by name: b strike-through, c
     * underline, d bullets, e highlight, f numbers, g align left.
     */
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    /**
     * h to m are headings one to six, so heading n sits n-1 letters after h; heading 4 is h plus
     * 3, which is k.
     */
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    /**
     * n bold, o indent, p checkbox, q image, r link, s outdent, t align center, u italic, v redo,
     * w remove format, x align right, y justify, z text color.
     */
    public final ImageView n;
    public final ImageView o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final ImageView s;
    public final ImageView t;
    public final ImageView u;
    public final ImageView v;
    public final ImageView w;
    public final ImageView x;
    public final ImageView y;
    public final ImageView z;
    /**
     * After z the letters continue in upper case: A clear, B undo.
     */
    public final ImageView A;
    public final ImageView B;
    /**
     * C and D are the cancel and done texts, and F is the character count. All three use the
     * imported custom TextView, so the layout must declare that type or the casts in a() fail.
     */
    public final TextView C;
    public final TextView D;
    /**
     * E is the editor itself, the only RichEditor in the binding.
     */
    public final RichEditor E;
    public final TextView F;

    private y3(LinearLayout root, ImageView ivStrikeThrough, ImageView ivUnderline, ImageView ivBullets, ImageView ivHighlight, ImageView ivNumbers, ImageView ivAlignLeft, ImageView ivHeading1, ImageView ivHeading2, ImageView ivHeading3, ImageView ivHeading4, ImageView ivHeading5, ImageView ivHeading6, ImageView ivBold, ImageView ivIndent, ImageView ivInsertCheckbox, ImageView ivInsertImage, ImageView ivInsertLink, ImageView ivOutdent, ImageView ivAlignCenter, ImageView ivItalic, ImageView ivRedo, ImageView ivRemoveFormat, ImageView ivAlignRight, ImageView ivJustify, ImageView ivTextColor, ImageView ivClear, ImageView ivUndo, TextView tvCancel, TextView tvDone, RichEditor richEditor, TextView tvCharCount) {
        this.a = root;
        this.b = ivStrikeThrough;
        this.c = ivUnderline;
        this.d = ivBullets;
        this.e = ivHighlight;
        this.f = ivNumbers;
        this.g = ivAlignLeft;
        this.h = ivHeading1;
        this.i = ivHeading2;
        this.j = ivHeading3;
        this.k = ivHeading4;
        this.l = ivHeading5;
        this.m = ivHeading6;
        this.n = ivBold;
        this.o = ivIndent;
        this.p = ivInsertCheckbox;
        this.q = ivInsertImage;
        this.r = ivInsertLink;
        this.s = ivOutdent;
        this.t = ivAlignCenter;
        this.u = ivItalic;
        this.v = ivRedo;
        this.w = ivRemoveFormat;
        this.x = ivAlignRight;
        this.y = ivJustify;
        this.z = ivTextColor;
        this.A = ivClear;
        this.B = ivUndo;
        this.C = tvCancel;
        this.D = tvDone;
        this.E = richEditor;
        this.F = tvCharCount;
    }

    public static y3 a(View root) {
        // All 27 icons share the ImageView type, so a swapped lookup here compiles and silently
        // binds the wrong icon; keep this list in the constructor's parameter order. A missing id
        // gives a null field rather than an error.
        return new y3((LinearLayout) root,
                (ImageView) root.findViewById(R.id.ivStrikeThrough),
                (ImageView) root.findViewById(R.id.ivUnderline),
                (ImageView) root.findViewById(R.id.ivBullets),
                (ImageView) root.findViewById(R.id.ivHighlight),
                (ImageView) root.findViewById(R.id.ivNumbers),
                (ImageView) root.findViewById(R.id.ivAlignLeft),
                (ImageView) root.findViewById(R.id.ivHeading1),
                (ImageView) root.findViewById(R.id.ivHeading2),
                (ImageView) root.findViewById(R.id.ivHeading3),
                (ImageView) root.findViewById(R.id.ivHeading4),
                (ImageView) root.findViewById(R.id.ivHeading5),
                (ImageView) root.findViewById(R.id.ivHeading6),
                (ImageView) root.findViewById(R.id.ivBold),
                (ImageView) root.findViewById(R.id.ivIndent),
                (ImageView) root.findViewById(R.id.ivInsertCheckbox),
                (ImageView) root.findViewById(R.id.ivInsertImage),
                (ImageView) root.findViewById(R.id.ivInsertLink),
                (ImageView) root.findViewById(R.id.ivOutdent),
                (ImageView) root.findViewById(R.id.ivAlignCenter),
                (ImageView) root.findViewById(R.id.ivItalic),
                (ImageView) root.findViewById(R.id.ivRedo),
                (ImageView) root.findViewById(R.id.ivRemoveFormat),
                (ImageView) root.findViewById(R.id.ivAlignRight),
                (ImageView) root.findViewById(R.id.ivJustify),
                (ImageView) root.findViewById(R.id.ivTextColor),
                (ImageView) root.findViewById(R.id.ivClear),
                (ImageView) root.findViewById(R.id.ivUndo),
                (TextView) root.findViewById(R.id.tvCancel),
                (TextView) root.findViewById(R.id.tvDone),
                (RichEditor) root.findViewById(R.id.richEditor),
                (TextView) root.findViewById(R.id.tvCharCount));
    }

    public static y3 c(LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not turned into layout params
        // until the root is added to a container.
        return a(inflater.inflate(R.layout.activity_text_editor, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
