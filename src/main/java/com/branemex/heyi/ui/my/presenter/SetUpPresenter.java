/*
 * Settings actions. clearCache empties the internal cache behind a loading dialog that a Handler
 * closes a second later. versionVersionClient compares the installed versionCode with the server's
 * and tells the view whether to offer an update. exit logs out and finishes the view. The update
 * url and text from the version check are kept in fields for later reads.
 */
package com.branemex.heyi.ui.my.presenter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.DataCleanManager;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.LoadingDialog;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.VersionClientBean;
import com.branemex.heyi.ui.my.contract.SetUpContract;
import com.branemex.heyi.utils.MyUtils;

/**
 * 设置
 */

public class SetUpPresenter extends SetUpContract.Presenter {
    /**
     * Both start empty and are overwritten only by non-empty values from a successful version
     * check.
     */
    private String upDateUrl="";
    private String upDateName="";

    @Override
    public void clearCache() {
        final Message message = new Message();
        // mContext must be an Activity for this cast. The cleanup runs on the calling thread,
        // between showing the dialog and sending the message.
        LoadingDialog.showDialogForLoading((Activity) mContext, mContext.getString(R.string.clean_up), true);
        try {
            DataCleanManager.cleanInternalCache(mContext);
            message.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 2;
        }
        mView.showShortToast(R.string.clean_up_success);
        // Both what values close the dialog, after a delay of 1000 ms.
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the
     * presenter, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LoadingDialog.cancelDialogForLoading();
                    break;
                case 2:
                    LoadingDialog.cancelDialogForLoading();
                    break;
            }
        }
    };

    @Override
    public void versionVersionClient() {
        mRxManage.add(mModel.versionVersionClient().subscribe(new MyRxSubscriber<VersionClientBean>(mContext,true) {
            @Override
            protected void _onNext(BaseRespose<VersionClientBean> respose) {
                super._onNext(respose);
                if (respose.success()&&respose.data!=null){
                    if (!StringUtils.isEmpty(respose.data.getUrl())){
                        upDateUrl= MyUtils.splicingUpDataUrl(respose.data.getUrl());
                    }
                    if (!StringUtils.isEmpty(respose.data.getContent())){
                        upDateName=respose.data.getContent();
                    }
                    // If the package lookup fails, the version stays 0, so any server version
                    // above 0 shows the update offer. An installed 5 against a server 6 gives
                    // showPop(true); 6 against 6 gives false.
                    int currentVersion = 0;
                    PackageManager manager = mContext.getPackageManager();
                    try {
                        PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                        currentVersion = info.versionCode;  //版本号
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (currentVersion<respose.data.getVersion()){
                        mView.showPop(true);
                    }else {
                        mView.showPop(false);
                    }
                }else {
                    mView.showShortToast(respose.desc);
                }
            }
        }));
    }

    @Override
    public void exit() {
        mRxManage.add(mModel.exit(MyUtils.getSessionId()).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                // Local login state is cleared with exitLogon before the view finishes, and only
                // when the request succeeds.
                if (respose.success()){
                    MyUtils.exitLogon();
                    mView.doFinish();
                }
            }
        }));
    }

    public String getUpDateName() {
        return upDateName;
    }

    public void setUpDateName(String upDateName) {
        this.upDateName = upDateName;
    }

    public String getUpDateUrl() {
        return upDateUrl;
    }

    public void setUpDateUrl(String upDateUrl) {
        this.upDateUrl = upDateUrl;
    }
}
