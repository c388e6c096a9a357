/*
 * Feeds banner adverts to the banner view. Each page is a full-size view holding one image, loaded
 * from the advert's cover URL on bind.
 */
package com.selrifen.musicapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.bean.HomeBean;
import com.selrifen.musicapp.utils.ImgUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<HomeBean.BannerAdvertsDTO, MyBannerAdapter.BannerViewHolder> {

    private Context context;

    public MyBannerAdapter(Context context, List<HomeBean.BannerAdvertsDTO> mData) {
        super(mData);
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(MyBannerAdapter.BannerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so it gets explicit match-parent params to make
        // the page fill the banner.
        View itemView = View.inflate(context, R.layout.item_banner, null);
        itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBean.BannerAdvertsDTO bannerBean, int position, int size) {
        // Only the cover URL is bound; position and size are not used here.
        ImgUtil.loadImg(null, bannerBean.getCoverImage().getUrl(), holder.iv_image);
    }

    /**
     * Looks up the image view once per created view, so rebinding skips findViewById.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;

        public BannerViewHolder(@NonNull View view) {
            super(view);

            iv_image = view.findViewById(R.id.iv_image);
        }

    }
}
