/*
 * Builds each onboarding page from two parallel resource arrays, an image and a text taken from
 * the same index. Glide loads the image when a page is created and clears it when the page is
 * destroyed.
 */
package com.elbelia.fjb.features.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.elbelia.fjb.R;

import app.glide.GlideManager;

class OnboardingPagerAdapter extends PagerAdapter {
    private final Context context;

    OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so the cast holds.
        View view = (View)object;
        ImageView imageView = view.findViewById(R.id.img_onboarding);
        // Clears any pending Glide load before the drawable is dropped, so a late load cannot fill
        // a removed view.
        GlideManager.clear(imageView);
        imageView.setImageDrawable(null);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added below, once its content is set.
        View view = LayoutInflater.from(context).inflate(R.layout.item_onboarding, container, false);
        ImageView imageView = view.findViewById(R.id.img_onboarding);
        TextView textView = view.findViewById(R.id.txt_onboarding);

        // Page 1 loads entry 1 of onboarding_drawables and entry 1 of onboarding_texts, so the two
        // arrays must line up.
        TypedArray drawables = context.getResources().obtainTypedArray(R.array.onboarding_drawables);
        GlideManager.with(context)
                .asDrawableResource(drawables.getResourceId(position, -1))
                .into(imageView);
        drawables.recycle();

        TypedArray texts = context.getResources().obtainTypedArray(R.array.onboarding_texts);
        textView.setText(texts.getString(position));
        texts.recycle();

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because the key object returned by instantiateItem is the page view itself.
        return view.equals(object);
    }

    /**
     * The count is fixed at 4, so both arrays need at least four entries for positions 0 to 3.
     */
    @Override
    public int getCount() {
        // change this to number of drawables & texts
        return 4;
    }
}
