/*
 * Bottom sheet that lists the given strings in a RecyclerView and reports the tapped row's
 * position to the caller. initView fills the list through OilNavigationDialogAdapter, whose item
 * callback forwards the position and then closes the sheet. The cancel view closes it without a
 * callback. initView reads mNavigationRecyview, so the ButterKnife binding must have run before
 * it.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.OilNavigationDialogAdapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;

import java.util.List;

public class OilNavigationDialog extends AbstractDialog {


    @BindView(R.id.navigation_recyview)
    RecyclerView mNavigationRecyview;
    private Context mContext;
    private onClick mOnClick;
    /**
     * Passed to the adapter as the same list reference the caller supplied.
     */
    private List<String> mList;

    public OilNavigationDialog(Context context, onClick onClick, List<String> list) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = onClick;
        this.mList = list;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM,false,0,0,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mNavigationRecyview.setLayoutManager(new LinearLayoutManager(mContext));
        OilNavigationDialogAdapter adapter = new OilNavigationDialogAdapter(mContext,mList);
        mNavigationRecyview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OilNavigationDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // With a null listener, a row tap neither reports nor dismisses, so the sheet
                // stays open until cancel is pressed.
                if (mOnClick != null){
                    mOnClick.click(position);
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_navigation);
    }
    public interface onClick{
        void click(int position);
    }
    @OnClick(R.id.navigation_cancle)
    public void onClick() {
        dismiss();
    }
}
