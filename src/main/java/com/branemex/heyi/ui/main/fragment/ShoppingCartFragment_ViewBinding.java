/*
 * Connects ShoppingCartFragment to its layout: each id is looked up and cast into a fragment
 * field. The four tappable views (delete, settlement, get-shop image and the total-selection tile)
 * get a debouncing listener that calls the fragment's onClick(View). They are also stored
 * privately so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;

/**
 * ButterKnife binder for ShoppingCartFragment (fragment_shopping_cart). Each required lookup throws
 * if its id is missing from the layout, naming the field or method in the message.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Present from construction until unbind; unbind treats null as already cleared and throws.
   */
  private ShoppingCartFragment target;

  private View viewBtnDelete;

  private View viewBtnSettlement;

  private View viewImgGetShop;

  private View viewFlTotalSelection;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // Shared slot for views that need both a field and a listener; each one is cast into its field
    // and then copied to its private reference.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.flTopTime = Utils.findRequiredViewAsType(source, R.id.fl_top_time, "field 'flTopTime'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Both lists are typed as the app's MyRecyclerView, so castView throws if either id holds
    // another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerViewLike = Utils.findRequiredViewAsType(source, R.id.recyclerView_like, "field 'recyclerViewLike'", MyRecyclerView.class);
    // The selection icon gets only a field; the click for total selection is bound on
    // fl_total_selection, which has no field.
    target.ivTotalSelection = Utils.findRequiredViewAsType(source, R.id.iv_total_selection, "field 'ivTotalSelection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    // Debouncing ignores further clicks on any debounced view until a re-enable posted to the main
    // thread runs, so a double tap on delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalColon = Utils.findRequiredViewAsType(source, R.id.tv_total_colon, "field 'tvTotalColon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    viewBtnSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBottomView = Utils.findRequiredViewAsType(source, R.id.fl_bottom_view, "field 'flBottomView'", FrameLayout.class);
    target.llDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_layout, "field 'llDataLayout'", LinearLayout.class);
    // castView checks against RelativeLayout, the field's type, so the layout must hold a
    // RelativeLayout at fl_empty.
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_get_shop, "field 'imgGetShop' and method 'onClick'");
    target.imgGetShop = Utils.castView(view, R.id.img_get_shop, "field 'imgGetShop'", ImageView.class);
    viewImgGetShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding with no cast and no fragment field, so viewFlTotalSelection is the only
    // reference that lets unbind remove this listener.
    view = Utils.findRequiredView(source, R.id.fl_total_selection, "method 'onClick'");
    viewFlTotalSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // this.target is nulled right after, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.flTopTime = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.recyclerViewLike = null;
    target.ivTotalSelection = null;
    target.btnDelete = null;
    target.tvPrice = null;
    target.tvTotalColon = null;
    target.btnSettlement = null;
    target.flBottomView = null;
    target.llDataLayout = null;
    target.flEmpty = null;
    target.imgGetShop = null;

    // Listeners are removed through the stored views rather than the fragment fields just nulled;
    // this also drops each listener's reference to the fragment.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnSettlement.setOnClickListener(null);
    viewBtnSettlement = null;
    viewImgGetShop.setOnClickListener(null);
    viewImgGetShop = null;
    viewFlTotalSelection.setOnClickListener(null);
    viewFlTotalSelection = null;
  }
}
