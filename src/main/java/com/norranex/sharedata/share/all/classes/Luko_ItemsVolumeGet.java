/*
 * Turns a byte count into text through the B, KiB, MiB or GiB string templates, taking the context
 * as an argument rather than from static state.
 */
package com.norranex.sharedata.share.all.classes;

import android.content.Context;

import com.norranex.sharedata.share.all.R;

public class Luko_ItemsVolumeGet {
    /**
     * Same thresholds as the installer's formatter. 1,536 bytes shows as 1.5 KiB, and 1,572,864
     * bytes as 1.5 MiB.
     */
    public static String getHumanReadableSize(long size, Context context) {
        String fileSize = "";

        // 1,023 bytes stays in bytes as 1023.0, and 1,024 bytes moves up to KiB as 1.0.
        if (size < 1_024) {
            fileSize = String.format(context.getString(R.string.app_size_b), size * 1.);
        } else if (size < Math.pow(1_024., 2.)) {
            fileSize = String.format(context.getString(R.string.app_size_kib), size / 1_024.);
        } else if (size < Math.pow(1_024., 3.)) {
            fileSize = String.format(context.getString(R.string.app_size_mib), size / (Math.pow(1_024., 2.) ));
        } else {
            fileSize = String.format(context.getString(R.string.app_size_gib), size / (Math.pow(1_024., 3.)));
        }
        return fileSize;
    }
}
