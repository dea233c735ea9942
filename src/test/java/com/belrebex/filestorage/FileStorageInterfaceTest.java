package com.belrebex.filestorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belrebex.protocal.filesecretsrv.FileSecret;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The storage's Java side runs against the plain native stand-in (native calls answer 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileStorageInterfaceTest {

    @Test
    public void secretsAndChunkedWriteGoThroughTheNativeCalls() throws Exception {
        ArrayList<FileSecret> secrets = new ArrayList<FileSecret>();
        assertEquals(-1, FileStorageInterface.setFileSecret(0, secrets));
        FileSecret secret = new FileSecret();
        secret.setSecretKey("k1");
        secrets.add(secret);
        assertEquals(-1, FileStorageInterface.setFileSecret(1, secrets));
        assertFalse(FileStorageInterface.isOpen());
        assertEquals(0, FileStorageInterface.setFileSecret(0, secrets));
        assertTrue(FileStorageInterface.isOpen());

        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.bin");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(new byte[5000]);
        }
        assertEquals(0, FileStorageInterface.writeFile(src, "doc.bin"));
        assertFalse(src.exists());
    }
}
