/*
 * Drives the attendance screen. onStart loads the sign list, and signUserSave posts a sign-in and
 * reloads the list on success. Each list response is padded and handed to the adapter created in
 * init, while the signed flag, days, integral and trimmed time go to the view. init must run
 * before the first list response arrives, because insertListData writes through the adapter field.
 */
package com.branemex.heyi.ui.my.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.SignUserListBean;
import com.branemex.heyi.ui.my.adapter.AttendanceAdapter;
import com.branemex.heyi.ui.my.contract.AttendanceContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */

public class AttendancePresenter extends AttendanceContract.Presenter {

    /**
     * Backing list handed to the adapter in init. Later data reaches the adapter through
     * setDataList, not through this field.
     */
    private List<SignUserListBean.SignUserBaseBean> list = new ArrayList<>();

    private AttendanceAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        signUserList();
    }

    public void init(MyRecyclerView recyclerView){
        adapter = new AttendanceAdapter(mContext,R.layout.adapter_attendance,list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field, and a null or empty list changes nothing. Otherwise
     * getDay() of the first entry sets how many placeholder beans, built with true, come first. A
     * first day of 3 with 28 entries gives 3 placeholders then 28 entries, 31 items; a day of 0 or
     * less adds none.
     */
    private void insertListData(List<SignUserListBean.SignUserBaseBean> list){
        if (list!=null&&list.size()>0){
            List<SignUserListBean.SignUserBaseBean> list1 = new ArrayList<>();
            int count = list.get(0).getDay();
            for (int i=0;i<count;i++){
                list1.add(new SignUserListBean.SignUserBaseBean(true));
            }
            for (SignUserListBean.SignUserBaseBean bean:list){
                list1.add(bean);
            }
            adapter.setDataList(list1);
        }
    }

    @Override
    public void signUserSave() {
        mRxManage.add(mModel.signUserSave(MyUtils.getSessionId()).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                // desc is shown whatever the outcome. Only success marks the view as signed and
                // reloads the list, so days and integral update.
                mView.showShortToast(respose.desc);
                if (respose.success()){
                    mView.setAttendance(true);
                    signUserList();
                }
            }
        }));
    }

    @Override
    public void signUserList() {
        mRxManage.add(mModel.signUserList(MyUtils.getSessionId()).subscribe(new MyRxSubscriber<SignUserListBean>(mContext,false) {
            @Override
            protected void _onNext(BaseRespose<SignUserListBean> respose) {
                super._onNext(respose);
                if (respose.success()){
                    insertListData(respose.data.getSignUserBase());
                    // The time is cut to its first seven characters; null or empty becomes "", and
                    // a shorter string passes unchanged. A sign value equal to 1 is passed as the
                    // signed flag.
                    String date = "";
                    if (!StringUtils.isEmpty(respose.data.getTime())){
                        date = respose.data.getTime();
                    }
                    if (date.length()>=7){
                        date=date.substring(0,7);
                    }
                    mView.setData(respose.data.getSign()==1,respose.data.getDays(),respose.data.getIntegral(),date);
                }
            }
        }));
    }
}
