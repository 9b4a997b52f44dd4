/*
 * Shows the result of a payment passed in as a Parcelable PayResult extra, then sends the user on
 * to the order list. A missing extra counts as failure and a PayResult with a null status counts
 * as success. Otherwise only a status equal to "9000" is success, and the memo is shown in a toast
 * either way. The result is kept in flag, which the back button reads to open MyAllOderActivity on
 * tab 1 after success or tab 0 after failure.
 */
package com.pelmenia.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.utils.PayResult;

public class OrderPayResultActivity extends BaseActivity {

    @BindView(R.id.activity_order_pay_result)
    LinearLayout activityOrderPayResult;
    @BindView(R.id.back_btn)
    TextView backBtn;

    private PayResult payResult;
    /**
     * 0 means success and 1 means failure. It starts at 0, so a result with a null status takes
     * the success route without setting it.
     */
    private int flag = 0;

    @Override
    protected void initTitleBar() {

    }

    @BindView(R.id.pay_result_tv)
    TextView payResultTv;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_result);
        ButterKnife.bind(this);

        payResult = getIntent().getParcelableExtra("payResult");
        if (payResult!=null&&!payResult.equals("")) {
            if (payResult.getResultStatus()==null){
                payResultTv.setText("支付成功");
            }else {
                String resultStatus = payResult.getResultStatus();

                String resultMemo = payResult.getMemo();
                if (TextUtils.equals(resultStatus, "9000")) {
                    payResultTv.setText("支付成功");
                    flag = 0;
                    toastS("" + resultMemo);
                } else {
                    payResultTv.setText("支付失败");
                    flag = 1;
                    toastS("" + resultMemo);

                }
            }

        }else {
            payResultTv.setText("支付失败");

                    flag = 1;
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag==0) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getAct(), MyAllOderActivity.class);
                    mIntent.putExtra("dingdan", 1);
                    startActivity(mIntent);
                } else if (flag==1) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getAct(), MyAllOderActivity.class);
                    mIntent.putExtra("dingdan", 0);
                    startActivity(mIntent);
                }else {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getAct(), MyAllOderActivity.class);
                    mIntent.putExtra("dingdan", 0);
                    startActivity(mIntent);
                }
                // This screen finishes on every branch after the order list is started.
                finish();
            }
        });
    }
}
