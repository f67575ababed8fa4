/*
 * Wraps the base row adapter's position callback so that listeners receive the title at that
 * position of the array given to the constructor.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;

/**
 * Rows of choices (gender, occupation, education…); a tap reports the chosen title.
 */
public class PersonalInfoDialogRecyclerAdapter extends ChangLiangNumRecyclerAdapter {

    private final String[] mTitles;

    public PersonalInfoDialogRecyclerAdapter(Context context, String[] titles) {
        super(context, titles);
        mTitles = titles;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new ChangLiangNumRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The base adapter was built from this same array, so the position it reports
                // indexes mTitles directly.
                listener.onClick(mTitles[position]);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(String title);
    }
}
