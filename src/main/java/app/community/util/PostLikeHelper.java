/*
 * Performs an optimistic like on a community post. The post model and the like views are updated
 * and an animation is played first. The like request is sent only when that animation ends, and
 * the model and views are rolled back if the request fails. The item view's tag must hold the like
 * button view, whose own tag may hold the count TextView. A post that is already liked is left as
 * it is.
 */
package app.community.util;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.baselib.utils.AppUtils;

import http.HttpCallback;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 功能：点赞按钮，包含点赞请求和动画
 **/

public class PostLikeHelper {

    /**
     * A single API client, created when the class loads, shared by every toggleLike call.
     */
    static CommunityApi likeApi = new CommunityApi();

    public static void toggleLike(String postId, View itemView, CommunityPost post, LifecycleOwner owner) {
        // Any missing argument makes the call do nothing, with no toast or other feedback.
        if (itemView == null || post == null || owner == null || TextUtils.isEmpty(postId)) return;
        final View finalItemView = itemView;
        Object tag = finalItemView.getTag();
        // The item view's tag is expected to be the like button; without it there is nothing to
        // update or animate, so the call returns.
        if (tag == null || !(tag instanceof View)) return;
        final View v = (View) tag;
        if (!post.isLike()) {
            // The network check runs before any state change, so nothing has to be rolled back
            // when offline; the user only sees a toast.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(R.string.z7);
                return;
            }

            try {
                // The model and the count label change before the request is made, so a count of 7
                // shows 8 at once. The button's tag, if it is a TextView, is treated as that
                // label.
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                Object tag2 = v.getTag();
                if (tag2 != null && tag2 instanceof TextView) {
                    ((TextView) tag2).setText(post.getLikeCount() + "");
                    ((TextView) tag2).setSelected(post.isLike());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Puts the button in its liked look before the animation starts and leaves it there
            // unless the request fails.
            v.setSelected(true);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(AppUtils.getApplication(), R.anim.anim_dianzan);
            final Animation fadeAnimation = hyperspaceJumpAnimation;
            hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (v == null || post == null || owner == null) {
                        return;
                    }
                    likeApi.likePost(postId, new HttpCallback<String>(owner) {
                        // Nothing to do here, because the optimistic update already shows the
                        // liked state.
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // Shows the server message, or a generic network-error text when the
                            // message is empty.
                            ToastUtils.show(TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
                            if (v != null) {
                                v.setSelected(false);
                            }
                            // Reverses the optimistic step: the flag is cleared and the count
                            // decremented, so 8 goes back to 7, and the label text and selection
                            // are refreshed.
                            try {
                                post.setLike(false);
                                post.setLikeCount(post.getLikeCount() - 1);
                                Object tag2 = v.getTag();
                                if (tag2 != null && tag2 instanceof TextView) {
                                    ((TextView) tag2).setText(post.getLikeCount() + "");
                                    ((TextView) tag2).setSelected(post.isLike());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Starting the animation is what eventually sends the request, through onAnimationEnd
            // above.
            v.startAnimation(fadeAnimation);
        }
    }

}
