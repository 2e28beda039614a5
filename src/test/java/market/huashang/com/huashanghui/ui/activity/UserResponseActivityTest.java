package market.huashang.com.huashanghui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Collections;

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
public class UserResponseActivityTest {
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
    public void feedbackIsSentUnlessEmpty() {
        UserResponseActivity screen = Robolectric.buildActivity(UserResponseActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.et_content);
        content.setText("  ");
        screen.findViewById(R.id.bnt_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        content.setText(" 转账记录能否按月筛选? ");
        screen.findViewById(R.id.bnt_submit).performClick();
        Wait.until(screen::isFinishing);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("转账记录能否按月筛选?"), user.feedback);
    }
}
