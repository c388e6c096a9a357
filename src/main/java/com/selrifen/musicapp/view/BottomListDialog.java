/*
 * Builds a bottom sheet that lists UserConfig.CheckDTO items under a title and reports taps back
 * to the caller. Builder gathers the context, items, title and listener. build passes it to the
 * private constructor, which copies those values and immediately inflates the view and wires a
 * DialogItemAdapter. Adapter clicks and cancels are forwarded to the listener together with this
 * dialog, and show makes the sheet's backgrounds transparent once it is displayed.
 */
package com.selrifen.musicapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.adapter.DialogItemAdapter;
import com.selrifen.musicapp.bean.UserConfig;

import java.util.List;

public class BottomListDialog extends BottomSheetDialog {
    private final Context context;

    /**
     * Whatever was set on the Builder, which is null if setCheckList was never called.
     */
    private final List<UserConfig.CheckDTO> list;
    private final String title;
    View view;
    /**
     * Optional; every forward to it is null-checked, so taps are ignored when none was set.
     */
    private final onItemClickListener onItemClickListener;
    private DialogItemAdapter adapter;


    /**
     * All fields are copied from the builder before initView runs, because initView reads the
     * title, list and listener.
     */
    private BottomListDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        list = builder.checkList;
        title = builder.title;
        onItemClickListener = builder.onItemClickListener;
        initView();
    }


    private void initView() {
        view = View.inflate(context, R.layout.view_dialog_bottom, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        adapter = new DialogItemAdapter(list);
        adapter.setOnItemClickListener(new DialogItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(UserConfig.CheckDTO itemBean, int itemPos) {
                // The dialog itself is passed along, letting the receiver dismiss it.
                if (onItemClickListener != null) onItemClickListener.onItemClick(BottomListDialog.this, itemBean, itemPos);
            }
            @Override
            public void onCancel() {
                if (onItemClickListener != null) onItemClickListener.onItemCancel(BottomListDialog.this);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        setContentView(view);
    }

    /**
     * Backgrounds are cleared only after super.show, on both the inflated view and the
     * design_bottom_sheet container, so no default sheet background is drawn behind the layout.
     */
    @Override
    public void show() {
        super.show();
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * Each setter returns this for chaining; every field stays null unless set.
     */
    public static class Builder {
        private List<UserConfig.CheckDTO> checkList;
        private String title;
        private Context context;
        private onItemClickListener onItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCheckList(List<UserConfig.CheckDTO> checkList) {
            this.checkList = checkList;
            return this;
        }

        public Builder setOnItemClickListener(onItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public BottomListDialog build() {
            return new BottomListDialog(this);
        }
    }

    /**
     * onItemClick receives the tapped item and its position; onItemCancel fires on the adapter's
     * cancel callback.
     */
    public interface onItemClickListener {
        void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int itemPos);
        void onItemCancel(BottomListDialog dialog);
    }


}
