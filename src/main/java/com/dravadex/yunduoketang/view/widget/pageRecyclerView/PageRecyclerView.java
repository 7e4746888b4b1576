package com.dravadex.yunduoketang.view.widget.pageRecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A horizontally paged grid: every page shows rows x columns cells (filled row by row), pages snap
 * into place and an optional PageIndicatorView follows the current page. Cells are created and
 * bound through a CallBack, and their clicks are reported with the item's position in the list.
 */
public class PageRecyclerView extends RecyclerView {

    private int mRows = 1;
    private int mColumns = 1;
    private int mPageMargin;
    private PageIndicatorView mIndicator;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(this);
        // Half the gap on both sides of every page, so pages are equally wide, a snapped page is
        // centred and two neighbouring pages are a whole gap apart.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.left = mPageMargin / 2;
                outRect.right = mPageMargin - mPageMargin / 2;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE || mIndicator == null) return;
                View page = mSnapHelper.findSnapView(getLayoutManager());
                if (page != null) {
                    mIndicator.setSelectedPage(getChildAdapterPosition(page));
                }
            }
        });
    }

    public void setIndicator(PageIndicatorView indicator) {
        mIndicator = indicator;
    }

    /**
     * rows x columns cells per page, e.g. (2, 4) puts items 0-3 on the first row and 4-7 on the
     * second row of page one.
     */
    public void setPageSize(int rows, int columns) {
        mRows = rows;
        mColumns = columns;
    }

    /**
     * Gap in pixels between two pages while they slide.
     */
    public void setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (mIndicator != null) {
            mIndicator.initIndicator(adapter == null ? 0 : adapter.getItemCount());
        }
    }

    public interface CallBack {
        /** Creates the holder of one cell. */
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Fills a cell with the item at position in the list. */
        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    /**
     * One adapter item per page; a page holds the cells of its rows x columns items, and cells
     * past the end of the list stay blank.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {

        private final List<?> mDataList;
        private final CallBack mCallBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            mDataList = dataList;
            mCallBack = callBack;
        }

        private int pageItems() {
            return mRows * mColumns;
        }

        @Override
        public int getItemCount() {
            return (mDataList.size() + pageItems() - 1) / pageItems();
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView.ViewHolder[] cells = new RecyclerView.ViewHolder[pageItems()];
            for (int r = 0; r < mRows; r++) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int c = 0; c < mColumns; c++) {
                    RecyclerView.ViewHolder cell = mCallBack.onCreateViewHolder(row, viewType);
                    row.addView(cell.itemView, new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    cells[r * mColumns + c] = cell;
                }
            }
            return new PageHolder(page, cells);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int page) {
            for (int i = 0; i < holder.cells.length; i++) {
                final int position = page * pageItems() + i;
                View cellView = holder.cells[i].itemView;
                if (position >= mDataList.size()) {
                    cellView.setVisibility(View.INVISIBLE);
                    cellView.setOnClickListener(null);
                    cellView.setOnLongClickListener(null);
                    continue;
                }
                cellView.setVisibility(View.VISIBLE);
                mCallBack.onBindViewHolder(holder.cells[i], position);
                cellView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.onItemClickListener(v, position);
                    }
                });
                cellView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.onItemLongClickListener(v, position);
                        return true;
                    }
                });
            }
        }

        class PageHolder extends RecyclerView.ViewHolder {
            final RecyclerView.ViewHolder[] cells;

            PageHolder(View itemView, RecyclerView.ViewHolder[] cells) {
                super(itemView);
                this.cells = cells;
            }
        }
    }
}
