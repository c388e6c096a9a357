/*
 * Lists the media and file elements of an entry as rows with a title, an optional subtitle that
 * expands from one line to ten, a preview badge and play icons. The layout switches on whether a
 * subtitle exists. The fold flag kept on each element preserves its expanded state across rebinds.
 * Taps go to one of two listener methods by mime type. closePlayIcon marks which element is
 * playing by setting its media type's selected flag, and a full redraw then shows play icons on
 * that row only.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.utils.GlideUtil;
import com.selrifen.musicapp.utils.ImgUtil;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<RowBean.ElementsDTO, BaseViewHolder> {

    private Context context;

    /**
     * onMediaClick receives audio and video rows and onFileClick receives all others, each with
     * the row's position at tap time.
     */
    public interface onItemClickListener {
        void onMediaClick(RowBean.ElementsDTO elementsDTO, int position);

        void onFileClick(RowBean.ElementsDTO elementsDTO, int position);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MediaAdapter(Context context, List<RowBean.ElementsDTO> list) {
        super(R.layout.item_media, list);
        this.context = context;
    }

    /**
     * This constructor leaves the context field unset.
     */
    public MediaAdapter(int layoutResId, List<RowBean.ElementsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RowBean.ElementsDTO item) {
        holder.setText(R.id.tv_title, item.getTitle());

        holder.setVisible(R.id.iv_test, item.isPreview() ? true : false);

        ImageView iv_play = holder.getView(R.id.iv_play);
        ImageView iv_play2 = holder.getView(R.id.iv_play2);
        ImageView iv_play_center = holder.getView(R.id.iv_play_center);
        ImageView iv_play_center2 = holder.getView(R.id.iv_play_center2);
        TextView tv_subtitle = holder.getView(R.id.tv_subtitle);
        ImageView iv_fold = holder.getView(R.id.iv_fold);
        TextView tv_title = holder.getView(R.id.tv_title);

        tv_subtitle.setText(item.getSubtitle());
        // Both branches set the title's top margin and every icon's visibility, so a recycled row
        // never keeps the other layout. Without a subtitle, the centered icons are used, the arrow
        // is hidden and the title sits 24dp down. With one, the side icons and the arrow show and
        // the margin is 12dp.
        if (StringUtils.isEmpty(item.getSubtitle())) {
            iv_play_center.setVisibility(View.VISIBLE);
            iv_play_center2.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.GONE);
            iv_play2.setVisibility(View.GONE);
            // The visibility set just above picks which pair of icons is in use. These calls then
            // show that pair only when this element's media type is selected.
            holder.setVisible(R.id.iv_play_center, item.getMediaType().isSelected() ? true : false);
            holder.setVisible(R.id.iv_play_center2, item.getMediaType().isSelected() ? true : false);

            iv_fold.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
            // dp2px scales 24dp by screen density, and the other three margins are kept as they
            // were.
            layoutParams.setMargins(layoutParams.leftMargin, ConvertUtils.dp2px(24), layoutParams.rightMargin, layoutParams.bottomMargin);
            tv_title.setLayoutParams(layoutParams);

        } else {
            iv_play_center.setVisibility(View.GONE);
            iv_play_center2.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            iv_play2.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_play, item.getMediaType().isSelected() ? true : false);
            holder.setVisible(R.id.iv_play2, item.getMediaType().isSelected() ? true : false);

            iv_fold.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, ConvertUtils.dp2px(12), layoutParams.rightMargin, layoutParams.bottomMargin);
            tv_title.setLayoutParams(layoutParams);
        }

        // Here isFold true means expanded. A zero-length rotation with fillAfter sets the arrow to
        // the end angle at once, with no visible turn.
        if (item.isFold()) {
            tv_subtitle.setMaxLines(10);
            item.setFold(true);
            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(0);
            rotateAnimation.setFillAfter(true);
            iv_fold.startAnimation(rotateAnimation);
        } else {
            // A reused row that was expanded goes back to one line and its arrow's resting angle.
            tv_subtitle.setMaxLines(1);
            iv_fold.clearAnimation();
        }

        // A tap flips the line limit and the element's flag together and turns the arrow over 200
        // ms, so the next rebind of this row restores the same limit.
        iv_fold.setOnClickListener(view -> {
            if (item.isFold()) {
                tv_subtitle.setMaxLines(1);
                item.setFold(false);
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                iv_fold.startAnimation(rotateAnimation);
            } else {
                tv_subtitle.setMaxLines(10);
                item.setFold(true);
                RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                iv_fold.startAnimation(rotateAnimation);
            }
        });

        //加载音频/视频/文件信息
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        // The mime type is matched by substring. Audio and video rows get the media icon and a
        // click handler, and all other rows get the picture icon and the file click handler.
        if (item.getContentMedia().getMimeType().contains("audio") || item.getContentMedia().getMimeType().contains("video")) {
            ImgUtil.loadImg(context, R.mipmap.ic_file_media, iv_avatar);

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMediaClick(item, holder.getLayoutPosition());
                }
            });

        } else {
            ImgUtil.loadImg(context, R.mipmap.ic_file_pic, iv_avatar);
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onFileClick(item, holder.getLayoutPosition());
                }
            });
        }

        // All four icons get the same play resource. The plain pair goes through ImgUtil.loadImg
        // and the pair ending in 2 through GlideUtil.loadGif.
        ImgUtil.loadImg(context, R.mipmap.gif_play, iv_play);
        GlideUtil.loadGif(context, R.mipmap.gif_play, iv_play2);
        ImgUtil.loadImg(context, R.mipmap.gif_play, iv_play_center);
        GlideUtil.loadGif(context, R.mipmap.gif_play, iv_play_center2);
    }

    /**
     * Only the element at the given position gets a selected media type, and all others are
     * cleared. For example, position 2 of 5 selects index 2 alone, and an out-of-range position
     * such as -1 clears every one.
     */
    public void closePlayIcon(int position) {
        List<RowBean.ElementsDTO> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getMediaType().setSelected(i == position ? true : false);
        }
        // Every row is rebound so each one shows or hides its play icons from the new flags.
        notifyDataSetChanged();
    }
}
