/*
 * Puts each string of the list into tv_title on its own row of the fixed adapter_brand_title_item
 * layout, so callers pass only a context and the strings.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;

import java.util.List;

public class ClassificationBrandtitleItemAdapter extends CommonAdapter<String> {
    public ClassificationBrandtitleItemAdapter(Context context, List<String> mDatas) {
        super(context, R.layout.adapter_brand_title_item, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, String title, int position) {
        holder.setText(R.id.tv_title, title);
    }
}
