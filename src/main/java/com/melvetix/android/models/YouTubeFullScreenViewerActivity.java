/*
 * Plays one YouTube video inside a WebView that fills this activity. The video id arrives as a
 * string extra on the launching intent and is escaped into an HTML page. That page loads the
 * YouTube iframe API and starts playback once the player is ready. The pause and resume lifecycle
 * callbacks are passed on to the WebView.
 */
package com.melvetix.android.models;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melvetix.android.R;

public class YouTubeFullScreenViewerActivity extends Activity {
    
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_full_screen_viewer);

        // If the extra is absent, youtubeId is null and encodeVideoId passes that null through.
        String youtubeId = getIntent().getStringExtra("com.melvetix.android.MESSAGE");
        
        final WebView videoWebView = ButterKnife.findById(this, R.id.youtubeWebView);
        
        String mime = "text/html";
        String encoding = null;
        // The 56.25% bottom padding equals 9/16 of the width, so the wrapper keeps a 16:9 box. The
        // absolutely positioned iframe fills that box. When the player reports ready,
        // onPlayerReady calls playVideo.
        String html = "<html><body style='margin:0px auto; padding:0px; width: 100%; bgcolor:#000000;'>" +
                        "<script type='text/javascript' src='https://m.youtube.com/iframe_api'></script>" +
                        "<script type='text/javascript'>"+
                        "function onYouTubeIframeAPIReady()" +
                        "{ytplayer=new YT.Player('playerId',{" +
                            "events:{onReady:onPlayerReady}})}" +
                            "function onPlayerReady(a){ " +
                                "a.target.playVideo(); " +   
                            "}" +
                        "</script>" +
                        "<div style=\"padding-bottom: 56.25%;position: relative;\">" +
                            "<iframe allowfullscreen='allowfullscreen' id='playerId' type='text/html' style=\"width: 100%; height: 100%; position: absolute;\" width=\"560\" height=\"315\" " +
                                "src='https://www.youtube.com/embed/" + encodeVideoId(youtubeId) + "?enablejsapi=1&rel=0&playsinline=0&autoplay=1' frameborder='0'>" +
                            "</div>" +
                       "</body></html>";
        
        // setMediaPlaybackRequiresUserGesture exists only from API 17 onwards, so it is called
        // only on those releases. Without it, the scripted playVideo call could be held back until
        // the user taps.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            apiSeventeenAndUpWebviewSettings(videoWebView);
        }

        // The iframe API and the onReady handler are JavaScript, so nothing plays without this
        // setting.
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.getSettings().setLoadWithOverviewMode(true);
        videoWebView.setBackgroundColor(Color.TRANSPARENT);
        // With a null base URL and a null encoding, the page loads with no origin of its own and
        // the WebView's default charset.
        videoWebView.loadDataWithBaseURL(null, html, mime, encoding, null);
    }

    @Override
    protected void onPause() {

        super.onPause();

        // The view is looked up again because no reference to it is kept in a field.
        final WebView videoWebView = getYoutubeWebView();
        if(videoWebView != null) {
            videoWebView.onPause();
        }
    }

    @TargetApi(17)
    private void apiSeventeenAndUpWebviewSettings(final WebView youtubeWebView) {
        if(youtubeWebView != null) {
            youtubeWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        final WebView videoWebView = getYoutubeWebView();
        if(videoWebView != null) {
            videoWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    private WebView getYoutubeWebView() {
        return ButterKnife.findById(this, R.id.youtubeWebView);
    }

    private static String encodeVideoId(String id) {
        // Uri.encode percent-encodes the id for the URL path, and htmlEncode then escapes what is
        // left for the single-quoted src attribute. For example, a quote mark is left alone by
        // Uri.encode and becomes &#39; after htmlEncode.
        return id == null ? null : TextUtils.htmlEncode(Uri.encode(id));
    }

}
