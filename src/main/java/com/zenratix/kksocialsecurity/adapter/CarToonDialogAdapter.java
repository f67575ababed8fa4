/*
 * ViewPager adapter that cycles through two cartoon-photo options without end. getCount reports
 * Integer.MAX_VALUE, and each page index is reduced modulo images.length to pick its background,
 * image and button label. A tap on a page's button sends that reduced index, 0 or 1, to the
 * OnGuideClickListener if one is set. Pages are inflated when requested and removed from the
 * container when the pager destroys them.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kksocialsecurity.R;

public class CarToonDialogAdapter extends PagerAdapter {

    private Context mContext;
    private int[] images = new int[]{R.drawable.car_toon_dialog_free, R.drawable.car_toon_dialog_gold};
    private int[] images_bkg = new int[]{R.drawable.car_toon_dialog_normal, R.drawable.car_toon_dialog_perfect};
    private String[] buttonTiltle = new String[]{"普通卡通照", "精美卡通照"};

    public CarToonDialogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // An effectively unbounded count lets the pager keep scrolling in either direction, while
        // the modulo keeps every index inside the arrays.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (View) o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.car_toon_dialog_item, null, false);
        ImageView bkgImage = view.findViewById(R.id.image_bkg);
        TextView carToonButton = view.findViewById(R.id.car_toon_button);
        ImageView image = view.findViewById(R.id.image);
        // images, images_bkg and buttonTiltle must stay the same length, since images.length is
        // the modulus for all three. For example, position 5 gives 5 % 2 = 1, so the second image,
        // background and label are used.
        bkgImage.setBackgroundResource(images_bkg[position % images.length]);
        image.setBackgroundResource(images[position % images.length]);
        carToonButton.setText(buttonTiltle[position % images.length]);
        carToonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGuideClickListener != null) {
                    mOnGuideClickListener.onGuideClick(position % images.length);
                }
            }
        });
        // The returned view itself is the page key: isViewFromObject compares by identity, and
        // destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private OnGuideClickListener mOnGuideClickListener;

    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        mOnGuideClickListener = onGuideClickListener;
    }

    public interface OnGuideClickListener {
        void onGuideClick(int position);
    }
}
