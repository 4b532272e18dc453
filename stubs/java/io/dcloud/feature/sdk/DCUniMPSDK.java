// Stand-in for the uni-app mini-program runtime's DCUniMPSDK: unpacks .wgt packages, but the runtime is absent, so opening one shows nothing.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.ICallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One shared instance unzips a .wgt into files/unimp/<appid> and reports 1, or -1 with the error
 * message, through the callback. It also records the appid so openUniMP accepts it.
 */
public class DCUniMPSDK {

    private static DCUniMPSDK instance;

    private final Set<String> releasedAppids = new HashSet<String>();
    private String runningAppid;

    private DCUniMPSDK() {
    }

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void releaseWgtToRunPath(Context context, String appid, String wgtPath, ICallBack callBack) {
        try {
            if (appid == null || appid.isEmpty()) {
                throw new IOException("appid is empty");
            }
            File targetDir = new File(new File(context.getFilesDir(), "unimp"), appid);
            unzip(new File(wgtPath), targetDir);
            synchronized (this) {
                releasedAppids.add(appid);
            }
            if (callBack != null) {
                callBack.onCallBack(1, null);
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallBack(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * The real SDK launches the mini-program's screen here; this stub only checks that the appid
     * was unpacked and records it as running.
     */
    public synchronized void openUniMP(Context context, String appid) throws Exception {
        if (appid == null || !releasedAppids.contains(appid)) {
            throw new Exception("小程序未释放: " + appid);
        }
        runningAppid = appid;
    }

    public synchronized String getRunningAppid() {
        return runningAppid;
    }

    private static void unzip(File wgtFile, File targetDir) throws IOException {
        if (!wgtFile.isFile()) {
            throw new IOException("wgt file not found: " + wgtFile.getPath());
        }
        if (!targetDir.isDirectory() && !targetDir.mkdirs()) {
            throw new IOException("cannot create " + targetDir.getPath());
        }
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        ZipInputStream zip = new ZipInputStream(new FileInputStream(wgtFile));
        int entries = 0;
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                entries++;
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("entry escapes target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!out.isDirectory() && !out.mkdirs()) {
                        throw new IOException("cannot create " + out.getPath());
                    }
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent.getPath());
                }
                OutputStream os = new FileOutputStream(out);
                try {
                    copy(zip, os, buffer);
                } finally {
                    os.close();
                }
            }
        } finally {
            zip.close();
        }
        if (entries == 0) {
            throw new IOException("not a wgt package: " + wgtFile.getPath());
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
