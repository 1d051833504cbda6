/*
 * Declares the callbacks a content web view reports to: single and long clicks carrying a
 * WebTouchDto, a list of video element info, and highlight data with pids, an annotated flag and
 * x/y coordinates.
 */
package org.valnoria.ldssa.ui.web;

import java.util.List;

import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationPropertiesDto;
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto;

public interface ContentWebViewListener {
    void onWebViewSingleClick(WebTouchDto webTouchDto, int countDown);
    void onWebViewLongClick(WebTouchDto webTouchDto);
    void onVideoElementInfoReceived(List videoElementInfoList);
    void onWebViewHighlightDataReceived(WebAnnotationPropertiesDto webAnnotationPropertiesDto, String pids, boolean annotated,
                                        int x, int y);
}
