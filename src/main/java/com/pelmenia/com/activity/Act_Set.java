/*
 * Runs the profile screen, where the user changes their avatar, changes their nickname or opens
 * the password reset screen. onCreate binds the views, wires the click listeners and creates a
 * photo helper. Picking the avatar row shows a popup; its buttons request runtime permissions
 * through PermissionGen, whose results come back through onRequestPermissionsResult to the
 * annotated takePhoto/selectPhoto or showDialog methods. The camera or gallery result must be
 * forwarded from onActivityResult to the helper. Its onFinish callback then base64-encodes the
 * image and posts it to the server. Both server updates parse the reply into the shared ziLiaoBean
 * field, so each response overwrites the last one.
 */
package com.pelmenia.com.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmenia.com.BaseActivity;
import com.pelmenia.com.R;
import com.pelmenia.com.bean.ZiLiaoBean;
import com.pelmenia.com.datas.MyApplication;
import com.pelmenia.com.utils.BitmaptoString;
import com.pelmenia.com.utils.LQRPhotoSelectUtils;
import com.pelmenia.com.utils.SelectPicPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtools.view.dialog.RxDialogEditSureCancel;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class Act_Set extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.set_touxiang)
    LinearLayout setTouxiang;
    @BindView(R.id.set_pwd)
    LinearLayout setPwd;
    @BindView(R.id.set_name)
    LinearLayout setName;
    @BindView(R.id.act_set_lr)
    LinearLayout actSetLr;
    private static final String IMAGE_FILE_NAME = "DongYiImage.jpg";
    // 请求码
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;     // 图片裁切标记
    private SelectPicPopupWindow menuWindow; //自定义的头像编辑弹出框

    private String urlpath;            // 图片本地路径
    private Gson gson;
    private ZiLiaoBean ziLiaoBean;
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    /**
     * Holds the base64 text of the most recently chosen image, set in the helper's onFinish
     * callback.
     */
    String base;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set);
        // Binding has to come before initTitleBar and initView, because both dereference the bound
        // view fields and would throw a NullPointerException on nulls.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        init();
    }

    private void init() {
        // The helper is created once per activity instance and is used by takePhoto, selectPhoto
        // and onActivityResult, so it must exist before any of them runs.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                base = BitmaptoString.fileToBase64(outputFile);
                // The image goes up as a data URI: a base64 body "AAAA" becomes
                // "data:image/jpeg;base64,AAAA".
                String bbase = "data:image/jpeg;base64,"+base;


                // The same update action is used for the nickname, but here user_name is sent
                // empty and only headimg carries data; uid and token come from the app's stored
                // login.
                OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                        .params("uid", MyApplication.getApp().getmSP().getUserID())
                        .params("token", MyApplication.getApp().getmSP().getUserToken())
                        .params("action", "user_updata_info")
                        .params("data[user_name]", "")
                        .params("data[headimg]", bbase)

                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                ziLiaoBean = gson.fromJson(response.body(), ZiLiaoBean.class);
                                // A status of 1 counts as success; any other value shows the
                                // server's info text, and the + "" turns a null info into the text
                                // "null" rather than passing null to the toast.
                                if (ziLiaoBean.getStatus() == 1){
                                    toastS("头像上传成功");
                                }else{
                                    toastS(ziLiaoBean.getInfo() + "");
                                }


                            }
                        });

            }
        }, true);
    }

    @Override
    protected void initTitleBar() {
        titleBarBack.setOnClickListener(this);
        titleBarTv.setText("个人资料");
    }

    @Override
    protected void initView() {
        setName.setOnClickListener(this);
        setPwd.setOnClickListener(this);
        setTouxiang.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_touxiang:
                // A fresh popup is built on every tap and anchored to the bottom centre of the
                // root layout; its button clicks go to itemsOnClick.
                menuWindow = new SelectPicPopupWindow(getAct(), itemsOnClick);
                menuWindow.showAtLocation(findViewById(R.id.act_set_lr), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.set_pwd:
                Intent intent = new Intent(getAct(), Act_Forget.class);
                intent.putExtra("forget","resPwd");

                startActivity(intent);
                break;
            case R.id.set_name:
                // The dialog is final so the sure and cancel listeners below can close the same
                // instance.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(getAct());
                rxDialogEditSureCancel.getTitleView().setTextSize(18);
                rxDialogEditSureCancel.getTitleView().setTextColor(getResources().getColor(R.color.black));
                rxDialogEditSureCancel.getTitleView().setText("修改昵称");

                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming means a name made only of spaces is treated as empty and
                        // rejected without a request.
                        final String  mNewname = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (mNewname.equals("")){
                            toastS("新昵称不能为空");
                        }else{
                            OkGo.<String>post("https://api.example/index.php/Mobile/Api/index")
                                    .params("uid", MyApplication.getApp().getmSP().getUserID())
                                    .params("token", MyApplication.getApp().getmSP().getUserToken())
                                    .params("action", "user_updata_info")
                                    .params("data[user_name]", mNewname)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                            gson = new Gson();
                                            ziLiaoBean = gson.fromJson(response.body(), ZiLiaoBean.class);
                                            if (ziLiaoBean.getStatus() == 1) {
                                                toastS(ziLiaoBean.getInfo() + "");
                                                // The dialog closes only on status 1, so after a
                                                // failure the typed name stays in place for another
                                                // try.
                                                rxDialogEditSureCancel.cancel();

                                            } else {
                                                toastS(ziLiaoBean.getInfo());
                                            }
                                        }
                                    });

                        }



                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.cancel();
                    }
                });
                rxDialogEditSureCancel.show();

                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//从相册返回来的数据
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the photo helper; this is how a taken or picked image
        // reaches it and leads to onFinish.
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }


    private void setPicToView(Intent picdata) {





    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {

                case R.id.takePhotoBtn:// 拍照
                    PermissionGen.with(getAct()).addRequestCode(10001).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                    break;
                case R.id.pickPhotoBtn:// 相册选择图片
                    PermissionGen.needPermission(getAct(), 10002, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    );

                    break;
                default:
                    break;
            }
        }

    };
    /**
     * PermissionGen calls this when every permission asked for under code 10001 is granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    /**
     * A denial under either request code leads to the same explanation dialog.
     */
    @PermissionFail(requestCode = 10001)
    private void showTip1() {
        showDialog();
    }
    @PermissionFail(requestCode = 10002)
    private void showTip2() {
       showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionGen match the request code to the annotated
        // methods; without this call neither the success nor the failure method would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode,
                permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Explains that camera and storage permissions are needed and offers a shortcut to grant them
     * in system settings; "取消" just closes the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-易家家-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI with this app's package name opens the details page of this app
                // rather than the general app list.
                intent.setData(Uri.parse("package:" + getAct().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
//        设置一个PositiveButton
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
//        设置一个NegativeButton
        AlertDialog dialog=builder.create();
        dialog.show();
    }
}
