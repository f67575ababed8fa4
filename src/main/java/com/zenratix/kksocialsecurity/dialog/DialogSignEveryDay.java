/*
 * Daily sign-in dialog. abstractSetContentView finds the views, and initView sets up a four-column
 * grid whose adapter reads mList. notifyDataSetChanged then stores the server result, sets the
 * button state and refills the list. Calls must keep that order: initView uses recyclerView, and
 * notifyDataSetChanged uses dayadapter. A tap on the button is ignored when today is already
 * signed and stops if the login check fails. Otherwise it runs the caller's callback, closes the
 * dialog and logs a click event. show and dismiss each log an event, adding continuousDay when a
 * result is present.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.dialogSignEveryDayadapter;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogSignEveryDay extends AbstractDialog {
   private RecyclerView recyclerView;
   /**
    * The list is refilled in place and never replaced, so it stays the same object that was handed
    * to the adapter.
    */
   private List<SignEveryDayBean.ResultDTO.SignRecordListDTO> mList = new ArrayList<>();
   private dialogSignEveryDayadapter dayadapter;
   private Context mContext;
   private TextView signText;
   private ImageView signImage;
   private onClick onClick;
   /**
    * Null until notifyDataSetChanged runs. The click, show and dismiss paths check for null and
    * then log events without continuousDay.
    */
   private SignEveryDayBean.ResultDTO dto;

   private RelativeLayout sign_button_re;

   public DialogSignEveryDay(Context context) {
      super(context, R.style.dialog_orders);
      this.mContext = context;
   }


   @Override
   protected void initView() {
      int screenWidth = ScreenUtil.getScreenWidth(mContext);
      initDialogView(mContext, Gravity.CENTER,
              false, 0, 0,
              (int) (screenWidth * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);

      // Four columns, so seven records lay out as one row of 4 and one row of 3.
      recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
      dayadapter = new dialogSignEveryDayadapter(mContext,mList);
      recyclerView.setAdapter(dayadapter);
   }

   @Override
   protected void abstractSetContentView() {
      setContentView(R.layout.dialog_sign_every_day);
      recyclerView = (RecyclerView) findViewById(R.id.every_day_view);
      signText = (TextView) findViewById(R.id.sign_text);
      signImage = (ImageView) findViewById(R.id.sign_image);
      sign_button_re = (RelativeLayout) findViewById(R.id.sign_button_re);
   }

   @OnClick({R.id.close, R.id.sign_button_re})
   public void onBindClick(View view) {
      int id = view.getId();
      if (id != R.id.close) {
         if (id == R.id.sign_button_re) {
            // 302 marks today as already signed; the greyed button does nothing then
            if (dto != null && dto.getCurrentDaySigned() == 302) {
               return;
            }
            LogUtils.info("DialogSignEveryDay");
            // A false result ends the tap here: no callback runs and no click event is logged.
            if (!OtherTools.isLoginSuccess(mContext,"")) {
               return;
            }
            // Without a callback the dialog stays open, but the click event below is still logged.
            if (onClick != null) {
               onClick.click();
               // dismiss() logs Jb_sign_idxdlg_close1 first, so a successful tap records close1
               // before Jb_sign_idxdlg_click.
               dismiss();
            }
            if (dto != null) {
               int continuousDay = dto.getContinuousDay();
               HashMap<String, Object> objectObjectHashMap = new HashMap<>();
               objectObjectHashMap.put("continuousDay", continuousDay);
               CensusUtils.eventGs("Jb_sign_idxdlg_click", objectObjectHashMap);
            } else {
               CensusUtils.eventGs("Jb_sign_idxdlg_click");
            }

         }
      } else {
         dismiss();
      }
   }

   /**
    * dto must be non-null, and so must its record list, since ArrayList.addAll throws on null. The
    * method must run after initView has created dayadapter.
    */
   public void notifyDataSetChanged(SignEveryDayBean.ResultDTO dto) {
      this.dto = dto;
      List<SignEveryDayBean.ResultDTO.SignRecordListDTO> signRecordListDTOList = dto.getSignRecordList();
      int currentDaySigned = dto.getCurrentDaySigned();
      int currentSignDayScore = dto.getCurrentSignDayScore();
      // 302 marks today as already signed
      if (currentDaySigned == 302) {
         // Greys the button and removes the image background with resource id 0. Nothing in the
         // else branch restores these, so a later call on this dialog with another status keeps
         // the grey look.
         sign_button_re.setBackgroundResource(R.drawable.dialog_sign_every_day_button_no_click);
         signImage.setBackgroundResource(0);
         signText.setText("已签到");
         // Taps are received by sign_button_re, not signText, so the 302 check in onBindClick is
         // what actually blocks signing.
         signText.setClickable(false);
      } else {
         // A score of 10 shows 签到+10.
         signText.setText("签到+" + currentSignDayScore);
      }
      mList.clear();
      mList.addAll(signRecordListDTOList);
      dayadapter.notifyDataSetChanged();
   }

   public void setOnClick(onClick onClick) {
      this.onClick = onClick;
   }

   public interface onClick {
      void click();
   }

   @Override
   public void show() {
      super.show();
      // Before notifyDataSetChanged has run, the show event is logged without continuousDay.
      if (dto != null) {
         int continuousDay = dto.getContinuousDay();
         HashMap<String, Object> objectObjectHashMap = new HashMap<>();
         objectObjectHashMap.put("continuousDay", continuousDay);
         CensusUtils.eventGs("Jb_sign_idxdlg_show", objectObjectHashMap);
      } else {
         CensusUtils.eventGs("Jb_sign_idxdlg_show");
      }
   }

   @Override
   public void dismiss() {
      // Runs on every dismissal, including the one that follows a successful sign tap.
      super.dismiss();
      if (dto != null) {
         int continuousDay = dto.getContinuousDay();
         HashMap<String, Object> objectObjectHashMap = new HashMap<>();
         objectObjectHashMap.put("continuousDay", continuousDay);
         CensusUtils.eventGs("Jb_sign_idxdlg_close1", objectObjectHashMap);
      } else {
         CensusUtils.eventGs("Jb_sign_idxdlg_close1");
      }
   }
}
