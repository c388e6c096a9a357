/*
 * Shows tags as chips that toggle independently. Each tap records an event through EventUtil with
 * the tag's value and name, then flips that item's selected flag and view state. It then collects
 * the values of all selected items and passes them to the listener as an array.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.utils.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTagAdapter extends BaseQuickAdapter<UserConfig.CheckDTO, BaseViewHolder> {

    private Context context;
    private List<UserConfig.CheckDTO> list;

    public interface OnHotClickListener {
        void onClick(String[] tags);
    }

    private OnHotClickListener onHotClickListener;

    public void setListener(OnHotClickListener onHotClickListener) {
        this.onHotClickListener = onHotClickListener;
    }

    public HotTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HotTagAdapter(Context context, List<UserConfig.CheckDTO> list) {
        super(R.layout.item_hot, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserConfig.CheckDTO item) {
        TextView tv_hot = holder.getView(R.id.tv_hot);
        holder.setText(R.id.tv_hot, item.getItemName());
        // A reused chip view shows this item's selection.
        tv_hot.setSelected(item.isSelected());

        holder.getView(R.id.tv_hot).setOnClickListener(view -> {
            // The event is sent on every tap, before the toggle, whether the tag is being selected
            // or cleared.
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("tag_id", item.getItemValue());
            eventMap.put("tag_name", item.getItemName());
            EventUtil.setEvent(context, "music_sp_tag_click", eventMap);

            // The item's selected state drives the toggle, and the view is set to match it. Only
            // the tapped chip changes, so no refresh is needed.
            boolean isSelected = item.isSelected();
            tv_hot.setSelected(!isSelected);
            item.setSelected(!isSelected);

            // Values are gathered in list order, not tap order. With items A, B and C where A and
            // C end up selected, the array is [A's value, C's value].
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    tags.add(list.get(i).getItemValue());
                }
            }

            // When nothing is selected the listener is still called, with a zero-length array
            // rather than null.
            if (tags.size() == 0) {
                String[] strings = new String[]{};
                if (onHotClickListener != null) {
                    onHotClickListener.onClick(strings);
                }
            } else {
                // The array is sized to the selection, so toArray fills it in place.
                String[] strings = new String[tags.size()];
                if (onHotClickListener != null) {
                    onHotClickListener.onClick(tags.toArray(strings));
                }

            }

        });
    }
}
