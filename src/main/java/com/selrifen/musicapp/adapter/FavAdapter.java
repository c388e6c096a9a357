/*
 * Binds favorite entries to cards with a cornered cover, title, favorite count, a rounded score
 * shown as text and on a read-only rating bar, and a row of tag chips, and passes the tapped entry
 * to a listener.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.utils.ImgUtil;

import java.math.BigDecimal;
import java.util.List;

public class FavAdapter extends BaseQuickAdapter<RowBean, BaseViewHolder> {

    private Context context;
    private List<RowBean> list;

    public interface OnItemClickListener {
        void onClick(RowBean rowBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FavAdapter(Context context, List<RowBean> list) {
        super(R.layout.item_fav, list);

        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RowBean item) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        ImgUtil.loadCorner(context, item.getCoverImage().getUrl(), iv_avatar);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_fav, "收藏 " + item.getFavorCount());

        // The score is rounded half-up to one decimal so the text and the stars agree, e.g. 3.87
        // becomes 3.9 and 4.21 becomes 4.2.
        BigDecimal rankRate = BigDecimal.valueOf(item.getRankRate().floatValue()).setScale(1, BigDecimal.ROUND_HALF_UP);
        float floatRank = rankRate.floatValue();
        holder.setText(R.id.tv_rank, floatRank + "");

        RatingBar mrb_rate = holder.getView(R.id.mrb_rate);
        mrb_rate.setRating(floatRank);
        mrb_rate.setIsIndicator(true);


        LinearLayout ll_tags = holder.getView(R.id.ll_tags);
        // Tag chips from a previously bound entry are cleared first. Without this, a recycled card
        // would add the new tags after the old ones.
        ll_tags.removeAllViews();

        if (item.getTagValues() != null && item.getTagValues().size() > 0) {
            for (String tag : item.getTagValues()) {

                // Inflated with no parent, each chip gets default layout params from addView
                // rather than those declared on the layout root.
                LinearLayout ll_tag = (LinearLayout) View.inflate(context, R.layout.view_tag, null);
                TextView tv_tag = ll_tag.findViewById(R.id.tv_tag);
                tv_tag.setText(tag);

                ll_tags.addView(ll_tag);
            }
        }

        // With no listener set, a tap is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
    }
}
