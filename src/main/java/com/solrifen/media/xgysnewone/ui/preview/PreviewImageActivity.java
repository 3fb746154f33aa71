/*
 * Full-screen pager over a list of image URLs passed as intent extras. Each page is a fresh
 * ImageView that Glide fills, and a tap on it closes the screen. A label shows the 1-based
 * position over the total, both on open and after each swipe.
 */
package com.solrifen.media.xgysnewone.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.solrifen.media.xgysnewone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipes through the given image URLs, starting at the tapped one;
 * a tap on an image closes it.
 */
public final class PreviewImageActivity extends BaseActivity {
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_URLS = "urls";

    private ArrayList<String> urls;

    public static void start(Context context, int index, List<String> urls) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        // The list is copied into an ArrayList because the extra needs one; a null urls list
        // throws here.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initImmersionBar() {
        // A black status bar with light icons matches the dark viewer.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(android.R.color.black).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra gives an empty list: the adapter has no pages and the label stays empty.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        final TextView indexText = findViewById(R.id.tv_preview_index);
        ViewPager pager = findViewById(R.id.vp_preview);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so position 2 of 5 URLs reads "3/5".
                indexText.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // An index outside the list falls back to the first image, e.g. index 5 with 5 URLs
        // becomes 0.
        if (index < 0 || index >= urls.size()) {
            index = 0;
        }
        pager.setCurrentItem(index, false);
        // The label is set here, not left to the listener, because the listener only runs on a
        // page change.
        indexText.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, the value instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are not recycled: each one gets a new view, and destroyItem removes it.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is bound to the activity, so its loads stop when the activity is destroyed.
            Glide.with(PreviewImageActivity.this).load(urls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
