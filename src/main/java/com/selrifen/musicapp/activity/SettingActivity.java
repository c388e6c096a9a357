/*
 * Shows the stored user profile on a settings screen and lets the user change avatar, name,
 * gender, occupation and occupation age, open help and policy pages, and log out. Each edit goes
 * through SetPresenter, which calls back into the View methods at the end: requestStart and
 * requestEnd wrap a request in a loading dialog, and a matching Done or Fail method reports the
 * outcome. The choice dialogs store the picked index or value in a temp field before sending. The
 * matching Done method reads that field back to update the label and the cached profile. Any
 * successful edit sets hasModify, so onStop then posts a sticky EventUpdate(101).
 */
package com.selrifen.musicapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.bus.EventName;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.contract.SetContract;
import com.selrifen.musicapp.databinding.ActSettingBinding;
import com.selrifen.musicapp.presenter.SetPresenter;
import com.selrifen.musicapp.third.GlideEngine;
import com.selrifen.musicapp.utils.CommonUtil;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.selrifen.musicapp.view.BottomListDialog;
import com.selrifen.musicapp.view.LogoutDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Serves as the SetContract.View for its own SetPresenter and as the one click listener for every
 * settings row except the back arrow, which finishes on its own.
 */
public class SettingActivity extends BaseActivity<ActSettingBinding> implements SetContract.View, View.OnClickListener {

    /**
     * Created in initData with this activity as its view; every network call on this screen goes
     * through it.
     */
    private SetPresenter setPresenter;
    /**
     * Created on the first logout tap and reused on later taps; its confirm listener is set again
     * each time.
     */
    LogoutDialog logoutDialog;

