/*
 * Exercises the profile editor against the stub server with a newly registered user. The form
 * starts from the saved profile. A save with a bad token toasts the refusal and keeps the screen
 * open, while a save with the real token closes it and updates both the server and the local copy.
 * A picked image ends up as the uploaded avatar.
 */
package com.branenor.jieshou.ui.editinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.RegisterEntity;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.ByteArrayInputStream;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {
    private BaseRepository repo;
    private RegisterEntity user;
    private EditInfoActivity activity;

    /**
     * Subscribes, then pumps the main looper until a reply arrives or ten seconds pass, and
     * returns the first reply's info, which can be null, as it is for a refusal.
     */
    private static <T> T call(Observable<BaseResponse<T>> request) {
        TestObserver<BaseResponse<T>> got = request.test();
        TestSupport.await(() -> got.valueCount() > 0);
        return got.values().get(0).getInfo();
    }

    @Before
    public void setUp() {
        TestSupport.server();
        repo = BaseRepository.getInstance(); // after the server, so the app talks to it
        // The number varies between runs, so each run registers a different account. For example,
        // a nanoTime ending in 12345678 gives 13712345678; there is no zero padding, so a
        // remainder of 42 gives 13742.
        user = call(repo.register("137" + System.nanoTime() % 100000000L, "pw1", "", "", "", null));
        // The id, token and profile are stored before the activity is built, because the form
        // shows the saved profile right after setup.
        repo.saveUserId(user.getId());
        repo.saveToken(user.getToken());
        repo.saveUserEntity(call(repo.profile(user.getId(), user.getToken(), null)));
        activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void refusalThenCompleteSavesNicknameAndSex() {
        assertEquals(repo.getUserEntity().getNickname(), view(R.id.nickname).getText().toString());
        view(R.id.nickname).setText("Neo");
        click(R.id.woman);
        // Waits until the woman label turns opaque white before switching the choice to man.
        TestSupport.await(() -> view(R.id.womanText).getCurrentTextColor() == 0xFFFFFFFF);
        click(R.id.man);

        repo.saveToken("bad");
        click(R.id.titleViewRight);
        TestSupport.await(() -> "token invalid".equals(ShadowToast.getTextOfLatestToast()));
        repo.saveToken(user.getToken());
        click(R.id.titleViewRight);
        TestSupport.await(activity::isFinishing);
        assertEquals("Neo", call(repo.profile(user.getId(), user.getToken(), null)).getNickname());
        assertEquals("Neo", repo.getUserEntity().getNickname());
        // The man choice, made last, is what gets saved, as sex 1.
        assertEquals(1, repo.getUserEntity().getSex());
    }

    @Test
    public void pickedAvatarIsUploaded() {
        Uri uri = Uri.parse("content://a/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1}));
        click(R.id.avatar);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, EditInfoActivity.RESULT_OK, new Intent().setData(uri));
        // Returns the view model instance the activity already holds, because it is kept in the
        // activity's ViewModelStore.
        EditInfoViewModel viewModel = ViewModelProviders.of(activity).get(EditInfoViewModel.class);
        TestSupport.await(() -> viewModel.avatar.get().contains("/uploads/avatar/"));
    }
}
