/*
 * Binds each RowBean to an item_recomend card showing the cover image, title, subtitle and
 * favourite count. It also shows a one-decimal rating as text and on a read-only RatingBar, plus a
 * row of tag chips. Card clicks go to an optional listener along with the bound bean.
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

public class RecommendAdapter extends BaseQuickAdapter<RowBean, BaseViewHolder> {

    private Context context;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecommendAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This constructor leaves the context field unset; convert takes its context from the
     * adapter's getContext().
     */
    public RecommendAdapter(List<RowBean> data) {
        super(R.layout.item_recomend, data);
    }

    public RecommendAdapter(Context context, List<RowBean> data) {
        super(R.layout.item_recomend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RowBean item) {

        ImageView ivImage = baseViewHolder.getView(R.id.iv_item_cover);
        ImgUtil.loadImg(getContext(), item.getCoverImage().getUrl(), ivImage);

        baseViewHolder.setText(R.id.tv_item_title, item.getTitle());
        baseViewHolder.setText(R.id.tv_item_desc, item.getSubtitle());
        baseViewHolder.setText(R.id.tv_item_fav, "收藏 " + item.getFavorCount());

        // Rounding half-up to one decimal makes the text and the stars show the same value, e.g.
        // 3.75 becomes 3.8 and 4.24 becomes 4.2.
        float rankRate = BigDecimal.valueOf(item.getRankRate().floatValue()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        baseViewHolder.setText(R.id.tv_rank, rankRate + "");

        RatingBar rateBar = baseViewHolder.getView(R.id.mrb_rate);
        rateBar.setRating(rankRate);
        rateBar.setIsIndicator(true);


        LinearLayout llTags = baseViewHolder.getView(R.id.ll_tags);
        // Rows are recycled, so the old tag views must be cleared first, or chips from a
        // previously bound item would stay and pile up.
        llTags.removeAllViews();

        // A null or empty tag list leaves the container empty; otherwise one view_tag layout is
        // inflated per tag, in list order.
        if (item.getTagValues() != null && item.getTagValues().size() > 0) {
            for (String tag : item.getTagValues()) {
                LinearLayout llTag = (LinearLayout) View.inflate(getContext(), R.layout.view_tag, null);
                TextView tvTag = llTag.findViewById(R.id.tv_tag);
                tvTag.setText(tag);
                llTags.addView(llTag);
            }
        }

        baseViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
    }

    public interface onItemClickListener {
        void onClick(RowBean rowBean);
    }

}
