package com.belrebex.qoffice.biz.clouddisk.model;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiskUploadVoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file(String name) throws Exception {
        File f = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    @Test
    public void longNamesAreCutTo100CharactersAndLowerCased() throws Exception {
        StringBuilder base = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            base.append('A');
        }
        DiskUploadVo vo = new DiskUploadVo(file(base + ".PDF"));

        assertEquals(base.substring(0, 100).toLowerCase() + ".pdf", vo.name);
        assertEquals(3, vo.fileSize);
    }

    @Test
    public void shortNamesAndNamesWithoutExtensionStayAsTheyAre() throws Exception {
        assertEquals("Report.DOCX", new DiskUploadVo(file("Report.DOCX")).name);
        assertEquals(".profile", new DiskUploadVo(file(".profile")).name);
    }

    @Test
    public void givenMd5AndNameAreUsedAsTheyAre() throws Exception {
        DiskUploadVo vo = new DiskUploadVo(file("a.txt"), "b.txt", "abc");

        assertEquals("abc", vo.hashval);
        assertEquals("b.txt", vo.name);
    }
}
