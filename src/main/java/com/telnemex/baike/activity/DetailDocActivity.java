package com.telnemex.baike.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnemex.baike.R;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.history.HistoryDao;
import com.telnemex.baike.view.DetailDocCommentView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.model.DetailDocInfos;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.DialogHelper;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 词条详情：标题和网页内容，分享，写评论，查看评论
 *
 */
public class DetailDocActivity extends BaseActivity {

    /**
     * Id and title of the loaded entry; both stay empty until bindDetailDoc has run.
     */
    int docId;
    String title;
    Gson gson = new Gson();
    UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * 弹窗中的评论输入框
     */
    EditText commentEdit;
    /**
     * 底部栏的输入框，点击后弹出评论窗口
     */
    EditText inputEdit;
    PopupWindow commentPopup;
    private TextView titleView;
    private WebView webView;
    private HistoryDao historyDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_doc);
        historyDao = new HistoryDao(this);
        initTitleBar();
        initContentViews();
        initCommentView();
        initCommentPopup();
        loadDetailDoc(getIntent().getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));
    }

    private void loadDetailDoc(int did) {
        ServiceHolder.getService().getDetailDoc(did + "", new DetailDocLoadCallback(this));
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_detail_doc);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("词条详情");
        titleBar.setLeftOnClickListener(new DetailDocBackListener(this));

        Button commentsBtn = titleBar.showRightText("评论");
        commentsBtn.setBackgroundResource(R.drawable.st_logout_btn_bg);
        commentsBtn.setOnClickListener(new DetailDocCommentListClickListener(this));
    }

    private void initContentViews() {
        titleView = (TextView) findViewById(R.id.tv_detail_doc_title);
        webView = (WebView) findViewById(R.id.wv_detail_doc);
        webView.setWebViewClient(new DetailDocWebViewClient(this));
    }

    private void initCommentView() {
        DetailDocCommentView commentView = (DetailDocCommentView) findViewById(R.id.dcv_detail_doc);
        inputEdit = commentView.getEditText();
        // Not focusable by touch, so the first tap already counts as a click.
        inputEdit.setFocusableInTouchMode(false);
        inputEdit.setOnClickListener(new DetailDocPopupClickListener(this));
        commentView.getShareImageButton().setOnClickListener(new DetailDocShareClickListener(this));
    }

    private void initCommentPopup() {
        View popupView = View.inflate(this, R.layout.view_detail_doc_comment_popup, null);
        commentEdit = (EditText) popupView.findViewById(R.id.et_detail_doc_comment_popup);
        Button sendBtn = (Button) popupView.findViewById(R.id.btn_detail_doc_comment_send);
        sendBtn.setOnClickListener(new DetailDocCommentClickListener(this));
        Button cancelBtn = (Button) popupView.findViewById(R.id.btn_detail_doc_comment_cancel);
        cancelBtn.setOnClickListener(new DetailDocCancelClickListener(this));

        commentPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景后点击弹窗外部可关闭弹窗
        commentPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        commentPopup.setOutsideTouchable(true);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.setOnDismissListener(new DetailDocPopupDismissListener(this));
    }

    /**
     * 显示词条内容并记入浏览历史
     */
    final void bindDetailDoc(DetailDocInfos infos) {
        if (infos == null || infos.datas == null || infos.datas.detailDoc == null) {
            AndroidUtils.showToast("词条数据获取失败，请稍后重试");
            return;
        }
        DetailDocInfos.DetailDoc detailDoc = infos.datas.detailDoc;
        docId = detailDoc.did;
        title = detailDoc.title;
        titleView.setText(title);
        webView.loadDataWithBaseURL(null, detailDoc.content, "text/html", "utf-8", null);

        long time = System.currentTimeMillis();
        if (historyDao.hasHistory(docId)) {
            historyDao.updateTime(docId, time);
        } else {
            historyDao.insertHistory(docId, title, time);
        }
    }

    /**
     * 未登录时提示并打开登录界面，已登录时弹出评论窗口并使背景变暗
     */
    final void showCommentPopup() {
        if (UserManager.getCurrentUser() == null) {
            AndroidUtils.showToast("请先登录后再发表评论");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * 发表评论
     */
    final void submitComment() {
        String comment = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            AndroidUtils.showToast("评论内容不能为空");
        } else {
            DialogHelper.showProgress(this, "正在发表评论");
            ServiceHolder.getService().publishComment(UserManager.getCurrentUser().datas.token,
                docId + "", comment, new DetailDocCommentCallback(this));
        }
    }

    final void dismissPopup() {
        commentPopup.dismiss();
    }

    /**
     * 恢复背景亮度
     */
    final void restoreWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    final void dismissProgressDialog() {
        DialogHelper.dismissProgressDelayed();
    }

    /**
     * 打开本词条的评论列表
     */
    final void openCommentList() {
        Intent intent = new Intent(this, CommentActiivty.class);
        intent.putExtra(AppConstants.LocalKey.KEY_COMMENT_DID, docId);
        startActivity(intent);
    }
}
