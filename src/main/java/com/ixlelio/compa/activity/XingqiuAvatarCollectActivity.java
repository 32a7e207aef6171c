/*
 * Collected-avatar screen. inflateBinding wraps the layout's views, and setupViews hands this
 * activity to three click listeners and shows mAdapter in a three-column grid. loadData observes
 * every row of the avatar database through the DAO's LiveData. Taps change an avatar's select flag
 * only while selectMode is 2, and only that cell is redrawn.
 */
package com.ixlelio.compa.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.coroutine.AvatarListObserver;
import app.avatar.coroutine.CloseCollectListener;
import app.avatar.coroutine.RemoveAvatarListener;
import app.avatar.coroutine.SelectToggleListener;
import app.avatar.coroutine.ViewBindingActivity;
import avatar.binding.ListPanelBinding;
import avatar.database.AvatarDatabaseHolder;
import avatar.picker.AvatarAdapter;

import com.ixlelio.compa.R;

import kotlin.Unit;

/**
 * The collected avatars, following the avatar_bean table. In select mode (2) a tap marks an
 * avatar, and the edit frame removes the marked ones; browse mode is 1.
 */
public final class XingqiuAvatarCollectActivity extends ViewBindingActivity<ListPanelBinding> {
    /**
     * One adapter for the activity's lifetime; the list observer and the listeners reach it
     * through this field.
     */
    public final AvatarAdapter mAdapter = new AvatarAdapter();
    /**
     * Starts at 1, browse; the tap handler below acts only on 2.
     */
    public int selectMode = 1;

    @Override
    public ListPanelBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.xingqiu_activity_avatar_collect, null, false);
        return new ListPanelBinding((ConstraintLayout) view, (FrameLayout) view.findViewById(R.id.fl_edit),
                (ImageView) view.findViewById(R.id.iv_back), (RecyclerView) view.findViewById(R.id.rlv_avatar),
                (TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_select));
    }

    @Override
    public void setupViews() {
        // Each listener receives this activity and so can read or change selectMode and mAdapter.
        getBinding().image.setOnClickListener(new CloseCollectListener(this));
        getBinding().subtitle.setOnClickListener(new SelectToggleListener(this));
        getBinding().frame.setOnClickListener(new RemoveAvatarListener(this));
        // The handler is a Kotlin function type, so it has to return Unit.INSTANCE.
        mAdapter.onItemClick = (position, avatar) -> {
            if (selectMode == 2) {
                avatar.setSelect(!avatar.isSelect());
                // Only the tapped position is rebound, which is enough for its selection mark to
                // show.
                mAdapter.notifyItemChanged(position);
            }
            return Unit.INSTANCE;
        };
        getBinding().recycler.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recycler.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        // Observing with this activity as owner stops the updates when it is destroyed; each
        // change to the table delivers the full list again.
        AvatarDatabaseHolder.getDatabase(this).getAvatarDao().getAll().observe(this, new AvatarListObserver(this));
    }
}
