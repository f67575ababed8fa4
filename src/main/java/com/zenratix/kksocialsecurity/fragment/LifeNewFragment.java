/*
 * Drives a rewards screen built from several task sections, each filled from its own asynchronous
 * request once a user has been delivered. initFragment registers a listener that stores the User
 * and calls initData. initData requests the four fixed top tasks, the four-column task grid, the
 * two shared menu images, the new-user grid, the bottom daily list with its progress bar, and the
 * gold total. Clicking a task either sends the user somewhere and records taskId so the next
 * onResume claims the award, or starts the one shared Timer that claims after a countdown.
 * Bottom-list awards go through focusNumberRequest, which signs the request with getSign and
 * reorders goldTaskList when a claim succeeds.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.adapter.LifeNewTaskAdapter;
import com.zenratix.kksocialsecurity.adapter.LifeNewTopAdapter;
import com.zenratix.kksocialsecurity.adapter.NewTaskListAdapter;
import com.zenratix.kksocialsecurity.adapter.NewUserAdapter;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.GoldCenterWechatDialog;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.AwardComfirmBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.LifeNewTaskBean;
import com.zenratix.kksocialsecurity.entity.NewTaskListBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.MissionGoldChangLiang;
import com.zenratix.kksocialsecurity.inter_face.NewLifeUserListener;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.PersonalInfoActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankGoldActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.NotifyUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.video.BaiduVideoActivity;
import com.zenratix.kksocialsecurity.web.JDWebActivity;
import com.zenratix.kksocialsecurity.web.NoTitleWebViewActivity;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request here reads mUser, so none of the init methods may run before the user listener
 * registered in initFragment has fired.
 */
public class LifeNewFragment extends GroupBaseFragment {

  /**
   * One-method callback used by getTaskList; it is called only when the response state is 200, so
   * on any other state the section keeps whatever it already shows.
   */
  interface CallListBack {
    public void back(LifeNewTaskBean.ResultDTO resultDto);
  }

  /**
   * These fields are filled by ButterKnife.bind in initView and are null before that call.
   */
  @BindView(R.id.fragment_new_top)
  ImageView fragmentNewTop;
  @BindView(R.id.fragment_new_top_gold_re)
  RelativeLayout fragmentNewTopGoldRe;
  @BindView(R.id.fragment_new_top_gold)
  ImageView fragmentNewTopGold;
  @BindView(R.id.can_use_gold)
  TextView canUseGold;
  @BindView(R.id.can_use_gold_tip)
  TextView canUseGoldTip;
  @BindView(R.id.can_use_gold_lin)
  LinearLayout canUseGoldLin;
  @BindView(R.id.mission_01_new)
  RelativeLayout mission01New;
  @BindView(R.id.mission_image_01)
  ImageView missionImage01;
  @BindView(R.id.mission_title_01)
  TextView missionTitle01;
  @BindView(R.id.mission_text_01)
  TextView missionText01;
  @BindView(R.id.mission_02_new)
  RelativeLayout mission02New;
  @BindView(R.id.mission_image_02)
  ImageView missionImage02;
  @BindView(R.id.mission_title_02)
  TextView missionTitle02;
  @BindView(R.id.mission_text_02)
  TextView missionText02;
  @BindView(R.id.mission_03_new)
  RelativeLayout mission03New;
  @BindView(R.id.mission_image_03)
  ImageView missionImage03;
  @BindView(R.id.mission_title_03)
  TextView missionTitle03;
  @BindView(R.id.mission_text_03)
  TextView missionText03;
  @BindView(R.id.mission_04_new)
  RelativeLayout mission04New;
  @BindView(R.id.mission_image_04)
  ImageView missionImage04;
  @BindView(R.id.mission_title_04)
  TextView missionTitle04;
  @BindView(R.id.mission_text_04)
  TextView missionText04;
  @BindView(R.id.top_recy_view)
  RecyclerView topRecyView;
  @BindView(R.id.everyone_image_01)
  ImageView everyoneImage01;
  @BindView(R.id.everyone_image_02)
  ImageView everyoneImage02;
  @BindView(R.id.everyone_tip)
  TextView everyoneTip;
  @BindView(R.id.everyone_re)
  RelativeLayout everyoneRe;
  @BindView(R.id.new_user_re)
  RelativeLayout newUserRe;
  @BindView(R.id.bottom_recy_view)
  RecyclerView bottomRecyView;
  @BindView(R.id.task_tip)
  TextView taskTip;
  @BindView(R.id.task_recy_view)
  RecyclerView taskRecyView;
  @BindView(R.id.everyday_tip)
  TextView everydayTip;
  @BindView(R.id.everyday_re)
  RelativeLayout everydayRe;
  @BindView(R.id.new_progressBar)
  ProgressBar newProgressBar;
  @BindView(R.id.task_status)
  TextView taskStatus;
  /**
   * Backing list of missionAdapter, changed in place by initBottom, focusNumberRequest and
   * onActivityResult; the same instance must be kept so the adapter keeps seeing the current
   * items.
   */
  private List<NewTaskListBean.ResultDTO.TaskInfoListDTO> goldTaskList = new ArrayList<>();
  private User mUser;
  private News2Money news2Money;
  /**
   * Bottom-list item clicked last; switchByTitle, the delayed focusNumberRequest and
   * onActivityResult read it afterwards, so it must be set before any of those run.
   */
  private NewTaskListBean.ResultDTO.TaskInfoListDTO mTaskstatusBean;
  private NewTaskListAdapter missionAdapter;
  /**
   * One timer and task shared by every section: each new countdown cancels the previous timer, so
   * at most one delayed claim is pending.
   */
  private TimerTask mTaskTwo;
  private Timer mTimerTwo;
  /**
   * Task to claim on the next onResume; 0 means none, and addAward ignores 0.
   */
  private int taskId;
  /**
   * Makes the first onResume skip the claim and the reload, because initData runs from the user
   * listener instead.
   */
  private boolean showFirst = true;
  /**
   * Countdown for a bottom-list item in milliseconds, e.g. a clickTime of 10 gives 10000.
   */
  private long taskTime;
  @BindView(R.id.new_user_tip)
  TextView newUserTip;
  @BindView(R.id.new_user_recy)
  RecyclerView new_user_recy;

