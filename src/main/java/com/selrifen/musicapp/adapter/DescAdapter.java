/*
 * Binds each media entry of a rich-text body to one row that shows either its text or its image,
 * picking which by a substring match on the entry's mime type.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.utils.ImgUtil;

import java.util.List;

public class DescAdapter extends BaseQuickAdapter<RowBean.LayoutMediaBodyTextDTO.MediasDTO, BaseViewHolder> {

    private Context context;
    private List<RowBean.LayoutMediaBodyTextDTO.MediasDTO> list;

    public DescAdapter(Context context, List<RowBean.LayoutMediaBodyTextDTO.MediasDTO> list) {
        super(R.layout.item_desc, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, RowBean.LayoutMediaBodyTextDTO.MediasDTO item) {
        ImageView iv_image = holder.findView(R.id.iv_image);
        TextView tv_content = holder.findView(R.id.tv_content);


        // Text is checked first, so a mime type containing both words shows as text. A mime type
        // containing neither changes no view, and the row keeps whatever visibility it had from
        // its last binding.
        if (item.getMimeType().contains("text")) { //文字
            tv_content.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);

            holder.setText(R.id.tv_content, item.getContent());
        } else if (item.getMimeType().contains("image")) { //图片
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);


            // The image is loaded from the entry's URL with the context given at construction.
            ImgUtil.loadImg(context, item.getUrl(), iv_image);

        }

    }
}
