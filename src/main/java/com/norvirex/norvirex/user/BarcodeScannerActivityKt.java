package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a QR code from a picture the user picks (the system picker; no camera scanner is served) and
 * hands the code's text back to the caller under "barcodeScanResult", with the "barcodeScanType" it
 * was opened for ("addPlayer", "addTeam", "globalScan") and what that type's caller reads (see
 * onCodeScanned).
 */
public class BarcodeScannerActivityKt extends BaseActivity {

    public static final int PICK_IMAGE_REQUEST = 7001;

    public String barcodeScanType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.scan_qr_code);
        barcodeScanType = getIntent().getStringExtra("barcodeScanType");
        Button btnPick = findViewById(R.id.btnPickQrImage);
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        });
    }

    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text == null) {
                g.A(this, getString(R.string.no_qr_code_found));
                return;
            }
            onCodeScanned(text);
        }
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public final String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Result result = new MultiFormatReader().decode(binaryBitmap);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The code is a player's or a team's id (as ViewQRActivityKt draws it). "addPlayer" answers the
     * player the server knows by that id as "Selected Player", "addTeam" the team as "Selected Team"
     * (a list of one), and "globalScan" opens the player's (or, without "isPlayer", the team's)
     * profile itself.
     */
    public final void onCodeScanned(String text) {
        TextView tvResult = findViewById(R.id.tvScanResult);
        tvResult.setText(text);
        final int id;
        try {
            id = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            g.A(this, getString(R.string.no_qr_code_found));
            return;
        }
        final Intent result = new Intent();
        result.putExtra("barcodeScanType", barcodeScanType);
        result.putExtra("barcodeScanResult", text);
        if ("addPlayer".equalsIgnoreCase(barcodeScanType)) {
            final Dialog dialog = v.O3(this, true);
            com.microsoft.clarity.d7.a.b("get_player_profile", NorviRex.apiService.getPlayerProfile(v.m4(this), NorviRex.getInstance().getAccessToken2(), id), new n() {
                @Override
                public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    v.b2(dialog);
                    if (errorResponse != null) {
                        g.A(BarcodeScannerActivityKt.this, errorResponse.getMessage());
                        return;
                    }
                    JsonObject data = baseResponse.getData() instanceof JsonObject ? (JsonObject) baseResponse.getData() : new JsonObject();
                    Player player = new Player();
                    player.setPkPlayerId(id);
                    player.setName(data.has("name") ? data.get("name").getAsString() : "");
                    player.setPhoto(data.has("profile_photo") && !data.get("profile_photo").isJsonNull() ? data.get("profile_photo").getAsString() : "");
                    result.putExtra("Selected Player", player);
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
            return;
        }
        if ("globalScan".equalsIgnoreCase(barcodeScanType)) {
            if (getIntent().getBooleanExtra("isPlayer", true)) {
                v.a3(this, id, null, "scan");
            } else {
                Intent team = new Intent(this, TeamDetailProfileActivity.class);
                team.putExtra("teamId", String.valueOf(id));
                startActivity(team);
            }
            finish();
            return;
        }
        if ("addTeam".equalsIgnoreCase(barcodeScanType)) {
            ArrayList<Team> teams = new ArrayList<>();
            teams.add(new Team(id, ""));
            result.putParcelableArrayListExtra("Selected Team", teams);
        }
        setResult(RESULT_OK, result);
        finish();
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
