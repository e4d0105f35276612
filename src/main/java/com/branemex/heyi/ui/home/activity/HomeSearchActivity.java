/*
 * Hosts the search screen: the title bar's search box supplies the keyword, and
 * HomeSearchPresenter sets up the view pager and its indicator tabs in initView. Title bar actions
 * arrive in onClicked. A back action finishes the screen. A search action takes the trimmed text,
 * saves it through MyUtils.preservationSearchName and opens SearchResultActivity, leaving this
 * screen on the back stack.
 */
package com.branemex.heyi.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.contract.HomeSearchContract;
import com.branemex.heyi.ui.home.model.HomeSearchModel;
import com.branemex.heyi.ui.home.presenter.HomeSearchPresenter;
import com.branemex.heyi.utils.MyUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 搜索页：标题栏输入关键字，下方为 商品 / 品牌 / 足迹 三个标签页
 */
public class HomeSearchActivity extends BaseActivity<HomeSearchPresenter, HomeSearchModel> implements HomeSearchContract.View, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    //搜索功能实现
    private EditText searchEditText;
    /**
     * Holds the last submitted keyword. It starts as the empty string and is only assigned after
     * the non-empty check, so once set it is never empty.
     */
    private String searchName = "";

    /**
     * Plain launch with no extras, since this screen reads nothing from its intent.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeSearchActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar's titleBar(topView) sizes topView to the status bar, so the title bar sits
        // below it.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Kept so that onClicked reads the text typed in the title bar's own search box.
        searchEditText = titlebar.getCenterSearchEditText();
        mPresenter.init(mViewPager, this, magicIndicator);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 finishes the screen. Actions 3 and 6 share the search path, and any other
        // action code is ignored.
        switch (action) {
            case 2:
                doFinish();
                break;
            case 3: //右侧"搜索"
            case 6: //键盘搜索
                // The text is trimmed before the check, so whitespace-only input counts as empty.
                // For example, "  " shows the prompt toast and nothing is searched.
                if (StringUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    showShortToast(mContext.getString(R.string.please_input_search_content));
                } else {
                    hideKeyBoards();
                    searchName = searchEditText.getText().toString().trim();
                    MyUtils.preservationSearchName(searchName);
                    // Passes the keyword with "" and 0 for the other two parameters. This screen
                    // is not finished, so leaving the results returns here.
                    SearchResultActivity.startActivity(this, searchName, "", 0);
                }
                break;
        }
    }
}
