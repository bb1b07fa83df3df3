package com.norvirex.norvirex.association;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;

import java.util.List;

/**
 * Rows of associations (logo, name and city), as the association lists and the search results
 * show them. The list position tells which kind of association the rows are.
 */
public class AssociationAdapter extends BaseQuickAdapter<AssociationModel, BaseViewHolder> {
    public Context context;
    public boolean isSearch;
    public int position;

    public AssociationAdapter(Context context, List<AssociationModel> data, boolean isSearch, int position) {
        super(R.layout.raw_association, data);
        this.context = context;
        this.isSearch = isSearch;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, AssociationModel item) {
        holder.setText(R.id.tvAssociationName, item.getName());
        holder.setText(R.id.tvAssociationCity, item.getCityName());
        holder.setGone(R.id.tvAssociationCity, !v.l2(item.getCityName()));
        ImageView ivLogo = holder.getView(R.id.ivAssociationLogo);
        if (!v.l2(item.getLogo())) {
            v.q3(context, item.getLogo(), ivLogo, true, true, -1, false, null, "s", "association_logo/");
        }
    }
}
