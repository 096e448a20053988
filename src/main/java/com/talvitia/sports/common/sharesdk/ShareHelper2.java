/*
 * Opens the app's share dialogs for one ShareContent. Most entry points first ask the
 * ActivityHelper singleton whether it is active; if so, the content goes to handleShare and no
 * dialog is built. Otherwise a dialog is built around the content, given the caller's listener
 * where one is passed, and shown. The two WithOptions methods copy their flags onto the
 * ShareContent before delegating, so the dialog reads them from the content. showShareDialog,
 * showOptionsDialog and showSimplePanel skip the ActivityHelper check and always build a
 * ShareDialog.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

public class ShareHelper2 {
    public static void showTopicDetailShareDialog(AppCompatActivity activity, ShareContent shareContent, TopicDetailShareDialog.TopicShareItemListener listener) {
        // When ActivityHelper is active the method returns early, so no dialog is created and the
        // listener is never attached or called.
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(activity, shareContent);
            return;
        }

        TopicDetailShareDialog dialog = new TopicDetailShareDialog(activity, shareContent);
        // The listener is attached before show so that clicks in the visible dialog already reach
        // it.
        dialog.setOnItemClickListener(listener);
        dialog.show();
    }

    public static void showShareDialog(Activity activity, ShareContent shareContent, boolean showWechat, boolean showCancel, boolean showLoading, ShareDialog.ShareViewListener listener) {
        // Here the three flags go straight into the ShareDialog constructor and are not written
        // into shareContent, unlike the WithOptions methods.
        ShareDialog dialog = new ShareDialog(activity, shareContent, showWechat, showCancel, showLoading);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * The share panel with the operation items of a post: favorite, save video, and delete for
     * one's own post or report for others'.
     */
    public static void showOptionsDialog(Activity activity, ShareContent shareContent, boolean isSelf, boolean showWechat,
                                         boolean isFavorite, ShareDialog.ShareViewListener listener) {
        // Cancel is fixed on and loading off; setOptions and setListener run before show so the
        // panel is fully configured when it appears.
        ShareDialog dialog = new ShareDialog(activity, shareContent, showWechat, true, false);
        dialog.setOptions(isSelf, isFavorite);
        dialog.setListener(listener);
        dialog.show();
    }


    public static void showInfoShareDialog(Activity activity, ShareContent shareContent) {
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(activity, shareContent);
            return;
        }

        shareContent.setTitle(shareContent.getTitle());
        shareContent.setText(shareContent.getText());
        shareContent.setUrl(shareContent.getUrl());
        shareContent.setImageUrl(shareContent.getImageUrl());
        shareContent.setImagePath(shareContent.getImagePath());

        new InfoShareDialog(activity, shareContent).show();
    }

    /**
     * The share panel of a news item, post or activity page (ShareContent's extra and type say
     * which): the same panel and rules as showInfoShareDialog.
     */
    public static void showSharePanel(Activity activity, ShareContent shareContent) {
        showInfoShareDialog(activity, shareContent);
    }

    /**
     * The plain share panel (the share targets and a cancel button, no operation items), with no
     * listener: the panel shares by itself.
     */
    public static void showSimplePanel(Activity activity, ShareContent shareContent) {
        // The positional booleans follow the constructor order used by showShareDialog: showWechat
        // true, showCancel true, showLoading false.
        new ShareDialog(activity, shareContent, true, true, false).show();
    }

    public static void showInviteShareDialog(Activity activity, ShareContent shareContent) {
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(activity, shareContent);
            return;
        }

        shareContent.setTitle(shareContent.getTitle());
        shareContent.setText(shareContent.getText());
        shareContent.setUrl(shareContent.getUrl());
        shareContent.setImageUrl(shareContent.getImageUrl());
        shareContent.setImagePath(shareContent.getImagePath());

        new InviteShareDialog(activity, shareContent).show();
    }

    /**
     * Same flow as showTopicDetailShareDialog written as if/else, but it opens
     * TopicDetailShareDialog2 with its own listener type.
     */
    public static void showTopicDetailShareDialog2(AppCompatActivity appCompatActivity, ShareContent shareContent, TopicDetailShareDialog2.ItemClickListener itemClickListener) {
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(appCompatActivity, shareContent);
        } else {
            TopicDetailShareDialog2 dialog = new TopicDetailShareDialog2(appCompatActivity, shareContent);
            dialog.setItemClickListener(itemClickListener);
            dialog.show();
        }

    }

    /**
     * Same behaviour as showTopicDetailShareDialog: handleShare when active, otherwise a
     * TopicDetailShareDialog with the listener.
     */
    public static void showTopicShareDialog(AppCompatActivity appCompatActivity, ShareContent shareContent, TopicDetailShareDialog.TopicShareItemListener shareItemListener) {
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(appCompatActivity, shareContent);
        } else {
            TopicDetailShareDialog dialog = new TopicDetailShareDialog(appCompatActivity, shareContent);
            dialog.setOnItemClickListener(shareItemListener);
            dialog.show();
        }
    }

    public static void showTopicDetailShareDialog2WithOptions(AppCompatActivity appCompatActivity, ShareContent shareContent, boolean isShowSave, boolean showCancel, TopicDetailShareDialog2.ItemClickListener listener, boolean isShowLoading) {
        // A null shareContent returns before ActivityHelper is consulted, so neither handleShare
        // nor a dialog ever receives null.
        if (shareContent == null) {
            return;
        }
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(appCompatActivity, shareContent);
        } else {
            // isShowSave is stored in the showWechat flag. For example isShowSave true and
            // showCancel false leave showWechat true and showCancel false on the caller's object,
            // and these writes stay after the method returns.
            shareContent.setShowWechat(isShowSave);
            shareContent.setShowCancel(showCancel);
            shareContent.setShowLoading(isShowLoading);
            // The delegate checks isActive again before building the dialog, so the flags written
            // above only matter when that second check also finds it inactive.
            ShareHelper2.showTopicDetailShareDialog2(appCompatActivity, shareContent, listener);
        }
    }

    /**
     * This mirrors showTopicDetailShareDialog2WithOptions, with the same null guard, flag writes
     * and delegate recheck, but it opens TopicDetailShareDialog.
     */
    public static void showTopicShareDialogWithOptions(AppCompatActivity appCompatActivity, ShareContent shareContent, boolean isShowSave, boolean showCancel, TopicDetailShareDialog.TopicShareItemListener listener, boolean isShowLoading) {
        if (shareContent == null) {
            return;
        }
        if (ActivityHelper.getInstance().isActive()) {
            ActivityHelper.getInstance().handleShare(appCompatActivity, shareContent);
        } else {
            shareContent.setShowWechat(isShowSave);
            shareContent.setShowCancel(showCancel);
            shareContent.setShowLoading(isShowLoading);
            ShareHelper2.showTopicShareDialog(appCompatActivity, shareContent, listener);
        }
    }


}
