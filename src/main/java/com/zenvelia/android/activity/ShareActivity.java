/*
 * Shows a share sheet over a transparent window for the ShareInfo passed in by start, and closes
 * it when a share target, cancel, the background or Back is used. loadData reads the ShareInfo
 * from the intent and fades the background in. The first window-focus change slides the panel up
 * from below. Each handler message with what 1 plays a three-step scale queue, built by
 * startLoading, on the next of five icons. Each share button records the click, calls ShareUtils
 * with a URL suffix from buildShareUrl, and finishes with RESULT_OK.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.AnimationQueuePlayer;
import com.zenvelia.android.auth.ShareUtils;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.bean.ShareInfo;
import com.zenvelia.android.model.AnimationQueueModel;
import com.zenvelia.android.update.AnimUtils;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseAnalyticActivity implements Handler.Callback, View.OnClickListener {
    private ShareInfo shareInfo;
    private View backgroundView;
    View sharePanel;
    View wechatButton;
    View wechatMomentsButton;
    View qqButton;
    View weiboButton;
    View copyLinkButton;
    View qzoneButton;
    /**
     * Starts true and is cleared by the first focus change, so the slide-up runs once even if the
     * window loses and regains focus later.
     */
    private boolean pendingAnimation = true;
    private ImageView thirdIcon;
    private ImageView fifthIcon;
    private ImageView fourthIcon;
    private ImageView firstIcon;
    private ImageView secondIcon;
    /**
     * Counts what-1 messages; values 1 to 5 pick firstIcon to fifthIcon in that order, and 6 or
     * more plays nothing.
     */
    int mAnimIndex;
    ImageView shareIcon;
    /**
     * Built with this as its Callback, so its messages are delivered to handleMessage on the
     * looper of the thread that creates the activity.
     */
    Handler handler = new Handler(this);

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        final Window window = getWindow();
        // The transparent window background lets the screen underneath show around the panel while
        // the background view fades in.
        window.setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.activity_share);
    }

    @Override
    protected final void initViews() {
        backgroundView = findViewById(R.id.list_share_bg);
        sharePanel = findViewById(R.id.list_share_panel);

        thirdIcon = (ImageView) findViewById(R.id.list_share_tab_qq_iv);
        shareIcon = (ImageView) findViewById(R.id.list_share_share_iv);
        firstIcon = (ImageView) findViewById(R.id.list_share_tab_class_iv);
        secondIcon = (ImageView) findViewById(R.id.list_share_tab_location_iv);
        fourthIcon = (ImageView) findViewById(R.id.list_share_tab_weibo_iv);
        fifthIcon = (ImageView) findViewById(R.id.list_share_tab_copy_iv);

        ViewUtils.measureView(sharePanel);
        View shareCancelButton = findViewById(R.id.list_share_cancle_btn);
        shareCancelButton.setOnClickListener(this);
        qzoneButton = findViewById(R.id.list_share_tab_qqspace_btn);
        qzoneButton.setOnClickListener(this);
        wechatButton = findViewById(R.id.list_share_tab_weixin_btn);
        wechatButton.setOnClickListener(this);
        wechatMomentsButton = findViewById(R.id.list_share_tab_friendCircle_btn);
        wechatMomentsButton.setOnClickListener(this);
        qqButton = findViewById(R.id.list_share_tab_qq_btn);
        qqButton.setOnClickListener(this);
        weiboButton = findViewById(R.id.list_share_tab_weibo_btn);
        weiboButton.setOnClickListener(this);
        copyLinkButton = findViewById(R.id.list_share_tab_copy_btn);
        copyLinkButton.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        // The six share buttons start at alpha 0.01, not 0; a view's alpha does not affect whether
        // it receives clicks.
        wechatButton.setAlpha(0.01f);
        wechatMomentsButton.setAlpha(0.01f);
        qqButton.setAlpha(0.01f);
        weiboButton.setAlpha(0.01f);
        copyLinkButton.setAlpha(0.01f);
        qzoneButton.setAlpha(0.01f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending what-1 tick so the 100 ms chain in handleMessage does not run against
        // a destroyed activity.
        handler.removeMessages(1);
    }

    @Override
    protected final void loadData() {
        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // Without the share extra the activity closes at once, before any panel animation is set
        // up.
        if (extras != null && extras.containsKey("extra:share_key")) {
            shareInfo = (ShareInfo) extras.get("extra:share_key");
            // The 300 ms fade matches the 300 ms slide started in onWindowFocusChanged.
            AnimUtils.fadeIn(backgroundView, 300L, null);
        } else {
            finish();
        }
    }

    public static void start(final Activity activity, final ShareInfo shareData) {
        final Bundle extras = new Bundle();
        // The key must match the one loadData checks; putSerializable requires the ShareInfo to be
        // Serializable.
        extras.putSerializable("extra:share_key", shareData);
        final Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
        // Passing 0, 0 turns off the default enter transition, so only the background fade and the
        // panel slide are seen.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Both branches finish with the slide-down exit animation. Only true sets RESULT_OK first, so
     * cancel paths leave the caller with the default result.
     */
    private void finishWithResult(final boolean result) {
        if (result) {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(0, R.anim.activity_translate_down_disappear);
            return;
        }
        finish();
        overridePendingTransition(0, R.anim.activity_translate_down_disappear);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pendingAnimation) {
            // Starts one panel-height below the resting spot and ends at 0. A 400 px tall panel
            // therefore begins 400 px down and slides up over 300 ms. Fill-after holds it in place
            // at the end.
            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, this.sharePanel.getHeight(), 0.0f);
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new ShareAnimListener(this));
            translateAnimation.setDuration(300L);
            this.sharePanel.startAnimation(translateAnimation);
            pendingAnimation = false;
        }
    }

    /**
     * Builds a new three-step queue for each icon: 0.7→1.2, then 1.2→0.9, then 0.9→1.0. Each step
     * takes 200 ms, so one bounce lasts 600 ms. Only the first step gets the ShareTabFadeListener.
     */
    final List<AnimationQueueModel> startLoading() {
        final List<AnimationQueueModel> list = new ArrayList<AnimationQueueModel>();
        final AnimationQueueModel animationQueueModel = new AnimationQueueModel();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, and 0.5 for both axes scales around the
        // view's centre.
        final ScaleAnimation anim2 = new ScaleAnimation(0.7f, 1.2f, 0.7f, 1.2f, 1, 0.5f, 1, 0.5f);
        anim2.setDuration(200L);
        anim2.setFillAfter(true);
        animationQueueModel.mAnim = anim2;
        animationQueueModel.listener = new ShareTabFadeListener(this);
        final AnimationQueueModel animationQueueModel2 = new AnimationQueueModel();
        final ScaleAnimation anim3 = new ScaleAnimation(1.2f, 0.9f, 1.2f, 0.9f, 1, 0.5f, 1, 0.5f);
        anim3.setDuration(200L);
        anim3.setFillAfter(true);
        animationQueueModel2.mAnim = anim3;
        final AnimationQueueModel animationQueueModel3 = new AnimationQueueModel();
        final ScaleAnimation anim4 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        anim4.setDuration(200L);
        anim4.setFillAfter(true);
        animationQueueModel3.mAnim = anim4;
        list.add(animationQueueModel);
        list.add(animationQueueModel2);
        list.add(animationQueueModel3);
        return list;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Cancel and a tap on the background both close the sheet without RESULT_OK.
            case R.id.list_share_cancle_btn:
            case R.id.list_share_bg:
                finishWithResult(false);
                break;
            case R.id.list_share_tab_weibo_btn:
                App.getService().saveUserCity("详情页-分享", "点击新浪微博");
                // Every target appends its own channel number to the share URL: QQ 1, WeChat 2,
                // Moments 3, QZone 4, Weibo 5, copy link 6. For Weibo, getWeiboContent fills the
                // %s of the fixed text.
                ShareUtils.shareToWeibo(this, String.format("@悦享官方帐号,在悦享,发现精彩!%s#悦享精彩日常#", shareInfo.getWeiboContent()), shareInfo.getShareUrl() + buildShareUrl(5), shareInfo.getSharePic());
                finishWithResult(true);
                break;
            case R.id.list_share_tab_qq_btn:
                App.getService().saveUserCity("详情页-分享", "点击QQ");
                ShareUtils.shareToQQ(this, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getShareUrl() + buildShareUrl(1), shareInfo.getSharePic());
                finishWithResult(true);
                break;
            case R.id.list_share_tab_qqspace_btn:
                App.getService().saveUserCity("详情页-分享", "点击QQ空间分享");
                // QZone is the only target here that takes the picture as a one-element String
                // array instead of a single String.
                ShareUtils.shareToQZone(this, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getShareUrl() + buildShareUrl(4), new String[]{
                        shareInfo.getSharePic()
                });
                finishWithResult(true);
                break;
            case R.id.list_share_tab_friendCircle_btn:
                App.getService().saveUserCity("详情页-分享", "点击微信朋友圈");
                ShareUtils.shareToWeChatTimeline(this, shareInfo.getWeixinFriend(), shareInfo.getContent(), shareInfo.getShareUrl() + buildShareUrl(3), shareInfo.getSharePic());
                finishWithResult(true);
                break;
            case R.id.list_share_tab_weixin_btn:
                App.getService().saveUserCity("详情页-分享", "点击微信好友");
                ShareUtils.shareToWeChat(this, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getShareUrl() + buildShareUrl(2), shareInfo.getSharePic());
                finishWithResult(true);
                break;
            case R.id.list_share_tab_copy_btn:
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The text-package
                // ClipboardManager's setText stores the full URL with its channel 6 suffix.
                final ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
                clipboardManager.setText(shareInfo.getShareUrl() + buildShareUrl(6));
                App.getService().saveUserCity("详情页-分享", "点击复制链接");
                ToastUtils.showToast(this, R.string.copy_success);
                finishWithResult(true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds "/ch/n" and adds "/uid/<id>" only when a user id is stored. For n = 3 and id "42" the
     * result is "/ch/3/uid/42"; with a null or empty id it is "/ch/3". Callers concatenate it
     * directly, so a base URL ending in "/" would produce a double slash.
     */
    private static String buildShareUrl(final int n) {
        final String s = AppPrefs.getInstance().getUserId();
        final StringBuilder sb = new StringBuilder();
        sb.append("/ch/").append(n);
        String s2;
        if (!TextUtils.isEmpty(s)) {
            s2 = "/uid/" + s;
        } else {
            s2 = "";
        }
        return sb.append(s2).toString();
    }

    @Override
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        boolean onKeyDown = false;
        switch (n) {
            // Back closes the sheet through finishWithResult so it gets the same slide-down exit.
            // The case falls through to default to return true, which consumes the key.
            case KeyEvent.KEYCODE_BACK:
                this.finishWithResult(false);
                onKeyDown = true;
            default:
                return onKeyDown;
        }
    }

    @Override
    public boolean handleMessage(final Message message) {
        switch (message.what) {
            default:
                return false;
            case 1:
                ++this.mAnimIndex;
                final AnimationQueuePlayer animationQueuePlayer = new AnimationQueuePlayer();
                if (mAnimIndex < 6) {
                    animationQueuePlayer.setQueue(startLoading());
                    switch (this.mAnimIndex) {
                        case 1:
                            animationQueuePlayer.play(firstIcon);
                            this.handler.sendEmptyMessageDelayed(1, 100L);
                            break;
                        case 2:
                            animationQueuePlayer.play(secondIcon);
                            this.handler.sendEmptyMessageDelayed(1, 100L);
                            break;
                        case 3:
                            animationQueuePlayer.play(thirdIcon);
                            this.handler.sendEmptyMessageDelayed(1, 100L);
                            break;
                        case 4:
                            animationQueuePlayer.play(fourthIcon);
                            this.handler.sendEmptyMessageDelayed(1, 100L);
                            break;
                        case 5:
                            animationQueuePlayer.play(fifthIcon);
                            break;
                    }

                }
        }
        return false;
    }
}
