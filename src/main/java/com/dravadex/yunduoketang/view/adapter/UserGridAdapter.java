/*
 * Shows a grid of user-page entries, each with a label and an image resource, and starts an
 * activity when one is tapped. The tap opens the login screen while the stored user id is -1.
 * Otherwise it opens the entry's target class and adds its extras bundle when that bundle is not
 * empty. Rows are inflated, and activities started, through the owning fragment's activity, so the
 * fragment must be attached to an activity at those times.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.UserFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserGridAdapter extends RecyclerView.Adapter<UserGridAdapter.UserHolder> {
    private UserFragment mUserFragment;

    private ArrayList<UserHold> mDatas = new ArrayList<>();

    @Inject
    public UserGridAdapter(UserFragment userFragment) {
        mUserFragment = userFragment;
    }

    public void setData(ArrayList<UserHold> datas) {
        // Clears and refills the same list object, so null input leaves the grid empty.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(mUserFragment.getActivity().getLayoutInflater().inflate(R.layout.item_user_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_grid_name)
        TextView name;
        @BindView(R.id.item_user_grid_image)
        ImageView image;

        @BindView(R.id.item_user_grid_root)
        View item_user_grid_root;

        public void setData(final UserHold userHold) {
            name.setText(userHold.getName());

            // getId is used directly as a drawable resource id, so each entry must carry a valid
            // resource.
            image.setImageResource(userHold.getId());

            item_user_grid_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // -1 marks that no user is logged in. The check runs at tap time, so a login
                    // after binding takes effect without rebinding the row.
                    if (Setting.getInstance(mUserFragment.getContext()).getUserId() == -1) {
                        intent.setClass(mUserFragment.getContext(), LoginActivity.class);
                    } else {
                        intent.setClass(mUserFragment.getContext(), userHold.getClazz());

                        if (CheckUtil.isNotEmpty(userHold.getBd())) {
                            intent.putExtras(userHold.getBd());
                        }
                    }
                    mUserFragment.getActivity().startActivity(intent);
                }
            });
        }

        public UserHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
