/*
 * Drives the mall item detail screen. init must be called first with the banner and the item id:
 * it makes this presenter the banner's click delegate and requests the detail. onStart requests
 * the default address each time it runs. A successful detail response is stored for getBean before
 * the view is told to show it. setBannerList appends images to a list the banner displays, with
 * this class as the banner adapter that loads each image through Glide.
 */
package com.branemex.heyi.ui.points.presenter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.AddressBean;
import com.branemex.heyi.bean.IntegralMallPage;
import com.branemex.heyi.ui.points.contract.IntegralCommodityDetailsContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城 -  商品详情
 */
public class IntegralCommodityDetailsPresenter extends IntegralCommodityDetailsContract.Presenter
        implements BGABanner.Delegate, BGABanner.Adapter<ImageView, IntegralMallPage.ListBean.ListIntegralMallImageBean> {
    /**
     * Holds the last successfully loaded detail, and is null until that request succeeds.
     */
    private IntegralMallPage.ListBean bean;
    /**
     * Banner items; this list is never cleared, so it accumulates across calls to setBannerList.
     */
    private List<IntegralMallPage.ListBean.ListIntegralMallImageBean> list = new ArrayList<>();
    /**
     * Passed to the banner alongside the items, but nothing here adds to it, so it stays empty.
     */
    private List<String> listImage = new ArrayList<>();
    /**
     * Stays -1 until init; integralMallDetail sends whatever value this holds.
     */
    private int id = -1;
    /**
     * Set by init; initData and setBannerList dereference it, so init must run before them.
     */
    private BGABanner banner;

    public void init(BGABanner banner, int id) {
        this.banner = banner;
        this.id = id;
        initData();
        integralMallDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the address is fetched on every onStart, it is reloaded whenever the screen
        // starts again.
        addressGet();
    }

    private void initData() {
        banner.setDelegate(this);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {

    }

    @Override
    public void setBannerList(List<IntegralMallPage.ListBean.ListIntegralMallImageBean> listBeen) {
        // Items are appended, so the same list passed twice shows every image twice.
        for (IntegralMallPage.ListBean.ListIntegralMallImageBean bean : listBeen) {
            list.add(bean);
        }
        banner.setData(list, listImage);
        banner.setAdapter(this);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, IntegralMallPage.ListBean.ListIntegralMallImageBean model, int position) {
        Glide.with(mContext).load(MyUtils.splicingImage(model.getUrl())).placeholder(R.mipmap.rectangle).into(itemView);
    }

    /*查看收货地址*/
    @Override
    public void addressGet() {
        // The subscription is registered with mRxManage. Only a successful response reaches the
        // view, so on failure the shown address stays as it was.
        mRxManage.add(mModel.addressGet(MyUtils.getSessionId()).subscribe(
                new MyRxSubscriber<AddressBean.ListBean>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<AddressBean.ListBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            mView.setCollectGoods(respose.data);
                        }
                    }
                }
        ));
    }

    /*提交订单*/
    @Override
    public void integralMallOrderSave(int integralMallId, int integralMallImageId) {
        mRxManage.add(mModel.integralMallOrderSave(MyUtils.getSessionId(), integralMallId, integralMallImageId).subscribe(
                new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        // The server's desc is shown whether or not the order succeeded, and only
                        // then is the boolean outcome passed on.
                        mView.showShortToast(respose.desc);
                        mView.integralMallOrderSaveType(respose.success());
                    }
                }
        ));
    }

    /*详情*/
    @Override
    public void integralMallDetail() {
        // Sends the id given to init, or -1 if init was never called.
        mRxManage.add(mModel.integralMallDetail(MyUtils.getSessionId(), id).subscribe(
                new MyRxSubscriber<IntegralMallPage.ListBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<IntegralMallPage.ListBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // The bean is stored before setData so the view can read it through
                            // getBean while filling itself.
                            setBean(respose.data);
                            mView.setData();
                        }
                    }
                }
        ));
    }

    public IntegralMallPage.ListBean getBean() {
        return bean;
    }

    public void setBean(IntegralMallPage.ListBean bean) {
        this.bean = bean;
    }
}
