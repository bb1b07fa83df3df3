/*
 * Edits one delivery of a match: the ball from the launching intent is shown, changed in place
 * through picker screens and the runs field, and returned to the caller when Done is pressed. Each
 * picker (out type, bowler, two fielders, wagon wheel) is started for a result with its own
 * request code. onActivityResult writes the pick into ballStatistics and, for all but the wagon
 * wheel, calls refreshBallViews to redraw from that object. refreshBallViews also caches
 * dismissType, bowler, fielder1 and fielder2, which the click handlers read to prefill pickers.
 * The extra type id and code are rebuilt from the checked chip only on Done, and only for
 * dismissal types 6 and 18.
 */
package com.norvirex.norvirex.scorecardedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDetail;
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt;
import com.microsoft.clarity.o7.x0;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own click listener, so onCreate registers this for each clickable view and onClick
 * dispatches by view id.
 */
public final class EditBallOutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated first in onCreate; refreshBallViews and every listener read views through it, so
     * none of them may run before it is set.
     */
    public x0 binding;

    /**
     * Read from the intent, or 0 when extras are absent, and forwarded to each picker and to the
     * wagon wheel screen.
     */
    public int matchId;
    /**
     * Never changed here; sent back unchanged in the Done result, and also forwarded to every
     * picker.
     */
    public int position;
    public int parentPosition;
    /**
     * The ball being edited; every edit mutates this one object, and Done returns it as
     * extra_ball_statistics.
     */
    public OverBall ballStatistics;
    /**
     * Cached by refreshBallViews from the current dismiss type id; null when that id is null.
     */
    public DismissType dismissType;
    /**
     * Set by refreshBallViews from the ball's bowler id and read by the bowler card to prefill its
     * picker.
     */
    public Player bowler;

    /**
     * Loaded only when the matching DAP id is above 0; while null, the fielder cards send an empty
     * PlayerDetail with id 0.
     */
    public Player fielder1, fielder2;

    /**
     * Request codes let onActivityResult tell which picker answered, so each must stay distinct.
     */
    public final int REQUEST_CHANGE_OUT_TYPE = 1;
    public final int REQUEST_BOWLER = 2;
    public final int REQUEST_FIELDER_1 = 3;
    public final int REQUEST_FIELDER_2 = 4;
    public final int REQUEST_WAGON_WHEEL = 5;
    /**
     * From is_edit_score; gates the runs field, the three chips and opening the wagon wheel
     * screen.
     */
    public boolean isEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = x0.c(getLayoutInflater());
        setContentView(binding.b());

        // Each extra falls back to 0, null or false when the intent carries no extras bundle.
        matchId = getIntent().getExtras() != null ? getIntent().getExtras().getInt("match_id") : 0;
        position = getIntent().getExtras() != null ? getIntent().getExtras().getInt("position") : 0;
        parentPosition = getIntent().getExtras() != null ? getIntent().getExtras().getInt("extra_parent_position") : 0;
        ballStatistics = getIntent().getExtras() != null ? (OverBall) getIntent().getExtras().getParcelable("extra_ball_statistics") : null;

        isEdit = getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("is_edit_score") : false;

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_edit_ball));
        // Runs before the TextWatcher is added, so any setText on n during this first draw leaves
        // run and extraRun alone. Later calls from onActivityResult do go through the watcher,
        // which splits the same value again.
        refreshBallViews();

        // These six views share onClick, which switches on the view id.
        binding.H.setOnClickListener(this);
        binding.h.setOnClickListener(this);
        binding.i.setOnClickListener(this);
        binding.g.setOnClickListener(this);
        binding.c.setOnClickListener(this);
        binding.r.setOnClickListener(this);

        // Without edit rights the runs field and the three chips stay disabled, so the user cannot
        // trigger the watcher or change the chip state.
        binding.n.setEnabled(isEdit);
        binding.k.setEnabled(isEdit);
        binding.j.setEnabled(isEdit);
        binding.m.setEnabled(isEdit);

        /**
         * Show extra chip group on the basis of the entered runs
         * */
        binding.n.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Text for which v.l2 returns true takes the last else branch, which hides l and t
                // and unchecks all three chips.
                if (!v.l2(binding.n.getText().toString())) {
                    // Example: with extra type 6, typing "2" gives extraRun 2 and run 0; with
                    // extra type 0 it gives run 2 and extraRun 0.
                    int runs = Integer.parseInt(binding.n.getText().toString());

                    // Extra types other than 2 and 10 put the typed runs into extraRun; otherwise
                    // they go into run. The other field is always zeroed so the runs are never
                    // counted twice.
                    if (ballStatistics.getExtraTypeId() > 0 && ballStatistics.getExtraTypeId() != 2 && ballStatistics.getExtraTypeId() != 10) {
                        ballStatistics.setExtraRun(runs);
                        ballStatistics.setRun(0);
                    } else {
                        ballStatistics.setRun(runs);
                        ballStatistics.setExtraRun(0);
                    }
                    if (runs != 0) {
                        // These six ids are the set isExtraDelivery accepts, so t shows only for
                        // extra deliveries that have nonzero runs.
                        if (
                                ballStatistics.getExtraTypeId() == 2 ||
                                        ballStatistics.getExtraTypeId() == 6 ||
                                        ballStatistics.getExtraTypeId() == 7 ||
                                        ballStatistics.getExtraTypeId() == 10 ||
                                        ballStatistics.getExtraTypeId() == 11 ||
                                        ballStatistics.getExtraTypeId() == 12
                        ) {
                            binding.t.setVisibility(View.VISIBLE);
                        } else {
                            binding.t.setVisibility(View.GONE);
                        }
                        // Any run count other than 4 or 6 clears the boundary flag; 4 and 6 keep
                        // the ball's flag. l is hidden in both cases.
                        if (runs == 4 || runs == 6) {
                            binding.l.setVisibility(View.GONE);
                        } else {
                            ballStatistics.setBoundry(0);
                            binding.l.setVisibility(View.GONE);
                        }
                    } else {
                        // Zero runs hides both views and unchecks every chip, so a later Done
                        // takes the last branch of resolveExtraTypeId, giving 2 or 10.
                        binding.l.setVisibility(View.GONE);
                        binding.t.setVisibility(View.GONE);
                        binding.j.setChecked(false);
                        binding.m.setChecked(false);
                        binding.k.setChecked(false);
                    }
                } else {
                    binding.l.setVisibility(View.GONE);
                    binding.t.setVisibility(View.GONE);
                    binding.j.setChecked(false);
                    binding.m.setChecked(false);
                    binding.k.setChecked(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Restores the chip for an existing extra delivery that has runs. Here 6 and 11 map to m,
        // 7 and 12 to j, and every other extra type maps to k.
        if (isExtraDelivery() && (ballStatistics.getRun() > 0 || ballStatistics.getExtraRun() > 0)) {
            // Unlike the restore in refreshBallViews, this one does not depend on the dismiss
            // type, and it checks chips without touching n.
            switch (ballStatistics.getExtraTypeId()) {
                case 6:
                case 11:
                    binding.m.setChecked(true);
                    break;

                case 7:
                case 12:
                    binding.j.setChecked(true);
                    break;

                default:
                    binding.k.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the home button sets no result, so the caller gets RESULT_CANCELED and none
        // of the edits.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null intent leaves the ball untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CHANGE_OUT_TYPE) {
                // Stores id 0 when the result has no extras bundle.
                ballStatistics.setDismissTypeId(data.getExtras() != null ? data.getExtras().getInt("extra_dismiss_type_id") : 0);

                // Ids 2, 3, 6 and 10 show the fielder panel v; only 6 keeps the second fielder,
                // while the other three clear DAP2. Any other id hides v and clears both fielders,
                // so Done skips its fielder check.
                if (ballStatistics.getDismissTypeId() == 2 || ballStatistics.getDismissTypeId() == 3 || ballStatistics.getDismissTypeId() == 6 || ballStatistics.getDismissTypeId() == 10) {
                    /* all fielder  */

                    binding.v.setVisibility(View.VISIBLE);
                    if (ballStatistics.getDismissTypeId() != 6)
                        ballStatistics.setDAP2Player(0);
                } else {
                    binding.v.setVisibility(View.GONE);
                    ballStatistics.setDAP1Player(0);
                    ballStatistics.setDAP2Player(0);

                }
                refreshBallViews();
            } else if (requestCode == REQUEST_BOWLER) {
                // A result without a player keeps the ball's current bowler, but the views are
                // still refreshed.
                Player player = data.getExtras() != null ? (Player) data.getExtras().getParcelable("Selected Player") : null;
                if (player != null) {
                    ballStatistics.setBowlerPlayerID(player.getPkPlayerId());
                    ballStatistics.setBowlerName(player.getName());
                }
                refreshBallViews();
            } else if (requestCode == REQUEST_FIELDER_1) {
                Player player = data.getExtras() != null ? (Player) data.getExtras().getParcelable("Selected Player") : null;
                if (player != null) {
                    ballStatistics.setDAP1Player(player.getPkPlayerId());
                }
                refreshBallViews();
            } else if (requestCode == REQUEST_FIELDER_2) {
                Player player = data.getExtras() != null ? (Player) data.getExtras().getParcelable("Selected Player") : null;
                if (player != null) {
                    ballStatistics.setDAP2Player(player.getPkPlayerId());
                }
                refreshBallViews();
            } else if (requestCode == REQUEST_WAGON_WHEEL) {
                // Bundle.getDouble and getInt return 0 for a key the bundle lacks.
                Double wagonAngle = data.getExtras() != null ? data.getExtras().getDouble("extra_wagon_angle") : null;
                Double wagonPercentage = data.getExtras() != null ? data.getExtras().getDouble("extra_wagon_percentage") : null;
                Integer playerId = data.getExtras() != null ? data.getExtras().getInt("playerId") : null;
                // Splits the circle into eight 45-degree parts numbered 1 to 8, and leaves 0 for
                // an angle of 0 or less. Example: 100 degrees gives 100/45 = 2.22, truncated to 2,
                // plus 1 = 3; exactly 360 gives 9, clamped to 8.
                int wagonPart = 0;

                if (wagonAngle > 0)
                    wagonPart = (int) ((wagonAngle / 45)) + 1;
                if (wagonPart > 8)
                    wagonPart = 8;

                // Percentage and angle are stored truncated to whole numbers, so 72.9 becomes 72.
                ballStatistics.setWagonPercentage(wagonPercentage != null ? wagonPercentage.intValue() : 0);
                ballStatistics.setWagonDegrees(wagonAngle.intValue());
                ballStatistics.setWagonPart(wagonPart);

                // Stores the player id returned by the wagon wheel screen as the ball's dc player.
                // No refresh follows, since no view drawn by refreshBallViews shows these wagon
                // values.
                if (playerId != null)
                    ballStatistics.setDcPlayerId(playerId);

            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnDone:

                // The fielder panel is visible only for dismissal types that need a fielder.
                // At least one fielder id above 0 must have been picked.
                if (binding.v.getVisibility() == View.VISIBLE) {
                    if (ballStatistics.getDAP1Player() <= 0 && ballStatistics.getDAP2Player() <= 0) {
                        g.H(this, getString(R.string.please_select_fielde));
                        return;
                    }
                }

                // For dismiss types 6 and 18 the checked chip decides the extra type. Example:
                // with j checked and isCountBall 1, the ball becomes code NB-B-L and id 12.
                // Non-extra deliveries keep their type.
                if (Objects.equals(ballStatistics.getDismissTypeId(), 6) || Objects.equals(ballStatistics.getDismissTypeId(), 18)) {
                    if (isExtraDelivery()) {
                        ballStatistics.setExtraTypeCode(buildExtraTypeCode(ballStatistics));
                        ballStatistics.setExtraTypeId(resolveExtraTypeId(ballStatistics));
                    }
                }
                // The ball goes back with position and parentPosition exactly as they were
                // received.
                Intent i = new Intent();
                i.putExtra("extra_ball_statistics", ballStatistics);
                i.putExtra("position", position);
                i.putExtra("extra_parent_position", parentPosition);
                setResult(RESULT_OK, i);

                finish();
                break;

            case R.id.tvChangeOutType:
                // A null dismiss id becomes -1, which is not a locked type, so the picker opens.
                if (isOutTypeLocked(ballStatistics.getDismissTypeId() != null ? ballStatistics.getDismissTypeId() : -1)) {
                    g.H(this, getString(R.string.out_type_change_not_apply));
                    return;
                } else {
                    // Marking the ball edited stops refreshBallViews from hiding the fielder panel
                    // v while no first fielder is set yet.
                    ballStatistics.setEdit(true);
                    Intent intentOutType = new Intent(this, SelectOutTypeActivity.class);
                    intentOutType.putExtra("out_type", ballStatistics.getDismissTypeId());
                    intentOutType.putExtra("extra_type_ID", ballStatistics.getExtraTypeId());
                    intentOutType.putExtra("ball_type", ballStatistics.getBallType());
                    // The picker gets run plus extraRun; for example, 1 and 4 sends 5.
                    intentOutType.putExtra("run", (ballStatistics.getRun() + ballStatistics.getExtraRun()));
                    startActivityForResult(intentOutType, REQUEST_CHANGE_OUT_TYPE);
                }

                break;

            case R.id.cardBowler:
                ballStatistics.setEdit(true);
                // Prefills the picker with the bowler cached by the last refreshBallViews, scoped
                // to the ball's opposite team id.
                PlayerDetail playerDetailBowler = new PlayerDetail(bowler.getName(), bowler.getPkPlayerId());
                Intent intentSelectParent = new Intent(this, ChangesPlayerActivityKt.class);
                intentSelectParent.putExtra("extra_player", playerDetailBowler);
                intentSelectParent.putExtra("teamId", ballStatistics.getOppositeTeamId());
                intentSelectParent.putExtra("match_id", matchId);
                intentSelectParent.putExtra("extra_is_bowler_change", true);
                intentSelectParent.putExtra("position", position);
                startActivityForResult(intentSelectParent, REQUEST_BOWLER);
                break;

            case R.id.cardFielder1:
                ballStatistics.setEdit(true);
                PlayerDetail playerDetailFielder1 = fielder1 != null ? new PlayerDetail(fielder1.getName(), fielder1.getPkPlayerId()) : new PlayerDetail("", 0);

                Intent intentSelectFielder1 = new Intent(this, ChangesPlayerActivityKt.class);
                intentSelectFielder1.putExtra("extra_player", playerDetailFielder1);
                intentSelectFielder1.putExtra("teamId", ballStatistics.getOppositeTeamId());
                intentSelectFielder1.putExtra("match_id", matchId);
                // Fielder pickers send extra_is_bowler_change false and extra_fielder_change true,
                // unlike the bowler card.
                intentSelectFielder1.putExtra("extra_is_bowler_change", false);
                intentSelectFielder1.putExtra("extra_fielder_change", true);
                intentSelectFielder1.putExtra("position", position);
                startActivityForResult(intentSelectFielder1, REQUEST_FIELDER_1);

                break;

            case R.id.cardFielder2:
                ballStatistics.setEdit(true);
                PlayerDetail playerDetailFielder2 = fielder2 != null ? new PlayerDetail(fielder2.getName(), fielder2.getPkPlayerId()) : new PlayerDetail("", 0);

                Intent intentSelectFielder2 = new Intent(this, ChangesPlayerActivityKt.class);
                intentSelectFielder2.putExtra("extra_player", playerDetailFielder2);
                intentSelectFielder2.putExtra("teamId", ballStatistics.getOppositeTeamId());
                intentSelectFielder2.putExtra("match_id", matchId);
                intentSelectFielder2.putExtra("extra_is_bowler_change", false);
                intentSelectFielder2.putExtra("extra_fielder_change", true);
                intentSelectFielder2.putExtra("position", position);
                startActivityForResult(intentSelectFielder2, REQUEST_FIELDER_2);

                break;

            case R.id.ivWagonWheel:
                // Without edit rights the screen does not open and an error message is shown
                // instead.
                if (isEdit) {
                    // The current dc player, when its id is above 0, prefills the wagon wheel's
                    // player; otherwise an empty PlayerDetail with id 0 is sent.
                    PlayerDetail playerDetailFielder = ballStatistics.getDcPlayerId() > 0 ?
                            new PlayerDetail(NorviRex.getInstance().getDatabaseHelper().E1(ballStatistics.getDcPlayerId()), ballStatistics.getDcPlayerId()) :
                            new PlayerDetail("", 0);

                    Intent intent = new Intent(this, WagonWheelActivityKt.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("striker", NorviRex.getInstance().getDatabaseHelper().D1(ballStatistics.getSbPlayerID()));
                    // Sends extraRun when it is positive, otherwise run; for example, run 0 with
                    // extraRun 3 sends "3".
                    intent.putExtra("extra_wagon_run", String.valueOf(ballStatistics.getExtraRun() > 0 ? ballStatistics.getExtraRun() : ballStatistics.getRun()));
                    // Comparing isBoundry with 1 through Objects.equals yields a plain boolean
                    // flag.
                    intent.putExtra("wagon_is_boundary", Objects.equals(ballStatistics.isBoundry(), 1));
                    intent.putExtra("extra_ball_statistics", ballStatistics);
                    intent.putExtra("extra_player", playerDetailFielder);
                    intent.putExtra("teamId", ballStatistics.getOppositeTeamId());
                    intent.putExtra("extra_is_bowler_change", false);
                    intent.putExtra("extra_fielder_change", true);
                    intent.putExtra("position", position);

                    startActivityForResult(intent, REQUEST_WAGON_WHEEL);
                } else {
                    g.A(this, getString(R.string.error_edit_rights));
                }

                break;

            default:
                break;
        }
    }

    /**
     * Redraws the ball, dismissal, bowler, fielder and runs views from ballStatistics. Each call
     * reloads players by id instead of reusing the earlier ones.
     */
    public final void refreshBallViews() {
        binding.A.setText(ballStatistics.getBall());

        // Only non-null names are bolded, while the ball_detail string is formatted with both
        // names even when one is null.
        List<String> boldString = new ArrayList<>();
        if (ballStatistics.getBowlerName() != null)
            boldString.add(ballStatistics.getBowlerName());

        if (ballStatistics.getBatsmanName() != null)
            boldString.add(ballStatistics.getBatsmanName());

        binding.B.setText(v.y1(this, getString(R.string.ball_detail, ballStatistics.getBowlerName(), ballStatistics.getBatsmanName()), boldString));

        dismissType = ballStatistics.getDismissTypeId() != null ? NorviRex.getInstance().getDatabaseHelper().N0(ballStatistics.getDismissTypeId()) : null;
        binding.K.setText(dismissType != null ? dismissType.getType() : null);
        binding.L.setText(dismissType != null ? dismissType.getType() : null);
        bowler = ballStatistics.getBowlerPlayerID() != null ? NorviRex.getInstance().getDatabaseHelper().D1(ballStatistics.getBowlerPlayerID()) : null;

        binding.D.setText(bowler != null ? bowler.getName() : null);

        // A missing player or photo shows the placeholder image; otherwise v.q3 loads the photo.
        if (bowler == null || bowler.getPhoto() == null) {
            binding.o.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            v.q3(this, bowler != null ? bowler.getPhoto() : null, binding.o, true, true,
                    -1, false, null, "m", "user_profile/");
        }

        if (ballStatistics.getDAP1Player() > 0) {
            fielder1 = NorviRex.getInstance().getDatabaseHelper().D1(ballStatistics.getDAP1Player());
            binding.I.setText(fielder1 != null ? fielder1.getName() : null);

            if (fielder1 == null || fielder1.getPhoto() == null) {
                binding.p.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                v.q3(this, fielder1 != null ? fielder1.getPhoto() : null, binding.p, true, true,
                        -1, false, null, "m", "user_profile/");
            }
        } else {
            // With no first fielder, v is hidden only for a ball not yet marked edited, so after
            // any picker click the panel stays open for a choice.
            if (!ballStatistics.isEdit())
                binding.v.setVisibility(View.GONE);
        }

        if (ballStatistics.getDAP2Player() > 0) {
            binding.x.setVisibility(View.VISIBLE);
            fielder2 = NorviRex.getInstance().getDatabaseHelper().D1(ballStatistics.getDAP2Player());
            binding.J.setText(fielder2 != null ? fielder2.getName() : null);

            if (fielder2 == null || fielder2.getPhoto() == null) {
                binding.q.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                v.q3(this, fielder2 != null ? fielder2.getPhoto() : null, binding.q, true, true,
                        -1, false, null, "m", "user_profile/");
            }
        } else {
            // With no second fielder, x still shows for dismiss type 6, the only type for which
            // onActivityResult keeps DAP2.
            if (Objects.equals(ballStatistics.getDismissTypeId(), 6)) {
                binding.x.setVisibility(View.VISIBLE);
            } else {
                binding.x.setVisibility(View.GONE);
            }
        }

        // Only dismiss types 6 and 18 show y and load the runs field, the same two types whose
        // extra type Done rewrites.
        if (Objects.equals(ballStatistics.getDismissTypeId(), 6) || Objects.equals(ballStatistics.getDismissTypeId(), 18)) {
            binding.y.setVisibility(View.VISIBLE);
            // Shows run for extra types 0, 2 and 10 and extraRun otherwise, which matches where
            // the watcher stores typed runs.
            if (ballStatistics.getExtraTypeId() == 0 || ballStatistics.getExtraTypeId() == 2 || ballStatistics.getExtraTypeId() == 10) {
                binding.n.setText(String.valueOf(ballStatistics.getRun()));
            } else {
                binding.n.setText(String.valueOf(ballStatistics.getExtraRun()));
            }

            if (isExtraDelivery() && (ballStatistics.getRun() > 0 || ballStatistics.getExtraRun() > 0)) {
                binding.t.setVisibility(View.VISIBLE);
                // As in onCreate, 11 maps to m and 12 maps to j here, which mirrors
                // resolveExtraTypeId.
                switch (ballStatistics.getExtraTypeId()) {
                    case 6:
                    case 11:
                        binding.m.setChecked(true);
                        break;

                    case 12:
                    case 7:
                        binding.j.setChecked(true);

                        break;

                    default:
                        binding.k.setChecked(true);
                        break;

                }

            } else {
                binding.t.setVisibility(View.GONE);
            }
        } else {
            binding.y.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live ball instance rather than a copy, so changes made through it show in later
     * refreshes.
     */
    public final OverBall getBallStatistics() {
        return ballStatistics;
    }

    /**
     * True for ids 2, 6, 7, 10, 11 and 12, exactly the ids resolveExtraTypeId can produce.
     */
    public final boolean isExtraDelivery() {
        boolean isExtraDelivery = false;
        switch (ballStatistics.getExtraTypeId()) {
            case 2:
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
                isExtraDelivery = true;
                break;

            default:
                isExtraDelivery = false;
                break;
        }
        return isExtraDelivery;
    }

    /**
     * Dismiss types 12, 13, 15, 20 and 21 cannot be changed; tvChangeOutType shows a message for
     * them instead of opening the picker.
     */
    public final boolean isOutTypeLocked(int dismissType) {
        return dismissType == 12 ||
                dismissType == 13 ||
                dismissType == 15 ||
                dismissType == 20 ||
                dismissType == 21;
    }

    /**
     * Chip j adds -B and chip m adds -LB, and isCountBall 1 appends -L. With neither chip checked
     * the result is NB or NB-L. j wins if both chips are checked.
     */
    public final String buildExtraTypeCode(OverBall overBall) {
        if (binding.j.isChecked()) {
            return overBall.isCountBall() == 1 ? "NB-B-L" : "NB-B";
        } else if (binding.m.isChecked()) {
            return overBall.isCountBall() == 1 ? "NB-LB-L" : "NB-LB";
        } else {
            return overBall.isCountBall() == 1 ? "NB-L" : "NB";
        }
    }

    /**
     * Uses the same branch order as buildExtraTypeCode: j gives 7 or 12, m gives 6 or 11, and
     * neither gives 2 or 10, taking the larger id when isCountBall is 1. onCreate and
     * refreshBallViews map these ids back to the same chips.
     */
    public final int resolveExtraTypeId(OverBall overBall) {
        if (binding.j.isChecked()) {
            return overBall.isCountBall() == 1 ? 12 : 7;
        } else if (binding.m.isChecked()) {
            return overBall.isCountBall() == 1 ? 11 : 6;
        } else {
            return overBall.isCountBall() == 1 ? 10 : 2;
        }
    }
}
