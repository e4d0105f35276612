/*
 * A search screen that shows saved search history as tappable tags and opens a search result
 * screen for a typed or tapped term. The caller passes an id and an into mode through the intent,
 * and initView reads them back. Each onResume reloads the history from MyUtils into the list
 * shared with the adapter. Searching from the title bar saves the term before opening results,
 * while tapping a tag opens results without saving. The delete frame clears the stored history and
 * the shown history together.
 */
package com.branemex.heyi.ui.classification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.flowlayout.FlowLayout;
import com.branemex.common.commonwidget.flowlayout.TagAdapter;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.home.activity.SearchResultActivity;
import com.branemex.heyi.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialFieldSearchActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;

    //搜索功能实现
    private EditText searchEditText;
    private String searchName = "";

    //适配器
    private MyHistoryTagAdapter myHistoryTagAdapter;

    /**
     * Replaced in initView by the intent's ID extra, which is null if absent, and passed unchanged
     * to every result screen.
     */
    private String id = "";
    private int into = -1; //1、2 分别传给搜索结果界面，其他值按 3 处理

    public static void startActivity(Activity activity, String id, int into) {
        Intent intent = new Intent(activity,SpecialFieldSearchActivity.class);
        // The extras use the keys ID and INTO, which initView reads back.
        intent.putExtra("ID",id);
        intent.putExtra("INTO",into);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(topView)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up terms saved before a result screen was opened, so a
        // new search shows in the history once the user comes back.
        initData();
    }

    @Override
    public void initView() {

        id = getIntent().getStringExtra("ID");
        // The field's current value, -1, is the default, so a missing INTO extra gives -1, which
        // the search later maps to mode 3.
        into = getIntent().getIntExtra("INTO",into);

        titlebar.setListener(this);
        searchEditText = titlebar.getCenterSearchEditText();
        // The adapter gets historyList itself. initData and the delete handler only change that
        // list in place and then notify, and never replace it.
        myHistoryTagAdapter = new MyHistoryTagAdapter(historyList);
        flowlayoutHistory.setAdapter(myHistoryTagAdapter);
    }

    private List<String> historyList = new ArrayList<>();
    private void initData() {
        // Clearing and then refilling the list keeps the same object the adapter was built with,
        // while avoiding duplicate entries on repeated resumes.
        historyList.clear();
        historyList.addAll(MyUtils.getSearchHistory());
        myHistoryTagAdapter.notifyDataChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_field_search;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.fl_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.fl_delete) {
            // Stored history is deleted first, and then the shown list is emptied to match without
            // reading storage again.
            MyUtils.deleteSearchHistory();
            historyList.clear();
            myHistoryTagAdapter.notifyDataChanged();
        }
    }
    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 finishes the screen and action 3 runs the search; any other action does
        // nothing.
        if (action == 2) {
            doFinish();
        }
        if (action == 3) { //搜索功能
            // The text is trimmed before the check, so input of only spaces counts as empty and
            // shows the prompt toast.
            if (StringUtils.isEmpty(searchEditText.getText().toString().trim())) {
                showShortToast(mContext.getString(R.string.please_input_search_content));
            } else {
                hideKeyBoards();
                searchName = searchEditText.getText().toString().trim();
                // The term is saved before leaving, which is why the next onResume shows it as a
                // history tag.
                MyUtils.preservationSearchName(searchName);

                // into values 1 and 2 are passed through; any other value, including the default
                // -1, becomes 3.
                if (into == 1) {
                    SearchResultActivity.startActivity(this,searchName,id,1);
                } else if (into == 2) {
                    SearchResultActivity.startActivity(this,searchName,id,2);
                } else {
                    SearchResultActivity.startActivity(this,searchName,id,3);
                }
            }
        }
    }
    /**
     * Builds one tag view per history term. As an inner class it can read the activity's id and
     * into fields at the moment a tag is clicked.
     */
    class MyHistoryTagAdapter extends TagAdapter<String> {
        public MyHistoryTagAdapter(List<String> inputList) {
            super(inputList);
        }

        @Override
        public View getView(FlowLayout parent, int position, final String name) {
            // Inflated with no parent, so the layout parameters of the layout's root element are
            // not applied here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_commodity_search_layout, null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(name);
            // Only the text view reacts to taps. A tap opens results for that term with the same
            // mode mapping as a typed search, but it does not save the term again.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (into == 1) {
                        SearchResultActivity.startActivity(SpecialFieldSearchActivity.this,name,id,1);
                    } else if (into == 2) {
                        SearchResultActivity.startActivity(SpecialFieldSearchActivity.this,name,id,2);
                    } else {
                        SearchResultActivity.startActivity(SpecialFieldSearchActivity.this,name,id,3);
                    }
                }
            });
            return view;
        }
    }
}
