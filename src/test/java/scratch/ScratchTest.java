package scratch;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.filepick.PickActionBar;
import app.files.FileScanner;
import app.clean.model.FileType;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void a() throws Exception { run(); }
    @Test
    public void b() throws Exception { run(); }

    void run() throws Exception {
        System.out.println("EXT " + Environment.getExternalStorageDirectory() + " ROOT " + PickActionBar.EXTERNAL_ROOT + " exists " + Environment.getExternalStorageDirectory().exists());
        MimeTypeMap m = MimeTypeMap.getSingleton();
        for (String e : new String[]{"jpg","png","mp4","mp3","pdf","doc","docx","txt","zip","rar","7z","apk","xls","gz"})
            System.out.println("MIME " + e + " " + m.getMimeTypeFromExtension(e));
        File root = Environment.getExternalStorageDirectory(); root.mkdirs();
        new FileOutputStream(new File(root, "a.jpg")).close();
        new FileOutputStream(new File(root, "b.pdf")).close(); new File(root, "b.pdf").setLastModified(System.currentTimeMillis() - 3600_000L); System.out.println("NOW " + System.currentTimeMillis() + " lm " + new File(root, "a.jpg").lastModified() + " nano " + System.nanoTime());
        Robolectric.setupContentProvider(media.MediaStoreProvider.class, "media");
        for (FileType t : FileScanner.getInstance().loadTypeCounts()) System.out.println("COUNT " + t + " " + t.getFileCount());
        File c = new File(root, "c.png"); new FileOutputStream(c).close();
        app.files.FileItem it = new app.files.FileItem(); it.setMimeType("image/png");
        FileScanner.getInstance().copyFileTo(it, c.getPath());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AFTER SCAN IMAGE " + FileScanner.getInstance().queryFilesByType(FileType.IMAGE).size());
        System.out.println("RECENT " + FileScanner.getInstance().queryRecentFiles().size());
    }
}
