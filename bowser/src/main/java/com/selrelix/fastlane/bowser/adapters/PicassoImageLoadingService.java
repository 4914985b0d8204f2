/*
 * Lets the banner slider load its images through Picasso by implementing its ImageLoadingService.
 * Each overload builds a Picasso request from the saved Context, from a URL or a drawable resource
 * id, and loads it into the given ImageView. The third overload also sets placeholder and error
 * images.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoadingService implements ImageLoadingService {

    public Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.with(context).load(resource).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorImage, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(placeHolder).error(errorImage).into(imageView);
    }
}
