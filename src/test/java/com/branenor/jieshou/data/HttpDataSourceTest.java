/*
 * Calls the HTTP data source directly against the stub server and checks how each reply envelope
 * arrives as a BaseResponse: code, msg and info, a refusal with no info, and encrypted data that
 * gets decrypted. It also reads the version and the channel from the manifest through VersionUtil.
 */
package com.branenor.jieshou.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.source.HttpDataSource;
import com.branenor.jieshou.data.source.http.HttpDataSourceImpl;
import com.branenor.jieshou.data.source.http.service.ApiService;
import com.branenor.jieshou.entity.LoginEntity;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.utils.VersionUtil;
import com.branenor.jieshou.utils.net.RetrofitClient;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpDataSourceTest {
    private HttpDataSource source;

    @Before
    public void setUp() {
        // Must run before RetrofitClient is first built, so the client points at the stub server.
        TestSupport.server();
        source = HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ApiService.class));
    }

    @Test
    public void aCallPostsItsFieldsAndGetsTheEnvelopeAsBaseResponse() {
        // blockingFirst waits for the first reply on the calling thread, so no looper pumping is
        // needed here.
        BaseResponse<LoginEntity> login = source.login("13800000000", "123456", "", "", null).blockingFirst();
        assertEquals(0, login.getCode());
        assertEquals(1, login.getInfo().getId());
        BaseResponse<UserEntity> profile = source.profile(1, login.getInfo().getToken(), null).blockingFirst();
        assertEquals("Tester", profile.getInfo().getNickname());
        // A wrong token comes back as a reply carrying a message, not as an error.
        assertEquals("token invalid", source.profile(1, "wrong", null).blockingFirst().getMsg());
    }

    @Test
    public void retOtherThan200BecomesCodeAndMsg() {
        BaseResponse<LoginEntity> refused = source.login(null, "123456", "", "", null).blockingFirst();
        assertEquals(400, refused.getCode());
        assertEquals("missing account", refused.getMsg());
        assertNull(refused.getInfo());
    }

    @Test
    public void encryptedDataIsDecrypted() {
        // The server is shared by the whole run, so the flag is reset in finally even when the
        // assertion fails.
        TestSupport.server().setEncrypt(true);
        try {
            assertEquals(6, source.getTopicDataList(1, 10, null).blockingFirst().getInfo().size());
        } finally {
            TestSupport.server().setEncrypt(false);
        }
    }

    @Test
    public void versionAndChannelComeFromTheManifest() {
        assertEquals("1.0.0", VersionUtil.getVersion());
        assertEquals("official", VersionUtil.getAppMetaData("UMENG_CHANNEL"));
        assertNull(VersionUtil.getAppMetaData(""));
    }
}
