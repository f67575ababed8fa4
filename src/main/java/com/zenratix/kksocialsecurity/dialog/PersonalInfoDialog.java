/*
 * Bottom sheet that lists an array of titles and hands the tapped title back through onClickTitle.
 * initView sizes the sheet by the number of titles, then installs
 * PersonalInfoDialogRecyclerAdapter. The adapter's item callback closes the dialog and then passes
 * the chosen title on. The RecyclerView field is filled by the ButterKnife binding, which must
 * happen before initView.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.PersonalInfoDialogRecyclerAdapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class PersonalInfoDialog extends AbstractDialog {

    private Context mContext;
    private onClickTitle mOnClickTitle;
    /**
     * Must not be null, because initView reads its length.
     */
    private String[] mTitle;
    @BindView(R.id.personal_info_recyclerview)
    RecyclerView mPersonalInfoRecyclerview;

    public PersonalInfoDialog(Context context, String[] str, onClickTitle onClickTitle) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTitle = str;
        this.mOnClickTitle = onClickTitle;
    }

    @Override
    protected void initView() {
        int height;
        // More than five titles caps the sheet at 40% of the screen height: six titles on a 2000
        // px screen give 800 px. Five or fewer titles let the sheet wrap its content.
        if (mTitle.length > 5) {
            height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.4f);
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mPersonalInfoRecyclerview.setLayoutManager(manager);
        PersonalInfoDialogRecyclerAdapter adapter = new PersonalInfoDialogRecyclerAdapter(mContext, mTitle);
        mPersonalInfoRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new PersonalInfoDialogRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String title) {
                // This dialog dismisses before the callback runs, unlike the other list sheets
                // shown here. With a null listener the tap does nothing and the sheet stays open.
                if (mOnClickTitle != null) {
                    dismiss();
                    mOnClickTitle.clickTitle(title);
                }
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_personal_info);
    }

    public interface onClickTitle {
        void clickTitle(String title);
    }
}
