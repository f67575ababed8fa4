package com.zenratix.kksocialsecurity.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.Order;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * WeChat pay result page for the identity-check fee (extras "order", "conditionstr"). No payment
 * goes through here: the page always answers unpaid, so the caller never gets the paid result
 * (99999) and nothing is submitted.
 */
public class WXPayEntryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        setWindows();
        Order order = (Order) getIntent().getSerializableExtra("order");
        TextView info = findViewById(R.id.wx_pay_entry_info);
        info.setText("订单" + (order == null ? "" : order.getOrderNo()) + "未支付");
        setResult(RESULT_CANCELED);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
