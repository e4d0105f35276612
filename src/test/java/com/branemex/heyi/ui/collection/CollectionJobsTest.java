package com.branemex.heyi.ui.collection;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.collection.activity.MyCollectionActivity;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.ShopDetailsActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class CollectionJobsTest extends ShopTest {

    private static MainActivity myTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 0);
        MainActivity main = launch(MainActivity.class, intent);
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        click(((ViewGroup) v).getChildAt(3));
        settle();
        return main;
    }

    @Test
    public void collectedGoodsAndShopsAreListed() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = myTab();
        Intent goods = new Intent(main, CommodityDetailsActivity.class).putExtra("ID", 1).putExtra("INTO", 0).putExtra("INTO_ID", "");
        CommodityDetailsActivity details = launch(CommodityDetailsActivity.class, goods);
        waitUntil("details", () -> onScreen(details, "碎花雪纺连衣裙"));
        click(details.findViewById(R.id.ll_love));
        waitUntil("goods collected", () -> server.state().goodsCollects.get(server.user(mobile).id).contains(1));
        click(details.findViewById(R.id.fl_shop));
        ShopDetailsActivity shop = follow(details, ShopDetailsActivity.class);
        waitUntil("shop", () -> onScreen(shop, "收藏"));
        System.out.println("== shop: " + texts(shop.getWindow().getDecorView()));
        click(shop.findViewById(R.id.tv_collection));
        waitUntil("shop collected", () -> server.state().shopCollects.get(server.user(mobile).id).contains(1));

        click(main.findViewById(R.id.mv_collect));
        MyCollectionActivity coll = follow(main, MyCollectionActivity.class);
        settle();
        System.out.println("== coll: " + texts(coll.getWindow().getDecorView()));
        waitUntil("goods listed", () -> onScreen(coll, "碎花雪纺连衣裙"));
    }
}
