// Stand-in for the youth Banner 1.4 library's Banner: a ViewPager of images with an optional "current/total" indicator.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * On start() it builds a ViewPager of ImageViews filled by the supplied ImageLoader, plus a
 * "current/total" label for NUM_INDICATOR only. Unlike the library, it never autoplays or loops
 * the pages, and it draws no dots for CIRCLE_INDICATOR.
 */
public class Banner extends FrameLayout {

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<Object>();

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public Banner start() {
        removeAllViews();

        final List<Object> pages = new ArrayList<Object>(images);
        final ViewPager viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (bannerStyle == BannerConfig.NUM_INDICATOR && !pages.isEmpty()) {
            final int total = pages.size();
            final TextView indicator = new TextView(getContext());
            indicator.setText(1 + "/" + total);
            indicator.setTextColor(0xFFFFFFFF);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            indicator.setBackgroundColor(0x66000000);
            int padH = dp(8);
            int padV = dp(2);
            indicator.setPadding(padH, padV, padH, padV);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (indicatorGravity == BannerConfig.RIGHT) {
                params.gravity = Gravity.BOTTOM | Gravity.END;
            } else if (indicatorGravity == BannerConfig.LEFT) {
                params.gravity = Gravity.BOTTOM | Gravity.START;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            int margin = dp(10);
            params.setMargins(margin, margin, margin, margin);
            addView(indicator, params);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setText((position + 1) + "/" + total);
                }
            });
        }
        return this;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private final List<Object> pages;

        ImagePagerAdapter(List<Object> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), pages.get(position), imageView);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
