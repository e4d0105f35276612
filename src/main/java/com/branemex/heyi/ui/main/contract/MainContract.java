/*
 * Contract for the main activity. The model loads user information by token, basic settings, and
 * the cart count by user id. The presenter wraps these calls, sets up a MagicIndicator and
 * fragments for a MainActivity, and handles timers through inspectTime and cancelAllTimers, while
 * the view's startTime is the one view callback.
 */
package com.branemex.heyi.ui.main.contract;

import android.os.Bundle;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.BasicGetBean;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.main.activity.MainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Observable;

public interface MainContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<User>> information(String token);

        Observable<BaseRespose<BasicGetBean>> basicGet();
        Observable<BaseRespose<Integer>> cartGetNumber(String userId);

    }


    interface View extends BaseView {
        void startTime();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void information();

        public abstract void basicGet();

        public abstract void cartGetNumber();

        /**
         * Takes the concrete MainActivity rather than the View interface, so any presenter
         * implementing this is tied to that activity class.
         */
        public abstract void init(MagicIndicator magicIndicator, MainActivity context);

        public abstract void initFragment(Bundle savedInstanceSta);

        public abstract void cancelAllTimers();

        public abstract void inspectTime();
    }
}
