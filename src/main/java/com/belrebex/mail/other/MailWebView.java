/*
 * Shows a mail HTML body in read mode or edit mode. setEditenable must run before configure and
 * setText, because both read enableEdit. In read mode the body gets zoom settings, a script that
 * shrinks wide images, and a Content-Security-Policy that permits only that script. In edit mode
 * the body is wrapped with a script that hands editor HTML to javaObj. configure blocks network
 * loads, and isPictureShow reports whether they are allowed again.
 */
package com.belrebex.mail.other;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.UUID;

public class MailWebView extends WebView {

	/**
	 * On load, each img wider than the body's client width is scaled to that width with its aspect
	 * ratio kept, so 800x600 in a 400px body becomes 400x300.
	 */
	private static final String JSString = "<meta name='viewport' content='width=device-width,initial-scale=1.0,user-scalable=1'/>"+
			"<head> <script type=\"text/javascript\">\n"
			+ "    window.onload=function(){\n"
			+ "        imageFormat();\n"
			+ "    }\n"
			+ "    function imageFormat(){\n"
			+ "        var pic=document.getElementsByTagName(\"img\");\n"
			+ "        for(var i=0;i<pic.length;i++){\n"
			+ "            if(pic[i].width>document.body.clientWidth ){\n"
			+ "                var oldwidth=pic[i].width;\n"
			+ "                var oldheight=pic[i].height;\n"
			+ "                var newwidth=document.body.clientWidth;\n"
			+ "                var newheight=newwidth*oldheight/oldwidth;\n"
			+ "                pic[i].style.width=newwidth+\"px\";\n"
			+ "                pic[i].style.height=newheight+\"px\";\n"
			+ "            }\n" + "        }\n" + "    }\n"
			+ "function getContent(){\n"
			+ "        var content= document.documentElement.innerHTML;\n"
			+ "        javaObj.getHtmlContent(content);\n" + "    }"
			+ "</script>";

	/**
	 * Both functions read the innerHTML of the element with id contenteditable.
	 */
	private static final String JSCALL = "<script type=\"text/javascript\">\n"
			+ "    function getContent(){\n"
			+ "        var content=document.getElementById(\"contenteditable\").innerHTML;\n"
			+ "        javaObj.getHtmlContent(content);\n"
			+ "    }\n"
			+ "    function saveDraft(){\n"
			+ "        var content=document.getElementById(\"contenteditable\").innerHTML;\n"
			+ "        javaObj.saveDraft(content);\n" + "    }\n" + "    </script>";

	/**
	 * Defaults to read mode.
	 */
	private boolean enableEdit = false;

	public MailWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MailWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MailWebView(Context context) {
		super(context);
	}

	/**
	 * In edit mode the settings block is skipped, so this method neither enables JavaScript nor
	 * sets zoom there.
	 */
	public void configure() {
		this.setVerticalScrollBarEnabled(true);
		this.setVerticalScrollbarOverlay(true);
		this.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
		this.setLongClickable(true);
		WebSettings settings;
		if (!enableEdit) {
			final int screenDensity = getResources().getDisplayMetrics().densityDpi;
			// Density 320 or more starts at 200%, 241 to 319 at 150%, and 240 or less keeps the
			// default scale.
			if (screenDensity >= 320) {
				this.setInitialScale(200);
			} else if (screenDensity > 240) {
				this.setInitialScale(150);
			}
			settings = getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			disableDisplayZoomControls();
			settings.setJavaScriptEnabled(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		}
		this.setOverScrollMode(OVER_SCROLL_NEVER);
		// Applies in both modes, so remote content stays unloaded until blockNetworkData(false) is
		// called.
		this.blockNetworkData(true);
	}

	public void setEditenable(boolean enableEdit) {
		this.enableEdit = enableEdit;
	}

	private void disableDisplayZoomControls() {
		PackageManager pm = getContext().getPackageManager();
		boolean supportsMultiTouch = pm
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
				|| pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);
		// On-screen zoom buttons appear only when the device reports no multitouch.
		getSettings().setDisplayZoomControls(!supportsMultiTouch);
	}

	public void blockNetworkData(boolean block) {
		getSettings().setBlockNetworkLoads(block);
	}

	public boolean isPictureShow() {
		// True once network loads are unblocked.
		return !getSettings().getBlockNetworkLoads();
	}

	public void setText(String bodyhtml) {
		String dannyhtml;
		if (enableEdit) {
			dannyhtml = "<html><head><style='height: auto; min-height: auto;'>"
					+ JSCALL
					+ "<div id='contenteditable' class='content' contenteditable='true'/></head><body>"
					+ bodyhtml + "</body></html>";
		} else {
			// Each call makes a fresh nonce, and the replace below adds it to JSString's script
			// tags. The policy then runs only those scripts, so scripts inside bodyhtml without
			// the nonce are refused.
			String nonce = UUID.randomUUID().toString().replace("-", "");
			dannyhtml = "<html><meta http-equiv='Content-Security-Policy' content=\"script-src 'nonce-" + nonce + "'\"/>"
					+ "<meta name='viewport' content='width=device-width,initial-scale=1.0,user-scalable=1'/><head>"
					+ JSString.replace("<script ", "<script nonce='" + nonce + "' ")
					+ "<style='overflow:visible;font-size: 14px; padding: 0px; height: auto; min-height: auto; font-family: &quot;lucida Grande&quot;,Verdana; margin-right: 170px;'>"
					+ "</head><body>" + bodyhtml + "</body></html>";
		}
		loadDataWithBaseURL("http://", dannyhtml, "text/html", "utf-8", null);
		// WebView timers are process-wide, so this also resumes them for any other WebView.
		resumeTimers();
	}
}
