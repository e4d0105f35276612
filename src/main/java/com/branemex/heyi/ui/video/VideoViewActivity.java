/*
 * Plays one video from a URL passed in the launching intent, using a StandardGSYVideoPlayer set up
 * once in initView. startActivity stores the URL under "URL", and initView reads it back.
 * OrientationUtils starts disabled and is turned on only when the player reports it is prepared.
 * After that, the lock button, the fullscreen button, the back key and configuration changes all
 * act through it. The isPlay and isPause flags are set by the player callback and the lifecycle
 * methods. They decide whether a rotation switches to fullscreen and whether onDestroy releases
 * the player.
 */
package com.branemex.heyi.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoViewActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    /**
     * Becomes true only in onPrepared and is never reset. Until then, rotations are ignored and
     * onDestroy skips releasing the player.
     */
    private boolean isPlay;
    /**
     * Tracks the pause and resume lifecycle so that onConfigurationChanged ignores rotations while
     * the activity is in the background.
     */
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private String url = "";

    /**
     * The "URL" key must match the one read in initView.
     */
    public static void startActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoViewActivity.class);
        intent.putExtra("URL", url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top spacer view by the status bar height, because the status bar colour is
        // transparent and the content is drawn beneath it.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // getStringExtra returns null if the extra is absent, which replaces the empty default.
        url = getIntent().getStringExtra("URL");
        titlebar.setListener(this);
        titlebar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.alpha_75_black));
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.bg_transparent_view);

        // Hides the player's own title and back button, since the CommonTitleBar provides
        // navigation instead.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

        //通过OrientationUtils可以更好的管理屏幕的旋转
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //关闭自动旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Auto-rotate and lock-landscape stay off, so orientation changes come only from
        // OrientationUtils. The player is configured against detailPlayer by build.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation handling is only turned on now, so turning the device before
                        // the video is ready does nothing.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // When fullscreen closes, the screen orientation is put back to portrait.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // When the lock is on, OrientationUtils is disabled so the screen stays where it
                // is. Unlocking re-enables it.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        // Rotates the screen first, then opens the player in a fullscreen window with both the
        // action bar and the status bar hidden.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(VideoViewActivity.this, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always returns the orientation to portrait first. If backFromWindowFull reports
        // that it left fullscreen, the key press is consumed and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so that the fullscreen player, when one is showing, is the one
        // paused or resumed.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only releases the player if it ever reached the prepared state. The orientation listener
        // is released in either case.
        if (isPlay) {
            if (detailPlayer != null)
                detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Goes fullscreen on rotation only while a prepared video is in the foreground.
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Action code 2 from the title bar closes the screen. Other codes are ignored.
        if (action == 2) {
            doFinish();
        }
    }
}
