/*
 * Shows a list of image URLs full screen, one image per ViewPager page. startAction copies the
 * list into the Intent as URLS and the start index as POSITION. initView reads both back, sets the
 * adapter and jumps to that page. The inner adapter reads the activity's urls field for its page
 * count and builds a new ImageView for each page; Glide fills it, and the view is removed again
 * when the pager drops the page.
 */
package com.branemex.heyi.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branemex.common.base.BaseActivity;
import com.branemex.heyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：URLS 里的图片放在 ViewPager 中，从 POSITION 那张开始
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Replaced in initView by the list from the Intent, which may be null.
     */
    private List<String> urls = new ArrayList<>();
    private int position = 0;

    public static void startAction(Activity activity, List<String> urls, int position) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        // Wrapped in an ArrayList because putStringArrayListExtra accepts only that type, so any
        // List implementation can be passed in.
        intent.putStringArrayListExtra("URLS", new ArrayList<>(urls));
        intent.putExtra("POSITION", position);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Null when the URLS extra is absent; getCount then reports 0 pages instead of throwing.
        urls = getIntent().getStringArrayListExtra("URLS");
        // Falls back to the field's starting value 0, the first page.
        position = getIntent().getIntExtra("POSITION", position);
        viewPager.setAdapter(new PhotoPagerAdapter());
        // Runs after setAdapter so the pager has pages to move to; ViewPager clamps an index past
        // the last page to the last page.
        viewPager.setCurrentItem(position);
    }

    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The null check guards against an Intent without URLS, e.g. 0 pages rather than a
            // crash.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the ImageView itself, as returned by
            // instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // urls.get(position) cannot go out of range here, because the pager only asks for
            // indexes below getCount.
            Glide.with(mContext).load(urls.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView from instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
