/*
 * Hosts one view created elsewhere inside the rl_doc container. setChildView may be called before
 * or after initView. Before, the view is held in childView and attached when initView runs. After,
 * it replaces whatever rl_doc holds right away.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;

public class ZSDocFragment extends BaseFragment {




    View childView;
    RelativeLayout rl_doc;
    public ZSDocFragment(){

    }

    public static ZSDocFragment newInstance() {
        ZSDocFragment fragment = new ZSDocFragment();
        return fragment;
    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_doc);
        rl_doc=mContentView.findViewById(R.id.rl_doc);
        if (CheckUtil.isNotEmpty(childView)){
            rl_doc.removeAllViews();
            rl_doc.addView(childView);
        }
    }

    public void setChildView(View view){
        // A view can have only one parent, so it is first detached from its current one; without
        // this, addView would throw IllegalStateException.
        ViewGroup vg=((ViewGroup)view.getParent());
        if (CheckUtil.isNotEmpty(vg)){
            vg.removeView(view);
        }
        // rl_doc stays unset until initView has run, so the view is held until then.
        if (CheckUtil.isEmpty(rl_doc)){
            childView=view;
        }else {
            rl_doc.removeAllViews();
            rl_doc.addView(view);
        }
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
}
