/*
 * Shows the user's total piggy-bank amount and the banks opened through BiCai with their balances.
 * Once the activity exists it sets up two vertical lists, reads the stored user, and, if one is
 * found, sends two requests built from the same map holding the decrypted login phone. The total
 * callback writes into a bound text view. The bank callback refills mBanks in place and tells
 * BankAdapter, which reads that list directly for its row count and row contents. Both callbacks
 * change the screen only on state 200 with a non-null result.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kksocialsecurity.piggybank.bean.MyAllMoneyBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kksocialsecurity.piggybank.util.BCUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的资产：存钱罐总额和必财已开户银行的余额。
 */
public class MyPropertyFragment extends BaseFragment {

    @BindView(R.id.my_property_all_cash)
    TextView mMyPropertyAllCash;
    @BindView(R.id.leiji_shouyi)
    TextView mLeijiShouyi;
    @BindView(R.id.zuori_shouyi)
    TextView mZuoriShouyi;
    @BindView(R.id.my_bank_list)
    RecyclerView mMyBankList;
    @BindView(R.id.bc_open_list)
    RecyclerView mBcOpenList;

    /**
     * Host activity, set in onActivityCreated and null before then; the click handler and the
     * adapter's inflater both depend on it.
     */
    private FragmentActivity mActivity;
    private User mUser;
    /**
     * Row source shared with BankAdapter; the bank callback replaces its contents but never the
     * list object itself.
     */
    private List<BCAlreadyOpenBean.ResultBean.BanksBean> mBanks = new ArrayList<>();
    private BankAdapter mBankAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_property_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached before the adapter is created, so rows inflated later always find a context.
        mActivity = getActivity();
        mMyBankList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off on both lists so they do not scroll on their own inside
        // an enclosing scrolling parent.
        mMyBankList.setNestedScrollingEnabled(false);
        mBcOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBcOpenList.setNestedScrollingEnabled(false);
        mBankAdapter = new BankAdapter();
        // Attached while mBanks is empty, so the list shows zero rows until the bank callback
        // fills it.
        mBcOpenList.setAdapter(mBankAdapter);

        mUser = SPUtil.getUserInfo();
        // 未登录时 PiggyBankActivity 会关闭，这里不再请求
        if (mUser == null) {
            return;
        }
        // One map feeds both requests; BCUtils.getBody serialises it separately for each call.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The stored phone is DES ciphertext and is sent decrypted.
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));

        // 存钱罐总额
        RequestManager.requestBcPost(mBiCaiInterface.allAmount(BCUtils.getBody(mActivity, map)), null, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                MyAllMoneyBean bean = (MyAllMoneyBean) object;
                // A response other than 200 with a result, or one arriving when the view field is
                // null, leaves the text unchanged.
                if (bean.getState() == 200 && bean.getResult() != null && mMyPropertyAllCash != null) {
                    mMyPropertyAllCash.setText(bean.getResult().getSumAmount());
                }
            }
        });

        // 必财已开户银行
        RequestManager.requestBcPost(mBiCaiInterface.BCAlreadyOpen_h5(BCUtils.getBody(mActivity, map)), null, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                BCAlreadyOpenBean bean = (BCAlreadyOpenBean) object;
                // A failed response or a null bank list keeps the previous rows.
                if (bean.getState() == 200 && bean.getResult() != null && bean.getResult().getBanks() != null) {
                    // Clearing and refilling the same list the adapter reads means
                    // notifyDataSetChanged picks up the new rows without handing the adapter a new
                    // list.
                    mBanks.clear();
                    mBanks.addAll(bean.getResult().getBanks());
                    mBankAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.my_property_all_cash, R.id.leiji_shouyi, R.id.zuori_shouyi, R.id.account_dianzi, R.id.record_list, R.id.about_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                // Return finishes the whole host activity, not just this fragment.
                mActivity.finish();
                break;
            // 总额、收益、电子账户和交易记录在本应用中没有对应的页面
            default:
                break;
        }
    }

    /**
     * 已开户银行：名称和余额
     */
    class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

        /**
         * Holds the two text views of one piggybank_product_item row, looked up once when the
         * holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView rate;

            public ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.item_product_name);
                rate = view.findViewById(R.id.item_product_rate);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.piggybank_product_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows map one to one onto mBanks by position.
            BCAlreadyOpenBean.ResultBean.BanksBean bank = mBanks.get(position);
            holder.name.setText(bank.getOrgName());
            // The rate view is reused here to show the bank's balance string as received.
            holder.rate.setText(bank.getBalance());
        }

        @Override
        public int getItemCount() {
            return mBanks.size();
        }
    }
}
