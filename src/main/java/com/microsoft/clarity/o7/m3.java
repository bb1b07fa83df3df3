package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_search_live_streamer (SearchLiveStreamerActivity): b the confirm button,
 * c the search button, d the number to search, e the live streamers picked.
 */
public final class m3 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final EditText d;
    public final RecyclerView e;

    private m3(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnConfirm);
        this.c = root.findViewById(R.id.btnSearch);
        this.d = root.findViewById(R.id.edtSearchNumber);
        this.e = root.findViewById(R.id.rvLiveStreamers);
    }

    public static m3 c(LayoutInflater inflater) {
        return new m3((LinearLayout) inflater.inflate(R.layout.activity_search_live_streamer, null, false));
    }

    public LinearLayout b() {
        return a;
    }
}
