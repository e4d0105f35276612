/*
 * Supplies a ViewPager with fragments from a private copy of the given list and with tab titles
 * from the titles list, and can replace the whole page set at runtime. setFragments removes the
 * old fragments from the FragmentManager, runs that removal at once, then installs a copy of the
 * new list. Because getItemPosition always answers POSITION_NONE, notifyDataSetChanged makes the
 * pager drop and rebuild every page.
 */
package com.branemex.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题取自 titles。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        // 复制一份：调用方会清空并重新填充同一个列表后再 setFragments
        this.fragmentList = new ArrayList<>(fragmentList);
        this.mTitles = mTitles;
    }

    /**
     * 换一组页面：先把旧的 Fragment 从 FragmentManager 移除，否则 ViewPager 会按位置找回旧页面
     */
    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        this.mTitles = mTitles;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : this.fragmentList) {
            ft.remove(f);
        }
        ft.commitAllowingStateLoss();
        // Runs the removal now, so it is finished before the pager asks getItem for the new pages.
        fm.executePendingTransactions();
        this.fragmentList = new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles give an empty title; with 3 pages and 2 titles, the third tab is
        // blank.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
