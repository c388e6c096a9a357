/*
 * Lists choice items for a dialog and marks the selected one with a check mark and selected text.
 * Taps are reported through a listener: a tap on the selected item reports a cancel, and a tap on
 * any other reports that item and its position.
 */
package com.selrifen.musicapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.UserConfig;

import java.util.List;

public class DialogItemAdapter extends BaseQuickAdapter<UserConfig.CheckDTO, BaseViewHolder> {

    public interface OnItemClickListener {
        void onCancel();

        void onClick(UserConfig.CheckDTO checkDTO, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public DialogItemAdapter(List<UserConfig.CheckDTO> list) {
        super(R.layout.item_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserConfig.CheckDTO item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_mark = holder.getView(R.id.iv_mark);

        tv_name.setText(item.getItemName());

        // The click handler is replaced on every bind, so a recycled row always acts on its
        // current item's selected state.
        if (item.isSelected()) {
            tv_name.setSelected(true);
            iv_mark.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onCancel();
                }
            });
        } else {
            tv_name.setSelected(false);
            iv_mark.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, so it reflects moves made since
                    // binding. With no listener set, the tap does nothing.
                    onItemClickListener.onClick(item, holder.getLayoutPosition());
                }
            });
        }
    }
}
