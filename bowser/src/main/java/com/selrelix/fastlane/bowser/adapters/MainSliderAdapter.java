/*
 * Supplies a banner slider with exactly three slides, each bound by position to one of three
 * drawable banners.
 */
package com.selrelix.fastlane.bowser.adapters;

import com.selrelix.fastlane.bowser.R;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        // Positions 0 to 2 map to banner_1 through banner_3. Any other position binds nothing, and
        // the count of 3 keeps such positions from being asked for.
        switch (position) {
            case 0:
                viewHolder.bindImageSlide(R.drawable.banner_1);
                break;
            case 1:
                viewHolder.bindImageSlide(R.drawable.banner_2);
                break;
            case 2:
                viewHolder.bindImageSlide(R.drawable.banner_3);
                break;
        }
    }
}
