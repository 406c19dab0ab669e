/*
 * Checks how Luko_MediaItem fills its fields from three sources: a File on disk, the current row
 * of a MediaStore video cursor, and a Properties set of received keys. Files live in a per-test
 * TemporaryFolder, and the context is Robolectric's application, so no device storage is touched.
 */
package com.norranex.sharedata.share.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.norranex.sharedata.share.all.model.Luko_MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemDescriptionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileItemsTakeTheirNameOrTheirAppsLabel() throws Exception {
        File photo = folder.newFile("beach.jpg");
        // Writing 1500 zero bytes gives a known length, so mSize can be checked against the file's
        // byte count.
        Files.write(photo.toPath(), new byte[1500]);
        Luko_MediaItem item = new Luko_MediaItem(photo, context);
        assertEquals("beach.jpg", item.mTitle);
        assertEquals(1500, item.mSize);
        assertEquals(photo.getAbsolutePath(), item.mData);

        File large = folder.newFile("large.png");
        // The 250 by 188 bound asserted below keeps the 4:3 shape of 2000x1500, since 1500 × 250 /
        // 2000 is 187.5.
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "png", large);
        Bitmap picture = new Luko_MediaItem(large, context).img;
        assertTrue(picture.getWidth() <= 250 && picture.getHeight() <= 188); // a thumbnail, not 2000x1500

        File apk = new File(folder.newFolder("app"), "base.apk");
        // target/app.ap_ must already exist when the test runs; the item's title is expected to be
        // the app's label plus ".apk", not the file's own name "base.apk".
        Files.copy(Paths.get("target/app.ap_"), apk.toPath());
        assertEquals(context.getString(R.string.app_name) + ".apk", new Luko_MediaItem(apk, context).mTitle);
    }

    @Test
    public void videoRowsAndReceivedPropertiesDescribeTheirFile() {
        MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME});
        // The values line up with the projection above: id 7, size 5,000,000, path, title "clip"
        // and display name "clip.mp4". The title, not the display name, is expected in mTitle.
        row.addRow(new Object[]{7, 5_000_000, "/sdcard/Movies/clip.mp4", "clip", "clip.mp4"});
        row.moveToFirst();
        Luko_MediaItem video = new Luko_MediaItem(row);
        assertEquals(7, video.mId);
        assertEquals(5_000_000, video.mSize);
        assertEquals("/sdcard/Movies/clip.mp4", video.mData);
        assertEquals("clip", video.mTitle);

        Properties received = new Properties();
        received.setProperty("_id", "3");
        received.setProperty("_mdata", "/sdcard/song.mp3");
        received.setProperty("_mtitle", "song.mp3");
        // A size that does not parse is expected to leave mSize at 0 rather than throw, while the
        // separately keyed "_mtptalsize" value 9000 lands in total_size.
        received.setProperty("_msize", "not a number");
        received.setProperty("_mtptalsize", "9000");
        Luko_MediaItem item = new Luko_MediaItem(received, context);
        assertEquals(3, item.mId);
        assertEquals(0, item.mSize);
        assertEquals("/sdcard/song.mp3", item.mData);
        assertEquals("song.mp3", item.mTitle);
        assertEquals(9000, item.total_size);
    }
}
