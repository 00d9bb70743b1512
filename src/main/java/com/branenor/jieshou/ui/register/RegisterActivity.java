/*
 * Runs phone registration with an SMS verification code through SMSSDK, reading field values and
 * button events from RegisterViewModel. initView builds a Handler for error toasts, sets up the
 * countdown send-code button and registers an SMSSDK event handler, which onDestroy unregisters.
 * Tapping send code with a number starts a 60-second countdown whose start listener requests a
 * code for country code 86; tapping register submits the entered code. When SMSSDK reports the
 * code verified, the view model's refister performs the server registration, and SMSSDK errors are
 * passed through the Handler as a toast.
 */
package com.branenor.jieshou.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.customview.CountdownTextView;
import com.branenor.jieshou.databinding.AcvitityRegisterBinding;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<AcvitityRegisterBinding, RegisterViewModel> {

    /**
     * Message codes for mHandler; handleMessage acts only on ERR.
     */
    public static final int ERR = 1001;
    public static final int DIALOG_DIS = 1002;
    public static final int DIALOG_SHOW = 1003;
    private Handler mHandler;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.acvitity_register;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(RegisterViewModel.class);
    }

    @Override
    public void initViewObservable() {

        viewModel.uc.backEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                viewModel.finish();
            }
        });
        viewModel.uc.sendCodeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // An empty number shows a toast and returns before the countdown starts, so no
                // code is requested, since the request lives in the countdown's start listener.
                if (TextUtils.isEmpty(viewModel.mobile.get())) {
                    Toast.makeText(RegisterActivity.this,
                            getResources().getString(R.string.please_enter_phone_number),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(RegisterActivity.this,
                        getResources().getString(R.string.toast_tip41),
                        Toast.LENGTH_SHORT).show();
                // Counts 60 in seconds, the unit set in count(); the button turns grey until the
                // finish listener restores bg_send.
                binding.sendCode.startCountDown(60);
                binding.sendCode.setBackgroundResource(R.drawable.bg_send_gry);
            }
        });
        viewModel.uc.registEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Submits with the "86" prefix; the outcome arrives in the afterEvent of eh, not
                // here.
                SMSSDK.submitVerificationCode("86", viewModel.mobile.get(), viewModel.code.get());
            }
        });
    }

    @Override
    public void initView() {
        // Lets the SMSSDK callback hand messages to the thread that created the Handler, where the
        // toast is shown.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ERR) {
                    String obj = (String) msg.obj;
                    Toast.makeText(RegisterActivity.this, obj, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };
        count();
        doAddRegist();
    }

    private void count() {
        // Configures the send-code button once; every startCountDown triggers one SMS request for
        // the current mobile value through the start listener, and the finish listener restores
        // the normal background.
        binding.sendCode.setNormalText(getResources().getString(R.string.get_code))
                .setCountDownText("(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)//不开启
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountdownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        SMSSDK.getVerificationCode("86", viewModel.mobile.get());
                    }
                })
                .setOnCountDownTickListener(new CountdownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long millis) {
                        KLog.e("------", "onTick: " + millis);
                    }
                })
                .setOnCountDownFinishListener(new CountdownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        binding.sendCode.setBackgroundResource(R.drawable.bg_send);
                    }
                });
    }

    EventHandler eh;

    private void doAddRegist() {
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // On success, a verified submission posts DIALOG_SHOW and then starts server
                // registration through the view model, while a successful code request posts an
                // empty message with what 0.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码验证成功
                        mHandler.sendEmptyMessage(DIALOG_SHOW);
                        viewModel.refister();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        if (mHandler != null)
                            mHandler.sendEmptyMessage(0);
                    }
                } else {
                    if (result == SMSSDK.RESULT_ERROR) {
                        // data is cast to Throwable; its message is parsed as JSON and its
                        // "description" is used when present, a message that fails to parse is
                        // shown as is, and a null or empty message leaves obj unset. For example,
                        // a message {"description":"x"} becomes the toast text x.
                        Throwable throwable = (Throwable) data;
                        Message message = new Message();
                        message.what = ERR;
                        //获取后台返回的信息，即msg
                        String msg = throwable.getMessage();
                        if (msg != null && !msg.equals("")) {
                            try {
                                JSONObject object = new JSONObject(msg);
                                if (object.has("description"))
                                    message.obj = object.get("description");
                            } catch (Exception e) {
                                message.obj = msg;
                            }
                        }

                        mHandler.sendMessage(message);
                    }
                }
                // Logs every event and result, whichever path ran.
                KLog.e("Register", "event = " + event + ", result = " + result + ", data = " + data.toString());
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance registered in doAddRegist, so SMSSDK stops calling it once
        // the activity is gone.
        SMSSDK.unregisterEventHandler(eh);
    }
}
