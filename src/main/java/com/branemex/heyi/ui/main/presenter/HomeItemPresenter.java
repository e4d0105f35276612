/*
 * Loads the zone items for one label into a HomeItemAdapter and passes timer and cleanup calls on
 * to it. init builds the adapter over an empty list and registers this presenter as its timer
 * listener. pageLabel then replaces the adapter's data on each successful response. pageLabel,
 * getListItem and cancelAllTimers all use the adapter without a null check, so init has to come
 * first.
 */
package com.branemex.heyi.ui.main.presenter;

import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.ZonePageLabelBeanNew;
import com.branemex.heyi.ui.main.adapter.HomeItemAdapter;
import com.branemex.heyi.ui.main.contract.HomeItemContract;

import java.util.ArrayList;
import java.util.List;

public class HomeItemPresenter extends HomeItemContract.Presenter implements HomeItemAdapter.OnClickTimersListener {

    private List<ZonePageLabelBeanNew> list = new ArrayList<>();
    private HomeItemAdapter adapter;
    private String name;

    public void init(RecyclerView recyclerView, String name) {
        this.name = name;
        adapter = new HomeItemAdapter(mContext, R.layout.adapter_home_item_new, list);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    //列表是否为空
    public boolean getListItem() {
        // Also true before the first load, since the adapter starts with an empty list.
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void pageLabel(String id) {
        // A null or empty id and the numeric id 0 both become an empty labelId; any other value,
        // numeric or not, is sent unchanged. So "0" becomes "", "12" stays "12" and "abc" stays
        // "abc".
        String labelId = "";
        if (!StringUtils.isEmpty(id)) {
            labelId = id;
            try {
                int d = Integer.valueOf(id);
                labelId = d == 0 ? "" : id;
            } catch (Exception e) {
                //非数字时原样传递
            }
        }

        mRxManage.add(((HomeItemContract.Model) mModel).pageLabel(labelId).subscribe(new MyRxSubscriber<List<ZonePageLabelBeanNew>>(mContext, false) {
            @Override
            protected void _onNext(BaseRespose<List<ZonePageLabelBeanNew>> respose) {
                super._onNext(respose);
                // A failed response leaves the current list as it was.
                if (respose.success()) {
                    adapter.setDataList(respose.data);
                }
            }
        }));
    }

    @Override
    public void cancelAllTimers() {
        adapter.cancelAllTimers();
    }

    @Override
    public void onStoptime() {
        // Unlike cancelAllTimers, this checks for the adapter, so it can be called before init.
        if (adapter != null) {
            adapter.clearDatas();
        }
    }
}
