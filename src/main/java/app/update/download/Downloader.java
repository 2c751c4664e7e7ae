/*
 * Declares how a URL is fetched into a file, with progress and outcome reported to a
 * DownloadListener.
 */
package app.update.download;

import java.io.File;

public interface Downloader {

    void download(String url, File destFile, DownloadListener listener);

}
