/*
 * Shows the settings screen used when no user is logged in. It has three RecyclerView lists, each
 * built from a title array and a value array of matching length, and each with its own
 * position-based click handler. Both header buttons simply close the screen. The rows lead to the
 * personal-info page, privacy settings, online service, the dialer, a mail app chooser, an update
 * check and the about page.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.AboutActivity;
import com.zenratix.kksocialsecurity.adapter.ListPersonalDataRecyclerAdapter;
import com.zenratix.kksocialsecurity.app.UpdateUtils;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.CheckUpDate;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;

public class PersonalDataUnLoginActivity extends BasicActivity {

    @BindView(R.id.unlogin_first_listview)
    RecyclerView mFirstList;
    @BindView(R.id.unlogin_second_listview)
    RecyclerView mSecondList;
    @BindView(R.id.unlogin_third_listview)
    RecyclerView mThirdList;

    /**
     * Row values line up with firstTitle by index; an empty string shows no value text.
     */
    private String[] firstTitle = {"个人信息", "隐私设置"};
    private String[] firstValue = {"", "设置"};

    private String[] secondTitle = {"在线客服", "联系电话", "商务合作邮箱"};
    private String[] secondValue = {"", "400-000-0000", "business@mail.example"};

    /**
     * Its values are built in init, because the first one needs the runtime version name.
     */
    private String[] thirdTitle = {"检查更新", "关于"};

    @OnClick({R.id.setting_return, R.id.return_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_return:
                finish();
                break;
            // Returning to login only closes this screen, the same as setting_return.
            case R.id.return_login:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_un_login);
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        init();
    }

    void init() {
        mFirstList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter firstAdapter = new ListPersonalDataRecyclerAdapter(this, firstTitle, firstValue);
        mFirstList.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://个人信息
                        InvokeMethod.invokeHome(PersonalDataUnLoginActivity.this, "minePersonalInfo");
                        // After handing off to the home personal-info page this screen closes,
                        // while the privacy row keeps it on the back stack.
                        finish();
                        break;
                    case 1://隐私设置
                        OtherActivityUtil.toOtherActivity(PersonalDataUnLoginActivity.this, PersonalAdActivity.class);
                        break;
                }
            }
        });

        mSecondList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter secondAdapter = new ListPersonalDataRecyclerAdapter(this, secondTitle, secondValue);
        mSecondList.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://在线客服
                        InvokeMethod.invokeHome(PersonalDataUnLoginActivity.this, "weChatService");
                        break;
                    case 1://联系电话
                        // Dials the number held in secondValue[1], so changing the shown number
                        // changes the dialled one too.
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + secondValue[1]));
                        startActivity(call);
                        break;
                    case 2://商务合作邮箱
                        // The address is written out here rather than read from secondValue[2], so
                        // both must be changed together.
                        Uri uri = Uri.parse("mailto:" + "business@mail.example");
                        Intent mailbox = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(Intent.createChooser(mailbox, "选择邮箱"));
                        break;
                }
            }
        });

        // The version row shows this prefix followed by OtherTools.getVersionName(), and the about
        // row has no value text.
        String version = "版本号: " + OtherTools.getVersionName();
        String[] thirdValue = {version, ""};
        mThirdList.setLayoutManager(new LinearLayoutManager(this));
        ListPersonalDataRecyclerAdapter thirdAdapter = new ListPersonalDataRecyclerAdapter(this, thirdTitle, thirdValue);
        mThirdList.setAdapter(thirdAdapter);
        thirdAdapter.setOnItemClickListener(new ListPersonalDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://检查更新
                        // Registers a CheckUpDate callback that shows any message it receives as a
                        // toast, then starts updateInMarket with this activity.
                        EventManager.getCheckUpDate(new CheckUpDate() {
                            @Override
                            public void check(String msg) {
                                OtherTools.shortToast(msg);
                            }
                        });
                        UpdateUtils.updateInMarket(PersonalDataUnLoginActivity.this);
                        break;
                    case 1://关于
                        startActivity(new Intent(PersonalDataUnLoginActivity.this, AboutActivity.class));
                        break;
                }
            }
        });
    }
}
