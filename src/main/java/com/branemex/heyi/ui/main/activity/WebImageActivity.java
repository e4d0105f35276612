/*
 * Shows an ad as a vertical list of images. The caller stores the images in the static
 * mRelateImgs, then starts the screen with a title extra. initView copies the list into a new
 * ArrayList, so adding or removing items in the static list later does not reach the adapter. Each
 * row loads its image with Glide. The title bar's back action finishes the screen.
 */
package com.branemex.heyi.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonrvadapter.CommonAdapter;
import com.branemex.common.commonrvadapter.base.ViewHolder;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.HomeIndexBean;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片广告页：把 mRelateImgs 的图片竖向排成一列，标题为广告名称
 */
public class WebImageActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    /**
     * 启动前由调用方赋值
     */
    public static List<HomeIndexBean.NewAdvBean.RelateImgsBean> mRelateImgs;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Only the title goes into the intent, as the TITLE extra. A null title leaves the title bar
     * text empty.
     */
    public static void starActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, WebImageActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_image;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    /**
     * Nothing to set up, because this screen has no presenter and reads its data directly.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        titlebar.getCenterTextView().setText(getIntent().getStringExtra("TITLE"));
        List<HomeIndexBean.NewAdvBean.RelateImgsBean> list = new ArrayList<>();
        // A null static list gives an empty screen instead of a crash.
        if (mRelateImgs != null) {
            list.addAll(mRelateImgs);
        }
        // LinearLayoutManager is vertical by default, so the images stack from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new WebImageAdapter(mContext, list));
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 is handled, and it finishes the screen.
        if (action == 2) {
            doFinish();
        }
    }

    class WebImageAdapter extends CommonAdapter<HomeIndexBean.NewAdvBean.RelateImgsBean> {

        public WebImageAdapter(Context context, List<HomeIndexBean.NewAdvBean.RelateImgsBean> datas) {
            super(context, R.layout.adapter_web_image, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HomeIndexBean.NewAdvBean.RelateImgsBean bean, int position) {
            ImageView imageView = holder.getView(R.id.iv_image);
            // The bean's image value goes through MyUtils.splicingImage before Glide loads it. The
            // rectangle placeholder shows while the image loads.
            Glide.with(mContext).load(MyUtils.splicingImage(bean.getImage())).placeholder(R.mipmap.rectangle).into(imageView);
        }
    }
}
