package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * AI guide clips: position names the page a clip belongs to, frequency how often it may play;
 * videoPath is the local copy, filled in by the app after download.
 */
@Data
public class VideoListBean implements Serializable {
    private int state;
    private String describe;
    private List<ResultDTO> result;

    @Data
    public static class ResultDTO implements Serializable {
        private int id;
        private String position;
        private String videoUrl;
        private String videoMd5;
        private String videoPath;
        private int frequency;
    }
}
