/*
 * Shows three premium offer cards, each with a banner image handed to v.q3 in onCreateView.
 * ButterKnife binds the image fields and card click handlers when the view is created, and
 * onDestroyView releases that binding. Tapping a card opens PremiumFeatureActivity with a
 * PREMIUM_FEATURE_TYPE extra naming the offer, then calls v.e with the host activity.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.microsoft.clarity.z6.v;

public class PremiumFragment extends Fragment {

    @BindView(R.id.imgSuper)
    ImageView imgSuper;
    @BindView(R.id.imgPower)
    ImageView imgPower;
    @BindView(R.id.imgWhite)
    ImageView imgWhite;

    /**
     * Held from bind until onDestroyView, where it is released and set to null so a later destroy
     * cannot unbind twice, which the binding rejects with IllegalStateException.
     */
    private Unbinder unbinder;

    public PremiumFragment() {
    }


    @OnClick(R.id.cardWhite)
    public void cardWhite(View view){
        Intent intent=new Intent(getActivity(), PremiumFeatureActivity.class);
        // The three card handlers differ only in this value: WHITE_LABEL_APP, POWER_PROMOTE or
        // SUPER_SPONSOR.
        intent.putExtra("PREMIUM_FEATURE_TYPE","WHITE_LABEL_APP");
        startActivity(intent);
        v.e(getActivity(),true);
    }

    @OnClick(R.id.cardPower)
    public void cardPower(View view){
        Intent intent=new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE","POWER_PROMOTE");
        startActivity(intent);
        v.e(getActivity(),true);
    }

    @OnClick(R.id.cardSuper)
    public void cardSuper(View view){
        Intent intent=new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE","SUPER_SPONSOR");
        startActivity(intent);
        v.e(getActivity(),true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // Binding must come before the v.q3 calls below, since it is what fills imgPower, imgSuper
        // and imgWhite; without it they would still be null.
        unbinder = ButterKnife.bind(this,view);
        v.q3(getActivity(),"https://media.sportsapp.example/android_resources/power_promote_banner.png",imgPower, false, false, -1, false, null, "", "");
        v.q3(getActivity(),"https://media.sportsapp.example/android_resources/super_sponsor_banner.png",imgSuper, false, false, -1, false, null, "", "");
        v.q3(getActivity(),"https://media.sportsapp.example/android_resources/your_app_banner.png",imgWhite, false, false, -1, false, null, "", "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
