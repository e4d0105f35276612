/*
 * Sends profile updates and shows the response desc as a toast whatever the outcome.
 */
package com.branemex.heyi.ui.my.presenter;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.ui.my.contract.PersonalInformationContract;

/**
 * 个人信息
 */

public class PersonalInformationPresenter extends PersonalInformationContract.Presenter {

    @Override
    public void update(String file,String nick, String mobile, String sex, String birthday) {
        mRxManage.add(mModel.update(file,nick,mobile,sex,birthday).subscribe(new MyRxSubscriber(mContext,true) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
            }
        }));
    }

    @Override
    public void update(int  type,String string) {
        // type picks which slot the value fills: 1 avatar file path, 2 nick, 3 sex, 4 birthday.
        // The other slots stay empty, so the model leaves them out of the request. Mobile is never
        // set this way, and any other type sends nothing.
        switch (type){
            case 1:
                update(string,"","","","");
                break;
            case 2:
                update("",string,"","","");
                break;
            case 3:
                update("","","",string,"");
                break;
            case 4:
                update("","","","",string);
                break;

        }
    }
}
