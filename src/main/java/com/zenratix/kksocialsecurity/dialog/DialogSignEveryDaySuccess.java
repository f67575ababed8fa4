package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.HashMap;

/**
 * Shows the result of a sign-in from the given ResultDTO: today's score, the multiplied score and
 * the multiplier. The user can watch a video for the multiplied reward, give up, or close.
 * initView fills the ButterKnife-bound texts, so the bindings must be in place and mDto must be
 * non-null first. The dismiss field decides whether closing logs Jb_sign_idxdlg_close2: only a
 * close with no earlier choice logs it.
 */
public class DialogSignEveryDaySuccess extends AbstractDialog {

   @BindView(R.id.small_text)
   TextView mSmallText;
   @BindView(R.id.double_number)
   TextView mDoubleNumber;
   @BindView(R.id.big_text)
   TextView mBigText;
   @BindView(R.id.success_video)
   TextView mSuccessVideo;
   private Context mContext;
   /**
    * 0 until give_up is tapped, or until the video callback returns. At 1, dismissals skip the
    * close2 event.
    */
   int dismiss = 0;
   private SignEveryDayBean.ResultDTO mDto;
   private SetOnClick mSetOnClick;
   @BindView(R.id.give_up)
   TextView mGiveUp;

   public DialogSignEveryDaySuccess(Context context, SignEveryDayBean.ResultDTO dto, SetOnClick setOnClick) {
      super(context, R.style.dialog_orders);
      this.mContext = context;
      this.mDto = dto;
      this.mSetOnClick = setOnClick;
   }


   @Override
   protected void initView() {
      int screenWidth = ScreenUtil.getScreenWidth(mContext);
      initDialogView(mContext, Gravity.CENTER,
              false, 0, 0,
              (int) (screenWidth * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
      // Appending an empty string turns the ints into text. With score 10, multiplied score 30 and
      // multiplier 3, the views read 10, 30, X3 and 看视频奖励翻3倍.
      mSmallText.setText(mDto.getCurrentSignDayScore() + "");
      mBigText.setText(mDto.getDoubleMutileScore() + "");
      mDoubleNumber.setText("X" + mDto.getDoubleMutiple());
      mSuccessVideo.setText("看视频奖励翻" + mDto.getDoubleMutiple() + "倍");
   }

   @Override
   protected void abstractSetContentView() {
      setContentView(R.layout.dialog_sign_every_day_success);
   }

   @OnClick({R.id.success_video, R.id.give_up, R.id.close})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.success_video:
            // The ok event is logged even when no callback is set.
            int continuousDay = mDto.getContinuousDay();
            HashMap<String, Object> objectObjectHashMap = new HashMap<>();
            objectObjectHashMap.put("continuousDay", continuousDay);
            CensusUtils.eventGs("Jb_sign_idxdlg_x3_ok", objectObjectHashMap);
            // The callback runs before the flag is set, so if it dismisses the dialog, close2 is
            // still logged. With no callback the dialog simply stays open.
            if (mSetOnClick != null) {
               mSetOnClick.click();
               dismiss = 1;
            }
            break;
         case R.id.give_up:
            // The flag is set before dismiss() so that close2 is skipped. The cancel event is
            // logged after closing.
            dismiss = 1;
            dismiss();
            int continuousDay1 = mDto.getContinuousDay();
            HashMap<String, Object> objectObjectHashMap1 = new HashMap<>();
            objectObjectHashMap1.put("continuousDay", continuousDay1);
            CensusUtils.eventGs("Jb_sign_idxdlg_x3_cancel", objectObjectHashMap1);
            break;
         case R.id.close:
            // The close button leaves the flag at 0 unless the video callback ran earlier, so this
            // normally logs close2.
            dismiss();
            break;
      }
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // mDto is dereferenced here, so this path also requires a non-null result.
      if (dismiss == 0) {
         int continuousDay = mDto.getContinuousDay();
         HashMap<String, Object> objectObjectHashMap = new HashMap<>();
         objectObjectHashMap.put("continuousDay", continuousDay);
         CensusUtils.eventGs("Jb_sign_idxdlg_close2", objectObjectHashMap);
      }
   }

   public interface SetOnClick {
      void click();
   }
}
