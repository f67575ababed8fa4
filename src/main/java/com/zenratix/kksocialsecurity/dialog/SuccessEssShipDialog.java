/*
 * Bottom sheet that fetches a list of strings over the network and passes the user's pick to
 * OnSetClick. initView sets up the RecyclerView, builds the getKinship request from News2Money via
 * RetrofitManager, and sends it through OkhttpPost. Only a response whose state is 200 attaches
 * SuccessEssShipAdapter with the result list. Any other state leaves the list with no adapter and
 * no rows.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.SuccessEssShipAdapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.entity.EsskinshipListBean;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import java.util.List;

import retrofit2.Call;

public class SuccessEssShipDialog extends AbstractDialog {


    private Context mContext;
    private OnSetClick mOnSetClick;
    @BindView(R.id.shipview)
    RecyclerView shipView;

    public SuccessEssShipDialog(Context context, OnSetClick onSetClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnSetClick = onSetClick;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shipView.setLayoutManager(new LinearLayoutManager(mContext));
        // The Call is raw, so the reply reaches success as an Object and is cast below; a response
        // of another type would throw ClassCastException at that cast.
        Call kinship = RetrofitManager.getInstance2().create(News2Money.class).getKinship();
        new OkhttpPost<>(kinship).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                EsskinshipListBean bean = (EsskinshipListBean) o;
                // Any state other than 200 sets no adapter, which leaves the sheet without rows.
                if (bean.getState() == 200) {
                    List<String> ship = bean.getResult();
                    SuccessEssShipAdapter adapter = new SuccessEssShipAdapter(mContext, ship);
                    shipView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new SuccessEssShipAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(String str) {
                            // The listener gets the string before dismiss. With a null listener, a
                            // tap neither reports the string nor closes the sheet.
                            if (mOnSetClick != null) {
                                mOnSetClick.click(str);
                                dismiss();
                            }
                        }
                    });
                }
            }
        }, false);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_success_ess_ship);
    }

    public interface OnSetClick {
        void click(String str);
    }
}
