package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapters of a course (type 0) that open and close on a tap to show their lectures (type 1).
 * The lecture being played is highlighted, lectures already studied are marked, and a tap on a
 * lecture asks the course screen to play it.
 */
public class MeetVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LECTURE = 1;
    /** Study status of a lecture not studied yet. */
    private static final int STUDY_STATUS_NONE = 1;

    private final MeetCourseDetailActivity mActivity;
    private final List<VideoCourseBean> mVideos;
    /** Lesson id of the lecture being played, -1 for none. */
    private long mCurrentLessonId = -1;

    public MeetVideoAdapter(MeetCourseDetailActivity activity, ArrayList<MultiItemEntity> data,
                            List<VideoCourseBean> videos) {
        super(data);
        mActivity = activity;
        mVideos = videos;
        addItemType(TYPE_CHAPTER, R.layout.item_meet_video_chapter);
        addItemType(TYPE_LECTURE, R.layout.item_meet_video_lecture);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = getItem(position);
                if (item instanceof VideoCourseBean) {
                    int adapterPosition = position + getHeaderLayoutCount();
                    if (((VideoCourseBean) item).isExpanded()) {
                        collapse(adapterPosition);
                    } else {
                        expand(adapterPosition);
                    }
                } else {
                    mActivity.playLecture((YunduoLecture) item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                VideoCourseBean chapter = (VideoCourseBean) item;
                helper.setText(R.id.item_chapter_name, chapter.getChapterName());
                ImageView arrow = helper.getView(R.id.item_chapter_arrow);
                arrow.setImageResource(chapter.isExpanded() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                break;
            case TYPE_LECTURE:
                YunduoLecture lecture = (YunduoLecture) item;
                TextView name = helper.getView(R.id.item_lecture_name);
                name.setText(lecture.getLessonName());
                boolean playing = lecture.getLessonId() == mCurrentLessonId;
                name.setTextColor(mContext.getResources().getColor(playing ? R.color.blue : R.color.gray_two));
                helper.getView(R.id.item_lecture_status)
                        .setVisibility(lecture.getStudyStatus() != STUDY_STATUS_NONE ? View.VISIBLE : View.INVISIBLE);
                helper.getView(R.id.item_lecture_line)
                        .setVisibility(lecture.isShowBottomLine() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Highlights the lecture now playing and opens its chapter if it is closed.
     */
    public void initViewByCurrentLecture(YunduoLecture lecture) {
        mCurrentLessonId = lecture.getLessonId();
        VideoCourseBean chapter = mVideos.get(lecture.getParentPosition());
        if (!chapter.isExpanded()) {
            expand(mData.indexOf(chapter) + getHeaderLayoutCount());
        }
        notifyDataSetChanged();
    }

    /**
     * The first lecture, in course order, not studied yet, as {chapter (VideoCourseBean), lecture
     * (YunduoLecture)}; null when every lecture has been studied.
     */
    public Object[] getUnFinishVideo() {
        for (VideoCourseBean chapter : mVideos) {
            if (chapter.getLectures() == null) continue;
            for (YunduoLecture lecture : chapter.getLectures()) {
                if (lecture.getStudyStatus() == STUDY_STATUS_NONE) {
                    return new Object[]{chapter, lecture};
                }
            }
        }
        return null;
    }

    /**
     * Removes the lectures shown under the chapter at this adapter position and marks it closed.
     */
    private void collapse(int adapterPosition) {
        int dataPosition = adapterPosition - getHeaderLayoutCount();
        VideoCourseBean chapter = (VideoCourseBean) getItem(dataPosition);
        int count = chapter.getSubItems() == null ? 0 : chapter.getSubItems().size();
        for (int i = 0; i < count; i++) {
            mData.remove(dataPosition + 1);
        }
        chapter.setExpanded(false);
        notifyItemChanged(adapterPosition);
        notifyItemRangeRemoved(adapterPosition + 1, count);
    }
}
