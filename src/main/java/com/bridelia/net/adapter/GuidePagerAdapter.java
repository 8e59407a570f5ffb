/*
 * Pages a ViewPager through fixed guide images. Each page is a new full-size ImageView taken from
 * guideResIds by position. The view is added to the container and returned as the page key.
 * isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package com.bridelia.net.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridelia.net.R;

public class GuidePagerAdapter extends PagerAdapter {

	/**
	 * Indexed directly by page position, so a pageCount above this array's length (4) throws
	 * ArrayIndexOutOfBoundsException when that page is created.
	 */
	private int[] guideResIds = new int[]{
		       R.mipmap.guide_one,
		       R.mipmap.guide_two,
		       R.mipmap.guide_three,
		       R.mipmap.guide_four,
	};
	/**
	 * The number of pages the pager shows, given by the caller rather than derived from
	 * guideResIds.
	 */
	private int pageCount;
	public GuidePagerAdapter(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public void destroyItem(@io.reactivex.annotations.NonNull ViewGroup container, int position, @io.reactivex.annotations.NonNull Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(@io.reactivex.annotations.NonNull View view, @io.reactivex.annotations.NonNull Object object) {
		// The returned object is the page view itself, so an identity check is enough.
		return view == object;
	}

	@io.reactivex.annotations.NonNull
	@Override
	public Object instantiateItem(@io.reactivex.annotations.NonNull ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext());
		// The image is set as the background, so it stretches to the view's bounds. CENTER_CROP
		// applies only to a foreground image.
		imageView.setBackgroundResource(guideResIds[position]);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}
}
