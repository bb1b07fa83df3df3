package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_schedule_match_auto_preview (ScheduleMatchAutoPreviewActivity): b the
 * create-matches button, c the list part, d the previewed matches, e the empty state.
 */
public final class g3 {
    private final LinearLayout a;
    public final Button b;
    public final LinearLayout c;
    public final RecyclerView d;
    public final Empty e;

    /** The empty state: b() its root, c the picture, d the action, e the message. */
    public static final class Empty {
        private final LinearLayout root;
        public final ImageView c;
        public final Button d;
        public final TextView e;

        Empty(LinearLayout root) {
            this.root = root;
            this.c = root.findViewById(R.id.ivImage);
            this.d = root.findViewById(R.id.btnAction);
            this.e = root.findViewById(R.id.tvTitleEmpty);
        }

        public LinearLayout b() {
            return root;
        }
    }

    private g3(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnGenerate);
        this.c = root.findViewById(R.id.layPreviewList);
        this.d = root.findViewById(R.id.rvPreview);
        this.e = new Empty((LinearLayout) root.findViewById(R.id.viewEmpty));
    }

    public static g3 c(LayoutInflater inflater) {
        return new g3((LinearLayout) inflater.inflate(R.layout.activity_schedule_match_auto_preview, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
