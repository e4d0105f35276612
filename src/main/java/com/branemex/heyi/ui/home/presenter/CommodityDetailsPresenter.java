/*
 * Runs a product detail screen. It fetches one product's details by id and spreads the result over
 * an image banner, a size/type list and a tag flow layout, and it keeps a shopping cart badge
 * count up to date. init must be called first: it stores the banner and tag layout and wires their
 * adapters before starting the detail and cart-count requests. When the detail response succeeds,
 * the bean is stored and then three fill steps run in order, each reading that stored bean. The
 * presenter is also the banner's item binder and click handler, sending taps to a video player or
 * a photo viewer, and it builds the image URL list used for sharing.
 */
package com.branemex.heyi.ui.home.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.flowlayout.FlowLayout;
import com.branemex.common.commonwidget.flowlayout.TagAdapter;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.BannerProBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.ui.home.adapter.CommodityDetailsSizeTypeAdapter;
import com.branemex.heyi.ui.home.contract.CommodityDetailsContract;
import com.branemex.heyi.ui.photo.PhotoViewActivity;
import com.branemex.heyi.ui.video.VideoViewActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.utils.ShareManager;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsPresenter extends CommodityDetailsContract.Presenter implements BGABanner.Delegate, BGABanner.Adapter<View, BannerProBean> {
    /**
     * Banner entries in display order. When the product has a video, its cover is entry 0 and the
     * product images follow, so their banner positions are shifted by one.
     */
    private List<BannerProBean> list = new ArrayList<>();
    /**
     * Passed to the banner as its second list in setBannerList and never filled in this class, so
     * it stays empty.
     */
    private List<String> listImage = new ArrayList<>();
    private BGABanner banner;
    private List<GoodsDetailBean.GoodsDetailLabelBean> sizeTypeList = new ArrayList<>();
    private CommodityDetailsSizeTypeAdapter adapter;
    private List<String> tagList = new ArrayList<>();
    private MyTagAdapter myTagAdapter;
    private TagFlowLayout flowlayout;
    private int id;
    private GoodsDetailBean goodsDetailBean;

    private ShareManager shareManager;

    private boolean isShareImg = false;
    /**
     * Full image URLs of the product images, rebuilt on each detail fill and handed to the share
     * manager.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> stringItem = new ArrayList<>();


    /**
     * Stores the views, binds the size adapter to the backing sizeTypeList, and sets up the banner
     * delegate and tag adapter. Only then does it fire the detail and cart-count requests, because
     * their callbacks use those adapters.
     */
    public void init(BGABanner bgaBanner, MyRecyclerView myRecyclerView, TagFlowLayout tagFlowLayout, int id) {
        this.banner = bgaBanner;
        this.flowlayout = tagFlowLayout;
        this.id = id;

        adapter = new CommodityDetailsSizeTypeAdapter(mContext, R.layout.adapter_commodity_details_size_type, sizeTypeList);
        myRecyclerView.setAdapter(adapter);
        initData();
        goodsDetail(id);
        cartGetNumber();
    }


    private void initData() {
        banner.setDelegate(this);
        myTagAdapter = new MyTagAdapter(tagList);
        flowlayout.setAdapter(myTagAdapter);
    }


    /**
     * Shares the product image URLs, capped at nine, together with the given title and text.
     */
    public void share(int shareType, String title, String content) {

        isShareImg = true;
        // 分享
        shareManager = new ShareManager(mContext);

        // Keeps only the first nine URLs; for example, 12 URLs are cut down to indexes 0 to 8.
        if (stringList.size() > 9) {
            stringList = stringList.subList(0, 9);
        }

        shareManager.setShareImage(shareType, stringList, title, content);
    }


    /**
     * Builds banner entries from the stored bean: an optional video cover first, then one entry
     * per product image. When there are no images, it adds a single entry with a null URL so the
     * banner still shows one page.
     */
    private void setBannerList() {
        if (goodsDetailBean != null) {
            // The video entry is added only when both the cover image and the video URL are
            // non-empty. onBannerItemClick uses the same test to treat position 0 as the video.
            if (!StringUtils.isEmpty(goodsDetailBean.getVideo_image()) && !StringUtils.isEmpty(goodsDetailBean.getVideo_url())) {
                list.add(new BannerProBean(goodsDetailBean.getVideo_image(), 1));
            }
            stringList.clear();
            if (goodsDetailBean.getGoodsImage() != null && goodsDetailBean.getGoodsImage().size() > 0) {
                for (int i = 0; i < goodsDetailBean.getGoodsImage().size(); i++) {
                    list.add(new BannerProBean(goodsDetailBean.getGoodsImage().get(i).getImage(), 0));
                    stringList.add(MyUtils.splicingImage(goodsDetailBean.getGoodsImage().get(i).getImage()));
                }
            } else {
                // 兼容没有图片的商品
                if (list != null && list.size() == 0) {
                    // A null URL makes fillBannerItem skip binding, so this entry shows the item
                    // layout as inflated.
                    list.add(new BannerProBean(null, 0));
                }
            }
            // With a single entry (one image, only a video, or the placeholder), auto play is
            // turned off.
            if (list != null && list.size() == 1) {
                banner.setAutoPlayAble(false);
            }
            banner.setData(R.layout.banner_item_pro, list, listImage);
            banner.setAdapter(this);
        }
    }

    /**
     * Copies the labels into a new list before handing it to the adapter. With a null or empty
     * label list, the adapter keeps its current data.
     */
    private void setSizeTypeList() {
        if (goodsDetailBean != null && goodsDetailBean.getGoodsDetailLabel() != null &&
                goodsDetailBean.getGoodsDetailLabel().size() > 0) {
            List<GoodsDetailBean.GoodsDetailLabelBean> typeList = new ArrayList<>();
            typeList.addAll(goodsDetailBean.getGoodsDetailLabel());
            adapter.setDataList(typeList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends each non-empty remark to tagList, the same list the tag adapter was created with,
     * then asks the tag layout to redraw. Blank remarks are dropped, so three remarks with one
     * empty give two tags.
     */
    private void setTagList() {
        if (goodsDetailBean != null && goodsDetailBean.getGoodsRemark() != null &&
                goodsDetailBean.getGoodsRemark().size() > 0) {
            for (int i = 0; i < goodsDetailBean.getGoodsRemark().size(); i++) {
                if (!StringUtils.isEmpty(goodsDetailBean.getGoodsRemark().get(i).getRemark())) {
                    tagList.add(goodsDetailBean.getGoodsRemark().get(i).getRemark());
                }
            }
            myTagAdapter.notifyDataChanged();
        }
    }


    @Override
    public void fillBannerItem(BGABanner banner, View itemView, BannerProBean model, int position) {
        // An entry with a null URL, such as the placeholder, returns early without any image load.
        if (model.imgUrl == null) {
            return;
        }
        ImageView imageView = itemView.findViewById(R.id.img);
        ImageView ivBannerVideo = itemView.findViewById(R.id.iv_banner_play);
        // The play icon shows only on the video cover entry.
        ivBannerVideo.setVisibility(model.isVide() ? View.VISIBLE : View.GONE);
        // Image paths are turned into full URLs by MyUtils.splicingImage before Glide loads them,
        // with a fixed placeholder drawable shown while loading.
        Glide.with(mContext)
                .load(MyUtils.splicingImage(model.imgUrl))
                .placeholder(R.mipmap.rectangle)
                .into(imageView);

    }

    /**
     * Decides what to open from the stored bean, not from the clicked model. Position 0 opens the
     * video player when a video exists; any other tap opens images in the photo viewer.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        if (goodsDetailBean != null) {
            if (!StringUtils.isEmpty(goodsDetailBean.getVideo_image()) && !StringUtils.isEmpty(goodsDetailBean.getVideo_url()) && position == 0) {
                VideoViewActivity.startActivity((Activity) mContext, MyUtils.splicingImage(goodsDetailBean.getVideo_url()));
            } else {
                List<String> list = new ArrayList<>();
                // Without a video, banner positions match image indexes, so the whole image list
                // opens at the tapped position.
                if (StringUtils.isEmpty(goodsDetailBean.getVideo_image()) || StringUtils.isEmpty(goodsDetailBean.getVideo_url())) {
                    // A null image list means the banner only shows the placeholder, so the tap
                    // does nothing.
                    if (goodsDetailBean.getGoodsImage() == null) {
                        return;
                    }
                    for (int i = 0; i < goodsDetailBean.getGoodsImage().size(); i++) {
                        list.add(MyUtils.splicingImage(goodsDetailBean.getGoodsImage().get(i).getImage()));
                    }
                    PhotoViewActivity.startAction((Activity) mContext, list, position);
                } else {
                    // With a video, banner position p maps to image p - 1. For example, position 2
                    // opens image index 1, and only that one image is passed to the viewer,
                    // starting at 0.
                    list.add(MyUtils.splicingImage(goodsDetailBean.getGoodsImage().get(position - 1).getImage()));
                    PhotoViewActivity.startAction((Activity) mContext, list, 0);
                }
            }
        }
    }

    /**
     * On success the bean is stored before the fill steps run, because setBannerList,
     * setSizeTypeList and setTagList all read goodsDetailBean rather than the response. A
     * non-success response switches the view to its error view.
     */
    @Override
    public void goodsDetail(int goodsId) {
        mRxManage.add(mModel.goodsDetail(MyUtils.getSessionId(), goodsId)
                .subscribe(new MyRxSubscriber<GoodsDetailBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<GoodsDetailBean> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            goodsDetailBean = respose.data;
                            mView.setData(respose.data);
                            setBannerList();
                            setSizeTypeList();
                            setTagList();
                        } else {
                            mView.showErrorView();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                    }
                }));
    }

    /**
     * The server message is shown whether or not the add succeeded. Only on success is the badge
     * count refreshed and the cart screen opened.
     */
    @Override
    public void cartAdd(String goodsId, String goodsSpecId, String amount, String colourId, String specSizeId, String format) {
        mRxManage.add(mModel.cartAdd(MyUtils.getSessionId(), goodsId, goodsSpecId, amount, colourId, specSizeId, format)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                        if (respose.success()) {
                            cartGetNumber();
                            mView.startShoppingCart();
                        }
                    }
                }));
    }

    /**
     * Refreshes the cart badge; a failed response or a null count both show 0.
     */
    @Override
    public void cartGetNumber() {
        mRxManage.add(mModel.cartGetNumber(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<Integer> respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            if (respose.data != null) {
                                mView.setShoppingCartCount(respose.data);
                            } else {
                                mView.setShoppingCartCount(0);
                            }
                        } else {
                            mView.setShoppingCartCount(0);
                        }
                    }
                }));
    }

    /**
     * Only shows the server message; no collect state is kept here.
     */
    @Override
    public void goodsIsCollect(int goodsId) {
        mRxManage.add(mModel.goodsIsCollect(MyUtils.getSessionId(), goodsId)
                .subscribe(new MyRxSubscriber(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        mView.showShortToast(respose.desc);
                    }
                }));
    }

    /**
     * Inflates a small layout for each remark tag and shows its title in the selected state.
     */
    class MyTagAdapter extends TagAdapter<String> {

        public MyTagAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_detail_layout, null, false);
            TextView tvName = view.findViewById(R.id.tv_title);
            tvName.setText(s);
            tvName.setSelected(true);
            return view;
        }
    }

    /**
     * Null until a detail request has succeeded.
     */
    public GoodsDetailBean getGoodsDetailBean() {
        return goodsDetailBean;
    }
}
