/*
 * Shows an invite screen for the current user. InvitePresenter loads the user info and reports
 * back through the requestStart/requestEnd and getUserInfoDone/getUserInfoFail callbacks, which
 * fill two copies of the invite code, name and avatar. The save button renders the clScreen view
 * to a bitmap, then writes it as a JPEG on a single background thread and reports the result in a
 * toast. getScrollViewBitmap is a static helper that renders a whole scroll view's content.
 */
package com.selrifen.musicapp.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.InviteContract;
import com.selrifen.musicapp.databinding.ActInviteBinding;
import com.selrifen.musicapp.presenter.InvitePresenter;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class InviteActivity extends BaseActivity<ActInviteBinding> implements InviteContract.View {

    private InvitePresenter invitePresenter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarView(binding.viewTop)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter is given this view so that its request callbacks below arrive here;
        // getUserInfo starts the load.
        invitePresenter = new InvitePresenter(this);
        invitePresenter.getUserInfo();

        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.layoutTitle.tvTitle.setText("邀请学生");
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

        SPrefUtil.getString(SPrefUtil.USERINFO, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite;
    }

    @Override
    protected void setListener() {
        super.setListener();

        binding.btSave.setOnClickListener(v -> savePic());
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
    }

    private void savePic() {
        // Resets the scroll position to the top before the view is captured.
        binding.nestContent.scrollTo(0, 0);
        // The view is drawn into the bitmap on the calling thread; only the file write moves to
        // the background task.
        Bitmap bm = ImageUtils.view2Bitmap(binding.clScreen);
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                // Writes the bitmap as a JPEG under the app's files directory and returns the
                // saved file.
                return ImageUtils.save2Album(bm, InviteActivity.this.getFilesDir().getAbsolutePath(), Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(File result) {
                // save2Album returns null when the picture could not be written.
                ToastU.showToast(result != null ? "保存成功" : "保存失败");
            }
        });
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }

    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // The height is the sum of all children's heights, so the bitmap covers the full
        // scrollable content and not only the visible window. For example, children of 800 and
        // 1200 px give a 2000 px tall bitmap.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, so any transparent areas come
        // out opaque.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    public void requestStart() {
        // The loading dialog stays up for the duration of the presenter's request and is hidden
        // again in requestEnd.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void tokenFail() {

    }

    @Override
    public void getUserInfoDone(BaseBean<UserInfoBean> bean) {
        // The result, invite code and head icon are dereferenced without checks, so the response
        // must carry all of them. Each value goes to both sets of views.
        binding.tvCode.setText(bean.getResult().getInviteCode().getCode());
        binding.tvCode2.setText(bean.getResult().getInviteCode().getCode());

        // The suffix 老师 is appended to the real name in both name views.
        binding.tvName.setText(bean.getResult().getRealName() + "老师");
        binding.tvName2.setText(bean.getResult().getRealName() + "老师");

        binding.tvCode.setText(bean.getResult().getInviteCode().getCode());

        // 图片
        ImgUtil.loadRound(this, bean.getResult().getHeadIcon().getUrl(), binding.ivAvatar);
        ImgUtil.loadRound(this, bean.getResult().getHeadIcon().getUrl(), binding.ivAvatar2);
    }

    @Override
    public void getUserInfoFail(String message) {
        ToastU.showToast(message);
    }
}
