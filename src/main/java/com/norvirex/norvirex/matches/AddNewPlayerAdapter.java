/*
 * Shows one editable row per Player in a bulk add form and writes edits straight back into the
 * Player objects. onCreateDefViewHolder builds each row once, adding watchers that copy name and
 * phone text into the Player at the row's current position and, for a country without email login,
 * limiting phone input. convert fills each bound row from its Player; phoneMode and the player's
 * mobile choose between phone and email fields, and scorer switches the wording.
 */
package com.norvirex.norvirex.matches;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class AddNewPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    /**
     * Fixed at construction; chooses scorer or player wording for the photo label, name hint and
     * add button.
     */
    public final boolean scorer;

    public boolean phoneMode;
    /**
     * Read only in onCreateDefViewHolder, so rows created before it is set get no phone length
     * filter.
     */
    public Country country = null;

    public AddNewPlayerAdapter(int layoutResId, List<? extends Player> itemPlayer, boolean scorer) {
        super(layoutResId, (List<Player>) itemPlayer);
        this.scorer = scorer;
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(player, "player");
        // Setting these texts fires the watchers added in onCreateDefViewHolder, which write the
        // same values back into this Player.
        holder.setText(R.id.tvCountryCodePicker, player.getCountryCode());
        holder.setText(R.id.etPlayerName, player.getName());
        // The profile section and add button stay hidden: the bulk form adds every row at once
        // with its Done button and handles no tap on a row's add button.
        holder.setGone(R.id.lnrPlayerProfile, false);
        holder.setGone(R.id.btnAdd, false);

        if (phoneMode) {
            holder.setEnabled(R.id.etPhoneNumber, true);
            holder.setText(R.id.etPhoneNumber, player.getMobile());
            holder.setGone(R.id.ilPhoneNumber, true);
            holder.setGone(R.id.ilEmailAddress, false);
            holder.setGone(R.id.tvCountryCodePicker, true);
        } else {
            // Outside phone mode the branch follows v.l2 on the mobile: when it returns false the
            // number is shown read-only in the phone field, otherwise the email is shown read-only
            // and the phone field and country code are hidden.
            if (!v.l2(player.getMobile())) {
                holder.setText(R.id.etPhoneNumber, player.getMobile());
                holder.setEnabled(R.id.etPhoneNumber, false);
                holder.setGone(R.id.ilPhoneNumber, true);
                holder.setGone(R.id.ilEmailAddress, false);
                holder.setGone(R.id.tvCountryCodePicker, true);
            } else {
                holder.setText(R.id.etEmailAddress, player.getEmail());
                holder.setEnabled(R.id.etEmailAddress, false);
                holder.setGone(R.id.ilPhoneNumber, false);
                holder.setGone(R.id.ilEmailAddress, true);
                holder.setGone(R.id.tvCountryCodePicker, false);
            }
        }

        // Rows are recycled, so the default picture must be set explicitly or an earlier player's
        // picture would remain.
        if (player.getImageUri() != null) {
            v.p3(mContext, player.getImageUri(), (ImageView) holder.getView(R.id.imgVPlayerProfilePicture), true, true);
        } else {
            holder.setImageResource(R.id.imgVPlayerProfilePicture, R.drawable.default_player);
        }
        TextInputLayout textInputLayout = holder.getView(R.id.ilName);
        // Clears error text the name layout may still show from a previous use of this row.
        textInputLayout.setError("");

        holder.addOnClickListener(R.id.imgVPlayerProfilePicture);
        holder.addOnClickListener(R.id.btnAdd);
        holder.addOnClickListener(R.id.btnClose);
        com.norvirex.android.view.TextView btnAdd = holder.getView(R.id.btnAdd);
        if (scorer) {
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_scorer_photo));
            textInputLayout.setHint(mContext.getString(R.string.scorer_name));
            btnAdd.setText(mContext.getString(R.string.btn_add_as_new_scorer));
        } else {
            holder.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_photo));
            textInputLayout.setHint(mContext.getString(R.string.player_name));
            btnAdd.setText(mContext.getString(R.string.btn_add_as_new_player));
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Watchers are added here, once per created holder, rather than in convert, so recycled
        // rows do not collect extra listeners.
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        EditText etName = (EditText) viewHolder.getView(R.id.etPlayerName);
        EditText etPhoneNumber = (EditText) viewHolder.getView(R.id.etPhoneNumber);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The Player is looked up by the holder's current position on every change, so
                // edits land on whichever player the recycled row now shows.
                getData().get(viewHolder.getAdapterPosition()).setName(String.valueOf(etName.getText()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the phone text as the player's mobile; the email field has no watcher, so
                // email edits are not saved.
                getData().get(viewHolder.getAdapterPosition()).setMobile(String.valueOf(etPhoneNumber.getText()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        InputFilter[] length = new InputFilter[1];
        if (country != null) {
            Intrinsics.checkNotNull(country);
            // The phone field is restricted only when email login is disabled (value 0); with a
            // mobile max length of 10, an eleventh character is rejected and input is numeric.
            if (country.getIsEmailLoginEnabled() == 0) {
                length[0] = country == null ? null : new InputFilter.LengthFilter(country.getMobileMaxLength());
                etPhoneNumber.setFilters(length);

                etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        Intrinsics.checkNotNullExpressionValue(viewHolder, "viewHolder");
        return viewHolder;
    }

    public final void setPhoneMode(boolean phoneMode) {
        // Takes effect only on rows bound after this call; rows already shown keep their layout
        // until rebound.
        this.phoneMode = phoneMode;
    }

    public final void setCountry(Country country) {
        this.country = country;
    }
}
