/*
 * Shows filter options as chips where a tap leaves only the tapped one selected. The tap clears
 * every item, selects the tapped one, records its position, redraws the list and hands the
 * listener a fresh copy of the choice.
 */
package com.selrifen.musicapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.UserConfig;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<UserConfig.CheckDTO, BaseViewHolder> {

    private List<UserConfig.CheckDTO> list;

    public interface OnHotClickListener {
        void onClick(UserConfig.CheckDTO checkDTO);
    }

    private OnHotClickListener onHotClickListener;

    /**
     * Stays -1 until a chip is tapped. After that it holds the layout position of the last tapped
     * chip, unless changed through the setter.
     */
    private int selectIndex = -1;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setListener(OnHotClickListener onHotClickListener) {
        this.onHotClickListener = onHotClickListener;
    }

    public FilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FilterAdapter(List<UserConfig.CheckDTO> list) {
        super(R.layout.item_filter, list);

        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserConfig.CheckDTO item) {
        holder.setText(R.id.tv_hot, item.getItemName());
        TextView tv_hot = holder.getView(R.id.tv_hot);
        tv_hot.setSelected(item.isSelected());

        holder.getView(R.id.tv_hot).setOnClickListener(view -> {

            // Uses the list given to the list constructor. Every item is cleared so that after the
            // redraw only the tapped one shows as selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }

            tv_hot.setSelected(true);
            item.setSelected(true);
            setSelectIndex(holder.getLayoutPosition());
            notifyDataSetChanged();

            // The listener gets a new object carrying the name, value and position, so changing it
            // does not alter the adapter's items.
            UserConfig.CheckDTO checkDTO = new UserConfig.CheckDTO();
            checkDTO.setSelected(true);
            checkDTO.setItemName(item.getItemName());
            checkDTO.setItemValue(item.getItemValue());
            checkDTO.setIndex(holder.getLayoutPosition());

            if (onHotClickListener != null) {
                onHotClickListener.onClick(checkDTO);
            }

        });
    }
}
