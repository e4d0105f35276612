/*
 * Shows the start screen for a fixed delay, then opens MainActivity and finishes itself so that
 * back does not return here. The delay uses one Handler and Runnable pair. onDestroy removes it,
 * so a splash closed early does not still launch the main screen. The presenter pushes the image
 * address into setStartImager.
 */
package com.branemex.heyi.ui.main.activity;

import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.AppStartListBean;
import com.branemex.heyi.ui.main.contract.SplashContract;
import com.branemex.heyi.ui.main.model.SplashModel;
import com.branemex.heyi.ui.main.presenter.SplashPresenter;

import java.util.List;

/**
 * 启动页. The presenter caches the basic settings, loads the start image and restores a saved
 * login while the start image shows; then the main screen opens.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    @BindView(R.id.iv_start)
    ImageView ivStart;

    /**
     * Created with the activity on the main thread, so the Handler uses that thread's looper and
     * startMain runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Runnable startMain = new Runnable() {
        @Override
        public void run() {
            MainActivity.startActivity(SplashActivity.this);
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 启动图停留 2 秒
        handler.postDelayed(startMain, 2000);
    }

    @Override
    public void setStartImager(String startImager) {
        // centerCrop fills the ImageView with the start image and crops the edges that do not fit
        // its shape.
        Glide.with(this).load(startImager).centerCrop().into(ivStart);
    }

    @Override
    public void setBannerImager(List<AppStartListBean> appStartListBeanList) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(startMain);
        super.onDestroy();
    }
}
