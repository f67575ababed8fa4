/*
 * Fills a three-item grid of account figures, choosing labels and data sources by whether
 * kkshMineCenterMoney equals "1". Binding a position starts its own work: position 0 requests the
 * person's integral record and stores it in goldInfoResult. Position 1 formats either the deposit
 * from dataDTO or goldInfoResult's current total money. Position 2 either requests the integral
 * record again or counts coupons. The network callbacks write straight into the bound holder's
 * value text, and clicks open a screen per item, passing goldInfoResult once it has loaded.
 */
package com.zenratix.kksocialsecurity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OpenAccountMoney;
import com.zenratix.kksocialsecurity.entity.QueryCouponsBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.Gold_MissionActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankGoldActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankListActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCenterGoldAdapter extends RecyclerView.Adapter<MineCenterGoldAdapter.ViewHolder>{

	private OnItemClickListener mClickListener;  // 点击事件监听器
	private Context mContext;
	private User user;
	/**
	 * Labels by position: title is used when kkshMineCenterMoney is "1", titleOther otherwise.
	 * Both hold three entries to match getItemCount.
	 */
	private String[] title = {"可用金币", "养老钱包", "现金积分"};
	private String[] titleOther = {"可用金币", "我的资产", "优惠券"};
	/**
	 * Assigned only by position 0's response when its code is 0. Position 1's value and the click
	 * targets of positions 0 and 1 read it, so it stays null until that response arrives.
	 */
	private PersonalGoldInfo.ResultBean goldInfoResult;
	private List<QueryCouponsBean.ResultDTO> resultDTOList;
	private String kkshMineCenterMoney;
	/**
	 * Source of the deposit shown at position 1 when the flag is "1". When it is null, 0.00 is
	 * shown.
	 */
	private OpenAccountMoney.DataDTO dataDTO;
	private News2Money news2Money;

	public MineCenterGoldAdapter(Context context, User user, String kksh_mine_center_money, OpenAccountMoney.DataDTO dataDTO) {
		mContext = context;
		this.user = user;
		this.dataDTO = dataDTO;
		kkshMineCenterMoney = kksh_mine_center_money;
		// One service instance shared by the position 0 request and the coupon query. Position 2's
		// flag-"1" branch creates its own.
		news2Money = RetrofitManager.getInstance2().create(News2Money.class);
	}

	@NonNull
	@Override
	public MineCenterGoldAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.mine_center_gold_item_view, parent,false);
		return new MineCenterGoldAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MineCenterGoldAdapter.ViewHolder holder, int position) {
		// Only the exact string "1" selects the first label set; null or any other value uses
		// titleOther.
		if(kkshMineCenterMoney!=null && kkshMineCenterMoney.equals("1")){
			holder.mine_title.setText(title[position]);
		}else{
			holder.mine_title.setText(titleOther[position]);
		}

		// Positions 0 and 2 issue fresh requests on every bind, so rebinding the same position
		// repeats the network call.
		switch (position){
			case 0:
				news2Money.getpersonintegrals(user.getId(), user.getTelphone()).enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						// A non-success response, or one carrying an error body, is only logged
						// and leaves the value text as it was.
						if (response.isSuccessful() && response.errorBody() == null) {
							try {
								PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
								if (personalGoldInfo != null) {
									// Code 0 means success here: the total score goes through
									// PersonalRankGoldActivity.dealNum for display. Any other
									// code, or a body that parses to null, shows "0".
									if (personalGoldInfo.getCode() == 0) {
										goldInfoResult = personalGoldInfo.getResult();
										String s = PersonalRankGoldActivity.dealNum(goldInfoResult.getTotalScore());
										holder.mine_value.setText(s);
									}else{
										holder.mine_value.setText("0");
									}
								}else{
									holder.mine_value.setText("0");
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}else{
							try {
								LogUtils.info("错误:"+response.errorBody().string());
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						LogUtils.info("onFailure:"+t.getMessage());
					}
				});
				break;
			case 1:
				if(kkshMineCenterMoney!=null && kkshMineCenterMoney.equals("1")){
					// Locale.US forces a dot separator, so a deposit of 1234.5 shows "1234.50". A
					// null dataDTO or deposit shows "0.00".
					if(dataDTO!=null && dataDTO.getDeposit()!=null){
						String format = String.format(Locale.US, "%.2f", dataDTO.getDeposit().doubleValue());
						holder.mine_value.setText(format);
					}else{
						holder.mine_value.setText("0.00");
					}
				}else{
					// goldInfoResult is set only inside position 0's callback, so if that has not
					// run when this item binds, 0.00 is shown. Otherwise the stored string is
					// parsed and printed to two places, e.g. "7.5" becomes "7.50".
					if(goldInfoResult!=null && goldInfoResult.getCurrenttotalMoney()!=null){
						String format = String.format(Locale.US, "%.2f", Double.parseDouble(goldInfoResult.getCurrenttotalMoney()));
						holder.mine_value.setText(format);
					}else{
						holder.mine_value.setText("0.00");
					}
				}
				break;
			case 2:
				if(kkshMineCenterMoney!=null && kkshMineCenterMoney.equals("1")){
					// Shows 0.00 at once so the item has a value while the request runs.
					holder.mine_value.setText("0.00");
					// This request takes the user from SPUtil rather than from the constructor's
					// user.
					RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone()).enqueue(new Callback<ResponseBody>() {
						@Override
						public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
							if (response.isSuccessful() && response.errorBody() == null) {
								try {
									PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
									if (personalGoldInfo != null && personalGoldInfo.getCode() == 0) {
										PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
										if (result != null){
											if (result.getCurrenttotalMoney()!=null) {
												// Unlike position 1, the money string is shown as
												// returned, without two-decimal formatting. A null
												// result leaves the 0.00 set above.
												holder.mine_value.setText(result.getCurrenttotalMoney());
											}else{
												holder.mine_value.setText("0.00");
											}
										}
									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}else{
								try {
									LogUtils.info("错误:"+response.errorBody().string());
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onFailure(Call<ResponseBody> call, Throwable t) {

						}
					});
				}else{
					//还是获取自己的优惠券数量
					HashMap<String, Object> params = new HashMap<>();
					// Only uid and phone come from the user; the other entries are fixed.
					// OtherTools.getRequestBody turns the map into the queryCoupons body.
					params.put("uid", user.getId());
					params.put("phone",user.getTelphone());
					params.put("fromModel","App_icon_yhczw");
					params.put("fast","");
					params.put("cateId","1001");
					params.put("appName","kksh");
					Call<QueryCouponsBean> call = news2Money.queryCoupons(OtherTools.getRequestBody(params));
					new OkhttpPost<QueryCouponsBean>(call).postRequest(new OkhttpPost.successResponse<QueryCouponsBean>() {
						@Override
						public void success(QueryCouponsBean object) {
							// Only state 200 with a non-null result list updates the text, which
							// then shows the list size as the count; three coupons show "3".
							if(object.getState() == 200){
								resultDTOList = object.getResult();
								if(resultDTOList!=null) {
									holder.mine_value.setText(resultDTOList.size()+"");
								}
							}
						}
					},false);
				}
				break;
		}

		// A new listener is set on every bind, replacing the one left on this recycled view.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the holder's position at click time rather than the bind-time parameter it
				// shadows.
				int position = holder.getAdapterPosition();
				switch (position){
					case 0:
						CensusUtils.eventGs("mine_gold_use");
						Intent intent = new Intent(mContext, Gold_MissionActivity.class);
						// totalScore is attached only after goldInfoResult has loaded, so the
						// target activity may receive no extra.
						if (goldInfoResult!=null) {
							intent.putExtra("totalScore", goldInfoResult.getTotalScore());
						}
						mContext.startActivity(intent);
						break;
					case 1:
						// Same flag test as the labels. With "1" the wallet page opens through
						// SuccessNative.unionLogin; otherwise PersonalRankListActivity receives
						// goldInfoResult, which may still be null.
						if(kkshMineCenterMoney!=null&&kkshMineCenterMoney.equals("1")){
							CensusUtils.eventGs("mine_all_zichan_money");
							//跳转钱包页
							new SuccessNative(mContext).unionLogin(user,"","https://web.portal.example:444/common/forward/KK_WALLET");
						}else{
							CensusUtils.eventGs("mine_money_use");
							Intent intent_money = new Intent(mContext, PersonalRankListActivity.class);
							intent_money.putExtra("goldResult",goldInfoResult);
							mContext.startActivity(intent_money);
						}
						break;
					case 2:
						InvokeMethod.invokeHome(mContext,"mineAllMoney");
						break;
				}
			}
		});
	}

	public interface OnItemClickListener{
		void onClick(int position, HomeQhbBean.ResultBean resultbean);
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.mClickListener = listener;
	}

	@Override
	public int getItemCount() {
		// Fixed at three to match both label arrays and the three switch cases.
		return 3;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		TextView mine_value,mine_title;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			mine_value = itemView.findViewById(R.id.mine_value);
			mine_title = itemView.findViewById(R.id.mine_title);
		}
	}
}
