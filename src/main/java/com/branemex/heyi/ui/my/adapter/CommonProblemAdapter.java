/*
 * Binds one row of a question list. Each item's name is shown as the title and its content is
 * parsed as HTML, and an empty value clears the text.
 */
package com.branemex.heyi.ui.my.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.IssuePageBean;

import java.util.List;

/**
 * 常见问题适配器
 */
public class CommonProblemAdapter extends CommonAdapter<IssuePageBean.ListBean> {

    public CommonProblemAdapter(Context context, int layoutId, List<IssuePageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, IssuePageBean.ListBean item, int position) {
        // When name is empty tv_title is cleared, so a reused holder does not keep the earlier
        // item's title.
        if(!StringUtils.isEmpty(item.getName())){
            holder.setText(R.id.tv_title,item.getName());
        }else{
            holder.setText(R.id.tv_title,"");
        }

        // Html.fromHtml returns styled text, so markup in the content string is rendered instead
        // of being shown literally. As with the title, the empty branch clears text left over from
        // a reused holder.
        TextView tvContent=holder.getView(R.id.tv_content);
        if(!StringUtils.isEmpty(item.getContent())){
            tvContent.setText(Html.fromHtml(item.getContent()));
        }else{
            tvContent.setText("");
        }
    }
}
