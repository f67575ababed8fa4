/*
 * Shows a bottom sheet that lists oil numbers grouped by fuel type and reports the one the user
 * picks. initView splits the flat price list into three groups for types 1, 2 and 3, hands them to
 * a RecyclerView adapter, and listens for item taps. A tap is forwarded to the onClick callback
 * set through setOnClick, marks the matching entries checked, refreshes the list and closes the
 * sheet.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.OilDetaiNoDialogAdapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.entity.OilDetailBean;
import com.zenratix.kksocialsecurity.entity.OilModelBean;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

//油号
public class OilDetailNoDialog extends AbstractDialog {

    @BindView(R.id.dialog_oil_detail_no_rectview)
    RecyclerView mDialogOilDetailNoRectview;
    private Context mContext;
    private onClick mOnClick;
    /**
     * Flat list from the constructor. It must be non-null, because initView iterates over it.
     */
    private List<OilDetailBean.ResultBean.OilPriceListBean> oilPriceList;
    /**
     * Receives the three groups in type order 1, 2, 3, each one even when it is empty.
     */
    private List<OilModelBean.ResultBean> mResultBeans = new ArrayList<>();

    public OilDetailNoDialog(Context context, List<OilDetailBean.ResultBean.OilPriceListBean> data) {
        super(context, R.style.dialog_orders);
        mContext = context;
        oilPriceList = data;
    }

    @Override
    protected void initView() {
        // Full width and 45% of the screen height, so a 2000-pixel screen gives 900.
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenHeight(mContext) * 0.45));
        OilModelBean.ResultBean typeOneBean = new OilModelBean.ResultBean();
        OilModelBean.ResultBean typeTwoBean = new OilModelBean.ResultBean();
        OilModelBean.ResultBean typeThreeBean = new OilModelBean.ResultBean();
        List<OilModelBean.ResultBean.OliNoListBean> typeOneListBeans = new ArrayList<>();
        List<OilModelBean.ResultBean.OliNoListBean> typeTwoListBeans = new ArrayList<>();
        List<OilModelBean.ResultBean.OliNoListBean> typeThreeListBeans = new ArrayList<>();
        // Copies each price entry's number, name and type into a new list item. Entries whose type
        // is not 1, 2 or 3 are dropped.
        for (int i = 0; i < oilPriceList.size(); i++) {
            OilDetailBean.ResultBean.OilPriceListBean bean = oilPriceList.get(i);
            /**
             * 获取号码类型 1 ：汽油 2：柴油 3：天然气
             */
            int oilType = bean.getOilType();
            OilModelBean.ResultBean.OliNoListBean oliNoListBean = new OilModelBean.ResultBean.OliNoListBean();
            oliNoListBean.setOilNo(bean.getOilNo());
            oliNoListBean.setOilName(bean.getOilName());
            oliNoListBean.setOilType(oilType);
            if (oilType == 1) {
                typeOneListBeans.add(oliNoListBean);
                // A group's type and name are set only when at least one entry belongs to it, so
                // an empty group keeps the bean's defaults. For example, entry types [1, 1, 2]
                // give a type 1 group of two items, a type 2 group of one item and an empty third
                // group.
                typeOneBean.setOilType(1);
                typeOneBean.setOilTypeName("汽油");
            } else if (oilType == 2) {
                typeTwoListBeans.add(oliNoListBean);
                typeTwoBean.setOilType(2);
                typeTwoBean.setOilTypeName("柴油");
            } else if (oilType == 3) {
                typeThreeListBeans.add(oliNoListBean);
                typeThreeBean.setOilType(3);
                typeThreeBean.setOilTypeName("天然气");

            }
        }
        typeOneBean.setOliNoList(typeOneListBeans);
        typeTwoBean.setOliNoList(typeTwoListBeans);
        typeThreeBean.setOliNoList(typeThreeListBeans);
        mResultBeans.add(typeOneBean);
        mResultBeans.add(typeTwoBean);
        mResultBeans.add(typeThreeBean);
        mDialogOilDetailNoRectview.setLayoutManager(new LinearLayoutManager(mContext));
        OilDetaiNoDialogAdapter adapter = new OilDetaiNoDialogAdapter(mContext, mResultBeans);
        mDialogOilDetailNoRectview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OilDetaiNoDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, String name) {
                // Without a callback a tap changes nothing and the sheet stays open.
                if (mOnClick != null) {
                    mOnClick.click(pos, name);
                    for (int i = 0; i < mResultBeans.size(); i++) {
                        List<OilModelBean.ResultBean.OliNoListBean> oliNoList = mResultBeans.get(i).getOliNoList();
                        for (int j = 0; j < oliNoList.size(); j++) {
                            OilModelBean.ResultBean.OliNoListBean oliNoListBean = oliNoList.get(j);
                            // Compares each entry's oil number with pos across all groups. Those
                            // that match become checked and every other entry becomes unchecked.
                            if (oliNoListBean.getOilNo() == pos) {
                                oliNoListBean.setChecked(true);
                            } else {
                                oliNoListBean.setChecked(false);

                            }
                        }
                    }
                    // Refreshes all rows, because the check state may change in any group.
                    adapter.notifyDataSetChanged();
                    dismiss();
                }

            }
        });

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_detail_no);
    }

    /**
     * 设置点击事件
     *
     * @param onClick
     */
    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    public interface onClick {
        void click(int pos, String name);
    }
}
