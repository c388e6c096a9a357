/*
 * Collects the user's profile details (avatar, real name, gender, birthdate, and, for status type
 * no 2 only, occupation and years in it) into one InfoUpdateBean and submits it through
 * InfoPresenter. initData starts the config and user-info requests. Their callbacks fill the
 * option lists and decide whether the occupation fields show. The avatar goes through a permission
 * check, a crop-and-compress picker, a request for upload config, the upload itself, and finally
 * uploadDone, which fills the bean's head icon media. A layout listener hides the save button
 * while the soft keyboard is open.
 */
package com.selrifen.musicapp.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;
import com.selrifen.musicapp.bus.EventClose;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.contract.InfoContract;
import com.selrifen.musicapp.databinding.FragInfoBinding;
import com.selrifen.musicapp.presenter.InfoPresenter;
import com.selrifen.musicapp.third.GlideEngine;
import com.selrifen.musicapp.utils.CommonUtil;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.ToastU;
import com.selrifen.musicapp.view.BottomListDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：完善个人信息
 */
public class InfoFragment extends BaseImmersionFragment<FragInfoBinding> implements View.OnClickListener, InfoContract.View {

    /**
     * Created on first use in showCalendar and reused for every later opening, so its date
     * callback is registered only once.
     */
    DatePickerDialog datePickerDialog;
    BottomListDialog ageDialog;
    BottomListDialog occuDialog;
    /**
     * Both option lists stay null until getConfigDone stores them from the config response.
     */
    private List<UserConfig.CheckDTO> ages; //从业时间
    private List<UserConfig.CheckDTO> occus; //职业
    private InfoPresenter infoPresenter;
    /**
     * Single request body that every input handler writes into and that saveInfo sends as a whole.
     */
    private InfoUpdateBean infoUpdateBean;
    /**
     * Compressed picker image, kept so getQiniuConfigDone can upload it and uploadDone can read
     * its pixel size.
     */
    File avatarFile;
    String userType;

