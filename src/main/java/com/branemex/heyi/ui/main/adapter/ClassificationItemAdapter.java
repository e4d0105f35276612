/*
 * Adapts a list of strings to rows of a layout chosen by the caller, handing the context, layout
 * id and list straight to CommonAdapter.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;

import java.util.List;

public class ClassificationItemAdapter extends CommonAdapter<String> {

    public ClassificationItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {

    }
}
