/*
 * Zoom callbacks with empty bodies for listeners to override.
 */
package pdf.pager.adapter;

/**
 * pdf渲染信息监听
 */
public class PageZoomListener {

    public void onZoomStarted(float zoom) {}

    public void onZoomChanged(float zoom) {}

    public void onZoomEnded(float zoom) {}

}
