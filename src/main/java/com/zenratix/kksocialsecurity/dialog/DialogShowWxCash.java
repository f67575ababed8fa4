/*
 * Dialog that covers 85% of the screen width and offers two buttons, gold_close and
 * show_gold_button. Either button plays the get_gold_play sound through SoundPlayer and then
 * closes the dialog. Clicks come from the ButterKnife binding.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.SoundPlayer;

public class DialogShowWxCash extends AbstractDialog {
   private Context mContext;

   public DialogShowWxCash(Context context) {
      super(context, R.style.dialog_orders);
      this.mContext = context;

   }

   @Override
   protected void initView() {
      int screenWidth = ScreenUtil.getScreenWidth(mContext);
      // Width is 85% of the screen, so 720 px gives 612. The height wraps its content.
      initDialogView(mContext, Gravity.CENTER,
              false, 0, 0,
              (int) (((float) screenWidth) * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
   }

   @Override
   protected void abstractSetContentView() {
      setContentView(R.layout.dailog_show_wx_cash);
   }

   @Override
   public void show() {
      super.show();
   }

   @OnClick({R.id.gold_close, R.id.show_gold_button})
   public void onViewClicked(View view) {
      int id = view.getId();
      // Both ids take the same path: the sound is started first, then the dialog is dismissed.
      if (id == R.id.gold_close || id == R.id.show_gold_button) {
         SoundPlayer.play(mContext, R.raw.get_gold_play);
         dismiss();
      }
   }
}