  @Override
  public View initView(LayoutInflater li, ViewGroup viewgroup) {
    View view = li.inflate(R.layout.frament_life_new, viewgroup, false);
    // Binds the annotated view fields to this layout; no bound field may be used before this line.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.info("LifeNewFragment:onResume");

    // A timer left from a click is cancelled and the recorded taskId is dropped. So if the user
    // comes back before the countdown ends, no award is asked for. If the timer already fired, its
    // claim was already sent and is not repeated here.
    if (mTimerTwo != null) {
      taskId = 0;
      mTimerTwo.cancel();
      mTimerTwo = null;
      if (mTaskTwo != null) {
        mTaskTwo.cancel();
      }
    }
    // On later resumes the task recorded before leaving is claimed, then every section is reloaded
    // to show the new statuses.
    if (!showFirst) {
      if (mUser != null) {
        addAward(taskId);
        taskId = 0;
        initData();
      }
    }
    showFirst = false;
  }

  @Override
  public void onDestroy() {
    // Stops a pending countdown so its claim cannot run after the fragment is destroyed.
    if (mTimerTwo != null) {
      mTimerTwo.cancel();
      mTimerTwo = null;
    }
    super.onDestroy();
  }

  @Override
  protected void isVisibleToUser() {
    LogUtils.info("LifeNewFragment:isVisibleToUser");
  }

  @Override
  protected void initFragment() {
    // Service used for every request in this fragment.
    news2Money = RetrofitManager.getInstance2().create(News2Money.class);

    // The listener may fire more than once; each new user replaces mUser and reloads all sections.
    EventManager.getNewLifeUserListener(
        new NewLifeUserListener() {
          @Override
          public void userListener(User user) {
            mUser = user;
            initData();
          }
        });
  }

  private void initData() {
    // The five loads are independent async requests; their responses can arrive in any order, so
    // no section depends on another.
    initTopIcon();
    initTop();
    initCenter();
    initBottom();
    intiGoldNum();
  }

