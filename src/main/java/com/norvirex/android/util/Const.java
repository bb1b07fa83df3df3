package com.norvirex.android.util;

/**
 * Keys the insights screens share: intent extras of the recorded-video player and the TinyDB key of
 * the saved list of help videos.
 */
public final class Const {

    public static final String EXTRA_RECORDED_VIDEO_ID = "extra_recorded_video_id";
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    public static final String TINY_DB_MY_BACKUP_VIDEO_LIST_WF = "tiny_db_my_backup_video_list_wf";

    private Const() {
    }
}
