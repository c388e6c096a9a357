/*
 * Shows a selectable list of StudentBean rows with an avatar, a name, and a check icon that
 * reflects each student's push-status selected flag. Tapping a row toggles that flag in the list
 * passed to the constructor and redraws every row. It then hands the whole list to the listener so
 * the caller can collect the selected students.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.utils.ImgUtil;

import java.util.List;

public class SelectStudentAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    private Context context;
    private List<StudentBean> list;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectStudentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectStudentAdapter(Context context, List<StudentBean> data) {
        super(R.layout.item_student_send, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudentBean item) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_avatar);
        ImgUtil.loadRound(context, item.getHeadIcon().getUrl(), ivImage);
        baseViewHolder.setText(R.id.tv_name, item.getRealName());

        ImageView ivPush = baseViewHolder.getView(R.id.iv_push);
        if (item.getPushStatus().isSelected())
            ImgUtil.loadImg(context, R.mipmap.ic_checked, ivPush);
        else
            ImgUtil.loadImg(context, R.mipmap.ic_check, ivPush);
        // A push-status number of 1 hides the check icon, and the click handler ignores such rows,
        // so they can never be toggled.
        baseViewHolder.setVisible(R.id.iv_push, item.getPushStatus().getNo() != 1);

        baseViewHolder.itemView.setOnClickListener(v -> {
            if (item.getPushStatus().getNo() == 1) {
                return;
            }
            // The bean is looked up again by the holder's current layout position instead of using
            // the captured item, so the toggle lands on whatever entry occupies that position now.
            StudentBean studentBean = list.get(baseViewHolder.getLayoutPosition());
            studentBean.getPushStatus().setSelected(!studentBean.getPushStatus().isSelected());
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemCheck(list);
            }
        });
    }

    public interface onItemClickListener {
        void onItemCheck(List<StudentBean> list);
    }

}
