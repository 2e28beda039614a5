package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.Session;
import market.huashang.com.huashanghui.Wait;

@RunWith(RobolectricTestRunner.class)
public class AddGroupActivityTest {
    private Backend backend;
    private State.User user;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        user = Session.loggedIn(backend, "13800000001", "张三");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void joiningOpensTheGroupPageRecordsTheJoinAndRefusesARepeatWithinTenSeconds() {
        AddGroupActivity screen = Robolectric.buildActivity(AddGroupActivity.class).setup().get();
        screen.findViewById(R.id.btn_addgroup).performClick();
        Intent qq = shadowOf(screen).getNextStartedActivity();
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        Wait.until(() -> user.inGroup);

        screen.findViewById(R.id.btn_addgroup).performClick();
        Wait.idle();
        assertEquals("操作太频繁,请稍后再试!", ShadowToast.getTextOfLatestToast());
    }
}
