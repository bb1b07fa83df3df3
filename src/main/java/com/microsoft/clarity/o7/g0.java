/*
 * Inflates the chat screen's layout once and keeps direct references to its views, so screen code
 * can use them without repeated id lookups. The static factory c inflates the layout with no
 * parent, finds each view by id in the new root and passes them all to the private constructor,
 * which only stores them. The root comes back through b().
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_chat, the chat screen (ChatActivity): the toolbar with its title, the
 * other user's card (picture, name, profile, block and delete), the request bar with its accept
 * button, the messages, the empty view, the notes shown instead of the input (limit reached,
 * blocked) with the unblock button, and the input (text, its character count and send button).
 */
public final class g0 {
    /**
     * Root of the inflated tree; every other field was found under it, and it is only exposed
     * through b().
     */
    private final LinearLayout a;
    public final Button b;
    public final TextView c;
    public final TextView d;
    public final Button e;
    public final TextView f;
    public final EditText g;
    public final ImageView h;
    public final ImageView i;
    public final LinearLayout j;
    public final LinearLayout l;
    public final LinearLayout m;
    public final LinearLayout n;
    /**
     * Holds what k3.a returned for the view with id viewEmpty, not the raw view.
     */
    public final k3 o;
    public final RecyclerView q;
    public final Toolbar r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;

    /**
     * The parameter order must match the argument order in c. Many neighbouring parameters share a
     * type, such as TextView, so a swapped pair would still compile but bind the wrong views.
     */
    private g0(LinearLayout root, Button btnAccept, TextView tvBlockUser, TextView tvDeleteConversation, Button btnUnblock,
               TextView tvViewProfile, EditText edtMessage, ImageView ivProfile, ImageView ivSend, LinearLayout layUserCard,
               LinearLayout layMessageInput, LinearLayout layInputBox, LinearLayout layRequest, k3 viewEmpty,
               RecyclerView recyclerChat, Toolbar toolbar, TextView tvChatNote, TextView tvCharCount, TextView tvName,
               TextView tvToolbarTitle, TextView tvBlockedNote) {
        this.a = root;
        this.b = btnAccept;
        this.c = tvBlockUser;
        this.d = tvDeleteConversation;
        this.e = btnUnblock;
        this.f = tvViewProfile;
        this.g = edtMessage;
        this.h = ivProfile;
        this.i = ivSend;
        this.j = layUserCard;
        this.l = layMessageInput;
        this.m = layInputBox;
        this.n = layRequest;
        this.o = viewEmpty;
        this.q = recyclerChat;
        this.r = toolbar;
        this.s = tvChatNote;
        this.t = tvCharCount;
        this.u = tvName;
        this.v = tvToolbarTitle;
        this.w = tvBlockedNote;
    }

    /**
     * Inflating with a null parent and attachToRoot false leaves the root unattached, so the
     * caller decides where it goes.
     */
    public static g0 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_chat, null, false);
        // An id absent from the layout yields null, which the cast lets through. A view of another
        // type throws ClassCastException here, as does a root that is not a LinearLayout.
        return new g0((LinearLayout) root, (Button) root.findViewById(R.id.btnAccept), (TextView) root.findViewById(R.id.tvBlockUser),
                (TextView) root.findViewById(R.id.tvDeleteConversation), (Button) root.findViewById(R.id.btnUnblock),
                (TextView) root.findViewById(R.id.tvViewProfile), (EditText) root.findViewById(R.id.edtMessage),
                (ImageView) root.findViewById(R.id.ivProfile), (ImageView) root.findViewById(R.id.ivSend),
                (LinearLayout) root.findViewById(R.id.layUserCard), (LinearLayout) root.findViewById(R.id.layMessageInput),
                (LinearLayout) root.findViewById(R.id.layInputBox), (LinearLayout) root.findViewById(R.id.layRequest),
                k3.a(root.findViewById(R.id.viewEmpty)), (RecyclerView) root.findViewById(R.id.recyclerChat),
                (Toolbar) root.findViewById(R.id.toolbar), (TextView) root.findViewById(R.id.tvChatNote),
                (TextView) root.findViewById(R.id.tvCharCount), (TextView) root.findViewById(R.id.tvName),
                (TextView) root.findViewById(R.id.tvToolbarTitle), (TextView) root.findViewById(R.id.tvBlockedNote));
    }

    public LinearLayout b() {
        return a;
    }
}
