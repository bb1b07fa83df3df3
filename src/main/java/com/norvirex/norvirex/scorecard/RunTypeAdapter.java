/*
 * Binds StatesModel items into cards that show a title and a value, in one of two styles chosen at
 * construction. In summary mode the first row shows only its value with the title hidden, and
 * every later row picks its card and text colours from its title or its type. Outside summary mode
 * every row gets the same dark card with white text. statesModels holds the list passed to the
 * constructor, and context is used to resolve every colour.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;
import androidx.core.content.ContextCompat;

import java.util.List;

public class RunTypeAdapter  extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    public List<StatesModel> statesModels;
    public boolean isSummaryMode;
    public Context context;
    /**
     * context must be non-null, because convert passes it to ContextCompat.getColor for every
     * coloured row.
     */
    public RunTypeAdapter(Context context,int layoutResId, List<StatesModel> data,boolean isSummaryMode) {
        super(layoutResId, data);
        this.statesModels =data;
        this.isSummaryMode=isSummaryMode;
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, StatesModel item) {
        CardView cardView =(CardView) helper.getView(R.id.cardView);
        if(isSummaryMode){
            // Position 0 only gets its value. The title view is hidden through setGone with false,
            // and no colour is set for this row.
            if(helper.getLayoutPosition() == 0){
                helper.setGone(R.id.tvTitle,false);
                helper.setText(R.id.tvValue,item.getValue());
            }
            else {
                // From here on, getTitle() must be non-null for every row, since equalsIgnoreCase
                // is called on it directly.
                helper.setText(R.id.tvTitle,item.getTitle());
                helper.setText(R.id.tvValue,item.getValue());
                // Branches are tested in order and the first match wins. For example, a title of
                // "3's" with type "DC" gets ocean, not purple, because the DC test comes first.
                // getType() is read whenever the title is not "dots", so it must be non-null in
                // that case. A row matching no branch gets text but no colour here.
                if(item.getTitle().equalsIgnoreCase("dots")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.black_text));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.black_text));
                }else if(item.getTitle().equalsIgnoreCase("1's") || item.getType().equalsIgnoreCase("DC")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ocean));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }else if(item.getTitle().equalsIgnoreCase("2's") || item.getType().equalsIgnoreCase("BC")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.orange1));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                } else if(item.getTitle().equalsIgnoreCase("3's")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.purpal));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }else if(item.getTitle().equalsIgnoreCase("4's") || item.getType().equalsIgnoreCase("RL")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.dark_pink));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }else if(item.getTitle().equalsIgnoreCase("6's") || item.getType().equalsIgnoreCase("RS")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.light_red));
                    helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }
            }
        }else {
            // Outside summary mode, title and type play no part in styling: every row gets
            // dark_bold_text with white text.
            helper.setText(R.id.tvTitle,item.getTitle());
            helper.setText(R.id.tvValue,item.getValue());
            cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.dark_bold_text));
            helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
            helper.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
        }



    }


}
