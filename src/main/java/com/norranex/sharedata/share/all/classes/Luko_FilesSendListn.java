/*
 * Callbacks through which a media item's transfer reports its start, its total and done amounts,
 * and its end.
 */
package com.norranex.sharedata.share.all.classes;

import com.norranex.sharedata.share.all.model.Luko_MediaItem;

public interface Luko_FilesSendListn {
    void onBegin(Luko_MediaItem item);

    void onProgress(Luko_MediaItem item, long total, long done);

    void onEnd(Luko_MediaItem item);
}
