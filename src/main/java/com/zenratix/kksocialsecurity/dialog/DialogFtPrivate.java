/*
 * Privacy-terms dialog with three buttons. no closes it, url opens a web page through
 * OtherActivityUtil and leaves the dialog open beneath it, and yes runs the caller's SetOnClick
 * and then closes. Clicks arrive from ButterKnife's generated binding to onClick.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DialogFtPrivate extends AbstractDialog {
   private Context mContext;
   private SetOnClick mSetonClick;

   public DialogFtPrivate(Context context, SetOnClick setOnClick) {
      super(context, R.style.dialog_orders);
      this.mContext = context;
      this.mSetonClick = setOnClick;
   }


   public interface SetOnClick {
      void click();
   }


   @Override
   protected void initView() {
      int screenWidth = ScreenUtil.getScreenWidth(this.mContext);
      // 17 and -2 equal Gravity.CENTER and WindowManager.LayoutParams.WRAP_CONTENT, the values the
      // sibling dialogs pass here. The width is 85% of the screen, so 1080 px gives 918.
      initDialogView(this.mContext, 17, false, 0.0f, 0.0f, (int) (((float) screenWidth) * 0.85f), -2);
   }

   @Override
   protected void abstractSetContentView() {
      setContentView(R.layout.dialog_ft_private);
   }

   @OnClick({R.id.no, R.id.url, R.id.yes})
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.no) {
         if (id != R.id.url) {
            // With no callback, yes does nothing at all. The dialog is not dismissed either, so it
            // stays open.
            if (id == R.id.yes) {
               SetOnClick setOnClick = this.mSetonClick;
               if (setOnClick != null) {
                  setOnClick.click();
                  dismiss();
               }

            }
         } else {
            OtherActivityUtil.toWXPayWebview(this.mContext, "隐私保护条款", "https://share.privacy.example/sharevue/fun-template/activity.html?templateId=20211020094056&preViewType=2");
         }
      } else {
         dismiss();
      }
   }
}
