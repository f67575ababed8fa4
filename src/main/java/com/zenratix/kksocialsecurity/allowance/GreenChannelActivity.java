package com.zenratix.kksocialsecurity.allowance;

import android.content.Intent;
import android.os.Bundle;

import com.zenratix.kksocialsecurity.activity.GrennChannelActivity;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.Md5Util;

/**
 * 绿色通道 of the civil-affairs check: the identity check's green channel (GrennChannelActivity:
 * two face photos checked by the face engine, then the server's green-channel check), for the
 * person handed over in extra "socail_civil_bean". The person goes to it the way the identity
 * check hands one on (KKConfig.people: name and ID number as AES text, their sign); the civil
 * flow has no social-security record id, so the server finds the person by the ID number. Both
 * photos are taken here, and a passed check ends on Civil_Success.
 */
public class GreenChannelActivity extends GrennChannelActivity {

    private Socail_civil_Bean socail_civil_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        if (socail_civil_bean != null) {
            try {
                People people = new People();
                // The civil server sends the ID number as AES text under its own key.
                String id = AES.Decrypt(socail_civil_bean.getCivil_idnum(), "AES_KEY_16_BYTES");
                people.setName(AES.Encrypt(socail_civil_bean.getCivil_name()));
                people.setID(AES.Encrypt(id.toUpperCase()));
                people.setSign(Md5Util.getMD5String(new String[]{"identityNumber", "name"},
                        new String[]{people.getID(), people.getName()}));
                people.setSql_id("");
                people.setTelephone(socail_civil_bean.getTel());
                KKConfig.people = people;
            } catch (Exception e) {
                e.printStackTrace();
                // Without this person's ID number the check would run for whoever KKConfig still
                // holds, so the screen closes.
                ToastUtil.showToast("身份证号不合法");
                finish();
            }
        }
        // No photo is taken yet ("cc" empty), and a failed check may be taken again (12345).
        setIntent(new Intent(getIntent()).putExtra("cc", "").putExtra("isLvSeTongDao", 12345));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void verified(String path) {
        Civil_Success.start(this, socail_civil_bean, path);
    }
}
