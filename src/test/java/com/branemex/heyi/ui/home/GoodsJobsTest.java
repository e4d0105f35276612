package com.branemex.heyi.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertTrue;

/** Jobs G1–G7: goods details, collecting, add to cart, buy now, media, shop page, customer service. */
public class GoodsJobsTest extends ShopTest {

    @Test
    public void explore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpecialFieldActivity.startActivity(host, 1, "女装专区", "1", "");
        SpecialFieldActivity zone = follow(host, SpecialFieldActivity.class);
        RecyclerView grid = zone.findViewById(R.id.recyclerView);
        waitUntil("zone goods", () -> grid.getChildCount() > 0);
        System.out.println("ZONE " + texts(zone.getWindow().getDecorView()));
        click(grid.getChildAt(0).findViewById(R.id.fl_root));
        CommodityDetailsActivity details = follow(zone, CommodityDetailsActivity.class);
        waitUntil("details", () -> onScreen(details, "碎花"));
        System.out.println("DETAILS " + texts(details.getWindow().getDecorView()));
    }
}
