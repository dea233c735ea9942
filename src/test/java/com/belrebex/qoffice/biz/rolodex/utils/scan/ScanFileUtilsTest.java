/*
 * Plain JUnit tests of FileUtils cover splitting file names, the size limit, and recursive
 * deletion inside a temporary folder that the rule removes after each test.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class ScanFileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void namesSplitAtTheLastDot() {
        // Only the last dot splits the name: "a.b.pdf" gives "pdf" and "a.b", and a name with no
        // dot has an empty extension.
        assertEquals("pdf", FileUtils.getExtensionName("a.b.pdf"));
        assertEquals("", FileUtils.getExtensionName("readme"));
        assertEquals("a.b", FileUtils.getFileNameNoEx("a.b.pdf"));
        assertEquals("readme", FileUtils.getFileNameNoEx("readme"));
    }

    @Test
    public void uploadLimitIncludesTheLimitItself() {
        // a merged PDF may be at most 20 M
        assertTrue(FileUtils.checkFileSizeIsLimit(20L * 1024 * 1024, 20, "M"));
        // 20 M is 20 × 1024 × 1024 = 20,971,520 bytes: that size passes, and one byte more fails.
        assertFalse(FileUtils.checkFileSizeIsLimit(20L * 1024 * 1024 + 1, 20, "M"));
        assertTrue(FileUtils.checkFileSizeIsLimit(1024, 1, "K"));
    }

    @Test
    public void deletingTheCropperFolderRemovesItsPages() throws Exception {
        File dir = tmp.newFolder("cropper");
        assertTrue(new File(dir, "0.jpg").createNewFile());
        assertTrue(new File(dir, "sub").mkdir());
        assertTrue(new File(dir, "sub/1.jpg").createNewFile());
        // The nested subfolder means deleteFile must recurse to return true. A missing path
        // returns false.
        assertTrue(FileUtils.deleteFile(dir.getAbsolutePath()));
        assertFalse(dir.exists());
        assertFalse(FileUtils.deleteFile(new File(dir, "none").getAbsolutePath()));
    }
}
