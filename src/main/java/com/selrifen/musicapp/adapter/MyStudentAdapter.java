/*
 * Binds each UserInfoBean to an item_student row showing a rounded avatar, the real name, and the
 * pushed-lesson count followed by a fixed track-count label. Row clicks go to an optional
 * listener, set through setOnItemClickListener, which receives the tapped bean.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.utils.ImgUtil;

import java.util.List;

public class MyStudentAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    private Context context;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyStudentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyStudentAdapter(Context context, List<UserInfoBean> data) {
        super(R.layout.item_student, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserInfoBean item) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_avatar);
        ImgUtil.loadRound(context, item.getHeadIcon().getUrl(), ivImage);
        baseViewHolder.setText(R.id.tv_name, item.getRealName());
        baseViewHolder.setText(R.id.tv_count, item.getPushedLessonCount() + " 首曲目");
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still works; with no listener the click does nothing.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
    }

    public interface onItemClickListener {
        void onClick(UserInfoBean userInfoBean);
    }

}