  private void intiGoldNum() {
    // Looks up the gold total by user id and telephone.
    news2Money
        .getpersonintegrals(mUser.getId(), mUser.getTelphone())
        .enqueue(
            new Callback<ResponseBody>() {
              @Override
              public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is read only for a successful response with no error body; otherwise
                // the error body text is logged.
                if (response.isSuccessful() && response.errorBody() == null) {
                  try {
                    PersonalGoldInfo personalGoldInfo =
                        GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                    // Code 0 means the lookup worked. The total is then formatted with
                    // PersonalRankGoldActivity.dealNum, and the whole row is made to open the
                    // detail page with this result.
                    if (personalGoldInfo.getCode() == 0) {
                      PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                      String goldnum = PersonalRankGoldActivity.dealNum(result.getTotalScore());
                      canUseGold.setText(goldnum);
                      canUseGoldLin.setOnClickListener(
                          new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              Intent intent = new Intent(mContext, PersonalRankGoldActivity.class);
                              intent.putExtra("goldResult", result);
                              startActivity(intent);
                            }
                          });
                    } else {
                      // Any other code shows a placeholder instead of a number.
                      canUseGold.setText("--");
                    }
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                } else {
                  try {
                    LogUtils.info("错误:" + response.errorBody().string());
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }

              @Override
              public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info("onFailure:" + t.getMessage());
              }
            });
  }

  private void getTaskList(String taskGroup, CallListBack callListBack) {
    LogUtils.info("[测试] getTaskList 接口调用开始，taskGroup=" + taskGroup);
    // Builds the request body for one task group; appSource, terminalType and version are sent
    // with every group.
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("userId", mUser.getId());
    hashMap.put("telephone", mUser.getTelphone());
    hashMap.put("taskGroup", taskGroup);
    hashMap.put("appSource", "kksh");
    hashMap.put("terminalType", 1);
    hashMap.put("version", OtherTools.getVersionCode());
    Call call = news2Money.getTaskList(OtherTools.getRequestBody(hashMap));
    LogUtils.info("[测试] getTaskList 接口参数：" + hashMap.toString());
    // Responses whose state is not 200 are dropped without a callback.
    new OkhttpPost<LifeNewTaskBean>(call)
        .postRequest(new OkhttpPost.successResponse() {
                       @Override
                       public void success(Object data) {
                         LogUtils.info("[测试] getTaskList 接口返回：" + (data != null ? data.toString() : "null"));
                         LifeNewTaskBean ldata = (LifeNewTaskBean) data;
                         if (ldata.getState() == 200) {
                           LifeNewTaskBean.ResultDTO result = ldata.getResult();
                           callListBack.back(result);
                         }
                       }
                     },
            false);
  }

  private void addAwardAgain(int taskId) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("userId", mUser.getId());
    hashMap.put("telephone", mUser.getTelphone());
    hashMap.put("taskId", taskId);
    // The same timestamp goes into the body and into getOilHeader, so the header is computed from
    // exactly the values sent.
    long currentTimeMillis = System.currentTimeMillis();
    hashMap.put("timestamp", currentTimeMillis);
    Map<String, String> oilHeader = OtherTools.getOilHeader(hashMap, currentTimeMillis);
    Call call = news2Money.addAwardAgain(OtherTools.getRequestBody(hashMap), oilHeader);
    new OkhttpPost<AwardComfirmBean>(call)
        .postRequest(new OkhttpPost.successResponse() {
                       @Override
                       public void success(Object data) {
                         AwardComfirmBean fdata = (AwardComfirmBean) data;
                         LogUtils.info("addAgain:" + fdata.toString());
                         // On state 200 the top slots and gold total are reloaded before the
                         // dialog, so they show the claimed state.
                         if (fdata.getState().intValue() == 200) {
                           initTopIcon();
                           intiGoldNum();
                           AwardComfirmBean.ResultDTO result = fdata.getResult();
                           // A missing result still counts as a success for the refresh, but no
                           // dialog is shown.
                           if (result == null)
                             return;
                           String result1 = result.getTaskAward();
                           new Dialog_ShowGold(mContext, result1, "任务完成").show();
                         }
                       }
                     },
            false);
  }

  private void addAward(int taskId) {
    // 0 means no task is pending, which is the value onResume passes when nothing was clicked or a
    // timer was cancelled.
    if (taskId == 0)
      return;
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("userId", mUser.getId());
    hashMap.put("telephone", mUser.getTelphone());
    hashMap.put("taskId", taskId);
    long currentTimeMillis = System.currentTimeMillis();
    hashMap.put("timestamp", currentTimeMillis);
    // Signed the same way as addAwardAgain, with the body timestamp passed to getOilHeader.
    Map<String, String> oilHeader = OtherTools.getOilHeader(hashMap, currentTimeMillis);
    Call call = news2Money.addAward(OtherTools.getRequestBody(hashMap), oilHeader);
    new OkhttpPost<OrdinaryBean>(call)
        .postRequest(new OkhttpPost.successResponse() {
                       @Override
                       public void success(Object data) {
                         OrdinaryBean fdata = (OrdinaryBean) data;
                         LogUtils.info("add:" + fdata.toString());
                         // The three task sections are refreshed on success; the gold total is
                         // refreshed only after the award dialog has been shown.
                         if (fdata.getState() == 200) {
                           initTopIcon();
                           initTop();
                           initCenter();
                           // The result is turned into text and parsed as JSON only if that text
                           // holds a taskAward key. If parsing fails, no dialog appears and the
                           // gold total stays as it was.
                           String result = fdata.getResult().toString();
                           String add = result + "";
                           if (add.contains("taskAward")) {
                             try {
                               JSONObject jsonObject = new JSONObject(add);
                               String taskAward = jsonObject.getString("taskAward");
                               new Dialog_ShowGold(mContext, taskAward, "任务完成").show();
                               intiGoldNum();
                             } catch (Exception e) {
                               e.printStackTrace();
                             }
                           }
                         }
                       }
                     },
            false);
  }

  private void initCenter() {
    // 请求人人都能赚
    everyOne();
    // 请求新手教程任务
    newUser();
  }

  private void newUser() {
    List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> list = new ArrayList<>();
    // Two-column grid; the adapter holds list, which the callback fills in place.
    new_user_recy.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
    NewUserAdapter newUserAdapter = new NewUserAdapter(mContext, list);
    new_user_recy.setAdapter(newUserAdapter);
    // Loads the new-user task group.
    getTaskList("thirdlyTask", new CallListBack() {
      @Override
      public void back(LifeNewTaskBean.ResultDTO resultDto) {
        // The section is hidden when there is no result or the task list is null or empty, and
        // shown again when tasks come back.
        if (resultDto == null
                || resultDto.getTaskDetailList() == null
                || resultDto.getTaskDetailList().size()==0) {
          newUserRe.setVisibility(View.GONE);
        } else {
          newUserRe.setVisibility(View.VISIBLE);
          List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> taskDetailList = resultDto.getTaskDetailList();
          String taskGroupName = resultDto.getTaskGroupName();
          newUserTip.setText("• "+taskGroupName+" •");
          // The list is cleared before refilling so a reload does not duplicate items.
          list.clear();
          list.addAll(taskDetailList);
          newUserAdapter.notifyDataSetChanged();
        }
      }
    });
    // Each click reads the item's own status and event fields; performStatus and task id decide
    // whether a claim is set up.
    newUserAdapter.setOnItemClickListener(
            new NewUserAdapter.OnItemClickListener() {
              @Override
              public void onClick(int position, LifeNewTaskBean.ResultDTO.TaskDetailListDTO dto) {
                String taskName = dto.getTaskName();
                int performStatus = dto.getPerformStatus();
                int eventType = dto.getEventType();
                String eventParams = dto.getEventParams();

                // Only unstarted tasks of require type 1003 get a countdown: taskRequire is a
                // whole number of seconds, e.g. "15" schedules addAward after 15000 ms. KKConfig
                // keeps the same value as text and as an int.
                if (performStatus == 0 && dto.getTaskRequireType()==1003) {
                  String taskRequire = dto.getTaskRequire();
                  KKConfig.countDown = taskRequire;
                  KKConfig.countDownTime = Integer.parseInt(taskRequire);
                  // A previous countdown is cancelled so only this task's claim stays pending.
                  if (mTimerTwo != null) {
                    mTimerTwo.cancel();
                  }
                  mTaskTwo =
                          new TimerTask() {
                            @Override
                            public void run() {
                              addAward(dto.getTaskId());
                            }
                          };
                  mTimerTwo = new Timer();
                  mTimerTwo.schedule(mTaskTwo, Integer.parseInt(taskRequire) * 1000L);
                }

                // Event types 1, 2 and 5 record the task id for onResume to claim when the user
                // comes back; other types open nothing and record nothing.
                if (eventType == 1) {
                  taskId = dto.getTaskId();
                  InvokeMethod.invokeHome(mContext, eventParams);
                } else if (eventType == 2) {
                  taskId = dto.getTaskId();
                  OtherActivityUtil.toWXPayWebview(mContext, taskName, eventParams);
                } else if (eventType == 5) {
                  // 跳到第三方跳转
                  taskId = dto.getTaskId();
                  SuccessNative successNative = new SuccessNative(mContext);
                  successNative.unionLogin(mUser, "", eventParams);
                }
                // Every click is counted with the task id, whether or not it started anything.
                CensusUtils.eventGs(dto.getTaskId()+"");

              }
            });

  }

  private void everyOne() {
    // The two image slots take the first two menu entries in order, so the callback needs at least
    // two entries.
    ImageView[] imageViews = {everyoneImage01, everyoneImage02};
    AppShow.getInstanse().dealMenuList("LifeEveryOne",new AppShow.CallBackList() {
      @Override
      public void back(List<HomeQhbBean.ResultBean> resultBeans) {
        for (int i = 0; i < imageViews.length; i++) {
          HomeQhbBean.ResultBean resultBean = resultBeans.get(i);
          String menuIcon = resultBean.getMenuIcon();
          ImageView imageView = imageViews[i];
          // The icon value is a path that is appended to a fixed static host to build the full
          // image address.
          GlideUtil.loadGif(mContext,"https://static.example/"+menuIcon,imageView);
          // Each image hands its own menu entry to SuccessNative when clicked.
          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              SuccessNative successNative = new SuccessNative(mContext);
              successNative.getNative(resultBean);
            }
          });
        }
      }
    });
  }

  /**
   * Parallel arrays over the four fixed top slots, rebuilt on each initTopIcon call; index i in
   * each array is the same slot.
   */
  private RelativeLayout[] topRelativeLayout;
  private ImageView[] topImage;
  private TextView[] topTitle;
  private TextView[] topText;

  private void initTopIcon() {
    // The arrays are filled before the request so the callback can index them by slot.
    topRelativeLayout =
        new RelativeLayout[] {mission01New, mission02New, mission03New, mission04New};
    topImage = new ImageView[] {missionImage01, missionImage02, missionImage03, missionImage04};
    topTitle = new TextView[] {missionTitle01, missionTitle02, missionTitle03, missionTitle04};
    topText = new TextView[] {missionText01, missionText02, missionText03, missionText04};

    getTaskList(
        "firstTask",
        new CallListBack() {

          @Override
          public void back(LifeNewTaskBean.ResultDTO resultDto) {
            // A null result leaves the slots as they were.
            if (resultDto == null) {
              return;
            }
            List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> taskDetailList = resultDto.getTaskDetailList();
            // Task i goes to slot i, so the list must hold at most four tasks; slots past the list
            // length keep their earlier content and visibility.
            for (int i = 0; i < taskDetailList.size(); i++) {
              LifeNewTaskBean.ResultDTO.TaskDetailListDTO dto = taskDetailList.get(i);
              String taskImage = dto.getTaskImage();
              // Image, award text and title come straight from the task item.
              GlideUtil.loadGif(mContext, taskImage, topImage[i]);

              String taskAward = dto.getTaskAward();
              topText[i].setText(taskAward);

              String taskName = dto.getTaskName();
              topTitle[i].setText(taskName);

              RelativeLayout relativeLayout = topRelativeLayout[i];
              int performStatus = dto.getPerformStatus();
              // Status 2 hides the slot with INVISIBLE, which keeps its space so the other slots
              // do not move.
              if (performStatus == 2) {
                // 隐藏
                relativeLayout.setVisibility(View.INVISIBLE);
              } else {
                relativeLayout.setVisibility(View.VISIBLE);
              }
              relativeLayout.setOnClickListener(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      int eventType = dto.getEventType();
                      String eventParams = dto.getEventParams();
                      // Status 0 works like the grid sections: an optional countdown and then
                      // navigation. Status 1 claims through addAwardAgain. Any other status does
                      // nothing apart from the count below.
                      if (performStatus == 0) {
                        if (dto.getTaskRequireType()==1003) {
                          String taskRequire = dto.getTaskRequire();
                          //dto.getTaskRequire() 为代参 延时任务
                          KKConfig.countDown = taskRequire;
                          KKConfig.countDownTime = Integer.parseInt(taskRequire);
                          // Replaces any earlier countdown; the delay is taskRequire seconds times
                          // 1000.
                          if (mTimerTwo != null) {
                            mTimerTwo.cancel();
                          }
                          mTaskTwo =
                                  new TimerTask() {
                                    @Override
                                    public void run() {
                                      addAward(dto.getTaskId());
                                    }
                                  };
                          mTimerTwo = new Timer();
                          mTimerTwo.schedule(mTaskTwo, Integer.parseInt(taskRequire) * 1000L);
                        }

                        // Event types 1, 2 and 5 record the task id for the onResume claim.
                        if (eventType == 1) {
                          taskId = dto.getTaskId();
                          InvokeMethod.invokeHome(mContext, eventParams);
                        } else if (eventType == 2) {
                          taskId = dto.getTaskId();
                          OtherActivityUtil.toWXPayWebview(mContext, taskName, eventParams);
                        } else if (eventType == 5) {
                          // 跳到第三方跳转
                          taskId = dto.getTaskId();
                          SuccessNative successNative = new SuccessNative(mContext);
                          successNative.unionLogin(mUser, "", eventParams);
                        }
                      } else if (performStatus == 1) {
                        addAwardAgain(dto.getTaskId());
                      }
                      CensusUtils.eventGs(dto.getTaskId()+"");
                    }
                  });
            }
            // One animation instance is shared by every visible slot. Hidden slots have their
            // animation cleared so a slot hidden by a reload stops moving.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.gold_center_anim);
            for (int i = 0; i < topRelativeLayout.length; i++) {
              RelativeLayout layout = topRelativeLayout[i];
              if (layout.getVisibility() == View.VISIBLE) {
                layout.startAnimation(anim);
              } else {
                layout.clearAnimation();
              }
            }
          }
        });
  }

  private void initTop() {
    // allList holds the full response and showList is what the four-column grid shows.
    List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> allList = new ArrayList<>();
    List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> showList = new ArrayList<>();
    topRecyView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
    LifeNewTopAdapter lifeNewTopAdapter = new LifeNewTopAdapter(mContext, showList);
    topRecyView.setAdapter(lifeNewTopAdapter);

    // Loads the group shown in the four-column grid.
    getTaskList(
        "secondTask",
        new CallListBack() {

          @Override
          public void back(LifeNewTaskBean.ResultDTO resultDto) {
            if (resultDto == null) {
              return;
            }
            List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> taskDetailList =
                resultDto.getTaskDetailList();
            // Both lists are cleared on each response, so reloads replace items instead of adding
            // to them.
            allList.clear();
            allList.addAll(taskDetailList);
            int size = allList.size();
            showList.clear();
            // With more than four tasks, a stable sort puts lower statuses first and only the
            // first four are kept. For statuses [2,0,1,0,2] the order becomes [0,0,1,2,2] and the
            // grid shows [0,0,1,2]. With four or fewer tasks all of them are shown in server
            // order.
            if (size > 4) {
              Collections.sort(
                  allList,
                  new Comparator<LifeNewTaskBean.ResultDTO.TaskDetailListDTO>() {
                    @Override
                    public int compare(
                        LifeNewTaskBean.ResultDTO.TaskDetailListDTO t1,
                        LifeNewTaskBean.ResultDTO.TaskDetailListDTO t2) {
                      // Subtraction is safe for the small status codes used here.
                      return t1.getPerformStatus() - t2.getPerformStatus();
                    }
                  });
              // subList is a view of allList; addAll copies its items into showList.
              List<LifeNewTaskBean.ResultDTO.TaskDetailListDTO> taskDetailLists =
                  allList.subList(0, 4);
              showList.addAll(taskDetailLists);
            } else {
              showList.addAll(allList);
            }
            lifeNewTopAdapter.notifyDataSetChanged();
          }
        });
    // Same click rules as the new-user grid: a countdown for unstarted type-1003 tasks, then
    // navigation by event type with the id recorded for onResume.
    lifeNewTopAdapter.setOnItemClickListener(
        new LifeNewTopAdapter.OnItemClickListener() {
          @Override
          public void onClick(int position, LifeNewTaskBean.ResultDTO.TaskDetailListDTO dto) {
            String taskName = dto.getTaskName();
            int performStatus = dto.getPerformStatus();
            int eventType = dto.getEventType();
            String eventParams = dto.getEventParams();
            if (performStatus == 0 && dto.getTaskRequireType()==1003) {
              String taskRequire = dto.getTaskRequire();
              KKConfig.countDown = taskRequire;
              KKConfig.countDownTime = Integer.parseInt(taskRequire);
              if (mTimerTwo != null) {
                mTimerTwo.cancel();
              }
              mTaskTwo =
                  new TimerTask() {
                    @Override
                    public void run() {
                      addAward(dto.getTaskId());
                    }
                  };
              mTimerTwo = new Timer();
              mTimerTwo.schedule(mTaskTwo, Integer.parseInt(taskRequire) * 1000L);
            }
            if (eventType == 1) {
              taskId = dto.getTaskId();
              InvokeMethod.invokeHome(mContext, eventParams);
            } else if (eventType == 2) {
              taskId = dto.getTaskId();
              OtherActivityUtil.toWXPayWebview(mContext, taskName, eventParams);
            } else if (eventType == 5) {
              // 跳到第三方跳转
              taskId = dto.getTaskId();
              SuccessNative successNative = new SuccessNative(mContext);
              successNative.unionLogin(mUser, "", eventParams);
            }
            CensusUtils.eventGs(dto.getTaskId()+"");
          }
        });
  }

  private void initBottom() {
    // The flag is 1 when notifications are enabled and 0 otherwise, and it is sent with the
    // task-info request.
    Integer flag = 0;
    boolean notificationEnabled = NotifyUtil.isNotificationEnabled(mContext);
    if (notificationEnabled) {
      flag = 1;
    }

    // A new adapter is made on each call over the same goldTaskList, so the list is kept across
    // reloads.
    missionAdapter = new NewTaskListAdapter(mContext, goldTaskList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    bottomRecyView.setLayoutManager(linearLayoutManager);
    bottomRecyView.setAdapter(missionAdapter);

    List<NewTaskListBean.ResultDTO.TaskLevelListDTO> list = new ArrayList<>();
    // Three-column grid of level rewards backed by list.
    taskRecyView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
    LifeNewTaskAdapter lifeNewTaskAdapter = new LifeNewTaskAdapter(mContext, list);
    taskRecyView.setAdapter(lifeNewTaskAdapter);

    // One request returns both the daily list and the level rewards, plus the counts for the
    // progress bar.
    Call newTaskInfo =
        news2Money.getNewTaskInfo(
            mUser.getId(),
            mUser.getTelphone(),
            1,
            "kksh",
            OtherTools.getVersionCode(),
            System.currentTimeMillis(),
            flag);
    new OkhttpPost<NewTaskListBean>(newTaskInfo)
        .postRequest(
            new OkhttpPost.successResponse() {
              @Override
              public void success(Object data) {
                NewTaskListBean information = (NewTaskListBean) data;
                // Only code 0 is applied; any other code leaves every part of the section
                // unchanged.
                if (information.getCode() == 0) {
                  NewTaskListBean.ResultDTO result = information.getResult();
                  int totalTaskCount = result.getTotalTaskCount();
                  int finalTaskCount = result.getFinalTaskCount();
                  // Max is the total task count and progress is the finished count, e.g. 3 of 8
                  // shows "完成 3/8".
                  newProgressBar.setMax(totalTaskCount);
                  newProgressBar.setProgress(finalTaskCount);
                  taskStatus.setText("完成 " + finalTaskCount + "/" + totalTaskCount);
                  List<NewTaskListBean.ResultDTO.TaskInfoListDTO> taskInfoList =
                      result.getTaskInfoList();
                  List<NewTaskListBean.ResultDTO.TaskLevelListDTO> taskLevelList =
                      result.getTaskLevelList();

                  // The level header and row are shown only when levels come back; a null list
                  // leaves their visibility as it was.
                  if (taskLevelList != null) {
                    everydayTip.setVisibility(View.VISIBLE);
                    everydayRe.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(taskLevelList);
                    lifeNewTaskAdapter.notifyDataSetChanged();
                  }

                  // goldTaskList is updated in place so missionAdapter keeps its data.
                  if (taskInfoList != null) {
                    goldTaskList.clear();
                    goldTaskList.addAll(taskInfoList);
                    missionAdapter.notifyDataSetChanged();
                  }
                }
              }
            },
            false);
    lifeNewTaskAdapter.setOnItemClickListener(
        new LifeNewTaskAdapter.OnItemClickListener() {
          @Override
          public void onClick(int position, NewTaskListBean.ResultDTO.TaskLevelListDTO dto) {

            int performStatus = dto.getPerformStatus();
            // Status 2 returns at once, before the count below.
            if (performStatus == 2) {
              return;
            }
            int progress = newProgressBar.getProgress();
            // A level can be claimed only when finished tasks reach its requirement. With progress
            // 3, a requirement of "3" sends the claim and "5" does not.
            if (progress >= Integer.parseInt(dto.getTaskRequire())) {
              long currentTimeMillis = System.currentTimeMillis();
              // The signature covers the same timestamp and task id that are sent.
              String sign = getSign(currentTimeMillis, dto.getTaskId() + "");
              Call increateScore =
                  news2Money.increateScore(
                      mUser.getId(),
                      mUser.getTelphone(),
                      dto.getTaskId() + "",
                      currentTimeMillis,
                      sign,
                      "1",
                      "kksh",
                      OtherTools.getVersionCode(),
                      OtherTools.getOaid(),
                      null);
              new OkhttpPost<ScoreResultBean>(increateScore)
                  .postRequest(
                      new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object data) {
                          ScoreResultBean info = (ScoreResultBean) data;
                          // 1006 is treated as a successful claim: the level award is shown and
                          // the whole section is reloaded to update statuses and progress.
                          if (info.getCode() == 1006) {
                            Dialog_ShowGold dialog_showGold =
                                new Dialog_ShowGold(mContext, "" + dto.getTaskAward(), "任务完成");
                            dialog_showGold.show();
                            initBottom();
                          }
                        }
                      },
                      false);
            }
            // The click is counted even when nothing was claimed.
            CensusUtils.eventGs(dto.getTaskId()+"");
          }
        });

    missionAdapter.setOnItemClickListener(
        new NewTaskListAdapter.OnItemClickListener() {
          @Override
          public void onClick(int position) {
            // The clicked item is kept in a field because switchByTitle, the timer and
            // onActivityResult read it later.
            mTaskstatusBean = goldTaskList.get(position);
            int eventFlag = mTaskstatusBean.getEventFlag();
            int taskId = mTaskstatusBean.getTaskId();
            String eventTitle = mTaskstatusBean.getEventTitle();
            String eventParam = mTaskstatusBean.getEventParam();
            int clickeventFlag = mTaskstatusBean.getClickeventFlag();
            // Only items with click flag 601 that are not yet at status 304 get a countdown, and
            // that countdown is also kept in KKConfig; every other item clears KKConfig.countDown.
            if (clickeventFlag == 601 && mTaskstatusBean.getTaskStatus() != 304) {
              KKConfig.countDown = clickeventFlag + "";
              KKConfig.countDownTime = mTaskstatusBean.getClickTime();
              // When a 601 item is already at 304, taskTime keeps its earlier value; that is
              // harmless, because focusNumberRequest returns at once for status 304.
              taskTime = mTaskstatusBean.getClickTime() * 1000L;
            } else {
              KKConfig.countDown = null;
            }
            // The event flag picks the destination; flags other than these five open nothing but
            // still reach the claim logic below.
            switch (eventFlag) {
              case 101:
                // An empty parameter means the destination is picked by title.
                if (eventParam == null || eventParam.equals("")) {
                  switchByTitle(eventTitle);
                } else {
                  try {
                    // A non-empty parameter is first tried as an activity class name; if no such
                    // class exists, it is passed to InvokeMethod.invokeHome instead.
                    Class<?> activityClass = Class.forName(eventParam);
                    startActivity(new Intent(mContext, activityClass));
                  } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    InvokeMethod.invokeHome(mContext, eventParam);
                  }
                }
                break;
              case 102:
                // The award for flag 102 is claimed only from the dialog button, which is why flag
                // 102 is left out of the claim step below.
                GoldCenterWechatDialog goldCenterWechatDialog =
                    new GoldCenterWechatDialog(
                        mContext,
                        eventParam,
                        new GoldCenterWechatDialog.OnClickBtnListener() {
                          @Override
                          public void click() {
                            OtherTools.foucsWechat(mContext, eventTitle);
                            focusNumberRequest(mTaskstatusBean, taskId + "");
                          }
                        });
                goldCenterWechatDialog.show();
                break;
              case 103:
                OtherTools.smallProgram(mContext, eventTitle, eventParam);
                break;
              case 104:
                OtherActivityUtil.toWXPayWebview(mContext, eventTitle, eventParam);
                break;
              // The parameter is a package name, opened as a market details link.
              case 105:
                // 下载应用 eventParam = 包名
                String str = "market://details?id=" + eventParam;
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setData(Uri.parse(str));
                startActivity(localIntent);
            }

            // A null title, or one of these four titles, skips the claim here. Their awards are
            // claimed elsewhere: onActivityResult for the small vault page and the personal-info
            // page, the MissionGoldChangLiang listener for online part-time work, and the
            // notification check under request code 1.
            if (eventFlag != 102) {
              if (eventTitle
                      == null // 防空指针   浏览小金库  打开推送消息   完善个人信息  浏览在线兼职不用调用
                  || eventTitle.equals("浏览小金库")
                  || eventTitle.equals("打开推送消息")
                  || eventTitle.equals("完善个人信息")
                  || eventTitle.equals("浏览在线兼职")) {

              } else {
                // Items with click flag 601 are claimed only after taskTime milliseconds,
                // replacing any earlier timer; all other items are claimed right away.
                if (clickeventFlag == 601) {
                  if (mTimerTwo != null) {
                    mTimerTwo.cancel();
                  }
                  mTaskTwo =
                      new TimerTask() {
                        @Override
                        public void run() {
                          focusNumberRequest(mTaskstatusBean, taskId + "");
                        }
                      };
                  mTimerTwo = new Timer();
                  mTimerTwo.schedule(mTaskTwo, taskTime);
                } else {
                  focusNumberRequest(mTaskstatusBean, taskId + "");
                }
              }
            }
            CensusUtils.eventGs(taskId+"");
          }
        });
  }

  private void focusNumberRequest(
      NewTaskListBean.ResultDTO.TaskInfoListDTO bean, String scoreType) {
    // Status 304 marks an item whose award has already been claimed, so no second request is sent.
    if (bean.getTaskStatus() == 304) {
      return;
    }
    // The same timestamp is signed and sent, since the signature covers it.
    long reqtimestamp = System.currentTimeMillis();
    String sgin = getSign(reqtimestamp, scoreType);
    Call<ScoreResultBean> increateScore =
        news2Money.increateScore(
            mUser.getId(),
            mUser.getTelphone(),
            scoreType,
            reqtimestamp,
            sgin,
            "1",
            "kksh",
            OtherTools.getVersionCode(),
            OtherTools.getOaid(),
            null);
    increateScore.enqueue(
        new Callback<ScoreResultBean>() {
          @Override
          public void onResponse(Call<ScoreResultBean> call, Response<ScoreResultBean> response) {
            if (response.isSuccessful() && response.errorBody() == null) {
              ScoreResultBean scoreResult = response.body();
              // Code 1006 means the score was added; the item is marked 304 so later clicks skip
              // the request.
              if (scoreResult.getCode() == 1006) {
                // Waits one second before reordering the list and showing the dialog.
                SystemClock.sleep(1000);
                bean.setTaskStatus(304);
                // The sort orders items by status from high to low, so items at 304 come ahead of
                // lower statuses.
                Collections.sort(
                    goldTaskList,
                    new Comparator<NewTaskListBean.ResultDTO.TaskInfoListDTO>() {
                      @Override
                      public int compare(
                          NewTaskListBean.ResultDTO.TaskInfoListDTO t1,
                          NewTaskListBean.ResultDTO.TaskInfoListDTO t2) {
                        return t2.getTaskStatus() - t1.getTaskStatus();
                      }
                    });
                int sizeJsh = goldTaskList.size();
                // The first item is moved to index min(4, size - 1). With 6 items it becomes the
                // fifth; with 3 items it goes last; with 1 item it stays in place.
                NewTaskListBean.ResultDTO.TaskInfoListDTO taskInfoListDTO = goldTaskList.get(0);
                goldTaskList.remove(0);
                goldTaskList.add(Math.min(4, sizeJsh - 1), taskInfoListDTO);
                missionAdapter.notifyDataSetChanged();

                // The dialog shows the score from the response, not the award text stored on the
                // item.
                int message = scoreResult.getResult().getScore();
                Dialog_ShowGold dialog_showGold =
                        new Dialog_ShowGold(mContext, message + "", "任务完成");
                dialog_showGold.show();
              }
            } else {
              // A response that is not successful only shows a toast; the item stays unclaimed and
              // can be tried again.
              OtherTools.shortToast("网络错误,稍后再试!");
            }
          }

          @Override
          public void onFailure(Call<ScoreResultBean> call, Throwable t) {
            // Transport failures are logged and shown to the user with the exception message.
            LogUtils.info(t.getMessage());
            OtherTools.shortToast(t.getMessage());
          }
        });
  }

  /**
   * Signs userId, telephone, scoreType, the timestamp and fromModel "1". Both callers pass the
   * same timestamp and score type that they send, so the server can rebuild the same parameter
   * set.
   */
  private String getSign(long reqtimestamp, String scoreType) {
    //获取签名
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", mUser.getId() + "");
    params.put("telephone", mUser.getTelphone());
    params.put("scoreType", scoreType);
    params.put("reqTimesTamp", reqtimestamp + "");
    params.put("fromModel", "1");
    // If signing throws, the empty string is returned and the request is still sent with it.
    String sign = "";
    try {
      sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return sign;
  }

  //任务去完成
  private void switchByTitle(String title) {
    // Opens the destination for a bottom-list item whose parameter is empty; titles with no case
    // do nothing. Each title that is claimed outside the click handler also sets up its own claim
    // here.
    switch (title) {
      case "0元领":
        // The numeric argument is passed through as it stands.
        HomeFragmentModelImp homeFragmentModelImp = new HomeFragmentModelImp(mContext);
        homeFragmentModelImp.chooseInsurance(100103);
        break;
      case "找工作":
        // Opens a fixed web page, using the task title as the page title.
        Intent intent = new Intent(mContext, NoTitleWebViewActivity.class);
        intent.putExtra("titlebarName", title);
        intent.putExtra("url", "https://h5.example/appH5/workApp/#/home");
        startActivity(intent);
        break;
      case "看视频送红包":
        // Video page opened with type "money".
        Intent intent1 = new Intent(mContext, BaiduVideoActivity.class);
        intent1.putExtra("type", "money");
        startActivity(intent1);
        break;
      case "打开推送消息":
        // The cast requires mContext to be an Activity here.
        NotifyUtil.gotoNotificationSetting((Activity) mContext);
        break;
      case "浏览在线兼职":

        String uuid = mUser.getId() + "";
        String uesrInfo = mUser.getTelphone();

        String acess_id = "YOUR_UNION_ID";
        // The telephone is stored encrypted and decrypted with DES before it goes into the page
        // address.
        String phoneNum = DES.decrypt(uesrInfo);
        String url =
            "https://partner.example/ditch/task?union_id="+acess_id+"&phoneNum="+phoneNum+"&uuid="+uuid;
        Intent intentan = new Intent(mContext, WXPayWebActivity.class);
        intentan.putExtra("titlebarName", "在线兼职");
        intentan.putExtra("url", url);
        // The task id is passed only while the item is unclaimed, so a claimed item opens the page
        // without it.
        if (mTaskstatusBean.getTaskStatus() != 304) {
          intentan.putExtra("taskId", mTaskstatusBean.getTaskId() + "");
        }
        startActivity(intentan);
        // The award for this title is claimed when the completion listener fires, through
        // focusNumberRequest, which still skips status 304.
        EventManager.getMissionGoldChangLiang(new MissionGoldChangLiang() {
          @Override
          public void complete() {
            focusNumberRequest(mTaskstatusBean,mTaskstatusBean.getTaskId()+"");
          }
        });
        break;
      case "首页抢红包":
        HomeFragmentModelImp homeFragmentMod = new HomeFragmentModelImp(mContext);
        homeFragmentMod.getHbActivity();
        break;
      case "完善个人信息":
        HomeFragmentModelImp hm = new HomeFragmentModelImp(mContext);
        // Checks the real-name status before opening the personal-info page.
        hm.checkRealName(new ForeignToken() {
          @Override
          public void getForeignToken(String json) {
            OrdinaryBean  mUserBean = GsonUtil.parseJsonToBean(json, OrdinaryBean.class);
            int state = mUserBean.getState();

            Intent i = new Intent(mContext, PersonalInfoActivity.class);
            // Only state 200 passes the result as realName; otherwise the page opens without it.
            if (state == 200) {
              String userInfo = mUserBean.getResult().toString();
              i.putExtra("realName", userInfo);
            }
            // Request code 2211 sends the outcome to onActivityResult, which shows the score added
            // there.
            startActivityForResult(i, 2211);
          }
        });

        break;
      case "浏览小金库":
        ForeignAccessImp foreignAccessImp = new ForeignAccessImp(mContext, SPUtil.getUserInfo());
        // The page address is fetched first and the web page opens inside the callback.
        foreignAccessImp.getJdUrl(new ForeignToken() {

          @Override
          public void getForeignToken(String json) {
            Intent intent = new Intent(mContext, JDWebActivity.class);
            intent.putExtra("titlebarName", "小金库");
            intent.putExtra("url", json);
            // The "jd" extra is sent only while the task is unclaimed.
            if (mTaskstatusBean.getTaskStatus() != 304) {
              intent.putExtra("jd", "jd");
            }
            // Request code 110 links the page's result back to the claim in onActivityResult.
            startActivityForResult(intent, 110);
          }
        });
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 claims only if notifications are now enabled; mTaskstatusBean must still hold
    // the clicked item.
    if (requestCode == 1) {
      boolean notificationEnabled = NotifyUtil.isNotificationEnabled(mContext);
      if (notificationEnabled) {
        focusNumberRequest(mTaskstatusBean, mTaskstatusBean.getTaskId() + "");
      }
    } else if (requestCode == 110) {
      // Result code 11 from the page opened with request 110 claims the stored item.
      if (resultCode == 11) {
        // 京东领金币
        focusNumberRequest(mTaskstatusBean, mTaskstatusBean.getTaskId() + "");
      }
    } else if (requestCode == 2211) {
      // Result code 1122 with data means profile details were saved; PlusScore defaults to 0 when
      // absent.
      if (resultCode == 1122 && data != null) {
        int plusScore = data.getIntExtra("PlusScore", 0);
        Dialog_ShowGold dialog_showGold =
                new Dialog_ShowGold(mContext, "" + plusScore, "填写个人信息");
        dialog_showGold.show();
        // Reloads the daily list with the notification flag fixed at 1. Only goldTaskList is
        // replaced here, so the progress bar and level grid keep their earlier values.
        Call information =
            news2Money.getNewTaskInfo(
                mUser.getId(),
                mUser.getTelphone(),
                1,
                "kksh",
                OtherTools.getVersionCode(),
                System.currentTimeMillis(),
                1);
        new OkhttpPost<NewTaskListBean>(information)
                .postRequest(
                        new OkhttpPost.successResponse() {
                          @Override
                          public void success(Object data) {
                            NewTaskListBean information = (NewTaskListBean) data;
                            if (information.getCode() == 0) {
                              List<NewTaskListBean.ResultDTO.TaskInfoListDTO> taskInfoList =
                                      information.getResult().getTaskInfoList();
                              // The list is replaced in place so missionAdapter shows the new
                              // statuses.
                              goldTaskList.clear();
                              goldTaskList.addAll(taskInfoList);
                              missionAdapter.notifyDataSetChanged();
                            }
                          }
                        },
                        false);

      }
    }
  }
}