    /**
     * Set in getQiniuConfigDone before the upload starts; its view URL prefix is needed in
     * uploadDone to build the avatar URL.
     */
    QiniuConfig qiniuConfig; //七牛
    /**
     * Its status type no decides whether the occupation fields show and whether save checks them.
     */
    private UserInfoBean userInfoBean;
    String avatarName;
    /**
     * Baseline gap between root view height and visible frame bottom with the keyboard closed; 0
     * means not yet measured.
     */
    private int initHeight = 0;


    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist before either request; the two responses are handled
        // independently, in whatever order they arrive.
        infoPresenter = new InfoPresenter(this);
        infoPresenter.getConfig(); //获取完善信息所需要的配置
        infoUpdateBean = new InfoUpdateBean();
        infoPresenter.getUserInfo(); //获取用户信息
    }

    @Override
    protected void initView() {
        super.initView();
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg));
    }

    /**
     * Refetches user info so the occupation fields follow the current status; the null check
     * covers a call that comes before initData has created the presenter.
     */
    public void setPage(EventIndex eventIndex) {
        if (infoPresenter != null) {
            infoPresenter.getUserInfo();
        }
        userType = eventIndex.getStatusType();
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.llInfoMale.setOnClickListener(this);
        binding.llInfoFemale.setOnClickListener(this);
        binding.tvInfoAge.setOnClickListener(this);
        binding.tvInfoBirth.setOnClickListener(this);
        binding.tvInfoOccu.setOnClickListener(this);
        binding.tvInfoEnter.setOnClickListener(this);
        binding.ivInfoAvatar.setOnClickListener(this);
        binding.etInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies the whole text on every change, so the bean always matches the field,
                // including an empty name after clearing.
                if (infoUpdateBean != null) {
                    infoUpdateBean.setRealName(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        final View decorView = getActivity().getWindow().getDecorView();
        // Runs on every layout pass to detect the soft keyboard by comparing the hidden area
        // against the first measured baseline.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            // 获取当前页面窗口的显示范围
            decorView.getWindowVisibleDisplayFrame(rect);
            int displayHeight = rect.bottom;
            // 获取屏幕的高度
            int screenHeight = decorView.getRootView().getHeight();
            // 屏幕高度与可见区域的差值，软键盘弹出时变大
            int heightDifference = screenHeight - displayHeight;
            // A first gap of 0 leaves the baseline unset, so the next layout pass measures it
            // again.
            if (initHeight == 0) {
                initHeight = heightDifference;
            }
            // Any gap larger than the baseline counts as the keyboard being open. For example, a
            // baseline of 48 and a gap of 900 hides the button, and returning to 48 shows it
            // again.
            if (heightDifference > initHeight) {
                binding.tvInfoEnter.setVisibility(View.GONE);
            } else {
                binding.tvInfoEnter.setVisibility(View.VISIBLE);
            }

        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        CommonUtil.isDark(getActivity());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.bg)
                .navigationBarColor(R.color.bg)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)  //解决软键盘和底部输入框冲突问题
                .init();  //必须调用方可沉浸式

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Gender codes are female 1 and male 2; the bean's default 0 means none chosen and
            // blocks saving. Both rows are updated so only one is selected, and the selected one
            // gets the _s icon.
            case R.id.ll_info_female: //选择性别-女
                binding.llInfoMale.setSelected(false);
                binding.llInfoFemale.setSelected(true);
                ImgUtil.loadRound(getActivity(), R.mipmap.ic_male, binding.ivInfoMale);
                ImgUtil.loadRound(getActivity(), R.mipmap.ic_female_s, binding.ivInfoFemale);
                infoUpdateBean.setGenderNo(1);
                break;
            case R.id.ll_info_male: //选择性别-男
                binding.llInfoMale.setSelected(true);
                binding.llInfoFemale.setSelected(false);
                ImgUtil.loadRound(getActivity(), R.mipmap.ic_male_s, binding.ivInfoMale);
                ImgUtil.loadRound(getActivity(), R.mipmap.ic_female, binding.ivInfoFemale);
                infoUpdateBean.setGenderNo(2);
                break;
            case R.id.tv_info_birth:
                showCalendar();
                break;
            case R.id.tv_info_age:
                showAgeDialog();
                break;
            case R.id.tv_info_occu:
                showOccuDialog();
                break;
            case R.id.iv_info_avatar: //修改头像
                // The picker opens only after both permission groups are granted; it allows one
                // image, cropped 1:1 and compressed.
                PermissionUtils.permissionGroup("CAMERA", "STORAGE").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isZoomAnim(true)
                                .setCameraImageFormat(".jpeg")// 拍照保存图片格式后缀
                                .withAspectRatio(1, 1)
                                .cutOutQuality(80)
                                .isCompress(true)
                                .minimumCompressSize(100)
                                .isEnableCrop(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Only the first result is used, and its compressed path,
                                        // so the smaller file is what gets uploaded. The upload
                                        // itself waits for getQiniuConfigDone.
                                        if (result != null && result.size() > 0) {
                                            LogU.x("r" + FileUtils.getSize(new File(result.get(0).getCompressPath())));
                                            avatarFile = new File(result.get(0).getCompressPath());
                                            infoPresenter.getQiniuConfig(); //七牛服务
                                        }

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Denial of either group, temporary or permanent, leads to the settings
                        // dialog instead of the picker.
                        CommonUtil.showSettingDialog(getActivity());
                    }
                }).request();
                break;
            // Checks run in a fixed order, and the first missing field shows its toast and
            // returns, so only one message appears per tap. The avatar counts as chosen only once
            // uploadDone has set an item id; picking an image alone is not enough.
            case R.id.tv_info_enter: //保存
                if (infoUpdateBean.getHeadIconMedia() == null || StringUtils.isEmpty(infoUpdateBean.getHeadIconMedia().getItemId())) {
                    ToastU.showToast("未选择头像");
                    return;
                }
                if (StringUtils.isEmpty(infoUpdateBean.getRealName())) {
                    ToastU.showToast("未填写姓名");
                    return;
                }
                if (infoUpdateBean.getGenderNo() == 0) {
                    ToastU.showToast("未选择性别");
                    return;
                }
                if (StringUtils.isEmpty(infoUpdateBean.getBirthdate())) {
                    ToastU.showToast("未选择您的生日");
                    return;
                }
                // The occupation checks apply only when user info has loaded with status no 2;
                // before that response arrives they are skipped.
                if (userInfoBean != null && userInfoBean.getStatusType().getNo() == 2) {//如果是职场人士，则继续执行
                    if (StringUtils.isEmpty(infoUpdateBean.getOccupationId())) {
                        ToastU.showToast("未选择您的职业");
                        return;
                    }
                    if (StringUtils.isEmpty(infoUpdateBean.getOccupationAgeId())) {
                        ToastU.showToast("未选择从业时长");
                        return;
                    }
                }
                infoPresenter.saveInfo(infoUpdateBean);
                break;
            default:
                break;
        }

    }

    /**
     * 展示从业时长选择器
     */
    private void showAgeDialog() {
        // A new dialog is built on each tap from the current ages list, so it reflects the latest
        // config.
        ageDialog = new BottomListDialog.Builder(getActivity())
                .setTitle("您的从业时长")
                .setCheckList(ages)
                .setOnItemClickListener(new BottomListDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int position) {
                        // The clicked position indexes ages directly: the item name is shown and
                        // the item value is stored as the id sent on save.
                        ageDialog.dismiss();
                        binding.tvInfoAge.setText(ages.get(position).getItemName());
                        infoUpdateBean.setOccupationAgeId(ages.get(position).getItemValue());
                    }

                    @Override
                    public void onItemCancel(BottomListDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        ageDialog.show();
    }

    /**
     * 展示职业选择器
     */
    private void showOccuDialog() {
        occuDialog = new BottomListDialog.Builder(getActivity())
                .setTitle("选择您的职业")
                .setCheckList(occus)
                .setOnItemClickListener(new BottomListDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(BottomListDialog dialog, UserConfig.CheckDTO itemBean, int position) {
                        // Same pattern as the age dialog: the name is displayed and the value from
                        // occus at the clicked position is stored.
                        dialog.dismiss();
                        binding.tvInfoOccu.setText(occus.get(position).getItemName());
                        infoUpdateBean.setOccupationId(occus.get(position).getItemValue());
                    }

                    @Override
                    public void onItemCancel(BottomListDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        occuDialog.show();
    }


    //日历
    private void showCalendar() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                // The picker's month is zero-based, hence the +1. Parts are not zero-padded, so
                // the 5th of March 2000 becomes "2000-3-5".
                String s = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                infoUpdateBean.setBirthdate(s);
                binding.tvInfoBirth.setText(s);
            });
        }
        datePickerDialog.show(getParentFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void requestStart() {
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void tokenFail() {
        // A token failure closes the host activity.
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void getConfigDone(BaseBean<UserConfig> baseBean) {
        //保存配置信息
        ages = baseBean.getResult().getUserOccupationAges();
        occus = baseBean.getResult().getUserOccupations();
    }

    @Override
    public void getConfigFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void saveInfoDone(BaseBean<Boolean> baseBean) {
        ToastU.showToast("信息保存成功");
        // The close event is posted from the hide-loading callback, so it fires only after the
        // loading dialog is dismissed.
        dialogU.hideLoading(() -> EventBus.getDefault().post(new EventClose("login")));
    }

    @Override
    public void saveInfoFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void uploadDone(QiniuBean qiniuBean) {
        ToastU.showToast("头像上传成功！");
        if (qiniuConfig != null) {
            // The view URL prefix is joined directly to the key: prefix "P/" with key "k1" gives
            // "P/k1".
            String url = qiniuConfig.getViewUrlPrefix() + qiniuBean.getKey();
            if (infoUpdateBean.getHeadIconMedia() == null) {
                infoUpdateBean.setHeadIconMedia(new InfoUpdateBean.HeadIconMediaDTO());
            }
            infoUpdateBean.getHeadIconMedia().setStoreId(qiniuBean.getKey());
            infoUpdateBean.getHeadIconMedia().setBucketNo(qiniuBean.getBucketNo());
            infoUpdateBean.getHeadIconMedia().setFileSize(qiniuBean.getFileSize());
            infoUpdateBean.getHeadIconMedia().setItemId(qiniuBean.getKey());
            infoUpdateBean.getHeadIconMedia().setMimeType(qiniuBean.getMimeType());
            infoUpdateBean.getHeadIconMedia().setProviderNo(qiniuBean.getProviderNo());
            infoUpdateBean.getHeadIconMedia().setExtStr01(qiniuBean.getImgAve());
            //获取图片的尺寸
            if (FileUtils.isFileExists(avatarFile)) {
                Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
                infoUpdateBean.getHeadIconMedia().setExtStr02(bitmap.getWidth() + "*" + bitmap.getHeight());
            }

            infoUpdateBean.getHeadIconMedia().setUrl(url);
            // The avatar view shows the uploaded image's URL rather than the local file.
            ImgUtil.loadRound(getActivity(), url, binding.ivInfoAvatar);
        }

    }

    @Override
    public void uploadFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getQiniuConfigDone(BaseBean<QiniuConfig> baseBean) {
        // The config is stored before the upload starts so uploadDone can build the URL from its
        // prefix.
        String token = baseBean.getResult().getUploadToken();
        qiniuConfig = baseBean.getResult();
        infoPresenter.uploadPic(avatarFile, token);
    }

    @Override
    public void getQiniuConfigFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getUserInfoDone(BaseBean<UserInfoBean> baseBean) {
        LogU.x("be" + GsonUtils.toJson(baseBean.getResult()));
        userInfoBean = baseBean.getResult();
        // Status no 2 shows the occupation and years fields; any other value hides both.
        if (userInfoBean.getStatusType().getNo() != 2) {//非职场人士，隐藏职业和从业时长
            binding.tvInfoOccu.setVisibility(View.GONE);
            binding.tvInfoAge.setVisibility(View.GONE);
        } else {
            binding.tvInfoOccu.setVisibility(View.VISIBLE);
            binding.tvInfoAge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_info;
    }
}
