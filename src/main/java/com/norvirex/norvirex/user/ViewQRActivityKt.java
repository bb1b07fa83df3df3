package com.norvirex.norvirex.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.qrcode.QrCodeBuilder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;

/**
 * Shows a QR code, by "barcodeScanType": "player" the logged-in player's id, "team" the id of the
 * "Selected Team", "tournament" the id of "extra_tournament_data", "TEAM_INVITE_LINK" the link in
 * "barcodeScanURL". "barcodeNote" is shown under it; "extra_is_share" shares the code at once.
 */
public class ViewQRActivityKt extends BaseActivity {

    public Bitmap qrBitmap;
    public String qrText;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_qr);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String type = getIntent().getStringExtra("barcodeScanType");
        qrText = "";
        title = "";
        if ("player".equalsIgnoreCase(type)) {
            if (!NorviRex.getInstance().isUserLoggedOut()) {
                qrText = String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId());
                title = NorviRex.getInstance().getCurrentUser().getName();
            }
        } else if ("team".equalsIgnoreCase(type)) {
            Team team = getIntent().getParcelableExtra("Selected Team");
            if (team != null) {
                qrText = String.valueOf(team.getPk_teamID());
                title = team.getName();
            }
        } else if ("tournament".equalsIgnoreCase(type)) {
            TournamentModel tournament = getIntent().getParcelableExtra("extra_tournament_data");
            if (tournament != null) {
                qrText = String.valueOf(tournament.getTournamentId());
                title = tournament.getName();
            }
        } else if ("TEAM_INVITE_LINK".equalsIgnoreCase(type)) {
            Team team = getIntent().getParcelableExtra("Selected Team");
            CharSequence url = getIntent().getCharSequenceExtra("barcodeScanURL");
            qrText = url == null ? "" : url.toString();
            title = team == null ? "" : team.getName();
        }
        setTitle(title);

        TextView tvTitle = findViewById(R.id.tvQrTitle);
        TextView tvNote = findViewById(R.id.tvQrNote);
        ImageView ivQrCode = findViewById(R.id.ivQrCode);
        Button btnShare = findViewById(R.id.btnShareQr);
        tvTitle.setText(title);
        String note = getIntent().getStringExtra("barcodeNote");
        tvNote.setVisibility(v.l2(note) ? View.GONE : View.VISIBLE);
        tvNote.setText(note);

        qrBitmap = v.l2(qrText) ? null : QrCodeBuilder.from(qrText).withSize(512, 512).toBitmap();
        if (qrBitmap != null) {
            ivQrCode.setImageBitmap(qrBitmap);
        }
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQrCode();
            }
        });
        if (getIntent().getBooleanExtra("extra_is_share", false)) {
            shareQrCode();
        }
    }

    public final void shareQrCode() {
        if (qrBitmap != null) {
            v.c4(this, qrBitmap, title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
