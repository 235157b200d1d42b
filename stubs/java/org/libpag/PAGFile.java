// Stand-in for libpag's PAGFile (org.libpag, Tencent; a native renderer that cannot load on the JVM): names an
// animation file in the assets. Load gives null when the asset cannot be opened; the content is not decoded.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream ignored = manager.open(fileName)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
