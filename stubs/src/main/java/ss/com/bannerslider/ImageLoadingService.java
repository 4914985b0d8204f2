// Stand-in for the banner slider library (ss.com.bannerslider, not served by Maven Central):
// how a slider loads an image into a slide, by URL or drawable resource.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorImage, ImageView imageView);
}
