/*
 * Starts a splash screen by firing independent requests through mRxManage, each handled by a
 * MyRxSubscriber with its flag set to false. Results are stored or shown only when the response
 * reports success(): basic settings and the user profile are saved through MyUtils, and the first
 * start image and the banner list go to the view. The profile is fetched only when the user counts
 * as logged in and a session id exists; otherwise the stored login is cleared.
 */
package com.branemex.heyi.ui.main.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.AppStartListBean;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.main.contract.SplashContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.List;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // Both requests start before the login check and do not depend on it. Their responses can
        // arrive in either order.
        basicGet();
        startList();
        // A logged-in flag with an empty session id also leads to exitLogon, so information is
        // never called without a session id.
        if (!MyUtils.isLogin()
                || StringUtils.isEmpty(MyUtils.getSessionId())) {
            MyUtils.exitLogon();
        } else {
            information();
        }
    }

    @Override
    public void basicGet() {
        mRxManage.add(mModel.basicGet()
                .subscribe(new MyRxSubscriber<BasicGetBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<BasicGetBean> basicGetBeanBaseRespose) {
                        super._onNext(basicGetBeanBaseRespose);
                        if (basicGetBeanBaseRespose.success()) {
                            MyUtils.preservationMyBasicGet(basicGetBeanBaseRespose.data);
                        }
                    }
                }));
    }

    @Override
    public void startList() {
        mRxManage.add(mModel.startList()
                .subscribe(new MyRxSubscriber<List<AppStartListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<AppStartListBean>> listBaseRespose) {
                        super._onNext(listBaseRespose);
                        // Only the first entry's image is used; a null or empty list changes
                        // nothing.
                        if (listBaseRespose.success() && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            mView.setStartImager(listBaseRespose.data.get(0).getImage());
                        }
                    }
                }));
    }

    @Override
    public void guidanceList() {
        mRxManage.add(mModel.guidanceList()
                .subscribe(new MyRxSubscriber<List<AppStartListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<AppStartListBean>> listBaseRespose) {
                        super._onNext(listBaseRespose);
                        if (listBaseRespose.success()) {
                            mView.setBannerImager(listBaseRespose.data);
                        }
                    }
                }));
    }

    @Override
    public void information() {
        mRxManage.add(mModel.information(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<User>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<User> userBaseRespose) {
                        super._onNext(userBaseRespose);
                        if (userBaseRespose.success()) {
                            // Saved only on success, so a failed request keeps whatever user data
                            // was stored before.
                            MyUtils.preservationUserBean(userBaseRespose.data);
                        }
                    }
                }));
    }
}