    /**
     * Used here only for the help, user agreement and privacy URLs; those three rows do nothing
     * while it is null.
     */
    UserConfig userConfig;
    /**
     * Set in getQiniuConfigDone and read in uploadPicDone for the view URL prefix; while it is
     * null, a finished upload does not change the header.
     */
    QiniuConfig qiniuConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected boolean setOpenBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared title layout is recolored to match the white status bar set in
        // initImmersionBar.
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.layoutTitle.tvTitle.setText("设置");
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

    }

    @Override
    protected void initData() {
        super.initData();
        // A fresh request body per screen. Only the name and avatar edits fill it, and
        // modifyHeader sends the whole bean, so a name set earlier on this screen goes out again
        // with a later avatar change.
        infoUpdateBean = new InfoUpdateBean();
        userConfig = GsonUtils.fromJson(SPrefUtil.getString(SPrefUtil.CONFIG, ""), UserConfig.class);

        // The gender choices are built here, not taken from the server config. showSexDialog
        // compares their itemValue strings and parses them back to numbers.
        sexs = new ArrayList<>();
        UserConfig.CheckDTO male = new UserConfig.CheckDTO();
        male.setItemName("男");
        male.setItemValue("2");
        UserConfig.CheckDTO female = new UserConfig.CheckDTO();
        female.setItemName("女");
        female.setItemValue("1");
        sexs.add(male);
        sexs.add(female);


        // The presenter must exist before the profile check below, because that branch may call
        // getUserInfo at once.
        setPresenter = new SetPresenter(this);
        // With a cached profile the rows are filled straight away. Without one, userInfoBean stays
        // null until getUserInfoDone, and until then the gender, occupation and age rows ignore
        // taps.
        userInfoBean = GsonUtils.fromJson(SPrefUtil.getString(SPrefUtil.USERINFO, ""), UserInfoBean.class);
        if (userInfoBean == null) {
            setPresenter.getUserInfo();
        } else {
            setUserData(userInfoBean);
        }

        // Prefixes the version name with "v", so a version name of 1.2.0 shows as v1.2.0.
        binding.tvVersion.setText("v" + AppUtils.getAppVersionName());

        // The occupation and age lists arrive only through getConfigDone. Until then occus and
        // ages are null, and their rows open nothing.
        setPresenter.getConfig();

    }

    /**
     * Shows the occupation and age rows unless the status code is student or guest, then fills the
     * avatar, name and the three optional labels. A label whose field is null keeps the text it
     * already had.
     */
    public void setUserData(UserInfoBean result) {
        if (result.getStatusType().getCode().equals("student") || result.getStatusType().getCode().equals("guest")) {
            binding.clSetOccu.setVisibility(View.GONE);
            binding.clSetAge.setVisibility(View.GONE);
        } else {
            binding.clSetOccu.setVisibility(View.VISIBLE);
            binding.clSetAge.setVisibility(View.VISIBLE);
        }
        ImgUtil.loadRound(this, result.getHeadIcon().getUrl(), binding.ivAvatar);
        binding.tvName.setText(result.getRealName());
        if (result.getGender() != null) {
            binding.tvSex.setText(result.getGender().getName());
        }
        if (result.getOccupation() != null) {
            binding.tvOccupation.setText(result.getOccupation().getItemName());
        }
        if (result.getOccupationAge() != null) {
            binding.tvOccupationAge.setText(result.getOccupationAge().getItemName());
        }
    }

    @Override
    protected void setListener() {
        // Every row except the back arrow is routed into onClick, where it is matched by view
        // identity.
        super.setListener();
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        binding.clSetAvatar.setOnClickListener(this);
        binding.clSetName.setOnClickListener(this);
        binding.clSetSex.setOnClickListener(this);
        binding.clSetOccu.setOnClickListener(this);
        binding.clSetAge.setOnClickListener(this);
        binding.clSetHelp.setOnClickListener(this);
        binding.btSetLogout.setOnClickListener(this);
        binding.clSetUser.setOnClickListener(this);
        binding.clSetPrivacy.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons to match the white title bar, and a black
        // navigation bar with light icons.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.black)
                .init();

    }

    @Override
    public void onClick(View view) {
        // The avatar change needs both the camera and storage groups. If any permission is
        // refused, the picker does not open and CommonUtil's settings dialog appears instead.
        if (view == binding.clSetAvatar) {
            PermissionUtils.permissionGroup("CAMERA", "STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Opens the picker for a single image with a 1:1 crop and compression
                            // turned on, which is why the result is read through getCompressPath.
                            PictureSelector.create(SettingActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .isZoomAnim(true)
                                    .setCameraImageFormat(".jpeg")
                                    .withAspectRatio(1, 1)
                                    .cutOutQuality(80)
                                    .isCompress(true)
                                    .minimumCompressSize(100)
                                    .isEnableCrop(true)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Only the first item is used, which fits
                                            // maxSelectNum(1). The file is kept in avatarFile
                                            // because three later async steps need it:
                                            // getQiniuConfigDone uploads it, uploadPicDone reads
                                            // its size, and modifyHeaderDone shows it.
                                            if (result != null && result.size() > 0) {
                                                LogU.x("r" + FileUtils.getSize(new File(result.get(0).getCompressPath())));
                                                avatarFile = new File(result.get(0).getCompressPath());
                                                setPresenter.getQiniuConfig();
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            CommonUtil.showSettingDialog(SettingActivity.this);
                        }
                    }).request();


        } else if (view == binding.clSetName) {
            // The name is edited in RenameActivity, and the new name comes back here through the
            // sticky EventName handled by onNameChange.
            goName();
        } else if (view == binding.clSetSex) {
            // The choice rows open once the profile, and for occupation and age the config, has
            // arrived.
            if (userInfoBean != null) showSexDialog();
        } else if (view == binding.clSetOccu) {
            if (userInfoBean != null && occus != null) showOccuDialog();
        } else if (view == binding.clSetAge) {
            if (userInfoBean != null && ages != null) showAgeDialog();
        } else if (view == binding.clSetHelp) {
            // The help, agreement and privacy rows follow one pattern: they open Web2Activity with
            // a title and a path extra taken from userConfig.
            if (userConfig != null) {
                Intent intent = new Intent(this, Web2Activity.class);
                intent.putExtra("title", "帮助和反馈");
                intent.putExtra("path", userConfig.getUrlHelp());
                startActivity(intent);
            }
        } else if (view == binding.btSetLogout) {
            // The outcome of logging out arrives later in logoutDone or logoutFail; confirming in
            // the dialog first dismisses it, then sends the request.
            if (logoutDialog == null) {
                logoutDialog = LogoutDialog.getInstance();
            }
            logoutDialog.setOnHandleListener(() -> {
                logoutDialog.dismiss();
                setPresenter.logout();
            });
            logoutDialog.show(getSupportFragmentManager());

        } else if (view == binding.clSetUser) {
            if (userConfig != null) {
                Intent intent = new Intent(this, Web2Activity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("path", userConfig.getUrlService());
                startActivity(intent);
            }

        } else if (view == binding.clSetPrivacy) {
            if (userConfig != null) {
                Intent intent = new Intent(this, Web2Activity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("path", userConfig.getUrlPrivacy());
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilt on every open; the fields let the item callbacks dismiss the dialog that is showing.
     */
    BottomListDialog occuDialog;
    BottomListDialog ageDialog;

    /**
     * Index into occus of the last pick, read by modifyOccuDone; -1 until an entry is picked.
     */
    int tempOccuIndex = -1;

    /**
     * Sets the selected flags directly on the objects in occus, so each open starts from the
     * current profile value rather than the last dialog state.
     */
    private void showOccuDialog() {
        // Marks the entry that matches the user's current occupation as selected; with no
        // occupation set, none is.
        for (int i = 0; i < occus.size(); i++) {
            UserConfig.CheckDTO temp = occus.get(i);
            temp.setSelected(userInfoBean.getOccupation() != null && temp.getItemValue().equals(userInfoBean.getOccupation().getItemValue()));
            occus.set(i, temp);
        }
        occuDialog = new BottomListDialog.Builder(this)
                .setTitle("选择您的职业")
                .setCheckList(occus)
                .setOnItemClickListener(new BottomListDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int index) {
                        occuDialog.dismiss();
                        // The index is saved before the request so modifyOccuDone can find the
                        // entry the server accepted. Picking the third entry, for example, saves 2
                        // and sends occus.get(2).getItemValue().
                        tempOccuIndex = index;
                        setPresenter.modifyOccu(occus.get(index).getItemValue());

                    }

                    @Override
                    public void onItemCancel(BottomListDialog dialog) {
                        dialog.dismiss();
                    }

                }).build();
        occuDialog.show();
    }

    int tempAgeIndex = -1;

    /**
     * Works like showOccuDialog, but on ages and the profile's occupation age, with tempAgeIndex
     * carrying the pick to modifyOccuAgeDone.
     */
    private void showAgeDialog() {
        for (int i = 0; i < ages.size(); i++) {
            UserConfig.CheckDTO temp = ages.get(i);
            temp.setSelected(userInfoBean.getOccupationAge() != null && temp.getItemValue().equals(userInfoBean.getOccupationAge().getItemValue()));
            ages.set(i, temp);
        }
        ageDialog = new BottomListDialog.Builder(this)
                .setTitle("您的从业时长")
                .setCheckList(ages)
                .setOnItemClickListener(new BottomListDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int index) {
                        ageDialog.dismiss();
                        // Saved before sending, because modifyOccuAgeDone reads
                        // ages.get(tempAgeIndex) for the label and cached value.
                        tempAgeIndex = index;
                        setPresenter.modifyOccuAge(ages.get(index).getItemValue());

                    }

                    @Override
                    public void onItemCancel(BottomListDialog dialog) {
                        dialog.dismiss();
                    }

                }).build();
        ageDialog.show();
    }

    BottomListDialog sexDialog;


    // Gender value as sent to the server: 1 = female, 2 = male
    int tempSex = 0;

    /**
     * Marks an entry when its itemValue equals the profile's gender number as a string. A gender
     * number of 2, for example, becomes "2" and marks the entry built with value "2" in initData.
     */
    private void showSexDialog() {
        for (int i = 0; i < sexs.size(); i++) {
            UserConfig.CheckDTO temp = sexs.get(i);
            temp.setSelected(userInfoBean.getGender() != null && temp.getItemValue().equals(userInfoBean.getGender().getNo().toString()));
            sexs.set(i, temp);
        }
        sexDialog = new BottomListDialog.Builder(this)
                .setTitle("请选择您的性别")
                .setCheckList(sexs)
                .setOnItemClickListener(new BottomListDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int index) {
                        sexDialog.dismiss();
                        // Turns the picked itemValue back into a number, so "1" becomes 1. It is
                        // kept in tempSex because modifySexDone reads it to set the label.
                        tempSex = Integer.parseInt(sexs.get(index).getItemValue());
                        setPresenter.modifySex(tempSex);

                    }

                    @Override
                    public void onItemCancel(BottomListDialog dialog) {
                        sexDialog.dismiss();
                    }

                }).build();
        sexDialog.show();
    }

    private void goName() {
        // Starts the rename screen without waiting for a result; the reply arrives as an event.
        Intent intent = new Intent(this, RenameActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The builder is created once and reused; each show produces a new nameDialog, which
     * modifyNameDone dismisses.
     */
    QMUIDialog.EditTextDialogBuilder nameBuilder;
    QMUIDialog nameDialog;
    String tempName;

    /**
     * Shows an edit-text dialog whose watcher copies the typed text into tempName. Confirming with
     * empty text just closes the dialog. Otherwise the name is written to infoUpdateBean and sent
     * with modifyName.
     */
    private void showNameDialog() {
        LogU.x("name:" + infoUpdateBean.getRealName());
        // Reset on each open, so confirming without typing counts as empty and only closes the
        // dialog.
        tempName = "";
        if (nameBuilder == null) {
            nameBuilder = new QMUIDialog.EditTextDialogBuilder(this);
            nameBuilder.setTitle("标题")
                    .setSkinManager(QMUISkinManager.defaultInstance(this))
                    .setPlaceholder("在此输入您的昵称")
                    .setTextWatcher(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            tempName = s.toString();
                            LogU.x("name2," + tempName);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    })
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        // StringUtils.isEmpty is true for null or zero length, so a name made only
                        // of spaces is still sent.
                        if (StringUtils.isEmpty(tempName)) {
                            dialog.dismiss();
                        } else {
                            infoUpdateBean.setRealName(tempName);
                            setPresenter.modifyName(infoUpdateBean.getRealName());
                        }
                    })
                    .create(R.style.QMUI_Dialog);
        }
        nameDialog = nameBuilder.show();

    }


    /**
     * Request body shared by the name and avatar edits; its HeadIconMedia part is created on the
     * first avatar upload.
     */
    private InfoUpdateBean infoUpdateBean;
    /**
     * Null until a profile is loaded; the choice rows check it, and the gender, occupation and age
     * Done methods write the new value back into it.
     */
    UserInfoBean userInfoBean;

    /**
     * Both come from getConfigDone; the dialogs change the selected flags on these same objects.
     */
    private List<UserConfig.CheckDTO> occus;
    private List<UserConfig.CheckDTO> ages;
    /**
     * Built locally in initData, so unlike occus and ages it is never null once that method has
     * run.
     */
    private List<UserConfig.CheckDTO> sexs;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNameChange(EventName event) {
        tempName = event.getName();
        infoUpdateBean.setRealName(tempName);
        setPresenter.modifyName(infoUpdateBean.getRealName());
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Set by each successful edit and never cleared here, so every later onStop posts the update
     * event again.
     */
    private boolean hasModify = false;

    @Override
    public void requestStart() {
        // dialogU comes from BaseActivity; this and requestEnd wrap each presenter request.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void logoutDone(BaseBean<Boolean> baseBean) {
        ToastU.showToast("登出账户");
        SPrefUtil.removeItem(SPrefUtil.TOKEN);
        SPrefUtil.removeItem(SPrefUtil.USERINFO);
        EventBus.getDefault().postSticky(new EventUpdate(102));

        EventBus.getDefault().postSticky(new EventIndex(0, "main", true));
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> finish());
    }

    @Override
    public void tokenFail() {

    }

    @Override
    public void logoutFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getConfigDone(BaseBean<UserConfig> r) {
        ages = r.getResult().getUserOccupationAges();
        occus = r.getResult().getUserOccupations();
    }

    @Override
    public void getConfigFail(String msg) {
        ToastU.showToast(msg);
    }

    File avatarFile;

    @Override
    public void getQiniuConfigDone(BaseBean<QiniuConfig> r) {
        String token = r.getResult().getUploadToken();
        qiniuConfig = r.getResult();
        setPresenter.uploadPic(avatarFile, token);
    }

    @Override
    public void getQiniuConfigFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void uploadPicDone(QiniuBean baseBean) {
        if (qiniuConfig != null) {
            String url = qiniuConfig.getViewUrlPrefix() + baseBean.getKey();
            if (infoUpdateBean.getHeadIconMedia() == null) {
                infoUpdateBean.setHeadIconMedia(new InfoUpdateBean.HeadIconMediaDTO());
            }
            infoUpdateBean.getHeadIconMedia().setStoreId(baseBean.getKey());
            infoUpdateBean.getHeadIconMedia().setBucketNo(baseBean.getBucketNo());
            infoUpdateBean.getHeadIconMedia().setFileSize(baseBean.getFileSize());
            infoUpdateBean.getHeadIconMedia().setItemId(baseBean.getKey());
            infoUpdateBean.getHeadIconMedia().setMimeType(baseBean.getMimeType());
            infoUpdateBean.getHeadIconMedia().setProviderNo(baseBean.getProviderNo());
            infoUpdateBean.getHeadIconMedia().setExtStr01(baseBean.getImgAve());
            // extStr02 is written as width*height of the decoded file, for example 300*300, and
            // only while the file still exists.
            if (FileUtils.isFileExists(avatarFile)) {
                Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
                infoUpdateBean.getHeadIconMedia().setExtStr02(bitmap.getWidth() + "*" + bitmap.getHeight());
            }
            infoUpdateBean.getHeadIconMedia().setUrl(url);
            setPresenter.modifyHeader(infoUpdateBean);
        }
    }

    @Override
    public void uploadPicFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void modifyHeaderDone(BaseBean<Boolean> r) {
        ToastU.showToast("修改成功");
        ImgUtil.loadRound(SettingActivity.this, "file://" + avatarFile.getAbsolutePath(), binding.ivAvatar);
        hasModify = true;
    }

    @Override
    public void modifyHeaderFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void modifyNameDone(BaseBean<Boolean> r) {
        ToastU.showToast("修改成功");
        binding.tvName.setText(tempName);
        if (nameDialog != null) {
            nameDialog.dismiss();
        }
        hasModify = true;
    }

    @Override
    public void modifyNameFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void modifySexDone(BaseBean<Boolean> r) {
        ToastU.showToast("修改成功");
        // Updates the cached gender, when the profile has one, so the next gender dialog
        // preselects the new value. Only values 1 and 2 change the label.
        if (userInfoBean.getGender() != null) userInfoBean.getGender().setNo(tempSex);
        if (tempSex == 1) {
            binding.tvSex.setText("女");
        } else if (tempSex == 2) {
            binding.tvSex.setText("男");
        }
        hasModify = true;
    }

    @Override
    public void modifySexFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void modifyOccuDone(BaseBean<Boolean> r) {
        ToastU.showToast("修改成功");
        binding.tvOccupation.setText(occus.get(tempOccuIndex).getItemName());
        // Only itemValue is written to the cached occupation, when the profile has one, since that
        // is the field showOccuDialog compares when it reopens.
        if (userInfoBean.getOccupation() != null) userInfoBean.getOccupation().setItemValue(occus.get(tempOccuIndex).getItemValue());
        hasModify = true;
    }

    @Override
    public void modifyOccuFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void modifyOccuAgeDone(BaseBean<Boolean> r) {
        ToastU.showToast("修改成功");
        binding.tvOccupationAge.setText(ages.get(tempAgeIndex).getItemName());
        // Same as for occupation: itemValue is what showAgeDialog compares on reopen.
        if (userInfoBean.getOccupationAge() != null) userInfoBean.getOccupationAge().setItemValue(ages.get(tempAgeIndex).getItemValue());
        hasModify = true;
    }

    @Override
    public void modifyOccuAgeFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getUserInfoDone(BaseBean<UserInfoBean> r) {
        userInfoBean = r.getResult();
        setUserData(r.getResult());
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (hasModify)
            EventBus.getDefault().postSticky(new EventUpdate(101));

    }
}
