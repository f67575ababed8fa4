/*
 * Holds the visibility flag that setUserVisibleHint records, and builds both request interfaces
 * when each fragment instance is constructed.
 */
package com.zenratix.kksocialsecurity.piggybank.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BankInterface;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BiCaiInterface;

/**
 * 小金库页面的基类：记录是否对用户可见，并由所在 Activity 分发按键。
 */
public class BaseFragment extends Fragment {

    public boolean isVisibleToUser;
    /**
     * Created per instance during field initialisation, before any lifecycle callback runs.
     */
    protected BiCaiInterface mBiCaiInterface = RequestManager.creatBC();
    protected BankInterface mBankInterface = RequestManager.creat();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 分发keyDown，如果fragment需要处理keyDown事件，就需要返回true
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default declines the key so the caller handles it; a subclass returns true only for
        // keys it consumes.
        return false;
    }
}
