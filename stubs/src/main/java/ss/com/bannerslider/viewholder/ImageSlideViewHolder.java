// Stand-in for the banner slider library (ss.com.bannerslider, not served by Maven Central):
// one slide, an ImageView that shows the image bound to it.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    public void bindImageSlide(int imageResource) {
        imageView.setImageResource(imageResource);
    }
}
