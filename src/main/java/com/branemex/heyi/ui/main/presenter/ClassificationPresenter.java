/*
 * Shows a two-pane category screen: a list of labels on one side and one
 * ClassificationItemFragment per label in the fl_right_view container. onStart requests the goods
 * labels. A successful response puts two fixed entries first, followed by the server labels,
 * resets the adapter's selection to the first item, adds the fragments and shows the first one. A
 * click on a list item then calls SwitchTo, which shows the fragment at the same index. init has
 * to run before the response arrives, because the callback uses both the adapter and the activity.
 */
package com.branemex.heyi.ui.main.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.app.MyRxSubscriber;
import com.branemex.heyi.bean.LabelListLabelBean;
import com.branemex.heyi.bean.ListGoodsLabelBean;
import com.branemex.heyi.ui.main.adapter.ClassificationOneAdapter;
import com.branemex.heyi.ui.main.contract.ClassificationContract;
import com.branemex.heyi.ui.main.fragment.ClassificationItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassificationPresenter extends ClassificationContract.Presenter implements ClassificationOneAdapter.OnMyClassificationOneListener {
    /**
     * Backing list given to the adapter in init; initFragment builds one fragment per entry, so
     * fragment index i goes with oneList index i.
     */
    private List<ListGoodsLabelBean> oneList = new ArrayList<>();
    /**
     * Fragments in the order they were added to the container; SwitchTo picks from it by list
     * position.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private ClassificationOneAdapter classificationOneAdapter;
    private AppCompatActivity act;

    @Override
    public void onStart() {
        super.onStart();
        listGoodsLabel();
    }

    /**
     * The listGoodsLabel callback uses the adapter built here, and initFragment uses act for its
     * fragment manager.
     */
    public void init(RecyclerView rvOne, AppCompatActivity act) {
        this.act = act;
        classificationOneAdapter = new ClassificationOneAdapter(mContext, R.layout.adapter_classification_one, oneList, this);
        rvOne.setAdapter(classificationOneAdapter);
    }

    @Override
    public void onItemClassificationOne(int position) {
        SwitchTo(position);
    }

    @Override
    public void labelListLabel() {
        mRxManage.add(((ClassificationContract.Model) mModel).labelListLabel().subscribe(new MyRxSubscriber<List<LabelListLabelBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<List<LabelListLabelBean>> respose) {
                super._onNext(respose);
                respose.success();
            }
        }));
    }

    @Override
    public void listGoodsLabel() {
        mRxManage.add(((ClassificationContract.Model) mModel).listGoodsLabel().subscribe(new MyRxSubscriber<List<ListGoodsLabelBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseRespose<List<ListGoodsLabelBean>> respose) {
                super._onNext(respose);
                if (respose.success() && respose.data != null) {
                    // The two fixed entries, each with id 0, take positions 0 and 1, so the server
                    // labels start at position 2.
                    List<ListGoodsLabelBean> nList = new ArrayList<>();
                    nList.add(new ListGoodsLabelBean("品牌", 0));
                    nList.add(new ListGoodsLabelBean("市场", 0));
                    for (int i = 0; i < respose.data.size(); i++) {
                        nList.add(respose.data.get(i));
                    }
                    // Selection state is sized to the full list, with entry 0 checked, before the
                    // new data goes in.
                    classificationOneAdapter.setSparseBooleanArray(nList.size());
                    classificationOneAdapter.setItemChecked(0);
                    classificationOneAdapter.setDataList(nList);
                    initFragment();
                    SwitchTo(0);
                }
            }
        }));
    }

    private void initFragment() {
        FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
        if (oneList != null) {
            for (int i = 0; i < oneList.size(); i++) {
                mFragment.add(createListFragments(oneList.get(i).getName(), oneList.get(i).getId(), oneList.get(i).getImg()));
            }

            for (Fragment f : mFragment)
                transaction.add(R.id.fl_right_view, f);
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, but the change is then not restored with that state.
            transaction.commitAllowingStateLoss();
            SwitchTo(0);
        }
    }

    /**
     * Hides every fragment and shows only the one at position, all in one transaction; position
     * must be below mFragment.size(), or get throws.
     */
    private void SwitchTo(int position) {
        FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
        for (Fragment f : mFragment) {
            transaction.hide(f);
        }
        transaction.show(mFragment.get(position));
        transaction.commitAllowingStateLoss();
    }

    /**
     * The created fragment receives its label under the bundle keys NAME, ID and IMG.
     */
    private ClassificationItemFragment createListFragments(String name, int id, String img) {
        ClassificationItemFragment fragment = new ClassificationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        bundle.putInt("ID", id);
        bundle.putString("IMG", img);
        fragment.setArguments(bundle);
        return fragment;
    }
}
