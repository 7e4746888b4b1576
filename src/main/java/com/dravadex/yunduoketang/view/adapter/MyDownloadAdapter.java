/*
 * Shows downloaded courses, one row per CourseDownloadBean grouping the videos of a course. The
 * course name and cover come from its first video, followed by counts of all, in-progress and
 * completed downloads. The selection mark depends on the edit status read from MyDownloadActivity
 * on each bind. The activity therefore has to refresh the adapter after switching modes for the
 * rows to change.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.MyDownloadActivity;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseDownloadBean,BaseViewHolder>{
    MyDownloadActivity activity;
    public MyDownloadAdapter(MyDownloadActivity activity) {
        super(R.layout.item_my_download);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        TextView item_course_name = helper.getView(R.id.item_course_name);
        TextView item_download_num = helper.getView(R.id.item_download_num);
        ImageView img_select = helper.getView(R.id.img_select);
        EditStatusEnum editStatusEnum = activity.getEditStatusEnum();
        // In NORMAL mode the mark is hidden; in any other mode it shows checked or unchecked from
        // the item's selected flag.
        if (editStatusEnum == EditStatusEnum.NORMAL){
            img_select.setVisibility(View.GONE);
        }else{
            img_select.setVisibility(View.VISIBLE);
            if (item.isSelected()){
                img_select.setImageResource(R.mipmap.yes_default);
            }else {
                img_select.setImageResource(R.mipmap.no_active);
            }
        }
       // The list must hold at least one video, since name and cover come from element 0.
       List<DownLoadVideo> list = item.getList();
        TextViewUtils.setText(item_course_name,list.get(0).getCourseName());
        GlideApp.with(activity)
                .load(list.get(0).getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image);
        StringBuffer sb = new StringBuffer();
        // A null state is used for the count under the total label, while the next two counts pass
        // the downloading and completed states.
        sb.append("总下载:").append(SqlUtil.getNumByDownLoadVideoType(list,null));
        sb.append("  下载中:").append(SqlUtil.getNumByDownLoadVideoType(list,DownloadState.DOWNLOGING));
        sb.append("  已经完成:").append(SqlUtil.getNumByDownLoadVideoType(list,DownloadState.COMPLETED));
        item_download_num.setText(sb.toString());
    }
}
