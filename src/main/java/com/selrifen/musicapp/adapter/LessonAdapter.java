/*
 * Binds lesson entries to cards with a cornered cover, title, favorite count, a one-decimal score
 * shown in text and on a read-only rating bar, and tag chips, and passes the tapped entry to a
 * listener.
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

public class LessonAdapter extends BaseQuickAdapter<RowBean, BaseViewHolder> {

    private Context context;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Receives the bound entry when its card is tapped. While no listener is set, taps are
     * ignored.
     */
    public interface onItemClickListener {
        void onClick(RowBean rowBean);
    }

    public LessonAdapter(Context context, List<RowBean> list) {
        super(R.layout.item_lesson, list);
        this.context = context;
    }

    /**
     * This constructor leaves the context field unset.
     */
    public LessonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RowBean item) {
        ImageView iv_lesson_cover = holder.getView(R.id.iv_lesson_cover);
        ImgUtil.loadCorner(context, item.getCoverImage2().getUrl(), iv_lesson_cover);

        holder.setText(R.id.tv_lesson_title, item.getTitle());
        holder.setText(R.id.tv_item_fav, "收藏 " + item.getFavorCount());

        // Half-up rounding to one decimal: 2.96 becomes 3.0, which shows as "3.0" once the float
        // is turned into text.
        BigDecimal rankRate = BigDecimal.valueOf(item.getRankRate().floatValue()).setScale(1, BigDecimal.ROUND_HALF_UP);
        float floatRank = rankRate.floatValue();
        holder.setText(R.id.tv_rank, floatRank + "");

        RatingBar mrb_rate = holder.getView(R.id.mrb_rate);
        mrb_rate.setRating(floatRank);
        mrb_rate.setIsIndicator(true);


        LinearLayout ll_tags = holder.getView(R.id.ll_tags);
        // Chips from the entry this recycled card showed before are removed first; otherwise tags
        // would pile up.
        ll_tags.removeAllViews();

        // A null or empty tag list leaves the chip row empty.
        if (item.getTagValues() != null && item.getTagValues().size() > 0) {
            for (String tag : item.getTagValues()) {

                // Inflated with no parent, so addView gives each chip default layout params.
                LinearLayout ll_tag = (LinearLayout) View.inflate(context, R.layout.view_tag, null);
                TextView tv_tag = ll_tag.findViewById(R.id.tv_tag);
                tv_tag.setText(tag);

                ll_tags.addView(ll_tag);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }

        });

    }
}
