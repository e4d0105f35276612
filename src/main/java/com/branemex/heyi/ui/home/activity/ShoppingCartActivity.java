/*
 * Hosts a ShoppingCartFragment in fragment_container with no presenter of its own. The fragment
 * gets a TYPE argument of 2. initView reuses a fragment already present in the container, such as
 * one restored after recreation, and adds a new one only when none is there, which avoids stacking
 * duplicates.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.branemex.common.base.BaseActivity;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.fragment.ShoppingCartFragment;

public class ShoppingCartActivity extends BaseActivity {


    private FragmentTransaction transaction;
    private ShoppingCartFragment shoppingCartFragment;

    public static void startActivity(Activity from) {
        Intent intent = new Intent(from, ShoppingCartActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        //初始化默认显示的fragment
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShoppingCartFragment) {
            // Keeps a reference to the existing fragment and skips the transaction, so no second
            // copy is added.
            shoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        transaction = getSupportFragmentManager().beginTransaction();
        shoppingCartFragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        // The TYPE value 2 is read by the fragment; its meaning is defined there.
        bundle.putInt("TYPE", 2);
        shoppingCartFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, shoppingCartFragment);
        transaction.show(shoppingCartFragment);
        // commitAllowingStateLoss does not throw when the activity's state is already saved, but
        // the add may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
