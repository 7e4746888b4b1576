package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.view.fragment.FavoriteBaseFragment;

import java.util.List;

/**
 * Course package rows, optionally under a title row with a "more" button. The same rows serve the
 * home page, the package lists, the user's own packages (with an agreement link) and the
 * favourites (with a cancel link and, in manage mode, a check box per row).
 */
public class HomeCourseFooterAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    /** Package lists on the home page and the package screen. */
    public static final int TYPE_LIST = 1001;
    /** The user's bought packages. */
    public static final int TYPE_MY = 1002;
    /** The user's favourite packages. */
    public static final int TYPE_FAVORITE = 1003;

    private final Context mCtx;
    private int mType = TYPE_LIST;
    /** 0 normal, 1 manage mode (favourites show a check box per row). */
    private int mStatus;
    private boolean mVisAgreement;
    private ViewClickListener mViewClickListener;

    public HomeCourseFooterAdapter(Context context, int layoutResId, int sectionHeadResId,
                                   List<CoursePackageBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        mCtx = context;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Shows the agreement link on each row; a tap on it is reported as a child click.
     */
    public void setVisAgreement(boolean visAgreement) {
        mVisAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener listener) {
        mViewClickListener = listener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        final CoursePackageBean cb = item.t;
        helper.setText(R.id.item_course_name, cb.getName());
        helper.setText(R.id.item_course_price, HomeCourseAdapter.priceText(cb.getRealPrice()));
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mCtx)
                .load(cb.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);

        View agreement = helper.getView(R.id.item_course_agreement);
        // Only a bought package whose agreement is still to be signed offers it.
        agreement.setVisibility(mVisAgreement && cb.isShowProtocol() ? View.VISIBLE : View.GONE);
        if (mVisAgreement && cb.isShowProtocol()) {
            helper.addOnClickListener(R.id.item_course_agreement);
        }

        TextView cancel = helper.getView(R.id.item_course_cancel);
        View checkLayout = helper.getView(R.id.item_course_check_layout);
        if (mType != TYPE_FAVORITE) {
            cancel.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);
            return;
        }
        cancel.setVisibility(View.VISIBLE);
        Drawable drawable = mCtx.getResources().getDrawable(R.mipmap.pitchon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cancel.setCompoundDrawables(drawable, null, null, null);
        cancel.setText("取消收藏");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    mViewClickListener.onClick(cb);
                }
            }
        });
        checkLayout.setVisibility(mStatus == FavoriteBaseFragment.DELETE ? View.VISIBLE : View.GONE);
        CheckBox check = helper.getView(R.id.item_course_check);
        // The old row's listener is removed first, so setting the state cannot change another
        // package's choice.
        check.setOnCheckedChangeListener(null);
        check.setChecked(cb.isChose());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb.setChose(isChecked);
            }
        });
    }

    public interface ViewClickListener {
        /** The cancel-favourite link of this package's row was tapped. */
        void onClick(CoursePackageBean coursePackageBean);
    }
}
