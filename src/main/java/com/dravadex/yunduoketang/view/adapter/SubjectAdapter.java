/*
 * Flattens a list of question banks into one row list: setData writes mRows and mRowTiku in step,
 * so the same index gives a row and the bank it belongs to. getItemViewType picks the row kind
 * from the row object's class, and onCreateViewHolder and onBindViewHolder follow it. A tap on a
 * subject row passes both the subject and its bank to the activity. The divider callbacks read the
 * same mRows, so they must agree with the rows last given to setData.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.view.activity.SubjectActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Question banks, each as a title row followed by one row per subject; tapping a subject opens it
 * after the bank's permission check. Also the list's divider paint, visibility and margins:
 * subject rows are indented and the last subject of a bank has no divider, the bank's title row
 * gets a full-width one.
 */
public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_TIKU = 0;
    private static final int TYPE_SUBJECT = 1;

    /**
     * Used as the Glide context for bank icons and as the target of subject taps.
     */
    private final SubjectActivity mActivity;
    /** Flattened rows: a TikuBean, then its TikuBean.Subject entries. */
    private final ArrayList<Object> mRows = new ArrayList<>();
    /** The bank each row belongs to. */
    private final ArrayList<TikuBean> mRowTiku = new ArrayList<>();

    public SubjectAdapter(SubjectActivity activity) {
        mActivity = activity;
    }

    /**
     * Example: bank A with subjects s1 and s2, then bank B with a null subject list, gives mRows
     * [A, s1, s2, B] and mRowTiku [A, A, A, B]. A bank whose subject list is null still gets its
     * title row.
     */
    public void setData(List<TikuBean> tikus) {
        // Both lists are cleared together so their indexes stay aligned for the rebuild.
        mRows.clear();
        mRowTiku.clear();
        for (TikuBean tb : tikus) {
            mRows.add(tb);
            mRowTiku.add(tb);
            if (tb.getSubject() != null) {
                for (TikuBean.Subject subject : tb.getSubject()) {
                    mRows.add(subject);
                    mRowTiku.add(tb);
                }
            }
        }
        // A full refresh, since the row count and kinds may change in any way.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind is not stored; a TikuBean row is a title and any other row is a subject.
        return mRows.get(position) instanceof TikuBean ? TYPE_TIKU : TYPE_SUBJECT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TIKU) {
            return new TikuHolder(inflater.inflate(R.layout.item_subject_tiku, parent, false));
        }
        return new SubjectHolder(inflater.inflate(R.layout.item_subject_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type from getItemViewType, so a TikuHolder always sits
        // on a TikuBean row.
        if (holder instanceof TikuHolder) {
            TikuBean tb = (TikuBean) mRows.get(position);
            TikuHolder th = (TikuHolder) holder;
            th.name.setText(tb.getTikuName());
            th.desc.setText(tb.getTikuDesc());
            // Placeholder and error use the same default image, so a slow, missing or failed icon
            // shows the same picture.
            GlideApp.with(mActivity)
                    .load(tb.getIconUrl())
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(th.image);
            return;
        }
        final TikuBean.Subject subject = (TikuBean.Subject) mRows.get(position);
        // The bank comes from the parallel list at the same position as the subject.
        final TikuBean tb = mRowTiku.get(position);
        ((SubjectHolder) holder).name.setText(subject.getSubjectName());
        // The listener is set again on each bind because holders are reused for other rows; it
        // captures this row's subject and bank.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.checkAllowUse(tb, subject);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint on each call, one pixel wide; the decoration's dividerSize reads this stroke
        // width as the divider thickness.
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setColor(parent.getResources().getColor(R.color.gray_five));
        return paint;
    }

    /**
     * No line between a bank's last subject and the next bank's title.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // With rows [A, s1, s2, B], position 2 (s2 followed by B) is hidden and position 0 (A) is
        // not. The bound check keeps position + 1 inside the list on the last row.
        return position + 1 < mRows.size() && mRows.get(position) instanceof TikuBean.Subject
                && mRows.get(position + 1) instanceof TikuBean;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Title rows span the full width (0); subject rows start after the home_space dimension,
        // cut to whole pixels.
        return mRows.get(position) instanceof TikuBean ? 0
                : (int) parent.getResources().getDimension(R.dimen.home_space);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        // The right edge is never inset for any row.
        return 0;
    }

    /**
     * Finds its views once when created, so binding does no lookups.
     */
    static class TikuHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView desc;

        TikuHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_tiku_image);
            name = itemView.findViewById(R.id.item_tiku_name);
            desc = itemView.findViewById(R.id.item_tiku_desc);
        }
    }

    /**
     * Only the subject name is held; the click listener goes on the item view itself.
     */
    static class SubjectHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SubjectHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_subject_name);
        }
    }
}
