/*
 * Reads video-slot settings and first-use flags from user preferences through SPUtil.
 */
package com.zenratix.kksocialsecurity.utils;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.entity.VideoListBean;

import java.util.List;

public class AiVideoUtils {

    public static VideoListBean.ResultDTO getKey (String position) {
        String key = (String) SPUtil.getUserParam("ai_video_config", "");
        if (key == null || key.equals("")) {
            return null;
        }
        VideoListBean.ResultDTO TdTokenBean = null;

        // The stored JSON list is parsed on every call and the first entry whose position matches
        // is returned; null means nothing is stored or no entry matches.
        List<VideoListBean.ResultDTO> lst = GsonUtil.parseJsonToList(key, new TypeToken<List<VideoListBean.ResultDTO>>() {}.getType());

        int count = lst.size();
        for (int i = 0; i < count; i++) {
            TdTokenBean = lst.get(i);
            if (TdTokenBean.getPosition().equals(position)) {
                return TdTokenBean;
            }
        }
        return null;
    }

    /**
     * 判断是否为首次打开
     * @param flag
     * @return
     */
    public static boolean isFirstVideo (String flag) {
        String first = (String) SPUtil.getUserParam(flag, "");

        if (first == null || first.equals("")) {
            // The flag is stored as its own value, so only the first call for a given flag returns
            // true.
            SPUtil.setUserParam(flag,flag);
            return true;
        }
        return false;
    }

    public static boolean is48Hour (String key,int hour) {
        long currentTime = System.currentTimeMillis();
        long time = (Long) SPUtil.getUserParam("first_open_time",0L);

        if (time == 0L) {
            return false;
        }

        // The limit is in milliseconds, computed as int, so 48 hours gives 172800000. Once it is
        // exceeded the time is reset to 0, and later calls return false until it is set again.
        if (currentTime-time > hour*60*60*1000) {
            SPUtil.setUserParam("first_open_time",0L);
            return true;
        }
        return false;
    }
}
