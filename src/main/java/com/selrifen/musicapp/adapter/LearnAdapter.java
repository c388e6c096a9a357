/*
 * Binds entries to cards naming the user who recorded them. Each card shows that user's round
 * avatar, a cornered cover, the title, the favorite count and a one-decimal score, and a tap
 * passes the entry to a listener.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.utils.ImgUtil;

import java.math.BigDecimal;
import java.util.List;

public class LearnAdapter extends BaseQuickAdapter<RowBean, BaseViewHolder> {

    private Context context;

    public interface OnItemClickListener {
        void onClick(RowBean rowBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LearnAdapter(Context context, List<RowBean> list) {
        super(R.layout.item_learn, list);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RowBean item) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        ImageView iv_cover = holder.getView(R.id.iv_cover);

        ImgUtil.loadRound(context, item.getRecordUser().getHeadIcon().getUrl(), iv_avatar);
        // Uses the second cover image and passes an extra corner argument of 8, unlike the default
        // overload used for the plain cover elsewhere.
        ImgUtil.loadCorner(context, item.getCoverImage2().getUrl(), iv_cover, 8);

        // The user's real name is followed by a fixed Chinese phrase saying they want to learn
        // this piece.
        holder.setText(R.id.tv_name, item.getRecordUser().getRealName() + " 想学这个曲目");
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_fav, "收藏 " + item.getFavorCount());

        // Rounded half-up to one decimal, e.g. 4.46 shows as 4.5, and the same value sets the
        // read-only star bar.
        BigDecimal rankRate = BigDecimal.valueOf(item.getRankRate().floatValue()).setScale(1, BigDecimal.ROUND_HALF_UP);
        float floatRank = rankRate.floatValue();
        holder.setText(R.id.tv_rank, floatRank + "");

        RatingBar mrb_rate = holder.getView(R.id.mrb_rate);
        mrb_rate.setRating(floatRank);
        mrb_rate.setIsIndicator(true);

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(item);
            }
        });
    }
}
