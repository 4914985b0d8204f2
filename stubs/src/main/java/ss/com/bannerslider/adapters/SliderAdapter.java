// Stand-in for the banner slider library (ss.com.bannerslider, not served by Maven Central):
// an adapter that says how many slides there are and binds each one.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}
