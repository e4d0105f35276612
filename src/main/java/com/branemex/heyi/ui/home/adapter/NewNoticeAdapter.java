/*
 * Binds general notice beans: image, title, content and a date trimmed to ten characters. Tapping
 * the row routes on the bean's mold code to a product page, a special-field page, a web view, a
 * points-product page or the main screen.
 */
package com.branemex.heyi.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.NoticePageBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.points.activity.IntegralCommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

/**
 * 新版消息通知Adapter
 */
public class NewNoticeAdapter extends CommonAdapter<NoticePageBean.ListBean> {

    public NewNoticeAdapter(Context context, int layoutId, List<NoticePageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NoticePageBean.ListBean bean, int position) {

        //商品图
        Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into((ImageView) holder.getView(R.id.iv_image));

        //商品标题
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");

        //商品简介
        holder.setText(R.id.tv_content, !StringUtils.isEmpty(bean.getContent()) ? bean.getContent() : "");

        //时间
        if (!StringUtils.isEmpty(bean.getCreate_time())) {
            // Same rule as the other notice rows: more than ten characters are cut to the first
            // ten, otherwise the time is shown whole.
            holder.setText(R.id.tv_time, bean.getCreate_time().length() > 10 ? bean.getCreate_time().substring(0, 10) : bean.getCreate_time());
        } else {
            holder.setText(R.id.tv_time, "");
        }

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mold 0 opens product details, 1 opens a special field, 2 opens the bean's url in
                // a web view, 3 opens points-product details and 6 opens the main screen with 1.
                // Any other value, such as 4, makes the tap do nothing. Every branch casts
                // mContext to Activity except the web-view branch.
                switch (bean.getMold()) {
                    case 0://商城商品
                        CommodityDetailsActivity.startActivity((Activity) mContext, bean.getEntity_id(), 0, "");
                        break;
                    case 1://商城专区
                        // An islose of 1 passes 1 as the second argument, and any other value
                        // passes 6. The entity id is turned into a String by concatenating it with
                        // "".
                        if (bean.getIslose() == 1)
                            SpecialFieldActivity.startActivity((Activity) mContext, 1, bean.getTitle(), "" + bean.getEntity_id(), bean.getImage());
                        else
                            SpecialFieldActivity.startActivity((Activity) mContext, 6, bean.getTitle(), "" + bean.getEntity_id(), bean.getImage());
                        break;
                    case 2://外部链接
                        MyUtils.jumpWebView(mContext, bean.getUrl());
                        break;
                    case 3://积分商品
                        IntegralCommodityDetailsActivity.startActivity((Activity) mContext, bean.getEntity_id());
                        break;
                    case 6:
                        MainActivity.startActivity((Activity) mContext, 1);
                        break;
                }
            }
        });

    }
}
