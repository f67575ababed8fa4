/*
 * Chooses which video source to show and places it. askShowVideo asks AppShow for the "JiLiShiPin"
 * menu and reports a choice string. The two goToShow methods read a saved choice from preferences
 * and build a KsFragmentImp page only for "1001". Nothing here saves the choice, so the reported
 * value reaches the goToShow methods only if something stores it under which_video_show.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.List;

public class ShowVideoWhich {
    /**
     * Created lazily on the first getInstance call; the double check keeps later calls off the
     * lock once the instance exists.
     */
    private static ShowVideoWhich instance;
    private ShowVideoWhich() {

    }

    public static ShowVideoWhich getInstance() {
        if (instance == null) {
            synchronized (ShowVideoWhich.class) {
                if (instance == null) {
                    instance = new ShowVideoWhich();
                }
            }
        }
        return instance;
    }
    public interface WhichVideo{
        void which(String str);
    }
    public void askShowVideo(Context context,WhichVideo whichVideo){
        AppShow.getInstanse().dealMenu("JiLiShiPin", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                String which = null;
                // The callback fires exactly once. It gets the first item's content when the state
                // is 200 and the list is non-empty, and "1001" otherwise.
                if (homeQhbBean.getState()==200){
                  List<HomeQhbBean.ResultBean> list = homeQhbBean.getResult();
                    if (list!=null&&list.size()>0){
                        String content = list.get(0).getContent();
                        which = content;
                        whichVideo.which(which);
                    }else {
                        which = "1001";
                        whichVideo.which(which);
                    }
                }else {
                    which = "1001";
                    whichVideo.which(which);
                }

            }
        });
    }
    public void goToShowBottomVideo(Context context, @IdRes int idRes, FragmentManager primaryNavigationFragment){
        // The defaults differ: with nothing saved, this method shows the feed page while
        // goToShowFullVideo returns null.
        String which = (String) SPUtil.getParam(context, "which_video_show", "1001");
        if (which!=null){
            if (which.equals("1001")) {
                KsFragmentImp ksFragmentImp = new KsFragmentImp();
                Fragment ksFeedPage = ksFragmentImp.getKsFeedPage(6030000189L);
                // add() places the fragment alongside anything already in idRes, and commit()
                // schedules the transaction rather than running it at once.
                primaryNavigationFragment.beginTransaction().add(idRes, ksFeedPage).commit();
            }else if (which.equals("1002")){
            }
        }
    }
    public Fragment goToShowFullVideo(){
         String which = (String) SPUtil.getParam(MyApplication.sMyApplication, "which_video_show", "1002");
         if (which!=null){
             if (which.equals("1001")) {
                 KsFragmentImp ksFragmentImp = new KsFragmentImp();
                 return ksFragmentImp.getKsContenPage(6030000273L);
             }else if (which.equals("1002")){
             }
         }
        // Returned for any saved value other than "1001", including the default "1002", so callers
        // must handle null.
        return null;
    }
}
