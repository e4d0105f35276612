/*
 * Fills the "my" page: a menu list of ButtonBean rows, a recommended-goods grid, and the order
 * status dots shown by the view. init wires both adapters, then refreshes the dots, the
 * message-centre badge and the recommendations in that order. Menu clicks are routed by each row's
 * type string, and a login check runs first. The collect/uncollect action refreshes extended info
 * and broadcasts the change on EventBus.
 */
package com.branemex.heyi.ui.main.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.ButtonBean;
import com.branemex.heyi.bean.ExtendInfo;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.event.CollectProEvent;
import com.branemex.heyi.ui.collection.activity.MyCollectionActivity;
import com.branemex.heyi.ui.collection.activity.MyCouponActivity;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.activity.SearchFootprintActivity;
import com.branemex.heyi.ui.home.adapter.SearchResultAdapter;
import com.branemex.heyi.ui.main.adapter.MyPreasnterAdapter;
import com.branemex.heyi.ui.main.contract.MyContract;
import com.branemex.heyi.ui.my.activity.ContactCustomerServiceActivity;
import com.branemex.heyi.ui.my.activity.InvitationDownloadActivity;
import com.branemex.heyi.ui.my.activity.JoinUsActivity;
import com.branemex.heyi.ui.points.activity.IntegralMallActivity;
import com.branemex.heyi.ui.wallet.activity.ChooseBankCardActivity;
import com.branemex.heyi.ui.wallet.activity.MyWalletActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPreasnter extends MyContract.Presenter implements MyPreasnterAdapter.OnMyClickListener, SearchResultAdapter.OnMySearchResultListener {
    private List<ButtonBean> list;
    /**
     * The same list object was passed to mSearchResultAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<GoodsPageBean.ListBean> recommList = new ArrayList<>();


    public MyPreasnter() {
        list = new ArrayList<>();
    }

    private MyPreasnterAdapter adapter;
    private SearchResultAdapter mSearchResultAdapter;

    /**
     * The adapter must exist before initData and updateMessageCenter, since both go through it. It
     * starts with the empty list field, and initData then swaps in the real rows.
     */
    public void init(MyRecyclerView myRecyclerView, MyRecyclerView rvResult) {
        adapter = new MyPreasnterAdapter(mContext, R.layout.adapter_my_preasnter, list, this);
        myRecyclerView.setAdapter(adapter);
        initData();
        mSearchResultAdapter = new SearchResultAdapter(mContext, R.layout.adapter_search_result, recommList, -1, "-1");
        mSearchResultAdapter.setListener(this);
        rvResult.setAdapter(mSearchResultAdapter);
        updateHintPoint();
        updateMessageCenter();
        getRecommGoodLists(MyUtils.getSessionId());
    }

    /**
     * Each row's type string is the key that onMyItemClick and updateMessageCenter match on: "5"
     * is the message centre and "9" is customer service, which also carries the customer phone
     * from the basic data. A row whose type has no case in the click switch would do nothing when
     * tapped.
     */
    private void initData() {
        List<ButtonBean> list = new ArrayList<>();
        list.add(new ButtonBean(0, mContext.getString(R.string.my_wallet), "", "", "0", "", true, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.my_coupon), "", "", "1", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.integral_mall), "", "", "3", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.my_collection), "", "", "4", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.message_center), "", "", "5", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.searc_footprint), "", "", "6", "", false, true, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.invitation_to_download_voucher), "", "", "7", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.join_us), "", "", "8", "", false, false, true, true, false));
        list.add(new ButtonBean(0, mContext.getString(R.string.contact_customer_service), MyBasicGetBean.getInstance().getCustomer_phone(), "", "9", "", false, true, true, true, false));
        adapter.setDataList(list);
    }

    /**
     * 消息盒子状态更新
     */
    @Override
    public void updateMessageCenter() {
        // Only the message-centre row (type "5") gets the stored state; notifyDataSetChanged then
        // redraws the list so the change shows.
        for (ButtonBean bean : adapter.getDatas()) {
            if ("5".equals(bean.getType()))
                bean.setCoun(MyUtils.getMessageCenterState());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新小红点
     */
    @Override
    public void updateHintPoint() {
        // Pushes the four stored order-status counts (payment, send, take, refund) to the view's
        // dots.
        mView.setGenerationPaymentPoint(MyUtils.getGenerationPayment());
        mView.setGenerationSendPoint(MyUtils.getGenerationSend());
        mView.setGenerationTakePoint(MyUtils.getGenerationTake());
        mView.setGenerationRefundPoint(MyUtils.getGenerationRefundS());
    }

    /**
     * 重置小红点
     */
    @Override
    public void resetPoint() {
        // Clears the message-centre badge and zeroes all four order dots on screen; only the view
        // is changed here, not the values stored in MyUtils.
        for (ButtonBean bean : adapter.getDatas()) {
            if ("5".equals(bean.getType()))
                bean.setCoun(false);
        }
        adapter.notifyDataSetChanged();
        mView.setGenerationPaymentPoint(0);
        mView.setGenerationSendPoint(0);
        mView.setGenerationTakePoint(0);
        mView.setGenerationRefundPoint(0);
    }

    @Override
    public void getRecommGoodLists(String tokenId) {
        Log.e("MyPreasnter", "getRecommGoodLists");
        mRxManage.add(mModel.getRecommGoodLists(tokenId).subscribe(new MyRxSubscriber<List<GoodsPageBean.ListBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<GoodsPageBean.ListBean>> respose) {
                super._onNext(respose);
                // On success the data goes both to the view and into recommList for the adapter.
                // On failure the current grid is left as it was.
                if (respose.success()) {
                    mView.setRecommGoodLists(respose.data);
                    recommList.clear();
                    recommList.addAll(respose.data);
                    mSearchResultAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void getExtendInfo(String tokenId) {
        mRxManage.add(mModel.getExtendInfo(tokenId).subscribe(new MyRxSubscriber<ExtendInfo>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<ExtendInfo> respose) {
                super._onNext(respose);
                if (respose.success()) {
                    mView.setExtendInfo(respose.data);
                }
            }
        }));
    }

    @Override
    public void onMyItemClick(View view, int position, String type) {
        // Logged-out users get the view's dialog and nothing opens. Every branch casts mContext to
        // Activity, so this presenter must be given an Activity context.
        if (!MyUtils.isLogin()) {
            mView.showDialog();
            return;
        }

        switch (type) {
            // 我的钱包
            case "0":
                MyWalletActivity.startActivity((Activity) mContext);
                break;
            // 优惠券
            case "1":
                MyCouponActivity.startActivity((Activity) mContext);
                break;
            // 银行卡
            case "2":
                ChooseBankCardActivity.startActivity((Activity) mContext, 1);
                break;
            // 积分商城
            case "3":
                IntegralMallActivity.startActivity((Activity) mContext);
                break;
            // 我的收藏
            case "4":
                MyCollectionActivity.startActivity((Activity) mContext);
                break;
            // 消息盒子
            case "5":
                MyNewsActivity.startActivity((Activity) mContext);
                break;
            // 搜索足迹
            case "6":
                SearchFootprintActivity.startActivity((Activity) mContext);
                break;
            // 邀请下载得优惠券
            case "7":
                InvitationDownloadActivity.startActivity((Activity) mContext);
                break;
            // 加入我们
            case "8":
                JoinUsActivity.startActivity((Activity) mContext);
                break;
            // 联系客服
            case "9":
                ContactCustomerServiceActivity.startActivity((Activity) mContext);
                break;
        }
    }

    /**
     * 收藏 取消收藏
     */
    @Override
    public void onFabulousClick(View view, int position, int id) {
        // The reply's desc is shown whether or not the request succeeded. Extended info is then
        // refetched, and a CollectProEvent with the goods id is posted so other screens can update
        // their copy of that item.
        mRxManage.add(mModel.goodsIsCollect(MyUtils.getSessionId(), id).subscribe(new MyRxSubscriber(mContext, false) {
            @Override
            protected void _onNext(BaseRespose respose) {
                super._onNext(respose);
                mView.showShortToast(respose.desc);
                getExtendInfo(MyUtils.getSessionId());
                CollectProEvent event = new CollectProEvent(id);
                EventBus.getDefault().post(event);

            }
        }));
    }
}
