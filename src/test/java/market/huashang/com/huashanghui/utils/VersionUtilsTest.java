package market.huashang.com.huashanghui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void versionCodeComesFromTheManifest() {
        assertEquals(1, VersionUtils.getVersionCode(RuntimeEnvironment.getApplication()));
    }
}
