package market.huashang.com.huashanghui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderSizeCountsNestedFilesAndDeleteEmptiesOrRemovesTheFolder() throws Exception {
        File cache = tmp.newFolder("cache");
        File sub = new File(cache, "img");
        assertTrue(sub.mkdir());
        Files.write(new File(cache, "a.bin").toPath(), new byte[100]);
        Files.write(new File(sub, "b.bin").toPath(), new byte[23]);
        assertEquals(123, FileUtils.getFolderSize(cache));

        FileUtils.deleteFolderFile(cache.getPath(), false);
        assertTrue(cache.exists());
        assertEquals(0, cache.list().length);

        Files.write(new File(cache, "c.bin").toPath(), new byte[5]);
        FileUtils.deleteFolderFile(cache.getPath(), true);
        assertFalse(cache.exists());
        assertEquals(0, FileUtils.getFolderSize(cache));
    }

    @Test
    public void alipayResultReadsTheStatusCode() {
        AlipayResult paid = new AlipayResult("resultStatus={9000};memo={};result={partner=\"1\"&success=\"true\"}");
        paid.parseResult();
        assertEquals("9000", paid.getResultStatus());

        AlipayResult cancelled = new AlipayResult("memo={用户取消};resultStatus={6001};result={}");
        cancelled.parseResult();
        assertEquals("6001", cancelled.getResultStatus());

        AlipayResult empty = new AlipayResult(null);
        empty.parseResult();
        assertNull(empty.getResultStatus());
    }
}
