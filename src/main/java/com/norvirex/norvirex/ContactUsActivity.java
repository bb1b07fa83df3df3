/*
 * Hosts a single ContactWriteFragment in fragment_container under the contact_us title, and the up
 * arrow closes the screen.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact screen other screens open (with "extra_contact_type", the subject of the request):
 * it holds the contact form.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(R.string.contact_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Added only on a fresh start: after a recreation the fragment manager restores the
        // existing fragment, and replacing it would swap it for a blank one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ContactWriteFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns the user to whichever screen started this one, with no parent screen
        // built.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
