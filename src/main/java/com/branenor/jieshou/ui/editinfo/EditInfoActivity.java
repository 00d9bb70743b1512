/*
 * Turns the view model's edit events into input dialogs and an image picker, and hands the answers
 * back to EditInfoViewModel. A nickname answer only updates the bound field, while mobile,
 * password and avatar answers go straight to the view model's request methods. The picked image is
 * read fully into bytes before it is uploaded.
 */
package com.branenor.jieshou.ui.editinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.BR;
import com.branenor.jieshou.R;
import com.branenor.jieshou.app.AppViewModelFactory;
import com.branenor.jieshou.databinding.ActivityEditInfoBinding;

import java.io.InputStream;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okio.Okio;

public class EditInfoActivity extends BaseActivity<ActivityEditInfoBinding, EditInfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EditInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(EditInfoViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // The box starts filled with the current nickname, and the answer stays local until the
        // complete command sends it.
        viewModel.uc.nicknameEvent.observe(this, o -> ask(R.string.edit_nickname, viewModel.nickname.get(),
                t -> viewModel.nickname.set(t[0]), R.string.edit_nickname));
        viewModel.uc.mobileEvent.observe(this, o -> ask(R.string.edit_bind_mobile, viewModel.mobile.get(),
                t -> viewModel.bindMobile(t[0]), R.string.login_account));
        // Two hints give two password boxes, so t[0] is the old password and t[1] the new one, in
        // hint order.
        viewModel.uc.resetPwdEvent.observe(this, o -> ask(R.string.edit_reset_pwd, null,
                t -> viewModel.resetPwd(t[0], t[1]), R.string.edit_old_pwd, R.string.edit_new_pwd));
        // Opens a content picker for images, and the chosen item comes back in onActivityResult.
        viewModel.uc.avatarEvent.observe(this, o -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0));
    }

    //一个输入框一个提示；text 填入第一个框；两个框时为密码
    private void ask(int title, String text, Consumer<String[]> answer, int... hints) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText[] edits = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            edits[i] = new EditText(this);
            edits[i].setHint(hints[i]);
            if (hints.length > 1) {
                edits[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            box.addView(edits[i]);
        }
        // Needs at least one hint, because edits[0] is read here; a null text leaves the first box
        // empty.
        edits[0].setText(text);
        new AlertDialog.Builder(this).setTitle(title).setView(box)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String[] texts = new String[edits.length];
                    for (int i = 0; i < edits.length; i++) {
                        // Answers are trimmed, so a reply made only of spaces arrives as an empty
                        // string.
                        texts[i] = edits[i].getText().toString().trim();
                    }
                    answer.accept(texts);
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, before data, which may then be null, is used.
        if (resultCode != RESULT_OK) return;
        // try-with-resources closes the stream, and any failure to open or read it shows its
        // message as a toast instead of uploading.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            viewModel.uploadAvatar(Okio.buffer(Okio.source(in)).readByteArray());
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
