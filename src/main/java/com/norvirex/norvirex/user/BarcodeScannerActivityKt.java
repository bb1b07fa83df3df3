package com.norvirex.norvirex.user;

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
import com.microsoft.clarity.z6.g;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import java.io.InputStream;

/**
 * Reads a QR code from a picture the user picks (the system picker; no camera scanner is served) and
 * hands the code's text back to the caller under "barcodeScanResult", with the "barcodeScanType" it
 * was opened for ("addPlayer", "addTeam", "globalScan").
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

    public final void onCodeScanned(String text) {
        TextView tvResult = findViewById(R.id.tvScanResult);
        tvResult.setText(text);
        Intent result = new Intent();
        result.putExtra("barcodeScanType", barcodeScanType);
        result.putExtra("barcodeScanResult", text);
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
