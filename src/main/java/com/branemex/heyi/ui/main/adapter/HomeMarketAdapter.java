package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.bean.LabelBean;

import java.util.List;

/**
 * Inflates layoutId once per LabelBean. convert binds no data, so rows show the layout unchanged.
 */
public class HomeMarketAdapter extends CommonAdapter<LabelBean> {
    public HomeMarketAdapter(Context context, int layoutId, List<LabelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LabelBean s, int position) {

    }
}
