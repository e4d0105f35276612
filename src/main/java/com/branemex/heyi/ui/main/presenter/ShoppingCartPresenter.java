/*
 * Runs a shopping-cart screen. It loads the cart groups from the model and keeps a selected flag
 * for each group in itemTitleMap and for each selectable item in itemContentMap. After every
 * selection change it recomputes the selected count, the total price and two lists of selected
 * ids. The cart adapter reads the same two maps through setItemMap and reports clicks back through
 * the listener methods, so init must run before any load or click, because both adapters are
 * created there. Spec updates, batch deletes, clearing via cartDeleteLoseEfficacyGoods and the end
 * of the countdown all reload through cartList, which marks everything selected again. A second
 * adapter shows recommended goods.
 */
package com.branemex.heyi.ui.main.presenter;

import android.os.CountDownTimer;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.baserx.RxBus;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.CartEditBean;
import com.branemex.heyi.bean.CartListBean;
import com.branemex.heyi.bean.GoodsPageBean;
import com.branemex.heyi.event.CollectProMineEvent;
import com.branemex.heyi.event.ShoppingCartEvent;
import com.branemex.heyi.ui.home.adapter.SearchResultAdapter;
import com.branemex.heyi.ui.main.adapter.ShoppingCartAdapter;
import com.branemex.heyi.ui.main.contract.ShoppingCartContract;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter implements ShoppingCartAdapter.OnMyShoppingCart, SearchResultAdapter.OnMySearchResultListener {

    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Initial backing list handed to the cart adapter in init; later loads pass a freshly built
     * list to setDataList instead.
     */
    private List<CartListBean> list = new ArrayList<>();
    //选中商品的列表信息
    private List<Integer> selectItemArray = new ArrayList<>();
    /**
     * Cart-entry ids of the selected items, appended by calculationNumber in the same order as
     * selectItemArray, so index i refers to the same entry in both lists. selectItemArray can hold
     * a goods id twice when two cart entries share a goods id.
     */
    private List<Integer> selectCartIdItemArray = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Running total of quantity times unit price over the selected entries; reset to zero at the
     * start of each calculationNumber pass.
     */
    private double price = 0d;
    /**
     * Both ids stay -1 until onItemEdit records the entry being edited.
     */
    private int lastEditId = -1;
    private int lastEditgoodsId = -1;
    /**
     * Keyed by group id (CartListBean.getId). itemContentMap is keyed by cart-entry id. Groups of
     * type 5 and entries with lose equal to 2 never get an entry in itemContentMap, so
     * calculationNumber never counts them.
     */
    private Map<Integer, Boolean> itemTitleMap = new HashMap<>();
    private Map<Integer, Boolean> itemContentMap = new HashMap<>();
    /**
     * May be null; every visibility toggle checks it first, and recyclerView is only toggled
     * together with it.
     */
    private RelativeLayout flEmpty;
    private MyRecyclerView recyclerView;
    private SearchResultAdapter mSearchResultAdapter;
    private List<GoodsPageBean.ListBean> recommList = new ArrayList<>();

    /**
     * Must be called before cartList or any click callback, since every other method uses
     * shoppingCartAdapter. The cast on the item animator assumes the list keeps a
     * DefaultItemAnimator and would throw ClassCastException otherwise.
     */
    public void init(MyRecyclerView recyclerView, MyRecyclerView recyclerViewRecomm, RelativeLayout flEmpty) {
        this.flEmpty = flEmpty;
        this.recyclerView = recyclerView;

        // This presenter is passed as the adapter's click listener. Turning off change animations
        // on the next line makes rows redraw without the change animation when calculationNumber
        // refreshes the list.
        shoppingCartAdapter = new ShoppingCartAdapter(mContext, R.layout.adapter_shopping_cart, list, this);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(shoppingCartAdapter);

        // The recommendation adapter shares recommList, which getRecommGoodLists refills in place
        // before notifying it.
        mSearchResultAdapter = new SearchResultAdapter(mContext, R.layout.adapter_search_result, recommList, -1, "-1");
        mSearchResultAdapter.setListener(this);
        recyclerViewRecomm.setAdapter(mSearchResultAdapter);
    }

    @Override
    public void onItemTitleClick(boolean isSeletionAll, int pos, String id, int type) {
        // isSeletionAll is the group's state before the click, so true means deselect. The overall
        // checkbox is cleared at once, because one unselected group already means not everything
        // is selected. The type argument carries the group id.
        if (isSeletionAll) {
            mView.setIvTotalSelection(false);

            itemTitleMap.put(type, false);

            // Only the clicked group is touched. Its type-5 groups and lose-2 entries are skipped
            // so they never gain a map entry.
            for (CartListBean cartListBean : shoppingCartAdapter.getDatas()) {
                if (cartListBean.getId() == type) {
                    if (cartListBean.getType() == 5) continue;
                    for (CartListBean.CartBean cartBean : cartListBean.getCart()) {
                        if (cartBean.getLose() == 2) continue;
                        itemContentMap.put(cartBean.getId(), false);
                    }
                }
            }
        } else {
            boolean isTrue = true;
            itemTitleMap.put(type, true);

            for (CartListBean cartListBean : shoppingCartAdapter.getDatas()) {
                if (cartListBean.getId() == type) {
                    if (cartListBean.getType() == 5) continue;
                    for (CartListBean.CartBean cartBean : cartListBean.getCart()) {
                        if (cartBean.getLose() == 2) continue;
                        itemContentMap.put(cartBean.getId(), true);
                    }
                }
            }

            // The overall checkbox turns on only if every group flag is true. For example, with
            // group A already true and group B just clicked on, both are true and the checkbox is
            // set. Type-5 groups also hold a flag here, so one of them set to false keeps the
            // checkbox off.
            Collection<Boolean> collection = itemTitleMap.values();
            for (boolean bo : collection) {
                if (!bo) {
                    isTrue = false;
                    break;
                }
            }
            mView.setIvTotalSelection(isTrue);
        }
        // Reached from both branches, so totals and rows are always refreshed after a group click.
        calculationNumber();
    }

    @Override
    public void onItemContentClick(boolean isSeletionPro, int positionPro, int type, int proId, int proTitleId) {
        // isSeletionPro is the entry's state before the click. Deselecting one entry also
        // deselects its group and the overall checkbox.
        if (isSeletionPro) {
            mView.setIvTotalSelection(false);

            itemContentMap.put(proId, false);
            itemTitleMap.put(proTitleId, false);
        } else {
            itemContentMap.put(proId, true);

            // The group becomes selected again only if none of its entries is mapped to false.
            // Entries with no map entry are ignored by the null check. For example, with entries
            // 11 and 12 where 12 is false, selecting 11 still leaves the group false.
            boolean isTrue = true;
            for (CartListBean cartListBean : shoppingCartAdapter.getDatas()) {
                if (cartListBean.getId() != proTitleId) continue;

                for (CartListBean.CartBean cartBean : cartListBean.getCart()) {
                    if (itemContentMap.get(cartBean.getId()) != null && !itemContentMap.get(cartBean.getId())) {
                        isTrue = false;
                        // Leaves only the inner loop; the outer loop still skips the non-matching
                        // groups.
                        break;
                    }
                }
            }
            itemTitleMap.put(proTitleId, isTrue);

            // isTrue is reused for the overall check over all group flags, the same rule
            // onItemTitleClick applies.
            isTrue = true;
            Collection<Boolean> collection = itemTitleMap.values();
            for (boolean bo : collection) {
                if (!bo) {
                    isTrue = false;
                    break;
                }
            }
            mView.setIvTotalSelection(isTrue);
        }
        calculationNumber();
    }

    @Override
    public void onItemEdit(int position, int lastEditId, int lastEditgoodsId, double price, String goodsId, String number) {
        // Ignored while the view is in delete mode. Otherwise it opens the edit dialog, records
        // the entry and goods ids, and asks the model for that entry's options, which cartEdit
        // then sends to the dialog.
        if (!mView.isDelete()) {
            mView.showDialog(price, goodsId, number);
            this.lastEditId = lastEditId;
            this.lastEditgoodsId = lastEditgoodsId;
            cartEdit(lastEditId);
        }
    }

    @Override
    public void onItemDeleteCommodities(int position) {
        cartDeleteLoseEfficacyGoods();
    }

    @Override
    public void onItemSize(int position, int type, String goodsId) {
        mView.showListDialog(goodsId);
    }

    @Override
    public void setAllSelection(boolean isSelection) {
        // Both maps are rebuilt from scratch with one value for all groups and entries. Type-5
        // groups get a group flag but no entry flags, as in setSelectCartArray.
        itemTitleMap.clear();
        itemContentMap.clear();
        for (CartListBean listBean : shoppingCartAdapter.getDatas()) {
            itemTitleMap.put(listBean.getId(), isSelection);
            if (listBean.getType() == 5) continue;
            for (CartListBean.CartBean cartBean : listBean.getCart()) {
                if (cartBean.getLose() == 2) continue;
                itemContentMap.put(cartBean.getId(), isSelection);
            }
        }
        calculationNumber();
    }


    //初次加载的时候设置简单简单的地图，因为数据层里面的type比较干扰
    private void setSelectCartArray(List<CartListBean> list) {
        // Called after each load, so any reload throws away the user's earlier choices and starts
        // with every group and selectable entry selected.
        itemTitleMap.clear();
        itemContentMap.clear();
        for (CartListBean listBean : list) {
            itemTitleMap.put(listBean.getId(), true);
            if (listBean.getType() == 5) continue;
            for (CartListBean.CartBean cartBean : listBean.getCart()) {
                if (cartBean.getLose() == 2) continue;
                itemContentMap.put(cartBean.getId(), true);

            }
        }
    }

    @Override
    public void cartList() {
        // The RxBus event is posted under the "SHOPPING_CART" tag before the request starts, so it
        // fires whether or not the load succeeds.
        RxBus.getInstance().post("SHOPPING_CART", new ShoppingCartEvent(true));

        mRxManage.add(mModel.cartList(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber<List<CartListBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<List<CartListBean>> cartListBeanBaseRespose) {
                        super._onNext(cartListBeanBaseRespose);
                        if (cartListBeanBaseRespose.success() && cartListBeanBaseRespose.data != null) {
                            List<CartListBean> list = new ArrayList<>();
                            for (CartListBean cartListBean : cartListBeanBaseRespose.data) {
                                // Groups with a null or empty entry list are dropped so the
                                // adapter never shows an empty group.
                                if (cartListBean.getCart() == null || cartListBean.getCart().size() <= 0) {
                                    continue;
                                }
                                list.add(cartListBean);
                            }
                            if (list.size() > 0) {
                                // The maps are rebuilt and handed to the adapter before the new
                                // data, so rows bind against the fresh selection.
                                // calculationNumber then refreshes the rows and the totals.
                                setSelectCartArray(list);
                                shoppingCartAdapter.setItemMap(itemTitleMap, itemContentMap);
                                shoppingCartAdapter.setDataList(list);
                                mView.setTimeView(true);
                                calculationNumber();
                                mView.setIvTotalSelection(true);
                                if (flEmpty != null) {
                                    flEmpty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                shoppingCartAdapter.clearDatas();
                                // With an empty list the maps become empty, so calculationNumber
                                // shows a count of 0 and the price "0".
                                setSelectCartArray(list);
                                calculationNumber();
                                mView.setTimeView(false);
                                if (flEmpty != null) {
                                    flEmpty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // On failure or null data the rows are cleared, but the maps and
                            // totals are not recomputed here.
                            shoppingCartAdapter.clearDatas();
                            mView.setTimeView(false);
                            if (flEmpty != null) {
                                flEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                        // The error path clears the rows and hides the time view but leaves the
                        // empty layout unchanged.
                        shoppingCartAdapter.clearDatas();
                        mView.setTimeView(false);
                    }
                }));
    }

    @Override
    public void cartDelete(String cartIds) {
        mRxManage.add(mModel.cartDelete(MyUtils.getSessionId(), cartIds)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        super._onNext(baseRespose);
                        baseRespose.success();
                    }
                }));
    }

    @Override
    public void cartUpdateAdd(String goodsId, String skuId, String specOne, String specTwo, String val1, String val2, String val3) {
        mRxManage.add(mModel.cartUpdateAdd(MyUtils.getSessionId(), goodsId, skuId, specOne, specTwo, val1, val2, val3)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        super._onNext(baseRespose);
                        if (baseRespose.success()) {
                            cartList();
                        }
                    }
                }));
    }

    @Override
    public void cartDeleteBatch(String cartIds) {
        mRxManage.add(mModel.cartDeleteBatch(MyUtils.getSessionId(), cartIds)
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        super._onNext(baseRespose);
                        // The server's message is shown whether or not the delete succeeded; only
                        // success triggers a reload.
                        mView.showShortToast(baseRespose.desc);
                        if (baseRespose.success()) {
                            cartList();
                        }
                    }
                }));
    }

    @Override
    public void cartDeleteLoseEfficacyGoods() {
        mRxManage.add(mModel.cartDeleteLoseEfficacyGoods(MyUtils.getSessionId())
                .subscribe(new MyRxSubscriber(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        super._onNext(baseRespose);
                        if (baseRespose.success()) {
                            cartList();
                        }
                    }
                }));
    }

    @Override
    public void cartEdit(int id) {
        // A successful response sends the option list to the open edit dialog; otherwise the
        // server message is shown.
        mRxManage.add(mModel.cartEdit(MyUtils.getSessionId(), id)
                .subscribe(new MyRxSubscriber<List<CartEditBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose<List<CartEditBean>> listBaseRespose) {
                        super._onNext(listBaseRespose);
                        if (listBaseRespose.success()) {
                            mView.setDialogTagList(listBaseRespose.data);
                        } else {
                            mView.showShortToast(listBaseRespose.desc);
                        }
                    }
                }));
    }

    /**
     * Pushes the maps to the adapter and refreshes every row, then walks every entry of every
     * group. An entry counts only if it is mapped to true. For example, selected entries of 2 at
     * 9.5 and 1 at 3 give a number of 3 and a price of 22.0, which is sent through
     * MyUtils.formatTow. A total that is not above zero is shown as "0".
     */
    private void calculationNumber() {
        shoppingCartAdapter.setItemMap(itemTitleMap, itemContentMap);
        shoppingCartAdapter.notifyDataSetChanged();
        price = 0d;
        selectItemArray.clear();
        selectCartIdItemArray.clear();
        int number = 0;

        // A null or empty map skips the loop, so the view gets a count of 0 and the price "0".
        if (itemContentMap != null && itemContentMap.size() > 0) {
            for (CartListBean cartListBean : shoppingCartAdapter.getDatas()) {
                for (CartListBean.CartBean cartBean : cartListBean.getCart()) {
                    if (itemContentMap.get(cartBean.getId()) != null && itemContentMap.get(cartBean.getId())) {
                        selectItemArray.add(cartBean.getGoods_id());
                        selectCartIdItemArray.add(cartBean.getId());
                        number += cartBean.getTotal_number();
                        price += (cartBean.getTotal_number() * cartBean.getPrice());
                    }
                }
            }
        }
        mView.setNumber(number);
        if (price > 0) {
            mView.setPrice(MyUtils.formatTow(price));
        } else {
            mView.setPrice("0");
        }
    }

    @SuppressWarnings("unchecked")
    public List removeDuplicate(List list) {
        HashSet h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    @Override
    public void initTime() {
        long ms = MyUtils.getTimeRubbing();
        // Any running countdown is cancelled first, so repeated calls never leave two timers
        // ticking.
        if (countDownTimer != null) countDownTimer.cancel();
        if (ms > 0) {
            // Ticks once a second from the remaining time that MyUtils gives.
            countDownTimer = new CountDownTimer(ms, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, 3,725,000 ms gives 3725 s, which makes hour 1, minute 2 and
                    // second 5, shown as "01:02:05". Hours are not wrapped, so 100 or more hours
                    // show three digits.
                    long seconds = millisUntilFinished / 1000;
                    int hour = (int) (seconds / 3600);
                    int minute = (int) ((seconds % 3600) / 60);
                    int second = (int) ((seconds % 3600) % 60);
                    StringBuffer sb = new StringBuffer();
                    sb.append(addZeroPrefix(hour)).append(":").append(addZeroPrefix(minute)).append(":").append(addZeroPrefix(second));
                    mView.setTime(sb.toString());
                }

                @Override
                public void onFinish() {
                    mView.setTime("00:00:00");
                    // When the countdown runs out the cart is reloaded, as it is at once when no
                    // time remains.
                    cartList();
                }
            };
            countDownTimer.start();
        } else {
            mView.setTime("00:00:00");
            cartList();
        }
    }

    @Override
    public void getRecommGoodLists(String goodsId) {
        mRxManage.add(mModel.getRecommGoodLists(goodsId)
                .subscribe(new MyRxSubscriber<List<GoodsPageBean.ListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose<List<GoodsPageBean.ListBean>> listBaseRespose) {
                        super._onNext(listBaseRespose);
                        // On success the view gets the list, and recommList is refilled in place
                        // so the adapter built in init sees the new items.
                        if (listBaseRespose.success()) {
                            mView.setRecommGoodLists(listBaseRespose.data);
                            recommList.clear();
                            recommList.addAll(listBaseRespose.data);
                            mSearchResultAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private String addZeroPrefix(int number) {
        // Pads only one-character values, so 7 becomes "07" while 12 stays "12".
        if (("" + number).length() <= 1) {
            return "0" + number;
        } else {
            return "" + number;
        }
    }

    @Override
    public void cancelAllTimers() {
        // Stops further ticks and the reload in onFinish; a later initTime starts a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returns the live list that calculationNumber rebuilds, so the caller sees later
     * recalculations and clears.
     */
    public List<Integer> getSelectItemArray() {
        return selectItemArray;
    }

    public void cleanSelectItemArray() {
        if (selectItemArray != null) selectItemArray.clear();
    }

    public List<Integer> getSelectCartIdItemArray() {
        return selectCartIdItemArray;
    }

    public void cleanSelectCartIdItemArray() {
        if (selectCartIdItemArray != null) {
            selectCartIdItemArray.clear();
        }
    }

    /**
     * Holds the entry id recorded by onItemEdit, or -1 if no edit has been recorded.
     */
    public int getLastEditId() {
        return lastEditId;
    }

    public void setLastEditId(int lastEditId) {
        this.lastEditId = lastEditId;
    }

    public int getLastEditgoodsId() {
        return lastEditgoodsId;
    }

    public void setLastEditgoodsId(int lastEditgoodsId) {
        this.lastEditgoodsId = lastEditgoodsId;
    }

    @Override
    public void onFabulousClick(View view, int pos, int goodsId) {
        // mModel is cast to the cart model type to reach goodsIsCollect. The server message is
        // shown and CollectProMineEvent is posted on EventBus whatever the response says.
        mRxManage.add(((ShoppingCartContract.Model) mModel).goodsIsCollect(MyUtils.getSessionId(), goodsId)
                .subscribe(new MyRxSubscriber(mContext, false) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        super._onNext(baseRespose);
                        mView.showShortToast(baseRespose.desc);
                        EventBus.getDefault().post(new CollectProMineEvent());
                    }
                }));
    }
}
