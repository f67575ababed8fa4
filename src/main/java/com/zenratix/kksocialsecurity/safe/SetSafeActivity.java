/*
 * Password settings screen with a title bar and three buttons, bound with ButterKnife after the
 * layout is set. Return closes the screen; each of the other three buttons only shows a short 暂未开放
 * toast.
 */
package com.zenratix.kksocialsecurity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * 安全设置(密码): 创建、修改、删除密码。没有页面启动它。
 */
public class SetSafeActivity extends BasicActivity {
    @BindView(R.id.psw_return)
    TextView pswReturn;
    @BindView(R.id.psw_title_name)
    TextView pswTitleName;
    @BindView(R.id.psw_titleble)
    RelativeLayout pswTitleble;
    @BindView(R.id.set_safe_image)
    ImageView setSafeImage;
    @BindView(R.id.set_text1)
    TextView setText1;
    @BindView(R.id.set_text2)
    TextView setText2;
    @BindView(R.id.build_psw)
    Button buildPsw;
    @BindView(R.id.change_psw)
    Button changePsw;
    @BindView(R.id.delete_psw)
    Button deletePsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_safe);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four ids and branches on the clicked view's id.
     */
    @OnClick({R.id.psw_return, R.id.build_psw, R.id.change_psw, R.id.delete_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psw_return:
                finish();
                break;
            default:
                // The password screens these buttons lead to are not in the tree.
                OtherTools.shortToast("暂未开放");
                break;
        }
    }
}
