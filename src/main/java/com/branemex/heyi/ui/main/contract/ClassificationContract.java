/*
 * Defines the model-view-presenter contract for a label screen: the model returns two label lists
 * as RxJava Observables wrapped in BaseRespose, and the presenter, typed on this View and Model
 * through BasePresenter, has one trigger for each request.
 */
package com.branemex.heyi.ui.main.contract;

import com.branemex.common.base.BaseModel;
import com.branemex.common.base.BasePresenter;
import com.branemex.common.base.BaseView;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.bean.LabelListLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;

import java.util.List;

import rx.Observable;

public interface ClassificationContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<List<LabelListLabelBean>>> labelListLabel();

        Observable<BaseRespose<List<ListGoodsLabelBean>>> listGoodsLabel();
    }


    /**
     * Adds no callbacks beyond BaseView, so this contract gives the presenter no typed way to hand
     * either label list to the screen.
     */
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void labelListLabel();

        public abstract void listGoodsLabel();
    }
}
