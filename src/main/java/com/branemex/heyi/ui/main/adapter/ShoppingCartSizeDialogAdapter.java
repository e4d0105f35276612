/*
 * Fills every row of a size dialog with the same fixed title and content text, whatever string the
 * row holds; the divider line is hidden only on the first row, so dividers sit between rows.
 */
package com.branemex.heyi.ui.main.adapter;

import android.content.Context;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.heyi.R;

import java.util.List;

public class ShoppingCartSizeDialogAdapter extends CommonAdapter<String> {

    public ShoppingCartSizeDialogAdapter(Context context, int rfLayout, List<String> datas) {
        super(context, rfLayout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {
        holder.setVisible(R.id.view_line, position != 0);
        holder.setText(R.id.tv_title, "白色");
        holder.setText(R.id.tv_content, "S/12件；M/4件；L/20件");
    }
}
