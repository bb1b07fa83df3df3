package com.norvirex.norvirex.badges;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.BadgesFragment;

/**
 * The signed-in user's badges, opened from the profile's badges banner and row (no extras): it holds
 * the badges list of the current user.
 */
public class BadgesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges);
        setTitle(R.string.badges_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            BadgesFragment fragment = new BadgesFragment();
            fragment.playerId = NorviRex.getInstance().getCurrentUser().getUserId();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.badgesContainer, fragment)
                    .commit();
        }
    }

    /** Once the badges page has its views (after onStart), its first page is asked for. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ((BadgesFragment) getSupportFragmentManager().findFragmentById(R.id.badgesContainer)).loadBadges(null, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
