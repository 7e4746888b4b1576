/*
 * Shows a course's chapters and lectures as an expandable list, together with a studied-count line
 * and a check on whether to show the video download bar. The host pushes the chapter list through
 * setData, which may arrive before the views exist. The list is then only stored, and initView
 * replays it once binding is done. setData links each lecture to its chapter, builds the adapter
 * and refreshes the count line, which shows only for a bought course with chapters.
 * refreshVideoStatus lets the host mark the current lecture and recount.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.adapter.MeetVideoAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MeetVideoFragment extends ScrollBaseFragment {
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.tv_studylength)
    TextView tv_studylength;

    MeetCourseDetailActivity activity;
    MeetVideoAdapter adapter;
    /**
     * The chapter list last given to setData. It stays unset until then, and getLenth, getStudyLen
     * and the download check read it directly.
     */
    List<VideoCourseBean> video;

    /**
     * activity is set only here; initView does not take it again from the host.
     */
    public static MeetVideoFragment newInstance(MeetCourseDetailActivity activity) {
        MeetVideoFragment fragment = new MeetVideoFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_video);
        ButterKnife.bind(this, mContentView);
        // Replays the list that setData stored before the views were bound.
        setData(video);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public void refreshVideoStatus(YunduoLecture lc) {
        // The adapter exists only after setData has received a non-empty list; before that, only
        // the count line is refreshed.
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.initViewByCurrentLecture(lc);
        }
        refreshStudylength();
    }

    private void refreshStudylength() {
        // The line shows only when the course's buy flag is 1 and chapters exist; otherwise it is
        // hidden and no counts are taken.
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail())
                && activity.getmCourseDetail().getBuyFlag() == 1 && !CheckUtil.isEmpty(video)) {
            tv_studylength.setVisibility(View.VISIBLE);
        } else {
            tv_studylength.setVisibility(View.GONE);
            return;
        }
        // Example: 5 lectures in total, 2 of them with a study status other than 1, give the text
        // 本课程已学2/5.
        int max = getLenth();
        int currentStudy = getStudyLen();
        if (max == 0) {
            tv_studylength.setVisibility(View.GONE);
        }
        tv_studylength.setText("本课程已学" + currentStudy + "/" + max);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mScrollView != null) {
            mScrollView.smoothScrollBy(0, y);
        }
    }

    /**
     * 获得课时总数
     *
     * @return
     */
    public int getLenth() {
        // Precondition: video is non-null; a chapter without a lecture list counts none. Example:
        // chapters with 3 and 2 lectures give 5.
        int len = 0;
        for (int i = 0; i < video.size(); i++) {
            if (video.get(i).getLectures() == null) continue;
            for (int j = 0; j < video.get(i).getLectures().size(); j++) {
                len++;
            }
        }
        return len;
    }

    /**
     * 获得已学的课时数
     *
     * @return
     */
    public int getStudyLen() {
        // Like getLenth, this needs video to be non-null.
        int len = 0;
        for (int i = 0; i < video.size(); i++) {
            if (video.get(i).getLectures() == null) continue;
            for (int j = 0; j < video.get(i).getLectures().size(); j++) {
                // A lecture is counted when its study status is anything other than 1; a chapter
                // without a lecture list adds nothing.
                if (video.get(i).getLectures().get(j).getStudyStatus() != 1) {
                    len++;
                }
            }
        }
        return len;
    }

    public Object[] getUnFinishVideo() {
        // Delegates to the adapter, which exists only after setData has received a non-empty list.
        return adapter.getUnFinishVideo();
    }

    public void setData(List<VideoCourseBean> videoList) {
        video = videoList;
        // Before the views are bound, only the list is stored; initView calls setData again with
        // it.
        if (CheckUtil.isEmpty(recyclerView)) return;
        if (CheckUtil.isEmpty(videoList)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            li_content.setVisibility(View.GONE);
            tv_studylength.setVisibility(View.GONE);
            tv_hint_msg.setHintContent(R.string.video_is_empty_hint);
        } else {
            tv_hint_msg.setVisibility(View.GONE);
            li_content.setVisibility(View.VISIBLE);
            ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
            for (int i = 0; i < videoList.size(); i++) {
                VideoCourseBean vb = videoList.get(i);
                // Each chapter records its own index and each lecture its parent index, so the
                // adapter can relate a lecture to its chapter. Only the last lecture in a chapter
                // is flagged to draw a bottom line.
                vb.setExpandablePosition(i);
                List<YunduoLecture> tempList = vb.getLectures();
                if (CheckUtil.isNotEmpty(tempList)) {
                    for (int j = 0; j < tempList.size(); j++) {
                        YunduoLecture lc = tempList.get(j);
                        lc.setParentPosition(i);
                        lc.setShowBottomLine(j == tempList.size() - 1);
                        vb.addSubItem(lc);
                    }
                }
                arrayList.add(vb);
            }

            // Runs after video has been assigned above, so the counts see the new chapters.
            refreshStudylength();

            adapter = new MeetVideoAdapter(activity, arrayList, videoList);
            // A one-column grid: lecture rows take span 1 and all other rows take the full span
            // count, which here is also 1.
            final GridLayoutManager manager = new GridLayoutManager(activity, 1);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == MeetVideoAdapter.TYPE_LECTURE ? 1 : manager.getSpanCount();
                }
            });

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
            // Opens the first chapter so its lectures show at once.
            adapter.expand(0);
        }
    }

    /**
     * Returns true only when all three conditions hold. At least one video must be downloadable
     * for this course, the first stored system configuration must have video download set to 1,
     * and the course's buy flag must be 1. An empty configuration table leaves showDownLoad false
     * and so hides the bar.
     */
    public boolean isShowDownLoadView() {
        boolean numCanDownload = false;
        List<DownLoadVideo> vList = CommonUtil.getDownLoadVideoByVCB(activity.getmCourseDetail(), video, activity);
        if (CheckUtil.isNotEmpty(vList)) {
            numCanDownload = true;
        }

        //是否有视频下载的条件
        boolean showDownLoad = false;
        List<SysConfigService> syslist = activity.getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            if (syslist.get(0).getServiceVideoDownLoad() == 1) {
                showDownLoad = true;
            } else {
                showDownLoad = false;
            }
        }

        //课程是否买过
        boolean isBuy = false;
        // The null check on getBuyFlag comes before the comparison with 1, which would otherwise
        // unbox a null.
        if (CheckUtil.isNotEmpty(activity.getmCourseDetail()) && activity.getmCourseDetail().getBuyFlag() != null
                && activity.getmCourseDetail().getBuyFlag() == 1) {
            isBuy = true;
        }


        //上边几个条件有一个不满足就隐藏下载视频栏
        if (!numCanDownload || !showDownLoad || !isBuy) {
            return false;
        }

        return true;
    }

}
