package pdf.pager.adapter;

/**
 * pdf加载回调; the default does nothing.
 */
public class PdfLoadListener {

    public void onLoadError() {}

}
