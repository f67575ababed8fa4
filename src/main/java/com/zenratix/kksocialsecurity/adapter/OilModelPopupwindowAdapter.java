package com.zenratix.kksocialsecurity.adapter;

import android.app.Activity;

import com.zenratix.kksocialsecurity.entity.OilModelBean;

import java.util.List;

/**
 * The oil-number picker of the oil list's pop-up: the same grouped rows as the oil detail dialog.
 */
public class OilModelPopupwindowAdapter extends OilDetaiNoDialogAdapter {

    public OilModelPopupwindowAdapter(Activity activity, List<OilModelBean.ResultBean> list) {
        super(activity, list);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OilDetaiNoDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String name) {
                listener.onClickOil(pos, name);
            }
        });
    }

    public interface OnItemClickListener {
        void onClickOil(int oilNo, String oilName);
    }
}
