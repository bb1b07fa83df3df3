package com.microsoft.clarity.x8;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.z6.r;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.user.ConnectionsActivityKt;

/**
 * The find-friends nudge that follows a few follows (TeamPlayerFragment): its button opens the
 * connections screen with the source given to {@link Companion#a}. Showing it notes the time under
 * "key_last_find_friend_nudge_time", so that it shows at most once a day.
 */
public class t1 extends BottomSheetDialogFragment {
    public static final Companion c = new Companion();

    public static final class Companion {
        public t1 a(String source) {
            t1 sheet = new t1();
            Bundle arguments = new Bundle();
            arguments.putString("isFromSource", source);
            sheet.setArguments(arguments);
            return sheet;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_find_friends, container, false);
        r.f(getActivity(), com.microsoft.clarity.z6.b.m).q("key_last_find_friend_nudge_time", System.currentTimeMillis());
        view.findViewById(R.id.btnFindFriends).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
            intent.putExtra("isFromSource", getArguments() != null ? getArguments().getString("isFromSource") : null);
            startActivity(intent);
            dismiss();
        });
        return view;
    }
}
