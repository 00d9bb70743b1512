package com.branenor.jieshou.ui.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.LoginEntity;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {
    private BaseRepository repo;
    private Activity activity;
    private EditInfoViewModel viewModel;

    /** Waits for the server's answer and returns it. */
    private static <T> BaseResponse<T> call(Observable<BaseResponse<T>> request) {
        List<BaseResponse<T>> got = new ArrayList<>();
        request.subscribe(got::add);
        TestSupport.await(() -> !got.isEmpty());
        return got.get(0);
    }

    @Before
    public void setUp() {
        TestSupport.server();
        repo = BaseRepository.getInstance(); // after the server, so the app talks to it
        String mobile = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        call(repo.register(mobile, "old123", "", "", "", null));
        LoginEntity login = call(repo.login(mobile, "old123", "", "", null)).getInfo();
        repo.saveUserId(login.getId());
        repo.saveToken(login.getToken());
        repo.saveUserEntity(call(repo.profile(login.getId(), login.getToken(), null)).getInfo());
        activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        viewModel = ViewModelProviders.of((EditInfoActivity) activity).get(EditInfoViewModel.class);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void completeSavesNicknameAndSex() {
        assertEquals(repo.getUserEntity().getNickname(), view(R.id.nickname).getText().toString());
        view(R.id.nickname).setText("Neo");
        activity.findViewById(R.id.woman).performClick();
        TestSupport.await(() -> view(R.id.womanText).getCurrentTextColor() == Color.WHITE);
        assertEquals(0xFF666666, view(R.id.manText).getCurrentTextColor());
        activity.findViewById(R.id.man).performClick();
        TestSupport.await(() -> view(R.id.manText).getCurrentTextColor() == Color.WHITE);
        assertEquals(0xFF666666, view(R.id.womanText).getCurrentTextColor());

        view(R.id.titleViewRight).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals("Neo", call(repo.profile(BaseRepository.getId(), BaseRepository.getToken(), null)).getInfo().getNickname());
        assertEquals("Neo", repo.getUserEntity().getNickname());
        assertEquals(1, repo.getUserEntity().getSex());
    }

    @Test
    public void pickedAvatarIsUploaded() {
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        activity.findViewById(R.id.avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.await(() -> viewModel.avatar.get().startsWith(TestSupport.server().baseUrl() + "uploads/"));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        activity.findViewById(R.id.resetPwd).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup box = (ViewGroup) shadowOf(dialog).getView();
        ((TextView) box.getChildAt(0)).setText("wrong");
        ((TextView) box.getChildAt(1)).setText("new123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
    }
}
